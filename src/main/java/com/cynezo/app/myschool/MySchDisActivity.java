/*
 * Lists open discussions with pull-to-refresh and load-more paging, either general ones or ones
 * tied to the "id" extra. initView builds the adapter and hides the bottom bar, and initData wires
 * the refresh listener and triggers the first load. Both paths reach getData after a 500 ms delay,
 * with load-more keyed by the last item's id; fastjson parses the reply and handleData merges it.
 * A static instance exposes the live activity and is cleared in onDestroy. Item taps open
 * SchDiscussListActivity, and the buttons open creation screens or finish.
 */
package com.cynezo.app.myschool;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.CreateOpenDisActivity;
import com.cynezo.app.company.adapter.ServiceOpenDisAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.OpenDiscussBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.newclassrooms.activity.TopicInitiationActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MySchDisActivity extends BaseActivity implements ServiceOpenDisAdapter.OnItemClickListener ,View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.service_interview_view_sch;
    }
    /**
     * Set in initView and cleared in onDestroy only if it still refers to the activity being
     * destroyed, so a newer instance is not wiped.
     */
    public static MySchDisActivity instance;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.bootom_linear)
    LinearLayout bottom;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.topic_add)
    Button topicAdd;
    @Bind(R.id.create_interview_back)
    ImageView create_interview_back;
    @Bind(R.id.createDiscuss)
    Button createDiscuss;
    private ServiceOpenDisAdapter mAdapter;
    /**
     * The "id" extra; when it is null or empty, the general endpoint and CreateOpenDisActivity are
     * used instead of the id-specific ones.
     */
    String id;
    @Override
    public void initView() {
        instance = this;
        id = getIntent().getStringExtra("id");
        recyclerView.setHasFixedSize(true);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ServiceOpenDisAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        // More data is assumed until a load-more page comes back empty.
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        bottom.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                refresh();
            }
            @Override
            public void onLoadMore() {
                // Shows the footer and scrolls to it before the delayed fetch.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The last item's id must parse as an integer, or Integer.valueOf throws;
                        // with an empty list, no request is sent.
                        if(mAdapter.getList().size() != 0)
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getId()));
                    }
                },500);
            }
        });
        mRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });


    }

    /**
     * A refresh always starts from id_start 0.
     */
    public void refresh(){
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        },500);
    }

    public void getData(final boolean isRefresh, int id_start) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler(){

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            // Runs after success or failure: it hides the header, stores false under
            // "isRefreshCompany" and stops the spinner.
            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(MySchDisActivity.this,"isRefreshCompany",false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<OpenDiscussBean> list = JSON.parseArray(s,OpenDiscussBean.class);
                // A null parse result leaves the list unchanged.
                if(list != null){
                    handleData(list, isRefresh);
                }
            }
        };
        // The id-less overload serves general discussions; otherwise the screen's id scopes the
        // request.
        if(TextUtils.isEmpty(id)){
            CyneZoApi.getOpenDiscussDetailCom(isRefresh,id_start+"", handler);
        }else {
            CyneZoApi.getOpenDiscussDetailCom(isRefresh,id,id_start+"", handler);
        }
    }

    private void handleData(List<OpenDiscussBean> list, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();
        } else if (list.size() == 0) {
            mAdapter.setHasMoreDataAndFooter(false, true);
        } else {
            mAdapter.appendToList(list);
            mAdapter.setHasMoreDataAndFooter(true, true);
            // The inserted range starts at the item count minus the new items; for example, a
            // count of 15 after appending 5 gives a start of 10.
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
        }

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(OpenDiscussBean mdata) {
        // Passes the discussion id, its author id, this screen's id and three true flags.
        SchDiscussListActivity.getIn(this, mdata.getId(),mdata.getUserid(),id, true,true,true);
    }

    @Override
    @OnClick({R.id.topic_add,R.id.create_interview_back,R.id.createDiscuss})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.topic_add:
                // With no id, CreateOpenDisActivity opens with "noid"; otherwise
                // TopicInitiationActivity opens with the id.
                if(TextUtils.isEmpty(id)){
                    Intent intent = new Intent(this, CreateOpenDisActivity.class);
                    intent.putExtra("id","noid");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this, TopicInitiationActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            case R.id.createDiscuss: {
                // The new topic screen receives the contract id from Utils, not the screen's id.
                Intent intent = new Intent(this, CreateTopicActivity.class);
                intent.putExtra("id", Utils.getContractid(this));
                startActivity(intent);
                break;
            }
            case R.id.create_interview_back:
                finish();
                break;
        }
    }
}
