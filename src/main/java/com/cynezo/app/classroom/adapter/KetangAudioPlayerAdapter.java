/*
 * Drives a RecyclerView that shows one course header above a list of playable entries. Adapter
 * position 0 is the header, bound to the first element of course_info. Every later position p is
 * an entry bound to mList at p - 1, so the item count is mList.size() + 1. currentIndex marks the
 * entry drawn as playing and is counted in mList indexes, not adapter positions. Taps on the
 * header's details view and on an entry row go to the OnPopupwindowsClick callback passed to the
 * constructor.
 */
package com.cynezo.app.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class KetangAudioPlayerAdapter extends RecyclerView.Adapter  {
    private final int Header = 1;
    private final int Content = 2;
    List<VideoInfoBean> mList;
    Context context;
    List<CourseInfoBean> course_info;
    ShopDetailBean shopDetailBean;
    /**
     * -1 means nothing has been chosen yet; the first MyHolder.setData call turns it into 0, so
     * the first entry is highlighted by default.
     */
    public int currentIndex = -1;
    OnPopupwindowsClick onPopupwindowsClick;
    public KetangAudioPlayerAdapter(ShopDetailBean shopDetailBean, List<VideoInfoBean> list, Context mContext, List<CourseInfoBean> course_info, OnPopupwindowsClick onPopupwindowsClick) {
        this.mList = list;
        this.context = mContext;
        this.course_info = course_info;
        this.onPopupwindowsClick = onPopupwindowsClick;
        this.shopDetailBean = shopDetailBean;
    }

    /**
     * Host callback: OnPopupClick receives the header's course bean, and OnCourseItemClick
     * receives the tapped entry with its index in mList.
     */
    public interface OnPopupwindowsClick {
        void OnPopupClick(CourseInfoBean courseInfoBean);
        void OnCourseItemClick(VideoInfoBean courseInfoBean,int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;
        LayoutInflater mInflater = LayoutInflater.from(context);
        View inflate = null;
        // getItemViewType maps only position 0 to Header, so every other view type gets a
        // content-row holder.
        if (viewType == Header) {
            inflate = mInflater.inflate(R.layout.aduio_header_item_ketang, parent, false);
            HeaderHolder holder = new HeaderHolder(inflate);
            myViewHolder = holder;
        }else{
            inflate = mInflater.inflate(R.layout.audio_rv_item_ketang, parent, false);
            MyHolder holder = new MyHolder(inflate);
            myViewHolder = holder;
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder mHoder = (MyHolder) holder;
            // Subtracting one skips the header row: adapter position 3 reads mList index 2, and
            // that index is also what the holder compares against currentIndex.
            mHoder.setData(mList.get(position - 1), position - 1);
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder mHolder = (HeaderHolder) holder;
            // Requires course_info to hold at least one element; only the first one is shown.
            mHolder.setData(course_info.get(0),position);

        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the header row, so an empty mList still yields a count of 1.
        return mList.size()+1;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.details)
        TextView details;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.zy)
        TextView zy;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final CourseInfoBean bean, int position) {
            title.setText(bean.getCourse_name());
            name.setText(bean.getNickname());
            zy.setText(bean.getGs()+bean.getZy());
            // A new listener is attached on every bind, so it captures the bean currently shown.
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPopupwindowsClick != null) {
                        onPopupwindowsClick.OnPopupClick(bean);
                    }
                }
            });
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_all)
        LinearLayout llAll;

        int position;
        VideoInfoBean item;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is registered once per holder. It reads the item and position fields
            // that setData refreshes, so a recycled row reports the entry it currently shows.
            llAll.setOnClickListener(this);

        }

        public void setData(VideoInfoBean item, int position) {
            this.position = position;
            this.item = item;
            tvTitle.setText(item.getData_name());
            if (getCurrentIndex() == -1) {
                currentIndex = 0;
            }
            // The highlighted row shows a fixed playing label instead of its duration. The other
            // branch resets both colors explicitly because a recycled view may still carry the
            // highlight.
            if (position == getCurrentIndex()) {
                tvTime.setText("正在播放");
                tvTitle.setTextColor(Color.parseColor("#0096ff"));
                tvTime.setTextColor(Color.parseColor("#0096ff"));
            } else {
                tvTitle.setTextColor(Color.parseColor("#000000"));
                tvTime.setTextColor(Color.parseColor("#000000"));
                // data_len must parse as an integer; otherwise Integer.parseInt throws
                // NumberFormatException during binding.
                tvTime.setText(StringUtils.cal(Integer.parseInt(item.getData_len())));
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_all:
                    if (onPopupwindowsClick != null) {
                        onPopupwindowsClick.OnCourseItemClick(item, position);
                    }
                    break;

            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Only stores the value. Visible rows change their highlight only once the adapter is notified
     * and rebinds them.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }


    /**
     * Hours are shown only when there are any, so 3725 seconds gives "1小时2分5秒".
     */
    public String getTimed(int time) {
        int hour = time / 3600;
        // Whole hours are taken out of the total minutes: for 3725, hour is 1, minute is 62 - 60 =
        // 2, and second is 3725 - 3600 - 120 = 5.
        int minute = time / 60 - hour * 60;
        int second = time - hour * 3600 - minute * 60;
        return (hour > 0 ? hour + "小时" : "") + minute + "分" + second + "秒";
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Header;
        } else {
            return Content;
        }
    }
}
