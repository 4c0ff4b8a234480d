/*
 * Shows the comment thread for one news item and lets a logged-in user post a top-level comment,
 * reply to a comment, or reply to a reply, with an emoji panel beside the input. onCreate reads
 * the "id", "column" and "title" extras and requests every comment. commentsHandler parses the
 * response into the shared comments list and refreshes the outer adapter, and each row nests a
 * ReplyAdapter list for its replies. Tapping a comment row stores it in selComment, and tapping a
 * reply stores it in comment_reply. The send button then calls SendReplyComment or SendComment,
 * both posting through addHandler, which clears the list and fetches it again.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.Comment;
import com.cynezo.app.improve.bean.Comment_Reply;
import com.cynezo.app.improve.bean.NewsCommentBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.MyListView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The BaseActivity hooks initData, initView and onClick are overridden with empty bodies, so all
 * setup happens in onCreate.
 */
public class NewsCommentActivity  extends BaseActivity {

    View btnBack;
    ImageView btnLike;
    EditText textInput;
    ListView listView;

    TextView tvTitle, tvCount;
    /**
     * Both values come from intent extras and are passed unchanged to every CyneZoApi call, both
     * for loading and for posting.
     */
    String newsId, column;

    private EmotionInputDetector mDetector;
    private RelativeLayout emotionView;
    private ImageView sele_icon;

    LinearLayout ll_focus;
    private Button btn_send;
    private InputMethodManager imm;
    private String title;

