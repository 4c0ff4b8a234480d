/*
 * Frame that shows one question per page in a NoScrollViewPager, with each page listing its
 * options through a MultipleItemAdapter. Callers set image urls with setImageUrls, using a
 * non-empty array, before calling setDataList, because setDataList builds the UI at once and
 * initUI does nothing when imageUrls is null or empty. The inner adapter creates pages from the
 * question list bean. A page also gets the entry of ListStudent at the same position when the
 * first entry's userid equals the app's user.uid property. OnClickNext moves the pager to a page
 * and needs the UI to have been built first.
 */
package com.cynezo.app.myschool.questionnaire.student;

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

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.adapter.MultipleItemAdapter;
import com.cynezo.app.myschool.questionnaire.bean.MultipleChoiceBean;
import com.cynezo.app.myschool.questionnaire.utils.NoScrollViewPager;
import com.cynezo.app.myschool.questionnaire.utils.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class MultipleStudentViewpager extends FrameLayout {

    private NoScrollViewPager viewPager;
    private int currentItem = 0;

    private List<MultipleChoiceBean> bean;
    /**
     * Per-question entries, indexed like bean and read by position in instantiateItem.
     */
    List<QuestionBean> ListStudent;

    private static final int IMAGE_COUNT = 4;

    private static final int TIME_INTERVAL = 5;

    private static final boolean isAutoPlay = false;

    private String[] imageUrls;

    private List<ImageView> imageViewsList;

    /**
     * Must be set before setDataList to take effect, since initUI reads it once while building.
     */
    private View.OnClickListener goListener;

    private Context context;

    public MultipleStudentViewpager(Context context) {
        this(context, null);
    }

    public MultipleStudentViewpager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStudentViewpager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor the constructor stops here, leaving context and imageViewsList
        // unset.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        initData();
    }


    /**
     * 初始化相关Data
     */
    private void initData() {

        imageViewsList = new ArrayList<>();
    }

    /**
     * 初始化Views等UI
     */
    private void initUI(Context context) {
        // After this early return nothing is inflated and viewPager stays null, so OnClickNext
        // needs a prior build with urls present.
        if (imageUrls == null || imageUrls.length == 0) return;

        LayoutInflater.from(context).inflate(R.layout.multiple_choice_viewpager, this, true);

        // One ImageView per question, each tagged with imageUrls[i], so imageUrls needs at least
        // bean.size() entries.
        for (int i = 0; i < bean.size(); i++) {
            ImageView view = new ImageView(context);
            view.setTag(imageUrls[i]);
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            imageViewsList.add(view);
        }


        // Only the last image view receives the go listener.
        if (imageViewsList.size() > 0 && goListener != null) {
            imageViewsList.get(imageViewsList.size() - 1).setOnClickListener(goListener);
        }

        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);

        viewPager.setPageMargin(getResources().getDimensionPixelSize(
                R.dimen.class_room_4_nt));
        // A limit of bean.size() keeps every created page alive. With 5 questions the limit is 5,
        // so no page is destroyed while moving between them.
        viewPager.setOffscreenPageLimit(bean.size());
        viewPager.setAdapter(new MyPagerAdapter());

    }


    /**
     * 设置轮播Go监听
     */
    public void setOnGolistener(View.OnClickListener goListener) {
        this.goListener = goListener;
    }

    //对应的view显示Bitmap,释放内存，下次使用前需要reload
    private void destoryBitmaps() {
        // Walks only the views that were built.
        for (int i = 0; i < imageViewsList.size(); i++) {
            ImageView imageView = imageViewsList.get(i);
            // Only the drawable's callback is detached; the drawable itself stays set on the view.
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                //解除drawable对view的引用
                drawable.setCallback(null);
            }
        }
    }

    /**
     * 销毁ImageView资源，回收内存
     */
    public void destory() {
        destoryBitmaps();
    }

    /**
     * 设置图片url
     */
    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;

    }

    public void setDataList(List<MultipleChoiceBean> bean, List<QuestionBean> ListStudent) {
        this.bean = bean;
        this.ListStudent = ListStudent;
        initUI(context);
    }

    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bean.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the key object and the view are the
            // same object.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        /**
         * Removes the page view that instantiateItem added, when the pager drops that page.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and then added to the container, since a PagerAdapter must
            // add its own page view.
            View view = View.inflate(context, R.layout.multiple_choice_viewpager_item, null);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycel);
            container.addView(view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // An entry is passed only when ListStudent has one at this position and its first
            // entry's userid matches user.uid. For example, with 3 questions and 2 entries, page 2
            // gets an adapter without an entry.
            if (ListStudent.size() != 0 && ListStudent.size() > position) {
                if (ListStudent.get(0).getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                    recyclerView.setAdapter(new MultipleItemAdapter(getContext(), bean.get(position), ListStudent.get(position)));
                } else {
                    recyclerView.setAdapter(new MultipleItemAdapter(getContext(), bean.get(position)));
                }
            }else {
                recyclerView.setAdapter(new MultipleItemAdapter(getContext(), bean.get(position)));
            }

            return view;
        }

    }

    public void OnClickNext(int position) {
        // Jumps to the zero-based page position, using viewPager, which exists only after
        // setDataList has built the UI.
        viewPager.setCurrentItem(position);
    }
}
