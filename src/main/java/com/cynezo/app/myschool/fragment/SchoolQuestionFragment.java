/*
 * Shows a paged list of question-and-answer items for the contract id in the host activity's
 * intent, and shows an empty-state view when nothing has loaded. Setup happens in onViewCreated,
 * which attaches a scroll listener for paging and calls refresh, and refresh fetches the first
 * page through getData after 500 ms. getData picks one of two CyneZoNet endpoints from the
 * intent's IsService flag and parses the JSON reply into ClassRoomItemDataBean items for
 * handleData. The fragment also acts as the adapter's click, long-click and recording listener,
 * and it tracks which row is playing in the shared static
 * ClassRoomRecordLayout.prePlayingPosition.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Intent;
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
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class SchoolQuestionFragment extends BaseBuffFragment implements SchoolQuesAdapter.OnItemClickListener,SchoolQuesAdapter.OnItemLongClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {
    @Bind(R.id.fragment_recyclerview)
    RecyclerView               recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    /**
     * Created in onViewCreated; the scroll listener, the response handler and handleData all read
     * and change its list.
     */
    SchoolQuesAdapter mAdapter;
    private String                id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview2_ques;
    }

    /**
     * Left empty; all view setup happens in onViewCreated.
     */
    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recyclerView and line_null are used directly here, so they must already be bound when
        // super.onViewCreated returns.
        id =getActivity().getIntent().getStringExtra("contract_id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SchoolQuesAdapter(getActivity(),this,this,this);
        recyclerView.setAdapter(mAdapter);
        // Marks the adapter as having more data before the first page arrives; handleData turns
        // this off once a load-more page comes back empty.
        mAdapter.setHasMoreData(true);

        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {

            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The askId of the last loaded item is the paging cursor; with no items
                        // there is none, so no load-more request is made.
                        if (mAdapter.getList().size() != 0) {
                            getData(false, mAdapter.getList()
                                    .get(mAdapter.getList().size() - 1).getAskId());
                        }
                    }
                }, 500);
            }
        });
        ZhuGeUtil.getmInstance().addEvent("查看第二导师服务内容","内容类型","问答");
        refresh();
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
                // isRefresh true with an empty lastId makes handleData replace the list rather
                // than append to it.
                getData(true, "");
            }
        }, 500);
    }


    private void getData(boolean isRefresh, String lastId) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows success and failure alike, so the header is hidden even when
                // the request fails.
                mAdapter.hideHeader();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                }.getType();
                List<ClassRoomItemDataBean> questionsList = AppContext.createGson().fromJson(s,
                        type);
                // An empty body parses to null and skips handleData; the visibility toggle below
                // still reflects the adapter's current list.
                if (questionsList != null) {
                    handleData(questionsList, isRefresh);
                }
                // An empty list shows line_null and hides the RecyclerView; any items reverse
                // that.
                if (mAdapter.getList().size() == 0){
                    line_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    line_null.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        };
        try {
            Intent intent=getActivity().getIntent();
            if (intent !=null){
                // IsService true sends the userid extra as well, through the NoServie endpoint;
                // otherwise only the contract id and cursor are sent. A null intent means no
                // request.
                if (intent.getBooleanExtra("IsService",false)){
                    String userId=getActivity().getIntent().getStringExtra("userid");
                    CyneZoNet.SchoolQuesInfosNoServie(id,userId, "" + lastId, textHttpResponseHandler);
                }else {
                    CyneZoNet.SchoolAnswerInfos( id, "" + lastId, textHttpResponseHandler);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Refresh replaces the list and hides the header here as well as in onFinish; load-more
     * appends, or ends paging when the page is empty.
     */
    private void handleData(List<ClassRoomItemDataBean> questionsList, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(questionsList);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            if (questionsList.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(questionsList);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // Example: if getItemCount reports 12 after 4 items are appended, positions 8 to
                // 11 are reported as inserted.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - questionsList.size(), questionsList.size());
            }
        }
    }


    @Override
    public void onItemClick(ClassRoomItemDataBean itemBean) {
        // Opens FirmIssueActivity with the item's own contract id and hot id and the bean itself,
        // passing false as the last argument.
        FirmIssueActivity.getIn(getActivity(),itemBean.getContract_id(),itemBean.getExportHotId(),itemBean,false);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T object, int position) {
        SchoolQuesAdapter msgAdapter = (SchoolQuesAdapter) object;
        msgAdapter.refreshDateState();
        List<ClassRoomItemDataBean> mItems = msgAdapter.getList();
        // Example: position 3 in a 5-item list whose item 3 is playing stores 3; position 5,
        // position -1, or a row that is not playing stores -1.
        if (position != -1 && mItems != null && mItems.size() > position
                && mItems.get(position).isPlaying()) {
            ClassRoomRecordLayout.prePlayingPosition = position;
        } else ClassRoomRecordLayout.prePlayingPosition = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests made under the host activity so their handlers do not touch views after
        // destruction.
        CyneZoNet.CancelRequest(getActivity());
    }


}
