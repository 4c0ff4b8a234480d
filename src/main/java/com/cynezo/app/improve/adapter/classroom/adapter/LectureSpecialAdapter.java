/*
 * Shows a list of AllLectureAddBean lectures. Position 0 is drawn as a large header card from
 * lecture_item_top with a background image from img, and every later position as a compact
 * lecture_item_bottom row. getItemViewType picks the layout by position, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder casts back to that holder and hands it the whole list
 * plus the position. Both holders show the title, avatar, name, job text and visitor count. Both
 * switch between a start-time label and a begin label depending on whether the bean's condition
 * string is empty. Taps reach the caller's OnItemClickListener: onTopClick for the header and
 * onDiscussClick for the other rows.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureAddBean;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LectureSpecialAdapter extends RecyclerView.Adapter {
    /**
     * The empty initial list is replaced by the constructor argument, which may be null;
     * getItemCount treats null as empty.
     */
    private List<AllLectureAddBean> past_lecture = new ArrayList<>();
    private final OnItemClickListener listener;
    private Context context;
    /**
     * Background image URL used only by the position-0 header card.
     */
    private String img;

    public LectureSpecialAdapter(Context context, List<AllLectureAddBean> past_lecture, String img, OnItemClickListener listener) {
        this.context = context;
        this.past_lecture = past_lecture;
        this.listener = listener;
        this.img = img;

    }

    /**
     * Each callback receives the bean for the tapped card, and both holders check for a null
     * listener before calling.
     */
    public interface OnItemClickListener {
        void onTopClick(AllLectureAddBean lecture);

        void onDiscussClick(AllLectureAddBean lecture);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View types are enum ordinals, 0 for the header and 1 for rows. getItemViewType produces
        // only these two, so one branch always matches.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.lecture_item_top, parent, false);
            holder = new DiscussViewHolder(view, listener, context);
        } else if (viewType == ITEM_TYPE.ITEM2.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.lecture_item_bottom, parent, false);
            holder = new ReplyViewHolder(view, listener);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of four lectures gives the view types ITEM1, ITEM2, ITEM2, ITEM2.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position instead of read from the holder. Both values
        // come from getItemViewType, so the cast matches the holder built for that type.
        if (getItemViewType(position) == ITEM_TYPE.ITEM1.ordinal()) {
            DiscussViewHolder discussViewHolder = (DiscussViewHolder) holder;
            discussViewHolder.setdisView(context, past_lecture, img, position);

        } else {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            replyViewHolder.setView(context, past_lecture, position);

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so no holder is bound and past_lecture.get is
        // never reached.
        if (past_lecture == null || past_lecture.size() == 0) {
            return 0;
        } else {
            return past_lecture.size();
        }

    }

    public void refreshDataList(int position) {

    }


    /**
     * Holder for the header card. It keeps the list so its click handler can pass element 0 to
     * onTopClick.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Context context;
        private LinearLayout linerTop;
        private ImageView imgBg;
        private TextView liveTitle;
        private ImageView liveImg;
        private TextView liveName;
        private TextView liveJob;
        private TextView liveTime;
        OnItemClickListener listener;
        private TextView textBegin;
        private TextView num_people;
        private List<AllLectureAddBean> past_lecture;
        private ImageView rentouiv;

        public DiscussViewHolder(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            linerTop = (LinearLayout) itemView.findViewById(R.id.liner_item_top);
            imgBg = (ImageView) itemView.findViewById(R.id.img_header_bg);
            liveTitle = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_content);
            liveImg = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_chair_head);
            liveName = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_name);
            liveJob = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_job);
            liveTime = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
            textBegin = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_begin);
            num_people = (TextView) itemView.findViewById(R.id.num_people);
            // The holder is its own click listener, and onClick dispatches by view id.
            linerTop.setOnClickListener(this);
            this.listener = listener;
            rentouiv = (ImageView) itemView.findViewById(R.id.rentouiv);
        }


        /**
         * Every field except the start time comes from element 0, while the start time reads
         * past_lecture.get(position). This holder is bound only at position 0, so both read the
         * same bean.
         */
        public void setdisView(Context context, List<AllLectureAddBean> past_lecture, String imgUrl, int position) {
            this.context = context;
            this.past_lecture = past_lecture;
            // Logs the avatar URL at error level on every header bind.
            Log.e("DiscussViewHolder", String.valueOf(past_lecture.get(0).getAvatar()));
            liveTitle.setText(past_lecture.get(0).getTitle());
            // The Glide helper draws the avatar with a corner radius of 10.
            GlideLoaderUtil.getmInstance().displayImageRoundRadius(past_lecture.get(0).getAvatar(), liveImg, 10);

            ImageLoaderUtil.SetImaForNet(imgUrl, imgBg);

            liveName.setText(past_lecture.get(0).getNickname());
            // The job text joins gs and zy with no separator, unlike NewClassRoomJZAdapter, which
            // puts a space between them.
            liveJob.setText(past_lecture.get(0).getGs() + past_lecture.get(0).getZy());
            num_people.setText(past_lecture.get(0).getPeo_number() + "人次");

            // A non-empty condition selects the begun look: the time is hidden, the begin label is
            // shown, and the count text and icon turn blue. An empty condition shows the formatted
            // start time in grey. Each branch sets all four properties, because a recycled holder
            // keeps the values from its previous bind.
            if (!StringUtils.isEmpty(past_lecture.get(0).getCondition())) {
                liveTime.setVisibility(View.GONE);
                textBegin.setVisibility(View.VISIBLE);
                num_people.setTextColor(Color.parseColor("#0097fe"));
                rentouiv.setImageResource(R.drawable.count_people_blue);
            } else {
                rentouiv.setImageResource(R.drawable.count_people);
                num_people.setTextColor(Color.parseColor("#9ca0b5"));
                liveTime.setVisibility(View.VISIBLE);
                textBegin.setVisibility(View.GONE);

                // begin_time is treated as seconds and multiplied by 1000 to get epoch
                // milliseconds for Date.
                Long s = new Long(past_lecture.get(position).getBegin_time()) * 1000;
                // Date.getYear returns the year minus 1900, so adding 1900 gives the full year.
                // The lecture time and the current time are both read in the default time zone.
                int i = new Date(s).getYear() + 1900;
                int j = new Date(System.currentTimeMillis()).getYear() + 1900;
                // When the lecture falls in the current year, the year is left out (MM/dd HH:mm);
                // any other year, past or future, uses yyyy/MM/dd HH:mm.
                if (i == j) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
                    // Long.parseLong(String.valueOf(s)) gives back the same millisecond value as
                    // s.
                    String time = simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(s))));
                    liveTime.setText(time);
                } else
                {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    String time = simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(s))));
                    liveTime.setText(time);
                }
            }

        }

        /**
         * Only the header container's id is handled, and past_lecture is the list stored at the
         * last bind.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.liner_item_top:
                    if (listener != null)
                        listener.onTopClick(past_lecture.get(0));
                    break;
            }
        }
    }


    /**
     * Holder for every row after the first. Unlike the header, it reads each field from the bound
     * position and keeps that position for its click.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Context context;
        private LinearLayout linerBottom;
        private TextView liveTitle;
        private ImageView liveImg;
        private TextView liveName;
        private TextView liveJob;
        private TextView liveTime;
        OnItemClickListener listener;
        int position;
        private List<AllLectureAddBean> past_lecture;
        private TextView textBegin;
        private ImageView rentouiv;
        private TextView num_people;

        /**
         * No Context is passed here; setView sets context on each bind.
         */
        public ReplyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            linerBottom = (LinearLayout) itemView.findViewById(R.id.liner_item_bottom);
            liveTitle = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_content);
            liveImg = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_chair_head);
            liveName = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_name);
            liveJob = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_job);
            liveTime = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
            textBegin = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_begin);
            num_people = (TextView) itemView.findViewById(R.id.num_people);
            linerBottom.setOnClickListener(this);
            this.listener = listener;
            rentouiv = (ImageView) itemView.findViewById(R.id.rentouiv);

        }

        public void setView(Context context, List<AllLectureAddBean> past_lecture, int position) {
            this.context = context;
            this.past_lecture = past_lecture;
            // Stored so that onClick reports the bean for the position this holder was last bound
            // to, not the adapter position at click time.
            this.position = position;
            liveTitle.setText(past_lecture.get(position).getTitle());
            GlideLoaderUtil.getmInstance().displayImageRoundRadius(past_lecture.get(position).getAvatar(), liveImg, 10);
            liveName.setText(past_lecture.get(position).getNickname());
            liveJob.setText(past_lecture.get(position).getGs() + past_lecture.get(position).getZy());
            num_people.setText(past_lecture.get(position).getPeo_number() + "人次");
            // Same rule as the header: a non-empty condition shows the blue begun state, and an
            // empty one shows the grey start time. Every property is reset in both branches for
            // recycled rows.
            if (!StringUtils.isEmpty(past_lecture.get(position).getCondition())) {
                liveTime.setVisibility(View.GONE);
                textBegin.setVisibility(View.VISIBLE);
                num_people.setTextColor(Color.parseColor("#0097fe"));
                rentouiv.setImageResource(R.drawable.count_people_blue);
            } else {
                rentouiv.setImageResource(R.drawable.count_people);
                num_people.setTextColor(Color.parseColor("#9ca0b5"));
                liveTime.setVisibility(View.VISIBLE);
                textBegin.setVisibility(View.GONE);
                // Seconds are converted to milliseconds, then the year test below picks between
                // the short and the long date format.
                Long s = new Long(past_lecture.get(position).getBegin_time()) * 1000;
                int i = new Date(s).getYear() + 1900;
                int j = new Date(System.currentTimeMillis()).getYear() + 1900;
                if (i == j) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
                    String time = simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(s))));
                    liveTime.setText(time);
                } else
                {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    String time = simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(s))));
                    liveTime.setText(time);
                }
            }

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.liner_item_bottom:
                    if (listener != null) {
                        // Reports the bean at the stored position from the list held at the last
                        // bind.
                        listener.onDiscussClick(past_lecture.get(position));
                    }
                    break;
            }
        }
    }

    /**
     * The ordinals of these constants are the view type ids: ITEM1 is 0 (header) and ITEM2 is 1
     * (row).
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }
}
