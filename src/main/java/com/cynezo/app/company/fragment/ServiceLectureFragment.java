/*
 * Shows a pull-to-refresh XRecyclerView filled with strings generated in memory, not fetched from
 * anywhere. initView fills 15 items; each refresh replaces them with 15 strings that carry the
 * refresh count after one second. Load-more adds 15 items for the first two requests after each
 * refresh, and later requests only end the loading state.
 */
package com.cynezo.app.company.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.company.adapter.MyAdapter;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class ServiceLectureFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    /**
     * Number of refreshes so far, written into each refreshed item's text.
     */
    private int refreshTime = 0;
    /**
     * Load-more requests since the last refresh; onRefresh resets it to 0.
     */
    private int times = 0;
    private MyAdapter mAdapter;
    private ArrayList<String> listData;


    @Override
    protected int getLayoutId() {
        return R.layout.service_lecture_view;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(3);
        mRecyclerView.setLoadingMoreProgressStyle(5);
        mRecyclerView.setArrowImageView(R.drawable.arrow_down);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshTime++;
                times = 0;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The adapter holds this same list object, so changing it in place and
                        // notifying updates the view.
                        listData.clear();
                        for (int i = 0; i < 15; i++) {
                            listData.add("item" + i + "after " + refreshTime + " times of refresh");
                        }
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // Calls 0 and 1 append items, so 15 grows to 30 and then 45; the third and later
                // calls only complete loading.
                if (times < 2) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mRecyclerView.loadMoreComplete();
                            for (int i = 0; i < 15; i++) {
                                // The size grows inside the loop, so the labels skip numbers: from
                                // 15 items they read item15, item17, item19 and so on.
                                listData.add("item" + (listData.size() + i));
                            }
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.refreshComplete();
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        }
                    }, 1000);
                }
                times++;
            }
        });
        // The listener bodies touch listData only when they run, after initView has returned.
        // Starting empty, this loop makes item0, item2, up to item28.
        listData = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            listData.add("item" + (listData.size() + i));
        }
        mAdapter = new MyAdapter(listData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }
}
