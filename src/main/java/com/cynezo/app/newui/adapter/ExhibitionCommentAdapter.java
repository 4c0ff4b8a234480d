/*
 * Lists UserBean comments in a RecyclerView, each row showing avatar, nickname, emoji-rendered
 * text, time and a nested list of replies. The base adapter inflates getLayoutId, creates holders
 * through createHolder and calls onBindDefaultViewHolder, which passes the bean and position to
 * ViewHolder.setData. Taps go to the listener from setOnCommentItemClickListener: the expand row
 * reports OnExpandClick, while a tap on the comment or on one of its replies reports
 * OnCommentClick with the parent comment's id. Avatar taps open another user's centre through
 * UIHelper instead.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;

import java.util.List;

public class ExhibitionCommentAdapter extends BaseRecycleAdapter<UserBean> {
    public ExhibitionCommentAdapter(List<UserBean> data, Context context) {
        super(data, context);
    }

    /**
     * Null until set; expand taps then only mark the bean, and comment and reply taps do nothing.
     */
    OnCommentItemClickListener onCommentItemClickListener;

    public OnCommentItemClickListener getOnCommentItemClickListener() {
        return onCommentItemClickListener;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final UserBean bean, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(bean, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.exhibition_comment_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The nested reply list gets a vertical LinearLayoutManager once per holder, built
            // with the adapter's context, and keeps it across rebinds.
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
        }

        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;
        @Bind(R.id.tv_comment_number)
        TextView tvCommentNumber;
        @Bind(R.id.ll_expand)
        LinearLayout llExpand;

        public void setData(final UserBean bean, final int position) {
            // The parent comment id is captured so that reply taps can report it along with the
            // reply bean.
            final String id = bean.getId();
            final List<UserBean> replyBeans = bean.getReply();
            final String replyNem = bean.getReply_num();
            // The count text and the expand row are driven by reply_num; a null or empty count
            // hides the expand row and leaves the count text as it was.
            if (!TextUtils.isEmpty(replyNem)) {
                tvCommentNumber.setText("共" + replyNem + "条回复");
                // The expand row shows only when there are more than three replies and not all of
                // them are loaded, e.g. reply_num "5" with 3 loaded shows it, while 5 of 5 or a
                // count of "3" hides it.
                if (Integer.parseInt(replyNem) > 3 && Integer.parseInt(replyNem) != replyBeans.size()) {
                    // 展示全部的布局
                    llExpand.setVisibility(View.VISIBLE);
                } else {
                    // 不展示全部的布局
                    llExpand.setVisibility(View.GONE);
                }
            } else {
                llExpand.setVisibility(View.GONE);
            }
            llExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is marked expanded before the listener is told, so the listener
                    // already sees the flag set.
                    bean.setExpand(true);
                    if (onCommentItemClickListener != null)
                        onCommentItemClickListener.OnExpandClick(bean, position);
                }
            });
            if (replyBeans != null && replyBeans.size() > 0) {
                // A new ReplyItemAdapter is built on each bind from this comment's replies and
                // count; its expand callback is left empty, so only reply taps are passed on.
                ReplyItemAdapter adapter = new ReplyItemAdapter(replyBeans, replyNem, context);
                adapter.setOnReplyCommentItemClickListener(new ReplyItemAdapter.OnReplyCommentItemClickListener() {
                    @Override
                    public void OnCommentClick(UserBean bean) {
                        if (onCommentItemClickListener != null)
                            onCommentItemClickListener.OnCommentClick(id, bean, position);
                    }

                    @Override
                    public void OnExpandClick() {
                    }
                });
                recyclerview.setAdapter(adapter);
            } else {
                // Clearing the adapter keeps a recycled holder from showing the replies of the
                // comment it held before.
                recyclerview.setAdapter(null);
            }
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), ivAvatar);
            tvName.setText(bean.getNickname());
            // The comment text is turned into a SpannableString by SpanStringUtils using the
            // classic emotion set, with tvComment passed in as well.
            final SpannableString spanString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, tvComment, bean.getContent());
            tvComment.setText(spanString);

            tvTime.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getAdd_time()));
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"2".equals(bean.getType())) {
                        // type 为 2 时不跳转个人中心
                        UIHelper.goIntoOtherCenter(context, bean.getUiUserid(), bean.getGroupid());
                    }
                }
            });
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommentItemClickListener != null) {
                        // The bean's userid is overwritten with "0" before the parent id, bean and
                        // position are reported, and the bean keeps that value afterwards.
                        bean.setUserid("0");
                        onCommentItemClickListener.OnCommentClick(id, bean, position);
                    }
                }
            });
        }

    }

    public interface OnCommentItemClickListener {
        void OnCommentClick(String id, UserBean bean, int position);
        void OnExpandClick( UserBean bean, int position);
    }
}
