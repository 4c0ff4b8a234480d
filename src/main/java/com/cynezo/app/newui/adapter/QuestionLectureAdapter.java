/*
 * Shows classroom question entries in a RecyclerView. The base adapter inflates
 * end_lecture_item_bottom, createHolder wraps each row in a ViewHolder, and
 * onBindDefaultViewHolder hands the row's ClassRoomItemDataBean to setData. setData fills the
 * asker header and the answer area, and picks the unanswered or answered layout from the answer
 * status, comparing the stored user id with the first answerer's. The holder keeps the last bound
 * bean, which a header click reads to open the answer screen or the question detail screen.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.ui.AnswerQuestionActivity;
import com.cynezo.app.ui.QuestionDetaiNoBomlActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestionLectureAdapter extends BaseRecycleAdapter<ClassRoomItemDataBean> {
    public QuestionLectureAdapter(List list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomItemDataBean item, int position) {
        // Only holders made by createHolder are filled; any other holder passed in is left as it
        // is.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.end_lecture_item_bottom;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_item_cr_hb_sq_head)
        ImageView ivItemCrHbSqHead;
        @Bind(R.id.tv_item_cr_hb_sq_name)
        TextView tvItemCrHbSqName;
        @Bind(R.id.tv_item_cr_hb_sq_time)
        TextView tvItemCrHbSqTime;
        @Bind(R.id.tv_item_cr_hb_sq_content)
        TextView tvItemCrHbSqContent;
        @Bind(R.id.text_da)
        TextView textDa;
        @Bind(R.id.next)
        ImageView next;
        @Bind(R.id.quhuida)
        LinearLayout quhuida;
        @Bind(R.id.tv_item_cr_hb_sqa_name)
        TextView tvItemCrHbSqaName;
        @Bind(R.id.iv_item_cr_hb_sqa_head)
        ImageView ivItemCrHbSqaHead;
        @Bind(R.id.crl_item_cr_hb_sqa_record)
        ClassRoomRecordLayout recordLayout;
        @Bind(R.id.class_next)
        ImageView classNext;
        @Bind(R.id.class_frame)
        FrameLayout classFrame;
        @Bind(R.id.tv_item_cr_hb_sqa_gs)
        TextView tvItemCrHbSqaGs;
        @Bind(R.id.response)
        TextView response;
        @Bind(R.id.ll_item_cr_hb_sq_head)
        LinearLayout llItemCrHbSqHead;
        @Bind(R.id.yuying)
        LinearLayout yuying;

        /**
         * Replaced on every setData call, so onClick acts on the item this row shows now, not the
         * one bound first.
         */
        ClassRoomItemDataBean bean;
        /**
         * Snapshots of textDa's text and color and of next's visibility as inflated. setData
         * restores them when the current user is the answerer, undoing the pending-answer look a
         * recycled row may still carry.
         */
        private CharSequence defaultDaText;
        private ColorStateList defaultDaColor;
        private int defaultNextVisibility;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any setData changes these views, so the stored
            // values are the layout's own.
            defaultDaText = textDa.getText();
            defaultDaColor = textDa.getTextColors();
            defaultNextVisibility = next.getVisibility();
        }

        public void setData(ClassRoomItemDataBean item) {
            bean = item;
            recordLayout.setLayoutData(item);
            tvItemCrHbSqaGs.setText(item.getAskDesc());
            // The asker name, time, both avatars and the header click need at least one asker.
            // With a null or empty list, these views are cleared and the header click is removed.
            if (item.getAskBeanList() != null && item.getAskBeanList().size() > 0) {
                ClassRoomUserBean answerUser = item.getAnsUserBeanList().get(0);
                tvItemCrHbSqName.setText(item.getAskBeanList().get(0).getNickname());
                // Appending to an empty string gives the formatter a String, whatever numeric type
                // getAskTime returns.
                tvItemCrHbSqTime.setText(StringUtils.convertTimeNoYEARStyleHas(item.getAskTime() + ""));
                // The second name label shows the first answerer's nickname.
                tvItemCrHbSqaName.setText(answerUser.getNickname());
                // Both avatars load through a new circle transform; the answerer's picture comes
                // from getAnswerAva, not from the answerer bean.
                Glide.with(context).load(item.getAskBeanList().get(0).getAvatarHeadImage()).transform(new GlideCircleTransform(context)).into(ivItemCrHbSqHead);
                Glide.with(context).load(item.getAnswerAva()).transform(new GlideCircleTransform(context)).into(ivItemCrHbSqaHead);
                // The holder is its own listener, so clicks read the bean field set above.
                llItemCrHbSqHead.setOnClickListener(this);
            } else {
                llItemCrHbSqHead.setOnClickListener(null);
                tvItemCrHbSqName.setText("");
                tvItemCrHbSqTime.setText("");
                tvItemCrHbSqaName.setText("");
                // Glide.clear cancels any pending load into the view, so an image requested for an
                // earlier item cannot land in this recycled row.
                Glide.clear(ivItemCrHbSqHead);
                Glide.clear(ivItemCrHbSqaHead);
            }
            if (item.getAnswerStatus() == 0) {//未回答
                response.setText("未回答");
                // Unanswered rows hide the answer frame and the voice block and show quhuida; the
                // answered branch flips all three.
                classFrame.setVisibility(View.GONE);
                quhuida.setVisibility(View.VISIBLE);
                yuying.setVisibility(View.GONE);
                ClassRoomUserBean answerDUser = item.getAnsUserBeanList().get(0);
                // A missing "userRunId" falls back to "-1". When the ids match, textDa and next
                // return to their layout state.
                if (!SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1").equals(answerDUser.getUserId())) {//当前用户不是回答者
                    textDa.setText("待回答");
                    next.setVisibility(View.GONE);
                    textDa.setTextColor(context.getResources().getColor(R.color.huis));
                } else {
                    textDa.setText(defaultDaText);
                    next.setVisibility(defaultNextVisibility);
                    textDa.setTextColor(defaultDaColor);
                }
            } else {//已回答
                classFrame.setVisibility(View.VISIBLE);
                quhuida.setVisibility(View.GONE);
                yuying.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // The status is read at click time, so it matches the last setData call. Clicks come
            // only from the header, whose listener is set only when the ask list has an entry, so
            // get(0) below finds an element.
            if (bean.getAnswerStatus() == 0) {//未回答
                UnAnswerQuestion answerQuestion = new UnAnswerQuestion();
                answerQuestion.setAnswerId(bean.getAnswerId());
                answerQuestion.setId(bean.getExportHotId());
                answerQuestion.setAskDesc(bean.getAskDesc());
                answerQuestion.setAskPoints(bean.getAskPoints() + "");
                List<UnAnswerQuestion.AskInfoBean> list = new ArrayList<>();
                UnAnswerQuestion.AskInfoBean bean2 = new UnAnswerQuestion.AskInfoBean();
                // Only the first asker is copied, and its nickname fills both the username and the
                // nickname fields.
                bean2.setUsername(bean.getAskBeanList().get(0).getNickname());
                bean2.setNickname(bean.getAskBeanList().get(0).getNickname());
                bean2.setAvatar(bean.getAskBeanList().get(0).getAvatarHeadImage());
                list.add(bean2);
                answerQuestion.setAskInfo(list);
                answerQuestion.setAskTime(bean.getAskTime() + "");
                AnswerQuestionActivity.getIn(context, answerQuestion);
            } else {//已回答
                QuestionDetaiNoBomlActivity.getIn(context, bean.getExportHotId());
            }
        }
    }
}
