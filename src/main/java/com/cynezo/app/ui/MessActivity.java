package com.cynezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.groupchat.GroupChatActivity;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.newclassrooms.activity.MessDiscussActivity;
import com.cynezo.app.newclassrooms.bean.AskQuesNumberBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.service.notice.NoticeActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.MorePopupWindow;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message hub: badge counts for the entry rows above, plus the chat conversation list fragment
 * placed in mess_container.
 */
public class MessActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView discuss;
    private UserDao userDao;
    private ImageView notice;
    private RelativeLayout rl_discuss;
    private RelativeLayout rl_notice;
    private ImageView solution;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because the layout supplies its own back control, Msg_back.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.mess_activity);
        findViewById(R.id.Msg_back).setOnClickListener(this);
        rl_notice = (RelativeLayout) findViewById(R.id.rl_notice);
        rl_discuss = (RelativeLayout) findViewById(R.id.rl_discuss);
        rl_notice.setOnClickListener(this);
        rl_discuss.setOnClickListener(this);

        iv_friend = (ImageView) findViewById(R.id.iv_friend);
        discuss = (ImageView) findViewById(R.id.discuss);
        iv_friend.setOnClickListener(this);
        userDao = new UserDao(MessActivity.this);
        unans = (RelativeLayout) findViewById(R.id.unans);
        unans.setOnClickListener(this);

        // Opening this page clears the MainHasMsg flag in shared preferences.
        SpUtils.saveBoolean(MessActivity.this, "MainHasMsg", false);
        count = (TextView)findViewById(R.id.count);
        nember = (TextView)findViewById(R.id.nember);
        notice_red = (TextView)findViewById(R.id.notice_red);
        // The fragment is only added to the screen by the transaction further down in onCreate.
        conversationListFragment = new EaseConversationListFragment(this);
        conversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
           public void onListItemClicked(final EMConversation conversation) {
                String conversationId = conversation.conversationId();
                // Long conversation ids belong to group chats
                if (conversationId.length() > 10) {
                    // A group chat needs the app's group id, fetched by conversation id. The chat
                    // opens only after a non-empty reply parses as JSON. On failure, an empty
                    // reply or bad JSON, nothing opens. optString gives "" when "id" is absent.
                    CyneZoApi.getGroupByEase(conversationId, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            if (!responseString.isEmpty()) {
                                try {
                                    JSONObject object = new JSONObject(responseString);
                                    startActivity(new Intent(MessActivity.this, GroupChatActivity.class)
                                            .putExtra("userId", conversation.conversationId())
                                            .putExtra("groupId",object.optString("id"))
                                            .putExtra("chatType", 2));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }


                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }
                    });
                }else {
                    // Ids of 10 characters or fewer open a one-to-one chat directly.
                    startActivity(new Intent(MessActivity.this, ChatActivity.class).putExtra("userId", conversation.conversationId()));

                }
            }
        });
        // commit() is asynchronous, so the fragment attaches after onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.mess_container, conversationListFragment).commit();
        notice = (ImageView)findViewById(R.id.notice);
        solution = (ImageView)findViewById(R.id.solution);
        // With the application context, these loads follow the app's lifecycle rather than this
        // activity's.
        Glide.with(getApplicationContext()).load(R.drawable.discuss).transform(new GlideCircleTransform(this)).into(discuss);
        Glide.with(getApplicationContext()).load(R.drawable.notice).transform(new GlideCircleTransform(this)).into(notice);
        Glide.with(getApplicationContext()).load(R.drawable.solution).transform(new GlideCircleTransform(this)).into(solution);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refetched on every resume, so returning from a screen opened here shows fresh
        // numbers.
        getNumberInfos();
    }
    private TextView count;

    protected void onDestroy() {
        super.onDestroy();
        // Removes the chat listener, if one was set, so the chat client keeps no reference to the
        // destroyed activity.
        if(messageListener != null){
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
    }
    private EMMessageListener messageListener;
    private EaseConversationListFragment conversationListFragment;
    private TextView nember;
    public ImageView iv_friend;
    private RelativeLayout unans;
    private TextView notice_red;

    @Override
    public void onClick(View v) {
        // One Intent serves every branch; only the matched case sets its target class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.Msg_back:
                finish();
                break;
            case R.id.iv_friend:    //点击添加
                MorePopupWindow popWindow = new MorePopupWindow(this);
                popWindow.getPopWindow(v);
                // The plus icon switches to its pressed image when the popup opens.
                iv_friend.setImageResource(R.drawable.message_plus_click);
                break;
            case R.id.rl_notice:  //点击通知
                ZhuGeUtil.getmInstance().addEvent("点击通知");
                intent.setClass(MessActivity.this, NoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.unans:       //待解决
                intent.setClass(MessActivity.this, UnanswerQuestionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_discuss://点击讨论
                intent.setClass(MessActivity.this, MessDiscussActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
    public void getNumberInfos(){
        CyneZoApi.getAskQuesNumber(new TextHttpResponseHandler(){

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Parsed with fastjson. Each badge is hidden only when its string is exactly "0";
                // any other value is shown as text.
                AskQuesNumberBean askQuesNumberBean = com.alibaba.fastjson.JSONObject.parseObject(s,AskQuesNumberBean.class);
                String nemberStr = askQuesNumberBean.getNember();
                String countStr =  askQuesNumberBean.getCount();
                String notice_red_str = askQuesNumberBean.getNo_read();
                if(nemberStr.equals("0")){
                    nember.setVisibility(View.GONE);
                }else{
                    nember.setVisibility(View.VISIBLE);
                    nember.setText(nemberStr);
                }
                if(countStr.equals("0")){
                    count.setVisibility(View.GONE);
                }else{
                    count.setVisibility(View.VISIBLE);
                    count.setText(countStr);
                }
                if(notice_red_str.equals("0")){
                    notice_red.setVisibility(View.GONE);
                }else{
                    notice_red.setVisibility(View.VISIBLE);
                    notice_red.setText(notice_red_str);
                }
            }
        });
    }
}
