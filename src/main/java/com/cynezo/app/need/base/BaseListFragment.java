/*
 * Base fragment for a list with pull-to-refresh, load-more and a title bar. initView sets the
 * title, attaches the subclass's adapter over mList to the XRecyclerView, and turns pull and
 * end-of-list gestures into getData or OnLoadMore calls. initData asks for the first page with
 * getData(true, ""). handleData merges a fetched page into mList and ends the matching loading
 * indicator. The back icon closes the host activity and the right icon calls rightClick.
 */
package com.cynezo.app.need.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.iv_right)
    public ImageView ivRight;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_rv)
    XRecyclerView recyclerviewX;
    protected RecyclerView.Adapter mAdapter;
    /**
     * Created once and never reassigned. The same object is handed to getRVAdapter, so handleData
     * changes its contents instead of replacing it.
     */
    protected List<T> mList = new ArrayList<T>();
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;


    public abstract void getData(boolean isRefresh, String curpos);

    public abstract String getTitleName();

    public abstract RecyclerView.Adapter getRVAdapter(Context context, List<T> mList);

    public abstract void OnLoadMore();

    protected abstract boolean getIsShowTitle();

    @Override
    public void initData() {
        getData(true, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity;
    }

    @Override
    public void initView(View v) {

        baseTitle.setText(getTitleName());

        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewX.setLayoutManager(linearLayoutManager);
        // Must run before handleData, which calls notifyDataSetChanged on mAdapter.
        mAdapter = getRVAdapter(getActivity(), mList);
        recyclerviewX.setAdapter(mAdapter);
        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true, "");
            }

            @Override
            public void onLoadMore() {

                // Jumps to the last item, then waits 500 ms before asking for the next page.
                // OnLoadMore is skipped while mList is empty, because there is no page yet to
                // follow.
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() != 0)
                            OnLoadMore();
                    }
                }, 500);

            }
        });

        // Passing false sets the title bar to GONE, so it takes no space in the layout.
        IsShowTitleBar(getIsShowTitle());
    }

    private void IsShowTitleBar(boolean isShow) {
        baseRlTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.base_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                getActivity().finish();
                break;
            case R.id.iv_right:
                rightClick();
                break;
        }
    }

    /**
     * Does nothing unless a subclass overrides it. It is reached by tapping iv_right.
     */
    protected void rightClick() {

    }

    /**
     * With isRefresh true the page replaces the list: a 3-item page over 10 shown items leaves 3.
     * Otherwise a non-empty page is appended (10 + 3 = 13). An empty page leaves mList unchanged
     * and calls setNoMore(true) instead of loadMoreComplete.
     */
    protected void handleData(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            if (list.size() == 0) {
                recyclerviewX.setNoMore(true);

            } else {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null)
                    recyclerviewX.loadMoreComplete();
            }
        }
    }

}
