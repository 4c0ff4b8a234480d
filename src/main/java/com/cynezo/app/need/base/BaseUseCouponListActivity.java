/*
 * Abstract list screen with a title, a back button, a confirm bar and a pull-to-refresh
 * XRecyclerView. Subclasses fetch data in getData and pass each result to handleData. On refresh,
 * handleData replaces the contents of mList; on load-more it appends to them, and it updates the
 * list view's refresh or paging state. The first load and every pull-to-refresh both call
 * getData(true, "0"). Scrolling to the end calls the subclass's OnLoadMore after a 500 ms delay.
 */
package com.cynezo.app.need.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseUseCouponListActivity<T> extends BaseSwipeActivity {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_rv)
    XRecyclerView recyclerviewX;
    @Bind(R.id.ll_confirm)
    LinearLayout llConfirm;

    protected RecyclerView.Adapter mAdapter;
    /**
     * Changed in place and never reassigned in this class, so the list handed to getRVAdapter
     * stays the one that handleData fills.
     */
    protected List<T> mList = new ArrayList<>();

    public abstract RecyclerView.Adapter getRVAdapter(Context context, List<T> mList);

    public abstract void getData(boolean isRefresh, String hid);

    public abstract void OnLoadMore();

    public abstract String getTitleName();

    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity_coupon;
    }

    @Override
    public void initData() {
        getData(true,"0");
    }

    @Override
    public void initView() {
        baseTitle.setText(getTitleName());
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(layoutManager);
        mAdapter=  getRVAdapter(this, mList);
        recyclerviewX.setAdapter(mAdapter);

        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);

        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true,"0");
            }

            @Override
            public void onLoadMore() {
                // With 20 items this scrolls to position 19; OnLoadMore only runs if the list
                // still has items 500 ms later.
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mList.size() != 0){
                            OnLoadMore();
                        }
                    }
                },500);
            }
        });
    }

    protected void handleData(List<T> date, boolean isRefersh) {
        // Refresh replaces the contents: 10 old items and a 5-item result leave 5, and a later
        // load-more of 5 brings the list to 10.
        if (isRefersh) {
            if (mList.size() > 0)
                mList.clear();
            mList.addAll(date);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            // An empty load-more batch marks the end with setNoMore(true) and leaves mList
            // unchanged. A null batch throws in either branch, because size and addAll both need a
            // list.
            if (date.size() == 0) {
                recyclerviewX.setNoMore(true);
            } else {
                mList.addAll(date);
                mAdapter.notifyDataSetChanged();
                if(null != recyclerviewX) {
                    recyclerviewX.loadMoreComplete();
                }
            }
        }
    }
    protected abstract void OnConfirmClick();

    @OnClick({R.id.base_back, R.id.ll_confirm})
    public void onViewClicked(View view) {
        // Clicks from any other view id fall through and do nothing.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.ll_confirm:
                OnConfirmClick();
                break;
        }

    }
}
