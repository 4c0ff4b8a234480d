/*
 * Drives a RecyclerView for a question detail screen with three kinds of rows. Row 0 shows the
 * main question: asker, answerer, the recorded answer, and listen and collect controls. Row 1
 * shows a rating and comment block whose write button is toggled by an asynchronous main-comment
 * request. Every later row shows one further question from the issues list. The adapter reads its
 * data from a QuestionDeatilAndIssuesBean and a QuestionDetailDiscussBean, and every holder
 * forwards taps to one shared OnItemClickListener supplied by the host. Each ClassRoomRecordLayout
 * also receives the adapter's combined item list and its layout listener.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.improve.bean.classroom.QuestionDeatilAndIssuesBean;
import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.cynezo.app.widget.MyListView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionDetailAdapter extends RecyclerView.Adapter {

    /**
     * Receives every tap forwarded by the three holder types; it is passed to each holder when the
     * holder is created, so it cannot be swapped later.
     */
    private final OnItemClickListener listener;

    /**
     * Decides the row count and supplies the data for row 0 and for rows 2 onward; while it is
     * null the adapter reports zero rows.
     */
    private QuestionDeatilAndIssuesBean questionDeatilAndIssuesBean;

    /**
     * Data for the comment block in row 1; it may be null, and the discussion holder then shows
     * its empty state.
     */
    private QuestionDetailDiscussBean discussBean;
    private Context context;

    /**
     * Holds the detail questions followed by the issues questions, in that order; this combined
     * list is handed to every ClassRoomRecordLayout this adapter binds, not used for row counting.
     */
    private List<ClassRoomItemDataBean> dataBeanList = new ArrayList<>();

    /**
     * Passed on to each ClassRoomRecordLayout at bind time; it stays null until
     * setClassRoomRecordLayoutListener is called, and rows bound before then receive null.
     */
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener;

    /**
     * Builds the combined list only when the question bean is non-null; a null bean leaves the
     * list empty and makes getItemCount return 0.
     */
    public QuestionDetailAdapter(Context context, QuestionDeatilAndIssuesBean questionDeatilAndIssuesBean,
                                 QuestionDetailDiscussBean discussBean, OnItemClickListener listener) {
        this.context = context;
        this.questionDeatilAndIssuesBean = questionDeatilAndIssuesBean;
        this.discussBean = discussBean;
        if (questionDeatilAndIssuesBean != null) {
            dataBeanList.addAll(questionDeatilAndIssuesBean.getDetailQuestionList());
            dataBeanList.addAll(questionDeatilAndIssuesBean.getDetailIssuesQuestionList());
        }
        this.listener = listener;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the new list reaches the
     * record layouts only when rows are next bound.
     */
    public void setDataBeanList(List<ClassRoomItemDataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Does not notify the RecyclerView; the new bean appears only when row 1 is next bound.
     */
    public void setDiscussBean(QuestionDetailDiscussBean discussBean) {
        this.discussBean = discussBean;
    }

    /**
     * Triggers a full rebind but leaves dataBeanList as built in the constructor; callers that
     * need the record layouts to see new items must also call setDataBeanList.
     */
    public void setQuestionDeatilAndIssuesBean(QuestionDeatilAndIssuesBean questionDeatilAndIssuesBean) {
        this.questionDeatilAndIssuesBean = questionDeatilAndIssuesBean;
        notifyDataSetChanged();
    }

    public List<ClassRoomItemDataBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * Must be called before rows bind for the listener to reach their record layouts, because it
     * is read only inside the holders' setView.
     */
    public void setClassRoomRecordLayoutListener(ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    /**
     * Inflates one layout per row kind. The holder stays null only for a view type outside the
     * three ordinals, which getItemViewType never returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_questiona_detail_top,
                    parent, false);
            holder = new QuestionVHWork(view, listener);
        } else if (viewType == ITEM_TYPE.ITEM2.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_question_detail_discuss, parent, false);
            holder = new DiscussQuestionVHWork(view, listener);
        } else if (viewType == ITEM_TYPE.ITEM3.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_question_detail_issues, parent, false);
            holder = new IssuesQuestionVHWork(view, listener);
        }

        return holder;
    }

    /**
     * Row kind depends only on position. For example, with three issues the rows are 0 = main
     * question, 1 = comments, and 2, 3, 4 = issues.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else if (position == 1) {
            return ITEM_TYPE.ITEM2.ordinal();
        } else {
            return ITEM_TYPE.ITEM3.ordinal();
        }
    }

    /**
     * The switch in onBindViewHolder matches on the literals 0, 1 and 2, so these constants must
     * keep this declaration order to line up with their ordinals.
     */
    private enum ITEM_TYPE {
        ITEM1, ITEM2, ITEM3
    }

    /**
     * Row 0 always shows the first entry of the detail question list. Issues rows subtract 2 from
     * the position to index the issues list, so position 4 reads issues index 2.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 0:
                ((QuestionVHWork) holder).setView(context,
                        questionDeatilAndIssuesBean.getDetailQuestionList().get(0), this);
                break;
            case 1:
                ((DiscussQuestionVHWork) holder).setView(context, discussBean);
                break;
            case 2:
                ((IssuesQuestionVHWork) holder).setView(context,
                        questionDeatilAndIssuesBean.getDetailIssuesQuestionList().get(position - 2),
                        this);
                break;
        }
    }

    public void refreshDataList(int position) {

    }

    /**
     * Two fixed rows are added to the issues count. For example, 3 issues give 5 rows, and an
     * empty issues list still gives the question and comment rows.
     */
    @Override
    public int getItemCount() {
        return questionDeatilAndIssuesBean != null ? questionDeatilAndIssuesBean.getDetailIssuesQuestionList().size() + 2 : 0;
    }

    /**
     * Binds row 0. It shows the asker and answerer, the recorded answer and its length, listen and
     * collect counts, and the collect icon. It remembers the bound bean so click callbacks can
     * report it.
     */
    static private class QuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ClassRoomItemDataBean bean;
        private ImageView mAskerImageHead;
        private TextView mAskerName;
        private TextView mAskerTime;
        private TextView mQuestionDesc;
        private ImageView mAnswerImageHead;
        private TextView mAnswerName;
        private TextView mAnswerState;
        private TextView mAnswerSign;
        private ClassRoomRecordLayout recordLayout;
        private TextView mRecordLen;
        private LinearLayout mLinListenerLay;
        private TextView mListenerNum;
        private View horView;
        private LinearLayout mLinCollectLay;
        private TextView mCollectNum;
        private ImageView mListenImage;
        private ImageView mCollectImage;

        /**
         * Set once in the constructor and null-checked before each callback, so a host may pass
         * null to ignore taps.
         */
        private OnItemClickListener listener;

        public QuestionVHWork(View view, OnItemClickListener listener) {
            super(view);
            mAskerImageHead = (ImageView) view.findViewById(R.id.iv_issues_asker_header);
            mAskerName = (TextView) view.findViewById(R.id.tv_issues_asker_name);
            mAskerTime = (TextView) view.findViewById(R.id.tv_issues_ask_time);
            mQuestionDesc = (TextView) view.findViewById(R.id.tv_question_desc);
            mAnswerImageHead = (ImageView) view.findViewById(R.id.iv_issues_answer_header);
            mAnswerName = (TextView) view.findViewById(R.id.tv_issues_answer_name);
            mAnswerState = (TextView) view.findViewById(R.id.tv_answer_state);
            mAnswerSign = (TextView) view.findViewById(R.id.tv_issues_answer_sign);
            recordLayout = (ClassRoomRecordLayout) view.findViewById(R.id.issues_crrl_solution);
            mRecordLen = (TextView) view.findViewById(R.id.tv_record_len);
            mLinListenerLay = (LinearLayout) view.findViewById(R.id.ll_listen);
            mListenerNum = (TextView) view.findViewById(R.id.tv_question_listen_num);
            horView = view.findViewById(R.id.view_hor_questiondetail);
            mLinCollectLay = (LinearLayout) view.findViewById(R.id.ll_collect);
            mCollectNum = (TextView) view.findViewById(R.id.tv_question_collect_num);
            mListenImage = (ImageView) view.findViewById(R.id.iv_listen);
            mCollectImage = (ImageView) view.findViewById(R.id.iv_collect);

            // These six views are the only ones registered here for taps; onClick sorts them by
            // view id.
            mAskerImageHead.setOnClickListener(this);
            mAskerName.setOnClickListener(this);
            mAnswerImageHead.setOnClickListener(this);
            mAnswerName.setOnClickListener(this);
            mLinListenerLay.setOnClickListener(this);
            mLinCollectLay.setOnClickListener(this);

            this.listener = listener;
        }

        /**
         * Reads element 0 of both the asker list and the answerer list, so the bean must carry at
         * least one entry in each.
         */
        public void setView(Context context, ClassRoomItemDataBean bean, QuestionDetailAdapter detailAdapter) {
            this.bean = bean;
            Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage())
                    .error(R.drawable.bg_normal)
                    .placeholder(R.drawable.bg_normal)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(mAskerImageHead);

            mAskerName.setText(bean.getAskBeanList().get(0).getNickname());
            // The answer time is a count of seconds and is multiplied by 1000 because
            // formatDateTime takes milliseconds; an empty value blanks the label instead of being
            // parsed.
            if (!StringUtils.isEmpty(bean.getAnswerTime())) {
                String time = DateUtils.formatDateTime(context, Long.parseLong(bean.getAnswerTime()) * 1000,
                        DateUtils.FORMAT_ABBREV_ALL);
                mAskerTime.setText(time);
            } else {
                mAskerTime.setText("");
            }
            mQuestionDesc.setText(bean.getAskDesc());

            Glide.with(context).load(bean.getAnsUserBeanList().get(0).getAvatarHeadImage())
                    .error(R.drawable.question_default_head)
                    .placeholder(R.drawable.question_place_holder)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(mAnswerImageHead);

            mAnswerName.setText(bean.getAnsUserBeanList().get(0).getNickname());

            // Concatenates the two answerer fields with no separator between them.
            String ansSign = bean.getAnsUserBeanList().get(0).getCioName()
                    + bean.getAnsUserBeanList().get(0).getCioPost();

            mAnswerSign.setText(ansSign);

            // A null or zero length hides the listen bar, record view, length label and divider,
            // so an unanswered question shows only the unanswered label.
            if (bean.getAnswerLen() != null) {
                int len = Integer.parseInt(bean.getAnswerLen());
                if (len > 0) {
                    mAnswerState.setText("回答");
                    mLinListenerLay.setVisibility(View.VISIBLE);
                    recordLayout.setVisibility(View.VISIBLE);
                    mRecordLen.setVisibility(View.VISIBLE);
                    horView.setVisibility(View.VISIBLE);
                    // The true flag and the shared list and listener go to the record layout; the
                    // issues rows pass false instead.
                    recordLayout.setLayoutData(bean, true, detailAdapter.dataBeanList, detailAdapter, detailAdapter.layoutListener);
                    recordLayout.hideTimeTextView(true);
                    // Seconds are split into minutes and remainder. For example, 75 gives 1 minute
                    // and shows 1'15", while 45 stays as 45". Exactly 120 shows 2'0".
                    int  minutes=len/60;
                    if (minutes>0){
                        mRecordLen.setText(minutes+"'"+len%60+"\"");
                    }else {
                        mRecordLen.setText(len+"\"");
                    }
                    // Concatenating with an empty string turns the numeric counts into text, so
                    // setText does not treat them as resource ids.
                    mListenerNum.setText("" + bean.getListenerNum());
                    mCollectNum.setText("" + bean.getCollectCount());
                } else {
                    mAnswerState.setText("未回答");
                    mLinListenerLay.setVisibility(View.GONE);
                    recordLayout.setVisibility(View.GONE);
                    mRecordLen.setVisibility(View.GONE);
                    horView.setVisibility(View.GONE);
                }
            } else {
                mAnswerState.setText("未回答");
                mLinListenerLay.setVisibility(View.GONE);
                recordLayout.setVisibility(View.GONE);
                mRecordLen.setVisibility(View.GONE);
                horView.setVisibility(View.GONE);
            }

            // The collect icon is set on every bind, so a recycled holder never keeps the previous
            // bean's state.
            if (bean.isCollect()){
                mCollectImage.setImageResource(R.drawable.collect_on);
            }else{
                mCollectImage.setImageResource(R.drawable.collect_off);
            }



        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_issues_asker_header:
                case R.id.tv_issues_asker_name:
                    if (listener != null)
                        listener.onAskerClick(bean);
                    break;
                case R.id.iv_issues_answer_header:
                case R.id.tv_issues_answer_name:
                    if (listener != null)
                        listener.onAnswerClick(bean);
                    break;
                case R.id.issues_crrl_solution:
                    if (listener != null)
                        listener.onRecordViewClick(bean.getAnswerUrl());
                    break;
                case R.id.ll_listen:
                    if (listener!=null)
                        listener.onListenLinClick();
                    break;
                case R.id.ll_collect:
                    if (listener!=null)
                        listener.onCollectLinClick(bean.getExportHotId(),bean.isCollect());
                    break;
            }
        }
    }

    /**
     * Binds row 1. It fills a nested list of score entries, the average rating, the rating count
     * and the "more" and write controls. It reports both list-item taps and "more" taps through
     * onDiscussItemClick.
     */
    static private class DiscussQuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {

        private SimpleRatingBar ratingBar;
        private TextView moreTv;
        private MyListView listView;
        private TextView countTv;
        private DiscussAdapter discussAdapter;
        private Button writeBtn;
        private OnItemClickListener listener;
        private QuestionDetailDiscussBean bean;

        public DiscussQuestionVHWork(View view, OnItemClickListener listener) {
            super(view);
            this.listener = listener;
            listView = (MyListView) view.findViewById(R.id.discuss_listview);
            ratingBar = (SimpleRatingBar) view.findViewById(R.id.discuss_itemr);
            moreTv = (TextView) view.findViewById(R.id.discuss_more);
            countTv = (TextView) view.findViewById(R.id.discuss_count);
            writeBtn = (Button) view.findViewById(R.id.discuss_write);

            writeBtn.setOnClickListener(this);
            listView.setOnItemClickListener(this);
            moreTv.setOnClickListener(this);
        }

        /**
         * Creates a new nested adapter on every bind instead of reusing the old one, so the list
         * always reflects the bean passed in.
         */
        public void setView(Context context, QuestionDetailDiscussBean discussBean) {
            this.bean = discussBean;
            if (discussBean != null) {
                discussAdapter = new DiscussAdapter(context, discussBean);
                listView.setAdapter(discussAdapter);
                LvHeightUtil.setListViewHeightBasedOnChildren(listView);
                // The average goes through String.valueOf and then parseFloat, so it must print as
                // a decimal number.
                ratingBar.setRating(Float.parseFloat(String.valueOf(discussBean.getAverage())));
                discussAdapter.notifyDataSetChanged();
                // The count is compared as the string "0" for the label and parsed as an integer
                // for the "more" link. For example, "5" shows the count with its suffix and makes
                // "more" visible, while "3" or fewer hides it.
                if (!discussBean.getCount().equals("0")) {
                    countTv.setText(discussBean.getCount() + "人评分");
                } else {
                    countTv.setText("暂无评分");
                }
                if (Integer.parseInt(discussBean.getCount()) <= 3) {
                    moreTv.setVisibility(View.GONE);
                } else {
                    moreTv.setVisibility(View.VISIBLE);
                }

                // This runs only when there is at least one score entry, whose article id is sent.
                // The reply is read as a JSON array. The is_main_comment value of its first object
                // decides the write button: "0" shows it and anything else hides it. A malformed
                // reply or a failed request leaves the button as it was.
                if (discussBean.getScore() != null && !discussBean.getScore().isEmpty()) {
                // The handler runs after setView has returned and after onAdapterFinished has
                // fired, so the write button can change after the host was told the bind was done.
                CyneZoApi.getMainComment(discussBean.getScore().get(0).getArticle_id(), "5", new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        try {
                            JSONArray jsonArray = new JSONArray(responseString);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String is_main_comment = jsonObject.optString("is_main_comment");
                            if (is_main_comment.equals("0"))
                                writeBtn.setVisibility(View.VISIBLE);
                            else
                                writeBtn.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            // Also reached when the reply is an empty array, since
                            // getJSONObject(0) then throws JSONException.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
                }

            } else {
                // With no comment data, writing is always offered and the "more" link is hidden.
                countTv.setText("暂无评分");
                writeBtn.setVisibility(View.VISIBLE);
                moreTv.setVisibility(View.GONE);
            }
            // Fires on every bind of this row, whether or not comment data was present.
            if (listener != null) {
                listener.onAdapterFinished();
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.discuss_more:
                    if (listener != null)
                        listener.onDiscussItemClick();
                    break;
                case R.id.discuss_write:
                    if (listener != null)
                        listener.onWriteDiscussClick();
                    break;
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listener != null)
                listener.onDiscussItemClick();
        }

        /**
         * Non-static inner class, so inside it the name ratingBar without a holder prefix refers
         * to the enclosing row's overall rating bar.
         */
        class DiscussAdapter extends BaseAdapter {

            private Context context;
            private QuestionDetailDiscussBean scoreBeen;

            public DiscussAdapter(Context context, QuestionDetailDiscussBean scoreBeen) {
                this.context = context;
                this.scoreBeen = scoreBeen;
            }

            @Override
            public int getCount() {
                // The row count comes straight from the score list, so the bean's score list must
                // be non-null whenever this adapter is attached.
                return scoreBeen.getScore().size();
            }

            @Override
            public Object getItem(int position) {
                return scoreBeen.getScore().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                LayoutInflater inflater = LayoutInflater.from(context);
                // Standard convertView reuse: view lookups happen once per inflated row, and the
                // ViewHolder tag carries them to later calls.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.layout_question_detail_discuss_item, null);
                    holder.userAvatar = (ImageView) convertView.findViewById(R.id.discuss_item_avatar);
                    holder.ratingBar = (SimpleRatingBar) convertView.findViewById(R.id.discuss_item_rbar);
                    holder.userName = (TextView) convertView.findViewById(R.id.discuss_item_name);
                    holder.discussContent = (TextView) convertView.findViewById(R.id.discuss_item_content);
                    holder.discussTime = (TextView) convertView.findViewById(R.id.discuss_item_time);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                final QuestionDetailDiscussBean.ScoreBean bean = scoreBeen.getScore().get(position);

                // A value containing "http" is loaded as a URL; any other value is parsed as a
                // drawable resource id. If parsing or loading throws, for example on a non-numeric
                // string, the default group image is used.
                if (bean != null && bean.getAvatar() != null) {
                    try {
                        String avatar = bean.getAvatar();
                        if (avatar.contains("http")) { // 判断是url
                            Glide.with(context)
                                    .load(avatar)
                                    .bitmapTransform(new CropCircleTransformation(context))
                                    .into(holder.userAvatar);
                        } else {
                            int resId = Integer.parseInt(avatar);
                            Glide.with(context).load(resId)
                                    .bitmapTransform(new CropCircleTransformation(context))
                                    .into(holder.userAvatar);
                        }
                    } catch (Exception e) {
                        int resId = R.drawable.group_chat_default;
                        Glide.with(context).load(resId)
                                .bitmapTransform(new CropCircleTransformation(context))
                                .into(holder.userAvatar);
                    }
                } else {
                    int resId = R.drawable.group_chat_default;
                    Glide.with(context).load(resId)
                            .bitmapTransform(new CropCircleTransformation(context))
                            .into(holder.userAvatar);
                    // A null entry gets only the default avatar and returns early, because every
                    // step below reads the bean.
                    if (bean == null) {
                        return convertView;
                    }
                }
                holder.userName.setText(bean.getNickname());
                // Converts emotion markup in the comment text into a spannable with inline images
                // before display.
                SpannableString spannableString = SpanStringUtils.getEmotionContent(
                        EmotionUtils.EMOTION_CLASSIC_TYPE, context, holder.discussContent, bean.getContent());
                holder.discussContent.setText(spannableString);
                // The creation time is parsed as a long and formatted by QuestionDiscussAdapter's
                // helper, so a non-numeric value throws here.
                holder.discussTime.setText(QuestionDiscussAdapter.descPastFromUTC(Long.parseLong(bean.getCreate_at())));
                holder.ratingBar.setRating(Float.parseFloat(bean.getScore()));
                // Makes both the row's rating bar and the enclosing overall bar read-only and
                // non-focusable. Without this, taps on the stars would be taken by the bars
                // instead of reaching the list item listener.
                holder.ratingBar.setEnabled(false);
                ratingBar.setEnabled(false);
                holder.ratingBar.setFocusable(false);
                ratingBar.setFocusable(false);
                // A new listener is attached on every getView, so a recycled row opens the profile
                // of its current bean. The user id must parse as an int.
                holder.userAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showExpertDetail(context, Integer.parseInt(bean.getUserid()));
                    }
                });
                return convertView;
            }

            private class ViewHolder {
                private ImageView userAvatar;
                private SimpleRatingBar ratingBar;
                private TextView userName;
                private TextView discussContent;
                private TextView discussTime;
            }
        }
    }

    /**
     * Binds one issues row, rows 2 and up. It shows the asker, the answerer and a record layout
     * set with the false flag. Taps on the row itself and on its people fields are forwarded to
     * the shared listener.
     */
    static private class IssuesQuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ClassRoomItemDataBean bean;
        private ImageView mAskerImgHead;
        private TextView mAskerName;
        private TextView mAskTime;
        private TextView mQuestionDesc;
        private ImageView mAnswerImgHead;
        private TextView mAnswerName;
        private TextView mAnswerSign;
        private ClassRoomRecordLayout recordLayout;
        private OnItemClickListener listener;

        public IssuesQuestionVHWork(View view, OnItemClickListener listener) {
            super(view);

            mAskerImgHead = (ImageView) view.findViewById(R.id.iv_issues_asker_header);
            mAskerName = (TextView) view.findViewById(R.id.tv_issues_asker_name);
            mAskTime = (TextView) view.findViewById(R.id.tv_issues_ask_time);
            mQuestionDesc = (TextView) view.findViewById(R.id.tv_question_desc);
            mAnswerImgHead = (ImageView) view.findViewById(R.id.iv_issues_answer_header);
            mAnswerName = (TextView) view.findViewById(R.id.tv_issues_answer_name);
            mAnswerSign = (TextView) view.findViewById(R.id.tv_issues_answer_sign);
            recordLayout = (ClassRoomRecordLayout) view.findViewById(R.id.issues_crrl_solution);

            // The whole row is a tap target in addition to the five child views registered below.
            view.setOnClickListener(this);
            mAskerImgHead.setOnClickListener(this);
            mAskerName.setOnClickListener(this);
            mAnswerImgHead.setOnClickListener(this);
            mAnswerName.setOnClickListener(this);
            mAnswerSign.setOnClickListener(this);

            this.listener = listener;
        }

        /**
         * As in row 0, element 0 of both the asker and answerer lists must exist.
         */
        public void setView(Context context, ClassRoomItemDataBean bean, QuestionDetailAdapter detailAdapter) {
            this.bean = bean;
            Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage())
                    .error(R.drawable.bg_normal)
                    .placeholder(R.drawable.bg_normal)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(mAskerImgHead);

            mAskerName.setText(bean.getAskBeanList().get(0).getNickname());
            // Unlike row 0, the time is parsed with no emptiness check, so every issues bean must
            // carry a numeric time in seconds.
            String time = DateUtils.formatDateTime(context,
                    Long.parseLong(bean.getAnswerTime()) * 1000,
                    DateUtils.FORMAT_ABBREV_ALL);
            mAskTime.setText(time);
            mQuestionDesc.setText(bean.getAskDesc());

            Glide.with(context).load(bean.getAnsUserBeanList().get(0).getAvatarHeadImage())
                    .error(R.drawable.bg_normal)
                    .placeholder(R.drawable.bg_normal)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(mAnswerImgHead);

            mAnswerName.setText(bean.getAnsUserBeanList().get(0).getNickname());

            String ansSign = bean.getAnsUserBeanList().get(0).getCioName()
                    + bean.getAnsUserBeanList().get(0).getCioPost();

            mAnswerSign.setText(ansSign);

            // Passing false, together with showing the time text, configures the record layout for
            // an issues row rather than the main question.
            recordLayout.setLayoutData(bean, false, detailAdapter.dataBeanList, detailAdapter, detailAdapter.layoutListener);
            recordLayout.hideTimeTextView(false);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_issues_question_item:
                    if (listener != null)
                        listener.onIssuesQuestionClick(bean.getExportHotId());
                    break;

                case R.id.iv_issues_asker_header:
                case R.id.tv_issues_asker_name:
                    if (listener != null)
                        listener.onAskerClick(bean);
                    break;
                case R.id.iv_issues_answer_header:
                case R.id.tv_issues_answer_name:
                case R.id.tv_issues_answer_sign:
                    if (listener != null)
                        listener.onAnswerClick(bean);
                    break;
                case R.id.issues_crrl_solution:
                    if (listener !=null)
                        listener.onRecordViewClick(bean.getAnswerUrl());
            }

        }
    }

    /**
     * Implemented by the host screen; the holders call each method only when the listener is
     * non-null.
     */
    public interface OnItemClickListener {
        void onDiscussItemClick();

        void onWriteDiscussClick();

        /**
         * Receives the export hot id of the tapped issues row.
         */
        void onIssuesQuestionClick(String exportHot);

        void onAskerClick(ClassRoomItemDataBean bean);

        void onAnswerClick(ClassRoomItemDataBean bean);

        /**
         * Called at the end of every bind of the comment row, before the main-comment reply
         * arrives.
         */
        void onAdapterFinished();

        /**
         * Receives the answer URL of the bean whose record view was tapped.
         */
        void onRecordViewClick(String url);

        void onListenLinClick();

        /**
         * Receives the main question's export hot id and its collect flag as bound, not any
         * updated value.
         */
        void onCollectLinClick(String id,boolean isCollect);


    }
}
