/*
 * Bottom-pop input for posting a comment or reply. goInto packs the target ids, hint and title
 * into Intent extras. initData reads them back and wires the CommentChatInputMenu found in
 * initView, so initView must run first or inputMenu is still null. onSendMessage passes three
 * guards and then posts through CyneZoApi.addCommont2. On success it logs an event, shows a toast
 * and closes; on failure the page stays open.
 */
package com.cynezo.app.newui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 评论/回复的输入框（弹出在底部）。columns 为内容类型，articleId 为被评论的内容，commentId 为被回复的评论，
 * targetUserId 为被回复的人（直接回复评论时为空）；hint 显示在输入框里。点空白处关闭。
 */
public class CommentPopActivity extends BaseActivity implements CommentChatInputMenu.ChatInputMenuListener {

    private CommentChatInputMenu inputMenu;
    private String columns;
    private String articleId;
    private String commentId;
    private String targetUserId;
    private String title;
    /**
     * Blocks a second request while one is in flight. It is cleared just before the request and
     * set back in onFinish, which runs after both success and failure.
     */
    private boolean isSend = true;

    public static void goInto(Context context, String columns, String articleId, String commentId,
                              String targetUserId, String hint, String title) {
        Intent intent = new Intent(context, CommentPopActivity.class);
        intent.putExtra("columns", columns);
        intent.putExtra("articleId", articleId);
        intent.putExtra("commentId", commentId);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("hint", hint);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_pop;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to full screen so that touches outside the input menu land on the
        // activity and reach onTouchEvent, which closes the page.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        inputMenu = (CommentChatInputMenu) findViewById(R.id.comment_pop_input_menu);
    }

    @Override
    public void initData() {
        columns = getIntent().getStringExtra("columns");
        articleId = getIntent().getStringExtra("articleId");
        commentId = getIntent().getStringExtra("commentId");
        targetUserId = getIntent().getStringExtra("targetUserId");
        title = getIntent().getStringExtra("title");
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(this);
        // The hint comes straight from the "hint" extra and is null when the caller passed none.
        inputMenu.setEditTextHint(getIntent().getStringExtra("hint"));
    }

    @Override
    public void onSendMessage(String content) {
        // The quick-click check, with its 2000 ms window, runs before the empty check, so a
        // rejected tap returns silently without the empty-content toast.
        if (QuickClickUtil.getmInstance().isQuickClickMoreTime(2000)) {
            return;
        }
        // Whitespace-only input such as "   " counts as empty. The untrimmed content is what gets
        // sent.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showToast(this, "评论不能为空");
            return;
        }
        if (!isSend) {
            return;
        }
        isSend = false;
        // An empty targetUserId is sent as null, so a reply aimed straight at the comment carries
        // no target. Integer.parseInt throws NumberFormatException if columns is null or not
        // numeric.
        String target = TextUtils.isEmpty(targetUserId) ? null : targetUserId;
        CyneZoApi.addCommont2(articleId, content, commentId, target, Integer.parseInt(columns), null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Failure only reports the error body; isSend is restored by onFinish and the page
                // stays open.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isSend = true;
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The event records the content title passed in through the "title" extra.
                ZhuGeUtil.getmInstance().addEvent("点击评论", "内容标题", title);
                ToastUtils.showToast(CommentPopActivity.this, "回复成功");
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

    /**
     * Any touch not consumed by a child view closes the page without sending; this is the
     * tap-outside-to-dismiss behaviour.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
}
