/*
 * Feeds SlideShowBase one slide per discussion topic: getSlideCount and createSlide both read
 * dataList. setDataList swaps in the new list and calls refreshSlides so that the slides are
 * rebuilt from it. Each slide shows its topic's title, and a tap opens that topic's discussion
 * list.
 */
package com.cynezo.app.newclassrooms.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.newclassrooms.ui.SlideShowBase;
import com.cynezo.app.ui.TopicDiscussListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot topics of the discussion page as slides, one title per slide; a slide opens the topic.
 * setImageUrls gives one slot per slide, setDataList fills them.
 */
public class DiscussViewPager extends SlideShowBase {

    private String[] imageUrls;
    /**
     * Starts as an empty list so that getSlideCount returns 0 before any data arrives.
     */
    private List<ClassRoomDiscussBean.DiscussListBean> dataList = new ArrayList<>();

    public DiscussViewPager(Context context) {
        super(context);
    }

    public DiscussViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscussViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrls(String[] mImageUrls) {
        this.imageUrls = mImageUrls;
    }

    public void setDataList(List<ClassRoomDiscussBean.DiscussListBean> data) {
        // A null list is replaced by an empty one, which gives zero slides instead of a
        // NullPointerException in getSlideCount.
        dataList = data != null ? data : new ArrayList<ClassRoomDiscussBean.DiscussListBean>();
        refreshSlides();
    }

    /**
     * Lets go of the slot array; the slides keep their own views.
     */
    public void destory() {
        imageUrls = null;
    }

    @Override
    protected int getSlideCount() {
        return dataList.size();
    }

    @Override
    protected View createSlide(ViewGroup container, int position) {
        // Inflated without attaching to the container; the slide is returned to the caller, which
        // places it.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.slide_show_text_item, container, false);
        TextView title = (TextView) view.findViewById(R.id.slide_text_title);
        // The bean is captured at creation, so a tap opens this slide's topic even if dataList is
        // later replaced.
        final ClassRoomDiscussBean.DiscussListBean bean = dataList.get(position);
        title.setText(bean.getTitles());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the pager's own context to start the topic screen.
                TopicDiscussListActivity.getIn(getContext(), bean.getId());
            }
        });
        return view;
    }
}
