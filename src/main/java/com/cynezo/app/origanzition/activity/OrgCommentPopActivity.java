/*
 * Comment and reply pop-up for organisation dynamics. Each goInto overload stores the adapter that
 * opened it in a static field, clears the other field, and then start packs the extras.
 * onSendMessage builds a JSON body and posts it to "org/dynamic/org_comment". On success it reads
 * the new comment id and calls refreshDisList on the stored adapter, so the calling list shows the
 * comment without reloading, then logs, toasts and closes. onDestroy clears both static adapters.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.newui.ui.CommentChatInputMenu;
import com.cynezo.app.origanzition.adapter.DynamicListAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 组织动态的评论/回复输入框。type "2"评论动态，"3"回复一条评论；发送成功后把评论加进列表
 */
public class OrgCommentPopActivity extends BaseActivity implements CommentChatInputMenu.ChatInputMenuListener {

    /**
     * The adapters are static because they cannot travel in the Intent; after either goInto, at
     * most one of the two is non-null.
     */
    private static DynamicListAdapter sListAdapter;
    private static DynamicListDetialAdapter sDetialAdapter;

    private CommentChatInputMenu inputMenu;
    private String dynamicId;
    private String type;
    private String tarUserId;
    private String replyText;
    private String position;
    private String replyNickname;
    private String title;
    private String contentType;
    /**
     * Guards against a second request while one is in flight; it is set back to true in onFinish
     * after success or failure.
     */
    boolean isSend = true;

    public static void goInto(Context context, String dynamicId, String type, String tarUserId, String replyText,
                              String position, String replyNickname, String title, String contentType,
                              DynamicListAdapter adapter) {
        // Setting one adapter and nulling the other means a later success refreshes only the list
        // that opened this page.
        sListAdapter = adapter;
        sDetialAdapter = null;
        start(context, dynamicId, type, tarUserId, replyText, position, replyNickname, title, contentType);
    }

    public static void goInto(Context context, String dynamicId, String type, String tarUserId, String replyText,
                              String position, String replyNickname, String title, String contentType,
                              DynamicListDetialAdapter adapter) {
        sListAdapter = null;
        sDetialAdapter = adapter;
        start(context, dynamicId, type, tarUserId, replyText, position, replyNickname, title, contentType);
    }

    /**
     * Every value travels as a string, including position, which is handed unchanged to
     * refreshDisList.
     */
    private static void start(Context context, String dynamicId, String type, String tarUserId, String replyText,
                              String position, String replyNickname, String title, String contentType) {
        Intent intent = new Intent(context, OrgCommentPopActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("type", type);
        intent.putExtra("tarUserId", tarUserId);
        intent.putExtra("replyText", replyText);
        intent.putExtra("position", position);
        intent.putExtra("replyNickname", replyNickname);
        intent.putExtra("title", title);
        intent.putExtra("contentType", contentType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_org_comment_pop;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 铺满屏幕，点空白处关闭
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        inputMenu = (CommentChatInputMenu) findViewById(R.id.eci_chat_room_input_user_menu);
    }

    @Override
    public void initData() {
        dynamicId = getIntent().getStringExtra("dynamicId");
        type = getIntent().getStringExtra("type");
        tarUserId = getIntent().getStringExtra("tarUserId");
        replyText = getIntent().getStringExtra("replyText");
        position = getIntent().getStringExtra("position");
        replyNickname = getIntent().getStringExtra("replyNickname");
        title = getIntent().getStringExtra("title");
        contentType = getIntent().getStringExtra("contentType");
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(this);
        // The input hint is replyText, not a separate hint extra.
        inputMenu.setEditTextHint(replyText);
    }

    @Override
    public void onSendMessage(final String msg) {
        // Same 2000 ms quick-click check as the other pop-up; it runs before the empty check.
        if (QuickClickUtil.getmInstance().isQuickClickMoreTime(2000)) {
            return;
        }
        if (TextUtils.isEmpty(msg.trim())) {
            ToastUtils.showToast(this, "评论不能为空");
            return;
        }
        if (!isSend) {
            return;
        }
        isSend = false;
        // The user's own id is read with a "-1" fallback before the request, and the success
        // callback captures it as the owner of type "2" comments.
        final String selfId = SpUtils.getString(this, SpUtils.USER_RUN_ID, "-1");
        JSONObject params = new JSONObject();
        params.put("id", dynamicId);
        params.put("type", type);
        params.put("content", msg);
        // reply_userid is sent only for type "3". For "2" or any other type the body holds just
        // id, type and content.
        if ("3".equals(type)) {
            params.put("reply_userid", tarUserId);
        }
        ApiHttpClient_CIO.post("org/dynamic/org_comment", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isSend = true;
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSON.parseObject(s);
                // A null parse result gives an empty comment id instead of a NullPointerException.
                String commentId = object == null ? "" : object.getString("org_comment_id");
                // 评论记在自己名下，回复记在被回复的人名下
                String commentUserId = "2".equals(type) ? selfId : tarUserId;
                // Both adapters are checked, but goInto leaves at most one set, so at most one
                // list is refreshed.
                if (sListAdapter != null) {
                    sListAdapter.refreshDisList(type, msg, commentUserId, position, replyNickname, commentId);
                }
                if (sDetialAdapter != null) {
                    sDetialAdapter.refreshDisList(type, msg, commentUserId, position, replyNickname, commentId);
                }
                ZhuGeUtil.getmInstance().addEvent("点击评论", "内容标题", title);
                ToastUtils.showToast(OrgCommentPopActivity.this, "评论成功！");
                finish();
            }
        });
    }

    @Override
    public void onToggleEmojicon(boolean showed) {
    }

    @Override
    public void onBigExpressionClicked(EaseEmojicon emojicon) {
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter references when this page closes; the next goInto sets them again.
        sListAdapter = null;
        sDetialAdapter = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
}
