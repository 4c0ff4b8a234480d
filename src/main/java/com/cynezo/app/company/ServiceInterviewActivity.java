/*
 * Lists interview entries for one id from the launching intent, with pull-to-refresh and
 * load-more. Both paths go through getData, which picks the endpoint: a refresh asks for the
 * detail list and a load-more asks for more entries by a key built from page. handleData either
 * replaces the adapter's list or appends to it, and the page counter is reset on refresh and
 * raised on each successful load-more. Tapping an item opens the interview page, and tapping its
 * text opens the evaluation window.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.adapter.ServiceInterAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.InterviewBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.activity.InterViewActivity;
import com.cynezo.app.newclassrooms.activity.InterViewWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ServiceInterviewActivity extends BaseActivity implements ServiceInterAdapter.OnItemClickListener {

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.create_interview_back)
    ImageView create_interview_back;

    /**
     * Both are read from the intent in initView and are null if the extra is absent.
     */
    private String id;
    private String type;
    private ServiceInterAdapter mAdapter;
    /**
     * Starts at 1, goes back to 1 on each refresh, and rises after every successful load-more,
     * even one that returned no items.
     */
    private int page = 1;
    boolean isFirstAdd = true;

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        recyclerView.setHasFixedSize(true);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ServiceInterAdapter(ServiceInterviewActivity.this, ServiceInterviewActivity.this);
        recyclerView.setAdapter(mAdapter);
        // Marks that more data may follow before the first fetch.
        mAdapter.setHasMoreData(true);
        //添加动画
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        create_interview_back.setOnClickListener(view -> {
            finish();
        });
        // The first load runs 500 ms after this call.
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_interview_view_acti;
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
                // Shows the footer and scrolls to it, then waits 500 ms before asking for the next
                // batch.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The key is page with "0" appended: page 1 sends "10", page 2 sends "20".
                        getData(false, page + "0");
                    }
                }, 500);
            }
        });

        // Turns on the indicator once the layout has been laid out, then calls the layout's own
        // onRefresh.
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
                isFirstAdd = true;
                // The empty key is not used, since refresh requests go to the detail endpoint,
                // which takes only id and type.
                getData(true, "");
            }
        }, 500);
    }

    private void getData(final boolean isRefresh, String discussId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike. A failure leaves the list unchanged.
                mAdapter.hideHeader();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The raw body goes to ErrorBeanUtil; a failed load-more also removes the footer.
                ErrorBeanUtil.getErrorMessage(s);
                if (!isRefresh) {
                    mAdapter.setHasFooter(false);
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                // Replaces the "class" key in the raw JSON with "classX" before mapping to the
                // bean; values stay as they are.
                String fixedJson = s.replaceAll("\"class\"\\s*:", "\"classX\":");

                // A null result skips handleData, so page and the list stay unchanged.
                List<InterviewBean.StandardDiscussBean> classroom_new = JSON.parseArray(fixedJson, InterviewBean.StandardDiscussBean.class);

                if (classroom_new != null) {
                    handleData(classroom_new, isRefresh);
                }
            }
        };
        // A refresh passes type to the detail endpoint only when it equals "校园", and an empty
        // string otherwise; a load-more sends discussId and id to the list endpoint.
        if (isRefresh) {
            if (type != null && type.equals("校园")) {//校园的面试
                CyneZoApi.getUsersInterviewDetail(id, type, handler);
            } else {
                CyneZoApi.getUsersInterviewDetail(id, "", handler);
            }
        } else {
            CyneZoApi.getUsersInterviews(discussId, id, handler);
        }
    }

    private void handleData(List<InterviewBean.StandardDiscussBean> newList, boolean isRefresh) {

        if (isRefresh) {
            // Refresh replaces every item and resets paging, so the next load-more sends "10"
            // again.
            page = 1;
            mAdapter.getList().clear();
            mAdapter.appendToList(newList);
            mAdapter.notifyDataSetChanged();

        } else {
            // page is raised before the empty check, so an empty batch still moves it on.
            page++;
            if (newList.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(newList);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The start index is taken after appending: with a count of 15 and 5 new items,
                // positions 10 to 14 are reported as inserted.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - newList.size(), newList.size());
            }
        }
    }

    @Override
    public void onItemClick(InterviewBean.StandardDiscussBean StandardDiscussBean) {
        // Passes the entry's id, this screen's id and the entry's type to the interview page.
        InterViewActivity.getIn(this, StandardDiscussBean.getId(), this.id, StandardDiscussBean.getType());
    }

    @Override
    public void onItemTvClick(InterviewBean.StandardDiscussBean StandardDiscussBean) {//跳转到面试评价界面
        Intent intent = new Intent(this, InterViewWindow.class);
        // The entry's own id travels as discuss_id, and isdismiss is passed as the string "0", not
        // a number.
        intent.putExtra("contract_id", StandardDiscussBean.getContract_id());
        intent.putExtra("discuss_id", StandardDiscussBean.getId());
        intent.putExtra("type", StandardDiscussBean.getType());
        intent.putExtra("isdismiss", "0");
        startActivity(intent);

    }
}
