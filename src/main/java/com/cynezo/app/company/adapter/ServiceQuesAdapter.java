/*
 * Shows a paged list of ClassRoomItemDataBean question entries as RecyclerView rows inflated from
 * ques_com_view. Each MyHolder gets the adapter's click, long-click and record listeners plus a
 * reference to the adapter, and hands the adapter and its list to the row's ClassRoomRecordLayout.
 * Binding fills in asker and answerer names, avatars, answer time and question text, and shows or
 * hides the answer frame by answer status. A tap on the question text opens FirmIssueActivity, and
 * a tap on the row container goes to the item-click listener. refreshDateState clears every item's
 * playing flag and redraws all rows.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.List;

public class ServiceQuesAdapter extends BaseLoadMoreRecyclerAdapter<ClassRoomItemDataBean
        , ServiceQuesAdapter.MyHolder> {
    /**
     * Used to inflate rows, to load avatars through Glide and to launch FirmIssueActivity. The
     * inner holders read it directly.
     */
    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener;

    public interface OnItemClickListener {
        void onItemClick(ClassRoomItemDataBean bean);
    }

    /**
     * The listeners are stored unchecked and passed to every holder. Only the item-click listener
     * is checked for null before it is called.
     */
    public ServiceQuesAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.RecoedListener = RecoedListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(final int pos);
    }

    /**
     * Sets playing to false on every loaded bean, then redraws every row so each one rebinds with
     * the flag cleared. With a null list, nothing is changed or notified.
     */
    public void refreshDateState() {
        List<ClassRoomItemDataBean> list = getList();
        if (list != null) {
            for (ClassRoomItemDataBean bean1 : list) {
                bean1.setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the XML root's layout params are not resolved against
        // the RecyclerView.
        View view = View.inflate(context, R.layout.ques_com_view, null);
        return new MyHolder(view, listener, mLongClickListener, RecoedListener, this);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        // getItem may return null, in which case setData leaves the recycled views showing
        // whatever they held before.
        holder.setData(getItem(position), position);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView askName;
        private TextView askTimes;
        private TextView ansName;
        private TextView ansGs;
        private TextView content;
        private ImageView askIM;
        private ImageView ansIM;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;
        private FrameLayout class_frame;
        private final LinearLayout ll_item_cr_hb_sq;
        private TextView askPro;
        private TextView response;
        private CharSequence responseDefaultText;
        private ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener;
        /**
         * The bean from the last bind, read by onClick. It is assigned before the null check, so
         * it is null after a null bind.
         */
        ClassRoomItemDataBean bean;
        ServiceQuesAdapter serviceQuesAdapter;

        private ClassRoomRecordLayout recordLayout;

        public MyHolder(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener,
                        ClassRoomRecordLayout.ClassRoomRecordLayoutListener RecoedListener, ServiceQuesAdapter serviceQuesAdapter) {
            super(itemView);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            this.RecoedListener = RecoedListener;
            this.serviceQuesAdapter = serviceQuesAdapter;
            askName = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sq_name);
            askTimes = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sq_time);
            ansName = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sqa_name);
            ansGs = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sqa_gs);
            content = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_sq_content);
            askPro = (TextView) itemView.findViewById(R.id.ask_pro);
            response = (TextView) itemView.findViewById(R.id.response);
            // Captured once, before any bind, so the answered branch can restore the layout's own
            // label on a recycled row that last showed the unanswered text.
            responseDefaultText = response.getText();
            askIM = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_sq_head);
            ansIM = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_sqa_head);
            class_frame = (FrameLayout) itemView.findViewById(R.id.class_frame);
            ll_item_cr_hb_sq = (LinearLayout) itemView.findViewById(R.id.ll_item_cr_hb_sq);
            recordLayout = (ClassRoomRecordLayout) itemView.findViewById(R.id.crl_item_cr_hb_sqa_record);
            this.listener = listener;
            ll_item_cr_hb_sq.setOnClickListener(this);
        }

        /**
         * Only the first entry of the asker and answerer lists is displayed. Both lists must
         * therefore be non-empty, or get(0) throws. The bean is marked bought before the record
         * layout receives it.
         */
        public void setData(final ClassRoomItemDataBean bean, final int position) {
            this.bean = bean;
            if (bean != null) {
                bean.setBuy(true);
                // The record layout receives the full item list and this adapter along with the
                // bean and the record listener.
                recordLayout.setLayoutData(bean, false,
                        getList(), serviceQuesAdapter, RecoedListener);

                content.setText(bean.getAskDesc());
                ansGs.setText(bean.getAnsUserBeanList().get(0).getCioName());
                ansGs.setOnClickListener(this);

                askName.setText(bean.getAskBeanList().get(0).getNickname());
                askTimes.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getAnswerTime()));
                ansName.setText(bean.getAnsUserBeanList().get(0).getNickname());

                // Each avatar load creates a new circle transform and crops the image into the
                // target ImageView.
                Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage())
                        .transform(new GlideCircleTransform(context)).into(askIM);
                Glide.with(context).load(bean.getAnsUserBeanList().get(0).getAvatarHeadImage())
                        .transform(new GlideCircleTransform(context)).into(ansIM);
                askIM.setOnClickListener(this);
                ansIM.setOnClickListener(this);

                // Answer status 0 hides the frame and sets the reply label to "unanswered"; every
                // other status shows the frame and restores the label from the layout.
                if (bean.getAnswerStatus() == 0) {
                    response.setText("未回答");
                    class_frame.setVisibility(View.GONE);
                } else {
                    response.setText(responseDefaultText);
                    class_frame.setVisibility(View.VISIBLE);
                }

                // A new listener is created on every bind and captures the bean from that bind. A
                // tap passes its contract id, hot id and the bean itself, with false, to
                // FirmIssueActivity.
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirmIssueActivity.getIn(context,bean.getContract_id()
                                ,bean.getExportHotId(),bean,false);
                    }
                });

            }

        }


        /**
         * Only the ids in the switch reach the item-click listener. Taps from the other views
         * registered with this holder fall through with no action.
         */
        @Override
        public void onClick(View v) {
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
