/*
 * Lists replies to a comment, one UserBean per row from reply_item_layout. Each bind builds a
 * single styled line from the replier's name, an optional @target and the reply text, colors only
 * the name part, and wires the row's content area to pass the clicked reply to the registered
 * listener, if one is set.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;

import java.util.List;

public class ReplyItemAdapter extends BaseRecycleAdapter<UserBean> {
    private boolean isExpand = false;
    OnReplyCommentItemClickListener onReplyCommentItemClickListener;
    String reply_num;

    public OnReplyCommentItemClickListener getOnReplyCommentItemClickListener() {
        return onReplyCommentItemClickListener;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setOnReplyCommentItemClickListener(OnReplyCommentItemClickListener onReplyCommentItemClickListener) {
        this.onReplyCommentItemClickListener = onReplyCommentItemClickListener;
    }

    public ReplyItemAdapter(List<UserBean> list, String reply_num, Context mContext) {
        super(list, mContext);
        this.reply_num = reply_num;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UserBean item, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.reply_item_layout;
    }

    public interface OnReplyCommentItemClickListener {
        void OnCommentClick(UserBean userBean);

        void OnExpandClick();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_comment_number)
        TextView tvCommentNumber;
        @Bind(R.id.ll_expand)
        LinearLayout llExpand;
        @Bind(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final UserBean item, int position) {
            // The separate name view is hidden on every bind; the name is shown inside tvContent
            // instead.
            tvName.setVisibility(View.GONE);
            String name;
            // A null or empty target nickname gives just "A:"; otherwise the prefix becomes "A:
            // @B", with two spaces before the @.
            if (TextUtils.isEmpty(item.getTar_nickname())) {
                name = item.getNickname() + ":";
            } else {
                name = item.getNickname() + ":" + "  " + "@" + item.getTar_nickname();
            }
            String con = name + item.getContent();
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#9ca0b5"));
            SpannableString string = new SpannableString(con);
            // The span covers [0, name.length()), so for "A:  @B" followed by "hi" only the first
            // six characters take the color and the reply text keeps the view's default color.
            string.setSpan(span, 0, name.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(string);
            // A new listener is set on every bind and captures this bind's item, so a recycled row
            // reports the reply it shows now; with no listener registered the click does nothing.
            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onReplyCommentItemClickListener != null) {
                        onReplyCommentItemClickListener.OnCommentClick(item);
                    }
                }
            });
        }
    }
}
