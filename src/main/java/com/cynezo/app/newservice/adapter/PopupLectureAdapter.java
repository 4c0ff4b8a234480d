/*
 * Shows lecture entries as RecyclerView rows and handles taps on them. The adapter gives its base
 * class the popup_lecture_item layout and a ViewHolder, and each bound item is passed to
 * ViewHolder.setData. setData fills in the title, the time and the visibility label, and registers
 * the holder as the click listener. Tapping the share area opens ServiceCheckBoxActivity for the
 * item. Tapping the file area goes through gotoLecture, which uses the item's status to choose
 * between the live room and the replay screen.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newservice.activity.ServiceCheckBoxActivity;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class PopupLectureAdapter extends  BaseRecycleAdapter<ClassRoomLectureBean> {
    /**
     * Contact store created once per adapter from the adapter's context; gotoLecture writes the
     * lecturer and a fixed host entry into it before entering a live lecture.
     */
    UserDao userDao ;
    public PopupLectureAdapter(List<ClassRoomLectureBean>mList, Context context) {
        super(mList, context);
        userDao = new UserDao(context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomLectureBean dataBean, int position) {
        // Rows whose holder is not this adapter's ViewHolder are left unbound.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(dataBean);
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.popup_lecture_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Item last passed to setData and read by onClick. It is assigned even when null, so
         * binding a null item makes later clicks on this holder do nothing.
         */
        ClassRoomLectureBean bean;
        @Bind(R.id.company_title)
        TextView companyTitle;
        @Bind(R.id.company_blue)
        ImageView companyBlue;
        @Bind(R.id.company_time)
        TextView companyTime;
        @Bind(R.id.ll_past)
        LinearLayout llPast;
        @Bind(R.id.company_file_share_tv)
        TextView companyFileShareTv;
        @Bind(R.id.company_file_share_iv)
        ImageView companyFileShareIv;
        @Bind(R.id.company_file_share_ll)
        LinearLayout companyFileShareLl;
        @Bind(R.id.company_file_ll)
        LinearLayout companyFileLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(ClassRoomLectureBean temp) {
            bean = temp;
            if (temp == null) {
                return;
            }
            llPast.setOnClickListener(this);
            companyFileShareTv.setOnClickListener(this);
            companyBlue.setOnClickListener(this);
            companyFileLl.setOnClickListener(this);
            companyFileShareLl.setOnClickListener(this);
            companyTitle.setText(temp.getTitle());
            // Status "1" shows the begin time, formatted by convertTimeMdHm, in grey with the blue
            // marker hidden. Any other status shows the blue marker and the text meaning "in
            // progress" in blue.
            if (temp.getStatus().equals("1")) {
                companyBlue.setVisibility(View.GONE);
                companyTime.setText(StringUtils.convertTimeMdHm(temp.getBeginTime()));
                companyTime.setTextColor(Color.parseColor("#9ca0b5"));
            } else {
                companyBlue.setVisibility(View.VISIBLE);
                companyTime.setText("正在进行");
                companyTime.setTextColor(Color.parseColor("#0096ff"));
            }

            // Visibility label from classX: "0" gives "public", "1" gives "partly visible", and
            // every other value gives "private".
            if (temp.getClassX().equals("0")) {
                companyFileShareTv.setText("公开");
            } else if(temp.getClassX().equals("1")){
                companyFileShareTv.setText("部分可见");
            }else{
                companyFileShareTv.setText("私有");
            }
        }

        @Override
        public void onClick(View view) {
            if (bean == null) {
                return;
            }
            // The blue marker, the share text and the share row all open the same selection
            // screen. Each passes the item's id as file_id, the fixed data_type "2" and the item's
            // classX as classtype.
            switch (view.getId()) {
                case R.id.company_blue:
                case R.id.company_file_share_ll:
                case R.id.company_file_share_tv:
                    Intent intent = new Intent(context, ServiceCheckBoxActivity.class);
                    intent.putExtra("file_id", bean.getId());
                    intent.putExtra("data_type", "2");
                    intent.putExtra("classtype",bean.getClassX());
                    context.startActivity(intent);
                    break;
                case R.id.company_file_ll:
                    gotoLecture(bean);
                    break;
            }
        }
        private void gotoLecture(ClassRoomLectureBean corporationBean) {
            String status = corporationBean.getStatus();

            // Only status "0" enters the live room; every other value, including "1", opens the
            // replay screen. Before the live room opens, the lecturer's id, nickname and avatar
            // are saved as a contact, followed by a fixed "host_avatar" entry.
            if (status.equals("0")) {
                userDao.saveOrUpdateContact(corporationBean.getLectureId(), corporationBean.getNickname(), corporationBean.getAvatarHeadImage());//保存主讲人到好友表
                userDao.saveOrUpdateContact("host_avatar","host_avatar","http://cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                // 进入互动的讲座
                ClassRoomCRCompanyActivity.goInto(context, corporationBean);
            } else {
                // 进入回看的讲座
                CompanyChatBasePastActivity.goInto(context, corporationBean);
            }
        }
    }


}
