/*
 * Renders a lecture list whose position 0 is a header holding a horizontal strip of seminars, and
 * whose later positions each show one past_lecture entry. The header shows the strip only when
 * type is "0". Each lecture row sends taps to the shared listener, with a flag that is true when
 * the lecture's condition text is non-empty. Lecture rows show either a start label or a formatted
 * begin time, depending on that same condition.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureAddBean;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureBean;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The row at adapter position p shows past_lecture[p - 1], because position 0 is taken by the
 * header.
 */
public class AllLectureAdapter extends RecyclerView.Adapter {
    private Context context;
    private String type;
    private List<AllLectureBean.SeminarBean> seminar;
    private List<AllLectureAddBean> past_lecture;
    private final OnItemClickListener listener;
    /**
     * Static, so one value is shared by every adapter and row. setView overwrites it on each bind;
     * the row click reports the clicked row's own condition state instead.
     */
    public static boolean isStatic = false;

    public AllLectureAdapter(Context context, List<AllLectureBean.SeminarBean> seminar, List<AllLectureAddBean> past_lecture, String type,OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.seminar = seminar;
        this.type = type;
        this.past_lecture = past_lecture;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.all_lecture_item_top, parent, false);
            holder = new DiscussViewHolder(view, listener, context);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.all_lecture_item_bottom, parent, false);
            holder = new ReplyViewHolder(view, listener);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header: ITEM1's ordinal 0 selects the top layout, and ITEM2's
        // ordinal 1 selects a lecture row.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, with 4 lectures the count is 5, and positions 1 to 4 bind indices 0 to 3.
        if (getItemViewType(position) == 0) {
            ((DiscussViewHolder) holder).setdisView(seminar, type,position);
        } else {
            ((ReplyViewHolder) holder).setView(context, past_lecture, position - 1);
        }

    }

    @Override
    public int getItemCount() {
        // A null past_lecture yields 0 items, so no header or seminars are shown either.
        return past_lecture != null ? past_lecture.size() + 1 : 0;
    }

    public void refreshDataList(int position) {

    }

    /**
     * The constants are used only for their ordinals as view types.
     */
    private enum ITEM_TYPE {
        ITEM1, ITEM2
    }

    public interface OnItemClickListener {
        void onClick(AllLectureAddBean item, boolean isStatic);
    }

    /**
     * Keeps the list and index from its last bind, so a tap reports the item currently shown in
     * this row.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener listener;
        private ImageView rentouiv;
        private int position;
        private Context context;
        private List<AllLectureAddBean> past_lecture;
        private LinearLayout linerItem;
        private TextView liveTitle;
        private ImageView liveImg;
        private TextView liveName;
        private TextView liveJob;
        private TextView num_people;
        private TextView liveTime;
        private TextView textBegin;
        private int staic = 0;
        public ReplyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            linerItem = (LinearLayout) itemView.findViewById(R.id.liner_item);
            liveTitle = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_content);
            liveImg = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_chair_head);
            liveName = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_name);
            liveJob = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_job);
            liveTime = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
            textBegin = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_begin);
            // Only the row container reacts to taps; onClick matches that id.
            linerItem.setOnClickListener(this);
            num_people = (TextView) itemView.findViewById(R.id.num_people);
            rentouiv = (ImageView) itemView.findViewById(R.id.rentouiv);
            this.listener = listener;
        }

        /**
         * Fills one lecture row from past_lecture[position] and styles it by whether the condition
         * text is set.
         */
        public void setView(Context context, List<AllLectureAddBean> past_lecture, int position) {
            this.position = position;
            this.context = context;
            this.past_lecture = past_lecture;

            liveTitle.setText(past_lecture.get(position).getTitle());
            GlideLoaderUtil.getmInstance().displayImageRoundRadius(past_lecture.get(position).getAvatar(), liveImg, 10);
            liveName.setText(past_lecture.get(position).getNickname());
            // Both parts are joined with no separator between them.
            liveJob.setText(past_lecture.get(position).getGs() + past_lecture.get(position).getZy());
            num_people.setText(past_lecture.get(position).getPeo_number()+"人次");
            // Non-empty condition: shows the start label instead of a time, uses blue people
            // styling and sets the shared static flag.
            if(!StringUtils.isEmpty(past_lecture.get(position).getCondition())){
                liveTime.setVisibility(View.GONE);//状况
                textBegin.setVisibility(View.VISIBLE);
                num_people.setTextColor(Color.parseColor("#0097fe"));
                rentouiv.setImageResource(R.drawable.count_people_blue);
                isStatic = true;
            }else {
                rentouiv.setImageResource(R.drawable.count_people);
                num_people.setTextColor(Color.parseColor("#9ca0b5"));
                isStatic = false;
                liveTime.setVisibility(View.VISIBLE);//时间
                textBegin.setVisibility(View.GONE);

                // begin_time is taken as seconds and multiplied by 1000 to give milliseconds for
                // Date.
                Long beginTimes = new Long(past_lecture.get(position).getBegin_time())*1000;
                Date date1 = new Date(beginTimes);
                Date date2 = new Date(System.currentTimeMillis());
                // Date.getYear counts years from 1900, so adding 1900 gives the calendar year to
                // compare with the current one.
                int year1 = date1.getYear()+1900;
                int year2 = date2.getYear()+1900;
                // A begin time in the current year is shown without the year, and any other year
                // shows the full yyyy/MM/dd form. Both use the device's default time zone.
                if (year1==year2){
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
                    String date = format.format(new Date(Long.parseLong(String.valueOf(beginTimes))));
                    liveTime.setText(date);
                }else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    String date = format.format(new Date(Long.parseLong(String.valueOf(beginTimes))));
                    liveTime.setText(date);
                }
            }


        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.liner_item:
                    if (listener != null) {
                        // The flag is computed again from the tapped item's own condition, so it
                        // matches that row whatever isStatic holds.
                        listener.onClick(past_lecture.get(position), !StringUtils.isEmpty(past_lecture.get(position).getCondition()));

                    }
                    break;
            }

        }
    }

    /**
     * Header row: it hides its top section or fills the horizontal seminar strip, depending on
     * type.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder {
        private List<AllLectureBean.SeminarBean> seminar;
        private AllLectureHorAdapter mAdapter;
        OnItemClickListener listener;
        Context context;
        RecyclerView recycler;
        LinearLayout linerTop;

        public DiscussViewHolder(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            linerTop = (LinearLayout) itemView.findViewById(R.id.liner_top);
            recycler = (RecyclerView) itemView.findViewById(R.id.live_horizontal);
            this.listener = listener;
        }

        public void setdisView(List<AllLectureBean.SeminarBean> seminar, String type,final int position) {
            this.seminar = seminar;
            // Any type other than "0" hides the top section, but the header row still takes
            // position 0.
            if (!type.equals("0")) {
                linerTop.setVisibility(View.GONE);
            } else {
                linerTop.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler.setLayoutManager(manager);
                // Each bind builds a fresh layout manager and a fresh horizontal adapter over the
                // current seminar list.
                mAdapter = new AllLectureHorAdapter(context, seminar);
                recycler.setAdapter(mAdapter);
            }

        }


    }

}
