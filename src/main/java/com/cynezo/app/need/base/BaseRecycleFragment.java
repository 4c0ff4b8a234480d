/*
 * Base for list screens that load pages of items from a text HTTP response into a recycler view.
 * initView builds the list, asks the subclass for an adapter over mList and adds a scroll listener
 * that calls OnLoadMore after a 500 ms delay. initData creates the shared response handler
 * mHandler and triggers the first requestData. Subclasses send requests with mHandler, parse the
 * text in resultData and pass the items to handleData, which uses mIsRefresh to choose between
 * replacing and appending. The handler shows the adapter header on start and hides it on finish.
 */
package com.cynezo.app.need.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.company.adapter.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleFragment<T> extends BaseFragment {

    /**
     * True means the next handleData call replaces the list. The load-more path sets it to false,
     * and handleData sets it back to true after appending.
     */
    protected boolean mIsRefresh = true;

    protected TextHttpResponseHandler mHandler;

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.ll_null)
    LinearLayout llNull;

    BaseLoadMoreRecyclerAdapter mAdapter;

    /**
     * List handed to the adapter by getAdapter. handleData updates both this list and the
     * adapter's own list.
     */
    protected List<T> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.recycle_fragment_view;
    }

    @Override
    public void initView(View view) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        mAdapter = getAdapter(getActivity(), mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                if (mList.size() > 0) {
                    recyclerView.scrollToPosition(mList.size() - 1);
                }
                // The delay gives the footer time to show before paging. An empty list skips
                // load-more, so paging cannot start before the first page has arrived.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() == 0) {
                            return;
                        }
                        mIsRefresh = false;
                        OnLoadMore();
                    }
                }, 500L);
            }
        });
    }

    @Override
    public void initData() {
        mIsRefresh = true;
        mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                OnLoadFinish();
                if (mAdapter != null) {
                    mAdapter.hideHeader();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (mAdapter != null) {
                    mAdapter.showHeader();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                resultData(s);
            }
        };
        requestData("");
    }

    protected abstract void requestData(String keyword);

    protected abstract void resultData(String data);

    protected abstract BaseLoadMoreRecyclerAdapter getAdapter(Context mContext, List<T> list);

    /**
     * 加载更多
     */
    public abstract void OnLoadMore();

    /**
     * 加载完成接口
     */
    public void OnLoadFinish() {

    }

    protected void handleData(List<T> list) {
        if (mIsRefresh) {
            mList.clear();
            mList.addAll(list);
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                // An empty page ends paging: there is no more data, and the footer stays visible.
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mList.addAll(list);
                mAdapter.appendToList(list);
                // The start position is the item count after appending minus the batch size, so 15
                // items after appending 5 gives positions 10 to 14.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
                mAdapter.setHasMoreDataAndFooter(true, true);
            }
            // Restores refresh mode so a later call without load-more replaces the list.
            mIsRefresh = true;
        }
    }

    @OnClick(R.id.ll_null)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_null) {
            // Tapping the empty-state layout retries the initial request with an empty keyword.
            requestData("");
        }
    }
}
