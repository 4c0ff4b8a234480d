/*
 * Shows a list of MultipleChoiceBean items as pages of a NoScrollViewPager, each page holding a
 * RecyclerView filled by MultipleItemAdapter for one item. Nothing is built at construction.
 * setImageUrls must first receive a non-empty array, then setDataList stores the items and builds
 * the pager, and setOnGolistener must come before setDataList for its listener to be attached.
 * Each item also gets an ImageView tagged with the matching URL, kept in imageViewsList so destory
 * can detach their drawables. OnClickNext moves the pager to a given page once it exists.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.adapter.MultipleItemAdapter;
import com.cynezo.app.myschool.questionnaire.bean.MultipleChoiceBean;
import com.cynezo.app.myschool.questionnaire.utils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MultipleTeacherViewPager  extends FrameLayout {
    /**
     * 图片轮播视图
     */
    private NoScrollViewPager viewPager;

    /**
     * Item数量
     */
    private static final int IMAGE_COUNT = 4;
    /**
     * 自动轮播的时间间隔
     */
    private static final int TIME_INTERVAL = 5;
    /**
     * 自动轮播启用开关
     */
    private static final boolean isAutoPlay = false;
    /**
     * 自定义轮播图的资源
     */
    private String[] imageUrls;
    /**
     * 放轮播图片的ImageView 的list
     */
    private List<ImageView> imageViewsList;
    private View.OnClickListener goListener;
    /**
     * 当前轮播页
     */
    private int currentItem = 0;
    private List<MultipleChoiceBean> bean;
    private Context context;


    public MultipleTeacherViewPager(Context context) {
        this(context,null);
    }

    public MultipleTeacherViewPager(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MultipleTeacherViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor, the context and the image list are left unset.
        if(!isInEditMode()){
            this.context=context;
            initData();
        }
    }

    /**
     * 初始化相关Data
     */
    private void initData(){
        imageViewsList = new ArrayList<>();
    }


    /**
     * 初始化Views等UI
     */
    private void initUI(Context context){
        // Without URLs nothing is inflated and viewPager stays null.
        if(imageUrls == null || imageUrls.length == 0)
            return;
        LayoutInflater.from(context).inflate(R.layout.multiple_choice_viewpager, this, true);
        // Builds one ImageView per item, tagged with the URL at the same index, so imageUrls needs
        // at least as many entries as the list. With 3 items, indices 0 to 2 are read.
        for(int i = 0; i < bean.size(); i ++ ){
            ImageView imageView = new ImageView(context);
            imageView.setTag(imageUrls[i]);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT));

            imageViewsList.add(imageView);
        }
        // Only the last ImageView gets the listener, and only if it was set before this runs.
        if (imageViewsList.size() > 0 && goListener != null) {
            imageViewsList.get(imageViewsList.size() - 1).setOnClickListener(goListener);
        }

        // The inflate above attached the layout to this FrameLayout, so the pager is found among
        // its children.
        viewPager = (NoScrollViewPager)findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.class_room_4_nt));
        // The limit equals the page count, so with 4 items every page stays built as the user
        // moves between them.
        viewPager.setOffscreenPageLimit(bean.size());
        viewPager.setAdapter(new MyPagerAdapter());
    }

    public void setOnGolistener(OnClickListener listener) {
        goListener = listener;
    }

    /**
     * 填充ViewPager的页面适配器
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is built fresh from the item at its position and added to the container.
            // The returned view is the key that isViewFromObject matches by identity and
            // destroyItem removes.
            View view = View.inflate(context, R.layout.multiple_choice_viewpager_item, null);
            RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycel);
            container.addView(view);
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler.setAdapter(new MultipleItemAdapter(getContext(), bean.get(position)));
            return view;
        }

        @Override
        public int getCount() {
            return bean.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    /**
     * 销毁ImageView资源，回收内存
     */
    private void destoryBitmaps() {

        // Loops over the ImageViews that were actually built.
        for (int i = 0; i < imageViewsList.size(); i++) {
            ImageView imageView = imageViewsList.get(i);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                //解除drawable对view的引用
                drawable.setCallback(null);
            }
        }
    }

    public void destory() {
        destoryBitmaps();
    }


    /**
     * 设置自定义轮播图的资源
     */
    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }


    /**
     * Calling this builds the UI, so setImageUrls and setOnGolistener need to run first.
     */
    public void setDataList(List<MultipleChoiceBean> bean) {
        this.bean=bean;
        initUI(context);
    }
    public void OnClickNext(int position){
        // viewPager exists only after setDataList has built the UI.
        viewPager.setCurrentItem(position);
    }

}
