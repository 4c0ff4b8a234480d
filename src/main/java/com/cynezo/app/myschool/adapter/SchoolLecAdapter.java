/*
 * Shows lecture entries in a load-more recycler list, inflating one row layout per holder and
 * filling it from the item at each position. Binding a row also saves the lecturer's id, nickname
 * and avatar to the local contact store. A tap on the lecturer area opens one of two chat screens,
 * chosen by the lecture's status. The contact store is created in onCreateItemViewHolder and used
 * by every holder, so setData depends on a holder having been created first.
 */
package com.cynezo.app.myschool.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.adapter.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.myschool.bean.schservice.LectureBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SchoolLecAdapter extends BaseLoadMoreRecyclerAdapter<ClassRoomLectureBean, SchoolLecAdapter.ViewHolder> {

    List<LectureBean> list;
    /**
     * Replaced with a new instance each time a holder is created; holders use whichever instance
     * is current when they bind or are tapped.
     */
    UserDao userDao;

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        userDao = new UserDao(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.school_lecture_item_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        holder.setData(getItem(position), position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lecture_title)
        TextView lectureTitle;
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.userview_title)
        TextView userviewTitle;
        @Bind(R.id.userview_des)
        TextView userviewDes;
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;
        @Bind(R.id.tv_begin)
        TextView tv_begin;
        @Bind(R.id.tv_time)
        TextView tv_time;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final ClassRoomLectureBean bean, int position) {
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getLectureId())) {
                    // Skipped when the lecture id is null or empty, so rows without an id leave
                    // the contact store unchanged.
                    userDao.saveOrUpdateContact(bean.getLectureId(), bean.getNickname(), bean.getAvatarHeadImage());
                }
                lectureTitle.setText(bean.getTitle());
                userviewTitle.setText(bean.getNickname());
                // Only the post name is null-guarded and becomes an empty string, so the text
                // starts directly with the company name. A null company name is still appended by
                // string concatenation as the text null.
                userviewDes.setText((bean.getPostName() == null ? "" : bean.getPostName()) + bean.getCompanyName());
                ImageLoaderUtil.SetImaForNetCril(bean.getAvatarHeadImage(), userIcon);
                // Status "0" shows the begin label in place of the time; any other status,
                // including null, hides the label and shows the formatted start time.
                if ("0".equals(bean.getStatus())) {
                    tv_time.setVisibility(View.GONE);
                    tv_begin.setVisibility(View.VISIBLE);
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_begin.setVisibility(View.GONE);
                    // The begin time is taken as seconds and scaled to milliseconds, for example
                    // 1500000000 becomes 1500000000000. It is then formatted as month/day
                    // hour:minute in the device's default time zone.
                    Long times = new Long(bean.getBeginTime()) * 1000L;
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
                    String d = sdf.format(new Date(Long.parseLong(String.valueOf(times))));
                    tv_time.setText(d);
                }
            }

            // Set again on every bind, so a tap acts on the bean currently shown by this recycled
            // holder rather than an earlier one.
            llUserInfos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(bean.getStatus())) {
                        // For status "0", a fixed host_avatar contact is stored before the live
                        // chat room opens. Any other status opens the past-lecture chat screen
                        // instead.
                        userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://avatar-cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                        ClassRoomCRCompanyActivity.goInto(v.getContext(), bean);
                    } else {
                        CompanyChatBasePastActivity.goInto(v.getContext(), bean);
                    }

                }
            });

        }
    }
}
