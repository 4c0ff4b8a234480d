/*
 * Lists company bills in a pull-to-refresh XRecyclerView backed by UnPaymentAdapter, fetching
 * pages from CyneZoApi.getCompanyBill. First-page loads pass 0 as the id, and load-more passes the
 * numeric id of the adapter's last bill. isRefresh goes both to the API and to handleData. Each
 * response is rewritten, parsed with fastjson and merged into the adapter's list. After every
 * request, onFinish hides the header and ends the refresh spinner.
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

public class UnPaymentFragment extends BaseFragment implements UnPaymentAdapter.OnItemClickListener, UnPaymentAdapter.OnItemLongClickListener {

    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;
    UnPaymentAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



    }

    @Override
    public void initView(View view) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new UnPaymentAdapter(getActivity(), this, this);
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
                        if (mAdapter.getList().size()!=0){
                            CompanyBillBean bean = mAdapter.getList().get(mAdapter.getList().size() - 1);
                            // Integer.valueOf turns the last bill's string id into the int cursor,
                            // so "108" becomes 108 and is sent as "108". A non-numeric id throws
                            // NumberFormatException.
                            getData(false,Integer.valueOf(bean.getId()));
                        }
                    }
                }, 500);
            }
        });



    }

    @Override
    public void initData() {
        mAdapter.showHeader();
        getData(true, 0);
    }

    /**
     * A miniId of 0 requests the first page; the value is turned into a string before it is sent.
     */
    private void getData(final boolean isRefresh, final int miniId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                if (recyclerView!=null)
                recyclerView.refreshComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Every occurrence of the text bill_price in the raw JSON becomes bill before
                // parsing, so those keys are read under the name bill. This is plain text
                // replacement and applies to any matching text in the response.
                responseString=responseString.replace("bill_price","bill");
                List<CompanyBillBean> list = JSON.parseArray(responseString, CompanyBillBean.class);
                if (list != null) {
                    handleData(list, isRefresh);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // No toast is shown on failure. Only a failed load-more releases its footer here;
                // refreshes end in onFinish.
                if (!isRefresh && recyclerView != null)
                    recyclerView.loadMoreComplete();
            }
        };
        CyneZoApi.getCompanyBill(isRefresh, "" + miniId, handler);
    }

    private void onRefreshData() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }
    /**
     * Same merge rule as the other lists: a refresh replaces the rows, an empty page sets no-more,
     * and any other page appends and releases the footer.
     */
    private void handleData(List<CompanyBillBean> billList, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(billList);
            mAdapter.hideHeader();
        } else {
            if (billList.size() == 0) {
                if (recyclerView!=null)
                    recyclerView.setNoMore(true);
            } else {
                mAdapter.appendToList(billList);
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
     * Click and long-click callbacks are required by the adapter's listener interfaces but do
     * nothing here.
     */
    @Override
    public void onItemClick(CompanyBillBean item) {

    }

    @Override
    public void onItemLongClick(int position) {

    }
}
