/*
 * Displays a list of ClassRoomLectureBean lectures, and its layout and tap target depend on each
 * bean's status string. A null status shows the start time followed by a "soon" string, "0" shows
 * the begin tip view, and "1" shows a tip icon with the start time as "MM/dd HH:mm". A tap on the
 * row opens CioForeshowDetailActivity, ClassRoomCRCompanyActivity or CompanyChatBasePastActivity
 * by the same three-way status split. The "0" path first saves two contacts through UserDao. Begin
 * times arrive as strings of seconds since the epoch and are multiplied by 1000 before formatting
 * in the default time zone.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.AdviseBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Raw adapter with a single view type, so every holder is a HolderBeginSlider.
 */
public class SchLectureAdapter extends RecyclerView.Adapter {
    /**
     * The initial empty list is replaced by the constructor argument, which may be null.
     * getItemCount guards against that, and the list is read by reference, so a caller's later
     * changes show after a notify.
     */
    List<ClassRoomLectureBean> past_lecture = new ArrayList<ClassRoomLectureBean>();
    private Context context;
    private LayoutInflater layoutInflater;
    private final OnItemClickListener listener;
    private String cid;
    private RequestManager reqManager;
    /**
     * Used only when a status "0" row is tapped.
     */
    private final UserDao userDao;

    public interface OnItemClickListener {
        void onItemClick(AdviseBean item);
    }

    public SchLectureAdapter(Context context, List<ClassRoomLectureBean> past_lecture, String cid, OnItemClickListener listener) {
        this.context = context;
        this.cid = cid;
        layoutInflater = LayoutInflater.from(context);
        reqManager = Glide.with(context);
        this.listener = listener;
        this.past_lecture = past_lecture;
        userDao = new UserDao(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row root's layout params
        // without adding it to the parent twice.
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.item_lecture, parent, false), listener, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ((HolderBeginSlider) holder).bindBeginSlider(pos, past_lecture);
    }

    @Override
    public int getItemCount() {
        return null != past_lecture ? past_lecture.size() : 0;
    }

    public class HolderBeginSlider extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titile, job, name, time, stime, stimes;
        ImageView ava, times, lect;
        Context context;
        LinearLayout linTiao;
        ClassRoomLectureBean beginLectureBean;

