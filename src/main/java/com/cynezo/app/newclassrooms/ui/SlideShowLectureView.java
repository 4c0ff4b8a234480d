/*
 * Shows the classroom's upcoming lectures as auto-playing slides on top of SlideShowBase. setData
 * copies the lecture list out of the bean and rebuilds the slides. createSlide then inflates one
 * card per lecture with avatar, title, nickname and formatted start time. A tap on a card opens
 * CioForeshowDetailActivity with that lecture.
 */
package com.cynezo.app.newclassrooms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomExpertBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The upcoming lectures of the classroom page as slides: title, lecturer and start time; a slide
 * opens the lecture's preview page.
 */
public class SlideShowLectureView extends SlideShowBase {

    /**
     * Replaced by a new list on each setData, so later changes to the bean's list do not change
     * the slide count.
     */
    private List<ClassRoomLectureBean> lectures = new ArrayList<>();

    public SlideShowLectureView(Context context) {
        super(context);
    }

    public SlideShowLectureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideShowLectureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(ClassRoomExpertBean bean) {
        lectures = new ArrayList<>();
        // A null bean or missing list leaves zero slides, which refreshSlides turns into an empty
        // pager with no dots.
        if (bean != null && bean.getSoonLectureList() != null) {
            lectures.addAll(bean.getSoonLectureList());
        }
        refreshSlides();
    }

    @Override
    protected int getSlideCount() {
        return lectures.size();
    }

    @Override
    protected View createSlide(ViewGroup container, int position) {
        // Inflated without attaching because the pager adapter adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.slide_show_lecture_item, container, false);
        ImageView ava = (ImageView) view.findViewById(R.id.slide_lecture_ava);
        TextView title = (TextView) view.findViewById(R.id.slide_lecture_title);
        TextView name = (TextView) view.findViewById(R.id.slide_lecture_name);
        TextView time = (TextView) view.findViewById(R.id.slide_lecture_time);
        // Final so the click listener below opens the lecture of this slide.
        final ClassRoomLectureBean lecture = lectures.get(position);
        ImageLoaderUtil.SetImaForNetCril(lecture.getAvatarHeadImage(), ava);
        title.setText(lecture.getTitle());
        name.setText(lecture.getNickname());
        // Start time shown as month/day and 24-hour hour:minute through
        // StringUtils.timeStamp2Date.
        time.setText(StringUtils.timeStamp2Date(lecture.getBeginTime(), "MM/dd HH:mm"));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CioForeshowDetailActivity.getIn(getContext(), lecture, "expertCard");
            }
        });
        return view;
    }
}
