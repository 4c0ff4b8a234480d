/*
 * A base ViewPager adapter that groups mList into pages of two items. Each page is an inflated
 * layout holding a RecyclerView that cannot be scrolled. That RecyclerView's adapter comes from
 * the subclass through getListViewAdapter, which receives the whole list and the page position.
 * The page view itself is the key object, so isViewFromObject compares identity and destroyItem
 * removes that view.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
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

public abstract class BasePagerAdapterTwo<T> extends PagerAdapter {
    /**
     * 用于显示在ViewPager中的数据
     */
    protected List<T> mList = new ArrayList<>();
    protected Context context;


    /**
     * @param list 传入数据List
     */
    public BasePagerAdapterTwo(Context context, List<T> list) {
        super();
        this.context=context;
        // The caller's list replaces the default empty one. getCount reads its size on every call,
        // so it must be non-null.
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The page count is size / 2 rounded up: 5 items give 3 pages, 4 give 2, and 0 give 0.
        if (mList.size() % 2 == 0)
            return mList.size() / 2;
        else
            return mList.size() / 2 + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.activity_list_pager_item, container, false);
        ButterKnife.bind(this, layout);
        container.addView(layout);
        //上面代码均是用于获取ViewPager的每一个item的View,getListViewAdapter(Context,List<T>,int)为抽象方法,由子类实现.
        RecyclerView mRecyclerView = (RecyclerView) layout.findViewById(R.id.rv_pager);
        // Both scroll directions are turned off, so touch scrolling never moves the inner list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
    // 禁止RecyclerView滑动
    @Override
    public boolean canScrollVertically() {
        return false;
    }
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
});
        // The subclass receives the full list and the page index, and chooses which items of mList
        // that page shows.
        mRecyclerView.setAdapter(getListViewAdapter(context,mList,position));
        return layout;
    }

    protected abstract RecyclerView.Adapter getListViewAdapter(Context context,List<T> mList,int position);

}
