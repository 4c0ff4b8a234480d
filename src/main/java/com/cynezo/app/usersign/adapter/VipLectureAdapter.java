/*
 * Displays a RecyclerView list of lecture rows from past_lecture, one row per entry, each filled
 * by ReplyViewHolder with title, avatar, speaker, people count and either a start time or a begin
 * label. onCreateViewHolder picks a layout and holder by view type, getItemViewType supplies that
 * type, and onBindViewHolder hands the whole list and the position to the holder. A tap on a row
 * goes back through OnItemClickListener with the item and whether its condition is non-empty. The
 * public static isStatic flag is shared by every adapter instance and rewritten on each bind.
 */
package com.cynezo.app.usersign.adapter;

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
import com.cynezo.app.improve.adapter.classroom.adapter.AllLectureHorAdapter;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureAddBean;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureBean;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VipLectureAdapter extends RecyclerView.Adapter {

    private final OnItemClickListener listener;
    private Context context;
    /**
     * Written by ReplyViewHolder.setView on every bind, so it holds the condition result of
     * whichever row was bound last, not of any particular row.
     */
    public static boolean isStatic;
    private List<AllLectureBean.SeminarBean> seminar;
    private String type;
    private List<AllLectureAddBean> past_lecture;

    public VipLectureAdapter(Context context, List<AllLectureBean.SeminarBean> seminar , List<AllLectureAddBean> past_lecture, String type, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.seminar = seminar;
        this.type = type;
        this.past_lecture = past_lecture;
    }

    /**
     * Receives the tapped item and true when its getCondition() is non-empty, the same test
     * setView uses to choose the row's look.
     */
    public interface OnItemClickListener {
        void onClick(AllLectureAddBean list, boolean isStatic);
    }

    private enum ITEM_TYPE{
        ITEM1, ITEM2}

    //获取holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // ITEM1 inflates the top layout with the horizontal-list holder; any other type, including
        // ITEM2, gets the bottom row layout and ReplyViewHolder.
        if(viewType == ITEM_TYPE.ITEM1.ordinal()){
            View itemView = LayoutInflater.from(context).inflate(R.layout.all_lecture_item_top, parent, false);
            holder = new DiscussViewHolder(itemView,listener,context);
        }else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.all_lecture_item_bottom, parent, false);
            holder = new ReplyViewHolder(itemView, listener);
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports ITEM2, so onCreateViewHolder always builds a ReplyViewHolder,
        // which the cast in onBindViewHolder depends on; returning ITEM1 for any position would
        // make that cast throw ClassCastException.
        return ITEM_TYPE.ITEM2.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ReplyViewHolder)holder).setView(context,past_lecture,position);
    }


    //返回数据的数量
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return past_lecture != null?past_lecture.size():0;
    }



    public void refreshDataList(int position) {
    }

    /**
     * viewholder，完成具体的view。
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler;
        private AllLectureHorAdapter mAdapter;
        private List<AllLectureBean.SeminarBean> seminar;
        Context  context;
        LinearLayout linerTop;

        OnItemClickListener listener;

        public DiscussViewHolder(View itemView, OnItemClickListener listener,Context context) {
            super(itemView);
            this.context = context;
            linerTop = (LinearLayout) itemView.findViewById(R.id.liner_top);
            recycler = (RecyclerView) itemView.findViewById(R.id.live_horizontal);
            this.listener = listener;
        }

        //设置数据
        public void setdisView(List<AllLectureBean.SeminarBean> seminar, String type,int position){
            this.seminar = seminar;
            // Any type other than "0" hides the top strip; only "0" shows it and sets a horizontal
            // LinearLayoutManager and a new AllLectureHorAdapter over the given seminar list on
            // each call. type must not be null, since equals is called on it.
            if (!type.equals("0")) {
                linerTop.setVisibility(View.GONE);
            } else {
                linerTop.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler.setLayoutManager(manager);
                mAdapter = new AllLectureHorAdapter(context,seminar);
                recycler.setAdapter(mAdapter);
            }
        }

    }



    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        private Context context;
        private TextView liveTitle;
        private ImageView liveImg;
        private TextView liveName;
        private TextView liveJob;
        private TextView liveTime;
        private TextView textBegin;
        private LinearLayout linerItem;
        private List<AllLectureAddBean> past_lecture;
        private TextView num_people;
        private  int staic = 0 ;
        private ImageView rentouiv;

        private OnItemClickListener listener;

        public ReplyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            linerItem = (LinearLayout) itemView.findViewById(R.id.liner_item);
            liveTitle = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_content);
            liveImg = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_chair_head);//cio头像
            liveName = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_name);
            liveJob = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_job);
            liveTime = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
            textBegin =  itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_begin);
            linerItem.setOnClickListener(this);
            num_people  = (TextView) itemView.findViewById(R.id.num_people);
            rentouiv =  itemView.findViewById(R.id.rentouiv);
            this.listener = listener;
        }

        public void setView(Context context, List<AllLectureAddBean> past_lecture, int position) {
            // Position and list are kept so onClick can look up the same item this bind displayed.
            this.position = position;
            this.context = context;
            this.past_lecture = past_lecture;
            liveTitle.setText(past_lecture.get(position).getTitle());
            GlideLoaderUtil.getmInstance().displayImageRoundRadius(past_lecture.get(position).getAvatar(), liveImg, 10);//cio头像
            liveName.setText(past_lecture.get(position).getNickname());
            // getGs() and getZy() are joined directly with no separator between them.
            liveJob.setText(past_lecture.get(position).getGs() + past_lecture.get(position).getZy());
            num_people.setText( past_lecture.get(position).getPeo_number() + "人次" );

            //判断直播是已经结束，或直播正在直播、还未开始
            if (!StringUtils.isEmpty(past_lecture.get(position).getCondition())){
                liveTime.setVisibility(View.GONE);
                textBegin.setVisibility(View.VISIBLE);
                num_people.setTextColor(Color.parseColor("#0097fe"));
                rentouiv.setImageResource(R.drawable.count_people_blue);
                isStatic = true;
            }else {
                rentouiv.setImageResource(R.drawable.count_people);
                num_people.setTextColor(Color.parseColor("#9ca0b5"));
                isStatic = false;
                liveTime.setVisibility(View.VISIBLE);
                textBegin.setVisibility(View.GONE);
                //时间转换
                Long  begin_time = new Long(past_lecture.get(position).getBegin_time())*1000;
                // Date.getYear() counts from 1900, hence the added 1900; both years come from the
                // device's default time zone.
                int year = new Date(begin_time).getYear() + 1900;
                int current_year = new Date(System.currentTimeMillis()).getYear() + 1900;
                String  date = "";
                // A start in the current year prints without the year as MM/dd HH:mm, while one in
                // any other year gets the yyyy/ prefix, so rows from different years stay
                // distinguishable.
                if (year == current_year){
                    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm");
                    date = formatter.format(new Date(Long.parseLong(String.valueOf(begin_time))));
                    liveTime.setText(date);
                }else{
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    date = formatter.format(new Date(Long.parseLong(String.valueOf(begin_time))));
                    liveTime.setText(date);

                }
            }




        }

        @Override
        public void onClick(View v) {
            // The condition is tested again from the item rather than read from isStatic, because
            // that shared flag may have been set by a different row bound later.
            if (v.getId() == R.id.liner_item && listener != null ){
                    listener.onClick(past_lecture.get(position ),!StringUtils.isEmpty(past_lecture.get(position).getCondition()));
            }
        }
    }
}