        /**
         * The listener parameter is accepted but not stored. The context is kept for string
         * lookups and for starting activities.
         */
        public HolderBeginSlider(View view, OnItemClickListener listener, Context context) {
            super(view);
            this.context = context;
            titile = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_content);
            job = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_job);
            name = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_name);
            time = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_tip_begin);
            stime = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
            stimes = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_tip_soon);
            ava = (ImageView) view.findViewById(R.id.iv_item_cr_hb_chair_head);
            times = (ImageView) view.findViewById(R.id.iv_item_cr_hb_chair_tip);
            linTiao = (LinearLayout) view.findViewById(R.id.lin_tiao);
            linTiao.setOnClickListener(this);
        }

        /**
         * Each known status sets all four tip views, so recycled rows are reset. A status other
         * than null, "0" or "1" changes no view, and the row keeps its earlier content.
         */
        public void bindBeginSlider(int pos, List<ClassRoomLectureBean> listBS) {
            beginLectureBean = listBS.get(pos);
            if (beginLectureBean.getStatus() == null) {
                times.setVisibility(View.GONE);
                stime.setVisibility(View.GONE);
                stimes.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);

                ImageLoaderUtil.SetImaForNetCril(beginLectureBean.getAvatarHeadImage(), ava);
                titile.setText(beginLectureBean.getTitle());
                name.setText(beginLectureBean.getNickname());
                if (StringUtils.isEmpty(beginLectureBean.getPosition())) {
                    job.setVisibility(View.GONE);
                } else {
                    job.setVisibility(View.VISIBLE);
                    job.setText(beginLectureBean.getPosition());
                }
                // The current date from the system clock in the default time zone, read only for
                // the same-day test below.
                Time t = new Time();
                t.setToNow(); // 取得系统时间。
                int month = t.month;
                int day = t.monthDay;

                String begTime = beginLectureBean.getBeginTime();
                // This local shadows the time TextView, and the array named times below shadows
                // the ImageView, which is why both views are hidden before these lines. The begin
                // time is in seconds: "1500000000" becomes 1500000000000 ms. Long.parseLong throws
                // on a null or non-numeric value.
                long time = Long.parseLong(begTime) * 1000;
                //时间转换
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                SimpleDateFormat df2 = new SimpleDateFormat("HH:mm:ss");
                Date date = new Date(time);
                Date date2 = new Date(time);
                String olddate = df.format(date);
                String hour = df2.format(date2);
                // "yyyy-MM-dd" splits into year, month and day, and "HH:mm:ss" into hour, minute
                // and second. The seconds part is never shown.
                String[] old_date = olddate.split("-");
                String[] times = hour.split(":");

                // Year, month and day are all compared.
                int beginDay = Integer.parseInt(old_date[2]);
                // Time.month is zero-based, the formatted month is one-based
                if (t.year == Integer.parseInt(old_date[0]) && month + 1 == Integer.parseInt(old_date[1]) && day == beginDay) {
                    // On the same day only the clock time is shown, formatted by
                    // StringUtils.convertTimeHm from the raw seconds string, then the "soon" text.
                    stimes.setText(StringUtils.convertTimeHm(begTime) + " " + context.getString(R.string.class_room_tiny_soon));
                } else {
                    // On any other day the month and day go before the time. A start at 09:05:07
                    // shows as "MM-DD 09:05" and then the "soon" text.
                    stimes.setText(old_date[1] + "-" + old_date[2] + " " + times[0] + ":" + times[1] + " " + context.getString(R.string.class_room_tiny_soon));
                }


            } else if (beginLectureBean.getStatus() != null && beginLectureBean.getStatus().equals("0")) {
                time.setVisibility(View.VISIBLE);
                times.setVisibility(View.GONE);
                stimes.setVisibility(View.GONE);
                stime.setVisibility(View.GONE);

                ImageLoaderUtil.SetImaForNetCril(beginLectureBean.getAvatarHeadImage(), ava);

                titile.setText(beginLectureBean.getTitle());
                name.setText(beginLectureBean.getNickname());
                if (StringUtils.isEmpty(beginLectureBean.getPosition())) {
                    job.setVisibility(View.GONE);
                } else {
                    job.setVisibility(View.VISIBLE);
                    job.setText(beginLectureBean.getPosition());
                }

            } else if (beginLectureBean.getStatus() != null && beginLectureBean.getStatus().equals("1")) {
                stime.setVisibility(View.VISIBLE);
                times.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);
                stimes.setVisibility(View.GONE);
                ImageLoaderUtil.SetImaForNetCril(beginLectureBean.getAvatarHeadImage(), ava);

                titile.setText(beginLectureBean.getTitle());
                name.setText(beginLectureBean.getNickname());
                if (StringUtils.isEmpty(beginLectureBean.getPosition())) {
                    job.setVisibility(View.GONE);
                } else {
                    job.setVisibility(View.VISIBLE);
                    job.setText(beginLectureBean.getPosition());
                }
                // Parses the same seconds string. The value is multiplied by 1000 to get
                // milliseconds and round-tripped through a String, which yields the same number.
                Long beginTime = new Long(beginLectureBean.getBeginTime());
                Long timers = (Long) (beginTime * 1000);
                // Formats in the default time zone. For example, 14:30 on a day in March shows as
                // "03/dd 14:30" with that day's number.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");

                String begintime = sdf.format(new Date(Long.parseLong(String.valueOf(timers))));
                stime.setText(begintime);

            }
        }

        @Override
        public void onClick(View v) {
            // The tap target mirrors the status split in bindBeginSlider, and other statuses do
            // nothing. The bean is the one from the last bind.
            switch (v.getId()) {
                case R.id.lin_tiao:
                    if (beginLectureBean.getStatus() == null) {
                        CioForeshowDetailActivity.getIn(context, beginLectureBean, "expertCard");
                    } else if (beginLectureBean.getStatus() != null && beginLectureBean.getStatus().equals("0")) {
                        // Both contacts are saved before the activity starts: the lecturer under
                        // the lecture id and name, and a fixed "host_avatar" entry.
                        userDao.saveOrUpdateContact(beginLectureBean.getLectureId(), beginLectureBean.getUserName(), beginLectureBean.getAvatarHeadImage());
                        userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                        ClassRoomCRCompanyActivity.goInto(context, beginLectureBean, cid);

                    } else if (beginLectureBean.getStatus() != null && beginLectureBean.getStatus().equals("1")) {

                        // Status "1" opens CompanyChatBasePastActivity with the bean and the
                        // adapter's cid.
                        CompanyChatBasePastActivity.goInto(context, beginLectureBean, cid);

                    }

                    break;
            }
        }
    }

}
