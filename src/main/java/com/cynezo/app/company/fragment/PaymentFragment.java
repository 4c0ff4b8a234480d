/*
 * Shows a company's bills in a pull-to-refresh list that can load more pages. getData fetches a
 * page and parses the JSON array with fastjson into CompanyBillBean items. handleData replaces the
 * list on refresh or appends on load-more, and load-more sends the last bill's id as the cursor.
 * The first page loads in initData; there is no onResume reload and no shared-preference flag.
 * Item clicks and long presses do nothing.
 */
package com.cynezo.app.company.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.UnPaymentAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.CompanyBillBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class PaymentFragment extends BaseFragment implements UnPaymentAdapter.OnItemClickListener
,UnPaymentAdapter.OnItemLongClickListener{


    UnPaymentAdapter mAdapter;
    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.my_bill_fragment_list;
    }

    /**
     * ref true replaces the list and false appends. id is the cursor sent as a string, with 0 for
     * the first page.
     */
    private void getData(final boolean ref, int id) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed load-more stops the footer spinner. The toast appears only while the
                // fragment has an activity.
                if (!ref && recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                if (getActivity() != null) {
                    ShowToast("加载失败，请重试");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, hiding the header and ending the pull-to-refresh
                // spinner if the view is still bound.
                mAdapter.hideHeader();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // A null result from parseArray skips handleData, leaving the list as it was.
                List<CompanyBillBean> listBeen = JSON.parseArray(s, CompanyBillBean.class);
                if (listBeen != null) {
                    handleData(listBeen, ref);
                }


            }
        };
        CyneZoApi.getCompanyBillpanyment(ref, "" + id, textHttpResponseHandler);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Waits 500 ms, then requests the first page with ref true.
     */
    private void onRefreshData() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }


    /**
     * Refresh clears the list and appends the new bills. On load-more an empty page sets the "no
     * more" footer; a non-empty page is appended, the footer spinner is stopped and the adapter is
     * notified.
     */
    private void handleData(List<CompanyBillBean> listBeen, boolean refresh) {
        if (refresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(listBeen);
            mAdapter.hideHeader();
        } else {
            if(listBeen.size()==0){
                if (recyclerView != null) {
                    recyclerView.setNoMore(true);
                }

            }else {
                mAdapter.appendToList(listBeen);
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void initView(View mView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new UnPaymentAdapter(getActivity(), this,this);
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

                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            // An empty list sends no request. Otherwise the last bill's id must
                            // parse as an int, or Integer.valueOf throws.
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getId()));
                        }
                    }
                }, 500);
            }
        });
    }


    @Override
    public void initData() {
        // The header stays visible until the first request's onFinish hides it.
        mAdapter.showHeader();
        getData(true, 0);
    }


    @Override
    public void onItemClick(CompanyBillBean bean) {

    }

    @Override
    public void onItemLongClick(int postion) {

    }
}
