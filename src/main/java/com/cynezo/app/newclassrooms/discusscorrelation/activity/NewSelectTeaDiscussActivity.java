/*
 * Lets the user pick entries from a tag list fetched from the server, then opens
 * NewTeaListActivity with those picks. initData reads the editType, Userid and honored extras,
 * wires the button and title bar, and posts the user id and discussion id. mHandler parses the
 * reply into tagList, convertData turns it into beanList with an extra first entry, and
 * initAdapter shows it in a three-column grid. Each click toggles a beanList entry and keeps the
 * button's enabled state in step. The button forwards the selected positions as expertPos, along
 * with the same extras, and then leaves this screen.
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

public class NewSelectTeaDiscussActivity extends BaseActivity implements SelectCioAdapter.SelectCioClickListener, View.OnClickListener, TitleView.OnChildClickListener {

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
     * Holds one entry per grid cell, in adapter order. Index 0 is the fixed entry added by
     * convertData, and index k+1 holds tagList entry k.
     */
    private List<SelectCioBean> beanList = new ArrayList<>();
    /**
     * Rebuilt on each button click. It holds grid positions, not tag values.
     */
    private ArrayList<Integer> selectPosList = new ArrayList<>();
    private Intent mIntent;
    private String editType;
    private String Userid;
    private List<HonoreBean> hbean;
    private List<CioTagBean> tagList;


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
            Userid = intent.getStringExtra("Userid");
            hbean = (ArrayList<HonoreBean>) intent.getSerializableExtra("honored");
        }

        mBtnRlSelectCio.setOnClickListener(this);
        mTitleBar.setOnChildClickListener(this);

        // The adapter is only created once a successful reply arrives, so adapter is null until
        // then.
        getDataFromServer();
    }

    private void getDataFromServer() {
        isShowLoading(true);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userid",AppContext.getInstance().getLoginUser().getUserid());
        // The discussion id comes from the launching intent's "id" extra. It is passed on
        // unchanged to NewTeaListActivity in both launch paths.
        jsonObject.put("discuss_id",getIntent().getStringExtra("id"));
        ApiHttpClient_CIO.post("teacher/all_teacher", jsonObject, mHandler);
    }
    private void convertData() {
        // A missing or empty reply leaves beanList and the grid exactly as they were.
        if (tagList == null || tagList.isEmpty()) {
            return;
        }

        beanList.clear();
        for (CioTagBean bean : tagList) {
            SelectCioBean selectBean = new SelectCioBean();
            selectBean.setSelectCio(bean.getTag_name());
            selectBean.setSelect(false);
            beanList.add(selectBean);
        }
        SelectCioBean selectBean1 = new SelectCioBean();
        selectBean1.setSelectCio("全部");
        selectBean1.setSelect(false);
        // This entry is inserted at index 0 after the loop, which shifts every tag one place. With
        // tags A and B the list becomes [fixed, A, B], so A sits at position 1.
        beanList.add(0, selectBean1);

        initAdapter();


    }

    private void initAdapter() {
        // A new adapter is created on every successful reply and replaces any previous one on the
        // RecyclerView.
        adapter = new SelectCioAdapter(this, beanList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRlSelectCio.setLayoutManager(layoutManager);
        mRlSelectCio.setNestedScrollingEnabled(false);
        mRlSelectCio.setAdapter(adapter);
    }

    @Override
    public void onSelectCioClick(int position) {

        // Position 0 is the fixed first entry. It clears every selection and opens the list
        // without any expertPos extra, so NewTeaListActivity requests with no tags.
        if (position == 0) {
            for (SelectCioBean bean : beanList) {
                bean.setSelect(false);
                bean.setSelectPos(-1);

                adapter.notifyDataSetChanged();
            }
            mIntent = new Intent(NewSelectTeaDiscussActivity.this, NewTeaListActivity.class);
            mIntent.putExtra("editType", editType);
            mIntent.putExtra("Userid", Userid);
            mIntent.putExtra("honored", (Serializable) hbean);
            mIntent.putExtra("id", getIntent().getStringExtra("id"));
            startActivity(mIntent);
            // The next screen is started first, and this one is then left through onBackPressed.
            onBackPressed();
        } else {
            SelectCioBean bean = beanList.get(position);
            if (bean.isSelect()) {
                bean.setSelect(false);
                bean.setSelectPos(-1);
            } else {
                bean.setSelect(true);
                // The stored value is the grid position itself. Selecting A in [fixed, A, B]
                // records 1, not A's index in tagList.
                bean.setSelectPos(position);
            }

            adapter.notifyDataSetChanged();

            handelListSatate();
        }
    }

    /**
     * Enables the button only while at least one entry is selected. The collected positions are
     * only used for their count.
     */
    private void handelListSatate() {
        List<Integer> clickPos = new ArrayList<>();
        for (SelectCioBean bean : beanList) {
            if (bean.isSelect()) {
                clickPos.add(bean.getSelectPos());
            }
        }

        if (clickPos.size() > 0) {

            mBtnRlSelectCio.setEnabled(true);
        } else {

            mBtnRlSelectCio.setEnabled(false);
        }

    }

    @Override
    public void onClick(View view) {

        // The list is cleared first so that a repeated click does not carry earlier picks, and
        // contains() drops duplicate positions.
        selectPosList.clear();
        for (SelectCioBean bean : beanList) {
            if (bean.isSelect()) {

                int pos = bean.getSelectPos();
                if (!selectPosList.contains(pos)) {
                    selectPosList.add(pos);
                }
            }
        }

        mIntent = new Intent(NewSelectTeaDiscussActivity.this, NewTeaListActivity.class);
        // Sent as an Integer list under "expertPos". NewTeaListActivity reads it back with
        // getIntegerArrayListExtra under the same key.
        mIntent.putIntegerArrayListExtra("expertPos", selectPosList);
        mIntent.putExtra("editType", editType);
        mIntent.putExtra("Userid", Userid);
        mIntent.putExtra("honored", (Serializable) hbean);
        mIntent.putExtra("id", getIntent().getStringExtra("id"));
        startActivity(mIntent);
        onBackPressed();
    }

    @Override
    public void onNameClick() {

    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    /**
     * Static launcher that puts the three extras initData reads back: editType, Userid and
     * honored.
     */
    public static void getIn(Context context, String editType, List<HonoreBean> hbean, String Userid) {
        Intent intent = new Intent(context, NewSelectTeaDiscussActivity.class);
        intent.putExtra("editType", editType);
        intent.putExtra("Userid", Userid);
        intent.putExtra("honored", (Serializable) hbean);
        context.startActivity(intent);
    }

    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            isShowLoading(false);
            Log.e("selectExpertDomain",String.valueOf(throwable.getMessage()));
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            // The loading state and the list are only updated when the status code is 200.
            if (i == 200) {
                isShowLoading(false);
                // The body is parsed as a JSON array of CioTagBean.
                tagList= JSONObject.parseArray(s,CioTagBean.class);
                convertData();
            }
        }
    };

    /**
     * Shows exactly one of the two areas: the loading area while isLoading is true, and the data
     * area otherwise.
     */
    private void isShowLoading(boolean isLoading) {
        llRvDataArea.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
