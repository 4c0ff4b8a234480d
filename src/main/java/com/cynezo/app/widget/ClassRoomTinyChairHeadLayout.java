/*
 * A FrameLayout card showing one lecturer. Both constructors inflate the layout and bind its
 * views. setLayoutData picks the first live lecture, or if there is none the first upcoming one,
 * and fills the card through setChairData. The chosen bean and the isBeginSoonFlag value it sets
 * are shared with workTinyClick, which opens the chat room for a live lecture, opens the detail
 * screen for an upcoming one, and does nothing when no lecture was chosen. setLayoutData also
 * hides the content block and the button when neither list has an item, and it installs the click
 * handlers for the head image and the back icon.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.improve.activities.classroom.ClassRoomTinyChairActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 讲师信息的显示效果
 */
public class ClassRoomTinyChairHeadLayout extends FrameLayout {

    @Bind(R.id.iv_layout_cr_tiny_chair_head)
    ImageView ivLayoutCrTinyChairHead;
    @Bind(R.id.ll_item_cr_hb_chair_content_tiny)
    LinearLayout llItemShowContent;
    @Bind(R.id.iv_item_cr_hb_chair_head_tiny)
    ImageView ivItemCrHbChairHead;
    @Bind(R.id.tv_item_cr_hb_chair_name_tiny)
    TextView tvItemCrHbChairName;
    @Bind(R.id.tv_item_cr_hb_chair_job)
    TextView tvItemCrHbChairJob;
    @Bind(R.id.iv_layout_cr_tiny_chair_back)
    ImageView ivBack;
    @Bind(R.id.iv_item_cr_hb_chair_tip_tiny)
    ImageView ivItemCrHbChairTip;
    @Bind(R.id.tv_item_cr_hb_chair_tip_begin_tiny)
    TextView tvItemCrHbChairTipBegin;
    @Bind(R.id.tv_item_cr_hb_chair_tip_soon_tiny)
    TextView tvItemCrHbChairTipSoon;
    @Bind(R.id.tv_item_cr_hb_chair_content_tiny)
    TextView tvItemCrHbChairContent;
    @Bind(R.id.btn_layout_cr_tiny_chair_head)
    Button btnLayoutCrTinyChairHead;
    /**
     * Lecture currently shown, set by setLayoutData. A later call that finds no lecture leaves the
     * old bean here, but it also resets the flag to -1, so workTinyClick ignores the bean.
     */
    private ClassRoomLectureBean mLectureBean;
    /**
     * Reset on every setLayoutData call and read by workTinyClick; any other value makes a click
     * do nothing.
     */
    private int isBeginSoonFlag = -1;//7 ：正在直播  8 ：即将直播  -1 ：无

    public ClassRoomTinyChairHeadLayout(Context context) {
        super(context);
        initializeView();
    }

