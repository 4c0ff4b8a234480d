/*
 * Binds a list of user history entries to rows of a RecyclerView. The adapter gives
 * BaseRecycleAdapter its row layout and holder. On each bind, the ViewHolder reads the entry's
 * type code and info object to choose the description text, whether the talk icon shows, and the
 * logo image and type label. The shared isShowLogo flag decides whether a bound row shows its
 * selection checkbox. Clicks and long clicks on a row go to one registered listener, along with
 * the row's position and checkbox.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newui.bean.UserHistoryBean;
import com.cynezo.app.newui.bean.UserHistoryInfoBean;

import java.util.List;

public class UserHistoryAdapter extends BaseRecycleAdapter<UserHistoryBean> {
    /**
     * Read by each holder's setData to show or hide the row checkbox, not the logo image. The
     * setter triggers no refresh, so rows already on screen change only when they are bound again.
     */
    public boolean isShowLogo = false;
    /**
     * One optional listener shared by all rows; while it is null, row clicks do nothing, and long
     * clicks are still consumed.
     */
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public UserHistoryAdapter(List<UserHistoryBean> dataSet, Context mContext) {
        super(dataSet, mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.history_item_content;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UserHistoryBean userLikeBean, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(userLikeBean, position);
        }
    }

    public OnRecyclerItemClickListener getOnRecyclerItemClickListener() {
        return onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public boolean isShowLogo() {
        return isShowLogo;
    }

    public void setShowLogo(boolean showLogo) {
        isShowLogo = showLogo;
    }

    /**
     * Declared as an inner, non-static class so it can read the adapter's isShowLogo flag and
     * listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.history_check)
        CheckBox historyCheck;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_type_name)
        TextView tvTypeName;
        @Bind(R.id.tv_content_name)
        TextView tvContentName;
        @Bind(R.id.tv_nick_name)
        TextView tvNickName;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        @Bind(R.id.iv_talk)
        ImageView ivTalk;
        /**
         * Row index recorded at the most recent bind.
         */
        int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);//初始化ButterKnife
        }

        /**
         * Sets the description, talk icon visibility, check state and checkbox visibility on every
         * bind, because a recycled holder still carries the previous entry's values.
         */
        public void setData(final UserHistoryBean userHistoryBean, final int position) {
            this.position = position;
            String type = userHistoryBean.getType();
            UserHistoryInfoBean info = userHistoryBean.getInfo();
            String browse_desc = info.getBrowse_desc();
            String title = info.getTitle();
            String clasz = info.getClasz();
            tvContentName.setText(title);

            // For example, type "7" with clasz "2" shows the talk icon, while type "7" with clasz
            // "1" falls through to the last branch and hides it.
            if (type.equals("7") && clasz.equals("2")) {
            //类型为 7 且 clasz 为 2 时，显示语音图标和语音讨论
                ivTalk.setVisibility(View.VISIBLE);
                tvDesc.setText("语音讨论 ");
            } else if (type.equals("11")) {
                // An exception while reading the course fields falls back to hiding ivTalk and
                // showing browse_desc.
                try {
                    //info 类型为 2 时，展示导师信息或 teacher_count（专业导师人数）与 course_count（课程数量）
                    if (info.getType().equals("2")) {
                        // The teacher count is compared as a string, so only exactly "1" takes the
                        // single-teacher text; values such as "2" or "01" show the count summary
                        // instead.
                        if(info.getTeacher_count().equals("1")){
                            //是否是单个的导师
                            ivTalk.setVisibility(View.GONE);
                            // Nickname and a space, then gs and zy joined with no separator
                            // between them.
                            tvDesc.setText(info.getNickname() + " " +  info.getGs() + info.getZy());
                        }else{
                            ivTalk.setVisibility(View.GONE);
                            tvDesc.setText(info.getTeacher_count() + "位专业导师 共" + info.getCourse_count() + "讲");
                        }
                    } else {
                        ivTalk.setVisibility(View.GONE);
                        tvDesc.setText(browse_desc);
                    }
                } catch (Exception e) {
                    ivTalk.setVisibility(View.GONE);
                    tvDesc.setText(browse_desc);
                }

            } else {
                ivTalk.setVisibility(View.GONE);
                tvDesc.setText(browse_desc);
            }

            // The type must parse as an integer; a non-numeric type throws NumberFormatException
            // out of setData. Types 10 and 11 share the same logo and label, and types 6 and 7
            // share the same logo.
            switch (Integer.parseInt(type)) {
                case 1:
                    ivLogo.setImageResource(R.drawable.recommend_news);
                    tvTypeName.setText("资讯");
                    break;
                case 2:
                    ivLogo.setImageResource(R.drawable.recommend_member);
                    tvTypeName.setText("活动");
                    break;
                case 3:
                    ivLogo.setImageResource(R.drawable.recommend_video);
                    tvTypeName.setText("直播");
                    break;
                case 4:
                    ivLogo.setImageResource(R.drawable.recommend_lecture);
                    tvTypeName.setText("微讲座");
                    break;
                case 5:
                    ivLogo.setImageResource(R.drawable.recommend_question);
                    tvTypeName.setText("问答");
                    break;
                case 6:
                    ivLogo.setImageResource(R.drawable.recommend_topic);
                    tvTypeName.setText("话题");
                    break;
                case 7:
                    ivLogo.setImageResource(R.drawable.recommend_topic);
                    tvTypeName.setText("话题讨论");
                    break;
                case 8:
                    ivLogo.setImageResource(R.drawable.recommend_company);
                    tvTypeName.setText("供应商");
                    break;
                case 9:
                    ivLogo.setImageResource(R.drawable.recommend_demand);
                    tvTypeName.setText("需求");
                    break;
                case 10:
                    ivLogo.setImageResource(R.drawable.recommend_course);
                    tvTypeName.setText("网校课程");
                    break;
                case 11:
                    ivLogo.setImageResource(R.drawable.recommend_course);
                    tvTypeName.setText("网校课程");
                    break;
            }

            // The check state is restored from the bean's selected flag rather than kept in the
            // checkbox view, so a selection persists across recycling only if it is stored in the
            // bean.
            if (userHistoryBean.isSelected()) {
                historyCheck.setChecked(true);
            } else {
                historyCheck.setChecked(false);
            }
            if (isShowLogo()) {
                historyCheck.setVisibility(View.VISIBLE);
            } else {
                historyCheck.setVisibility(View.GONE);
            }

            // The listener field is read at click time, not at bind time, so a listener set after
            // binding still receives clicks, with the position captured at this bind.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.OnItemClick(position, historyCheck);
                    }
                }
            });

            llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.OnItemLongClick(position, historyCheck);
                    }
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire afterwards.
                    return true;
                }
            });
        }
    }

    /**
     * Callbacks receive the row's position and its checkbox, so the caller can read or toggle the
     * check state directly.
     */
    public interface OnRecyclerItemClickListener {
        void OnItemClick(int position, CheckBox checkBox);

        void OnItemLongClick(int position, CheckBox checkBox);
    }
}
