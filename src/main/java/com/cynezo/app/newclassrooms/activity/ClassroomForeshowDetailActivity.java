/*
 * Shows a lecture preview built from a ClassRoomLectureBean passed in the intent and counts down
 * to its start. getIn packs the bean and an editType into a Bundle and starts the screen; onCreate
 * hides the share button, fills the views via initData and wires the click listeners. initData
 * ends by calling hanlePostTime, which posts the remaining seconds to handler; handler then
 * decrements and reposts itself every second until the count reaches zero. onDestroy removes
 * pending messages so the loop stops with the screen.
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
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.DialogHelp;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ClassroomForeshowDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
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
    private ClassRoomLectureBean bean;
    private String editType;


    /**
     * The bound views are used right after super.onCreate, so they must be bound by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvShareLecture.setVisibility(View.GONE);
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // getExtras is assumed non-null, which holds when the screen is started through getIn.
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
            // A null post name is replaced by an empty string, so only the company name shows.
            tvCioPosition.setText(bean.getCompanyName() + (bean.getPostName() == null ? "" : bean.getPostName()));

            // 开始时间转换为 MM-dd HH:mm 格式
            long date = Long.parseLong(bean.getBeginTime()) * 1000;
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
            Date d1 = new Date(date);
            Date d2 = new Date(date);
            String result1 = sdf1.format(d1);
            String result2 = sdf2.format(d2);
            // Splitting yyyy-MM-dd and HH:mm:ss gives month and day at indexes 1 and 2 and hour
            // and minute at 0 and 1, which rebuild the MM-dd HH:mm text.
            String[] first = result1.split("-");
            String[] second = result2.split(":");
            tvCioStartTime.setText(first[1] + "-" + first[2] + " " + second[0] + ":" + second[1]);
            tvLectureDesc.setText(bean.getDescription());
            // The countdown only starts when a bean was supplied.
            hanlePostTime();
        } else
            Log.i("TAG", "ClassRoomLectureBean is null");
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
                // The activity is passed as the dialog's item listener, so choosing a share target
                // lands in onItemClick.
                DialogHelp.getShareDialog(this, this);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_foreshow_detail;
    }

    @Override
    protected void onDestroy() {
        // Drops every pending countdown message so no tick touches the views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Entry point for other screens; the bean travels as a Serializable under class_room, which
     * initData reads back.
     */
    public static void getIn(Context context, ClassRoomLectureBean bean, String editType) {
        Intent intent = new Intent(context, ClassroomForeshowDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_room", bean);
        bundle.putString("editType", editType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(this, "分享", Toast.LENGTH_SHORT).show();
    }

    /**
     * 计算距讲座开始的剩余时间并启动倒计时
     */
    private void hanlePostTime() {
        // preTime is milliseconds until the start; it is sent as whole seconds after a one-second
        // delay, e.g. a start 90 seconds away posts 90. A start already past gives a negative
        // count.
        long currentTimeMillis = System.currentTimeMillis();

        long preTime = Long.parseLong(bean.getBeginTime()) * 1000 - currentTimeMillis;

        Message obtain = Message.obtain();
        obtain.what = 1;
        obtain.obj = preTime / 1000;
        handler.sendMessageDelayed(obtain, 1000);
    }

    /**
     * Each tick subtracts one second, splits the rest into days, hours, minutes and seconds, shows
     * it and reposts itself while time remains. For 90061 seconds the split is 1 day, 1 hour, 1
     * minute and 1 second, shown unpadded as 1天1:1:1.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // obj holds a boxed Long from the autoboxed seconds, so the cast unboxes it.
                long l = (long) msg.obj -1;
                Log.i("post_time", l +"");
                long day = l / 60 / 60 / 24;
                long hour = (l - day * 60 * 60 * 24) / (60 * 60);
                long minute = (l - day * 60 * 60 * 24 - hour * 60 * 60) / 60;
                long second = l - day * 60 * 60 * 24 - hour * 60 * 60 - minute * 60;
                if (day > 0) {
                    tvResidueTime.setText("剩余 " + day + "天" + hour + ":" + minute + ":" + second);
                } else {
                    tvResidueTime.setText("剩余 " + hour + ":" + minute + ":" + second);
                }
                // At zero or below the loop ends and the text switches to the starting-soon
                // message; a negative start count reaches this on its first tick.
                if (l > 0) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = l;
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    tvResidueTime.setText("讲座即将开始");
                }
            }
            super.handleMessage(msg);
        }
    };


}
