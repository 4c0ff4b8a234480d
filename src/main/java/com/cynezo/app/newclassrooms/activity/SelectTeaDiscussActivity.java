/*
 * Fetches the expert domain tags for one discussion, shows them as a three-column selectable grid
 * headed by a "全部" entry, and opens TeaListDiscussActivity with the chosen positions. initData
 * reads the "editType" extra, wires the button and title listeners, and posts the request.
 * mHandler parses the reply into tagList, convertData turns it into beanList, and initAdapter
 * attaches that list to the RecyclerView. Tapping "全部" navigates at once with no filter, while the
 * button sends the selected positions as "expertPos". getIn is the launcher that supplies the
 * "editType" and "id" extras this screen reads.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.SelectCioAdapter;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.bean.SelectCioBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.newclassrooms.bean.CioTagBean;
import com.cynezo.app.widget.TitleView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 选专家领域
 */
public class SelectTeaDiscussActivity extends BaseActivity implements SelectCioAdapter.SelectCioClickListener, View.OnClickListener, TitleView.OnChildClickListener {


    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;
    @Bind(R.id.title_bar_cio_type)
    TitleView mTitleBar;
    @Bind(R.id.rl_select_cio)
    RecyclerView mRlSelectCio;
    @Bind(R.id.btn_rl_select_cio)
    Button mBtnRlSelectCio;
    private SelectCioAdapter adapter;
    /**
     * Backs the grid: index 0 is the "全部" entry and index i (i ≥ 1) is tagList entry i-1.
     */
    private List<SelectCioBean> beanList = new ArrayList<>();
    private List<CioTagBean> tagList;
    /**
     * ArrayList rather than List because putIntegerArrayListExtra requires ArrayList<Integer>.
     */
    private ArrayList<Integer> selectPosList = new ArrayList<>();
    private Intent mIntent;
    /**
     * Not used here beyond being forwarded unchanged to TeaListDiscussActivity.
     */
    private String editType;

    @Override
    protected int getContentView() {
        return R.layout.activity_secect_tea;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            editType = intent.getStringExtra("editType");
        }
        mBtnRlSelectCio.setOnClickListener(this);
        mTitleBar.setOnChildClickListener(this);
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Shows the loading area and hides the data area until mHandler switches them back.
        isShowLoading(true);
        JSONObject jsonObject = new JSONObject();
        // The request body carries the logged-in user's id and the discussion id from the
        // launching intent's "id" extra.
        jsonObject.put("userid", AppContext.getInstance().getLoginUser().getUserid());
        jsonObject.put("discuss_id", getIntent().getStringExtra("id"));
        ApiHttpClient_CIO.post("teacher/all_teacher", jsonObject, mHandler);
    }


    private void convertData() {
        // A null or empty reply returns early, so beanList and the adapter stay as they were and
        // no grid is set up.
        if (tagList == null || tagList.isEmpty()) {
            return;
        }
        beanList.clear();
        for (CioTagBean item : tagList) {
            SelectCioBean selectCioBean = new SelectCioBean();
            selectCioBean.setSelectCio(item.getTag_name());
            selectCioBean.setSelect(false);
            beanList.add(selectCioBean);
        }
        SelectCioBean selectCioBeanAll = new SelectCioBean();
        selectCioBeanAll.setSelectCio("全部");
        selectCioBeanAll.setSelect(false);
        // "全部" is inserted at index 0 after the tags are added, shifting each tag up by one; tags
        // [A, B] become [全部, A, B].
        beanList.add(0, selectCioBeanAll);

        initAdapter();
    }

    private void initAdapter() {
        // A new adapter and layout manager are attached each time convertData completes.
        adapter = new SelectCioAdapter(this, beanList, this);
        GridLayoutManager selectCioLayoutManager = new GridLayoutManager(this, 3);
        mRlSelectCio.setLayoutManager(selectCioLayoutManager);
        mRlSelectCio.setNestedScrollingEnabled(false);
        mRlSelectCio.setAdapter(adapter);
    }

    @Override
    public void onSelectCioClick(int selectpos) {
        // Position 0 clears every selection, so the button becomes disabled, and navigates without
        // an "expertPos" extra.
        if (selectpos == 0) {
            for (SelectCioBean item : beanList) {
                item.setSelect(false);
                item.setSelectPos(-1);
                adapter.notifyDataSetChanged();
            }
            handelListSatate();
            mIntent = new Intent(SelectTeaDiscussActivity.this, TeaListDiscussActivity.class);
            mIntent.putExtra("editType",editType);
            mIntent.putExtra("id",getIntent().getStringExtra("id"));
            startActivity(mIntent);
        } else {
            SelectCioBean selectCioBean = beanList.get(selectpos);
            if (selectCioBean.isSelect()) {
                selectCioBean.setSelect(false);
                selectCioBean.setSelectPos(-1);
            } else {
                selectCioBean.setSelect(true);
                // The stored selectPos is the grid position itself, so the tag at tagList index 2
                // is sent as 3.
                selectCioBean.setSelectPos(selectpos);
            }
            adapter.notifyDataSetChanged();
            handelListSatate();
        }

    }

    //控制按钮是否可以点击使用
    private void handelListSatate() {
        // The button is enabled only while at least one item is selected.
        List<Integer> selectIntList = new ArrayList<>();
        for (SelectCioBean item : beanList) {
            if (item.isSelect()) {
                selectIntList.add(item.getSelectPos());
            }

        }
        if (selectIntList.size() > 0) {
            mBtnRlSelectCio.setEnabled(true);
        } else {
            mBtnRlSelectCio.setEnabled(false);
        }
    }

    @Override
    public void onNameClick() {

    }

    @Override
    public void onClick(View v) {
        // The list is rebuilt from the current selection on each press, and the contains check
        // drops repeated positions.
        selectPosList.clear();
        for (SelectCioBean item : beanList) {
            if (item.isSelect()) {
                int selectInt = item.getSelectPos();
                if (!selectPosList.contains(selectInt)) {
                    selectPosList.add(selectInt);
                }
            }
        }

        mIntent = new Intent(SelectTeaDiscussActivity.this, TeaListDiscussActivity.class);
        mIntent.putIntegerArrayListExtra("expertPos", selectPosList);
        mIntent.putExtra("editType",editType);
        mIntent.putExtra("id",getIntent().getStringExtra("id"));
        startActivity(mIntent);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {


        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isShowLoading(false);
            Log.e("selectExpertDomain", String.valueOf(throwable));
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // A success callback with any other status code leaves the loading area visible and
            // the data untouched.
            if (statusCode == 200) {
                isShowLoading(false);
                // The body is parsed as a JSON array of CioTagBean.
                tagList = JSONObject.parseArray(responseString, CioTagBean.class);
                convertData();
            }
        }
    };

    private void isShowLoading(boolean load) {
        // The data and loading areas are always shown one at a time.
        llRvDataArea.setVisibility(load ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(load ? View.VISIBLE : View.GONE);
    }


    /**
     * discussId is stored as "id", which this screen uses in its request and forwards to the next
     * screen.
     */
    public static void getIn(Context context, String type, String discussId) {
        Intent intent = new Intent(context, SelectTeaDiscussActivity.class);
        intent.putExtra("editType", type);
        intent.putExtra("id",discussId);
        context.startActivity(intent);
    }
}
