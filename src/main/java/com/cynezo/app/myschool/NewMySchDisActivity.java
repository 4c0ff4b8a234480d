/*
 * Shows a pull-to-refresh, paged list of open discussions, optionally scoped to the id passed in
 * the launching intent. onCreate binds the views, stores the id and calls initView, which wires
 * the refresh layout, sets the adapter and starts a first load. Pulling down calls getData, which
 * replaces the whole list. Reaching the bottom calls onLoad, which calls addData to append the
 * page after the last item's id. Each request's onFinish stops its own spinner and clears a shared
 * preference flag. The static instance field points at this activity between onCreate and
 * onDestroy.
 */
package com.cynezo.app.myschool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.OpenDiscussBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.RefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewMySchDisActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @Bind(R.id.create_interview_back)
    ImageView createInterviewBack;
    @Bind(R.id.createDiscuss)
    Button createDiscuss;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.swiperefreshlayout)
    RefreshLayout swiperefreshlayout;
    /**
     * Backs the adapter: getData replaces it with the parsed response, addData appends to it, and
     * item clicks index into it by list position.
     */
    private List<OpenDiscussBean> beans = new ArrayList<OpenDiscussBean>();
    private NewServiceOpenDisAdapter adapter;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null outside that window.
     */
    public static NewMySchDisActivity instance;
    /**
     * Read from the intent extra "id"; when it is empty or absent, both loaders call the endpoint
     * that takes no id.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null)getSupportActionBar().hide();
        setContentView(R.layout.activity_new_my_sch_dis);
        ButterKnife.bind(this);
        instance = this;
        id=getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        swiperefreshlayout.setColorSchemeResources(R.color.swiperefresh_color1,R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,R.color.swiperefresh_color4);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadListener(this);
        // 自动刷新
        swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {

                swiperefreshlayout.setRefreshing(true);

                getData(true, 0);
            }
        });

        adapter = new NewServiceOpenDisAdapter();
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped discussion, passing its id, its author's user id and this
                // screen's id. The outer id needs NewMySchDisActivity.this because the callback's
                // parameter named id shadows the field.
                SchDiscussListActivity.getIn(NewMySchDisActivity.this, beans.get(position).getId(), beans.get(position).getUserid(), NewMySchDisActivity.this.id, true, true, true);
            }
        });
    }

    @Override
    public void onRefresh() {
        getData(true, 0);
    }

    @Override
    public void onLoad() {

        // Paging starts only once at least ten items are loaded. For example, with 10 items whose
        // last id is "57", addData asks for the page after 57. With nine or fewer items, the load
        // spinner is stopped at once.
        if (beans != null && beans.size() > 9) {
            addData(false, Integer.valueOf(beans.get(beans.size() - 1).getId()));
        } else {
            swiperefreshlayout.setLoading(false);
        }
    }

    /**
     * Loads a fresh list, passing desc to the API as a string; the callers here always pass 0. On
     * success the parsed array replaces beans and is handed to the adapter.
     */
    public void getData(boolean isRefresh, int desc) {
        TextHttpResponseHandler mHttpHandler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onFinish() {
                super.onFinish();

                // onFinish runs after both success and failure, so the isRefreshCompany flag is
                // cleared and the spinner is stopped in either case.
                SpUtils.saveBoolean(NewMySchDisActivity.this, "isRefreshCompany", false);
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                beans = JSON.parseArray(responseString, OpenDiscussBean.class);
                adapter.setBean(beans);
            }
        };
        // With no id, only the cursor is sent. Otherwise the school id from shared preferences and
        // the intent id are sent with it.
        if (TextUtils.isEmpty(id)) {
            CyneZoApi.getOpenDiscussDetailCom(isRefresh, desc + "", mHttpHandler);
        } else {
            CyneZoApi.getOpenDiscussDetailCom2(isRefresh, SpUtils.getString(this,SpUtils.SCHOOLid,""), id, desc + "", mHttpHandler);
        }
    }

    /**
     * Fetches the page after the given cursor. A null or empty response leaves the list unchanged
     * and shows a toast saying there is no more. Otherwise the new items go after the existing
     * ones and the adapter gets the whole list again.
     */
    public void addData(boolean isRefresh, int desc) {
        TextHttpResponseHandler mHttpHandler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onFinish() {
                super.onFinish();

                SpUtils.saveBoolean(NewMySchDisActivity.this, "isRefreshCompany", false);
                // Stops the bottom loading indicator, which is separate from the pull-down spinner
                // that getData stops.
                swiperefreshlayout.setLoading(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<OpenDiscussBean> bean = JSON.parseArray(responseString, OpenDiscussBean.class);
                // 判断数据
                if (bean == null || bean.size() == 0) {
                    ToastUtils.showToast(NewMySchDisActivity.this, "没有更多了");
                } else {
                    beans.addAll(bean);
                    adapter.setBean(beans);
                }
            }
        };

        if (TextUtils.isEmpty(id)) {
            CyneZoApi.getOpenDiscussDetailCom(isRefresh, desc + "", mHttpHandler);
        } else {
            CyneZoApi.getOpenDiscussDetailCom(isRefresh, id, desc + "", mHttpHandler);
        }
    }


    /**
     * Back finishes the activity. Create opens CreateTopicActivity with the contract id from Utils
     * as its "id" extra, not the id this screen was opened with.
     */
    @OnClick({R.id.create_interview_back, R.id.createDiscuss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_interview_back:
                finish();
                break;
            case R.id.createDiscuss:
                Intent i = new Intent(this, CreateTopicActivity.class);
                i.putExtra("id", Utils.getContractid(this));
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
