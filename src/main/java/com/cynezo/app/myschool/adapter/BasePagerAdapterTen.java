/*
 * Splits a list into pages of eight items for a ViewPager. Each page is a four-column RecyclerView
 * grid with scrolling turned off, so eight items fill two rows. A subclass supplies the grid's
 * adapter, given the full list and the page index, and must pick out that page's items itself. The
 * inflated root view serves as the page's key object, which isViewFromObject compares by identity.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cynezo.app.R;

import java.util.ArrayList;
import java.util.List;

abstract class BasePagerAdapterTen<T> extends PagerAdapter {
    protected Context context;
    protected List<T> mList = new ArrayList<>();

    public BasePagerAdapterTen(Context context, List<T> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // There is always at least one page, even for an empty list. For larger lists it rounds
        // up: 16 items give 2 pages, and 20 items give 20/8 = 2 plus 1 for the remaining 4, so 3
        // pages.
        if (mList.size()<=8){
            return 1;
        }else {
            return mList.size()%8==0?mList.size()/8:mList.size()/8+1;
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.activity_list_pager_item, container, false);
        ButterKnife.bind(this, rootView);
        // The page is added to the container here, and destroyItem removes that same root view.
        container.addView(rootView);
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv_pager);
        // Both scroll directions return false, so the grid does not scroll within the page and
        // swipes go to the pager.
        rv.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {//禁止垂直滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {//禁止水平滑动
                return false;
            }
        });

        // The full list goes to the subclass along with the page index, not a slice of it.
        rv.setAdapter(getListViewAdapter(context, mList,position));
        return rootView;

    }


    //生成适配器，交给子类去做
    protected abstract RecyclerView.Adapter getListViewAdapter(Context context, List<T> mList,int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
