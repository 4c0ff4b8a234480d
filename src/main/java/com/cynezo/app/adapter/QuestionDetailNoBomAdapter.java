/*
 * Drives a RecyclerView for a question detail screen. The constructor merges the detail questions
 * and the related issue questions into one list, and nested view holders bind each row from the
 * beans given to the constructor. Row 0 shows the main question with its asker, answerer, answer
 * length and listen and collect counts. Row 1 shows the rating block, which holds a nested
 * ListView of score entries and a write button whose visibility comes from a server check. Every
 * tap goes to the one OnItemClickListener passed in, so the hosting screen decides what each click
 * does.
 */
package com.cynezo.app.adapter;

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
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.singlechat.SingleDetailActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.improve.bean.classroom.QuestionDeatilAndIssuesBean;
import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;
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

public class QuestionDetailNoBomAdapter extends RecyclerView.Adapter {

  /**
   * Shared by every holder this adapter creates. Each holder checks it for null before every
   * callback, so a null listener turns off all click handling.
   */
  private final OnItemClickListener listener;
  /**
   * May be null. In that case the item count is zero and no row is ever bound.
   */
  private QuestionDeatilAndIssuesBean questionDeatilAndIssuesBean;
  /**
   * May be null. The discussion holder then shows its no-rating state instead of reading scores.
   */
  private QuestionDetailDiscussBean discussBean;
  private Context context;
  /**
   * Merged list with all detail questions first, then all issue questions. It is passed as-is to
   * each ClassRoomRecordLayout.setLayoutData call.
   */
  private List<ClassRoomItemDataBean> dataBeanList = new ArrayList<>();
  /**
   * Stays null until the setter is called. Each bind passes its current value to the record
   * layout, so only rows bound after the setter runs receive it.
   */
  private ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener;

  public QuestionDetailNoBomAdapter(Context context,
      QuestionDeatilAndIssuesBean questionDeatilAndIssuesBean,
      QuestionDetailDiscussBean discussBean,
      OnItemClickListener listener) {
    this.context = context;
    this.questionDeatilAndIssuesBean = questionDeatilAndIssuesBean;
    this.discussBean = discussBean;
    if (questionDeatilAndIssuesBean != null) {
      // Order matters here: detail questions go in before issue questions. Both getters must
      // return non-null lists, because ArrayList.addAll throws on null.
      dataBeanList.addAll(questionDeatilAndIssuesBean.getDetailQuestionList());
      dataBeanList.addAll(questionDeatilAndIssuesBean.getDetailIssuesQuestionList());
    }
    this.listener = listener;
  }

  /**
   * Returns the adapter's own list, not a copy, so a caller's changes are seen by every later
   * bind.
   */
  public List<ClassRoomItemDataBean> getDataBeanList() {
    return dataBeanList;
  }

  /**
   * Rows already bound keep the listener they were given; only later binds pick up the new one.
   */
  public void setClassRoomRecordLayoutListener(
      ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener) {
    this.layoutListener = layoutListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    View view = null;
    // View types match the ITEM_TYPE ordinals: 0 inflates the top question, 1 the discussion block
    // and 2 an issue question. Any other value leaves the holder null.
    switch (viewType) {
      case 0:
        view = LayoutInflater.from(context)
            .inflate(R.layout.layout_questiona_detail_top, parent, false);
        holder = new QuestionVHWork(view, listener);
        break;
      case 1:
        view = LayoutInflater.from(context)
            .inflate(R.layout.layout_question_detail_discuss_nobom, parent, false);
        holder = new DiscussQuestionVHWork(view, listener);
        break;
      case 2:
        view = LayoutInflater.from(context)
            .inflate(R.layout.layout_question_detail_issues, parent, false);
        holder = new IssuesQuestionVHWork(view, listener);
        break;
    }

    return holder;
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 maps to ITEM1 (0) and every other position maps to ITEM2 (1). With the two rows
    // from getItemCount, that gives the question first and then the discussion block.
    return position == 0 ? ITEM_TYPE.ITEM1.ordinal() : ITEM_TYPE.ITEM2.ordinal();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The type is worked out again from the position rather than read from the holder, so it
    // always agrees with onCreateViewHolder.
    switch (getItemViewType(position)) {
      case 0:
        ((QuestionVHWork) holder).setView(context,
            questionDeatilAndIssuesBean.getDetailQuestionList().get(0), this);
        break;
      // discussBean is passed even when null, and the holder handles that case itself.
      case 1:
        ((DiscussQuestionVHWork) holder).setView(context, discussBean);
        break;
      case 2:
        ((IssuesQuestionVHWork) holder).setView(context,
            questionDeatilAndIssuesBean.getDetailIssuesQuestionList().get(position - 2), this);
        break;
    }
  }

