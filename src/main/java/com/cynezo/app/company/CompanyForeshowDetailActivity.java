/*
 * Shows the details of one company lecture announcement, passed in as a ClassRoomLectureBean, and
 * lets the user delete it or start it live. getIn packs the bean and an edit type into the Intent,
 * and onCreate reads them back in initData, fills the views and starts a countdown to the start
 * time. The countdown runs through handler, whose messages carry the remaining seconds and
 * reschedule themselves each second until zero. The delete and start buttons send requests through
 * CyneZoApi; on success both store a true isCreateLecture flag and finish, and the start path
 * first opens ClassRoomCRCompanyActivity with a bean built from the response. onDestroy removes
 * pending handler messages so the countdown stops with the activity.
 */
package com.cynezo.app.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.LectureNowBean;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 预告详情
 */
public class CompanyForeshowDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * These fields are filled by CompanyForeshowDetailActivity$$ViewBinder, so they are non-null
     * only between its bind and unbind.
     */
    @Bind(R.id.tv_foreshow_back)
    TextView tvForeshowBack;
    @Bind(R.id.iv_foreshow_layout_bg)
    ImageView ivForeshowLayoutBg;
    @Bind(R.id.iv_cio_protrait)
    ImageView ivCioProtrait;
    @Bind(R.id.tv_lecture_title)
    TextView tv_lecture_title;
    @Bind(R.id.tv_cio_name)
    TextView tvCioName;
    @Bind(R.id.tv_cio_position)
    TextView tvCioPosition;
    @Bind(R.id.real_go_into_expert_card)
    RelativeLayout realGoIntoExpertCard;
    @Bind(R.id.tv_share_lecture)
    TextView tvShareLecture;
    @Bind(R.id.tv_cio_start_time)
    TextView tvCioStartTime;
    @Bind(R.id.tv_lecture_desc)
    TextView tvLectureDesc;
    @Bind(R.id.tv_residue_time)
    TextView tvResidueTime;
    @Bind(R.id.start_lecture)
    ImageView start_lecture;
    @Bind(R.id.tv_foreshow_delete)
    TextView tv_foreshow_delete;

    private String editType;

    /**
     * This is the announcement shown on screen. DeleteLC, CreateLC and hanlePostTime all
     * dereference it, so they rely on initData having found a non-null bean.
     */
    private ClassRoomLectureBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sharing is hidden from the start. Its click listener is still registered in
        // initListener, but it cannot fire while the view is GONE.
        tvShareLecture.setVisibility(View.GONE);
        initData();
        initListener();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_foreshow_detail_com;
    }

    @Override
    protected void onDestroy() {
        // Removing all pending messages stops the self-rescheduling countdown. Otherwise a queued
        // tick would keep updating tvResidueTime and re-posting every second after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // getIn always adds both extras. An Intent started without any extras makes getExtras
        // return null, and the next line would then fail.
        Bundle extras = getIntent().getExtras();
        bean = (ClassRoomLectureBean) extras.getSerializable("class_room");
        editType = extras.getString("editType");

        if (bean != null) {
            Glide.with(this).load(bean.getThumbImage()).into(ivForeshowLayoutBg);
            Glide.with(this)
                    .load(bean.getAvatarHeadImage())
                    .bitmapTransform(new RoundedCornersTransformation(this, 15, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(ivCioProtrait);
            tv_lecture_title.setText(bean.getTitle());
            tvCioName.setText(bean.getNickname());
            // A null post name is replaced with an empty string so that it is not printed as the
            // text null; the company name is appended as is.
            tvCioPosition.setText(bean.getCompanyName() + (bean.getPostName() == null ? "" : bean.getPostName()));
            //开始时间，秒转毫秒
            long begin_time = Long.parseLong(bean.getBeginTime()) * 1000;
            // The start time is formatted twice in the device's default time zone, once as a date
            // and once as a clock time. The pieces are then recombined as MM-dd HH:mm, dropping
            // the year and the seconds.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sd_time = new SimpleDateFormat("HH:mm:ss");
            Date date1 = new Date(begin_time);
            //获取开始时间的时分
            Date date2 = new Date(begin_time);
            String time1 = sd.format(date1);
            String time2 = sd_time.format(date2);
            // Splitting gives [year, month, day] and [hour, minute, second]. For example, month
            // 03, day 07 at 09:05:30 is shown as 03-07 09:05.
            String[] s1 = time1.split("-");
            String[] s2 = time2.split(":");
            tvCioStartTime.setText(s1[1] + "-" + s1[2] + " " + s2[0] + ":" + s2[1]);
            tvLectureDesc.setText(bean.getDescription());
            // This is only reached with a non-null bean, which hanlePostTime needs to read the
            // start time.
            hanlePostTime();
        } else {
            // With no bean, the views keep their layout defaults and no countdown starts.
            Log.i("TAG", "ClassRoomLectureBean is null");
        }
    }

    /**
     * realGoIntoExpertCard gets a listener here, but onClick has no case for its id, so taps on it
     * do nothing.
     */
    private void initListener() {
        tvForeshowBack.setOnClickListener(this);
        realGoIntoExpertCard.setOnClickListener(this);
        tvShareLecture.setOnClickListener(this);
        start_lecture.setOnClickListener(this);
        tv_foreshow_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_foreshow_back:
                onBackPressed();
                break;
            case R.id.tv_share_lecture:
                // The activity is passed twice, as the context and as the second parameter. It
                // implements both OnClickListener and OnItemClickListener.
                DialogHelp.getShareDialog(this, this);
                break;
            case R.id.tv_foreshow_delete:
                DeleteLC();
                break;
            case R.id.start_lecture:
                CreateLC();
                break;
        }
    }

    /**
     * Nothing is sent until the user confirms in the dialog, and cancelling does nothing.
     */
    private void DeleteLC() {
        MyDialogUtil.getInstance().showDialog(this, "删除预告", "确定要删除讲座预告吗?", new MyDialogUtil.OnDialogItemClickListener() {
            @Override
            public void OnSureItemClickLitenner() {
                ToastUtils.showToast(CompanyForeshowDetailActivity.this, "删除中...");
                // On failure, the response text is only handed to ErrorBeanUtil and the activity
                // stays open. On success, the flag is stored and the screen closes.
                CyneZoApi.DeleteLCCompany(bean.getId(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // This is the same flag CreateLC sets on success. It is written before
                        // finish, so it is already saved when this activity closes.
                        SpUtils.saveBoolean(CompanyForeshowDetailActivity.this, "isCreateLecture", true);
                        ToastUtils.showToast(CompanyForeshowDetailActivity.this, "删除成功!");
                        finish();
                    }
                });
            }

            @Override
            public void OnUnSureItemClickLitenner() {

            }
        });
    }

    /**
     * Starts the announced lecture right away by sending its title, class and company. Unlike
     * DeleteLC, there is no confirmation dialog.
     */
    private void CreateLC() {
        CyneZoApi.createLectureNowCompany(bean.getTitle(), bean.getClassX(), bean.getCompany(),
                new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Toast.makeText(CompanyForeshowDetailActivity.this, "创建成功!", Toast.LENGTH_SHORT).show();
                        SpUtils.saveBoolean(CompanyForeshowDetailActivity.this, "isCreateLecture", true);
                        // The response is parsed with fastjson, and only its info object is used
                        // to build the bean passed on to the chat room.
                        LectureNowBean lectureNowBean = JSONObject.parseObject(responseString, LectureNowBean.class);
                        //获取数据封装格式
                        ClassRoomLectureBean live_class = new ClassRoomLectureBean();
                        LectureNowBean.InfoBean info = lectureNowBean.getInfo();
                        // Ids that are not strings in info are converted to strings by
                        // concatenation, while the lecture id is passed to setLecturePageId
                        // unchanged.
                        live_class.setId(info.getId() + "");//直播间id
                        live_class.setAvatarHeadImage(info.getAvatar());//用户头像
                        live_class.setTitle(info.getTitle());//直播间标题
                        live_class.setLectureId(info.getLecturer_id() + "");//讲师id
                        live_class.setLecturePageId(info.getLecture_id());//讲座的id
                        live_class.setNickname(info.getNickname());//昵称
                        // The nickname is reused as the chat room name.
                        live_class.setUserName(info.getNickname());//直播间的聊天室名字
                        live_class.setCompanyName(info.getGs());//公司名字
                        live_class.setPostName(info.getZy());//职务
                        //进入创建的直播间
                        ClassRoomCRCompanyActivity.goInto(CompanyForeshowDetailActivity.this, live_class);
                        // Finishing after opening the chat room removes this announcement screen
                        // from the back stack.
                        finish();
                    }
                });
    }

    /**
     * Entry point for other screens. The keys class_room and editType must match the ones initData
     * reads back.
     */
    public static void getIn(Context context, ClassRoomLectureBean bean, String editType) {
        Intent intent = new Intent(context, CompanyForeshowDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_room", bean);
        bundle.putString("editType", editType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Only shows a share toast and ignores position and id, so every item reacts the same way.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(CompanyForeshowDetailActivity.this, "分享", Toast.LENGTH_SHORT).show();
    }

    /**
     * Drives the countdown. Each message with what 1 carries the remaining seconds as a boxed long
     * in obj; the handler subtracts one, renders the value and posts the next message a second
     * later while time remains. Because it uses the no-argument constructor, it runs on the looper
     * of the thread that builds the activity.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //剩余时间
                long post_time = (long) msg.obj;
                // The decrement accounts for the second that passed while the message was delayed,
                // since every message is posted with a one-second delay.
                post_time = post_time - 1;
                Log.i("post_time", post_time + "");
                long day = 24 * 60 * 60;//86400秒
                long hour = 60 * 60;//3600秒
                long minute = 60;
                long ms = 1;
                // Worked example: a post_time of 93784 gives 1 day, leaving 7384 for 2 hours, then
                // 184 for 3 minutes and 4 seconds. This is shown as 剩余 1天2:3:4, with no zero
                // padding.
                long time_day = post_time / day;//获取有几天
                long time_hour = (post_time - time_day * day) / hour;//获取有几时
                long time_minute = (post_time - time_day * day - time_hour * hour) / minute;//获取有几分
                long time_ms = (post_time - time_day * day - time_hour * hour - time_minute * minute) / ms;//获取有几秒
                // Under one day, the day part is left out, so 3725 seconds is shown as 剩余 1:2:5.
                if (time_day > 0) {
                    tvResidueTime.setText("剩余 " + time_day + "天" + time_hour + ":" + time_minute + ":" + time_ms);
                } else {
                    tvResidueTime.setText("剩余 " + time_hour + ":" + time_minute + ":" + time_ms);
                }
                // Rescheduling stops once the value reaches zero or below. For a start time
                // already in the past, the parts come out negative, and the text written just
                // above is replaced at once by 讲座即将开始.
                if (post_time > 0) {
                    //在发送消息一遍，只有大于0秒钟在发送
                    Message meg = Message.obtain();
                    meg.what = 1;
                    meg.obj = post_time;
                    // It posts through the handler field itself, so the removeCallbacksAndMessages
                    // call on that field in onDestroy clears the next tick.
                    handler.sendMessageDelayed(meg, 1000);
                } else {
                    tvResidueTime.setText("讲座即将开始");
                }

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Seeds the countdown. The begin time in seconds is scaled to milliseconds, the gap to now is
     * taken, and that gap is integer-divided back to seconds, truncating toward zero, so a gap of
     * 5999 ms becomes 5.
     */
    private void hanlePostTime() {
        long end_time = System.currentTimeMillis();//当前时间毫秒
        long begin_time = Long.parseLong(bean.getBeginTime()) * 1000;//开始时间毫秒
        long post_time = begin_time - end_time;
        long time = post_time / 1000;//获取倒计时剩余时间秒
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = time;
        // The first message is also delayed by one second, which is why handleMessage subtracts
        // one before its first display.
        handler.sendMessageDelayed(msg, 1000);
    }
}
