/*
 * Shows a list of NoticeBean notifications in a RecyclerView, using one row layout for every item.
 * onBindViewHolder hands each bean to ViewHolder.setData. setData resets recycled state, picks
 * either an avatar or a fixed notice icon, and fills the content line through setContentVisi. It
 * then switches on the numeric notification type to set the row's labels and choose which sub-rows
 * are visible. Row taps, long presses and type-row taps go to the OnItemClickListener given to the
 * constructor. The agree button sends a request for pending types and, on success, rewrites the
 * bean's type or status and calls notifyDataSetChanged, so the row redraws in its handled state.
 */
package com.cynezo.app.service.notice;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.bean.user_infoBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, load the notice icon and open a user's page. The inner holder reads it
     * through the outer instance.
     */
    private Context context;
    /**
     * The list is shared with the caller. The constructor replaces this empty list with the
     * reference it is given, and every count and position lookup reads that list. A caller that
     * changes it must notify the adapter itself.
     */
    private List<NoticeBean> mList = new ArrayList<>();

    /**
     * onItemClickListener may be null; each click handler in the holder checks it before calling.
     */
    public NoticeAdapter(List<NoticeBean> mList, Context context,OnItemClickListener onItemClickListener) {
        this.mList = mList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * getItemViewType is not overridden, so viewType is always 0 and every row gets this one
     * holder type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the inflated root gets proper layout params.
        View view = LayoutInflater.from(this.context).inflate(getLayoutId(), parent, false);
        return new NoticeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check guards the cast. onCreateViewHolder only returns this holder type, so it
        // always passes. position indexes mList directly, so the list must match what the adapter
        // was last told.
        if (holder instanceof NoticeAdapter.ViewHolder) {
            ((NoticeAdapter.ViewHolder) holder).setData(mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and setData is never called.
        return mList.size();
    }

    /**
     * Every row uses the same layout, which must contain all fifteen ids the binder looks up.
     */
    private int getLayoutId() {
        return R.layout.new_notice_item;
    }

    /**
     * An inner, non-static class, so its listeners can reach context, onItemClickListener and
     * notifyDataSetChanged on the adapter. A holder is reused for many beans, so setData has to
     * reset anything an earlier bind may have changed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.notice_icon)
        ImageView noticeIcon;
        @Bind(R.id.notice_name_type)
        TextView noticeNameType;
        @Bind(R.id.notice_name_type_desc)
        TextView noticeNameTypeDesc;
        @Bind(R.id.notice_content)
        TextView noticeContent;
        @Bind(R.id.notice_type)
        TextView noticeType;
        @Bind(R.id.notice_type_desc)
        TextView noticeTypeDesc;
        @Bind(R.id.notice_inside_icon)
        ImageView noticeInsideIcon;
        @Bind(R.id.notie_inside_type)
        TextView notieInsideType;
        @Bind(R.id.notice_time)
        TextView noticeTime;
        @Bind(R.id.notiece_agree)
        Button notieceAgree;
        @Bind(R.id.notice_unagree)
        Button noticeUnagree;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.ll_service)
        LinearLayout llService;
        @Bind(R.id.ll_notice_type)
        LinearLayout llNoticeType;
        @Bind(R.id.exhibition_content)
        TextView exhibitionContent;
        /**
         * Holds the bean from the last bind. The listeners in setData capture setData's own bean
         * parameter, which shadows this field.
         */
        NoticeBean bean;
        /**
         * The agree button's label from the layout, restored on every bind.
         */
        CharSequence agreeLabel;

        ViewHolder(View view) {
            super(view);
            // Binding must come first. The fields stay null until ButterKnife.bind fills them, and
            // the next line reads notieceAgree.
            ButterKnife.bind(this, view);
            agreeLabel = notieceAgree.getText();
        }

        /**
         * Rebuilds the whole row for bean. The listeners and the reset steps run first.
         * setContentVisi fills the content line before the type switch, so types 77 to 80 can
         * override its text and colour. The agree listener is installed last and keeps the type
         * read at this bind. notificationType must be a non-null numeric string, because it is
         * compared with equals and also parsed as an int.
         */
        public void setData(NoticeBean bean, int position) {
            this.bean = bean;
            // Listeners are replaced on every bind, so a recycled row always reports its current
            // bean. position is the adapter position at the time of this bind.
            llNoticeType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnNoticeTypeClick(bean,position);
                    }
                }
            });
            // A tap on the body of the row goes to OnItemClick, while a tap on llNoticeType goes
            // to OnNoticeTypeClick.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(bean, position);
                    }
                }
            });
            // Returning true consumes the long press, so the llItem click listener does not also
            // fire after it.
            llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemLongClick(bean,position);
                    }
                    return true;
                }
            });
            // Reset on every bind because types 77 to 80 turn the content blue, and the holder may
            // next show a different type.
            noticeContent.setTextColor(Color.parseColor("#333333"));
            String notificationType = bean.getNotification_type();
            String origin_content = bean.getContent();
            String create_at = bean.getCreate_at();
            String tag = bean.getColumns();
            // A null info gives an empty infoTitle. Otherwise the title is used as it is, so
            // infoTitle can still be null if info has no title.
            ClassRoomLectureBean info = bean.getInfo();
            String infoTitle;
            if (info == null) {
                infoTitle = "";
            } else {
                infoTitle = info.getTitle();
            }
            // title is the bean's own title, read by most system notice types. infoTitle comes
            // from the attached info and is read by sender-action types.
            String title = bean.getTitle();
            final user_infoBean user_info = bean.getUser_info();
            String nickname;
            // user_info may be null, and the name row is then blank.
            if (user_info != null) {
                nickname = user_info.getNickname();
            } else {
                nickname = "";
            }
            // These types are system-style notices. They show the shared notice drawable instead
            // of an avatar, and the avatar tap is removed. Any type not listed, such as 1, 40 or
            // 64, shows the sender's avatar. The test compares strings, while the switch below
            // parses the type as an int.
            if (notificationType.equals("12") || notificationType.equals("17") || notificationType.equals("10")
                    || notificationType.equals("9") || notificationType.equals("11") || notificationType.equals("20")
                    || notificationType.equals("21") || notificationType.equals("15") || notificationType.equals("27")
                    || notificationType.equals("28") || notificationType.equals("29") || notificationType.equals("30")
                    || notificationType.equals("31") || notificationType.equals("32") || notificationType.equals("33")
                    || notificationType.equals("34") || notificationType.equals("35") || notificationType.equals("36")
                    || notificationType.equals("37") || notificationType.equals("38") || notificationType.equals("39")
                    || notificationType.equals("41") || notificationType.equals("42") || notificationType.equals("43")
                    || notificationType.equals("44") || notificationType.equals("45") || notificationType.equals("47")
                    || notificationType.equals("48") || notificationType.equals("49") || notificationType.equals("50")
                    || notificationType.equals("46") || notificationType.equals("51") || notificationType.equals("73")
                    || notificationType.equals("74") || notificationType.equals("75") || notificationType.equals("76")) {
                Glide.with(context).load(R.drawable.notice).transform(new GlideCircleTransform(context)).into(noticeIcon);  // 通知专用图标
                // setOnClickListener makes a view clickable even when given null.
                // setClickable(false) must therefore come after it, or the icon would still
                // respond to taps.
                noticeIcon.setOnClickListener(null);
                noticeIcon.setClickable(false);

            } else {
                // With no user_info the image is cleared, so a recycled row does not keep the
                // previous sender's avatar.
                if (user_info != null) {
                    ImageLoaderUtil.SetImaForNetCril(bean.getUser_info().getAvatar(), noticeIcon); // 头像
                } else {
                    noticeIcon.setImageDrawable(null);
                }

                // The listener checks user_info again because it is installed whether or not
                // user_info exists. With no user_info, a tap does nothing.
                noticeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (user_info != null) {
                            UIHelper.goIntoOtherCenter(context, user_info.getUserid(), user_info.getGroupid());
                        }
                    }
                });
            }
            // Hidden on every bind. Only types 77 and 79 whose info status is "0" show it again.
            exhibitionContent.setVisibility(View.GONE);
            // origin_content is passed as both the first and the third argument, so both of
            // setContentVisi's branches test and show the same text. The content line is hidden
            // only when that text is empty or null.
            setContentVisi(origin_content, notificationType, origin_content); // 内容


            noticeTime.setText(StringUtils.getFriendTime(create_at));
            // Must run before the switch. Types 64, 77 and 79 overwrite the agree label, and this
            // line puts the layout label back for every other type.
            notieceAgree.setText(agreeLabel);

            // parseInt throws on a type that is not numeric. A type with no case here, for example
            // 16, 40 or 52 to 54, has none of its name, description or visibility views set by
            // this switch.
            switch (Integer.parseInt(notificationType)) {
                // Each case sets the name and its description, then the three row groups: the type
                // label with its description, the inside icon row, and the status and agree
                // buttons. Type 1 takes both texts from the comment tag; for example, tag "2"
                // gives 评论了您的供应 and the label 供应：.
                case 1:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText(getCommentType(tag));
                    noticeType.setText(getCommentTypeStart(tag));
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    break;
                // Types 2 and 3 are built the same way: the description is a fixed reply text, and
                // the tag only chooses the label.
                case 2:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("回复了您");
                    noticeType.setText(getCommentTypeStart(tag));
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 3:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("回复了您");
                    noticeType.setText(getCommentTypeStart(tag));
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                // Tag "6" gives the friend request phrase. Only the agree button is shown, and the
                // agree listener below sends passFreiendAdd for type 4.
                case 4: // 好友申请
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText(getCommentType("6"));
                    setThreeVisibility(View.GONE);
                    setInsideVisibity(View.GONE);
                    setAddFriendVisi(View.GONE, View.VISIBLE);
                    break;

                // Types 5 and 6 show noticeUnagree as a status label in place of the agree button.
                // Every case that shows noticeUnagree also sets its text, so no earlier text
                // carries over.
                case 5: // 已同意好友申请
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText(getCommentType("6"));
                    setThreeVisibility(View.GONE);
                    setInsideVisibity(View.GONE);
                    setAddFriendVisi(View.VISIBLE, View.GONE);
                    noticeUnagree.setText("已同意");
                    break;
                case 6: // 已拒绝好友申请
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText(getCommentType("6"));
                    setThreeVisibility(View.GONE);
                    setInsideVisibity(View.GONE);
                    noticeUnagree.setText("已拒绝");
                    setAddFriendVisi(View.VISIBLE, View.GONE);
                    break;
                case 7:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("同意了您的好友申请");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.GONE);
                    break;
                // Falls back to the content when the info title is empty or null. Unlike the other
                // cases, it sets the type row visible directly instead of through
                // setThreeVisibility.
                case 8:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("回答了您的提问");
                    noticeType.setText("问答：");
                    if (TextUtils.isEmpty(infoTitle)) {
                        noticeTypeDesc.setText(origin_content);
                    } else {
                        noticeTypeDesc.setText(infoTitle);
                    }
                    noticeType.setVisibility(View.VISIBLE);
                    noticeTypeDesc.setVisibility(View.VISIBLE);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    break;
                // Types 9 to 12 show only a fixed sender name with an empty description. Their
                // icon is the notice drawable chosen by the list above.
                case 9:
                    noticeNameType.setText("认证通知");
                    noticeNameTypeDesc.setText("");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.GONE);
                    break;
                case 10:
                    noticeNameType.setText("认证通知");
                    noticeNameTypeDesc.setText("");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.GONE);
                    break;
                case 11:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.GONE);
                    break;
                case 12:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.GONE);
                    break;

                case 13:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("回答了您的提问");
                    noticeType.setText("问答：");
                    // As in type 8, an empty or null info title falls back to the notice content.
                    if (TextUtils.isEmpty(infoTitle)) {
                        noticeTypeDesc.setText(origin_content);
                    } else {
                        noticeTypeDesc.setText(infoTitle);
                    }
                    setAddFriendVisi(View.GONE, View.GONE);
                    // The inside row's label follows the icon: 13, 14, 25 and 26 show 我的企业 with
                    // the company icon, and 15, 22 and 23 show 我的学校 with the school icon. 21 and 24
                    // show 我的服务 with the service icon, and 55 to 72 reuse the company icon with 我的组织.
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的企业");
                    break;
                case 14:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("向您提问");
                    noticeType.setText("问答：");
                    if (TextUtils.isEmpty(infoTitle)) {
                        noticeTypeDesc.setText(origin_content);
                    } else {
                        noticeTypeDesc.setText(infoTitle);
                    }
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的企业");
                    break;
                // Type 15 shows the school row but hides the type row.
                case 15:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.GONE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_school);
                    notieInsideType.setText("我的学校");
                    break;
                // Types 17, 20, 21 and 27 take their description from infoTitle. The system
                // notices from 28 to 50, plus 73 and 74, read the bean's own title whenever they
                // show a description.
                case 17:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("反馈：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 18:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("参与了您的话题");
                    noticeType.setText("话题：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 19:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("赞了您的讨论");
                    noticeType.setText("话题：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 20:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("服务包：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 21:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("服务包：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_service);
                    notieInsideType.setText("我的服务");
                    break;
                case 22:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("回答了您的提问");
                    noticeType.setText("问答：");
                    if (TextUtils.isEmpty(infoTitle)) {
                        noticeTypeDesc.setText(origin_content);
                    } else {
                        noticeTypeDesc.setText(infoTitle);
                    }
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_school);
                    notieInsideType.setText("我的学校");
                    break;
                case 23:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("参与了您的话题");
                    noticeType.setText("话题：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_school);
                    notieInsideType.setText("我的学校");
                    break;
                case 24:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("参与了您的话题");
                    noticeType.setText("话题：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_service);
                    notieInsideType.setText("我的服务");
                    break;
                case 25:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("回答了您的提问");
                    noticeType.setText("问答：");
                    if (TextUtils.isEmpty(infoTitle)) {
                        noticeTypeDesc.setText(origin_content);
                    } else {
                        noticeTypeDesc.setText(infoTitle);
                    }
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的企业");
                    break;
                case 26:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("参与了您的话题");
                    noticeType.setText("话题：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的企业");
                    break;
                case 27:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("微讲座：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 28:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("活动：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 29:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("学院：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;

                case 30:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("直播：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 31:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("文章：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 32:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("讲座预告：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 33:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("讲座预告：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 34:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("微讲座：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 35:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("问答：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 36:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("话题：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 37:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("讲师：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 38:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("供应：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 39:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("需求：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 41:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("顾问：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 42:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("网校：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 43:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("网校课程：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 44:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("网校专题：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 45:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("项目：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                // Types 46 and 51 hide the type row, so the row shows only the sender label,
                // content and time.
                case 46:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.GONE);
                    break;
                case 47:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("讲座预告：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 48:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("活动：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 49:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("活动：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 50:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("活动：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 51:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.GONE);
                    break;
                // Types 55 to 58 show what the sender did to a 动态 item, with the description taken
                // from infoTitle.
                case 55:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("赞了您的动态");
                    noticeType.setText("动态：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                case 56:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("回答了您的提问");
                    noticeType.setText("问答：");
                    if (TextUtils.isEmpty(infoTitle)) {
                        noticeTypeDesc.setText(origin_content);
                    } else {
                        noticeTypeDesc.setText(infoTitle);
                    }
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                case 57:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("评论了您的动态");
                    noticeType.setText("动态：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                case 58:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("回复了您");
                    noticeType.setText("动态：");
                    noticeTypeDesc.setText(infoTitle);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    setThreeVisibility(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                // Type 59 is pending: the agree button is shown, and the listener below sends
                // agreeApplyLookOrg. On success the bean becomes type 60.
                case 59: //申请查看组织内个人资料
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("申请查看组织内个人资料");
                    setAddFriendVisi(View.GONE, View.VISIBLE);
                    setThreeVisibility(View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                // Types 60 and 61 show the handled state of 59. They keep the same description and
                // differ only in the status label's text.
                case 60: //已同意查看组织内个人资料
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("申请查看组织内个人资料");
                    setAddFriendVisi(View.VISIBLE, View.GONE);
                    setThreeVisibility(View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    noticeUnagree.setText("已同意");
                    break;
                case 61: //已拒绝查看组织内个人资料
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("申请查看组织内个人资料");
                    setAddFriendVisi(View.VISIBLE, View.GONE);
                    setThreeVisibility(View.GONE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    noticeUnagree.setText("已拒绝");
                    break;
                case 62:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("同意了查看资料申请");
                    noticeType.setText("");
                    // Types 62 and 63 end with the sender's nickname, blank without user_info.
                    // For example, infoTitle "T" and nickname "N" give ` "
                    // T"成员：N`, with a leading space and a space after the opening quote. A null
                    // title is printed as "null" by string concatenation.
                    noticeTypeDesc.setText(" \" " + infoTitle + "\"" + "成员：" + nickname);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                case 63:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("拒绝了查看资料申请");
                    noticeType.setText("");
                    noticeTypeDesc.setText(" \" " + infoTitle + "\"" + "成员：" + nickname);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                // Type 64 relabels the agree button as 加入. On success the bean becomes type 65,
                // and the next bind restores the layout label before 65 hides the button.
                case 64: //邀请您加入组织
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("邀请您加入组织");
                    setAddFriendVisi(View.GONE, View.VISIBLE);
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    notieceAgree.setText("加入");
                    break;
                case 65:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("邀请您加入组织");
                    setAddFriendVisi(View.VISIBLE, View.GONE);
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    noticeUnagree.setText("已同意");
                    break;
                case 66:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("邀请您加入组织");
                    setAddFriendVisi(View.VISIBLE, View.GONE);
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    noticeUnagree.setText("已拒绝");
                    break;
                case 67:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("拒绝了您的组织邀请");
                    setAddFriendVisi(View.GONE, View.GONE);
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                // Type 68 keeps the layout's agree label and sends agreeApplyOrg. On success the
                // bean becomes type 69.
                case 68: //申请加入您的组织
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("申请加入您的组织");
                    setAddFriendVisi(View.GONE, View.VISIBLE);
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                case 69:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("邀请您加入组织");
                    setAddFriendVisi(View.VISIBLE, View.GONE);
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    noticeUnagree.setText("已同意");
                    break;
                case 70:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("邀请您加入组织");
                    setAddFriendVisi(View.VISIBLE, View.GONE);
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    noticeUnagree.setText("已拒绝");
                    break;
                case 71: // 同意了您的组织申请
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("同意了您的组织申请");
                    setAddFriendVisi(View.GONE, View.GONE);
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                case 72: // 拒绝了您的组织申请
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("拒绝了您的组织申请");
                    setAddFriendVisi(View.GONE, View.GONE);
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(infoTitle);
                    setThreeVisibility(View.VISIBLE);
                    setInsideVisibity(View.VISIBLE);
                    noticeInsideIcon.setImageResource(R.drawable.noticeico_company);
                    notieInsideType.setText("我的组织");
                    break;
                case 73:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 74:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("组织：");
                    noticeTypeDesc.setText(title);
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 75:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("组织：");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.GONE);
                    break;
                case 76:
                    noticeNameType.setText("系统通知");
                    noticeNameTypeDesc.setText("");
                    noticeType.setText("组织：");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.GONE);
                    break;
                // Types 77 and 79 read info.getStatus(), so info must not be null for them. Status
                // "0" shows the exchange button and exhibitionContent. Any other status, including
                // the "1" set after a successful exchange, shows the 已交换 label instead.
                case 77:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("与您交换名片");
                    noticeType.setText("展会：");
                    noticeTypeDesc.setText(infoTitle);
                    noticeContent.setVisibility(View.VISIBLE);
                    // This overwrites the text that setContentVisi set earlier, so the bean's own
                    // content is not shown for these types.
                    noticeContent.setText("点击查看对方信息");
                    noticeContent.setTextColor(Color.parseColor("#0096ff"));
                    if ("0".equals(info.getStatus())) {
                        exhibitionContent.setVisibility(View.VISIBLE);
                        notieceAgree.setText("交换");
                        setAddFriendVisi(View.GONE, View.VISIBLE);
                    } else {
                        noticeUnagree.setText("已交换");
                        setAddFriendVisi(View.VISIBLE, View.GONE);
                    }
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                // Types 78 and 80 show the same link-coloured content line as 77, but no button.
                case 78:
                    noticeContent.setTextColor(Color.parseColor("#0096ff"));
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("同意与您交换名片");
                    noticeType.setText("展会：");
                    noticeTypeDesc.setText(infoTitle);
                    noticeContent.setVisibility(View.VISIBLE);
                    noticeContent.setText("点击查看对方信息");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 79:
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("与您交换名片");
                    noticeType.setText("展会：");
                    noticeTypeDesc.setText(infoTitle);
                    noticeContent.setVisibility(View.VISIBLE);
                    noticeContent.setText("点击查看对方信息");
                    noticeContent.setTextColor(Color.parseColor("#0096ff"));
                    if ("0".equals(info.getStatus())) {
                        exhibitionContent.setVisibility(View.VISIBLE);
                        notieceAgree.setText("交换");
                        setAddFriendVisi(View.GONE, View.VISIBLE);
                    } else {
                        noticeUnagree.setText("已交换");
                        setAddFriendVisi(View.VISIBLE, View.GONE);
                    }
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
                case 80:
                    noticeContent.setTextColor(Color.parseColor("#0096ff"));
                    noticeNameType.setText(nickname);
                    noticeNameTypeDesc.setText("同意与您交换名片");
                    noticeType.setText("展会：");
                    noticeTypeDesc.setText(infoTitle);
                    noticeContent.setVisibility(View.VISIBLE);
                    noticeContent.setText("点击查看对方信息");
                    setAddFriendVisi(View.GONE, View.GONE);
                    setInsideVisibity(View.GONE);
                    setThreeVisibility(View.VISIBLE);
                    break;
            }

            // Installed on every bind and keeps notificationType as it was at this bind. Only
            // types 4, 59, 64, 68, 77 and 79 send a request. For any other type, a tap does
            // nothing.
            notieceAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler captures notificationType and bean from this bind, so a response
                    // updates the bean that was tapped even if the row has since been rebound to
                    // another item.
                    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {

                        @Override
                        public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                            // On failure the response body goes to ErrorBeanUtil.getErrorMessage
                            // and the bean is left unchanged. The row keeps its pending state, and
                            // the agree button stays in place.
                            ErrorBeanUtil.getErrorMessage(arg2);
                        }

                        @Override
                        public void onSuccess(int arg0, Header[] arg1, String responseString) {
                            // Moves the bean to its handled type, for example 4 to 5.
                            // notifyDataSetChanged then rebinds every row, so this one redraws
                            // through setData with the status label in place of the agree button.
                            switch (notificationType) {
                                case "4":
                                    // 同意好友申请改变状态
                                    bean.setNotification_type("5");
                                    notifyDataSetChanged();
                                    break;
                                case "59":
                                    bean.setNotification_type("60");// 已同意状态
                                    notifyDataSetChanged();
                                    break;
                                case "64":
                                    bean.setNotification_type("65");// 已同意状态
                                    notifyDataSetChanged();
                                    break;
                                case "68":
                                    bean.setNotification_type("69");
                                    notifyDataSetChanged();
                                    break;
                                case "77": // 已交换名片
                                case "79":
                                    // Exchange types keep their type number. Setting the status to
                                    // "1" sends the next bind into the 已交换 branch.
                                    bean.getInfo().setStatus("1");
                                    notifyDataSetChanged();
                                    break;
                            }

                        }
                    };
                    // Each pending type calls its own request with the bean id. The organisation
                    // requests also pass article_id and target_userid. The exchange request passes
                    // the info's ex_id, so info must be present for types 77 and 79.
                    switch (notificationType) {
                        case "4":
                            CyneZoApi.passFreiendAdd(bean.getId(), textHttpResponseHandler);
                            break;
                        case "59":
                            CyneZoDataApi.agreeApplyLookOrg(bean.getId(), bean.getArticle_id(), "1", bean.getTarget_userid(), textHttpResponseHandler);
                            break;
                        case "64":
                            CyneZoDataApi.agreeApplyJoinOrg(bean.getId(), bean.getArticle_id(), "1", bean.getTarget_userid(), textHttpResponseHandler);
                            break;
                        case "68":
                            CyneZoDataApi.agreeApplyOrg(bean.getId(), bean.getArticle_id(), "1", bean.getTarget_userid(), textHttpResponseHandler);
                            break;
                        case "77":// 同意交换名片
                        case "79":
                            CyneZoDataApi.agreeExhibitonCard(bean.getInfo().getEx_id(),bean.getId(), textHttpResponseHandler);
                            break;
                    }
                }
            });

        }

        /**
         * 设置通知内容，含表情时转换为表情文本
         *
         * @param origin_content  内容
         * @param notificationType 类型
         * @param showContent     显示的内容
         */
        private void setContentVisi(String origin_content, String notificationType, String showContent) {
            // The content line is hidden only when both strings are empty; TextUtils.isEmpty
            // treats null as empty.
            if (TextUtils.isEmpty(origin_content) && TextUtils.isEmpty(showContent)) {
                noticeContent.setVisibility(View.GONE);
            } else {
                // The type is compared as a number, so "9" counts as 27 or below, even though it
                // would sort after "27" as text. Above 27 the shown text is showContent; otherwise
                // it is origin_content. Integer.valueOf throws on a type that is not numeric.
                if (Integer.valueOf(notificationType) > 27) {
                    // Any text containing the letters em, for example "system", goes through
                    // SpanStringUtils.getEmotionContent. All other text is set as plain text.
                    if (showContent.contains("em")) {
                        SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, noticeContent, showContent);
                        noticeContent.setVisibility(View.VISIBLE);
                        noticeContent.setText(spannableString);
                    } else {
                        noticeContent.setVisibility(View.VISIBLE);
                        noticeContent.setText(showContent);
                    }
                } else if (origin_content.contains("em")) {
                    SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, noticeContent, origin_content);
                    noticeContent.setVisibility(View.VISIBLE);
                    noticeContent.setText(spannableString);
                } else {
                    noticeContent.setVisibility(View.VISIBLE);
                    noticeContent.setText(origin_content);
                }
            }

        }

        /**
         * 已处理状态按钮 |  同意按钮 的可见性
         */
        private void setAddFriendVisi(int un, int agree) {
            // Every call in setData passes VISIBLE for at most one of the two, so the status label
            // and the agree button never show together.
            noticeUnagree.setVisibility(un);
            notieceAgree.setVisibility(agree);
        }

        /**
         * Shows or hides the type label and its description together. Callers pass View.VISIBLE or
         * View.GONE.
         */
        private void setThreeVisibility(int visibity) {
            noticeType.setVisibility(visibity);
            noticeTypeDesc.setVisibility(visibity);
        }

        /**
         * Shows or hides the inside icon and its label together. Every case that passes VISIBLE
         * also sets both the icon and the text.
         */
        private void setInsideVisibity(int visibity) {
            noticeInsideIcon.setVisibility(visibity);
            notieInsideType.setVisibility(visibity);
        }

        /**
         * 获取评论来源的描述
         */
        public String getCommentType(String from) {
            String result = "";
            switch (from) {
                case "1":
                    result = "评论了您的文章";
                    break;
                case "2":
                    result = "评论了您的供应";
                    break;
                case "3":
                    result = "评论了您的需求";
                    break;
                case "4":
                    result = "评价了您的微讲座";
                    break;
                case "5":
                    result = "评价了您的问答";
                    break;
                case "6":
                    result = "申请加您为好友";
                    break;
                case "7":
                    result = "评价了您的课程";
            }
            return result;
        }

        /**
         * Maps the same tags to the label shown before the title. It has no "6" entry, so "6" and
         * any other unlisted tag give an empty label.
         */
        public String getCommentTypeStart(String from) {
            String result = "";
            switch (from) {
                case "1":
                    result = "文章：";
                    break;
                case "2":
                    result = "供应：";
                    break;
                case "3":
                    result = "需求：";
                    break;
                case "4":
                    result = "微讲座：";
                    break;
                case "5":
                    result = "问答：";
                    break;
                case "7":
                    result = "课程：";
                    break;
            }
            return result;
        }
    }

    /**
     * Set only by the constructor, and it may be null.
     */
    OnItemClickListener onItemClickListener;

    /**
     * Each callback receives the tapped bean and the position it was bound at.
     */
    public interface OnItemClickListener {
        void OnItemClick(NoticeBean bean, int position);

        void OnItemLongClick(NoticeBean bean, int position);

        void OnNoticeTypeClick(NoticeBean bean, int position);
    }
}