  @Override
  public int getItemCount() {
    // There are two fixed rows whenever question data exists and none otherwise. The size of
    // dataBeanList does not affect this count.
    return questionDeatilAndIssuesBean != null ? 2 : 0;
  }

  public void refreshDataList(int pos) {
  }

  private enum ITEM_TYPE {
    ITEM1, ITEM2, ITEM3;
  }

  /**
   * Callbacks for every tap in the adapter, plus onAdapterFinished. The discussion holder calls
   * onAdapterFinished at the end of each of its binds.
   */
  public interface OnItemClickListener {

    void onCollectLinClick(String articleId, boolean collectState);

    void onWriteDiscussClick();

    void onDiscussItemClick();

    void onListenLinClick();

    void onAskerClick(ClassRoomItemDataBean bean);

    void onIssuesQuestionClick(String articleId);

    void onAdapterFinished();

    void onAnswerClick(ClassRoomItemDataBean bean);

    void onRecordViewClick(String url);
  }

  /**
   * Holder for the main question row. In its constructor, only the asker, answerer, listen and
   * collect views get click handlers.
   */
  private static class QuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener {

    ClassRoomItemDataBean bean;
    OnItemClickListener listener;
    ImageView mAskerImageHead;
    TextView mAskerName;
    TextView mAskerTime;
    TextView mQuestionDesc;
    ImageView mAnswerImageHead;
    TextView mAnswerName;
    TextView mAnswerState;
    TextView mAnswerSign;
    ClassRoomRecordLayout recordLayout;
    TextView mRecordLen;
    LinearLayout mLinListenerLay;
    TextView mListenerNum;
    View horView;
    LinearLayout mLinCollectLay;
    TextView mCollectNum;
    ImageView mListenImage;
    ImageView mCollectImage;

    public QuestionVHWork(View itemView, OnItemClickListener listener) {
      super(itemView);
      this.mAskerImageHead = (ImageView) itemView.findViewById(R.id.iv_issues_asker_header);
      this.mAskerName = (TextView) itemView.findViewById(R.id.tv_issues_asker_name);
      this.mAskerTime = (TextView) itemView.findViewById(R.id.tv_issues_ask_time);
      this.mQuestionDesc = (TextView) itemView.findViewById(R.id.tv_question_desc);
      this.mAnswerImageHead = (ImageView) itemView.findViewById(R.id.iv_issues_answer_header);
      this.mAnswerName = (TextView) itemView.findViewById(R.id.tv_issues_answer_name);
      this.mAnswerState = (TextView) itemView.findViewById(R.id.tv_answer_state);
      this.mAnswerSign = (TextView) itemView.findViewById(R.id.tv_issues_answer_sign);
      this.recordLayout = (ClassRoomRecordLayout) itemView.findViewById(R.id.issues_crrl_solution);
      mRecordLen = (TextView) itemView.findViewById(R.id.tv_record_len);
      mLinListenerLay = (LinearLayout) itemView.findViewById(R.id.ll_listen);
      mListenerNum = (TextView) itemView.findViewById(R.id.tv_question_listen_num);
      horView = itemView.findViewById(R.id.view_hor_questiondetail);
      mLinCollectLay = (LinearLayout) itemView.findViewById(R.id.ll_collect);
      mCollectNum = (TextView) itemView.findViewById(R.id.tv_question_collect_num);
      mListenImage = (ImageView) itemView.findViewById(R.id.iv_listen);
      mCollectImage = (ImageView) itemView.findViewById(R.id.iv_collect);
      this.mAskerImageHead.setOnClickListener(this);
      this.mAskerName.setOnClickListener(this);
      this.mAnswerImageHead.setOnClickListener(this);
      this.mAnswerName.setOnClickListener(this);
      mLinListenerLay.setOnClickListener(this);
      mLinCollectLay.setOnClickListener(this);
      this.listener = listener;
    }

