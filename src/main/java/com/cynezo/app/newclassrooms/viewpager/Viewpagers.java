/*
 * Feeds SlideShowBase one slide per running live: getSlideCount and createSlide both read
 * dataList. setDataList swaps in the list and calls refreshSlides to rebuild the slides. Each
 * slide loads the live's cover from the network and shows its title. A tap starts LiveHtmlActivity
 * with the live's details as string and boolean extras.
 */
package com.cynezo.app.newclassrooms.viewpager;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.LiveBean;
import com.cynezo.app.newclassrooms.ui.SlideShowBase;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The lives running now on the live page as slides (cover and title); a slide opens the live.
 * setImageUrls gives one slot per slide, setDataList fills them.
 */
public class Viewpagers extends SlideShowBase {

    private String[] imageUrls;
    /**
     * Empty at first so that the slide count is 0 until data is set.
     */
    private List<LiveBean.LiveIngBean> dataList = new ArrayList<>();

    public Viewpagers(Context context) {
        super(context);
    }

    public Viewpagers(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Viewpagers(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrls(String[] mImageUrls) {
        this.imageUrls = mImageUrls;
    }

    public void setDataList(List<LiveBean.LiveIngBean> data) {
        // Null becomes an empty list, so the pager shows no slides rather than failing.
        dataList = data != null ? data : new ArrayList<LiveBean.LiveIngBean>();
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
    protected View createSlide(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.slide_show_live_item, container, false);
        ImageView thumb = (ImageView) view.findViewById(R.id.slide_live_thumb);
        TextView title = (TextView) view.findViewById(R.id.slide_live_title);
        final LiveBean.LiveIngBean bean = dataList.get(position);
        // The cover loads asynchronously into the slide's ImageView.
        ImageLoaderUtil.SetImaForNet(bean.getThumb(), thumb);
        title.setText(bean.getTitle());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LiveHtmlActivity.class);
                // The extras are all strings except "is_mark", which is a boolean; the receiving
                // screen has to read each with the matching type.
                intent.putExtra("islive", "1");
                intent.putExtra("isFirst", "yes");
                intent.putExtra("id", bean.getLive_id());
                intent.putExtra("reglink", bean.getReg_link());
                intent.putExtra("Thumb", bean.getThumb());
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("description", bean.getDescription());
                // True for every value but "0", null included: "1" gives true, "0" gives false,
                // null gives true.
                intent.putExtra("is_mark", !"0".equals(bean.getIs_collect()));
                intent.putExtra("listppt", bean.getPpt());
                intent.putExtra("wherefrom", "大讲堂");
                // Sent as a string: slide 2 gives "2".
                intent.putExtra("wherefromposition", "" + position);
                // Starting an activity from a context that may not be an Activity requires a new
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
        return view;
    }
}
