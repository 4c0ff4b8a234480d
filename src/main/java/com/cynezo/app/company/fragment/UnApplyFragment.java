/*
 * Lists apply records in a pull-to-refresh XRecyclerView backed by UnApplyAdapter, fetching pages
 * through CyneZoNet.ApplyListInfos. initData and pull-to-refresh load the first page with an empty
 * max id, and load-more passes the id of the adapter's last item. getData parses responses with
 * Gson and handleData merges them into the adapter's list. The empty-state layout replaces the
 * list whenever that list ends up empty. On every completed request, onFinish hides the adapter
 * header and ends the refresh indicator.
 */
package com.cynezo.app.company.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.company.adapter.UnApplyAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.ApplyListBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public  class UnApplyFragment extends BaseFragment implements UnApplyAdapter.OnItemClickListener {

    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    UnApplyAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



    }

    @Override
    public void initView(View view) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new UnApplyAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(new ScaleInAnimation());

        recyclerView.setRefreshProgressStyle(3);
        recyclerView.setLoadingMoreProgressStyle(5);
        recyclerView.setArrowImageView(R.drawable.arrow_down);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                // Scrolls to the end, then after 500 ms requests the page after the last row.
                // Integer.valueOf needs a numeric item id: "42" is sent as "42", and a non-numeric
                // id throws NumberFormatException.
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size()!=0){
                            ApplyListBean item = mAdapter.getList().get(mAdapter.getList().size() - 1);
                            getData(false, ""+Integer.valueOf(item.getId()));
                        }
                    }
                }, 500);
            }
        });



    }

    @Override
    public void initData() {
        mAdapter.showHeader();
        getData(true, "");
    }

    /**
     * isRefresh is final so the response handler can tell replace from append; maxid is the paging
     * cursor and is empty for the first page.
     */
    private void getData(final boolean isRefresh,String maxid) {
        TextHttpResponseHandler handler=new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                if (recyclerView!=null)
                recyclerView.refreshComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A TypeToken is needed because Gson cannot recover List<ApplyListBean> from a raw
                // class. A null result skips merging but still updates the empty-state view below.
                Type collectionType = new TypeToken<List<ApplyListBean>>() {}.getType();
                List<ApplyListBean> applyList = AppContext.createGson().fromJson(responseString, collectionType);
                if (applyList != null) {
                    handleData(applyList, isRefresh);
                }
                if (mAdapter.getList().size()==0){
                    line_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    line_null.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed load-more must release the footer so another load-more can start;
                // refresh indicators are ended in onFinish instead.
                if (!isRefresh && recyclerView != null)
                    recyclerView.loadMoreComplete();
                AppContext.showToast("加载失败");
            }
        };
        CyneZoNet.ApplyListInfos("",""+ maxid,handler);
    }

    /**
     * Pull-to-refresh waits 500 ms and then requests the first page.
     */
    private void onRefreshData() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }
    /**
     * A refresh clears and refills the adapter list. A load-more with no rows sets no-more so the
     * footer stops asking; otherwise the rows are appended and the footer is released.
     */
    private void handleData(List<ApplyListBean> applyList, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(applyList);
            mAdapter.hideHeader();
        } else {
            if (applyList.size() == 0) {
                if (recyclerView!=null)
                    recyclerView.setNoMore(true);
            } else {
                mAdapter.appendToList(applyList);
                mAdapter.notifyDataSetChanged();
                if (recyclerView!=null)
                    recyclerView.loadMoreComplete();
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.my_bill_fragment_list;
    }

    /**
     * Row clicks are accepted but do nothing.
     */
    @Override
    public void onItemClick(ApplyListBean item) {

    }
}
