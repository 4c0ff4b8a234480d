/*
 * Shows every discussion comment on one question under a header with the average rating and rater
 * count, and lets a logged-in user reply to a comment or to one of its replies. onResume loads the
 * first page through loadData(null), and each footer tap loads the page after the last loaded
 * comment. loadData also refreshes the score summary and decides whether the write button shows.
 * Tapping a list item stores the reply target in mRepliesBean and index, which replies() reads
 * when the send button fires. Both back paths return the latest count to the caller.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.QuestionDiscussAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import com.cynezo.app.improve.bean.classroom.ScoreBean;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 类描述：观点擂台——全部观点
 */
public class QuestionDetailDisCussActivity extends BaseActivity {

    @Bind(R.id.discuss_listview)
    ListView listview;
    @Bind(R.id.discuss_write)
    Button writeBtn;
    private int SETSSING = 1;

    /**
     * Holds the loaded comments in list order. A first-page response replaces its contents and
     * later pages append to it, and each adapter is built over this same list.
     */
    private List<ScoreBean> discussBean = new ArrayList<>();
    private QuestionDiscussAdapter mAdapter;
    private View footView;


    SimpleRatingBar discuss_item_rbar;
    TextView discuss_count;
    private String questionId, columns;
    private String title, count;
    LinearLayout ll_focus;
    EditText textInput;
    private Button btn_send;
    /**
     * Set by the item click listener and read by replies(). An index of -1 targets the comment
     * itself; any other value is a position in that comment's replies list.
     */
    private ScoreBean mRepliesBean;//子评论
    private int index = -1;//子评论索引
    private EmotionInputDetector mDetector;
    private RelativeLayout emotionView;
    private ImageView sele_icon;

