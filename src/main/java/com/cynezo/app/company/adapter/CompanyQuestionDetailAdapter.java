/*
 * Shows a question's detail screen as a RecyclerView with a fixed two rows. Row 0 is the header
 * for the first detail question: asker, answerer, recorded answer, and listen and collect counts.
 * Row 1 is the rating and discussion section. The constructor merges the detail and issues
 * question lists into dataBeanList, and each bind hands that list, the adapter and layoutListener
 * to a ClassRoomRecordLayout. User clicks in every row go to the single OnItemClickListener given
 * at construction, and the discussion row also asks CyneZoApi whether to show its write button.
 */
package com.cynezo.app.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.cynezo.app.adapter.QuestionDiscussAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.singlechat.SingleDetailActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.improve.bean.classroom.QuestionDeatilAndIssuesBean;
import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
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

public class CompanyQuestionDetailAdapter extends RecyclerView.Adapter {

    /**
     * Each constant's ordinal (0, 1, 2) is the view type number that the switch statements in
     * onCreateViewHolder and onBindViewHolder match on.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2,
        ITEM3
    }

    /**
     * Read at bind time and handed to each ClassRoomRecordLayout, so a listener set after binding
     * reaches only rows bound later.
     */
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener;

    /**
     * Callbacks for the holders' click handlers. Each call is skipped when the listener passed to
     * the adapter is null.
     */
    public interface OnItemClickListener{
        void onAskerClick(ClassRoomItemDataBean dataBean);
        void onAnswerClick(ClassRoomItemDataBean dataBean);
        void onIssuesQuestionClick(String hotId);
        void onRecordViewClick(String upLoadUrl);
        void onListenLinClick();
        void onDiscussItemClick();
        void onWriteDiscussClick();
    }

