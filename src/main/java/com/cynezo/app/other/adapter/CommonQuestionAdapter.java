/*
 * Feeds a RecyclerView whose first row is a header and whose other rows are questions. Position 0
 * is always the header type, so each question row reads the list entry one below its position, and
 * the item count is the list size plus one. The header holder shows a horizontal strip built from
 * the tubiao beans. Each question row fills the asker, answerer and answer-state views from a
 * ClassRoomItemDataBean. Clicks from both holders go to the one OnItemClickListener given at
 * construction, which every holder shares.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.advance.bean.TubiaoBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonQuestionAdapter extends RecyclerView.Adapter {

    private static final String TAG = "AllProAdapter";

    private final OnItemClickListener listener;

    /**
     * The constructor replaces this list with its argument, which may be null; getItemCount then
     * reports only the header row.
     */
    private List<ClassRoomItemDataBean> list = new ArrayList<>();

    /**
     * These are the view-type codes: getItemViewType returns them and onCreateViewHolder tests
     * them. The header is 0 and question rows are 1.
     */
    private int QUESTION_HEADER = 0;
    private int QUESTION_CONTENT = 1;

    /**
     * Holds the chart beans for the header strip. setData reads its size, so the constructor
     * argument must not be null.
     */
    private List<TubiaoBean> tubiao = new ArrayList<>();

    private Context context;

    /**
     * The raw List is stored unchecked as the question list. Its entries are later read as
     * ClassRoomItemDataBean, and the same list is passed to each row's record layout.
     */
    public CommonQuestionAdapter(Context context, List list, List<TubiaoBean> tubiao, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.tubiao = tubiao;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Every type other than the header code gets a question row, so only position 0 produces
        // the header holder.
        if (viewType == QUESTION_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cr_hb_solve_question_header_rv, parent, false);
            holder = new ViewHolder(view, listener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cr_hb_solve_question, parent, false);
            holder = new VHWork(view, listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Question rows read entry position - 1 to skip the header slot, so adapter position 3
        // shows list entry 2. The header rebinds the whole tubiao list each time.
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position - 1));
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(tubiao);
        }


    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? QUESTION_HEADER : QUESTION_CONTENT;
    }

    @Override
    public int getItemCount() {
        // One slot is added for the header: a list of 4 gives 5 rows, and a null list still gives
        // the single header row.
        return list != null ? list.size() + 1 : 1;
    }

    /**
     * Holds one question row. Its views are looked up once here, and setView rebinds them on every
     * recycle. It keeps the bound bean so that a click reports the row currently shown.
     */
    private class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView askName;
        private final TextView askTimes;
        private final TextView ansName;
        private final TextView ansGs;
        private final TextView content;
        private final TextView askPro;
        private final TextView response;
        private final LinearLayout ll_all;

        private final ImageView askIM;
        private final ImageView ansIM;

        private final FrameLayout class_frame;
        private final ClassRoomRecordLayout recordLayout;

        OnItemClickListener listener;
        ClassRoomItemDataBean bean;

        public VHWork(View v, OnItemClickListener listener) {
            super(v);
            askName = (TextView) v.findViewById(R.id.tv_item_cr_hb_sq_name);
            askTimes = (TextView) v.findViewById(R.id.tv_item_cr_hb_sq_time);
            ansName = (TextView) v.findViewById(R.id.tv_item_cr_hb_sqa_name);
            ansGs = (TextView) v.findViewById(R.id.tv_item_cr_hb_sqa_gs);
            content = (TextView) v.findViewById(R.id.tv_item_cr_hb_sq_content);
            askPro = (TextView) v.findViewById(R.id.ask_pro);
            response = (TextView) v.findViewById(R.id.response);
            ll_all = (LinearLayout) v.findViewById(R.id.ll_all);

            askIM = (ImageView) v.findViewById(R.id.iv_item_cr_hb_sq_head);
            ansIM = (ImageView) v.findViewById(R.id.iv_item_cr_hb_sqa_head);
            class_frame = (FrameLayout) v.findViewById(R.id.class_frame);

            recordLayout = (ClassRoomRecordLayout) v.findViewById(R.id.crl_item_cr_hb_sqa_record);

            // The row container gets its click handler once, at creation; setView registers the
            // other click targets on each bind.
            ll_all.setOnClickListener(this);

            this.listener = listener;
        }

        public void setView(final Context context, ClassRoomItemDataBean bean) {
            this.bean = bean;
            // Passes the row's bean, the whole question list and this adapter to the record
            // layout. The callback keeps the static ClassRoomRecordLayout.prePlayingPosition only
            // when it is not -1, lies inside the list, and that entry still reports isPlaying;
            // otherwise it resets it to -1.
            recordLayout.setLayoutData(bean, false, list, CommonQuestionAdapter.this, new ClassRoomRecordLayout.ClassRoomRecordLayoutListener() {
                @Override
                public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int prePlayingPosition) {
                    //上一个播放位置仍在播放则保留，否则重置为 -1
                    if (adapter instanceof CommonQuestionAdapter) {
                        List<ClassRoomItemDataBean> dataBeanList = ((CommonQuestionAdapter) adapter).list;
                        if (prePlayingPosition != -1
                                && dataBeanList != null && dataBeanList.size() > prePlayingPosition
                                && dataBeanList.get(prePlayingPosition).isPlaying()) {
                            ClassRoomRecordLayout.prePlayingPosition = prePlayingPosition;
                        } else {
                            ClassRoomRecordLayout.prePlayingPosition = -1;
                        }
                    }
                }
            });
            content.setText(bean.getAskDesc());
            content.setOnClickListener(this);
            // With an empty answerer list the asker and answerer views below are cleared.
            if (bean.getAnsUserBeanList().size() > 0) {
                ClassRoomUserBean ansUserBean = bean.getAnsUserBeanList().get(0);
                ansGs.setText(ansUserBean.getCioName());
                ansGs.setOnClickListener(this);
                // The asker comes from the first entry of the ask list, so a row with answerers
                // also needs a non-empty ask list.
                askName.setText(bean.getAskBeanList().get(0).getNickname());
                // The numeric ask time becomes a string by appending an empty string, and is then
                // formatted as a friendly time.
                askTimes.setText(StringUtils.getFriendTime(bean.getAskTime() + ""));
                ansName.setText(ansUserBean.getNickname());

                Glide.with(context)
                        .load(bean.getAskBeanList().get(0).getAvatarHeadImage())
                        .transform(new GlideCircleTransform(context))
                        .into(askIM);
                Glide.with(context)
                        .load(ansUserBean.getAvatarHeadImage())
                        .transform(new GlideCircleTransform(context))
                        .into(ansIM);

                askIM.setOnClickListener(this);
                ansIM.setOnClickListener(this);


                // The answer frame shows only when the status is non-zero and an answer length
                // exists. A status of 1 with a null length still reads as unanswered.
                if (bean.getAnswerStatus() != 0 && bean.getAnswerLen() != null) {
                    response.setText("回答");
                    class_frame.setVisibility(View.VISIBLE);
                } else {
                    response.setText("未回答");
                    class_frame.setVisibility(View.GONE);
                }
            } else {
                askName.setText("");
                askTimes.setText("");
                ansName.setText("");
                ansGs.setText("");
                // The Glide requests are cleared before the drawables are nulled, so a load
                // started by an earlier binding of this recycled row cannot land in these image
                // views.
                Glide.clear(askIM);
                Glide.clear(ansIM);
                askIM.setImageDrawable(null);
                ansIM.setImageDrawable(null);
                response.setText("未回答");
                class_frame.setVisibility(View.GONE);
            }

        }

        /**
         * Each listed id reports the bean from the latest setView call; any other id does nothing.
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
                case R.id.iv_item_cr_hb_sq_head:
                case R.id.iv_item_cr_hb_sqa_head:
                    if (listener != null)
                        listener.onItemClick(bean);
                    break;
            }
        }
    }


    /**
     * Header holder. ButterKnife fills rv_question and llAll through the generated binder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.rv_question)
        RecyclerView rv_question;
        @Bind(R.id.ll_all)
        LinearLayout llAll;
        OnItemClickListener listener;

        ViewHolder(final View view, OnItemClickListener listener) {
            super(view);
            this.listener = listener;
            // Binding must come before the next lines, because they use rv_question.
            ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_question.setLayoutManager(layoutManager);
        }

        /**
         * The strip shows only for more than one chart bean; with 0 or 1 beans the whole header
         * area is hidden. Each call builds a new QuestionHeaderAdapter, whose title clicks go to
         * onCommonClick with the bean and its position.
         */
        public void setData(List<TubiaoBean> tubiao) {
            if (tubiao.size() > 1) {
                llAll.setVisibility(View.VISIBLE);
                QuestionHeaderAdapter adapter = new QuestionHeaderAdapter(tubiao, context, new QuestionHeaderAdapter.OnItemClick() {
                    @Override
                    public void OnTitleItemClick(TubiaoBean bean, int position) {
                        if (listener != null) {
                            listener.onCommonClick(bean, position);
                        }
                    }
                });
                rv_question.setAdapter(adapter);
            } else {
                llAll.setVisibility(View.GONE);
            }
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }


    /**
     * The callback shared by both holders: onItemClick for question rows, onCommonClick for items
     * in the header strip.
     */
    public interface OnItemClickListener {
        void onItemClick(ClassRoomItemDataBean bean);

        void onCommonClick(TubiaoBean bean, int position);
    }
}
