/*
 * Lists shared company records with pull-to-refresh and returns the one the user taps to the
 * activity that opened this screen. initData posts an initial refresh. refresh waits 500 ms and
 * calls getData, whose handler parses the JSON array into ShareCompanyBean objects and hands them
 * to handleData, which replaces the adapter's list. Tapping a row puts the record's contract id
 * and type into an Intent, sets it as the result and finishes.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ShareCompany3Adapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.group.activity.CreateGroupActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class CompanyNumberActivity extends BaseActivity implements ShareCompany3Adapter.OnItemClickListener, ShareCompany3Adapter.OnItemLongClickListener {

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    private ShareCompany3Adapter mAdapter;


    @Override
    public void initView() {
        recyclerView.setHasFixedSize(true);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The activity serves as the context, the click listener and the long-click listener.
        mAdapter = new ShareCompany3Adapter(this, this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
    }

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                refresh();
            }

            // Load-more does nothing here; the request takes no cursor, so the whole list comes
            // back in one response.
            @Override
            public void onLoadMore() {
            }
        });
        // The first refresh is posted so that it runs after the layout is attached, with the
        // spinner shown first.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    public void refresh() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_comnum_view_ac;
    }

    private void getData(final boolean isRefresh, int id) {

        // The id parameter never reaches the request; only isRefresh is used, to pick the branch
        // in handleData.
        CyneZoApi.getShareCompanyLCInfos(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure leaves the list as it was, and onFinish still stops the spinner.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the refresh indicator and header are
                // cleared whichever way the request ended.
                mRefreshLayout.onComplete();
                mAdapter.hideHeader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ShareCompanyBean> planInfos = JSON.parseArray(responseString, ShareCompanyBean.class);
                if (planInfos != null) {
                    handleData(planInfos, isRefresh);
                }
            }
        });
    }

    private void handleData(List<ShareCompanyBean> list, boolean isRefresh) {
        // With isRefresh true the list is replaced wholesale; the other branch appends a page, or
        // marks that no more data exists when the page is empty.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();
            mAdapter.hideHeader();
        } else {
            if (list.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(list);
                mAdapter.setHasMoreDataAndFooter(true, true);
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }

/**
 * This value is sent back as the result code, so the caller must check for resultCode 100 rather
 * than RESULT_OK.
 */
public final int CREATE_GROPU=100;
    @Override
    public void onItemClick(ShareCompanyBean companyBean, int position) {
        Intent intent=new Intent(this, CreateGroupActivity.class);
        intent.putExtra("id",companyBean.getContract_id());
        intent.putExtra("type",companyBean.getType());
        // The selection travels in the extras "id" (the contract id) and "type".
        setResult(CREATE_GROPU,intent);
        finish();
    }

    @Override
    public void onItemLongClick(int position) {

    }

}
