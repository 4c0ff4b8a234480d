/*
 * Shows a question's discussion: a rating header, a paged list of comments with their replies, a
 * write button, and a reply bar with an emoji panel. Each onResume calls loadData with no cursor,
 * which refetches the first comment page, the score and the write-button state. Tapping the footer
 * loads the page after the last comment's id. An item tap stores the target comment and reply
 * position in mRepliesBean and index, which replies() reads when send is pressed to post the reply
 * and append it locally. Back and close both return count to the caller.
 */
package com.cynezo.app.newui.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import com.cynezo.app.newui.adapter.NewQuesDiscussAdapter;
import com.cynezo.app.newui.bean.DiscussListBean;
import com.cynezo.app.newui.bean.NewQuestionDisBean;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.ui.QuestionWriteDisCussActivity;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class NewQuesDetailDisCussActivity extends BaseActivity {

    private int SETSSING = 1;
    private String questionId;
    private String title;
    @Bind(R.id.discuss_listview)
    ListView listview;
    @Bind(R.id.discuss_write)
    Button writeBtn;
    private String columns;
    private View footView;
    TextView discussCount;
    SimpleRatingBar discussItemRbar;
    private List<DiscussListBean> discussBean = new ArrayList<>();
    /**
     * Rating count as text. It starts from the launching intent, is replaced by getScore's count,
     * and is handed back in the result on back or close.
     */
    private String count;
    private NewQuesDiscussAdapter mAdapter;
    LinearLayout ll_focus;
    EditText textInput;
    private EmotionInputDetector mDetector;
    private RelativeLayout emotionView;
    private Button btn_send;
    private ImageView sele_icon;
    /**
     * The comment the reply bar is aimed at. It is set by an item tap, read by replies(), and
     * stays null until the first tap.
     */
    private DiscussListBean mRepliesBean;
    /**
     * -1 means the reply goes to the comment itself; any other value is a position in that
     * comment's replies whose author is addressed.
     */
    private int index = -1;

    /**
     * True while a footer-triggered page load is pending. loadData's response, success or
     * failure, resets it.
     */
    private boolean flag = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_question_detail_dis_cuss;
    }

    /**
     * Guests get the login window instead of the reply bar. The hint names the comment's author
     * when loction is -1, and otherwise the author of that reply; for example, loction 2 addresses
     * the user of item.getReplies().get(2).
     */
    NewQuesDiscussAdapter.OnItemClickListener onItemClickListener = new NewQuesDiscussAdapter.OnItemClickListener() {
        @Override
        public void onItmeClick( DiscussListBean item, int loction) {
            if (!AppContext.getInstance().isLogin()) {
                UIHelper.showLoginWindows(NewQuesDetailDisCussActivity.this);
            } else {
                ll_focus.setVisibility(View.VISIBLE);
                mDetector.showSoftInput();
                // Drops any draft typed for a previous target.
                textInput.setText(null);
                index = loction;
                if(index==-1){
                    textInput.setHint("回复 "+item.getUser().getNickname());
                }else{
                    textInput.setHint("回复 "+item.getReplies().get(index).getUser().getNickname());
                }
                mRepliesBean = item;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // questionId and columns key every request below. title is also forwarded to the write
        // screen and to the analytics events.
        questionId = getIntent().getStringExtra("questionId");
        title = getIntent().getStringExtra("title");
        columns = getIntent().getStringExtra("columns");
        count = getIntent().getStringExtra("count");
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_question_detail_discuss_head_ques, null);
        footView = LayoutInflater.from(this).inflate(R.layout.activity_question_detail_discuss_foot, null);
        discussItemRbar = (SimpleRatingBar) headView.findViewById(R.id.discuss_item_rbar);
        discussCount = (TextView) headView.findViewById(R.id.discuss_count);
        // The rating arrives as a double extra that defaults to 0 and is turned into a float
        // through its string form; for example, 4.5 becomes 4.5f.
        discussItemRbar.setRating(Float.parseFloat(getIntent().getDoubleExtra("rating", 0.00) + ""));
        // A missing or empty count is shown as 0.
        if (StringUtils.isEmpty(count))
            discussCount.setText("0" + "人评分");
        else
            discussCount.setText(count + "人评分");
        // Header and footer are added before any adapter is set; the footer serves as the
        // load-more trigger.
        listview.addHeaderView(headView);
        listview.addFooterView(footView);
        ll_focus = (LinearLayout) findViewById(R.id.ll_focus);
        textInput = (EditText) findViewById(R.id.text_input);
        btn_send = (Button) findViewById(R.id.btn_send);
        emotionView = (RelativeLayout) findViewById(R.id.emotionView);
        sele_icon = (ImageView) findViewById(R.id.sele_icon);
        // The reply bar starts hidden and only appears after an item tap.
        ll_focus.setVisibility(View.GONE);
        // All three callbacks apply the same styling: white text on the active background when the
        // input has text, and gray on the idle background when it is empty. beforeTextChanged sees
        // the old text, so the later callbacks decide the final look.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() > 0) {
                    btn_send.setTextColor(0xFFFFFFFF);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                } else {
                    btn_send.setTextColor(Color.GRAY);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btn_send.setTextColor(0xFFFFFFFF);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                } else {
                    btn_send.setTextColor(Color.GRAY);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btn_send.setTextColor(0xFFFFFFFF);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                } else {
                    btn_send.setTextColor(Color.GRAY);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }
        });
        // The id of the last loaded comment is the paging cursor for the next page; with no
        // comments loaded there is no page to follow. While a load is pending, further taps only
        // show a toast.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag){
                    Toast.makeText(getApplicationContext(), "加载中，请稍后", Toast.LENGTH_SHORT).show();
                }else if (!discussBean.isEmpty()) {
                    loadData(discussBean.get(discussBean.size() - 1).getId());
                    flag = true;
                }

            }
        });
    }


    /**
     * One handler serves the three buttons bound by the generated binder.
     */
    @OnClick({R.id.btn_back_close, R.id.discuss_write, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discuss_write:
                // Writing a top-level comment needs a login. On return from the write screen,
                // onResume refetches the first page, so the new comment appears.
                if (AppContext.getInstance().isLogin()) {
                    Intent intent = new Intent(this, QuestionWriteDisCussActivity.class);
                    intent.putExtra("questionId", questionId);
                    intent.putExtra("columns", columns);
                    intent.putExtra("title", title);
                    startActivity(intent);
                } else {
                    //如果未登录则展示登录界面
                    UIHelper.showLoginWindows(this);
                }
                break;
            // Returns count, possibly refreshed by getScore, so the caller can update its own
            // rating count.
            case R.id.btn_back_close:
                Intent intent = new Intent();
                intent.putExtra("count", count);
                setResult(RESULT_OK, intent);
                this.finish();
                break;
            case R.id.btn_send:
                replies();
                break;
        }

    }

    /**
     * Back does the same as the close button: it sets the result with count, finishes, and returns
     * false without passing the key on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("count", count);
            setResult(RESULT_OK, intent);
            this.finish();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Posts the reply bar's text to mRepliesBean and does nothing on empty input. reply_id is the
     * targeted comment's id. target_user_id is set only when a specific reply was targeted, taken
     * from that reply's author.
     */
    private void replies() {

        if (TextUtils.isEmpty(textInput.getText())) return;
        // Two analytics events record the content type and the question title.
        ZhuGeUtil.getmInstance().addEvent("点击评论", "内容类型", "问答");
        ZhuGeUtil.getmInstance().addEvent("点击评论", "内容标题", title);
        String reply_id = null;
        String target_user_id = null;
        if(mRepliesBean != null){
            reply_id = mRepliesBean.getId();
            if(index!=-1) target_user_id = mRepliesBean.getReplies().get(index).getUser().getUserid();
        }
        // Snapshots the target, so an item tap made while the request is pending cannot change
        // where this reply is appended.
        final DiscussListBean sentBean = mRepliesBean;
        final int sentIndex = index;
        CyneZoApi.addCommont(questionId, textInput.getText().toString(), reply_id, target_user_id, 5, null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                final DiscussListBean.RepliesBean repliesBean = JSONObject.parseObject(s, DiscussListBean.RepliesBean.class);
                try {
                    org.json.JSONObject object = new org.json.JSONObject(s);
                    // For a reply to the comment itself, only the nickname is taken from the
                    // response. For a reply to a reply, the content comes from the response, the
                    // author is the logged-in user, and the response nickname becomes the single
                    // target user.
                    if(sentIndex==-1){
                        repliesBean.getUser().setNickname(object.optString("nickname"));
                    }else {
                        repliesBean.setContent(object.optString("content"));
                        repliesBean.getUser().setNickname(AppContext.getInstance().getLoginUser().getNickname());
                        DiscussListBean.RepliesBean.TargetUserBean tueBean = new DiscussListBean.RepliesBean.TargetUserBean();
                        tueBean.setNickname(object.optString("nickname"));
                        List<DiscussListBean.RepliesBean.TargetUserBean> list = new ArrayList<>();
                        list.add(tueBean);
                        repliesBean.setTarget_user(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Appends at the end: inserting at size() equals add(). This dereferences
                // the comment targeted when sending, so a reply must have been targeted first.
                List<DiscussListBean.RepliesBean> beans = sentBean.getReplies();
                beans.add(sentBean.getReplies().size(), repliesBean);
                sentBean.setReplies(beans);
                // Only the in-memory list changes; the adapter refresh shows the new reply without
                // refetching.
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
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "回复失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // The input is cleared and the bar closed as soon as the request is issued, before any
        // result, so a failed reply loses the typed text.
        textInput.setText("");
        mDetector.hideSoftInput();
        mDetector.hideEmotionLayout(true);
        ll_focus.setVisibility(View.GONE);
    }


    /**
     * Fires three independent requests. A null maxId fetches the first page and replaces the list;
     * a comment id fetches the page after it and appends. The score and write-button requests run
     * on every call, including footer page loads.
     */
    private void loadData(String maxId) {

        CyneZoApi.getAllComment(questionId, maxId, columns, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Clearing flag first lets the footer ask for another page even if the parsing
                // below throws.
                flag = false;
                NewQuestionDisBean questionDisBean = JSON.parseObject(s, NewQuestionDisBean.class);
                List<DiscussListBean> discussListBean = questionDisBean.getComment();
                questionDisBean.getComment_num();
                if (TextUtils.isEmpty(maxId)) {
                    discussBean.clear();
                    discussBean.addAll(discussListBean);
                } else {
                    discussBean.addAll(discussListBean);
                }
                // getScore's success also writes this text, so whichever response is handled last
                // decides what is shown.
                discussCount.setText(discussBean.size() + "人评分");
                // A new adapter is built on every load, over the same discussBean list.
                mAdapter = new NewQuesDiscussAdapter(NewQuesDetailDisCussActivity.this,discussBean,onItemClickListener);
                mAdapter.setShowReplies(true);
                listview.setAdapter(mAdapter);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The emoji input detector is rebuilt after each successful load. Item
                        // taps and replies() use it, so it exists only once a page has loaded.
                        mDetector = EmotionInputDetector.with(NewQuesDetailDisCussActivity.this)
                                .setEmotionView(emotionView)
                                .bindToContent(listview)
                                .bindToEditText(textInput)
                                .bindToEmotionButton(sele_icon)
                                .build();
                        setUpEmotionViewPager();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                flag = false;
            }
        });
        CyneZoApi.getScore(questionId, "1", null, columns, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // A response of 10 characters or fewer is taken to carry no score and only
                // triggers a toast. A longer one updates the header count, count and the rating
                // bar.
                if (s.length() > 10) {
                    final QuestionDetailDiscussBean questionDetailDiscussBean = JSONObject.parseObject(s, QuestionDetailDiscussBean.class);
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            discussCount.setText(questionDetailDiscussBean.getCount() + "人评分");
                            count = questionDetailDiscussBean.getCount();
                            discussItemRbar.setRating(Float.parseFloat(questionDetailDiscussBean.getAverage()+""));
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

        CyneZoApi.getMainComment(questionId, columns, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONArray array = new JSONArray(s);
                    org.json.JSONObject object = array.getJSONObject(0);
                    // "0" in the first array element shows the write button and any other value
                    // hides it. A parse error leaves the button as it was.
                    if (object.optString("is_main_comment").equals("0")) {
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return, so the list always restarts at the first
        // page.
        loadData(null);
    }

    /**
     * Builds the emoji pager with a single tab, hides its tab strip, and connects emoji picks to
     * the reply input.
     */
    private void setUpEmotionViewPager() {
        String[] titles = {
                "经典"
        };
        EmotionAdapter adapter = new EmotionAdapter(getSupportFragmentManager(), titles);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);
        SlidingTabLayout indicator = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        indicator.setVisibility(View.GONE);
        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
        // This is the same view as textInput, looked up again by its id.
        EditText text = (EditText) findViewById(R.id.text_input);
        manager.attachToEditText(text);
    }
}
