/*
 * Splits a list into ViewPager pages of three items, each page a non-scrolling RecyclerView whose
 * adapter comes from a subclass. getCount rounds the item count up to whole pages. instantiateItem
 * inflates activity_list_pager_item, adds it to the container, and gives getListViewAdapter the
 * full list plus the page index. Because the page view itself is the key object, isViewFromObject
 * compares by identity and destroyItem removes that view.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cynezo.app.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected List<T> mList = new ArrayList<>();

    public BasePagerAdapter(Context context, List<T> data) {
        this.context = context;
        mList = data;
    }


    @Override
    public int getCount() {
        // Rounds up: 7 items give 7 / 3 + 1 = 3 pages, 6 items give 2, and an empty list gives 0.
        int size = mList.size() % 3 != 0 ? (mList.size() / 3 + 1) : mList.size() / 3;
        return size;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 创建ViewPager中每一个页面显示的内容
        View cwjView = LayoutInflater.from(container.getContext()).
                inflate(R.layout.activity_list_pager_item, container, false);
        ButterKnife.bind(this, cwjView);
        // 将View对象添加到容器ViewGroup中
        container.addView(cwjView);
        RecyclerView rv_pager = (RecyclerView) cwjView.findViewById(R.id.rv_pager);
        // Scrolling is turned off in both directions, so a page's rows stay fixed inside it.
        rv_pager.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖向滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                //禁止横向滑动
                return false;
            }
        });
        // position is the page index, not an item index; the returned adapter must map it to items
        // itself, e.g. page 1 starting at item 3.
        rv_pager.setAdapter(getListViewAdapter(context, mList, position));
        return cwjView;
    }

    protected abstract RecyclerView.Adapter getListViewAdapter(Context context, List<T> mList, int position);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 从ViewGroup中移除一个View对象
        container.removeView((View) object);

    }


}
