/*
 * A FrameLayout header that shows up to two past lectures, one current lecture and a vertical list
 * of hot items. initializeView inflates and binds the layout and prepares the list adapter;
 * callers then feed it through setLayoutData and setLayoutTopData. setLayoutTopData fills the
 * lecture slots and records the beans and the begin/soon flag that workTinyClick reads later to
 * decide which screen a row click opens. Hot list taps arrive through onItemClick, which opens a
 * question detail and records two preference flags.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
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
import com.cynezo.app.improve.adapter.classroom.ClassRoomHeadHotAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomIndexAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Implements the adapter's item-click interface so the hot list reports taps back to this view.
 */
public class ClassRoomHeadBottomLayout extends FrameLayout implements BaseRecyclerAdapter.OnItemClickListener {


    @Bind(R.id.iv_item_cr_hb_chair_head1)
    ImageView ivItemCrHbChairHead1;
    @Bind(R.id.tv_item_cr_hb_chair_name1)
    TextView tvItemCrHbChairName1;
    @Bind(R.id.iv_item_cr_hb_chair_tip1)
    ImageView ivItemCrHbChairTip1;
    @Bind(R.id.tv_item_cr_hb_chair_content1)
    TextView tvItemCrHbChairContent1;
    @Bind(R.id.iv_item_cr_hb_chair_head2)
    ImageView ivItemCrHbChairHead2;
    @Bind(R.id.tv_item_cr_hb_chair_name2)
    TextView tvItemCrHbChairName2;
    @Bind(R.id.iv_item_cr_hb_chair_tip2)
    ImageView ivItemCrHbChairTip2;
    @Bind(R.id.tv_item_cr_hb_chair_content2)
    TextView tvItemCrHbChairContent2;
    @Bind(R.id.ll_item_cr_hb_chair_click3)
    LinearLayout llItemContent3;
    @Bind(R.id.iv_item_cr_hb_chair_head3)
    ImageView ivItemCrHbChairHead3;
    @Bind(R.id.tv_item_cr_hb_chair_name3)
    TextView tvItemCrHbChairName3;
    @Bind(R.id.tv_item_cr_hb_chair_tip_begin3)
    TextView tvItemCrHbChairTipBegin3;
    @Bind(R.id.tv_item_cr_hb_chair_tip_soon3)
    TextView tvItemCrHbChairTipSoon3;
    @Bind(R.id.tv_item_cr_hb_chair_content3)
    TextView tvItemCrHbChairContent3;
    @Bind(R.id.tv_item_cr_hb_chair_job1)
    TextView tvItemCrHbChairJob1;
    @Bind(R.id.tv_item_cr_hb_chair_job2)
    TextView tvItemCrHbChairJob2;
    @Bind(R.id.tv_item_cr_hb_chair_job3)
    TextView tvItemCrHbChairJob3;
    @Bind(R.id.lv_item_cr_hb_chair_hot)
    RecyclerView lvItemCrHbChairHot;
    @Bind(R.id.line_item_cr_hb_chair)
    View lineItemCrHbChair;
    @Bind(R.id.fl_item_cr_hb_chair)
    FrameLayout flItemCrHbChair;
    private ClassRoomHeadHotAdapter headHotAdapter;
    private ClassRoomIndexAdapter indexAdapter;

    private UserDao userDao;

    /**
     * isBeginSoonFlag holds -1 when no current lecture is shown, BEGIN_STATE_NUM (7) for a started
     * lecture and SOON_STATE_NUM (8) for an upcoming one.
     */
    public static final int BEGIN_STATE_NUM = 7;
    public static final int SOON_STATE_NUM = 8;
    private int isBeginSoonFlag = -1;
    /**
     * These beans are kept between calls for click handling, and they are only overwritten when
     * setLayoutTopData receives matching entries.
     */
    private ClassRoomLectureBean mPastBean1;
    private ClassRoomLectureBean mPastBean2;
    private ClassRoomLectureBean mLectureBean;
    /**
     * Stored only to be passed to ClassRoomTinyChairActivity when row click4 is tapped.
     */
    private int classRoomType;

    public ClassRoomHeadBottomLayout(Context context) {
        super(context);
        initializeView();
    }


