/*
 * Lets the user pick expert domains from a three-column grid of labelled icons and opens
 * ExpertListActivity with the chosen positions. initData wires the button and title bar and posts
 * an empty request; mHandler parses the reply as a list of ExpertBean, and convertData builds
 * beanList with a catch-all entry at index 0 before initAdapter attaches the grid.
 * onSelectExpertDomainClick toggles beans and keeps the button enabled only while something is
 * selected, and onClick sends the selected positions; tapping the catch-all clears the selection
 * and opens the list without positions.
 */
package com.cynezo.app.ui;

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
import com.cynezo.app.R;
import com.cynezo.app.adapter.SelectExpertDomainAdapter;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.bean.SelectExpertDomainBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectExpertDomainActivity extends BaseActivity implements SelectExpertDomainAdapter.SelectExpertDomainClickListener,
        View.OnClickListener, TitleView.OnChildClickListener {

    @Bind(R.id.title_bar_select_expert_domain) TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain) RecyclerView rlSelectExpertDomain;
    @Bind(R.id.btn_select_expert_domain) Button btnSelectExpertDomain;

    /**
     * Grid data; index 0 is the catch-all entry and index i holds tag i-1. It is emptied in
     * onDestroy.
     */
    private List<SelectExpertDomainBean> beanList = new ArrayList<>();
    private SelectExpertDomainAdapter adapter;

    private List<ExpertBean> expertTagList;

    private ArrayList<Integer> selectPosList = new ArrayList<>();

    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    private Intent mIntent;
    private String editType;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_expert_domain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the intent that getIn builds; it is only forwarded to ExpertListActivity.
        editType = getIntent().getStringExtra("editType");
    }

    @Override
    protected void initData() {
        super.initData();

        btnSelectExpertDomain.setOnClickListener(this);
        titleBar.setOnChildClickListener(this);

        getDataFromServer();
    }

    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            isShowLoading(false);
            Log.e("selectExpertDomain", "" + throwable.getMessage());
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            // Any status other than 200 leaves the loading area showing and skips parsing.
            if (i == 200) {
                isShowLoading(false);
                Gson gson = new Gson();
                Type type = new TypeToken<List<ExpertBean>>() {
                }.getType();

                // The body is parsed as a JSON array of ExpertBean, not as an object.
                expertTagList = gson.fromJson(s, type);
                convertData();

            }
        }
    };

    private void getDataFromServer() {
        isShowLoading(true);

        String urlString = "user/expert/get_android_tag";
        JSONObject params = new JSONObject();
        // The request carries an empty JSON object as its parameters.
        ApiHttpClient_CIO.post(urlString, params, mHandler);
    }

    private void convertData() {
        // An empty or missing tag list leaves beanList and the grid untouched.
        if (expertTagList == null || expertTagList.isEmpty()) {
            return;
        }

        // One slot more than the tag count, for the catch-all entry: 5 tags give size 6, with tag
        // i stored at index i+1.
        int size = expertTagList.size() + 1;

        String[] expertTxt = new String[size];
        String[] expertImgPath = new String[size];

        expertTxt[0] = "全部领域";
        // The catch-all entry uses a fixed icon address instead of a tag thumbnail.
        expertImgPath[0] = "http://www.news-portal.example/statics/images/android_tubiao/icon_all.png";

        for (int i = 0; i < size - 1; i++) {
            ExpertBean tag = expertTagList.get(i);
            expertTxt[i + 1] = tag.getTagName();
            expertImgPath[i + 1] = tag.getAndroid_thumb();
        }

        // Beans are appended to beanList without clearing it first, and each one starts
        // unselected.
        for (int i = 0; i < expertTxt.length; i++) {
            SelectExpertDomainBean bean = new SelectExpertDomainBean();
            bean.setSelectExpertImg(expertImgPath[i]);
            bean.setSelectExpertTxtId(expertTxt[i]);
            bean.setSelect(false);
            beanList.add(bean);
        }

        initAdapter();
    }

    private void initAdapter() {
        adapter = new SelectExpertDomainAdapter(this, beanList, this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rlSelectExpertDomain.setLayoutManager(manager);
        rlSelectExpertDomain.setNestedScrollingEnabled(false);
        rlSelectExpertDomain.setAdapter(adapter);
    }


    @Override
    public void onSelectExpertDomainClick(int selectPos) {
        // Position 0 clears only the beans that are selected, then opens ExpertListActivity with
        // editType alone.
        if (selectPos == 0) {
            for (SelectExpertDomainBean bean : beanList) {
                //如果是选中状态
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    bean.setSelectPos(-1);
                    adapter.notifyDataSetChanged();
                }
            }
            handelListSatate();
            mIntent = new Intent(this, ExpertListActivity.class);
            mIntent.putExtra("editType", editType);
            startActivity(mIntent);
        } else {

            SelectExpertDomainBean bean = beanList.get(selectPos);
            if (bean.isSelect()) {
                bean.setSelect(false);
                bean.setSelectPos(-1);
            } else {
                Log.i("selectPosList", "" + bean.getSelectExpertTxt());
                Log.i("selectPosList", "" + selectPos);
                bean.setSelect(true);
                // Stores the bean's own position for onClick; deselecting sets it to -1.
                bean.setSelectPos(selectPos);
            }
            adapter.notifyDataSetChanged();
        }
        // Runs for both branches, so the button state always matches the selection after a tap.
        handelListSatate();

    }

    /**
     * The button is enabled exactly when at least one bean is selected.
     */
    private void handelListSatate() {
        List<Integer> listSt = new ArrayList<>();
        for (SelectExpertDomainBean bean : beanList) {
            if (bean.isSelect()) {
                listSt.add(bean.getSelectPos());
            }
        }

        if (listSt.size() > 0) {
            btnSelectExpertDomain.setEnabled(true);
        } else {
            btnSelectExpertDomain.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Builds the positions afresh on each click, in list order and without repeats: beans 1
        // and 4 selected give [1, 4].
        selectPosList.clear();
        for (SelectExpertDomainBean bean : beanList) {
            //如果是选中状态
            if (bean.isSelect()) {
                int value = bean.getSelectPos();
                // 判定value值在数组中是否重复
                if (!selectPosList.contains(value)) {
                    Log.i("selectPosList", "" + value);
                    selectPosList.add(value);
                }


            }
        }

        Log.i("selectPosList", "" + selectPosList.size());

        mIntent = new Intent(this, ExpertListActivity.class);
        // Positions go under the key expertPos, with editType alongside.
        mIntent.putIntegerArrayListExtra("expertPos", selectPosList);
        mIntent.putExtra("editType", editType);
        startActivity(mIntent);
    }


    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * Only the left title bar button acts; the right and name clicks do nothing.
     */
    @Override
    public void onRightClick() {

    }

    @Override
    public void onNameClick() {

    }

    public static void getIn(Context mContext, String editType) {
        Intent intent = new Intent(mContext, SelectExpertDomainActivity.class);
        intent.putExtra("editType", editType);
        mContext.startActivity(intent);
    }

    private void isShowLoading(boolean showLoading) {
        llRvDataArea.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        beanList.clear();
    }


}
