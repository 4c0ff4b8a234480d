/*
 * Shows a paged list of public discussion replies for the contract id taken from the host
 * activity's intent, and swaps in an empty-state view when the list is empty. initView sets up the
 * list, attaches a scroll listener for paging and calls refresh, which waits 500 ms and then
 * fetches the first page through getData. getData chooses one of two CyneZoNet endpoints from the
 * intent's IsService flag. Its response handler parses the JSON into reply beans and gives them to
 * handleData, which replaces or extends the adapter's list. Tapping a reply opens
 * SchDiscussDetailActivity for it.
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
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class SchoolOpenDisFragment extends BaseBuffFragment implements SchoolOpenDisAdapter.OnItemClickListener {

    @Bind(R.id.fragment_recyclerview)
    RecyclerView               recyclerView;
    @Bind(R.id.line_null)
    LinearLayout               line_null;
    private SchoolOpenDisAdapter mAdapter;
    /**
     * Contract id read in initView; it keys every request and is forwarded when an item is opened.
     */
    private String                id;
    private String                type;

    @Override
    public void initView(View view) {
        id = getActivity().getIntent().getStringExtra("contract_id");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SchoolOpenDisAdapter(getActivity(),this);
        recyclerView.setAdapter(mAdapter);
        // Marks the adapter as having more data before any page arrives; handleData turns this off
        // once a load-more page comes back empty.
        mAdapter.setHasMoreData(true);

        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The last loaded item's id is the paging cursor; with an empty list there
                        // is no cursor, so no request is sent.
                        if (mAdapter.getList().size() != 0) {
                            getData(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getId());
                        }
                    }
                }, 500);
            }
        });
        ZhuGeUtil.getmInstance().addEvent("查看第二导师服务内容", "内容类型", "公开讨论");
        refresh();
    }

    @Override
    public void initData() {
        type=getActivity().getIntent().getStringExtra("type");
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
        // An empty lastId with isRefresh true makes handleData replace the list rather than append
        // to it.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    private void getData(boolean isRefresh,String lastId) {
        try {
            TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after success and after failure alike, so the header is hidden
                    // and the isRefreshCompany preference is reset to false either way.
                    mAdapter.hideHeader();
                    SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    Type type = new TypeToken<List<ClassRoomDiscussBean.ReplyDiscussBean>>() {
                    }.getType();
                    List<ClassRoomDiscussBean.ReplyDiscussBean> questionsList = AppContext.createGson().fromJson(s,
                            type);
                    // Gson yields null for an empty body; handleData is then skipped, but the
                    // empty-state check below still runs against whatever the adapter already
                    // holds.
                    if (questionsList != null) {
                        handleData(questionsList, isRefresh);
                    }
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
          Intent intent=getActivity().getIntent();
            // With IsService true the userid extra is sent as well, through the NoServie endpoint;
            // otherwise only the contract id and cursor go out. With no intent, nothing is sent
            // and the handler never fires.
            if (intent !=null){
                if (intent.getBooleanExtra("IsService",false)){
                    String userId=getActivity().getIntent().getStringExtra("userid");
                    CyneZoNet.SchoolDiscussInfosNoServie( id,userId, "" + lastId, textHttpResponseHandler);
                }else {
                    CyneZoNet.SchoolDiscussInfos(id, "" + lastId, textHttpResponseHandler);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Refresh pages replace the whole list; load-more pages are appended.
     */
    private void handleData(List<ClassRoomDiscussBean.ReplyDiscussBean> questionsList, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(questionsList);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty load-more page ends paging: more-data goes off while the footer stays on.
            if (questionsList.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(questionsList);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // Example: if getItemCount reports 15 after 5 replies are appended, the insertion
                // is reported at positions 10 to 14.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - questionsList.size(), questionsList.size());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests made under the host activity so their handlers do not run once the
        // fragment is gone.
        CyneZoNet.CancelRequest(getActivity());
    }

    @Override
    public void onItemClick(ClassRoomDiscussBean.ReplyDiscussBean itemBean) {
        Intent intent = new Intent(getContext(), SchDiscussDetailActivity.class);
        // The reply id, its author's userid, the discussion id and the contract id go to the
        // detail screen, with isCompany set to true.
        intent.putExtra("id", itemBean.getId());
        intent.putExtra("userid", itemBean.getUserid());
        intent.putExtra("questionId", itemBean.getDiscuss_id());
        intent.putExtra("contract_id", id);
        intent.putExtra("isCompany", true);
        startActivity(intent);
    }
}