    /**
     * This is set before each post so that the next successful fetch in commentsHandler replaces
     * the list instead of appending to it; commentsHandler resets it after one use.
     */
    boolean clearData;
    /**
     * This is the reply tapped in ReplyAdapter. While it is non-null, the send button posts a
     * reply to it instead of a new comment, and addHandler.onFinish sets it back to null after
     * either outcome.
     */
    Comment_Reply comment_reply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_news_comment);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        btnBack = findViewById(R.id.btn_navi_back);
        tvTitle = (TextView) findViewById(R.id.nav_title);
        btnLike = (ImageView) findViewById(R.id.btn_like);
        tvCount = (TextView) findViewById(R.id.comment_count);
        listView = (ListView) findViewById(R.id.list_view);
        textInput = (EditText) findViewById(R.id.text_input);
        ll_focus = (LinearLayout) findViewById(R.id.ll_focus);
        btn_send = (Button) findViewById(R.id.btn_send);

        // All three callbacks apply the same rule: white text on the reply colour when there is
        // text, gray otherwise. beforeTextChanged sees the text before the edit, so
        // afterTextChanged is the call that leaves the button matching the final content.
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
        textInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login prompt does not return early, so the detector still switches from the
                // emoji panel to the keyboard.
                if (!AppContext.getInstance().isLogin()) {

                    UIHelper.showLoginWindows(NewsCommentActivity.this);
                }
                mDetector.lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                mDetector.hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                mDetector.unlockContentHeightDelayed();//软件盘显示后，释放内容高度
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppContext.getInstance().isLogin()) {

                    UIHelper.showLoginWindows(NewsCommentActivity.this);
                } else {
                    showWaitDialog("评论发送中...");
                    // A selected reply takes precedence over selComment. The reply path is not
                    // gated by flag; only the new-comment path clears flag to block a second send
                    // while one is in flight.
                    if (comment_reply != null) {
                        SendReplyComment();
                    } else if (flag) {

                        flag = false;
                        SendComment();
                    }

                }
            }
        });

        sele_icon = (ImageView) findViewById(R.id.sele_icon);
        emotionView = (RelativeLayout) findViewById(R.id.emotionView);
        // The detector ties the emoji panel, the list used as content, the input field and the
        // toggle icon together. The click listeners above call mDetector only when tapped, so it
        // is already built by then.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionView)
                .bindToContent(listView)
                .bindToEditText(textInput)
                .bindToEmotionButton(sele_icon)
                .build();

        setUpEmotionViewPager();

        btnBack.setOnClickListener(v -> finish());
        textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME send, IME done and a hardware Enter key all submit. Unlike the send button,
                // this path always calls SendComment and ignores comment_reply.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(NewsCommentActivity.this);
                        return true;
                    }
                    showWaitDialog("评论发送中...");
                    if (flag) {
                        flag = false;
                        SendComment();
                    }
                    return true;
                }
                return false;
            }
        });

        tvTitle.setText("评论");
        // The adapter field is initialised with the instance, so it exists before onCreate runs,
        // and the comments list starts empty.
        listView.setAdapter(adapter);
        newsId = getIntent().getStringExtra("id");
        column = getIntent().getStringExtra("column");
        title = getIntent().getStringExtra("title");
        showWaitDialog("评论加载中...");
        // This is the initial load; commentsHandler.onFinish hides this wait dialog and re-arms
        // flag whether the request succeeds or fails.
        CyneZoApi.getAllComment(newsId, "", column, commentsHandler);

        userDao = new UserDao(this);
    }

    /**
     * This guards SendComment against double submission. It is cleared before each new-comment
     * send and set again in commentsHandler.onFinish, when the post fails, or when SendComment
     * rejects empty input.
     */
    private boolean flag = true;
    private boolean first = true;
    /**
     * This builds one row per top-level comment, with avatar, name, relative time, emoji-rendered
     * text and a nested reply list sized to show every reply.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int i) {
            return comments.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final Context context = viewGroup.getContext();
            Comment comment = comments.get(position);
            if (view == null) {
                // Rows are recycled, so every listener, image and text below is reassigned on each
                // bind to avoid showing another comment's data.
                view = LayoutInflater.from(context).inflate(R.layout.cell_news_comment, null);
            }
            final ImageView iv = (ImageView) view.findViewById(R.id.heand_image);
            LinearLayout comment_ll = (LinearLayout) view.findViewById(R.id.comment_ll);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Comment comment_bean = (Comment) getItem(position);
                        // Users whose group id is "9" open the expert detail screen, and all
                        // others open the regular profile. A missing user or group id throws, and
                        // the exception is only logged.
                        if (comment_bean.getUser().getGroupid().equals("9")) {

                            UIHelper.showExpertDetail(context, comment_bean.getUserid());
                        } else {
                            UIHelper.showCommont(context, comment_bean.getUserid());
                        }

                    } catch (Exception e) {
                        TLog.warn(e.getMessage());
                    }
                }
            });
            comment_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            TextView tvName = (TextView) view.findViewById(R.id.comment_user);
            TextView tvText = (TextView) view.findViewById(R.id.comment_text);
            TextView tvTime = (TextView) view.findViewById(R.id.comment_time);
            // The placeholder avatar and blank texts are set before the try, so a recycled row
            // stays blank instead of stale if getUser() throws below.
            iv.setImageResource(R.drawable.com_facebook_profile_picture_blank_portrait);
            tvName.setText("");
            tvTime.setText("");

            try {

                Glide.with(context)
                        .load(comment.getUser().getAvatar())
                        .transform(new GlideCircleTransform(context))
                        .into(iv);
                tvName.setText(comment.getUser().getNickname() + " • ");
                tvTime.setText(descPastFromUTC(comment.getCreate_at()));

            } catch (Exception e) {

            }

            comment_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_focus.setVisibility(View.VISIBLE);
                    mDetector.showSoftInput();
                    mDetector.lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    mDetector.hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                    mDetector.unlockContentHeightDelayed();//软件盘显示后，释放内容高度

                    Comment comment = (Comment) getItem(position);
                    // Only comments with a positive user id become the reply target. Otherwise the
                    // previous selComment and hint are kept, although the keyboard still opens.
                    if (comment.getUserid() > 0) {
                        selComment = comment;
                        textInput.setText(null);
                        textInput.setHint("回复 " + selComment.getUser().getNickname());
                    }

                }
            });

            tvText.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, tvText, comment.getContent()));

            MyListView mListView = (MyListView) view.findViewById(R.id.reply_list);

            // Each bind creates a fresh ReplyAdapter. The height of the nested list is then fixed
            // to the sum of its rows, so every reply is shown inside the outer row.
            mListView.setAdapter(new ReplyAdapter(view.getContext(), comment.replies));
            getTotalHeightofListView(mListView);

            return view;
        }
    };

    Comment selComment = null;
    ArrayList<Comment> comments = new ArrayList<>();

    /**
     * Loads the comment list. onFinish runs after both success and failure and is the point where
     * a new-comment send becomes possible again.
     */
    TextHttpResponseHandler commentsHandler = new TextHttpResponseHandler() {

        @Override
        public void onFinish() {
            super.onFinish();
			hideWaitDialog();
            flag = true;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // After a post, addHandler has already emptied the list. This clear also drops
            // anything added to the list in between, so the response becomes the whole list.
            if (clearData) {
                comments.clear();
                clearData = false;
            }
            try {
                // An empty-string target_users is rewritten to an empty JSON object so the field
                // parses as an object. For example, "target_users":"" becomes "target_users": {}
                // before json2Bean runs.
                NewsCommentBean bean = (NewsCommentBean) JsonUtil.json2Bean(responseString.replace("\"target_users\":\"\"", "\"target_users\": {}"), new TypeToken<NewsCommentBean>() {
                }.getType());
                List<Comment> list = bean.getComment();
                comments.addAll(list);
                adapter.notifyDataSetChanged();
                tvTitle.setText("评论 (" + bean.getComment_num() + ") ");
            } catch (Exception e) {
                Log.v("sss", "sss");
                adapter.notifyDataSetChanged();
                ToastUtils.showToast(NewsCommentActivity.this, "评论加载失败");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setUpEmotionViewPager() {

        String[] array = {"经典"};
        EmotionAdapter e = new EmotionAdapter(getSupportFragmentManager(), array);
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);

        pager.setAdapter(e);
        pager.setCurrentItem(1);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setCustomTabView(R.layout.widget_tab_indicator, R.id.text);

        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.colorPrimary));
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(pager);
        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
        EditText et = (EditText) findViewById(R.id.text_input);
        manager.attachToEditText(et);
    }

    /**
     * createAt is in epoch seconds, so it is multiplied by 1000 to compare with the current time
     * in milliseconds. For example, a timestamp 90 s in the past returns 90, and a timestamp in
     * the future returns a negative value.
     */
    public static int secsPastFromUTC(long createAt) {
        Date result;
        Date created = new Date(createAt * 1000);
        Date now = new Date();
        result = new Date(now.getTime() - created.getTime());
        return (int) (result.getTime() / 1000);
    }

    /**
     * The elapsed seconds are stepped through minutes, hours, days, months and years, returning
     * the first unit that fits. Zero or negative minutes give the "just now" text. For example,
     * 7200 s gives 120 minutes, which gives 2 hours. 45 days gives 45/30 = 1 month. 400 days gives
     * 13 months, which is past 11, so the result is 400/360 = 1 year.
     */
    public static String descPastFromUTC(long createAt) {
        int secs = secsPastFromUTC(createAt);

        int mins = secs / 60;
        if (mins <= 0)
            return "刚刚";
        if (mins < 60)
            return Integer.toString(mins) + "分钟前";

        int hours = mins / 60;
        if (hours < 24)
            return Integer.toString(hours) + "小时前";

        int days = hours / 24;
        if (days < 31)
            return Integer.toString(days) + "天前";

        int months = days / 30;
        if (months < 12)
            return Integer.toString(months) + "月前";

        int years = days / 360;
        return Integer.toString(years) + "年前";
    }

    /**
     * Handles the result of any post, whether a new comment or a reply.
     */
    TextHttpResponseHandler addHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // The list is emptied and redrawn immediately, then refilled by a fresh fetch through
            // commentsHandler. Clearing selComment makes the next send a top-level comment again.
            comments.clear();
            adapter.notifyDataSetChanged();
            selComment = null;
            imm.hideSoftInputFromWindow(NewsCommentActivity.this.getCurrentFocus().getWindowToken(), 0);
            CyneZoApi.getAllComment(newsId, null, column, commentsHandler);
            textInput.getText().clear();
            ToastUtils.showToast(NewsCommentActivity.this, "评论成功");
            return;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            flag = true;
            ToastUtils.showToast(NewsCommentActivity.this, "评论失败");
            return;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // These two events are recorded through ZhuGeUtil on every completion, whether the
            // post succeeded or failed, and include the title from the intent.
            ZhuGeUtil.getmInstance().addEvent("点击评论", "内容类型", "供应");
            ZhuGeUtil.getmInstance().addEvent("点击评论", "内容标题", title);
            hideWaitDialog();
            if (comment_reply != null)
                comment_reply = null;

        }
    };
    UserDao userDao;

    //Send comment
    //发表评论
    public void SendComment() {
        // Empty input never reaches the network, so addHandler.onFinish will not run. This branch
        // therefore has to re-arm flag and dismiss the wait dialog itself.
        String content = textInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "至少输入一个字");
            flag = true;
            hideWaitDialog();
            return;
        }
        clearData = true;
        // With no selected comment, the post is top-level with null parent and target. Otherwise,
        // the selected comment's id is sent as the parent with an empty target user.
        if (selComment == null) {
            CyneZoApi.addNewsComment(newsId, content, null, null, column, addHandler);
        } else {
            CyneZoApi.addNewsComment(newsId, content, "" + selComment.getId(), "", column, addHandler);
        }

    }

    /**
     * Replies to a reply: the reply's target comment id is sent as the parent and its author as
     * the target user. clearData is set even when the input turns out to be empty and nothing is
     * sent.
     */
    public void SendReplyComment() {
        clearData = true;
        String content = textInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "至少输入一个字");
            hideWaitDialog();
            return;
        }

        CyneZoApi.addNewsComment(newsId, content, ""
                + comment_reply.getTarget_comment_id(), ""
                + comment_reply.getUserid(), column, addHandler);
    }


    @Override
    public void onBackPressed() {
        // The detector gets the back press first. Only when interceptBackPress returns false does
        // the activity handle it normally and close.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }

    }

    /**
     * 计算ListView的item总高度
     */
    public static void getTotalHeightofListView(ListView lv) {
        // Each row is inflated fresh and measured with no size limit, so its natural height is
        // used. The sum plus one divider between each pair of rows becomes the list height. For
        // example, three 40 px rows with a 2 px divider give 120 + 2*2 = 124.
        ListAdapter mAdapter = lv.getAdapter();
        if (mAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, lv);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();
            Log.w("HEIGHT" + i, String.valueOf(totalHeight));
        }

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + (lv.getDividerHeight() * (mAdapter.getCount() - 1));
        lv.setLayoutParams(params);
        lv.requestLayout();

    }


    /**
     * Renders a comment's replies as single TextViews. A null reply list counts as zero rows, so
     * comments without replies get an empty nested list.
     */
    class ReplyAdapter extends BaseAdapter {

        public Context ctx;
        public List<Comment_Reply> replies;

        public ReplyAdapter(Context ctx, List<Comment_Reply> replies) {
            this.ctx = ctx;
            this.replies = replies;
        }

        @Override
        public int getCount() {
            if (replies == null) {
                return 0;
            }
            return replies.size();
        }

        @Override
        public Object getItem(int position) {
            return replies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Comment_Reply reply = replies.get(position);
            Context context = parent.getContext();
            // A new TextView is built on every call and convertView is ignored, so rows are never
            // reused.
            TextView tp = new TextView(context);
            tp.setPadding(20, 20, 20, 20);
            tp.setTextColor(Color.parseColor("#000000"));

            String ping = reply.getUser().getNickname();
            String fen = reply.getContent();
            tp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_focus.setVisibility(View.VISIBLE);
                    mDetector.showSoftInput();
                    mDetector.lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    mDetector.hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                    mDetector.unlockContentHeightDelayed();//软件盘显示后，释放内容高度

                    // Storing the tapped reply makes the send button route to SendReplyComment.
                    // The input is cleared and the hint names the reply's author.
                    comment_reply = (Comment_Reply) getItem(position);
                    textInput.setText(null);
                    textInput.setHint("回复 " + comment_reply.getUser().getNickname());
                }
            });
            SpannableString s = null;
            ForegroundColorSpan span = null;
            ForegroundColorSpan span2 = null;
            // When there is a positive target user, the text reads "author 回复 target：content" and
            // both names are coloured. For example, author "Ann" (3 chars) and target "Bo" colour
            // offsets 0 to 3 and 5 to 7, because the two-character "回复" sits between them.
            if ((int) reply.getTar_user_id() > 0) {
                String hei = reply.target_users.getNickname();
                String text = ping + "回复" + hei + "：" + fen;
                s = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, tp, text);
                span = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                span2 = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                s.setSpan(span, 0, ping.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(span2, (ping + "回复").length(), (ping + "回复").length() + hei.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tp.setText(s);
            } else {
                // Without a target user, only the author's name is coloured, covering offsets 0 to
                // the name's length.
                s = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, tp, ping + "：" + fen);
                span = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                s.setSpan(span, 0, ping.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tp.setText(s);
            }

            return tp;
        }
    }

    @Override
    public void initData() {

    }
    @Override
    public void initView() {

    }
    @Override
    public void onClick(View v) {

    }
}