    public ClassRoomHeadBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        // inflate with this as the root attaches the layout as a child and returns this, so
        // binding must happen here, before lvItemCrHbChairHot is used below.
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_class_room_head_bottom, this));

        userDao = new UserDao(getContext());

        headHotAdapter = new ClassRoomHeadHotAdapter(getContext());
        headHotAdapter.setOnItemClickListener(this);
        LinearLayoutManager classRoomManager = new LinearLayoutManager(getContext());
        classRoomManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvItemCrHbChairHot.setLayoutManager(classRoomManager);
        lvItemCrHbChairHot.setAdapter(headHotAdapter);
    }


    /**
     * The listener and the index adapter are always forwarded. The hot list is replaced only when
     * data is non-empty, so a null or empty list keeps the items already shown.
     */
    public void setLayoutData(List<ClassRoomItemDataBean> data, ClassRoomRecordLayout.ClassRoomRecordLayoutListener recordLayoutListener, ClassRoomIndexAdapter indexAdapter) {
        headHotAdapter.setRecordLayoutListener(recordLayoutListener);
        this.indexAdapter = indexAdapter;
        headHotAdapter.setIndexAdapter(indexAdapter);
        if (data != null && data.size() > 0) {
            headHotAdapter.clear();
            headHotAdapter.addAll(data);
        }
    }

    /**
     * 重置热门列表的播放状态
     */
    public void refreshDataState() {
        // Clears the playing flag on every hot item and then redraws the list, even when the list
        // was empty.
        if (headHotAdapter != null) {
            List<ClassRoomItemDataBean> itemDataBeans = headHotAdapter.getItems();
            if (itemDataBeans != null && !itemDataBeans.isEmpty()) {
                for (ClassRoomItemDataBean bean : itemDataBeans) {
                    bean.setPlaying(false);
                }
            }
            headHotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置成员部分
     */
    public void setLayoutTopData(List<ClassRoomLectureBean> pastRoom, List<ClassRoomLectureBean> beginRoom, List<ClassRoomLectureBean> soonRoom, int classRoomType) {
        // Reset first so the current-lecture row ends up hidden on the last line when neither
        // begin nor soon data arrives.
        isBeginSoonFlag = -1;
        this.classRoomType = classRoomType;
        if (pastRoom != null && pastRoom.size() > 0) {
            // With one past room, the second slot and its divider are hidden. Job views are paired
            // by slot: past slot 1 uses Job2, past slot 2 uses Job3 and the current slot uses
            // Job1.
            if (pastRoom.size() == 1) {
                setPastIsShow(false);
                mPastBean1 = pastRoom.get(0);
                setChairData(ivItemCrHbChairHead1, tvItemCrHbChairName1, null, tvItemCrHbChairJob2, tvItemCrHbChairContent1, mPastBean1,-1);
            } else {
                setPastIsShow(true);
                mPastBean1 = pastRoom.get(0);
                mPastBean2 = pastRoom.get(1);
                setChairData(ivItemCrHbChairHead1, tvItemCrHbChairName1, null, tvItemCrHbChairJob2, tvItemCrHbChairContent1, mPastBean1,-1);
                setChairData(ivItemCrHbChairHead2, tvItemCrHbChairName2, null, tvItemCrHbChairJob3, tvItemCrHbChairContent2, mPastBean2,-1);
                if (mPastBean1 != null) {
                    // The first past host's head image is stored under the fixed key
                    // "host_avatar", but only when there are at least two past rooms.
                    userDao.saveOrUpdateContact("host_avatar", "", mPastBean1.getHostHeadImage());
                }
            }
        }
        // Upcoming is handled before started so that a non-empty beginRoom overwrites both the
        // flag and mLectureBean. For example, with both lists non-empty, the flag ends as 7 and
        // beginRoom's first entry is shown.
        if (soonRoom != null && soonRoom.size() >= 1) {
            isBeginSoonFlag = SOON_STATE_NUM;
            mLectureBean = soonRoom.get(0);
            setChairData(ivItemCrHbChairHead3, tvItemCrHbChairName3, tvItemCrHbChairTipSoon3, tvItemCrHbChairJob1, tvItemCrHbChairContent3, mLectureBean,1);
        }
        if (beginRoom != null && beginRoom.size() >= 1) {// 已开始的讲座优先显示
            isBeginSoonFlag = BEGIN_STATE_NUM;
            mLectureBean = beginRoom.get(0);
            // State 0 makes setChairData show the "begin" tag and hide the "soon" tag.
            setChairData(ivItemCrHbChairHead3, tvItemCrHbChairName3, tvItemCrHbChairTipSoon3, tvItemCrHbChairJob1, tvItemCrHbChairContent3, mLectureBean,0);
        }
        llItemContent3.setVisibility(isBeginSoonFlag == -1 ? GONE : VISIBLE);
    }

    /**
     * @param state 0 已开始 1 即将开始
     */
    private void setChairData(ImageView headView, TextView nameView, TextView tipView, TextView jobView, TextView contentView, ClassRoomLectureBean lectureBean, int state) {
        // A null bean leaves the slot's views with whatever they showed before.
        if (lectureBean != null) {
            // Every rendered lecture is cached as a contact keyed by lecture id, with its user
            // name and avatar.
            userDao.saveOrUpdateContact(lectureBean.getLectureId(), lectureBean.getUserName(), lectureBean.getAvatarHeadImage());
            String avatarHeaderImg = lectureBean.getAvatarHeadImage();
            // An empty avatar URL loads the default face directly. Otherwise the URL is loaded
            // with the same face as placeholder and error image, and both paths are cropped to a
            // circle.
            if (TextUtils.isEmpty(avatarHeaderImg)) {
                Glide.with(getContext())
                        .load(R.drawable.widget_dface)
                        .bitmapTransform(new CropCircleTransformation(getContext()))
                        .into(headView);
            } else {
                Glide.with(getContext())
                        .load(avatarHeaderImg)
                        .bitmapTransform(new CropCircleTransformation(getContext()))
                        .placeholder(R.drawable.widget_dface)
                        .error(R.drawable.widget_dface)
                        .into(headView);
            }
            nameView.setText(lectureBean.getUserName());
            contentView.setText(lectureBean.getTitle());
            // A null post name becomes "" so only the company name is shown.
            jobView.setText(lectureBean.getCompanyName()
                    + (lectureBean.getPostName() == null ? "" : lectureBean.getPostName()));
            // Past slots pass a null tipView, so the begin/soon tag logic runs only for the
            // current-lecture slot.
            if (tipView != null) {
                if (state == 1) {
                    setBeginSoonIsShow(false);
                    Time time = new Time();
                    time.setToNow();
                    int currentMonth = time.month;
                    int currentDay = time.monthDay;
                    // getBeginTime is a string of seconds, scaled here to milliseconds.
                    // Long.parseLong throws NumberFormatException if it is null or not numeric.
                    long beginTime = Long.parseLong(lectureBean.getBeginTime()) * 1000L;
                    // Both formats use the default time zone. Splitting yields the month at index
                    // 1 and the day at index 2 as two-digit strings, and parseInt turns "03" into
                    // 3.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm:ss");
                    Date beginDate = new Date(beginTime);
                    Date beginTimeDate = new Date(beginTime);
                    String beginDateStr = dateFormat.format(beginDate);
                    String beginTimeStr = dateFormat1.format(beginTimeDate);
                    String[] beginDateSplit = beginDateStr.split("-");
                    String[] beginTimeSplit = beginTimeStr.split(":");
                    // Time.month 从 0 开始计数
                    if (currentMonth + 1 == Integer.parseInt(beginDateSplit[1]) && currentDay == Integer.parseInt(beginDateSplit[2])) {
                        tipView.setText(StringUtils.convertTimeHm(lectureBean.getBeginTime())  + " " + getContext().getString(R.string.class_room_tiny_soon));
                    } else {
                        tipView.setText(beginDateSplit[1] + "-" + beginDateSplit[2] + " " + beginTimeSplit[0] + ":" + beginTimeSplit[1] + " " + getContext().getString(R.string.class_room_tiny_soon));

                    }
                } else {
                    setBeginSoonIsShow(true);
                }
            }
        }
    }

    /**
     * The divider and the second past slot's container are shown or hidden together.
     */
    private void setPastIsShow(boolean isShow) {
        lineItemCrHbChair.setVisibility(isShow ? VISIBLE : GONE);
        flItemCrHbChair.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Exactly one of the two status tags is visible at a time.
     */
    private void setBeginSoonIsShow(boolean isBegin) {
        tvItemCrHbChairTipBegin3.setVisibility(isBegin ? VISIBLE : GONE);
        tvItemCrHbChairTipSoon3.setVisibility(isBegin ? GONE : VISIBLE);
    }


    @OnClick({R.id.ll_item_cr_hb_chair_click3, R.id.ll_item_cr_hb_chair_click1, R.id.ll_item_cr_hb_chair_click2, R.id.ll_item_cr_hb_chair_click4})
    void workTinyClick(View view) {
        switch (view.getId()) {
            case R.id.ll_item_cr_hb_chair_click1:
                ClassRoomChatBasePastActivity.goInto(getContext(), mPastBean1);
                break;
            case R.id.ll_item_cr_hb_chair_click2:
                ClassRoomChatBasePastActivity.goInto(getContext(), mPastBean2);
                break;
            case R.id.ll_item_cr_hb_chair_click3:
                // With the flag at -1, nothing happens; that row is hidden in that case anyway.
                if (isBeginSoonFlag == BEGIN_STATE_NUM) {
                    ClassRoomChatRoomActivity.goInto(getContext(), mLectureBean);
                } else if (isBeginSoonFlag == SOON_STATE_NUM) {
                    CioForeshowDetailActivity.getIn(getContext(), mLectureBean,"expertCard");
                }
                break;
            case R.id.ll_item_cr_hb_chair_click4:
                ClassRoomTinyChairActivity.goInto(getContext(),classRoomType);
                break;
            default:
                break;

        }
    }

    @Override
    public void onItemClick(int position, long id) {
        ClassRoomItemDataBean hotBean = headHotAdapter.getItem(position);
        if (hotBean != null) {
            QuestionDetailActivity.getIn(getContext(), hotBean.getExportHotId());
            SpUtils.saveBoolean(getContext(), "CLICK_HOT_QUESTION", true);
            SpUtils.saveBoolean(getContext(), "CLICK_HOT_QUESTION_CIO", true);
        }
    }
}
