/*
 * Shows a paged list of interview entries for the contract id taken from the host activity's
 * intent. refresh posts a delayed getData(true, "") that replaces the adapter's whole list.
 * Scrolling to the end calls getDataMaxID(false, lastId), which appends the next page using the
 * last loaded item's id as the cursor. Both response paths rename "class" keys, parse a JSON array
 * into StandardDiscussBean, pass it to handleData and then switch between the list and the empty
 * view. Tapping a row opens SchInterViewActivity for that entry.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceIntegerAdapter;
import com.cynezo.app.company.bean.InterviewBean;
import com.cynezo.app.myschool.SchInterViewActivity;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseBuffFragment;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class SchoolInterviewFragment extends BaseBuffFragment implements ServiceIntegerAdapter.OnItemClickListener {

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.line_null)
    LinearLayout line_null;
    private ServiceIntegerAdapter mAdapter;
    boolean isFirstAdd = true;
    /**
     * Holds the "contract_id" intent extra. The request methods take a parameter also named id
     * (the paging cursor), so this field is read as this.id there.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.service_interview_view;
    }

    @Override
    public void initView(View view) {
        id = getActivity().getIntent().getStringExtra("contract_id");
        // Fixed size is declared because the RecyclerView's own dimensions do not depend on how
        // many rows the adapter holds.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layout);
        mAdapter = new ServiceIntegerAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer is shown and the list scrolled to its last position so the footer is
                // visible, then the next page is requested 500 ms later.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no rows loaded there is no last item to use as a cursor, so nothing
                        // is requested; the call to get(size - 1) below needs at least one row.
                        if (mAdapter.getList().size() == 0)
                            return;
                        getDataMaxID(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getId());
                    }
                }, 500);
            }
        });

        // Records an event with a name and one property pair each time the view is initialized.
        ZhuGeUtil.getmInstance().addEvent("查看第二导师服务内容", "内容类型", "访谈");
        // Starts the first page load, which itself runs 500 ms later.
        refresh();

    }

    /**
     * Loads the page after the given cursor id and appends it unless isRefresh is true. Any
     * exception while building or sending the request is caught and ignored, so the list is left
     * as it was.
     */
    private void getDataMaxID(final boolean isRefresh, String id) {
        try {
            TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    mAdapter.hideHeader();
                    SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // Only the "class" key becomes "classX", so the value binds to the bean's
                    // classX field and other text stays as it is.
                    List<InterviewBean.StandardDiscussBean> beanList = JSON.parseArray(responseString.replaceAll("\"class\"\\s*:", "\"classX\":"), InterviewBean.StandardDiscussBean.class);
                    // A null parse result is skipped, but an empty list still reaches handleData,
                    // where it marks that no more pages exist.
                    if (beanList != null) {
                        handleData(beanList, isRefresh);
                    }
                    showListOrEmpty();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            };
            Intent intent = getActivity().getIntent();
            // Without an intent no request is sent and the handler never runs.
            if (intent != null) {
                String type = intent.getStringExtra("type");
                // String concatenation turns a null cursor into the text "null"; an id of 42
                // becomes "42".
                CyneZoApi.getInterviewDetailMaxID(isRefresh, "" + id, this.id, type, handler);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {

    }

    @Override
    public void refresh() {
        // The load is posted on the RecyclerView's message queue and starts 500 ms later. The
        // empty cursor "" asks for the first page, and true makes handleData replace the list.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFirstAdd = true;
                getData(true, "");
            }
        }, 500);
    }

    /**
     * Loads the first page. The "IsService" extra picks the endpoint: when true, CyneZoNet is
     * called with the "userid" extra and isRefresh is not sent; when false, CyneZoApi is called
     * with the "type" extra and isRefresh.
     */
    private void getData(final boolean isRefresh, String id) {
        boolean flag = getActivity().getIntent().getBooleanExtra("IsService", false);
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The empty view is chosen from the adapter's content after this response.
                List<InterviewBean.StandardDiscussBean> beanList = JSON.parseArray(responseString.replaceAll("\"class\"\\s*:", "\"classX\":"), InterviewBean.StandardDiscussBean.class);
                if (beanList != null) {
                    handleData(beanList, isRefresh);
                }
                showListOrEmpty();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        if (flag) {
            String userid = getActivity().getIntent().getStringExtra("userid");
            CyneZoNet.SchoolInterInfosNoServie(this.id, userid, "" + id, handler);
        } else {
            try {
                String type = getActivity().getIntent().getStringExtra("type");
                CyneZoApi.getInterviewDetailSch(isRefresh, "" + id, this.id, type, handler);
            } catch (Exception e) {
                // If reading the type extra throws, the same request is sent with an empty type.
                CyneZoApi.getInterviewDetailSch(isRefresh, "" + id, this.id, "", handler);
                //出异常默认传空
            }
        }
    }

    /**
     * Shows the empty view when the adapter holds no rows, and the list otherwise.
     */
    private void showListOrEmpty() {
        // Checks the adapter's data list, not getItemCount, so a header or footer row does not
        // count as content.
        if (mAdapter.getList().size() == 0) {
            line_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            line_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A refresh clears the list, adds the new page and redraws everything. A load-more page that
     * is empty turns off further loading but keeps the footer. A non-empty page is appended and
     * only the new range is announced. For example, if getItemCount() is 15 after appending 5
     * rows, insertion is reported at positions 10 to 14.
     */
    private void handleData(List<InterviewBean.StandardDiscussBean> beanList, boolean isRefreshing) {
        if (isRefreshing) {
            mAdapter.getList().clear();
            mAdapter.appendToList(beanList);
            mAdapter.notifyDataSetChanged();
        } else {
            if (beanList.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(beanList);
                mAdapter.setHasMoreDataAndFooter(true, true);
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - beanList.size(), beanList.size());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the network requests tracked for the host activity when this fragment is
        // destroyed.
        CyneZoNet.CancelRequest(getActivity());
    }

    @Override
    public void onItemClick(InterviewBean.StandardDiscussBean discussBean) {
        // Opens the detail screen with the entry's id, the contract id, false and the entry's
        // type.
        SchInterViewActivity.getIn(getActivity(), discussBean.getId(), id, false, discussBean.getType());
    }
}
