/*
 * Shows a paged list of discussion replies for the contract id from the launching intent. initView
 * sets up the list, the animated adapter and the paging listener, then refresh loads the first
 * page with an empty cursor after 500 ms. Each response is parsed as a JSON array and passed to
 * handleData, which replaces or appends items. Later pages use the last reply's id as the cursor.
 * onResume reloads when the "isRefreshCompany" flag is set, and each request clears that flag.
 * Tapping a reply opens its detail screen.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.myschool.SchDiscussDetailActivity;
import com.cynezo.app.myschool.adapter.SchoolOpenDisAdapter;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class SchoolInterDisFragment extends BaseFragment implements SchoolOpenDisAdapter.OnItemClickListener {
    private SchoolOpenDisAdapter mAdapter;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    private String id;
    private String type;


    @Override
    protected int getLayoutId() {
        return R.layout.service_interview_view_dis;
    }

    @Override
    public void initView(View view) {
        // The contract id must be set before refresh, because getData sends it with every request.
        id = getActivity().getIntent().getStringExtra("contract_id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SchoolOpenDisAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());

        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cursor is the last reply's id. When the list is empty, no request is
                        // sent.
                        if (mAdapter.getList().size() != 0) {
                            ClassRoomDiscussBean.ReplyDiscussBean discussBean = mAdapter.getList().get(mAdapter.getList().size() - 1);
                            getData(false, discussBean.getId());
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
    public void onResume() {
        super.onResume();
        // Checked on every resume. The flag is cleared in onFinish after each request.
        boolean isNeedRefresh = SpUtils.getBoolean(getActivity(), "isRefreshCompany", false);
        if (isNeedRefresh) {
            refresh();
        }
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
     * isRefresh comes from the caller: refresh passes true with an empty cursor, and load-more
     * passes false with the last id.
     */
    private void getData(final boolean isRefresh, final String maxId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<List<ClassRoomDiscussBean.ReplyDiscussBean>>() {
                }.getType();
                List<ClassRoomDiscussBean.ReplyDiscussBean> list = AppContext.createGson().fromJson(responseString, type);
                // Gson returns null for an empty body, and that case leaves the list unchanged.
                if (list != null) {
                    handleData(list, isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Hides the loading footer so paging can be tried again by scrolling.
                mAdapter.setHasFooter(false);
                ToastUtils.showToast(getActivity(), "加载失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
            }
        };
        // The "IsService" extra selects the endpoint that also takes the user id extra.
        boolean isService = getActivity().getIntent().getBooleanExtra("IsService", false);
        if (isService) {
            String userid = getActivity().getIntent().getStringExtra("userid");
            CyneZoNet.SchoolDiscussInfosNoServie(id, userid, maxId + "", handler);
        } else {
            CyneZoNet.SchoolDiscussInfos(id, maxId + "", handler);
        }

    }

    /**
     * A refresh replaces all items. An empty later page turns off hasMoreData, and a non-empty one
     * is appended with an insert notice from count minus page size.
     */
    private void handleData(List<ClassRoomDiscussBean.ReplyDiscussBean> list, boolean isRefresh) {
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
    public void onItemClick(ClassRoomDiscussBean.ReplyDiscussBean bean) {
        Intent intent = new Intent(getContext(), SchDiscussDetailActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("userid", bean.getUserid());
        intent.putExtra("questionId", bean.getDiscuss_id());
        intent.putExtra("contract_id", id);
        intent.putExtra("isCompany", true);
        startActivity(intent);
    }


}
