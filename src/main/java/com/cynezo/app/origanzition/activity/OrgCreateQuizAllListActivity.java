/*
 * Shows an organization's members sorted alphabetically so the user can choose members, and keeps
 * the current choices in the public select list. initView reads the incoming choices and
 * organization id from the intent and sets up the RecyclerView. initData then fetches the members
 * for that id and hands both lists to the adapter. Other code can reach the live screen through
 * the static instance, and can update the choices with refreshRV or the count label with
 * refreshNumTv. Leaving by back, by done or by any key press pushes select back to
 * OrgAddQuestionActivity.instance.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newlogin.util.ProgressDialogShowUtil;
import com.cynezo.app.origanzition.adapter.OrgQuizPeoplePinYinAdapter;
import com.cynezo.app.origanzition.bean.PeoPleBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 组织创建答题全部列表
 */

public class OrgCreateQuizAllListActivity extends BaseActivity {
    public static OrgCreateQuizAllListActivity instance = null;
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.views)
    View views;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.quiz_linear_bottom)
    LinearLayout quizLinearBottom;
    @Bind(R.id.rv)
    RecyclerView rv;
    private OrgQuizPeoplePinYinAdapter orgQuizPeoplePinYinAdapter;
    /**
     * Holds the last fetched member list so refreshRV can redraw with new choices without fetching
     * again.
     */
    private List<PeoPleBean.UserInfoBean> user_info = new ArrayList<>();
    public List<PeoPleBean.UserInfoBean> select = new ArrayList<>();
    String orgid;
    @Override
    public int getLayoutId() {
        // instance is set here and cleared in onDestroy, so it is non-null only while this screen
        // exists.
        instance = this;
        return R.layout.activity_org_create_quiz_all_list;
    }

    @Override
    public void initData() {
        ProgressDialogShowUtil.showProgressDialog(this, "正在加载列表");
        // The request uses orgid and the adapter, both set in initView, so initView must run
        // before this request.
        CyneZoApi.org_user(orgid,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                PeoPleBean bean = JSONObject.parseObject(responseString, PeoPleBean.class);
                user_info = bean.getUser_info();
                // Sorts in place before the adapter sees the list; the element type's own
                // compareTo decides the order.
                fillAndSortData(user_info);
                orgQuizPeoplePinYinAdapter.setUser_info(user_info,select);
            }

            @Override
            public void onFinish() {
                // Runs after either success or failure, so the loading dialog is closed in both
                // cases.
                super.onFinish();
                ProgressDialogShowUtil.dismisDialog();
            }
        });
    }

    @Override
    public void initView() {
        // Expects the launcher to pass a 'select' list, whose size is shown at once; for example,
        // three chosen members give 已选3人.
        select = (List<PeoPleBean.UserInfoBean>) getIntent().getSerializableExtra("select");
        orgid = getIntent().getStringExtra("orgid");
        num.setText("已选" +select.size() +"人");
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(myLayoutManager);
        orgQuizPeoplePinYinAdapter = new OrgQuizPeoplePinYinAdapter();
        rv.setAdapter(orgQuizPeoplePinYinAdapter);
    }

    @OnClick({R.id.btn_back_close, R.id.btn_over, R.id.quiz_linear_bottom, R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_close:
            // Back and done behave the same way: the current choices are handed to the question
            // screen before this screen closes.
            OrgAddQuestionActivity.instance.refreshSelect(select);
                finish();
                break;
            case R.id.btn_over:
                OrgAddQuestionActivity.instance.refreshSelect(select);
                finish();
                break;
            case R.id.quiz_linear_bottom:
                Intent intent=new Intent();
                intent.setClass(this,OrgQuizWindow.class);
                // Both the bottom bar and the search screen receive the current choices; the
                // search screen also gets orgid so it can query the same organization.
                intent.putExtra("select", (Serializable) select);
                startActivity(intent);
                break;
            case R.id.search_ll:
                Intent searchIntent=new Intent();
                searchIntent.setClass(this,OrgSearchQuesPeoActivity.class);
                searchIntent.putExtra("select", (Serializable) select);
                searchIntent.putExtra("orgid",orgid);
                startActivity(searchIntent);
                break;
        }
    }

    private void fillAndSortData(List<PeoPleBean.UserInfoBean> letters) {
        Collections.sort(letters);//根据a~z排序
    }

    public void refreshNumTv(String ilength){
        num.setText("已选" +ilength +"人");


    }

    //刷新从新创建的列表
    public void refreshRV(List<PeoPleBean.UserInfoBean> select){
        this.select=select;
        // Redraws against the cached user_info and the replacement selection, then updates the
        // count from the size of the new list.
        orgQuizPeoplePinYinAdapter.setUser_info(user_info,this.select);
        num.setText("已选" +this.select.size() +"人");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent arg1) {
        // Fires for every key, not only back, and each time pushes select to the question screen
        // before normal handling.
        OrgAddQuestionActivity.instance.refreshSelect(select);
        return super.onKeyDown(keyCode, arg1);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
