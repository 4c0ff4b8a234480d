/*
 * Lists interview records for the contract id passed to the host activity, in a RecyclerView
 * backed by ServiceIntegerAdapter. initView reads that id, asks for the first page and adds a
 * scroll listener. The first load and refresh go through getData, while scrolling to the end goes
 * through getDataMaxID, which passes the id of the last loaded item as the paging cursor. Both
 * response handlers parse the reply into StandardDiscussBean lists and hand them to handleData,
 * which either replaces the adapter's list or appends to it. Tapping an item opens
 * SchInterViewActivity.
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
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class StuInterviewFragment extends BaseBuffFragment implements ServiceIntegerAdapter.OnItemClickListener {
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    private ServiceIntegerAdapter mAdapter;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    boolean isFirstAdd = true; // 是否首次加载
    /**
     * Contract id read from the host activity's "contract_id" extra; it is sent with every request
     * and passed on when an item is opened.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.service_interview_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        id = getActivity().getIntent().getStringExtra("contract_id");
        // The reply is handled asynchronously, and its handlers use mAdapter, which is assigned a
        // few lines below.
        getData(true, "");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mAdapter = new ServiceIntegerAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        // At the end of the list this shows the footer and scrolls to the last position so the
        // footer is visible. After 500 ms it requests the page that follows the last loaded item,
        // and it requests nothing while the list is empty.
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            getDataMaxID(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getId());
                        }
                    }
                }, 500);
            }
        });
        // Schedules a second reload of page one, 500 ms later, through refresh.
        refresh();
    }

    /**
     * Loads the page after lastId. Unlike getData, it also switches between the empty placeholder
     * and the list on success, and it hides the footer on failure.
     */
    private void getDataMaxID(final boolean isRefresh, String lastId) {
        try {
            TextHttpResponseHandler myhandler = new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // Renames every "class": key to "classX": before parsing, so {"class":"A"}
                    // becomes {"classX":"A"} and the value binds to a classX property; class
                    // cannot be a Java field name.
                    List<InterviewBean.StandardDiscussBean> list = JSON.parseArray
                            (responseString.replaceAll("\"class\"\\s*:", "\"classX\":"), InterviewBean.StandardDiscussBean.class);
                    if(list!=null){
                        handleData(list, isRefresh);
                    }
                    // This runs even when parsing returned null, so the placeholder follows
                    // whatever the adapter already holds.
                    if (mAdapter.getList().size() == 0) {
                        line_null.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        line_null.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after both success and failure. It hides the adapter's header
                    // and stores false under the "isRefreshCompany" preference.
                    mAdapter.hideHeader();
                    SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    mAdapter.setHasFooter(false);
                }
            };
            Intent intent = getActivity().getIntent();
            String type = intent.getStringExtra("type");
            // lastId is sent as a string, together with the contract id and the user id that
            // StudentTutorFragment holds.
            CyneZoApi.getInterviewDetailUserid(isRefresh, lastId + "", id, StudentTutorFragment.getUserid(), myhandler);
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {
        // Waits 500 ms on the list's message queue, then reloads page one with an empty cursor.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFirstAdd = true;
                getData(true, "");
            }
        }, 500);
    }

    private void getData(final boolean isRefresh, String id1) {
        boolean aBoolean = getActivity().getIntent().getBooleanExtra("IsService", false);

        TextHttpResponseHandler myhandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<InterviewBean.StandardDiscussBean> list = JSON.parseArray
                        (responseString.replaceAll("\"class\"\\s*:", "\"classX\":"), InterviewBean.StandardDiscussBean.class);
                if(list!=null){
                    handleData(list, isRefresh);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        };
        // An empty id1 requests the first page, and because isRefresh is true in that case,
        // handleData replaces the list.
        CyneZoNet.SchoolInterInfosNoServie(id, StudentTutorFragment.getUserid(), "" + id1, myhandler);
    }

    /**
     * A refresh clears the list and refills it. When paging, an empty page sets hasMoreData to
     * false and keeps the footer shown. A non-empty page is appended, and only the new range is
     * reported: if getItemCount() is 12 after 5 items are appended, positions 7 to 11 are reported
     * as inserted.
     */
    private void handleData(List<InterviewBean.StandardDiscussBean> list, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the network requests registered under the host activity.
        CyneZoNet.CancelRequest(getActivity());
    }

    @Override
    public void onItemClick(InterviewBean.StandardDiscussBean bean) {
        // Opens the detail screen with the item's id, this contract id, false and the item's type.
        SchInterViewActivity.getIn(getActivity(), bean.getId(), id, false,bean.getType());
    }
}
