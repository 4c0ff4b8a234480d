/*
 * Hosts a paging view, inflated from a layout, whose pages each hold a vertically laid out
 * RecyclerView. setDataList must be called first: it stores the list and builds the pager, and
 * setCurrentItem relies on the pager it creates. The adapter reads the shared list field for its
 * page count, so there is one page per list entry.
 */
package com.cynezo.app.classroomtest.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cynezo.app.R;
import com.cynezo.app.classroomtest.bean.StudentDaTiDetailBean;
import com.cynezo.app.myschool.questionnaire.utils.NoScrollViewPager;

import java.util.List;

public class CepingStudentViewpager extends FrameLayout {

    /**
     * Null until the first setDataList call; initUI uses that null check so the layout is inflated
     * only once.
     */
    private NoScrollViewPager viewPager;
    /**
     * Left null when the view runs in a layout editor preview, because the constructor stores it
     * only outside edit mode.
     */
    private Context context;
    List<StudentDaTiDetailBean.ListBean> list;

    /**
     * The first call inflates the layout into this view; each call installs a new adapter over the
     * given list.
     */
    public void setDataList(List<StudentDaTiDetailBean.ListBean> list) {
        this.list = list;
        initUI(context);
    }

    /**
     * Needs setDataList to have run first, since viewPager is only assigned there.
     */
    public void setCurrentItem(int p) {
        viewPager.setCurrentItem(p);
    }

    public CepingStudentViewpager(Context context) {
        this(context, null);
    }

    public CepingStudentViewpager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CepingStudentViewpager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            this.context = context;
        }
    }

    private void initUI(Context context) {
        if (viewPager == null) {
            // Attaching to this FrameLayout makes the inflated layout its child, so findViewById
            // below searches it.
            LayoutInflater.from(context).inflate(R.layout.multiple_choice_viewpager, this, true);
            viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        }
        viewPager.setFocusable(true);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.class_room_4_nt));
        // A fresh adapter on each call makes the pager re-read list.size() for the newly stored
        // list.
        viewPager.setAdapter(new MyPagerAdapter());
    }


    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads the outer list field, so the count follows whatever list setDataList last
            // stored; an empty list gives no pages.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by their own root view, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(context, R.layout.multiple_choice_viewpager_item, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycel);
            // The page must be added to the container here; destroyItem later removes this same
            // object.
            container.addView(view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Empty override, so any saved pager state passed in is ignored.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }

}