    @Override
    protected int getContentView() {
        return R.layout.activity_question_detail_dis_cuss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Reads the intent extras, builds the header and footer, wires the emotion input panel and
     * keeps the reply bar hidden until an item is tapped.
     */
    private void initView() {
        title = getIntent().getStringExtra("title");
        questionId = getIntent().getStringExtra("questionId");
        columns = getIntent().getStringExtra("columns");
        count = getIntent().getStringExtra("count");

        View headView = LayoutInflater.from(this).inflate(R.layout.activity_question_detail_discuss_head_new, null);

        percentage1 = (TextView) headView.findViewById(R.id.percentage1);
        percentage2 = (TextView) headView.findViewById(R.id.percentage2);
        percentage3 = (TextView) headView.findViewById(R.id.percentage3);
        customProgressBar1 = (ProgressBar) headView.findViewById(R.id.customProgressBar1);
        customProgressBar2 = (ProgressBar) headView.findViewById(R.id.customProgressBar2);
        customProgressBar3 = (ProgressBar) headView.findViewById(R.id.customProgressBar3);

        footView = LayoutInflater.from(this).inflate(R.layout.activity_question_detail_discuss_foot, null);
        discuss_item_rbar = (SimpleRatingBar) headView.findViewById(R.id.discuss_item_rbar);
        discuss_count = (TextView) headView.findViewById(R.id.discuss_count);
        // A missing rating extra gives 0. The double goes through its string form to a float, so
        // 3.5 becomes "3.5" and then 3.5f.
        Double rating = getIntent().getDoubleExtra("rating", 0);
        discuss_item_rbar.setRating(Float.parseFloat(String.valueOf(rating)));
        // An empty count shows a zero count. Otherwise the raw extra is shown as it is, so "12"
        // displays as "12人评分".
        if (StringUtils.isEmpty(count)) {
            discuss_count.setText("0人评分");
        } else {
            discuss_count.setText(count + "人评分");
        }

        // Header and footer are added here, before loadData sets any adapter. Older platform
        // versions of ListView reject addHeaderView once an adapter is set.
        listview.addHeaderView(headView);
        listview.addFooterView(footView);

        ll_focus = (LinearLayout) findViewById(R.id.ll_focus);
        textInput = (EditText) findViewById(R.id.text_input);
        btn_send = (Button) findViewById(R.id.btn_send);
        emotionView = (RelativeLayout) findViewById(R.id.emotionView);
        sele_icon = (ImageView) findViewById(R.id.sele_icon);
        // This detector links the emotion panel, list, input box and emoji button. replies() and
        // the item click show and hide the keyboard and panel through it.
        mDetector = EmotionInputDetector.with(this).setEmotionView(emotionView).bindToContent(listview).bindToEditText(textInput)
                .bindToEmotionButton(sele_icon).build();
        setUpEmotionViewPager();
        // The reply bar appears only after an item tap or a failed send.
        ll_focus.setVisibility(View.GONE);
        // All three callbacks apply one rule: non-empty text gives white text on the active
        // background, and empty text gives gray on the inactive one. beforeTextChanged sees the
        // old text, so afterTextChanged sets the final look.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() > 0) {
                    btn_send.setTextColor(Color.WHITE);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                } else {
                    btn_send.setTextColor(Color.GRAY);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btn_send.setTextColor(Color.WHITE);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                } else {
                    btn_send.setTextColor(Color.GRAY);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btn_send.setTextColor(Color.WHITE);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                } else {
                    btn_send.setTextColor(Color.GRAY);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }
        });

        // The id of the last loaded comment is the paging cursor; with no comment loaded there is
        // no page to follow. flag is set after the call, which is safe because the response
        // always arrives later.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag) {
                    Toast.makeText(getApplicationContext(), "加载中，请稍后", Toast.LENGTH_SHORT).show();
                } else if (!discussBean.isEmpty()) {
                    loadData(discussBean.get(discussBean.size() - 1).getId());
                    flag = true;
                }
            }
        });
    }

    /**
     * True while a paging request from the footer is outstanding; its response clears it.
     */
    private boolean flag = false;

    /**
     * Starts three separate requests whose responses can arrive in any order. A null or empty
     * replyId fetches the first page and replaces the list; a comment id fetches what follows it
     * and appends.
     */
    private void loadData(final String replyId) {
        CyneZoApi.getAllComment(questionId, replyId, "5", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                flag = false;

                ClassRoomDiscussBean discussItemBean = JSON.parseObject(response, ClassRoomDiscussBean.class);
                List<ScoreBean> comment = discussItemBean.getComment();
                String comment_num= discussItemBean.getComment_num();
                // On first loads the list is cleared before adding, so each resume shows fresh
                // data without duplicates.
                if (TextUtils.isEmpty(replyId)) {
                    discussBean.clear();
                    discussBean.addAll(comment);
                } else {
                    discussBean.addAll(comment);
                }

                // Whichever response lands last sets the count text: this comment_num or the
                // getScore count.
                discuss_count.setText(comment_num + "人评分");
                // Each response creates and sets a new adapter over discussBean, so the list
                // redraws from the top. onItemClickListener is passed in so item taps reach the
                // reply flow.
                mAdapter = new QuestionDiscussAdapter(QuestionDetailDisCussActivity.this, discussBean, onItemClickListener);
                mAdapter.setShowReplies(true);
                listview.setAdapter(mAdapter);

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                flag = false;
            }
        });
        CyneZoApi.getScore(questionId, "1", null, columns, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                // A response of ten characters or fewer only shows a prompt to rate. A longer one
                // is parsed for the rater count and average.
                if (response.length() > 10) {
                    final QuestionDetailDiscussBean discuss1 = JSONObject.parseObject(response, QuestionDetailDiscussBean.class);
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            discuss_count.setText(discuss1.getCount() + "人评分");
                            // The count stored here is the value the back paths hand back to the
                            // caller.
                            count = discuss1.getCount();
                            discuss_item_rbar.setRating(Float.parseFloat(String.valueOf(discuss1.getAverage())));
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "没有评分，快来评分吧", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

        // The first element of the returned array decides. is_main_comment "0" shows the write
        // button; any other value, including a missing key, for which optString gives "", hides
        // it. An empty array or bad JSON only prints the exception, and the button keeps its
        // visibility.
        CyneZoApi.getMainComment(questionId, columns, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONArray mJSONArray = new JSONArray(s);
                    org.json.JSONObject mJSONObject = mJSONArray.getJSONObject(0);
                    if (mJSONObject.optString("is_main_comment").equals("0")) {
                        writeBtn.setVisibility(View.VISIBLE);
                    } else {
                        writeBtn.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * One handler serves the three views bound by the view binder. Back-close returns count with
     * RESULT_OK. Write shows the login window for guests; otherwise it opens the writing screen
     * with questionId, columns and title.
     */
    @OnClick({R.id.btn_back_close, R.id.discuss_write, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_close:
                Intent mIntent = new Intent();
                mIntent.putExtra("count", count);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            case R.id.discuss_write:
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(QuestionDetailDisCussActivity.this);
                } else {
                    Intent mIntent1 = new Intent(QuestionDetailDisCussActivity.this, QuestionWriteDisCussActivity.class);
                    mIntent1.putExtra("questionId", questionId);
                    mIntent1.putExtra("columns", columns);
                    mIntent1.putExtra("title", title);
                    startActivity(mIntent1);
                }
                break;
            case R.id.btn_send:
                replies();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the same result as btn_back_close, so the caller gets the
        // updated count either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent mIntent = new Intent();
            mIntent.putExtra("count", count);
            setResult(RESULT_OK, mIntent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * comment_id is the chosen comment's id. target_user_id is the author of replies[index], and
     * only when index is not -1. With no target chosen, both stay null.
     */
    private void replies() {
        String comment_id = null;
        String target_user_id = null;

        if (mRepliesBean != null) {
            comment_id = mRepliesBean.getId();
            if (index != -1) {
                target_user_id = mRepliesBean.getReplies().get(index).getUser().getUserid();
            }
        }

        // These finals hold the target and text as they were at send time. The response handler
        // then uses them even if another item is tapped before the response arrives.
        final int replyIndex = index;
        final ScoreBean replyTarget = mRepliesBean;
        final String content = textInput.getText().toString();
        CyneZoApi.addCommont(questionId, content,
                comment_id, target_user_id, 5, null, new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int i, Header[] headers, String response) {
                        // The response is parsed twice: fastjson builds the reply object, and
                        // org.json reads the nickname and content fields from the same text.
                        ScoreBean.RepliesBean repliesBean = JSONObject.parseObject(response, ScoreBean.RepliesBean.class);

                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response);

                            // For a reply to the comment itself, the response nickname becomes the
                            // sender's name. For a reply to a reply, the sender is the logged-in
                            // user, the response content is copied in, and the response nickname
                            // becomes the single target user.
                            if (replyIndex == -1) {
                                repliesBean.getUser().setNickname(jsonObject.optString("nickname"));
                            } else {
                                repliesBean.setContent(jsonObject.optString("content"));
                                repliesBean.getUser().setNickname(AppContext.getInstance().getLoginUser().getNickname());

                                ScoreBean.RepliesBean.TargetUserBean targetUserBean = new ScoreBean.RepliesBean.TargetUserBean();
                                targetUserBean.setNickname(jsonObject.optString("nickname"));
                                List<ScoreBean.RepliesBean.TargetUserBean> target_user = new ArrayList<>();
                                target_user.add(targetUserBean);
                                repliesBean.setTarget_user(target_user);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // replyTarget is the comment picked by the last item tap. Adding at
                        // position size puts the new reply at the end, so with 3 replies it lands
                        // at index 3. The adapter is then notified to redraw it.
                        List<ScoreBean.RepliesBean> replies = replyTarget.getReplies();
                        replies.add(replyTarget.getReplies().size(), repliesBean);
                        replyTarget.setReplies(replies);

                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "回复成功", Toast.LENGTH_SHORT).show();
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // Puts back the typed text and reopens the reply bar, undoing the clearing
                        // done right after the request was queued.
                        textInput.setText(content);
                        ll_focus.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "回复失败", Toast.LENGTH_SHORT).show();
                    }
                });

        // These run as soon as the request is queued, not when it completes, so the box empties
        // and the panels close at once.
        textInput.setText("");
        mDetector.hideSoftInput();
        mDetector.hideEmotionLayout(true);
        ll_focus.setVisibility(View.GONE);
    }

    /**
     * position -1 means the comment itself; any other value selects one of its replies. The hint
     * and the later replies() call both use this value.
     */
    QuestionDiscussAdapter.OnItemClickListener onItemClickListener = new QuestionDiscussAdapter.OnItemClickListener() {
        @Override
        public void onItmeClick(ScoreBean reply, final int position) {
            if (!AppContext.getInstance().isLogin()) {
                UIHelper.showLoginWindows(QuestionDetailDisCussActivity.this);
            } else {
                ll_focus.setVisibility(View.VISIBLE);
                mDetector.showSoftInput();
                // Clears any earlier draft so text typed for one target never goes to another.
                textInput.setText(null);
                index = position;
                if (index == -1) {
                    textInput.setHint("回复 " + reply.getNickname());
                } else {
                    textInput.setHint("回复 " + reply.getReplies().get(index).getUser().getNickname());
                }
                mRepliesBean = reply;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list, score and write button each time the screen returns,
        // for example after the writing screen closes.
        loadData(null);
    }

    /**
     * Sets up the emoji pager with one category and hides its tab strip. The shared click manager
     * is attached to the input box so emoji taps go into that box.
     */
    private void setUpEmotionViewPager() {
        String[] categories = {
                "经典",
        };
        EmotionAdapter adapter = new EmotionAdapter(getSupportFragmentManager(), categories);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1);
        SlidingTabLayout indicator = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        indicator.setVisibility(View.GONE);
        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
        EditText text = (EditText) findViewById(R.id.text_input);
        manager.attachToEditText(text);
    }

    private TextView percentage1, percentage2, percentage3;

    private ProgressBar customProgressBar1, customProgressBar2, customProgressBar3;
}
