/*
 * Splits an activity list into pager pages. Each page is a RecyclerView filled by an
 * ActivityPagerAdapter, which is given the whole list, the page position and the type. The type
 * stays null when the two-argument constructor is used. The inner list's layout manager refuses
 * both scroll directions, so the list itself never scrolls.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;

import java.util.ArrayList;
import java.util.List;

public class GroupPagerAdapter extends PagerAdapter {
    List<CommonAtivityBean> mList=new ArrayList<>();
    Context context;
    String type;

    public GroupPagerAdapter(Context context, List<CommonAtivityBean> mList) {
        this.context = context;
        this.mList = mList;
    }public GroupPagerAdapter(Context context, List<CommonAtivityBean> mList,String type) {
        this.context = context;
        this.type = type;
        this.mList = mList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    // three items per page
    @Override
    public int getCount() {
        // Rounds the division by three up. For 7 items, 7 % 3 = 1, so the count is 1 + 7 / 3 = 3
        // pages. 6 items give 2 pages, and an empty list gives 0.
        int type = mList.size()%3;
        if (type==0){
            return mList.size()/3;
        }else{
            return 1+mList.size()/3;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.activity_list_pager_item, container, false);
        ButterKnife.bind(this, view);
        container.addView(view);
        // The inner list is found by id rather than through ButterKnife fields, since this class
        // declares none.
        RecyclerView recyclerview= (RecyclerView) view.findViewById(R.id.rv_pager);

        recyclerview.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        ActivityPagerAdapter bookListAdappter=new ActivityPagerAdapter(context,mList,position,type);
        recyclerview.setAdapter(bookListAdappter);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
