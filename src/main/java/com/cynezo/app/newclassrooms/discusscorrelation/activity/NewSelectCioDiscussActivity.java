/*
 * Shows a three-column grid of discussion tags fetched from the server, with a leading 全部 entry,
 * and passes the user's choice on to NewCioListActivity. initData reads the caller's extras, wires
 * the button and title bar, and posts the request. The response handler then parses the tags,
 * convertData rebuilds beanList and initAdapter attaches a new adapter. Tapping a tag toggles its
 * selected flag and stored position, and the confirm button is enabled only while at least one row
 * is selected. Tapping 全部 or pressing the button starts NewCioListActivity with the editType,
 * Userid, honored and id extras and then leaves this screen.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.activity;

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
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.widget.TitleView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewSelectCioDiscussActivity extends BaseActivity implements
        SelectCioAdapter.SelectCioClickListener, View.OnClickListener, TitleView.OnChildClickListener {

    @Bind(R.id.rl_select_cio)
    RecyclerView mRlSelectCio;
    @Bind(R.id.btn_rl_select_cio)
    Button mBtnRlSelectCio;
    @Bind(R.id.title_bar_cio_type)
    TitleView mTitleBar;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;


    /**
     * Grid rows in display order: index 0 is the 全部 entry and index n holds tag n-1 of tagList. A
     * row's selectPos is set to its index when it is selected and to -1 when it is deselected.
     */
    private List<SelectCioBean> beanList = new ArrayList<>();
    private SelectCioAdapter adapter;
    /**
     * Rebuilt on each confirm click and sent as the expertPos extra.
     */
    private ArrayList<Integer> selectPosList = new ArrayList<>();
    private String  Userid,editType;
    /**
     * Replaced by the honored extra in initData and passed on to the next screen as it is.
     */
    private List<HonoreBean> hbean = new ArrayList<>();
    private Intent mIntent;
    /**
     * Tags parsed from the last 200 response; null until one arrives.
     */
    private List<CioTagBean> tagList;

    @Override
    protected int getContentView() {
        return R.layout.activity_secect_cio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Extras are read only when an intent exists; otherwise the strings stay null and hbean
        // stays an empty list.
        if (intent!=null){
            editType =intent.getStringExtra("editType");
            Userid = intent.getStringExtra("Userid");
            hbean = (ArrayList<HonoreBean>) intent.getSerializableExtra("honored");
        }

        mBtnRlSelectCio.setOnClickListener(this);
        mTitleBar.setOnChildClickListener(this);
        getDataFromServer();
    }

    /**
     * Shows the loading area and posts the logged-in user's id, plus the id extra as discuss_id,
     * to ask/all_cio; the reply is handled by mHandler.
     */
    private void getDataFromServer() {
        isShowLoading(true);
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("userid", AppContext.getInstance().getLoginUser().getUserid());
        jsonParams.put("discuss_id", getIntent().getStringExtra("id"));
        ApiHttpClient_CIO.post("ask/all_cio", jsonParams, mHandler);
    }

    /**
     * On failure it hides the loading area and only logs the status. On success, only status 200
     * hides the loading area, parses the body as a JSON array of CioTagBean and rebuilds the grid.
     */
    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isShowLoading(false);
            Log.e("selectExpertDomain", "request failed: " + statusCode, throwable);
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            if (i == 200) {
                isShowLoading(false);
                tagList = JSONObject.parseArray(s,CioTagBean.class);
                convertData();
            }
        }
    };

    /**
     * Does nothing when the response held no tags, so any earlier grid stays in place. Otherwise
     * each row starts unselected and 全部 is inserted at index 0 after the loop. For tags [A, B],
     * beanList becomes [全部, A, B], so B sits at position 2.
     */
    private void convertData() {
        if (tagList != null && !tagList.isEmpty()) {
            beanList.clear();

            for (CioTagBean bean : tagList) {
                SelectCioBean newBean = new SelectCioBean();
                newBean.setSelectCio(bean.getTag_name());
                newBean.setSelect(false);
                beanList.add(newBean);
            }
            SelectCioBean newBean = new SelectCioBean();
            newBean.setSelectCio("全部");
            newBean.setSelect(false);
            beanList.add(0, newBean);

            initAdapter();
        }
    }

    /**
     * Creates a fresh adapter over beanList on every call, with this activity as the click
     * listener, lays the rows out three per row and turns off the list's nested scrolling.
     */
    private void initAdapter() {
        adapter = new SelectCioAdapter(this, beanList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRlSelectCio.setLayoutManager(layoutManager);
        mRlSelectCio.setNestedScrollingEnabled(false);
        mRlSelectCio.setAdapter(adapter);
    }

    /**
     * Position 0 (全部) clears every row and opens NewCioListActivity without an expertPos extra.
     * Any other position toggles that row, storing its position when selected or -1 when not, and
     * then refreshes the grid and the button state.
     */
    @Override
    public void onSelectCioClick(int position) {
        if (position == 0) {
            for (SelectCioBean b : beanList) {
                b.setSelect(false);
                b.setSelectPos(-1);
                adapter.notifyDataSetChanged();
            }
            mIntent = new Intent(this, NewCioListActivity.class);
            mIntent.putExtra("editType",editType);
            mIntent.putExtra("Userid",Userid);
            mIntent.putExtra("honored",(Serializable)hbean);
            mIntent.putExtra("id",getIntent().getStringExtra("id"));
            startActivity(mIntent);
            // Leaves this screen once the list activity has been started.
            onBackPressed();
        } else {
            SelectCioBean data = beanList.get(position);
            if (data.isSelect()) {
                data.setSelect(false);
                data.setSelectPos(-1);
            } else {
                data.setSelect(true);
                data.setSelectPos(position);
            }
            adapter.notifyDataSetChanged();
            handelListSatate();
        }
    }

    /**
     * Counts the rows whose selected flag is set; the confirm button is enabled for one or more
     * and disabled for none.
     */
    private void handelListSatate() {
        List<Integer> temp = new ArrayList<>();
        for (SelectCioBean b : beanList) {
            if (b.isSelect()) {
                temp.add(b.getSelectPos());
            }
        }
        if (temp.size() > 0) {
            mBtnRlSelectCio.setEnabled(true);
        } else {
            mBtnRlSelectCio.setEnabled(false);
        }
    }

    /**
     * Collects the stored positions of the selected rows in beanList order, skipping duplicates,
     * and sends them as expertPos. With A and B of [全部, A, B] selected it sends [1, 2]. These
     * positions index beanList, so each is one more than the matching tagList index.
     */
    @Override
    public void onClick(View v) {
        selectPosList.clear();
        for (SelectCioBean b : beanList) {
            if (b.isSelect()) {
                int pos = b.getSelectPos();
                if (!selectPosList.contains(pos)) {
                    selectPosList.add(pos);
                }
            }
        }
        mIntent = new Intent(this, NewCioListActivity.class);
        mIntent.putIntegerArrayListExtra("expertPos", selectPosList);
        mIntent.putExtra("editType",editType);
        mIntent.putExtra("Userid",Userid);
        mIntent.putExtra("honored",(Serializable) hbean);
        mIntent.putExtra("id",getIntent().getStringExtra("id"));
        startActivity(mIntent);
        onBackPressed();
    }

    /**
     * Both the left and the right title buttons just leave the screen; the name button does
     * nothing.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onNameClick() {

    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    /**
     * Starts this activity with the editType, Userid and honored extras. The list is cast to
     * Serializable, so the caller's List must implement it or the cast throws.
     */
    public static void getIn(Context context,String editType, List<HonoreBean> hbean,String Userid ){
        Intent intent = new Intent(context,NewSelectCioDiscussActivity.class);
        intent.putExtra("editType",editType);
        intent.putExtra("Userid",Userid);
        intent.putExtra("honored",(Serializable)hbean);
        context.startActivity(intent);
    }

    /**
     * Shows exactly one of the data area and the loading area.
     */
    private void isShowLoading(boolean isShow) {
        llRvDataArea.setVisibility(isShow ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
