/*
 * Shows the question-and-answer items for the contract id in the host activity's intent, paged in
 * a RecyclerView through SchoolQuesAdapter. onViewCreated builds the list, hooks load-more and
 * starts a refresh; each load is a getData call posted 500 ms later, with an empty cursor on
 * refresh and the last item's ask id for the next page. The fragment is also the adapter's click,
 * long-click and playback listener, opening FirmIssueActivity on tap and keeping the shared
 * playing position in step.
 */
package com.cynezo.app.myschool.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.myschool.adapter.SchoolQuesAdapter;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseBuffFragment;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 问答fragment
 */
public class StuQuestionFragment extends BaseBuffFragment implements
        SchoolQuesAdapter.OnItemClickListener,
        SchoolQuesAdapter.OnItemLongClickListener,
    ClassRoomRecordLayout.ClassRoomRecordLayoutListener {
    SchoolQuesAdapter mAdapter;

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;

    private String id;

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        id = getActivity().getIntent().getStringExtra("contract_id");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // This fragment is passed three times, once for each listener interface it implements.
        mAdapter = new SchoolQuesAdapter(getActivity(), this, this,this);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setHasMoreData(true);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                //加载的同时，滚动条向下滚动
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

                // After 500 ms the last item's ask id is the cursor; with an empty list no request
                // is made.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            String id = mAdapter.getList().get(mAdapter.getList().size() - 1).getAskId();
                            getData(false, id);
                        }
                    }
                }, 500);

            }
        });
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview2_ques;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {
        // The empty cursor marks a first-page load; handleData then clears the list.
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

            TextHttpResponseHandler i = new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after success or failure, so the header is hidden even when the request
                    // fails.
                    mAdapter.hideHeader();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // The body must be a top-level JSON array; a null result leaves the list
                    // unchanged but still updates the empty view.
                    Type listType = new TypeToken<List<ClassRoomItemDataBean>>() {
                    }.getType();
                    List<ClassRoomItemDataBean> list =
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

            CyneZoNet.SchoolQuesInfosNoServie(id, StudentTutorFragment.getUserid(), "" + maxId, i);

        } catch (Exception e) {
        }
    }

    /**
     * 处理数据
     */
    private void handleData(List<ClassRoomItemDataBean> list, boolean isRefresh) {

        // Refresh replaces the list, hides the header and redraws; load-more with an empty page
        // calls setHasMoreDataAndFooter(false, true) only.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(list);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // Example: 15 rows counted after appending 5 gives an inserted range of positions
                // 10 to 14.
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
    public void onItemLongClick(int position) {

    }

    @Override
    public void onItemClick(ClassRoomItemDataBean bean) {
        // Passes the item's contract id, export hot id, the item itself and false.
        FirmIssueActivity.getIn(getActivity(), bean.getContract_id(), bean.getExportHotId(), bean, false);
    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int prePlayingPosition) {
        // The cast throws ClassCastException for any other adapter type; refreshDateState runs
        // before the position check.
        SchoolQuesAdapter schoolAdapter = (SchoolQuesAdapter) adapter;
        schoolAdapter.refreshDateState();
        List<ClassRoomItemDataBean> list = schoolAdapter.getList();
        //仅当该位置仍在播放时保留播放位置，否则重置为-1
        if (!(prePlayingPosition == -1 || null == list || list.size() <= prePlayingPosition || !list.get(prePlayingPosition).isPlaying())) {
            ClassRoomRecordLayout.prePlayingPosition = prePlayingPosition;
        } else {
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }
}