    /**
     * Both the asker list and the answerer list are read with get(0), so each must hold at least
     * one entry. The answerer sign is the CIO name followed directly by the CIO post, with no
     * separator.
     */
    public void setView(Context context, ClassRoomItemDataBean bean, QuestionDetailNoBomAdapter adapter) {
      this.bean = bean;
      Glide.with(context)
          .load(bean.getAskBeanList().get(0).getAvatarHeadImage())
          .error(R.drawable.ic_launcher)
          .placeholder(R.drawable.ic_launcher)
          .bitmapTransform(new CropCircleTransformation(context))
          .into(mAskerImageHead);
      mAskerName.setText(bean.getAskBeanList().get(0).getNickname());
      // The answer time is seconds since the epoch, multiplied by 1000 to get the milliseconds
      // DateUtils expects. For example, 1500000000 becomes 1500000000000. An empty value clears
      // the text instead of being parsed.
      if (!StringUtils.isEmpty(bean.getAnswerTime())) {
        String askTime = DateUtils.formatDateTime(context, Long.parseLong(bean.getAnswerTime()) * 1000, DateUtils.FORMAT_ABBREV_ALL);
        mAskerTime.setText(askTime);
      }else {
        mAskerTime.setText("");
      }
      mQuestionDesc.setText(bean.getAskDesc());
      Glide.with(context)
          .load(bean.getAnsUserBeanList().get(0).getAvatarHeadImage())
          .error(R.drawable.question_default_head)
          .placeholder(R.drawable.question_place_holder)
          .bitmapTransform(new CropCircleTransformation(context))
          .into(mAnswerImageHead);
      mAnswerName.setText(bean.getAnsUserBeanList().get(0).getNickname());
      String s = bean.getAnsUserBeanList().get(0).getCioName() + bean.getAnsUserBeanList().get(0).getCioPost();
      mAnswerSign.setText(s);
      // answerLen is the recording length in seconds, stored as a string. A null, zero or negative
      // value shows the unanswered label and hides the listen, record, length and divider views. A
      // value that is not a number makes parseInt throw.
      if (bean.getAnswerLen() != null) {
        int len = Integer.parseInt(bean.getAnswerLen());
        if (len > 0) {
          mAnswerState.setText("回答");
          mLinListenerLay.setVisibility(View.VISIBLE);
          recordLayout.setVisibility(View.VISIBLE);
          mRecordLen.setVisibility(View.VISIBLE);
          horView.setVisibility(View.VISIBLE);
          recordLayout.setLayoutData(bean, true, adapter.dataBeanList, adapter, adapter.layoutListener);
          recordLayout.hideTimeTextView(true);
          // A length of a minute or more shows minutes and seconds, with no zero padding on the
          // seconds. For example, 125 gives 2'5" and 60 gives 1'0". Shorter lengths show seconds
          // only, so 45 gives 45".
          int min = len / 60;
          if (min > 0) {
            mRecordLen.setText(String.valueOf(min) + "'" + String.valueOf(len % 60) + "\"");
          } else {
            mRecordLen.setText(len + "\"");
          }
          mListenerNum.setText(bean.getListenerNum() + "");
          mCollectNum.setText(bean.getCollectCount() + "");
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
      // The collect icon is set from isCollect on every bind, in both the answered and unanswered
      // states, so a recycled holder shows the icon for its current bean.
      if (bean.isCollect()) {
        mCollectImage.setImageResource(R.drawable.collect_on);
      }
      else {
        mCollectImage.setImageResource(R.drawable.collect_off);
      }

    }

    @Override
    public void onClick(View v) {
      // Dispatches on the tapped view's id. The asker avatar and name share one callback, and so
      // do the answerer avatar and name. The collect callback receives the item's export hot id
      // together with its current collect state.
      switch (v.getId()) {
        case R.id.iv_issues_asker_header:
        case R.id.tv_issues_asker_name:
          if (listener != null) {
            listener.onAskerClick(bean);
          }
          break;
        case R.id.issues_crrl_solution:
          if (listener != null) {
            listener.onRecordViewClick(bean.getAnswerUrl());
          }
          break;
        case R.id.iv_issues_answer_header:
        case R.id.tv_issues_answer_name:
          if (listener != null) {
            listener.onAnswerClick(bean);
          }
          break;
        case R.id.ll_listen:
          if (listener != null) {
            listener.onListenLinClick();
          }
          break;
        case R.id.ll_collect:
          if (listener != null) {
            listener.onCollectLinClick(bean.getExportHotId(),bean.isCollect());
          }
          break;
      }
    }
  }

  // View holder for a related issue question
  private static class IssuesQuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener {

    ClassRoomItemDataBean bean;
    OnItemClickListener listener;
    TextView mAskerName;
    TextView mAskTime;
    TextView mQuestionDesc;
    ImageView mAskerImgHead;
    TextView mAnswerName;
    TextView mAnswerSign;
    ImageView mAnswerImgHead;
    ClassRoomRecordLayout recordLayout;

    /**
     * Unlike the top row, the whole item view and the answerer sign also get this holder as their
     * click handler.
     */
    public IssuesQuestionVHWork(View itemView, OnItemClickListener listener) {
      super(itemView);
      this.mAskerImgHead = (ImageView) itemView.findViewById(R.id.iv_issues_asker_header);
      this.mAskerName = (TextView) itemView.findViewById(R.id.tv_issues_asker_name);
      this.mAskTime = (TextView) itemView.findViewById(R.id.tv_issues_ask_time);
      this.mQuestionDesc = (TextView) itemView.findViewById(R.id.tv_question_desc);
      this.mAnswerImgHead = (ImageView) itemView.findViewById(R.id.iv_issues_answer_header);
      this.mAnswerName = (TextView) itemView.findViewById(R.id.tv_issues_answer_name);
      this.mAnswerSign = (TextView) itemView.findViewById(R.id.tv_issues_answer_sign);
      this.recordLayout = (ClassRoomRecordLayout) itemView.findViewById(R.id.issues_crrl_solution);
      this.itemView.setOnClickListener(this);
      this.mAskerImgHead.setOnClickListener(this);
      this.mAskerName.setOnClickListener(this);
      this.mAnswerImgHead.setOnClickListener(this);
      this.mAnswerName.setOnClickListener(this);
      mAnswerSign.setOnClickListener(this);
      this.listener = listener;
    }

    /**
     * Binds the same asker and answerer fields as the top row, with the launcher icon as the
     * answerer placeholder. It binds the record layout on every call and passes false where the
     * top row passes true. The answer time is parsed on every call, so it must be a numeric
     * string.
     */
    public void setView(Context context, ClassRoomItemDataBean bean, QuestionDetailNoBomAdapter adapter) {
      this.bean = bean;
      Glide.with(context)
          .load(bean.getAskBeanList().get(0).getAvatarHeadImage())
          .error(R.drawable.ic_launcher)
          .placeholder(R.drawable.ic_launcher)
          .bitmapTransform(new CropCircleTransformation(context))
          .into(mAskerImgHead);
      mAskerName.setText(bean.getAskBeanList().get(0).getNickname());
      String askTime = DateUtils.formatDateTime(context, Long.parseLong(bean.getAnswerTime()) * 1000, DateUtils.FORMAT_ABBREV_ALL);
      mAskTime.setText(askTime);
      mQuestionDesc.setText(bean.getAskDesc());
      Glide.with(context)
          .load(bean.getAnsUserBeanList().get(0).getAvatarHeadImage())
          .error(R.drawable.ic_launcher)
          .placeholder(R.drawable.ic_launcher)
          .bitmapTransform(new CropCircleTransformation(context))
          .into(mAnswerImgHead);
      mAnswerName.setText(bean.getAnsUserBeanList().get(0).getNickname());
      mAnswerSign.setText(bean.getAnsUserBeanList().get(0).getCioName() + bean.getAnsUserBeanList().get(0).getCioPost());
      recordLayout.setLayoutData(bean, false, adapter.dataBeanList, adapter, adapter.layoutListener);
      recordLayout.hideTimeTextView(false);
    }

    @Override
    public void onClick(View v) {
      // The answerer sign shares the answerer callback with the answerer avatar and name.
      switch (v.getId()) {
        case R.id.ll_issues_question_item:
          if (listener != null) {
            listener.onIssuesQuestionClick(bean.getExportHotId());
          }
          break;
        case R.id.iv_issues_asker_header:
        case R.id.tv_issues_asker_name:
          if (listener != null) {
            listener.onAskerClick(bean);
          }
          break;
        case R.id.iv_issues_answer_header:
        case R.id.tv_issues_answer_name:
        case R.id.tv_issues_answer_sign:
          if (listener != null) {
            listener.onAnswerClick(bean);
          }
          break;
        case R.id.issues_crrl_solution:
          if (listener != null) {
            listener.onRecordViewClick(bean.getAnswerUrl());
          }
          break;
      }
    }
  }

  /**
   * Holder for the rating block. It shows the average rating, the number of ratings and the score
   * entries, and lets the server decide whether the write button appears.
   */
  private static class DiscussQuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {
    QuestionDetailDiscussBean bean;
    OnItemClickListener listener;
    DiscussAdapter discussAdapter;
    MyListView listView;
    SimpleRatingBar ratingBar;
    TextView moreTv, countTv;
    Button writeBtn;

    public DiscussQuestionVHWork(View itemView, OnItemClickListener listener) {
      super(itemView);
      this.listener = listener;
      listView = (MyListView) itemView.findViewById(R.id.discuss_listview);
      ratingBar = (SimpleRatingBar) itemView.findViewById(R.id.discuss_itemr);
      moreTv = (TextView) itemView.findViewById(R.id.discuss_more);
      countTv = (TextView) itemView.findViewById(R.id.discuss_count);
      writeBtn = (Button) itemView.findViewById(R.id.discuss_write);
      writeBtn.setOnClickListener(this);
      listView.setOnItemClickListener(this);
      moreTv.setOnClickListener(this);
    }

    /**
     * A new DiscussAdapter is built on every bind. LvHeightUtil is called after setAdapter, so it
     * works with the newly attached adapter.
     */
    public void setView(Context context, QuestionDetailDiscussBean bean) {
      this.bean = bean;
      if (bean != null) {
        discussAdapter = new DiscussAdapter(context, bean);
        listView.setAdapter(discussAdapter);
        LvHeightUtil.setListViewHeightBasedOnChildren(listView);
        // The average goes through String.valueOf before parseFloat, so any average whose string
        // form is numeric works. For example, 4.5 becomes 4.5f.
        ratingBar.setRating(Float.parseFloat(String.valueOf(bean.getAverage())));
        discussAdapter.notifyDataSetChanged();
        // getCount is a numeric string. "0" shows the no-rating text; any other value shows the
        // count followed by the rating suffix. The same string is parsed as an int just below, so
        // it must also be a valid integer.
        if (!bean.getCount().equals("0")) {
          countTv.setText(bean.getCount() + "人评分");
        } else {
          countTv.setText("暂无评分");
        }

        // The more link is hidden when there are three or fewer ratings. For example, a count of 3
        // hides it, while 4 leaves its visibility as it was.
        if (Integer.parseInt(bean.getCount()) <= 3) {
          moreTv.setVisibility(View.GONE);
        }

        // The article id comes from the first score entry, so this runs only when there is one.
        if (bean.getScore() != null && !bean.getScore().isEmpty()) {
        // Passes the first score entry's article id and the string "5". The reply is read as a
        // JSON array, and the is_main_comment field of its first object decides the write button:
        // "0" shows it and any other value hides it. If the reply is malformed or the array is
        // empty, getJSONObject throws a JSONException, which is caught, and the button is left as
        // it was. A failed request changes nothing.
        CyneZoApi.getMainComment(bean.getScore().get(0).getArticle_id(), "5", new TextHttpResponseHandler() {
          @Override
          public void onSuccess(int statusCode, Header[] headers, String responseString) {
            JSONArray array = null;
            try {
              array = new JSONArray(responseString);
              JSONObject o = array.getJSONObject(0);
              String user = o.optString("is_main_comment");
              if (user.equals("0")) {
                writeBtn.setVisibility(View.VISIBLE);
              } else {
                writeBtn.setVisibility(View.GONE);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

          }
        });
        }
      } else {
        // With no discussion data, the write button is shown and the more link is hidden.
        countTv.setText("暂无评分");
        writeBtn.setVisibility(View.VISIBLE);
        moreTv.setVisibility(View.GONE);
      }

      // Called on every bind of this row, with or without discussion data. It does not wait for
      // the server reply above.
      if (listener != null) {
        listener.onAdapterFinished();
      }

    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.discuss_write:
          if (listener != null) {
            listener.onWriteDiscussClick();
          }
          break;
        case R.id.discuss_more:
          if (listener != null) {
            listener.onDiscussItemClick();
          }
          break;
      }
    }

    /**
     * Tapping any score entry triggers the same callback as the more link.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (listener != null) {
        listener.onDiscussItemClick();
      }
    }

    /**
     * Lists the score entries read directly from the bean, with no copy, and uses each position as
     * its item id.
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
       * Reuses convertView and the ViewHolder stored in its tag, so the findViewById lookups run
       * only when a row is first inflated.
       */
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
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
        // A non-null avatar that contains "http" is loaded as a URL; otherwise it is parsed as a
        // drawable resource id. Any exception thrown along the way, such as a non-numeric string,
        // falls back to the default group image, as a null avatar does.
        if (bean != null && bean.getAvatar() != null) {
          try {
            String avatar = bean.getAvatar();
            if (avatar.contains("http")) {
              Glide.with(context).load(avatar)
                  .bitmapTransform(new CropCircleTransformation(context))
                  .into(holder.userAvatar);
            } else {
              int resId = Integer.parseInt(avatar);
              Glide.with(context).load(resId)
                  .bitmapTransform(new CropCircleTransformation(context))
                  .into(holder.userAvatar);
            }
          } catch (Exception e) {
            Glide.with(context).load(R.drawable.group_chat_default)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.userAvatar);
          }
        } else {
          Glide.with(context).load(R.drawable.group_chat_default)
              .bitmapTransform(new CropCircleTransformation(context))
              .into(holder.userAvatar);
          // A null entry returns right after the default avatar is set, so the text and rating
          // code below never dereferences it.
          if (bean == null) {
            return convertView;
          }
        }
        holder.userName.setText(bean.getNickname());
        SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, holder.discussContent, bean.getContent());
        holder.discussContent.setText(spannableString);
        // create_at is parsed as a long and formatted by QuestionDiscussAdapter.descPastFromUTC.
        // getScore here is the entry's own score string, which is parsed as a float for the bar.
        holder.discussTime.setText(QuestionDiscussAdapter.descPastFromUTC(Long.parseLong(bean.getCreate_at())));
        holder.ratingBar.setRating(Float.parseFloat(bean.getScore()));
        // The ratings are for display only: both the entry's bar and the holder's summary bar are
        // disabled and made unfocusable on each row bind.
        holder.ratingBar.setEnabled(false);
        ratingBar.setEnabled(false);
        holder.ratingBar.setFocusable(false);
        ratingBar.setFocusable(false);
        // Tapping an avatar opens SingleDetailActivity with the entry's userid under the "userId"
        // extra. The cast requires the context given to this adapter to be an Activity.
        holder.userAvatar.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(context, SingleDetailActivity.class);
            intent.putExtra("userId", bean.getUserid());
            ((Activity) context).startActivity(intent);
          }
        });
        return convertView;
      }

      /**
       * Caches the row's views and is stored as the convertView tag for reuse.
       */
      private class ViewHolder {
        ImageView userAvatar;
        TextView userName, discussContent, discussTime;
        SimpleRatingBar ratingBar;
      }
    }
  }
}