    public ClassRoomTinyChairHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        // With this as root, inflate attaches the layout as children of this view and returns
        // this, so the @Bind fields are resolved among those children.
        View v = inflate(getContext(), R.layout.layout_cr_tiny_chair_head, this);
        ButterKnife.bind(this, v);
        // No code in this class makes the tip image visible again.
        ivItemCrHbChairTip.setVisibility(View.GONE);
    }

    /**
     * Only index 0 of each list is used. For example, an empty beginList and a soonList of two
     * lectures give flag 8, and soonList.get(0) is drawn in upcoming mode (index 1).
     */
    public void setLayoutData(final List<ClassRoomLectureBean> beginList, final List<ClassRoomLectureBean> soonList) {
        isBeginSoonFlag = -1;//数据预设
        if (beginList != null && beginList.size() >= 1) {
            isBeginSoonFlag = 7;//正在进行中的讲师
            mLectureBean = beginList.get(0);
            setChairData(ivLayoutCrTinyChairHead, ivItemCrHbChairHead, tvItemCrHbChairName, tvItemCrHbChairTipSoon, tvItemCrHbChairJob, tvItemCrHbChairContent, btnLayoutCrTinyChairHead, mLectureBean, 0);
        }
        // Runs only when no live lecture was found, so a live lecture keeps precedence over the
        // upcoming one.
        if (isBeginSoonFlag == -1 && soonList != null && soonList.size() >= 1) {
            isBeginSoonFlag = 8;//即将开始的讲师
            mLectureBean = soonList.get(0);
            setChairData(ivLayoutCrTinyChairHead, ivItemCrHbChairHead, tvItemCrHbChairName, tvItemCrHbChairTipSoon, tvItemCrHbChairJob, tvItemCrHbChairContent, btnLayoutCrTinyChairHead, mLectureBean, 1);
        }
        // With flag -1 both the content block and the button are hidden, so the card shows only
        // its background and back icon.
        llItemShowContent.setVisibility(isBeginSoonFlag == -1 ? View.GONE : View.VISIBLE);
        btnLayoutCrTinyChairHead.setVisibility(isBeginSoonFlag == -1 ? View.GONE : View.VISIBLE);

        // The listener keeps the lists it was created with. It uses beginList's first lecture when
        // beginList is non-empty, otherwise soonList's. Integer.parseInt requires lectureId to be
        // a decimal integer string.
        ivItemCrHbChairHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beginList == null || beginList.size() == 0) {
                    UIHelper.showExpertDetail(getContext(), Integer.parseInt(soonList.get(0).getLectureId()));
                } else {
                    UIHelper.showExpertDetail(getContext(), Integer.parseInt(beginList.get(0).getLectureId()));
                }
            }
        });

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the hosting context to be a ClassRoomTinyChairActivity, since the cast
                // throws ClassCastException otherwise.
                ClassRoomTinyChairActivity testActivity = (ClassRoomTinyChairActivity) getContext();
                testActivity.goBack();
            }
        });
    }

    /**
     * 正在直播和即将直播的瓷卡类型是一致的
     */
    private void setChairData(ImageView ivChairBg, ImageView ivChairHead, TextView tvItemCrHbChairName, TextView tvHbChairTipSoon, TextView tvChairJob, TextView tvItemCrHbChairContent, Button btnLayoutCrTinyChairHead, ClassRoomLectureBean lectureBean, int index) {
        // A null bean leaves every view as it was.
        if (lectureBean != null) {
            String userIcon = lectureBean.getAvatarHeadImage();
            // A null or empty avatar URL loads the default face directly. Otherwise the URL loads
            // with that face shown while loading and on error, and both paths crop the image to a
            // circle.
            if (TextUtils.isEmpty(userIcon)) {
                Glide.with(getContext())
                        .load(R.drawable.widget_dface)
                        .bitmapTransform(new CropCircleTransformation(getContext())) // 圆形处理
                        .into(ivChairHead);
            } else {
                Glide.with(getContext())
                        .load(userIcon)
                        .bitmapTransform(new CropCircleTransformation(getContext()))
                        .placeholder(R.drawable.widget_dface) //加载中默认头像
                        .error(R.drawable.widget_dface)
                        .into(ivChairHead);
            }
            String chairBg = lectureBean.getThumbImage();
            // Same pattern for the background: a non-empty thumbnail URL falls back to the
            // placeholder, and an empty one shows the placeholder directly.
            if (!TextUtils.isEmpty(chairBg)) {
                Glide.with(getContext())
                        .load(chairBg)
                        .placeholder(R.drawable.place_holder_weijiangzuo)
                        .error(R.drawable.place_holder_weijiangzuo)
                        .into(ivChairBg);
            } else {
                Glide.with(getContext())
                        .load(R.drawable.place_holder_weijiangzuo)
                        .into(ivChairBg);
            }

            tvItemCrHbChairName.setText(lectureBean.getUserName());
            tvItemCrHbChairContent.setText(lectureBean.getTitle());
            // Company and post names are joined with no separator. A null post name adds nothing,
            // while a null company name is rendered as the text null by string concatenation.
            tvChairJob.setText(lectureBean.getCompanyName()
                    + (lectureBean.getPostName() == null ? "" : lectureBean.getPostName()));
            // index 1 selects upcoming mode, with the soon tip and the "know" button text. Any
            // other index selects live mode, with the begin tip and the "take" button text.
            if (index == 1) {
                setBeginSoonIsShow(false);
                Time timeSOm = new Time();
                timeSOm.setToNow();
                // Time.month is zero-based.
                int month = timeSOm.month;
                int date = timeSOm.monthDay;
                Log.e("timestime", "month: " + month);
                Log.e("timestime", "date: " + date);
                // beginTime is read as seconds since the epoch and scaled to milliseconds; for
                // example, "1500000000" becomes 1500000000000. Both formatters use the default
                // time zone.
                long timeSL = Long.parseLong(lectureBean.getBeginTime()) * 1000;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
                Date date1 = new Date(timeSL);
                Date date2 = new Date(timeSL);
                String beginSerDate = formatter.format(date1);
                String beginSerTime = formatter2.format(date2);
                // l holds {yyyy, MM, dd} and lTime holds {HH, mm, ss}. date1 and date2 wrap the
                // same instant, so both halves describe one moment.
                String[] l = beginSerDate.split("-");
                String[] lTime = beginSerTime.split(":");
                // parseInt drops the leading zero, so "09" compares equal to a monthDay of 9.
                int date22 = Integer.parseInt(l[2]);
                // The date is compared with today's year, month and day.
                if (timeSOm.year == Integer.parseInt(l[0]) && month + 1 == Integer.parseInt(l[1]) && date == date22) {
                    // On the same day only the hour and minute from StringUtils.convertTimeHm are
                    // shown; on any other day the text is MM-dd HH:mm. In both cases seconds are
                    // dropped and the upcoming suffix follows.
                    tvHbChairTipSoon.setText(StringUtils.convertTimeHm(lectureBean.getBeginTime()) + " " + getContext().getString(R.string.class_room_tiny_soon));
                } else {
                    tvHbChairTipSoon.setText(l[1] + "-" + l[2] + " " + lTime[0] + ":" + lTime[1] + " " + getContext().getString(R.string.class_room_tiny_soon));
                }
                btnLayoutCrTinyChairHead.setText(R.string.class_room_tiny_chair_know);
            } else {
                setBeginSoonIsShow(true);
                btnLayoutCrTinyChairHead.setText(R.string.class_room_tiny_chair_take);
            }
        }
    }

    private void setBeginSoonIsShow(boolean isShow) {
        // Exactly one of the two tip texts is visible after each call.
        tvItemCrHbChairTipBegin.setVisibility(isShow ? VISIBLE : GONE);
        tvItemCrHbChairTipSoon.setVisibility(isShow ? GONE : VISIBLE);
    }

    /**
     * Both the button and the frame container route here through the binder, with debouncing.
     */
    @OnClick({R.id.btn_layout_cr_tiny_chair_head, R.id.fl_layout_cr_tiny_chair_head})
    void workTinyClick() {
        if (isBeginSoonFlag == 7) {//跳转进入直播间
            ClassRoomChatRoomActivity.goInto(getContext(), mLectureBean);
        } else if (isBeginSoonFlag == 8) {//跳转进入课程详情
            CioForeshowDetailActivity.getIn(getContext(), mLectureBean, "cioCard");
        }
    }
}
