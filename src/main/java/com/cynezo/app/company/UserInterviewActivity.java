/*
 * Shows a paged list of interview entries for the "id" extra and opens InterViewActivity when one
 * is tapped. refresh sets isFirstAdd and, after 500 ms, fetches page 0. Each response is parsed
 * into an InterviewBean, and its discuss_list rows are passed to handleData. The standard_discuss
 * rows are added only on the first success after a refresh, so they are not repeated on later
 * pages. Load-more uses the last row's id as the page value. Every request clears the
 * "isRefreshCompany" flag when it finishes.
 */
package com.cynezo.app.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceIntegerAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.InterviewBean;
import com.cynezo.app.newclassrooms.activity.InterViewActivity;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 访谈记录
 */
public class UserInterviewActivity extends BaseActivity implements ServiceIntegerAdapter.OnItemClickListener{

    /**
     * Value of the "id" intent extra, sent with every list request; it is null if the extra is
     * absent.
     */
    private String id;
    private ServiceIntegerAdapter mAdapter;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given this activity as its context and click listener, plus the flag
        // true.
        mAdapter = new ServiceIntegerAdapter(this, this,true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);

        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount()-1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With an empty list there is no last row to page from, so nothing is
                        // requested.
                        if (mAdapter.getList().size()!=0){
                            // The page value is the last row's id: if the last id is "12", the
                            // request sends "12". An id that is not a number throws
                            // NumberFormatException.
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getId()));
                        }
                    }
                }, 500);
            }
        });
        refresh();
    }


    public void refresh() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set inside the delayed task, just before the request, so the next successful
                // response includes the standard_discuss rows again.
                isFirstAdd = true;
                getData(true, 0);
            }
        }, 500);
    }

    /**
     * b true reloads and replaces the list, false appends; page is sent as text together with b
     * and id.
     */
    private void getData(boolean b, int page) {
        TextHttpResponseHandler httpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                // Only a failed append hides the footer; a failed refresh leaves it as it is.
                if (!b) {
                    mAdapter.setHasFooter(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the header is hidden and the
                // "isRefreshCompany" flag is written as false after every request.
                mAdapter.hideHeader();
                SpUtils.saveBoolean(UserInterviewActivity.this,"isRefreshCompany",false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The "class" key in the response becomes "classX" before mapping; values stay as
                // they are.
                InterviewBean bean = JSON.parseObject(responseString.replaceAll("\"class\"\\s*:", "\"classX\":"), InterviewBean.class);
                List<InterviewBean.StandardDiscussBean> discuss_list = bean.getDiscuss_list();
                List<InterviewBean.StandardDiscussBean> standard_discuss = bean.getStandard_discuss();
                List<InterviewBean.StandardDiscussBean> integerslist = new ArrayList<>();

                // discuss_list rows always come first, and standard_discuss rows follow them only
                // on the first success after a refresh.
                integerslist.addAll(discuss_list);
                if (isFirstAdd) {
                    integerslist.addAll(standard_discuss);
                    isFirstAdd = false;
                }
                handleData(integerslist, b);


            }
        };
        CyneZoApi.getUserInterviewDetail(b,page + "",id,httpResponseHandler);
    }
    /**
     * Shared by refresh and the response handler; it is reset to false once the standard_discuss
     * rows have been added.
     */
    boolean isFirstAdd = true;
    private void handleData(List<InterviewBean.StandardDiscussBean> integerslist, boolean b) {
        if (b) {
            mAdapter.getList().clear();
            mAdapter.appendToList(integerslist);
            // A refresh replaces the whole list and redraws it. An append with zero rows turns
            // paging off but keeps the footer flag set.
            mAdapter.notifyDataSetChanged();
        } else {
            if (integerslist.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(integerslist);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The inserted range starts where the new rows begin: if getItemCount() returns 25
                // after appending 5 rows, the range is positions 20 to 24.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - integerslist.size(), integerslist.size());
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClick(InterviewBean.StandardDiscussBean bean) {
        // Passes the tapped entry's id, contract id and type to InterViewActivity.getIn.
        InterViewActivity.getIn(this, bean.getId(), bean.getContract_id(), bean.getType());
    }
    @Override
    public int getLayoutId() {
        return R.layout.service_interview_view;
    }

}
