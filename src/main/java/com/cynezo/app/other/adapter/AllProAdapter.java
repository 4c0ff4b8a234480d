/*
 * Binds classroom question items into RecyclerView rows. Each row shows the asker, the first
 * answerer, the question text, an answer-state label and a recording player. Each bind gives the
 * row's ClassRoomRecordLayout the item, the whole list and this adapter, plus a callback that
 * writes the static ClassRoomRecordLayout.prePlayingPosition, so all rows share one remembered
 * playing position. The holder keeps the bound item, so taps on the row, the question text or the
 * answerer's CioName label deliver it to the click listener.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.List;

/**
 * 全部提问
 */

public class AllProAdapter extends RecyclerView.Adapter {
    private static final String TAG = "AllProAdapter";

    /**
     * Read by the holders and by the record callback, so it must stay the list this adapter
     * displays.
     */
    private List<ClassRoomItemDataBean> list;

    /**
     * The context this adapter was created with. Each adapter inflates and loads images with its
     * own context.
     */
    private final Context context;


    public AllProAdapter(Context context, List list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ClassRoomItemDataBean mAllProBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cr_hb_solve_question, parent, false);
        return new VHWork(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * An inner class rather than a static one, because setView passes the adapter's list and
     * AllProAdapter.this to the record layout.
     */
    private class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView askName, askTimes, ansName, ansGs, content, askPro, response;

        private final CharSequence responseText;

        private final LinearLayout ll_all;
        private final ImageView askIM, ansIM;

        private final FrameLayout class_frame;

        OnItemClickListener listener;

        ClassRoomItemDataBean bean;

        private final ClassRoomRecordLayout recordLayout;


        public VHWork(View view, OnItemClickListener listener) {
            super(view);
            askName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_name);
            askTimes = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_time);
            ansName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_name);
            ansGs = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_gs);

            content = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_content);
            askPro = (TextView) view.findViewById(R.id.ask_pro);
            response = (TextView) view.findViewById(R.id.response);
            // Captures the label the layout gives this view before any bind changes it. Answered
            // items can then restore it after a recycled row showed the unanswered text.
            responseText = response.getText();
            ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
            askIM = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sq_head);
            ansIM = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sqa_head);
            class_frame = (FrameLayout) view.findViewById(R.id.class_frame);

            recordLayout = (ClassRoomRecordLayout) view.findViewById(R.id.crl_item_cr_hb_sqa_record);


            ll_all.setOnClickListener(this);

            this.listener = listener;
        }

        public void setView(Context context, ClassRoomItemDataBean bean) {
            this.bean = bean;

            // Called with false and the full list on every bind. The callback keeps the reported
            // position only if it is in range and that item is still playing. For example, with
            // three items a reported position of 5 resets the shared value to -1.
            recordLayout.setLayoutData(bean, false, list, AllProAdapter.this, new ClassRoomRecordLayout.ClassRoomRecordLayoutListener() {
                @Override
                public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int prePlayingPosition) {
                    if (adapter instanceof AllProAdapter){
                        List<ClassRoomItemDataBean> list = ((AllProAdapter)adapter).list;
                        // -1 marks that no item is playing, and the size check keeps list.get
                        // inside the list's bounds.
                        if (prePlayingPosition != -1 && list != null && list.size() > prePlayingPosition && list.get(prePlayingPosition).isPlaying()){
                            ClassRoomRecordLayout.prePlayingPosition = prePlayingPosition;
                        }else{
                            ClassRoomRecordLayout.prePlayingPosition = -1;
                        }
                    }
                }
            });



            content.setText(bean.getAskDesc());
            // Listeners are set again on each bind, which is harmless because a view holds only
            // one click listener and the new one replaces the old.
            content.setOnClickListener(this);

            // Names, time, avatars and answer state are set only when there is at least one
            // answerer. Otherwise these views are cleared. This branch also assumes the ask list
            // is non-empty.
            if (bean.getAnsUserBeanList().size() > 0) {
                // Only the first answerer is shown, even when the list holds several.
                ClassRoomUserBean classRoomUserBean = bean.getAnsUserBeanList().get(0);

                ansGs.setText(classRoomUserBean.getCioName());
                ansGs.setOnClickListener(this);

                askName.setText(bean.getAskBeanList().get(0).getNickname());
                askTimes.setText(StringUtils.convertTime(bean.getAskTime()));

                ansName.setText(classRoomUserBean.getNickname());

                // Both avatars are cropped by GlideCircleTransform using the adapter's
                // context.
                Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage()).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(askIM);
                Glide.with(context).load(classRoomUserBean.getAvatarHeadImage()).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(ansIM);

                askIM.setOnClickListener(this);
                ansIM.setOnClickListener(this);

                // An answer counts as present only when its status is nonzero and a length is set.
                // Otherwise the label reads unanswered and the recording frame is hidden.
                if (bean.getAnswerStatus() != 0 && bean.getAnswerLen() != null) {
                    response.setText(responseText);
                    class_frame.setVisibility(View.VISIBLE);
                } else {
                    response.setText("未回答");
                    class_frame.setVisibility(View.GONE);

                }
            } else {
                // Clearing the text and images keeps a recycled row from showing the previous
                // item's people, and Glide.clear also cancels any load still pending for those
                // views.
                askName.setText("");
                askTimes.setText("");
                ansName.setText("");
                ansGs.setText("");
                Glide.clear(askIM);
                Glide.clear(ansIM);
                class_frame.setVisibility(View.GONE);
            }
        }

        /**
         * Of the views registered with this holder, the row, the question text and the answerer
         * label match a case here. The avatar ids do not, so avatar taps produce no callback.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_all:
                case R.id.tv_item_cr_hb_sq_name:
                case R.id.tv_item_cr_hb_sq_time:

                case R.id.tv_item_cr_hb_sq_content:
                case R.id.tv_item_cr_hb_sqa_name:
                case R.id.tv_item_cr_hb_sqa_gs:
                case R.id.crl_item_cr_hb_sqa_record:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }

        }
    }


}
