/*
 * Lists question-and-answer items in a load-more recycler list. Each row shows the asker and the
 * first answerer with their avatars, the question text, an answer time and a record layout, and
 * hides the answer frame while the question is unanswered. The adapter stores a context and three
 * listeners and hands them, together with itself, to each holder it creates. The record layout
 * receives the full item list and this adapter. refreshDateState clears every item's playing flag
 * and redraws. Taps on the question area go to the item click listener, and taps on the question
 * text open the issue detail screen.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.List;

/**
 * 一问一答 学堂
 */
public class SchoolQuesAdapter extends BaseLoadMoreRecyclerAdapter<ClassRoomItemDataBean, SchoolQuesAdapter.MyHolder> {

    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener;

    public SchoolQuesAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener longListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener recodListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = longListener;
        this.RecoedListener = recodListener;
    }

    /**
     * Sets playing to false on every item and redraws all rows. Does nothing when getList returns
     * null.
     */
    public void refreshDateState(){
        List<ClassRoomItemDataBean> list = getList();
        if (list!=null) {
            for (ClassRoomItemDataBean classRoomItemDataBean : list) {
                classRoomItemDataBean.setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout attributes on the row's root element in
        // the XML are not applied.
        View view = View.inflate(context, R.layout.ques_com_view, null);
        // The adapter passes itself so the holder can hand it to the record layout at bind time.
        return new MyHolder(view, listener, mLongClickListener, RecoedListener,this);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setData(getItem(position), position);
    }

    public interface OnItemClickListener {
        void onItemClick(ClassRoomItemDataBean bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * A single holder instance is the click listener for the question area, the answerer company
     * text and both avatars. Which action runs is decided by the clicked view's id.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView askName, askPro, askTimes, ansName, ansGs, content, response;
        private ImageView ansIM, askIM;
        private LinearLayout ll_item_cr_hb_sq;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;
        private ClassRoomRecordLayout recordLayout;
        /**
         * Holds the item from the latest setData, and onClick reports this item.
         */
        ClassRoomItemDataBean bean;
        private ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener;
        private FrameLayout class_frame;
        SchoolQuesAdapter serviceQuesAdapter;

        public MyHolder(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener Recodlistener,SchoolQuesAdapter serviceQuesAdapter) {
            super(view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            this.RecoedListener = Recodlistener;
            this.serviceQuesAdapter = serviceQuesAdapter;
            askName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_name);
            askTimes = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_time);
            ansName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_name);
            ansGs = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_gs);
            content = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_content);
            askPro = (TextView) view.findViewById(R.id.ask_pro);
            response = (TextView) view.findViewById(R.id.response);

            askIM = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sq_head);
            ansIM = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sqa_head);
            class_frame = (FrameLayout) view.findViewById(R.id.class_frame);

            ll_item_cr_hb_sq = (LinearLayout) view.findViewById(R.id.ll_item_cr_hb_sq);
            recordLayout = (ClassRoomRecordLayout) view.findViewById(R.id.crl_item_cr_hb_sqa_record);
            this.listener = listener;
            // Registered once per holder. The item reported comes from the bean field, which each
            // bind replaces.
            ll_item_cr_hb_sq.setOnClickListener(this);
        }

        public void setData(final ClassRoomItemDataBean bean, final int position) {
            // Assigned before the null check, so a null item also clears the item that onClick
            // reports.
            this.bean=bean;
            if (bean!=null){
                this.bean = bean;
                // Every bound item is marked as bought before the record layout reads it.
                bean.setBuy(true);
                // Besides the item, the record layout receives the adapter's whole list, this
                // adapter and the record listener.
                recordLayout.setLayoutData(bean, false, getList(), serviceQuesAdapter,RecoedListener);
                content.setText(bean.getAskDesc());
                // Only the first answerer is shown. An empty answer user list throws
                // IndexOutOfBoundsException here, and a null company name or post shows as the
                // text null.
                ansGs.setText(bean.getAnsUserBeanList().get(0).getCioName() + bean.getAnsUserBeanList().get(0).getCioPost());
                ansGs.setOnClickListener(this);
                askName.setText(bean.getAskBeanList().get(0).getNickname());
                // The time shown beside the asker's name is the answer time.
                askTimes.setText(StringUtils.convertTime(bean.getAnswerTime()));
                ansName.setText(bean.getAnsUserBeanList().get(0).getNickname());

                ImageLoaderUtil.SetImaForNetCril(bean.getAnsUserBeanList().get(0).getAvatarHeadImage(), ansIM);
                ImageLoaderUtil.SetImaForNetCril(bean.getAskBeanList().get(0).getAvatarHeadImage(), askIM);
                askIM.setOnClickListener(this);
                ansIM.setOnClickListener(this);
                // Status 0 shows 未回答 and hides the answer frame. Other statuses show the frame and
                // clear the response text.
                if (bean.getAnswerStatus() == 0) {
                    response.setText("未回答");
                    class_frame.setVisibility(View.GONE);
                } else {
                    response.setText("");
                    class_frame.setVisibility(View.VISIBLE);
                }
                // Re-created on each bind so the screen opens for this row's current item, using
                // the adapter's context rather than the view's.
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FirmIssueActivity.getIn(context,bean.getContract_id(),bean.getExportHotId(),bean,false);
                    }
                });
            }
        }

        @Override
        public void onClick(View v) {
            // Only the two listed ids report the bound item. Other views registered with this
            // holder match no case and cause no action.
            switch (v.getId()) {
                case R.id.content:
                case R.id.ll_item_cr_hb_sq:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }


    }
}
