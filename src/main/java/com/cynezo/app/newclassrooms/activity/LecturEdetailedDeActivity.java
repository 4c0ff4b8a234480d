/*
 * Shows one lecture's details from a bean passed in the launching intent and counts down to its
 * start. initData reads the bean, fills the portrait and text views, formats the start time, then
 * calls hanlePostTime to queue the first tick. Each tick on the handler redraws the remaining time
 * and queues the next one a second later until the count reaches zero. getIn packs the extras that
 * initData expects, and onDestroy cancels any pending tick.
 */
package com.cynezo.app.newclassrooms.activity;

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

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.newclassrooms.bean.MyContractBean;
import com.cynezo.app.util.DialogHelp;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LecturEdetailedDeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.tv_foreshow_back)
    TextView tvForeshowBack;
    @Bind(R.id.iv_foreshow_layout_bg)
    ImageView ivForeshowLayoutBg;
    @Bind(R.id.iv_cio_protrait)
    ImageView ivCioProtrait;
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
    @Bind(R.id.tv_lecture_title)
    TextView tv_lecture_title;
    private MyContractBean.LectureInfosBean bean;
    private String editType;

    @Override
    protected int getContentView() {
        return R.layout.activity_foreshow_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hiding the share entry means its click listener and the share dialog cannot be reached
        // from this screen. The bound views must already be set when super.onCreate returns.
        tvShareLecture.setVisibility(View.GONE);
        initData();
        initListener();

    }

    @Override
    protected void onDestroy() {
        // Removing queued what=1 messages ends the countdown chain, so no tick touches this
        // activity's views after it is destroyed.
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The keys "class_room" and "editType" must match the ones getIn writes.
        bean = (MyContractBean.LectureInfosBean) bundle.getSerializable("class_room");
        editType = bundle.getString("editType");
        if (bean != null) {
            //主图
            Glide.with(this)
                    .load(bean.getAvatar())
                    .bitmapTransform(new RoundedCornersTransformation(this, 15, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(ivCioProtrait);
            //标题
            tv_lecture_title.setText(bean.getTitle());
            //Cio姓名
            tvCioName.setText(bean.getNickname());
            //Cio职位
            tvCioPosition.setText(bean.getGs() + bean.getZy());
            //开始时间
            long start_time = Long.parseLong(bean.getBegin_time()) * 1000;
            //将时间戳格式化(yyyy-MM-dd)
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            //将时间戳格式化(HH:mm:ss)
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
            Date date_1 = new Date(start_time);
            Date date_2 = new Date(start_time);
            //得到日期
            String str_1 = simpleDateFormat1.format(date_1);
            //得到时间
            String str_2 = simpleDateFormat2.format(date_2);
            // Splitting the "yyyy-MM-dd" and "HH:mm:ss" strings lets the next line keep only
            // month, day, hour and minute, dropping the year and the seconds. begin_time holds
            // seconds and is multiplied by 1000 because Date takes milliseconds.
            String[] dataStr = str_1.split("-");
            String[] timeStr = str_2.split(":");
            //开始时间
            tvCioStartTime.setText(dataStr[1] + "-" + dataStr[2] + " " + timeStr[0] + ":" + timeStr[1]);
            //课程倒计时或者时间
            hanlePostTime();

        } else {
            Log.i("TAG", "ClassRoomLectureBean is null");
        }
    }


    private void initListener() {
        tvForeshowBack.setOnClickListener(this);
        realGoIntoExpertCard.setOnClickListener(this);
        tvShareLecture.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_foreshow_back:
                onBackPressed();
                break;
            case R.id.real_go_into_expert_card:
                break;
            case R.id.tv_share_lecture:
                DialogHelp.getShareDialog(this, this);
                break;
        }
    }


    /**
     * Callers pass the lecture bean and an edit type, and initData reads both back from the same
     * Bundle keys.
     */
    public static void getIn(Context context, MyContractBean.LectureInfosBean bean, String editType) {
        Intent intent = new Intent(context, LecturEdetailedDeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_room", bean);
        bundle.putString("editType", editType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Receives item clicks from the share dialog, which is given this activity as its
        // listener.
        Toast.makeText(this, "分享", Toast.LENGTH_SHORT).show();
    }

    private void hanlePostTime() {
        // Example: a start 3,600,500 ms after now gives 3600 seconds after integer division, sent
        // boxed as a Long; the first tick a second later shows 0:59:59. A start already past gives
        // a negative value, and the first tick falls straight to the starting-soon text.
        long current_time = System.currentTimeMillis();
        long start_time = Long.parseLong(bean.getBegin_time()) * 1000;
        long remainingTime = start_time - current_time;
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = remainingTime / 1000;
        handler.sendMessageDelayed(msg, 1000);
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity, the main
     * thread, so its view updates are made there.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //剩余总秒数
                long totalSecond = (long) msg.obj - 1;
                Log.i("post_time", totalSecond + "");
                //得到天
                long day = totalSecond / (24 * 60 * 60);
                long second = totalSecond - (day * 24 * 60 * 60);
                long hour = second / (60 * 60);
                second = second - (hour * 60 * 60);
                long minuter = second / (60);
                second = second - (minuter * 60);
                if (day > 0) {
                    tvResidueTime.setText("剩余 " + day + "天" + hour + ":" + minuter + ":" + second);
                } else {
                    tvResidueTime.setText("剩余 " + hour + ":" + minuter + ":" + second);
                }
                // The next tick carries the decremented value. At zero or below, the chain stops
                // and the text is replaced, so a negative count never stays on screen.
                if (totalSecond > 0) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = totalSecond;
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    tvResidueTime.setText("讲座即将开始");
                }
            }
            super.handleMessage(msg);
        }
    };
}
