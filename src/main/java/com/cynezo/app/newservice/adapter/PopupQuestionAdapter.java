/*
 * Lists ClassRoomItemDataBean question-and-answer entries in a RecyclerView using popup_ques_item
 * rows. createHolder builds a MyHolder that keeps the record listener and this adapter, and
 * onBindDefaultViewHolder passes each item to MyHolder.setData. setData fills asker and answerer
 * names and avatars, hands the item to a ClassRoomRecordLayout, and sets a row click whose target
 * screen depends on the item's answer status. refreshDateState clears the playing flag on every
 * item and redraws the whole list.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.ComAnswerQuestionActivity;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.ArrayList;
import java.util.List;

public class PopupQuestionAdapter extends BaseRecycleAdapter<ClassRoomItemDataBean>{
    /**
     * Record-layout listener taken at construction and handed to every holder that createHolder
     * builds.
     */
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener;


    public PopupQuestionAdapter(List<ClassRoomItemDataBean> dataList, Context context, ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener) {
        super(dataList, context);
        this.RecoedListener = RecoedListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        // Passing this adapter lets the holder give it, together with the full item list, to its
        // ClassRoomRecordLayout.
        return new MyHolder(v,RecoedListener,this);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomItemDataBean itemDataBean, int position) {
        if(holder instanceof MyHolder){
            ((MyHolder)holder).setData(itemDataBean,position);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.popup_ques_item;
    }


    public void refreshDateState(){
        // When getList returns null, no flag is reset and no redraw happens.
        List<ClassRoomItemDataBean> list = getList();
        if(list!=null){
            for (ClassRoomItemDataBean bean:list){
                bean.setPlaying(false);
            }
            // A single notifyDataSetChanged after the loop rebinds every visible row with playing
            // set to false, so three items mean three flag writes but only one redraw.
            notifyDataSetChanged();
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView askName;
        private TextView askTimes;
        private TextView ansName;
        private TextView ansGs;
        private TextView content;
        private final TextView tv_answer;
        private TextView askPro;
        private TextView response;
        private ClassRoomRecordLayout recordLayout;
        ClassRoomItemDataBean bean;
        private ImageView askIM;
        private ImageView ansIM;
        private ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener;
        private final LinearLayout ll_voice;
        private final LinearLayout ll_root;
        PopupQuestionAdapter popupQuestionAdapter;
        private FrameLayout class_frame;

        /**
         * Every row view is looked up once here with findViewById, so later binds of a reused
         * holder only set data.
         */
        public MyHolder(View itemView, ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener,PopupQuestionAdapter popupQuestionAdapter) {
            super(itemView);
            this.RecoedListener =RecoedListener;

            this.popupQuestionAdapter = popupQuestionAdapter;

            askName = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sq_name);
            askTimes = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sq_time);
            ansName = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sqa_name);
            ansGs = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sqa_gs);
            content = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sq_content);
            askPro = (TextView) itemView.findViewById(R.id.ask_pro);
            response = (TextView) itemView.findViewById(R.id.response);
            ll_voice = (LinearLayout) itemView.findViewById(R.id.ll_voice);
            ll_root = (LinearLayout)itemView.findViewById(R.id.ll_root);
            tv_answer = (TextView) itemView.findViewById(R.id.tv_answer);


            askIM = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_sq_head);
            ansIM = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_sqa_head);

            class_frame = (FrameLayout)itemView.findViewById(R.id.class_frame);
            recordLayout = (ClassRoomRecordLayout) itemView.findViewById(R.id.crl_item_cr_hb_sqa_record);

        }

        public void setData(final ClassRoomItemDataBean bean, int position) {
            this.bean = bean;
            if(bean!=null){
                this.bean = bean;
                // The item is marked as bought before it reaches the record layout, so on this
                // path the layout always receives it with that flag set.
                bean.setBuy(true);
                // getList reaches the enclosing adapter's list because MyHolder is an inner class.
                recordLayout.setLayoutData(bean, false, getList(), popupQuestionAdapter, RecoedListener);



                content.setText(bean.getAskDesc());
                // Only index 0 of getAskBeanList and getAnsUserBeanList is read, so both lists
                // must be non-null and hold at least one entry, or this bind throws.
                ImageLoaderUtil.SetImaForNetCril(bean.getAskBeanList().get(0).getAvatarHeadImage(),askIM);
                ImageLoaderUtil.SetImaForNetCril(bean.getAnsUserBeanList().get(0).getAvatarHeadImage(),ansIM);
                ansGs.setText(bean.getAnsUserBeanList().get(0).getCioName());
                // ansGs and the two avatars send their clicks to this holder's onClick, which
                // tells them apart by view id.
                ansGs.setOnClickListener(this);
                askName.setText(bean.getAskBeanList().get(0).getNickname());
                askTimes.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getAnswerTime()));
                ansName.setText(bean.getAnsUserBeanList().get(0).getNickname());

                askIM.setOnClickListener(this);
                ansIM.setOnClickListener(this);

                // A status of 0 shows tv_answer and hides ll_voice, while any other value, for
                // example 1, does the reverse.
                if(bean.getAnswerStatus()==0){
                    tv_answer.setVisibility(View.VISIBLE);

                    ll_voice.setVisibility(View.GONE);
                }else{
                    tv_answer.setVisibility(View.GONE);

                    ll_voice.setVisibility(View.VISIBLE);
                }

                ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is read from the captured bean at tap time, so the branch
                        // follows the bean's value when the row is tapped.
                        if(bean.getAnswerStatus()==0){

                            // Builds an UnAnswerQuestion for ComAnswerQuestionActivity from the
                            // item's answer id, hot id, description and points; askPoints and
                            // askTime are turned into strings, so points of 20 become "20".
                            UnAnswerQuestion unAnswerQuestion = new UnAnswerQuestion();
                            unAnswerQuestion.setAnswerId(bean.getAnswerId());
                            unAnswerQuestion.setId(bean.getExportHotId());
                            unAnswerQuestion.setAskDesc(bean.getAskDesc());
                            unAnswerQuestion.setAskPoints(bean.getAskPoints()+"");

                            // The ask-info list holds one entry made from the first asker, whose
                            // nickname fills both username and nickname.
                            List<UnAnswerQuestion.AskInfoBean> list = new ArrayList<UnAnswerQuestion.AskInfoBean>();
                            UnAnswerQuestion.AskInfoBean infoBean = new UnAnswerQuestion.AskInfoBean();
                            infoBean.setUsername(bean.getAskBeanList().get(0).getNickname());
                            infoBean.setNickname(bean.getAskBeanList().get(0).getNickname());
                            infoBean.setAvatar(bean.getAskBeanList().get(0).getAvatarHeadImage());
                            list.add(infoBean);

                            unAnswerQuestion.setAskInfo(list);
                            unAnswerQuestion.setAskTime(bean.getAskTime()+"");

                            ComAnswerQuestionActivity.getIn(context, unAnswerQuestion,bean.getContract_id());
                        }else{
                            // Any non-zero status opens FirmIssueActivity with the contract id,
                            // the item's getExportHotId value and the bean itself.
                            FirmIssueActivity.getIn(context,bean.getContract_id(),bean.getExportHotId(),bean, false);
                        }
                    }
                });
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_item_cr_hb_sq_head:
                    break;
                case R.id.iv_item_cr_hb_sqa_head:
                    break;
                case R.id.tv_item_cr_hb_sqa_gs:
                    break;

            }
        }
    }
}
