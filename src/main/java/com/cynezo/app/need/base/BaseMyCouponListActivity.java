/*
 * Base activity for a coupon list with pull-to-refresh and load-more, hosted in a swipe activity.
 * initView sets the title and attaches the subclass's adapter over mList to the XRecyclerView. The
 * first load and every pull refresh call getData(true, "0"). Reaching the end of the list triggers
 * OnLoadMore after a 500 ms delay. handleData merges each page into mList and ends the refresh or
 * load-more indicator. Tapping tv_look opens HistoryCouponActivity, and the back icon finishes
 * this activity.
 */
package com.cynezo.app.need.base;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.HistoryCouponActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMyCouponListActivity<T> extends BaseSwipeActivity {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_rv)
    XRecyclerView recyclerviewX;
    protected RecyclerView.Adapter mAdapter;
    protected List<T> mList = new ArrayList<T>();
    @Bind(R.id.ll_all)
    protected LinearLayout llAll;
    @Bind(R.id.tv_look)
    protected TextView tv_look;


    public abstract void getData(boolean isRefresh, String curpos);

    public abstract String getTitleName();

    public abstract RecyclerView.Adapter getRVAdapter(Context mContext, List<T> mList);

    public abstract void OnLoadMore();

    @Override
    public void initData() {
        // The first page is requested with curpos "0", the same value a pull refresh sends.
        getData(true, "0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity_my;
    }

    @Override
    public void initView() {
        baseTitle.setText(getTitleName());

        recyclerviewX.setHasFixedSize(true);
        // The activity itself is the Context for both the layout manager and the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(linearLayoutManager);

        mAdapter = getRVAdapter(this, mList);
        recyclerviewX.setAdapter(mAdapter);
        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);

        recyclerviewX.setArrowImageView(R.drawable.arrow_down);

        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true, "0");
            }

            @Override
            public void onLoadMore() {

                // The 500 ms delay is posted through the list view. An empty mList means no first
                // page has arrived, so no next page is requested.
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
    }


    @OnClick({R.id.base_back, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_look:
                startActivity(new Intent(this, HistoryCouponActivity.class));
                break;
        }
    }

    /**
     * isRefresh true replaces the whole content: clear, add the page, notify, then
     * refreshComplete. isRefresh false appends, so 20 items plus a 10-item page give 30. An empty
     * page only calls setNoMore(true), leaving mList and the adapter unchanged.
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
