/*
 * Shows the open discussion replies for the contract id in the host activity's intent, paged in a
 * RecyclerView through SchoolOpenDisAdapter. initView builds the list and starts a refresh; every
 * load is a getData call posted 500 ms later, with an empty cursor for refresh and the last
 * reply's id for the next page. Parsed pages pass through handleData, and tapping a reply opens
 * its detail screen.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.myschool.SchDiscussDetailActivity;
import com.cynezo.app.myschool.adapter.SchoolOpenDisAdapter;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseBuffFragment;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 公开讨论fragment
 */
public class StuOpenDisFragment extends BaseBuffFragment implements SchoolOpenDisAdapter.OnItemClickListener {

    private SchoolOpenDisAdapter mAdapter;

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;

    private String id, type;

    @Override
    public void initView(View view) {

        // Every request reuses this contract id, and onItemClick forwards it to the detail screen.
        id = getActivity().getIntent().getStringExtra("contract_id");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mAdapter = new SchoolOpenDisAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setHasMoreData(true);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                //加载的同时，滚动条向下滚动
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

                // The last reply's id is sent as is; a null id reaches the server as the text
                // "null" through "" + maxId.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            String strId = mAdapter.getList().get(mAdapter.getList().size() - 1).getId();
                            getData(false, strId);
                        }
                    }
                }, 500);

            }
        });

        refresh();
    }

    @Override
    public void initData() {
        type = getActivity().getIntent().getStringExtra("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_interview_view_dis;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    /**
     * 请求数据
     */
    private void getData(final boolean isRefresh, String maxId) {

        try {
            // The try only covers building the handler and sending the request; onSuccess runs
            // later, so a parse exception there is not caught by it.
            TextHttpResponseHandler i = new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mAdapter.hideHeader();
                    // Runs after success or failure, hiding the header and clearing the
                    // "isRefreshCompany" flag.
                    SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // The body must be a top-level JSON array of replies; a null result skips
                    // handleData but the empty-state check below still runs.
                    Type listType = new TypeToken<List<ClassRoomDiscussBean.ReplyDiscussBean>>() {
                    }.getType();
                    List<ClassRoomDiscussBean.ReplyDiscussBean> list =
                            AppContext.createGson().fromJson(responseString, listType);
                    if (list != null) {
                        handleData(list, isRefresh);
                    }
                    if (mAdapter.getList().size() == 0) {
                        line_null.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        line_null.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            };

            CyneZoNet.SchoolDiscussInfosNoServie(id, StudentTutorFragment.getUserid(), "" + maxId, i);

        } catch (Exception e) {
        }
    }

    /**
     * 处理数据
     */
    private void handleData(List<ClassRoomDiscussBean.ReplyDiscussBean> list, boolean isRefresh) {

        // Refresh replaces the list and redraws; on load-more an empty page calls
        // setHasMoreDataAndFooter(false, true) and adds nothing.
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
                // With 20 rows counted after appending 4, positions 16 to 19 are announced as
                // inserted.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CyneZoNet.CancelRequest(getActivity());
    }

    @Override
    public void onItemClick(ClassRoomDiscussBean.ReplyDiscussBean bean) {
        // The detail screen gets the reply id, its author, the discussion id as "questionId", the
        // contract id and isCompany set to true.
        Intent intent = new Intent(getContext(), SchDiscussDetailActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("userid", bean.getUserid());
        intent.putExtra("questionId", bean.getDiscuss_id());
        intent.putExtra("contract_id", id);
        intent.putExtra("isCompany", true);
        startActivity(intent);
    }
}
