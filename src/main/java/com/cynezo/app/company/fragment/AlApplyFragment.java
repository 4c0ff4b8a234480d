/*
 * Lists apply records in a pull-to-refresh, load-more XRecyclerView, with a placeholder layout
 * shown when nothing is loaded. initView creates the adapter and wires the refresh and load-more
 * callbacks, and initData starts the first request, so initView must run first. Each request goes
 * through getData, whose handler parses a JSON array with Gson and hands it to handleData, which
 * replaces the list on refresh and appends on load-more.
 */
package com.cynezo.app.company.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceApplyAdapter;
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

public class AlApplyFragment extends BaseFragment implements ServiceApplyAdapter.OnItemClickListener {

    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;
    ServiceApplyAdapter mAdapter;
    @Bind(R.id.line_null)
    LinearLayout line_null;

    @Override
    public void onItemClick(ApplyListBean bean) {
    }


    /**
     * isRefresh selects replace or append in handleData; lastId is empty for the first page and
     * otherwise is the last loaded item's id, sent as the paging key.
     */
    private void getData(boolean isRefresh, String lastId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so the header and refresh spinner are
                // cleared either way.
                mAdapter.hideHeader();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only a load-more call has a pending footer to close; the refresh state is ended
                // in onFinish.
                if (!isRefresh && recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type listType = new TypeToken<List<ApplyListBean>>() {
                }.getType();
                List<ApplyListBean> answerListBeans = (List<ApplyListBean>) AppContext.createGson().fromJson(responseString, listType);
                // A null parse result skips handleData and leaves the current list as it was.
                if (answerListBeans != null) {
                    handleData(answerListBeans, isRefresh);
                }
                // Decided from the adapter's whole list, not this page: a refresh returning an
                // empty array clears the list and shows line_null, while an empty load-more page
                // keeps the loaded rows visible.
                if (mAdapter.getList().size() == 0) {
                    line_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    line_null.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        };
        CyneZoNet.ApplyListInfos("1", lastId + "", handler);
    }

    private void onRefreshData() {
        // The reload starts 500 ms after the pull, always from the first page.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    private void handleData(List<ApplyListBean> list, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.hideHeader();
        } else {
            // An empty load-more page marks the end of the list instead of appending.
            if (list.size() == 0) {
                if (recyclerView != null) {
                    recyclerView.setNoMore(true);
                }
            } else {
                mAdapter.appendToList(list);
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void initView(View view) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ServiceApplyAdapter(getActivity(), this);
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
                // Scrolls to the last row, then waits 500 ms before asking for the next page;
                // nothing is requested when the list is empty, as there is no last id to page
                // from.
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getId()) + "");
                        }
                    }
                }, 500);

            }
        });
    }

    @Override
    public void initData() {
        // The header shown here is hidden again in onFinish or handleData once the first request
        // completes.
        mAdapter.showHeader();
        getData(true, "");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.my_bill_fragment_list;
    }
}
