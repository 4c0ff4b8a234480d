/*
 * Shows a full-screen popup with a comment input menu and posts the typed text as a reply to an
 * article or comment. Callers start it through goInto, which packs six values into intent extras,
 * and onCreate and initData read them back under the same keys. Sending goes through
 * onSendMessage. It filters rapid taps and blank text, lets only one request run at a time through
 * isSend, and closes the screen on success.
 */
package com.cynezo.app.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newui.ui.CommentChatInputMenu;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class CommentPopketangActivity extends BaseActivity implements CommentChatInputMenu.ChatInputMenuListener {
    private String articleId;
    private String targetCommentId;
    private String tarUserId;
    private String replyText;
    private String columns;
    private String title;
    @Bind(R.id.eci_chat_room_input_user_menu)
    CommentChatInputMenu eciChatRoomInputUserMenu;
    /**
     * Gate for the network call: cleared just before a request starts and set again in onFinish,
     * which runs after either success or failure.
     */
    boolean isSend = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_popketang;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window over the full screen, so touches anywhere that no view consumes
        // fall through to onTouchEvent below.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);//自定义大小
        articleId=getIntent().getStringExtra("articleId");
        targetCommentId=getIntent().getStringExtra("targetCommentId");
        tarUserId=getIntent().getStringExtra("tarUserId");
        title=getIntent().getStringExtra("title");
    }

    /**
     * The extra keys written here must match the ones read in onCreate and initData. columns must
     * be an integer string, because onSendMessage parses it with Integer.parseInt, which throws on
     * null or non-numeric text.
     */
    public static void goInto(Context context, String columns, String articleId, String targetCommentId, String tarUserId, String replyText, String title){
        Intent intent = new Intent(context,CommentPopketangActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("targetCommentId",targetCommentId);
        intent.putExtra("tarUserId",tarUserId);
        intent.putExtra("replyText", replyText);
        intent.putExtra("columns", columns);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        replyText=getIntent().getStringExtra("replyText");
        columns=getIntent().getStringExtra("columns");
        eciChatRoomInputUserMenu.init(null);
        eciChatRoomInputUserMenu.setChatInputMenuListener(this);
        eciChatRoomInputUserMenu.setEditTextHint(replyText);
    }
    /**
     * 点击发送按钮
     *
     * @param msg
     */
    @Override
    public void onSendMessage(String msg) {
        // Returns early when QuickClickUtil reports a repeat tap within 2000 ms.
        if (QuickClickUtil.getmInstance().isQuickClickMoreTime(2000)){
            return;
        }
        // Whitespace-only text counts as empty, so "  " shows the toast and sends nothing.
        if (TextUtils.isEmpty(msg.trim())) {
            ToastUtils.showToast(this, "回复不能为空");
            return;
        }

        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                isSend=true;
            }
            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                // Notifies RxBus subscribers with the "refresh" event, then logs two analytics
                // events and closes the popup.
                RxBus.getInstance().post("refresh");
                ZhuGeUtil.getmInstance().addEvent("点击评论","内容类型","课程");
                ZhuGeUtil.getmInstance().addEvent("点击评论","内容标题",title);
                ShowToast("评论成功！");
                finish();
            }
        };
        // If an earlier request is still pending, isSend is false and this tap sends nothing.
        if(isSend){
            isSend = false;
            CyneZoApi.addCommont2(articleId,msg,targetCommentId,tarUserId,Integer.parseInt(columns),"",responseHandler);
        }
    }

    @Override
    public void onBigExpressionClicked(EaseEmojicon emojicon) {

    }

    @Override
    public void onToggleEmojicon(boolean status) {

    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the views do not consume closes the popup, and the typed text is not kept.
        finish();
        return super.onTouchEvent(event);
    }
}
