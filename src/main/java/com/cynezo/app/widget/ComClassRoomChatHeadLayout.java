/*
 * Shows the header of a classroom chat: a title, the lecturer's avatar, name, company, and the
 * lecture title in a panel that can be expanded. setLayoutData fills the header from a
 * ClassRoomLectureBean and chooses a mode with isShowHead. When isShowHead is true the header is
 * locked; when it is false, taps on the title row toggle the panel. workIsNoShow holds the
 * expanded state. setContentTipShow updates the icon, the panel, the title text and the text size
 * to match it. Back taps, share taps and expand changes are reported to the registered listeners.
 * setLayoutData must run before any toggle, because the two title strings come from it.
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

public class ComClassRoomChatHeadLayout extends FrameLayout {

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
    /**
     * This row is the tap target for expanding and collapsing; it is hidden in the locked mode.
     */
    @Bind(R.id.ll_cr_chat_head_title_is_show)
    LinearLayout ll_cr_chat_head_title_is_show;


    public ComClassRoomChatHeadLayout(Context context) {
        this(context, null);
    }

    public ComClassRoomChatHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        // With this view as the root, inflate adds the layout's children to this FrameLayout and
        // returns this view, so ButterKnife binds against it.
        View view = inflate(getContext(), R.layout.layout_class_room_chat_head_com, this);
        ButterKnife.bind(this, view);
    }

    /**
     * True means expanded: the content panel is visible and the title shows showTitleContent.
     * False means collapsed: the panel is hidden and the title shows the lecture title.
     */
    private boolean workIsNoShow = true;
    /**
     * When true, onWorkClick ignores taps on the title row, so the expanded state cannot be
     * changed by the user.
     */
    private boolean isShowHead = true;
    private String showTitleContent = "";
    /**
     * The lecture title. It is shown as the header title while collapsed and is filled by
     * setLayoutData.
     */
    private String reallyTitleContent = "";
    private ChatRoomHeadListener chatRoomHeadListener;
    private ChatRoomHeadShareListener headShareListener;


    public void setChatRoomHeadListener(ChatRoomHeadListener listener) {
        this.chatRoomHeadListener = listener;
    }


    public void setChatRoomHeadShareListener(ChatRoomHeadShareListener listener) {
        this.headShareListener = listener;
    }

    /**
     * Collapses the header and tells the listener false, whatever the mode. Calling it a second
     * time repeats the notification.
     */
    public void workScrollView() {
        workIsNoShow = false;
        setContentTipShow(workIsNoShow);

        if (chatRoomHeadListener != null)
            chatRoomHeadListener.onWorkOverWay(workIsNoShow);
    }

    public void setLayoutData(final ClassRoomLectureBean classRoomLectureBean, boolean isShowHead) {
        workIsNoShow = true;
        this.isShowHead = isShowHead;
        showTitleContent = isShowHead ? getContext().getString(R.string.class_room_tiny_lecture_run) :
                getContext().getString(R.string.class_room_tiny_lecture_past);

        tvCrChatHeadTitle.setText(showTitleContent);
        ivCrChatHeadShare.setVisibility(View.GONE);
        llCrChatContent.setVisibility(isShowHead ? View.GONE : View.VISIBLE);

        setContentTipShow(!isShowHead);
        if (isShowHead) tvCrChatHeadTitle.setText(showTitleContent);

        ll_cr_chat_head_title_is_show.setVisibility(isShowHead ? View.GONE : View.VISIBLE);


        if (classRoomLectureBean != null) {
            final String headImage = classRoomLectureBean.getAvatarHeadImage();

            // An empty or null avatar URL loads the bundled default face, cropped to a circle like
            // the remote image.
            if (TextUtils.isEmpty(headImage)) {
                Glide.with(getContext())
                        .load(R.drawable.widget_dface)
                        .bitmapTransform(new CropCircleTransformation(getContext())).into(ivCrChatHeadHead);
            } else {
                // The default face is shown while the remote image loads, and again if it fails.
                Glide.with(getContext())
                        .load(headImage).bitmapTransform(new CropCircleTransformation(getContext()))
                        .placeholder(R.drawable.widget_dface)
                        .error(R.drawable.widget_dface).into(ivCrChatHeadHead);
            }


            // Uses the user name and falls back to the nickname when the user name is empty or
            // null.
            String showName = classRoomLectureBean.getUserName();
            if (TextUtils.isEmpty(showName)) {
                tvCrChatHeadName.setText(classRoomLectureBean.getNickname());
            } else
                tvCrChatHeadName.setText(showName);

            String companyName = classRoomLectureBean.getCompanyName();
            // A null post name adds nothing. For example, company "A" with post null shows "A",
            // and with post "B" shows "AB".
            tvCrChatHeadGs.setText(companyName
                    + (classRoomLectureBean.getPostName() == null ? "" : classRoomLectureBean.getPostName()));

            reallyTitleContent = classRoomLectureBean.getTitle();
            tvCrChatHeadContent.setText(reallyTitleContent);

            // Replaces the debounced onWorkClick listener on the avatar. Integer.parseInt throws
            // NumberFormatException when getLectureId is not a decimal integer.
            ivCrChatHeadHead.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showExpertDetail(getContext(), Integer.parseInt(classRoomLectureBean.getLectureId()));
                }
            });
            final String url = "http://www.lecture-site.example/applecture/" + classRoomLectureBean.getId() + ".html";
            final String title = classRoomLectureBean.getTitle();
            // Builds the share summary as company + post + "-" + user name. For example, "A", "B"
            // and "C" give "AB-C".
            final String news_abst = classRoomLectureBean.getCompanyName() + classRoomLectureBean.getPostName() +
                    "-" + classRoomLectureBean.getUserName();

            // Replaces the binder's listener, so after this call share taps go to
            // UIHelper.shareNewH5 and headShareListener is no longer called.
            ivCrChatHeadShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    UIHelper.shareNewH5(getContext(), url, title, headImage, news_abst);

                }
            });


        }
    }

    @OnClick({R.id.iv_cr_chat_head_back, R.id.iv_cr_chat_head_share,
            R.id.ll_cr_chat_head_title_is_show,
            R.id.iv_cr_chat_head_head})
    void onWorkClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cr_chat_head_back:

                if (chatRoomHeadListener != null)
                    chatRoomHeadListener.onCharHeadBack();
                break;
            case R.id.iv_cr_chat_head_share:

                if (headShareListener != null)
                    headShareListener.onWorkShareClick();
                break;
            case R.id.ll_cr_chat_head_title_is_show:

                // A running lecture keeps its header fixed
                if (isShowHead) {
                    return;
                }

                // Flips the expanded state and then passes the new value to onWorkOverWay. For
                // example, true becomes false, the panel collapses, and the listener receives
                // false.
                workIsNoShow = !workIsNoShow;
                setContentTipShow(workIsNoShow);

                if (chatRoomHeadListener != null)
                    chatRoomHeadListener.onWorkOverWay(workIsNoShow);

                break;
            default:
                break;
        }
    }

    /**
     * true shows the up arrow, the visible panel and the status title at 16sp. false shows the
     * down arrow, hides the panel and shows the lecture title at 14sp.
     */
    private void setContentTipShow(boolean isNoShows) {
        Glide.with(getContext())
                .load(isNoShows ? R.drawable.class_room_expand_up : R.drawable.class_room_expand_down)
                .into(ivCrChatHeadUp);
        llCrChatContent.setVisibility(isNoShows ? View.VISIBLE : View.GONE);

        tvCrChatHeadTitle.setText(isNoShows ? showTitleContent : reallyTitleContent);

        // The int 16 is widened to a float by the conditional. setTextSize(float) reads the value
        // in scaled pixels.
        tvCrChatHeadTitle.setTextSize(isNoShows ? 16 : 14f);
    }

    // 点击回调监听
    public interface ChatRoomHeadListener {
        /**
         * Called on back taps from onWorkClick.
         */
        void onCharHeadBack();

        /**
         * Receives the new expanded state: true when the panel is shown, false when it is
         * collapsed.
         */
        void onWorkOverWay(boolean isNoShow);
    }

    public interface ChatRoomHeadShareListener {
        /**
         * Called only through the share tap in onWorkClick, which stops once setLayoutData
         * replaces the share listener.
         */
        void onWorkShareClick();
    }


}
