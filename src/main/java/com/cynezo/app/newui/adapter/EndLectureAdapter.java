/*
 * Shows a list of classroom question-and-answer items, one row per ClassRoomItemDataBean.
 * getLayoutId and createHolder supply the row layout and holder to BaseRecycleAdapter, and
 * onBindDefaultViewHolder passes each item to ViewHolder.setData. setData fills in the asker and
 * answerer details and switches between the unanswered and answered panels according to the answer
 * status. It also keeps the item so that the holder's onClick can open either the answering screen
 * or the question detail screen for it.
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

public class EndLectureAdapter extends BaseRecycleAdapter<ClassRoomItemDataBean> {

    public EndLectureAdapter(List<ClassRoomItemDataBean> mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomItemDataBean mData, int position) {
        // A holder of any other type is skipped and keeps whatever it showed before.
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).setData(mData);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.end_lecture_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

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
        @Bind(R.id.iv_item_cr_hb_sqa_head)
        ImageView ivItemCrHbSqaHead;
        @Bind(R.id.crl_item_cr_hb_sqa_record)
        ClassRoomRecordLayout recordLayout;
        @Bind(R.id.class_next)
        ImageView classNext;
        @Bind(R.id.class_frame)
        FrameLayout classFrame;
        @Bind(R.id.tv_item_cr_hb_sqa_name)
        TextView tvItemCrHbSqaName;
        @Bind(R.id.tv_item_cr_hb_sqa_gs)
        TextView tvItemCrHbSqaGs;
        @Bind(R.id.response)
        TextView response;
        @Bind(R.id.yuying)
        LinearLayout yuying;
        @Bind(R.id.ll_item_cr_hb_sq_head)
        LinearLayout llItemCrHbSqHead;

        /**
         * bean is the item last passed to setData, and onClick reads it. onClick can only be
         * reached after setData has registered the click listener, so bean is set by then.
         */
        ClassRoomItemDataBean bean;
        CharSequence daText;
        ColorStateList daColors;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The initial text and colour list that textDa has in the layout are saved before any
            // binding changes them. setData restores them when a recycled row that showed 待回答 in
            // grey is reused for the answerer.
            daText = textDa.getText();
            daColors = textDa.getTextColors();
        }


        /**
         * Holders are reused, so each branch sets the state it controls. For example, the click
         * listener is cleared when there is no asker, so a row recycled from an item with an asker
         * does not stay clickable.
         */
        public void setData(ClassRoomItemDataBean bean) {

            this.bean = bean;
            recordLayout.setLayoutData(bean); // 设置内部音频和图片展示数据
            tvItemCrHbSqaGs.setText(bean.getAskDesc()); // 问答标题
            // 存在提问者
            if(bean.getAskBeanList()!=null&&bean.getAskBeanList().size()>0){
                // Only the first asker and the first answerer are shown; later entries in either
                // list are ignored.
                ClassRoomUserBean cu = bean.getAnsUserBeanList().get(0);
                tvItemCrHbSqName.setText(bean.getAskBeanList().get(0).getNickname()); // 提问名称
                // getAskTime is turned into text by concatenation before
                // StringUtils.convertTimeNoYEARStyleHas formats it.
                tvItemCrHbSqTime.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getAskTime() + "")); // 提问时间
                tvItemCrHbSqaName.setText(cu.getNickname()); // 回答名称
                // 头像
                Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage()).transform(new GlideCircleTransform(context)).into(ivItemCrHbSqHead);
                // The answerer's avatar comes from bean.getAnswerAva, not from cu.
                Glide.with(context).load(bean.getAnswerAva()).transform(new GlideCircleTransform(context)).into(ivItemCrHbSqaHead);
                // The whole head row becomes the click target, which is handled by onClick below.
                llItemCrHbSqHead.setOnClickListener(this);
            } else {
                llItemCrHbSqHead.setOnClickListener(null);
            }
            // Status 0 shows the quhuida panel and hides classFrame and yuying. Any other status
            // shows classFrame and yuying and hides quhuida, and leaves textDa and next as they
            // were last set.
            if (bean.getAnswerStatus() == 0) {
                response.setText("未回答");
                classFrame.setVisibility(View.GONE);
                quhuida.setVisibility(View.VISIBLE);
                yuying.setVisibility(View.GONE);
                // The stored user id, or "-1" when none is saved, is compared with the first
                // answerer's id. Any other user sees 待回答 in the huis colour with next hidden. The
                // answerer gets back the saved text and colours, and the arrow is shown.
                if (!SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1").equals(bean.getAnsUserBeanList().get(0).getUserId())){
                    textDa.setText("待回答");
                    next.setVisibility(View.GONE);
                    textDa.setTextColor(context.getResources().getColor(R.color.huis));
                } else {
                    textDa.setText(daText);
                    next.setVisibility(View.VISIBLE);
                    textDa.setTextColor(daColors);
                }
            }else {
                classFrame.setVisibility(View.VISIBLE);
                quhuida.setVisibility(View.GONE);
                yuying.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onClick(View v) {
            // Status 0 opens AnswerQuestionActivity with an UnAnswerQuestion built from this item.
            // Any other status opens QuestionDetaiNoBomlActivity with only the exportHotId.
            if (bean.getAnswerStatus() == 0){
                UnAnswerQuestion detailBean = new UnAnswerQuestion();
                detailBean.setAnswerId(bean.getAnswerId());
                // The question id passed on is exportHotId; answerId is carried separately.
                detailBean.setId(bean.getExportHotId());
                detailBean.setAskDesc(bean.getAskDesc());
                // Concatenation turns the points into text, so a points value of 10 becomes "10".
                detailBean.setAskPoints(bean.getAskPoints()+"");
                // askInfo holds a single entry built from the first asker. Its username and
                // nickname are both filled from getNickname.
                List<UnAnswerQuestion.AskInfoBean> lists = new ArrayList<>();
                UnAnswerQuestion.AskInfoBean item = new UnAnswerQuestion.AskInfoBean();
                item.setUsername(bean.getAskBeanList().get(0).getNickname());
                item.setNickname(bean.getAskBeanList().get(0).getNickname());
                item.setAvatar(bean.getAskBeanList().get(0).getAvatarHeadImage());
                lists.add(item);
                detailBean.setAskInfo(lists);
                detailBean.setAskTime(bean.getAskTime()+"");
                AnswerQuestionActivity.getIn(context, detailBean);
            }else{
                QuestionDetaiNoBomlActivity.getIn(context, bean.getExportHotId());
            }

        }
    }
}
