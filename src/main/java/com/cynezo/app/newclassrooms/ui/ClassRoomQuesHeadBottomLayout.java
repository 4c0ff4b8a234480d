/*
 * A FrameLayout that inflates a header showing up to two past guests, one live or upcoming guest,
 * and a vertical list of hot questions, and sends taps to the matching screens. After
 * construction, callers fill it through setLayoutData, which passes the question list and
 * listeners to the list adapter, and setLayoutTopData, which fills the guest slots.
 * setLayoutTopData stores the chosen beans and a state flag that workTinyClick reads later, so
 * taps on guest rows only act on data set by the last top-data call. setChairData fills one guest
 * slot, caches the guest's contact data in UserDao and loads a circular avatar with Glide. List
 * taps come back through onItemClick.
 */
package com.cynezo.app.newclassrooms.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.activities.classroom.ClassRoomTinyChairActivity;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.adapter.ClassRoomQuestAdapter;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * tiny通用底部
 */
public class ClassRoomQuesHeadBottomLayout extends FrameLayout implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Marker value of isBeginSoonFlag for an upcoming guest. It is only compared for equality, and
     * -1 means neither state.
     */
    public static final int SOON_STATE_NUM  = 0x08;
    /**
     * Marker value of isBeginSoonFlag for a guest who is live now.
     */
    public static final int BEGIN_STATE_NUM = 0x07;

    /**
     * The view fields below are filled by ButterKnife.bind in initializeView, so they are set as
     * soon as a constructor returns.
     */
    @Bind(R.id.iv_item_cr_hb_chair_head1)
    ImageView     ivItemCrHbChairHead1;
    @Bind(R.id.tv_item_cr_hb_chair_name1)
    TextView      tvItemCrHbChairName1;
    @Bind(R.id.iv_item_cr_hb_chair_tip1)
    ImageView     ivItemCrHbChairTip1;
    @Bind(R.id.tv_item_cr_hb_chair_content1)
    TextView      tvItemCrHbChairContent1;
    @Bind(R.id.iv_item_cr_hb_chair_head2)
    ImageView     ivItemCrHbChairHead2;
    @Bind(R.id.tv_item_cr_hb_chair_name2)
    TextView      tvItemCrHbChairName2;
    @Bind(R.id.iv_item_cr_hb_chair_tip2)
    ImageView     ivItemCrHbChairTip2;
    @Bind(R.id.tv_item_cr_hb_chair_content2)
    TextView      tvItemCrHbChairContent2;
    @Bind(R.id.ll_item_cr_hb_chair_click3)
    LinearLayout  llItemContent3;
    @Bind(R.id.iv_item_cr_hb_chair_head3)
    ImageView     ivItemCrHbChairHead3;
    @Bind(R.id.tv_item_cr_hb_chair_name3)
    TextView      tvItemCrHbChairName3;
    @Bind(R.id.tv_item_cr_hb_chair_tip_begin3)
    TextView      tvItemCrHbChairTipBegin3;
    @Bind(R.id.tv_item_cr_hb_chair_tip_soon3)
    TextView      tvItemCrHbChairTipSoon3;
    @Bind(R.id.tv_item_cr_hb_chair_content3)
    TextView      tvItemCrHbChairContent3;
    @Bind(R.id.tv_item_cr_hb_chair_job1)
    TextView      tvItemCrHbChairJob1;
    @Bind(R.id.tv_item_cr_hb_chair_job2)
    TextView      tvItemCrHbChairJob2;
    @Bind(R.id.tv_item_cr_hb_chair_job3)
    TextView      tvItemCrHbChairJob3;
    @Bind(R.id.lv_item_cr_hb_chair_hot)
    RecyclerView  lvItemCrHbChairHot;
    @Bind(R.id.line_item_cr_hb_chair)
    View          lineItemCrHbChair;
    @Bind(R.id.fl_item_cr_hb_chair)
    FrameLayout   flItemCrHbChair;
    /**
     * Local contact store. setChairData writes each shown guest into it, and setLayoutTopData also
     * writes the host avatar.
     */
    private       UserDao userDao;
    private ClassRoomQuestAdapter indexAdapter;

    // 是否是 即将 或者 正在开始
    private int                  isBeginSoonFlag = -1;
    /**
     * Adapter of the hot-question list. Its click listener is this layout, which leads to
     * onItemClick.
     */
    private ClassRoomQuesHeadHotAdapter headHotAdapter;
    /**
     * Guest shown in slot 3. When both lists are non-empty in setLayoutTopData, the live guest
     * replaces the upcoming one.
     */
    private ClassRoomLectureBean mLectureBean;
    /**
     * First and second past guests, opened by taps on rows 1 and 2.
     */
    private ClassRoomLectureBean mPastBean1;
    private ClassRoomLectureBean mPastBean2;
    /**
     * Kept from setLayoutTopData and passed on when row 4 opens the full guest list.
     */
    private int classRoomType;

    /**
     * Both constructors call initializeView, so the views are bound whether the layout is built in
     * code or inflated from XML.
     */
    public ClassRoomQuesHeadBottomLayout(Context context) {
        super(context);
        initializeView();
    }

    public ClassRoomQuesHeadBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }


    /**
     * Inflates with this as the root, so the children attach directly to this FrameLayout. The
     * bind must come before the RecyclerView field is used below.
     */
    private void initializeView() {
        final View view = inflate(getContext(), R.layout.layout_class_room_head_bottom_ques, this);
        ButterKnife.bind(this, view);
        userDao = new UserDao(getContext());

        headHotAdapter = new ClassRoomQuesHeadHotAdapter(getContext());
        headHotAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvItemCrHbChairHot.setLayoutManager(linearLayoutManager);
        lvItemCrHbChairHot.setAdapter(headHotAdapter);
    }

    /**
     * The record listener and index adapter are always passed on to the list adapter. The list
     * items are replaced only for a non-empty list, so null or empty input keeps the items already
     * shown.
     */
    public void setLayoutData(List<ClassRoomItemDataBean> classRoomHotQuestion, ClassRoomRecordLayout.ClassRoomRecordLayoutListener recordLayoutListener, ClassRoomQuestAdapter indexAdapter) {
        headHotAdapter.setRecordLayoutListener(recordLayoutListener);
        this.indexAdapter = indexAdapter;
        headHotAdapter.setIndexAdapter(indexAdapter);

        if (classRoomHotQuestion != null && classRoomHotQuestion.size() > 0) {
            headHotAdapter.clear();
            headHotAdapter.addAll(classRoomHotQuestion);
        }
    }

    /**
     * Sets the playing flag to false on every hot item, then redraws the list. The redraw happens
     * even when the list is empty.
     */
    public void refreshDataState() {
        if (headHotAdapter != null) {
            List<ClassRoomItemDataBean> items = headHotAdapter.getItems();
            if (items != null && !items.isEmpty()) {
                for (ClassRoomItemDataBean item : items) {
                    item.setPlaying(false);
                }
            }
            headHotAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The flag is reset on each call, so the slot 3 row stays hidden unless the upcoming or live
     * list has at least one item.
     */
    public void setLayoutTopData(List<ClassRoomLectureBean> pastBeans,
                                 List<ClassRoomLectureBean> currentBeans,
                                 List<ClassRoomLectureBean> soonBeans,
                                 int classRoomType) {
        isBeginSoonFlag = -1;
        this.classRoomType = classRoomType;

        // 过去的
        if (pastBeans != null && pastBeans.size() > 0) {
            // With one past guest, the second slot and its divider are hidden. The first past
            // guest's job text goes into tvItemCrHbChairJob2, and the second guest's into
            // tvItemCrHbChairJob3.
            if (pastBeans.size() == 1) {
                setPastIsShow(false);
                mPastBean1 = pastBeans.get(0);
                // Past slots pass a null tip view, so setChairData skips all time and label
                // handling for them.
                setChairData(ivItemCrHbChairHead1, tvItemCrHbChairName1, null,
                        tvItemCrHbChairJob2, tvItemCrHbChairContent1, mPastBean1, -1);
            } else {
                setPastIsShow(true);
                mPastBean1 = pastBeans.get(0);
                mPastBean2 = pastBeans.get(1);
                setChairData(ivItemCrHbChairHead1, tvItemCrHbChairName1, null,
                        tvItemCrHbChairJob2, tvItemCrHbChairContent1, mPastBean1, -1);
                setChairData(ivItemCrHbChairHead2, tvItemCrHbChairName2, null,
                        tvItemCrHbChairJob3, tvItemCrHbChairContent2, mPastBean2, -1);

                // The host avatar is saved under the fixed key "host_avatar" only in the branch
                // with two or more past guests.
                if (mPastBean1 != null) {
                    userDao.saveOrUpdateContact("host_avatar", "",
                            mPastBean1.getHostHeadImage());
                }
            }
        }

        // 即将开始
        if (soonBeans != null && soonBeans.size() >= 1) {
            // Upcoming is applied first and live second. For example, with soon=[A] and
            // current=[B], the flag ends at BEGIN_STATE_NUM and slot 3 shows B.
            isBeginSoonFlag = SOON_STATE_NUM;
            mLectureBean = soonBeans.get(0);
            setChairData(ivItemCrHbChairHead3, tvItemCrHbChairName3, tvItemCrHbChairTipSoon3,
                    tvItemCrHbChairJob1, tvItemCrHbChairContent3, mLectureBean, 1);
        }
        // 正在开始
        if (currentBeans != null && currentBeans.size() >= 1) {
            isBeginSoonFlag = BEGIN_STATE_NUM;
            mLectureBean = currentBeans.get(0);
            // soonChair 0 only turns on the "begin" label. The text of the soon label is left as
            // it was.
            setChairData(ivItemCrHbChairHead3, tvItemCrHbChairName3, tvItemCrHbChairTipSoon3,
                    tvItemCrHbChairJob1, tvItemCrHbChairContent3, mLectureBean, 0);
        }

        // -1 means neither list had items, so the whole slot 3 row is removed from layout.
        llItemContent3.setVisibility(isBeginSoonFlag == -1 ? GONE : VISIBLE);

    }

    /**
     * 设置 top 值
     */
    private void setChairData(ImageView ivItemCrHbChairHead, TextView tvItemCrHbChairName,
                              TextView tvItemCrHbChairTip, TextView tvItemCrHbChairJob, TextView tvItemCrHbChairContent,
                              ClassRoomLectureBean lectureBean, int soonChair) {
        // A null bean leaves the slot's views as they were.
        if (lectureBean != null) {
            userDao.saveOrUpdateContact(lectureBean.getLectureId(),
                    lectureBean.getUserName(), lectureBean.getAvatarHeadImage());
            String avatarHeadImage = lectureBean.getAvatarHeadImage();
            // An empty avatar URL loads the default drawable straight away. Otherwise the same
            // drawable serves as the placeholder and the error image.
            if (TextUtils.isEmpty(avatarHeadImage)) {
                Glide.with(getContext()).load(R.drawable.widget_dface).
                        bitmapTransform(new CropCircleTransformation(getContext())).into(ivItemCrHbChairHead);
            } else {
                Glide.with(getContext()).load(avatarHeadImage).
                        bitmapTransform(new CropCircleTransformation(getContext())).
                        placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface)
                        .into(ivItemCrHbChairHead);
            }
            tvItemCrHbChairName.setText(lectureBean.getNickname());
            tvItemCrHbChairContent.setText(lectureBean.getTitle());
            // Company and post are joined with no separator; a missing post is left out.
            tvItemCrHbChairJob.setText(lectureBean.getCompanyName()
                    + (lectureBean.getPostName() == null ? "" : lectureBean.getPostName()));

            // Only slot 3 passes a tip view. soonChair 1 means upcoming, and any other value means
            // live.
            if (tvItemCrHbChairTip != null) {
                if (soonChair == 1) {
                    setBeginSoonIsShow(false);

                    Time time = new Time();
                    time.setToNow(); // 取得系统时间。
                    int month = time.month; // 0-11
                    int date = time.monthDay;

                    Log.e("timestime", "month: " + month);
                    Log.e("timestime", "date: " + date);

                    // The begin time is a string of epoch seconds, multiplied by 1000 to get
                    // milliseconds. For example, "3600" becomes 3600000. A non-numeric string
                    // makes parseLong throw NumberFormatException.
                    long l = Long.parseLong(lectureBean.getBeginTime()) * 1000;
                    // Both formatters and Time use the device's default time zone, so "today" is
                    // judged in local time.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat hDateFormat = new SimpleDateFormat("HH:mm:ss");
                    Date d = new Date(l);
                    Date dh = new Date(l);
                    String time2 = simpleDateFormat.format(d);
                    String htime = hDateFormat.format(dh);
                    String[] dSplit = time2.split("-");
                    String[] hSplit = htime.split(":");
                    // 当天只显示时间,否则显示月-日 时:分
                    if (time.year == Integer.parseInt(dSplit[0]) && month + 1 == Integer.parseInt(dSplit[1]) && date == Integer.parseInt(dSplit[2])) {
                        // If the start falls on today, only the hour and minute from convertTimeHm
                        // are shown, followed by the "soon" string.
                        tvItemCrHbChairTip.setText(StringUtils.convertTimeHm(lectureBean.getBeginTime())
                                + " " + getContext().getString(R.string.class_room_tiny_soon));
                    } else {
                        // On any other day the text is month-day, then hour:minute with the
                        // seconds dropped, followed by the "soon" string.
                        tvItemCrHbChairTip.setText(dSplit[1] + "-" + dSplit[2]
                                + " " + hSplit[0] + ":" + hSplit[1] + " " + getContext().getString(R.string.class_room_tiny_soon));
                    }
                } else {
                    setBeginSoonIsShow(true);
                }
            }
        }
    }


    /**
     * 过去的嘉宾是否显示
     *
     * @param isShow true 显示  false 不显示
     */
    private void setPastIsShow(boolean isShow) {
        // Hides or shows the divider and the second past-guest container together.
        lineItemCrHbChair.setVisibility(isShow ? VISIBLE : GONE);
        flItemCrHbChair.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 直播嘉宾是 即将开始或者正在开始
     *
     * @param isShow true 正在开始  false 即将开始
     */
    private void setBeginSoonIsShow(boolean isShow) {
        // Exactly one of the two slot-3 labels is visible at a time.
        tvItemCrHbChairTipBegin3.setVisibility(isShow ? VISIBLE : GONE);
        tvItemCrHbChairTipSoon3.setVisibility(!isShow ? VISIBLE : GONE);
    }

    @OnClick({R.id.ll_item_cr_hb_chair_click1, R.id.ll_item_cr_hb_chair_click2,
            R.id.ll_item_cr_hb_chair_click3, R.id.ll_item_cr_hb_chair_click4})
    void workTinyClick(View view) {
        // Every row ends up here with its own view, so the id alone picks the action.
        switch (view.getId()) {
            case R.id.ll_item_cr_hb_chair_click1:
                // 过去的大咖
                ClassRoomChatBasePastActivity.goInto(getContext(), mPastBean1);
                break;
            case R.id.ll_item_cr_hb_chair_click2:
                // 过去的大咖
                ClassRoomChatBasePastActivity.goInto(getContext(), mPastBean2);
                break;
            case R.id.ll_item_cr_hb_chair_click3:
                // With the flag still at -1, the tap does nothing. In that case the row is also
                // hidden.
                if (isBeginSoonFlag == BEGIN_STATE_NUM) {
                    // 正在开始
                    ClassRoomChatRoomActivity.goInto(getContext(), mLectureBean);
                } else if (isBeginSoonFlag == SOON_STATE_NUM) {
                    // 即将开始
                    CioForeshowDetailActivity.getIn(getContext(), mLectureBean,
                            "expertCard");
                }
                break;
            case R.id.ll_item_cr_hb_chair_click4:
                // 所有嘉宾
                ClassRoomTinyChairActivity.goInto(getContext(), classRoomType);
                break;
        }
    }

    @Override
    public void onItemClick(int position, long itemId) {
        // The position is read from the hot-question adapter, and a null item ignores the tap.
        ClassRoomItemDataBean classRoomUserTips = headHotAdapter.getItem(position);
        if (classRoomUserTips != null) {
            QuestionDetailActivity.getIn(getContext(), classRoomUserTips.getExportHotId());
            // Both preference flags are set to true on every tap that opens a question.
            SpUtils.saveBoolean(getContext(), "CLICK_HOT_QUESTION", true);
            SpUtils.saveBoolean(getContext(), "CLICK_HOT_QUESTION_CIO", true);
        }
    }
}
