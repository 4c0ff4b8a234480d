/*
 * Shows a lecture preview: it fetches one lecture by the id and type passed in the launching
 * intent, then fills the header, speaker, time and description views from the parsed bean. It also
 * runs a once-per-second countdown to the start time. The network callback is what sets bean, so
 * every click path that reads it first checks for null. The reservation button toggles the booking
 * through the network and brings the is_rss field and the button look into step only when the call
 * succeeds. The countdown lives in a Handler that re-posts its own message, and onDestroy clears
 * that queue.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.NewShareWebActivity;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CioForeshowDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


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
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.iv_order)
    ImageView ivOrder;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.view_center)
    View view_center;
    @Bind(R.id.tv_lecture_title)
    TextView tv_lecture_title;
    /**
     * Set only by the detail request's success callback, so it stays null until the response
     * arrives.
     */
    private ClassRoomLectureBean bean;
    private String editType;
    /**
     * Reservation flag as returned by the server, where "1" means booked. OnRssClick reads it to
     * choose between booking and cancelling, and rewrites it after each successful call.
     */
    private String is_rss;

    @Override
    protected int getContentView() {
        return R.layout.activity_foreshow_detail_su;
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages before teardown; without this the self-reposting
        // handler would keep ticking and writing to the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the entry analytics event, then hides the share button. initListener still
        // registers a listener on it, but a gone view receives no taps.
        ZhuGeUtil.getmInstance().addEvent("进入讲座预告页");
        tvShareLecture.setVisibility(View.GONE);
        initData();
        initListener();
    }

    @Override
    protected void initData() {
            // The id and type extras match the second getIn overload; the bundle overload sets no
            // type, so type is null on that path.
            Intent in = getIntent();
            String id = in.getStringExtra("id");
            String type = in.getStringExtra("type");

            CyneZoNet.LectureForDetailInfos(id, type, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(res);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String res) {

                    // The views are filled right inside the callback, and before it runs bean is
                    // null.
                    bean = AppContext.createGson().fromJson(res, ClassRoomLectureBean.class);
                    OnDataget();

                }
            });

    }

    /**
     * Only logs when parsing produced null. Otherwise an empty thumbnail URL falls back to a
     * bundled background drawable, and the avatar is loaded with rounded corners.
     */
    private void OnDataget() {
        if (bean != null) {
            String cioBgUrl = bean.getThumbImage();
            if(TextUtils.isEmpty(cioBgUrl)){
                ivForeshowLayoutBg.setImageResource(R.drawable.bk_lecture);
            }else {
                GlideLoaderUtil.getmInstance().displayImage(cioBgUrl, ivForeshowLayoutBg);
            }
            GlideLoaderUtil.getmInstance().displayImageRoundRadius(bean.getAvatarHeadImage(), ivCioProtrait);
            tv_lecture_title.setText(bean.getNickname());
            tvTitle.setText(bean.getTitle());
            // Company and post name are joined with no separator, and a null post name adds
            // nothing.
            tvCioPosition.setText(bean.getCompanyName() + (bean.getPostName() == null ? "" : bean.getPostName()));

            //时间
            long presetTime = Long.parseLong(bean.getBeginTime())*1000;
            // The begin time is epoch seconds scaled to milliseconds, and a null or non-numeric
            // value makes parseLong throw. Both formatters use the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
            Date date = new Date(presetTime);
            Date date2 = new Date(presetTime);
            String timeStr = sdf.format(date);
            String timeStr2 = sdf2.format(date2);
            // Splitting and rejoining gives back the same yyyy-MM-dd text, while the time keeps
            // only its first two fields, so 09:05:30 shows as 09:05.
            String dateText = timeStr.split("-")[0] + "-" + timeStr.split("-")[1] + "-" + timeStr.split("-")[2];
            String hourMinuteText = timeStr2.split(":")[0] + ":" + timeStr2.split(":")[1];

            tvCioStartTime.setText(dateText + " " + hourMinuteText);
            tvLectureDesc.setText(bean.getDescription());
            // The field is set before IsRssChange so that later taps see the server value. The
            // countdown then starts, and its first tick comes one second later.
            is_rss = bean.getIs_rss();
            IsRssChange(is_rss);
            hanlePostTime();
            // Draws a shadow around the time row, with the radius and corner given in dp and
            // converted to pixels for this screen.
            new CrazyShadow.Builder()
                    .setContext(this)
                    .setDirection(4096)
                    .setShadowRadius(DensityUtil.dip2px(this, 4))
                    .setCorner(DensityUtil.dip2px(this, 3))
                    .setBaseShadowColor(getResources().getColor(R.color.shadow_bg))
                    .setImpl("wrapper")
                    .action(llTime);

        } else {
            Log.i("TAG", "ClassRoomLectureBean is null");
        }
    }

    /**
     * The is_rss parameter shadows the field, so the display follows the value passed in.
     * OnRssClick relies on this by passing the new state before it updates the field.
     */
    private void IsRssChange(String is_rss) {
        // When the lecture id matches the stored run id ("-1" when none is stored), tvOrder and
        // view_center are hidden and the booked icon and colour are shown, whatever is_rss says.
        if(bean.getLectureId().equals(SpUtils.getString(CioForeshowDetailActivity.this,SpUtils.USER_RUN_ID,"-1"))) {
            ivOrder.setImageResource(R.drawable.order_lecture_on);
            tvResidueTime.setTextColor(Color.parseColor("#0096ff"));
            tvOrder.setVisibility(View.GONE);
            view_center.setVisibility(View.GONE);
        }else {
            tvOrder.setVisibility(View.VISIBLE);
            view_center.setVisibility(View.VISIBLE);
            // "1" shows a grey button with the booked label, and any other value shows the blue
            // book button; a null value throws here.
            if (is_rss.equals("1")) {
                tvResidueTime.setTextColor(Color.parseColor("#0096ff"));
                ivOrder.setImageResource(R.drawable.order_lecture_on);
                tvOrder.setTextColor(Color.parseColor("#9ca0b5"));
                tvOrder.setBackgroundResource(R.drawable.f7f9fc_bg_50);
                tvOrder.setText("已经预约");
            } else {
                tvResidueTime.setTextColor(Color.parseColor("#9ca0b5"));
                ivOrder.setImageResource(R.drawable.order_lecture_off);
                tvOrder.setTextColor(Color.parseColor("#ffffff"));
                tvOrder.setBackgroundResource(R.drawable.blue_bg_all50);
                tvOrder.setText("预约收听");
            }
        }
    }


    /**
     * Each message with what 1 carries, as a Long, the seconds left before this tick. The handler
     * subtracts one, shows the remainder, and re-posts itself with the new value one second later.
     */
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what ==1){
                long second = (long) msg.obj-1;
                Log.i("post_time",second+"");
                // Splits the seconds into days, hours, minutes and seconds by integer division.
                // For example, 90060 gives 1 day, 1 hour, 1 minute and 0 seconds, shown as 剩余
                // 1天01:01:00. Hours, minutes and seconds are padded to two digits, but days are
                // not.
                long day = second / (24*60*60);
                long hour = (second-day*24*60*60) / (60*60);
                long minute = (second-day*24*60*60-hour*60*60)/60;
                long second1 = (second - day*24*60*60- hour*60*60 -minute*60);
                String second2 = "";
                if (second1<10 ){
                    second2 = "0"+second1;
                }else {
                    second2 = second1 + "";
                }
                String minute2 = "";
                if (minute<10 ){

                    minute2 = "0"+minute;
                }else {
                    minute2 = minute + "";
                }
                String hour2 = "";
                if (hour<10 ){

                    hour2 = "0"+hour;
                }else {
                    hour2 = hour + "";
                }
                if (day>0){
                    tvResidueTime.setText("剩余 "+day+"天"+hour2+":"+minute2+":"+second2);
                }else {
                    tvResidueTime.setText("剩余 " + hour2 + ":" + minute2 + ":" + second2);
                }

                // The chain stops once the count reaches zero. A start time already past gives a
                // non-positive value on the first tick, so the start text replaces the countdown
                // at once.
                if (second > 0){
                    Message message = Message.obtain();
                    message.what =1;
                    message.obj = second;
                    handler.sendMessageDelayed(message, 1000);
                }else {
                    tvResidueTime.setText("讲座即将开始");
                }
            }
            super.handleMessage(msg);
        }
    };
    private void hanlePostTime() {
        // Converts the gap to the start time into whole seconds, truncated toward zero. The first
        // tick is posted after one second, so the handler's minus one matches the second that has
        // elapsed.
        long startTime = System.currentTimeMillis();
        long presetTime = Long.parseLong(bean.getBeginTime())*1000;
        long time = presetTime - startTime;
        Message message = Message.obtain();
        message.what=1;
        message.obj=(time/1000);
        handler.sendMessageDelayed(message,1000);
    }

    private void initListener() {
        tvForeshowBack.setOnClickListener(this);
        realGoIntoExpertCard.setOnClickListener(this);
        tvShareLecture.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        ivCioProtrait.setOnClickListener(this);
        ivForeshowLayoutBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_foreshow_back:
                this.onBackPressed();
                break;
            case R.id.real_go_into_expert_card:
            case R.id.iv_cio_protrait:
                if (bean == null) {
                    return;
                }
                // The expert card and the portrait both open the expert page, with the lecture id
                // parsed as a long, once the detail has loaded.
                UIHelper.showExpertDetail(this, Long.parseLong(bean.getLectureId()));
                break;
            case R.id.tv_order:
                // Booking checks come in order: login first, which opens the login window if
                // needed, then loaded data, then a 3000 ms guard against repeated taps that shows
                // a toast instead of calling the server.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(this);
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (QuickClickUtil.getmInstance().isQuickClickMoreTime(3000)) {
                    ToastUtils.showToast(this, "请勿频繁操作！");
                } else {
                    OnRssClick();
                }
                break;
            case R.id.iv_foreshow_layout_bg:
                if (bean == null) {
                    return;
                }
                // The background opens a web page only when the lecture carries a non-empty link;
                // the title passed is empty.
                String tzurl = bean.getTz_url();
                if (!TextUtils.isEmpty(tzurl)) {
                    Intent in = new Intent(this, NewShareWebActivity.class);
                    in.putExtra("url", tzurl);
                    in.putExtra("title","");
                    startActivity(in);
                }
                break;
            default:
                break;
        }
    }

    private void OnRssClick() {
        // The current field value picks cancel or book. Both calls send the lecture id and group
        // id, and a failure only hands the response to the error helper, leaving the flag and the
        // button as they were.
        if (is_rss.equals("1")) {
            //取消预约
            ZhuGeUtil.getmInstance().addEvent("取消预约讲座");
            CyneZoNet.LectureRssCancel(bean.getId(), bean.getGroupid(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    // Redraws first with the new state passed explicitly, then updates the field
                    // so that the next tap takes the opposite branch.
                    IsRssChange("0");
                    is_rss = "0";
                }
            });
        } else {
            //预约
            ZhuGeUtil.getmInstance().addEvent("预约讲座");
            CyneZoNet.LectureRss(bean.getId(), bean.getGroupid(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    IsRssChange("1");
                    is_rss = "1";
                }
            });
        }
    }

    /**
     * Puts the whole bean, its id and the edit type in a bundle; of these extras, initData reads
     * only the id.
     */
    public static void getIn(Context context, ClassRoomLectureBean classRoom, String editType) {
        Intent in = new Intent(context, CioForeshowDetailActivity.class);
        Bundle bl = new Bundle();
        bl.putSerializable("class_room", classRoom);
        bl.putString("id", classRoom.getId());
        bl.putString("editType", editType);
        in.putExtras(bl);
        context.startActivity(in);
    }
    /**
     * Sets the plain id and type extras that initData reads for its detail request.
     */
    public static void getIn(Context context, String id, String type) {
        Intent in = new Intent(context, CioForeshowDetailActivity.class);
        in.putExtra("id", id);
        in.putExtra("type", type);
        context.startActivity(in);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