    private Context context;
    private QuestionDeatilAndIssuesBean questionDeatilAndIssuesBean;
    private final OnItemClickListener listener;
    /**
     * Holds the detail questions followed by the issues questions, in that order, and is passed to
     * every record layout as its shared list.
     */
    private List<ClassRoomItemDataBean> dataBeanList = new ArrayList<>();
    private QuestionDetailDiscussBean discussBean;
    /**
     * A null bean leaves dataBeanList empty. The bean itself is still stored and read again when
     * row 0 is bound.
     */
    public CompanyQuestionDetailAdapter(Context context, QuestionDeatilAndIssuesBean bean
            , QuestionDetailDiscussBean discussBean, OnItemClickListener listener){
        this.context = context;
        this.questionDeatilAndIssuesBean = bean;
        this.discussBean=discussBean;
        if(bean!=null) {
            dataBeanList.addAll(questionDeatilAndIssuesBean.getDetailQuestionList());
            dataBeanList.addAll(questionDeatilAndIssuesBean.getDetailIssuesQuestionList());
        }
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made by callers show up in
     * what the record layouts receive.
     */
    public List<ClassRoomItemDataBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * Call this before the rows are bound, since the listener is only picked up inside setView.
     */
    public void setClassRoomRecordLayoutListener(ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener){
        this.layoutListener = listener;
    }

    /**
     * Inflates one layout per view type: 0 gives the header, 1 the discussion section and 2 an
     * issues question row. Any other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType){
            case 0:
                View headerView = LayoutInflater.from(context).inflate(R.layout.layout_question_detail_header, parent
                        , false);
                vh = new QuestionVHWork(headerView, listener);
                break;
            case 1:
                View discussView = LayoutInflater.from(context).inflate(R.layout.layout_question_detail_discuss, parent, false);
                vh = new DiscussQuestionVHWork(discussView,listener);
                break;
            case 2:
                View view = LayoutInflater.from(context).inflate(R.layout.layout_question_detail_issues, parent
                        , false);
                vh = new IssuesQuestionVHWork(view, listener);
                break;
        }

        return vh;
    }

    /**
     * Position 0 maps to type 0 (header). Every other position maps to type 1 (discussion).
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        }else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    /**
     * Row 0 is always bound to element 0 of the detail question list, so that list must not be
     * empty. Row 1 gets discussBean, which may be null. Type 2 binds nothing here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 0:
                ((QuestionVHWork)holder).setView(context, questionDeatilAndIssuesBean.getDetailQuestionList().get(0)
                        ,this);
                break;
            case 1:
                ((DiscussQuestionVHWork)holder).setView(context,discussBean);
                break;
            case 2:
                break;
        }
    }

    /**
     * The count is fixed at 2 (header plus discussion), whatever the size of dataBeanList.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Rating section: the average score, the number of raters, up to all score entries in a nested
     * list, a "more" link and a write button.
     */
    private static class DiscussQuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener{

        MyListView listView;
        SimpleRatingBar ratingBar;
        TextView moreTv;
        TextView countTv;
        Button writeBtn;
        OnItemClickListener listener;
        DiscussAdapter discussAdapter;
        QuestionDetailDiscussBean bean;
        /**
         * The write button reports onWriteDiscussClick. Both the "more" link and any tap on a list
         * item report onDiscussItemClick.
         */
        public DiscussQuestionVHWork(View itemView, CompanyQuestionDetailAdapter.OnItemClickListener listener) {
            super(itemView);
            this.listener=listener;
            listView=(MyListView)itemView.findViewById(R.id.discuss_listview);
            ratingBar=(SimpleRatingBar)itemView.findViewById(R.id.discuss_itemr);
            moreTv=(TextView)itemView.findViewById(R.id.discuss_more);
            countTv=(TextView)itemView.findViewById(R.id.discuss_count);
            writeBtn=(Button)itemView.findViewById(R.id.discuss_write);
            writeBtn.setOnClickListener(this);
            listView.setOnItemClickListener(this);
            moreTv.setOnClickListener(this);
        }

        /**
         * A null bean shows the no-ratings state: "暂无评分", the write button visible and "more"
         * hidden. The request below, which sends the first score entry's article id, runs only
         * when there is one.
         */
        public void setView(Context context ,QuestionDetailDiscussBean bean) {
            this.bean=bean;
            if(bean!=null) {
                //评论
                discussAdapter = new DiscussAdapter(context, bean);
                listView.setAdapter(discussAdapter);
                // Called after setAdapter so the list's height is computed from the rows of this
                // bean's adapter.
                LvHeightUtil.setListViewHeightBasedOnChildren(listView);
                //总分
                ratingBar.setRating(Float.parseFloat(String.valueOf(bean.getAverage())));
                discussAdapter.notifyDataSetChanged();
                //评分人数
                if (!bean.getCount().equals("0")) {
                    countTv.setText(bean.getCount() +"人评分");
                }else {
                    countTv.setText("暂无评分");
                }
                //设置显示或隐藏更多
                if(Integer.parseInt( bean.getCount())<=3){
                    moreTv.setVisibility(View.GONE);
                }
                //是否已经评分
                if (bean.getScore() != null && !bean.getScore().isEmpty()) {
                CyneZoApi.getMainComment(bean.getScore().get(0).getArticle_id(), "5", new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        try {
                            JSONArray jsonArray=new JSONArray(s);
                            JSONObject jobj=jsonArray.getJSONObject(0);
                            if(jobj.optString("is_main_comment").equals("0")) {
                                writeBtn.setVisibility(View.VISIBLE);
                            }else{
                                writeBtn.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request is ignored, so the write button keeps its earlier
                    // visibility.
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }
                });
                }
            }else{
                countTv.setText("暂无评分");
                writeBtn.setVisibility(View.VISIBLE);
                moreTv.setVisibility(View.GONE);
            }

        }

        /**
         * Dispatches by view id. Only the write button and the "more" link are registered with
         * this handler.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.discuss_write:
                    if(listener != null)
                        listener.onWriteDiscussClick();
                    break;
                case R.id.discuss_more:
                    if(listener != null)
                        listener.onDiscussItemClick();
                    break;
            }
        }

        /**
         * Every item in the nested list reports the same callback, without its position.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(listener!=null){
                listener.onDiscussItemClick();
            }
        }

        /**
         * Feeds the entries of the bean's score list to the nested list view. It throws if
         * getScore() is null, which setView guards against only for the network request.
         */
        class DiscussAdapter extends BaseAdapter {
            private Context context;
            private QuestionDetailDiscussBean scoreBeen;
            public DiscussAdapter(Context context,QuestionDetailDiscussBean scoreBeen){
                this.context=context;
                this.scoreBeen=scoreBeen;
            }
            /**
             * The row count is the size of the score list.
             */
            @Override
            public int getCount() {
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
            /**
             * Reuses convertView through the ViewHolder stored in its tag, so views are looked up
             * only when a row is first inflated.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder = null;
                LayoutInflater inflater = LayoutInflater.from(context);
                if(convertView == null){
                    viewHolder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.layout_question_detail_discuss_item, null);
                    viewHolder.userAvatar = (ImageView)convertView.findViewById(R.id.discuss_item_avatar);
                    viewHolder.ratingBar=(SimpleRatingBar) convertView.findViewById(R.id.discuss_item_rbar);
                    viewHolder.userName = (TextView)convertView.findViewById(R.id.discuss_item_name);
                    viewHolder.discussContent = (TextView)convertView.findViewById(R.id.discuss_item_content);
                    viewHolder.discussTime = (TextView)convertView.findViewById(R.id.discuss_item_time);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Looked up by position on every call, not cached, so the list's current contents
                // are used.
                final QuestionDetailDiscussBean.ScoreBean bean=scoreBeen.getScore().get(position);
                if(bean !=null &&bean.getAvatar()!=null){
                    try {
                        String avatar=bean.getAvatar();
                        // Any avatar containing "http" is loaded as a URL. Anything else is
                        // treated as a numeric resource id.
                        if (avatar.contains("http")) {
                            Glide.with(context).load(avatar).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.userAvatar);
                        } else {
                            // For example, "abc" makes parseInt throw, and the catch below loads
                            // the default group image instead.
                            int picId = Integer.parseInt(avatar);
                            Glide.with(context).load(picId)
                                    .bitmapTransform(new CropCircleTransformation(context))
                                    .into(viewHolder.userAvatar);
                        }
                    }catch (Exception e){
                        Glide.with(context).load(R.drawable.group_chat_default)
                                .bitmapTransform(new CropCircleTransformation(context))
                                .into(viewHolder.userAvatar);
                    }
                }else{
                    Glide.with(context).load(R.drawable.group_chat_default)
                            .bitmapTransform(new CropCircleTransformation(context))
                            .into(viewHolder.userAvatar);
                    // A null entry returns the row with its avatar reset and its texts left from
                    // whatever row last used this view.
                    if (bean == null) {
                        return convertView;
                    }
                }
                viewHolder.userName.setText(bean.getNickname());
                SpannableString spString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, viewHolder.discussContent, bean.getContent());
                viewHolder.discussContent.setText(spString);
                // create_at must be a numeric string, and score must parse as a float. Either
                // failing throws from getView.
                viewHolder.discussTime.setText(QuestionDiscussAdapter.descPastFromUTC(Long.parseLong(bean.getCreate_at())));
                viewHolder.ratingBar.setRating(Float.parseFloat(bean.getScore()));
                // Makes the per-entry bar display-only.
                viewHolder.ratingBar.setEnabled(false);
                // Also disables the section's overall rating bar. This runs only when at least one
                // entry is rendered.
                ratingBar.setEnabled(false);
                //查看用户详情
                viewHolder.userAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, SingleDetailActivity.class);
                        intent.putExtra("userId",bean.getUserid());
                        ((Activity)context).startActivity(intent);
                    }
                });
                return convertView;
            }
            /**
             * Caches the row's child views so a recycled convertView skips the findViewById calls.
             */
            private class ViewHolder {
                ImageView userAvatar;
                TextView userName;
                TextView discussContent;
                TextView discussTime;
                SimpleRatingBar ratingBar;
            }
        }

    }

    /**
     * Header row: shows the asker, the question text, the answerer and, when an answer exists, its
     * record layout, duration and listen and collect counts.
     */
    private static class QuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener{

        ClassRoomItemDataBean bean;
        ImageView mAskerImageHead;
        ImageView mAnswerImageHead;
        TextView mAskerName;
        TextView mAnswerName;
        TextView mAnswerSign;
        TextView mAskerTime;
        TextView mQuestionDesc;
        TextView mAnswerState;
        TextView mRecordLen;
        LinearLayout mLinListenerLay;
        LinearLayout mLinCollectLay;
        TextView mListenerNum;
        TextView mCollectNum;
        ImageView mListenImage;
        ImageView mCollectImage;
        View horView;
        ClassRoomRecordLayout recordLayout;

        OnItemClickListener listener;
        /**
         * The asker avatar and name report onAskerClick; the answerer avatar and name report
         * onAnswerClick. The listen layout reports onListenLinClick, and the collect layout is
         * registered but does nothing.
         */
        public QuestionVHWork(View itemView,OnItemClickListener listener) {
            super(itemView);
            mAskerImageHead = (ImageView) itemView.findViewById(R.id.iv_issues_asker_header);
            mAskerName = (TextView) itemView.findViewById(R.id.tv_issues_asker_name);
            mAskerTime = (TextView) itemView.findViewById(R.id.tv_issues_ask_time);
            mQuestionDesc = (TextView) itemView.findViewById(R.id.tv_question_desc);
            mAnswerImageHead = (ImageView) itemView.findViewById(R.id.iv_issues_answer_header);
            mAnswerName = (TextView) itemView.findViewById(R.id.tv_issues_answer_name);
            mAnswerState = (TextView) itemView.findViewById(R.id.tv_answer_state);
            mAnswerSign = (TextView) itemView.findViewById(R.id.tv_issues_answer_sign);
            recordLayout = (ClassRoomRecordLayout)itemView.findViewById(R.id.issues_crrl_solution);
            mRecordLen = (TextView) itemView.findViewById(R.id.tv_record_len);
            mLinListenerLay = (LinearLayout) itemView.findViewById(R.id.ll_listen);
            mListenerNum = (TextView) itemView.findViewById(R.id.tv_question_listen_num);
            horView = itemView.findViewById(R.id.view_hor_questiondetail);
            mLinCollectLay = (LinearLayout) itemView.findViewById(R.id.ll_collect);
            mCollectNum = (TextView) itemView.findViewById(R.id.tv_question_collect_num);
            mListenImage = (ImageView) itemView.findViewById(R.id.iv_listen);
            mCollectImage = (ImageView) itemView.findViewById(R.id.iv_collect);
            mAskerImageHead.setOnClickListener(this);
            mAskerName.setOnClickListener(this);
            mAnswerImageHead.setOnClickListener(this);
            mAnswerName.setOnClickListener(this);
            mLinListenerLay.setOnClickListener(this);
            mLinCollectLay.setOnClickListener(this);
            this.listener = listener;
        }

        /**
         * Reads element 0 of both the asker list and the answerer list, so each must be non-empty.
         */
        public void setView(Context context,ClassRoomItemDataBean bean,CompanyQuestionDetailAdapter adapter){
            this.bean = bean;
            //set asker Profile
            Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage())
                    .error(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).
                    bitmapTransform(new CropCircleTransformation(context)).into
                    (mAskerImageHead);
            mAskerName.setText(bean.getAskBeanList().get(0).getNickname());
            // The ask time is in seconds and is multiplied by 1000 for the millisecond API. The
            // long literal keeps the product from overflowing as an int.
            String askTime = DateUtils.formatDateTime(context, bean.getAskTime() * 1000L,
                    DateUtils.FORMAT_ABBREV_ALL);
            mAskerTime.setText(askTime);
            mQuestionDesc.setText(bean.getAskDesc());

            //set Answer Profile
            Glide.with(context).load(bean.getAnsUserBeanList().get(0).getAvatarHeadImage())
                    .error(R.drawable.question_default_head).placeholder(R.drawable.question_place_holder).
                    bitmapTransform(new CropCircleTransformation(context)).into
                    (mAnswerImageHead);
            mAnswerName.setText(bean.getAnsUserBeanList().get(0).getNickname());
            // Joins the two fields with no separator between them.
            String signStr = bean.getAnsUserBeanList().get(0).getCioName()
                    + bean.getAnsUserBeanList().get(0).getCioPost();
            mAnswerSign.setText(signStr);

            // The answer length is in seconds and must be a numeric string. A value above 0 counts
            // as answered.
            int answerLen = Integer.parseInt(bean.getAnswerLen());
            if(answerLen>0){
                mAnswerState.setText("回答");

                mLinListenerLay.setVisibility(View.VISIBLE);

                recordLayout.setVisibility(View.VISIBLE);

                mRecordLen.setVisibility(View.VISIBLE);
                horView.setVisibility(View.VISIBLE);
                // Gets the adapter's shared list and the listener current at bind time. The time
                // text inside the record layout is hidden because mRecordLen shows the length.
                recordLayout.setLayoutData(bean, true, adapter.dataBeanList, adapter,
                        adapter.layoutListener);
                recordLayout.hideTimeTextView(true);

                // For example, 125 seconds gives min 2 and prints 2'5". A length of 45 gives min 0
                // and prints 45".
                int min = answerLen/60;
                if(min > 0){
                    mRecordLen.setText(String.valueOf(min)+"'"
                            +String.valueOf(answerLen%60)+"\"");
                }else{
                    mRecordLen.setText(answerLen+"\"");
                }

                mListenerNum.setText(bean.getListenerNum()+"");
                mCollectNum.setText(bean.getCollectCount()+"");
            }else {
                mAnswerState.setText("未回答");

                mLinListenerLay.setVisibility(View.GONE);

                recordLayout.setVisibility(View.GONE);
                mRecordLen.setVisibility(View.GONE);
                horView.setVisibility(View.GONE);
            }
            // The collect icon is set whether or not the question was answered.
            if(bean.isCollect()){
                mCollectImage.setImageResource(R.drawable.collect_on);
            }else {
                mCollectImage.setImageResource(R.drawable.collect_off);
            }

        }

        /**
         * The collect layout has a case with no action. The recordLayout case only runs if the
         * record layout is given this handler elsewhere.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_issues_asker_header:
                case R.id.tv_issues_asker_name:
                    if(listener != null)
                        listener.onAskerClick(bean);
                    break;
                case R.id.iv_issues_answer_header:
                case R.id.tv_issues_answer_name:
                    if(listener != null)
                        listener.onAnswerClick(bean);
                    break;
                case R.id.issues_crrl_solution:
                    if(listener != null)
                        listener.onRecordViewClick(bean.getAnswerUrl());
                    break;
                case R.id.ll_listen:
                    if(listener != null)
                        listener.onListenLinClick();
                    break;
                case R.id.ll_collect:

                    break;
            }
        }
    }

    /**
     * Issues question row: the same asker and answerer display as the header, with the record
     * layout always shown and its time text visible.
     */
    private static class IssuesQuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView mAskerImgHead;
        ImageView mAnswerImgHead;
        TextView mAskerName;
        TextView mAnswerName;
        TextView mAskTime;
        TextView mQuestionDesc;
        ClassRoomRecordLayout recordLayout;
        TextView mAnswerSign;
        ClassRoomItemDataBean bean;
        OnItemClickListener listener;

        /**
         * The whole row gets this listener too. Unlike the header, the answerer sign also reports
         * onAnswerClick.
         */
        public IssuesQuestionVHWork(View itemView,OnItemClickListener listener) {
            super(itemView);
            mAskerImgHead = (ImageView) itemView.findViewById(R.id.iv_issues_asker_header);
            mAskerName = (TextView) itemView.findViewById(R.id.tv_issues_asker_name);
            mAskTime = (TextView) itemView.findViewById(R.id.tv_issues_ask_time);
            mQuestionDesc = (TextView) itemView.findViewById(R.id.tv_question_desc);
            mAnswerImgHead = (ImageView) itemView.findViewById(R.id.iv_issues_answer_header);
            mAnswerName = (TextView) itemView.findViewById(R.id.tv_issues_answer_name);
            mAnswerSign = (TextView) itemView.findViewById(R.id.tv_issues_answer_sign);
            recordLayout = (ClassRoomRecordLayout) itemView.findViewById(R.id.issues_crrl_solution);

            itemView.setOnClickListener(this);
            mAskerImgHead.setOnClickListener(this);
            mAskerName.setOnClickListener(this);
            mAnswerImgHead.setOnClickListener(this);
            mAnswerName.setOnClickListener(this);
            mAnswerSign.setOnClickListener(this);

            this.listener = listener;
        }

        /**
         * Like the header, it reads element 0 of the asker and answerer lists. Both avatars fall
         * back to ic_launcher on error.
         */
        public void setView(Context context,ClassRoomItemDataBean bean,CompanyQuestionDetailAdapter adapter){
            this.bean = bean;
            //set asker Profile
            Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage())
                    .error(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).
                    bitmapTransform(new CropCircleTransformation(context)).into
                    (mAskerImgHead);
            mAskerName.setText(bean.getAskBeanList().get(0).getNickname());
            String askTime = DateUtils.formatDateTime(context, bean.getAskTime() * 1000L,
                    DateUtils.FORMAT_ABBREV_ALL);
            mAskTime.setText(askTime);
            mQuestionDesc.setText(bean.getAskDesc());

            //set Answer Profile
            Glide.with(context).load(bean.getAnsUserBeanList().get(0).getAvatarHeadImage())
                    .error(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).
                    bitmapTransform(new CropCircleTransformation(context)).into
                    (mAnswerImgHead);
            mAnswerName.setText(bean.getAnsUserBeanList().get(0).getNickname());
            String signStr = bean.getAnsUserBeanList().get(0).getCioName()
                    + bean.getAnsUserBeanList().get(0).getCioPost();
            mAnswerSign.setText(signStr);

            // Passes false to hideTimeTextView, so the record layout's own time text stays visible
            // in this row.
            recordLayout.setLayoutData(bean, true, adapter.dataBeanList, adapter,
                    adapter.layoutListener);
            recordLayout.hideTimeTextView(false);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // The row tap reports onIssuesQuestionClick with the bean's hot id only when the
                // item view's id is ll_issues_question_item.
                case R.id.ll_issues_question_item:
                    if(listener!=null){
                        listener.onIssuesQuestionClick(bean.getExportHotId());
                    }
                    break;
                case R.id.iv_issues_asker_header:
                case R.id.tv_issues_asker_name:
                    if(listener != null)
                        listener.onAskerClick(bean);
                    break;
                case R.id.iv_issues_answer_header:
                case R.id.tv_issues_answer_name:
                case R.id.tv_issues_answer_sign:
                    if(listener != null)
                        listener.onAnswerClick(bean);
                    break;
                case R.id.issues_crrl_solution:
                    if(listener != null)
                        listener.onRecordViewClick(bean.getAnswerUrl());
                    break;
            }
        }
    }
}
