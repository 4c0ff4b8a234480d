/*
 * Lists classroom lectures in a RecyclerView and opens a different screen per lecture depending on
 * its status. Every row uses the same layout and holder. onBindViewHolder passes the whole list
 * and the position, and the holder keeps the bound lecture so its click handler can read the
 * status later. A null status shows a start-time text with the soon string. Status "0" shows only
 * the begin tip. Status "1" shows the tip icon and a formatted start time. The class id given to
 * the constructor is passed on to the screens opened for status "0" and "1".
 */
package com.cynezo.app.newclassrooms.adapter;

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

public class LectureAdapter  extends  RecyclerView.Adapter {


    private  Context context;

    /**
     * Replaced by the constructor's list reference. A null list yields zero rows.
     */
    List<ClassRoomLectureBean > past_lecture =new ArrayList<>();
    private RequestManager reqManager;
    private  String  cid;
    private  LayoutInflater layoutInflater;


    private final OnItemClickListener listener;
    private final UserDao userDao;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater created once in the constructor. Each item is inflated against the
        // parent without being attached to it.
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.item_lecture, parent, false), listener, context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((HolderBeginSlider) holder).bindBeginSlider(position, past_lecture);
    }


    @Override
    public int getItemCount() {
        return past_lecture != null ? past_lecture.size() : 0;
    }


    public LectureAdapter(Context context, List<ClassRoomLectureBean > list, String cid, OnItemClickListener listener) {
        this.context = context;
        this.cid = cid;
        layoutInflater = LayoutInflater.from(context);
        reqManager = Glide.with(context);
        this.listener = listener;
        past_lecture =list;
        userDao = new UserDao(context);
    }
    /**
     * Callback that takes an AdviseBean. The adapter keeps one as a final field and hands it to
     * each holder's constructor.
     */
    public static interface OnItemClickListener {
        void onItemClick(AdviseBean advise);
    }
    /**
     * An inner (non-static) class, so onClick can read the adapter's cid.
     */
    public class HolderBeginSlider extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView lect;
        TextView name, job, time, titile, stime, stimes;
        ImageView ava, times;
        Context context;
        LinearLayout linTiao;
        ClassRoomLectureBean beginLectureBean;

        public HolderBeginSlider(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            titile = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_content);
            job = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_job);
            name = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_name);
            time = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_begin);
            stime = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
            stimes = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_soon);
            ava = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_chair_head);
            times = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_chair_tip);
            linTiao = (LinearLayout) itemView.findViewById(R.id.lin_tiao);
            // Only the lin_tiao container is clickable, and onClick routes by the bound lecture's
            // status.
            linTiao.setOnClickListener(this);
        }

        public void bindBeginSlider(final int position, final List<ClassRoomLectureBean> beginslider) {
            // The bean is kept in a field because onClick reads its status after binding. A status
            // other than null, "0" or "1" binds nothing in this method.
            beginLectureBean = beginslider.get(position);
            if (beginLectureBean.getStatus() == null) {
                times.setVisibility(View.GONE);
                stime.setVisibility(View.GONE);
                stimes.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);
                ImageLoaderUtil.SetImaForNetCril(beginLectureBean.getAvatarHeadImage(), ava);
                titile.setText(beginLectureBean.getTitle());
                name.setText(beginLectureBean.getNickname());
                // Company and post are separated by a space, and a null post name becomes empty
                // text.
                job.setText(beginLectureBean.getCompanyName() + " " + (beginLectureBean.getPostName() == null ? "" : beginLectureBean.getPostName()));
                Time t = new Time();
                t.setToNow(); // 取得系统时间。
                int month = t.month;
                int date = t.monthDay;
                String beginTime = beginLectureBean.getBeginTime();
                // beginTime is in seconds. It must parse as a long, and it is multiplied by 1000
                // for Date, so 1500 becomes 1500000 ms. From the next line on, the local long
                // times hides the ImageView field of the same name inside this block.
                long lt = Long.parseLong(beginTime);
                long  times=lt*1000;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm:ss");
                Date d = new Date(times);
                Date ds = new Date(times);
                String sd = sdf.format(d);
                String sds = sdfs.format(ds);
                // Splitting the zero-padded formatted strings gives [year, month, day] and [hour,
                // minute, second].
                String date11[] = sd.split("-");
                String date22[] = sds.split(":");
                // Time.month is zero-based, the formatted month is one-based
                if (t.year == Integer.parseInt(date11[0]) && month + 1 == Integer.parseInt(date11[1]) && date == Integer.parseInt(date11[2])) {
                    // Year, month and day are all compared. A match shows just the hour
                    // and minute before the soon text.
                    stimes.setText(StringUtils.convertTimeHm(beginTime) + " "+ context.getString(R.string.class_room_tiny_soon));
                } else {
                    // On any other day, the text is month-day and then hour:minute, built from the
                    // split pieces, followed by the soon string. Both Time.setToNow and
                    // SimpleDateFormat work in the device's default time zone.
                    stimes.setText(date11[1]+"-"+date11[2]+" "+date22[0]+":"+date22[1]+" "+ context.getString(R.string.class_room_tiny_soon));
                }

            } else if (beginLectureBean.getStatus() != null && beginLectureBean.getStatus().equals("0")) {
                // Status "0" shows only the begin tip, and no time text is set.
                time.setVisibility(View.VISIBLE);
                times.setVisibility(View.GONE);
                stimes.setVisibility(View.GONE);
                stime.setVisibility(View.GONE);
                ImageLoaderUtil.SetImaForNetCril(beginLectureBean.getAvatarHeadImage(), ava);
                titile.setText(beginLectureBean.getTitle());
                name.setText(beginLectureBean.getNickname());
                job.setText(beginLectureBean.getCompanyName() + " " + (beginLectureBean.getPostName() == null ? "" : beginLectureBean.getPostName()));
            } else if (beginLectureBean.getStatus() != null && beginLectureBean.getStatus().equals("1")) {
                // Status "1" shows the tip icon and the stime text.
                stime.setVisibility(View.VISIBLE);
                times.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);
                stimes.setVisibility(View.GONE);
                ImageLoaderUtil.SetImaForNetCril(beginLectureBean.getAvatarHeadImage(), ava);
                titile.setText(beginLectureBean.getTitle());
                name.setText(beginLectureBean.getNickname());
                job.setText(beginLectureBean.getCompanyName() + " " + (beginLectureBean.getPostName() == null ? "" : beginLectureBean.getPostName()));
                // Converts seconds to milliseconds again, then formats as MM/dd HH:mm in the
                // default time zone.
                Long ti =new Long(beginLectureBean.getBeginTime())*1000;
                SimpleDateFormat spf = new SimpleDateFormat("MM/dd HH:mm");
                String sd1 = spf.format(new Date(Long.parseLong(String.valueOf(ti))));
                stime.setText(sd1);
            }
        }

        @Override
        public void onClick(View v) {
            // The dispatch mirrors the binding branches. A null status opens the detail screen
            // with the "expertCard" tag. "0" and "1" open the two chat screens with the adapter's
            // cid. Any other status does nothing.
            switch (v.getId()) {
                case R.id.lin_tiao:
                    if (beginLectureBean.getStatus() == null) {
                        CioForeshowDetailActivity.getIn(context, beginLectureBean,"expertCard");
                    }
                    else if (beginLectureBean.getStatus() != null && beginLectureBean.getStatus().equals("0")) {
                        ClassRoomCRCompanyActivity.goInto(context, beginLectureBean, cid);
                    } else if (beginLectureBean.getStatus() != null && beginLectureBean.getStatus().equals("1")) {
                        CompanyChatBasePastActivity.goInto(context, beginLectureBean, cid);
                    }
                    break;
            }
        }
    }
}
