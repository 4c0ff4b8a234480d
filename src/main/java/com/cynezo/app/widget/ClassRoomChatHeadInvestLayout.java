/*
 * Draws the chat-room header: a title row with expand, share and back controls, and a panel
 * showing the speaker's avatar, name, company and lecture title. setLayoutData fills the views
 * from a lecture bean and chooses between the compact mode (isShowHead true) and the expandable
 * mode. In expandable mode, tapping the title row or calling workScrollView changes workIsNoShow.
 * setContentTipShow then shows or hides the panel, swaps the title text and arrow icon, and the
 * new state goes to ChatRoomHeadListener.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.text.TextUtils;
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
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.UIHelper;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 聊天室顶部view listview 遮挡键盘 并且跟随滑动隐藏的llayout
 */
public class ClassRoomChatHeadInvestLayout extends FrameLayout {
    @Bind(R.id.tv_cr_chat_head_title)
    TextView tvCrChatHeadTitle;
    @Bind(R.id.iv_cr_chat_head_share)
    ImageView ivCrChatHeadShare;
    @Bind(R.id.iv_cr_chat_head_up)
    ImageView ivCrChatHeadUp;
    @Bind(R.id.ll_cr_chat_head_content)
    LinearLayout llCrChatContent;
    @Bind(R.id.iv_cr_chat_head_head)
    ImageView ivCrChatHeadHead;
    @Bind(R.id.tv_cr_chat_head_name)
    TextView tvCrChatHeadName;
    @Bind(R.id.tv_cr_chat_head_gs)
    TextView tvCrChatHeadGs;
    @Bind(R.id.tv_cr_chat_head_content)
    TextView tvCrChatHeadContent;
    @Bind(R.id.ll_cr_chat_head_title_is_show)
    LinearLayout ll_cr_chat_head_title_is_show;


    /**
     * True means the content panel is shown; setContentTipShow and the listener receive this
     * value.
     */
    private boolean workIsNoShow;//是否遮挡读书会说明。
    /**
     * When true, the share icon, content panel and toggle row are hidden and taps on the toggle
     * row are ignored.
     */
    private boolean isShowHead = true;
    private ChatRoomHeadListener chatRoomHeadListener;
    private ChatRoomHeadShareListener headShareListener;
    /**
     * The title shows showTitleContent while the panel is open and reallyTitleContent while it is
     * closed.
     */
    private String showTitleContent = "";
    private String reallyTitleContent = "";

    public ClassRoomChatHeadInvestLayout(Context context) {
        super(context);
        workIsNoShow =true;
        initializeView();
    }

    public ClassRoomChatHeadInvestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        workIsNoShow = true;
        initializeView();
    }

    private void initializeView() {
        View view = inflate(getContext(), R.layout.layout_class_room_chat_head_invest, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 设置滑动monie
     *
     * @param chatRoomHeadListener
     */
    public void setChatRoomHeadListener(ChatRoomHeadListener chatRoomHeadListener) {
        this.chatRoomHeadListener = chatRoomHeadListener;
    }

    /**
     * 设置分享事件
     *
     * @param chatRoomHeadShareListener
     */
    public void setChatRoomHeadShareListener(ChatRoomHeadShareListener chatRoomHeadShareListener) {
        this.headShareListener = chatRoomHeadShareListener;
    }

    public interface ChatRoomHeadShareListener {
        void onWorkShareClick();
    }

    public interface ChatRoomHeadListener {
        void onWorkOverWay(boolean isNoShow);

        void onCharHeadBack();
    }

    /**
     * 输入框隐藏掉 这时候收缩起来
     */
    public void workScrollView() {
        // Always collapses and reports false, even in compact mode, because isShowHead is not
        // checked here.
        workIsNoShow = false;
        setContentTipShow(workIsNoShow);
        if (chatRoomHeadListener != null)
            chatRoomHeadListener.onWorkOverWay(workIsNoShow);
    }

    public void setLayoutData(final ClassRoomLectureBean classRoomBean, boolean isShowHead) {
        workIsNoShow = true;
        this.isShowHead = isShowHead;
        showTitleContent = "BP讲解";
        tvCrChatHeadTitle.setText(showTitleContent);
        // The content panel's visibility set on the next line is set again by setContentTipShow,
        // with the same result in both modes.
        ivCrChatHeadShare.setVisibility(isShowHead ? View.GONE : View.VISIBLE);
        llCrChatContent.setVisibility(isShowHead ? View.GONE : View.VISIBLE);
        // Runs before the bean is read, so in compact mode the collapsed title briefly uses the
        // previous or empty reallyTitleContent; the call after the bean block refreshes it.
        setContentTipShow(!isShowHead);
        ll_cr_chat_head_title_is_show.setVisibility(isShowHead ? GONE : VISIBLE);
        if (classRoomBean != null) {
            String avatarHeadImage = classRoomBean.getAvatarHeadImage();
            if (TextUtils.isEmpty(avatarHeadImage)) {
                Glide.with(getContext())
                        .load(R.drawable.widget_dface)
                        .bitmapTransform(new CropCircleTransformation(getContext()))
                        .into(ivCrChatHeadHead);
            } else {
                Glide.with(getContext())
                        .load(avatarHeadImage)
                        .bitmapTransform(new CropCircleTransformation(getContext()))
                        .placeholder(R.drawable.widget_dface)
                        .error(R.drawable.widget_dface)
                        .into(ivCrChatHeadHead);
            }
            tvCrChatHeadName.setText(classRoomBean.getNickname());
            // Company and post are joined with no separator, for example "Acme" and "CTO" give
            // "AcmeCTO", and a null post gives "Acme". With no company the line stays blank even
            // when a post is set.
            String gsName = classRoomBean.getCompanyName()
                    + (classRoomBean.getPostName() == null ? "" : classRoomBean.getPostName());
            if (TextUtils.isEmpty(classRoomBean.getCompanyName()) || null == classRoomBean.getCompanyName()) {
                tvCrChatHeadGs.setText("");
            } else {
                tvCrChatHeadGs.setText(gsName);
            }
            reallyTitleContent = classRoomBean.getTitle();
            tvCrChatHeadContent.setText(reallyTitleContent);
            setContentTipShow(!isShowHead);
            // Replaces the binder's click listener on the avatar: with an empty group id it opens
            // the expert detail, otherwise the other-user center with both ids.
            ivCrChatHeadHead.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String groupid = classRoomBean.getGroupid();
                    String lectureId = classRoomBean.getLectureId();
                    if (TextUtils.isEmpty(groupid)) {
                        UIHelper.showExpertDetail(getContext(), lectureId);
                    } else {
                        UIHelper.goIntoOtherCenter(getContext(), lectureId, groupid);
                    }
                }
            });
            // With a bean, the share icon is hidden in both modes, overriding the earlier
            // visibility choice.
            ivCrChatHeadShare.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_cr_chat_head_share, R.id.iv_cr_chat_head_head, R.id.ll_cr_chat_head_title_is_show,
            R.id.iv_cr_chat_head_back})
    void onWorkClick(View view) {
        // The avatar id matches no case, so before setLayoutData replaces its listener, a tap on
        // it does nothing.
        switch (view.getId()) {
            case R.id.iv_cr_chat_head_share:
                //分享至其它
                if (headShareListener != null) {
                    headShareListener.onWorkShareClick();
                }
                break;
            case R.id.iv_cr_chat_head_back:
                if (chatRoomHeadListener != null) {
                    chatRoomHeadListener.onCharHeadBack();
                }
                break;
            case R.id.ll_cr_chat_head_title_is_show:
                if (isShowHead) {
                    return;
                }
                // Flips the state and sends the new value, so true means the panel has just
                // opened.
                workIsNoShow = !workIsNoShow;
                setContentTipShow(workIsNoShow);
                if (chatRoomHeadListener != null) {
                    chatRoomHeadListener.onWorkOverWay(workIsNoShow);
                }
                break;
        }

    }

    /**
     * 读书会内容 是否现实
     *
     * @param isShow
     */
    private void setContentTipShow(boolean isShow) {
        // The up arrow means the panel is open; the title size changes to 16 sp when open and 14
        // sp when closed, because setTextSize(float) uses scaled pixels.
        Glide.with(getContext())
                .load(isShow ? R.drawable.class_room_expand_up : R.drawable.class_room_expand_down)
                .into(ivCrChatHeadUp);
        llCrChatContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvCrChatHeadTitle.setText(isShow ? showTitleContent : reallyTitleContent);
        tvCrChatHeadTitle.setTextSize(isShow ? 16 : 14);


    }
}
