/*
 * A dialog-style screen for one friend request. initData fills the avatar, nickname and note from
 * the launching intent and stores the notice id, and each button sends accept or refuse for that
 * id. One ResultHandler class serves both calls and differs only by its accept flag. On success it
 * returns the outcome and the caller's list position, then closes.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 好友申请（对话框样式）：显示申请人的头像、昵称和附言，同意或拒绝。处理完以结果码 1000 返回，
 * 带 "add_type"（true 为同意）和调用方给的 "position"。
 */
public class CheckAddFriendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Custom result code set only on a successful decision. Closing the screen any other way
     * leaves the activity's default result.
     */
    private static final int ADD_CODE = 1000;
    /**
     * Taken from the "id" extra and sent unchanged with both the accept and refuse requests.
     */
    private String noticeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_add_friend;
    }

    @Override
    public void initView() {
        findViewById(R.id.check_add_accept).setOnClickListener(this);
        findViewById(R.id.check_add_refuse).setOnClickListener(this);
    }

    @Override
    public void initData() {
        noticeId = getIntent().getStringExtra("id");
        // The avatar URL comes from the "notice_avater" extra and is cropped to a circle.
        Glide.with(this).load(getIntent().getStringExtra("notice_avater"))
                .transform(new GlideCircleTransform(this))
                .into((ImageView) findViewById(R.id.check_add_avatar));
        ((TextView) findViewById(R.id.check_add_nickname)).setText(getIntent().getStringExtra("notice_nickname"));
        ((TextView) findViewById(R.id.check_add_content)).setText(getIntent().getStringExtra("notice_content"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_add_accept:
                CyneZoApi.passFreiendAdd(noticeId, new ResultHandler(true));
                break;
            case R.id.check_add_refuse:
                CyneZoApi.passFreiendAdd_NO(noticeId, new ResultHandler(false));
                break;
            default:
                break;
        }
    }

    /**
     * The accept flag picks both the toast text and the "add_type" value, so one class covers both
     * buttons.
     */
    private class ResultHandler extends TextHttpResponseHandler {
        private final boolean accept;

        ResultHandler(boolean accept) {
            this.accept = accept;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // On failure the screen stays open and no result is set, so the user can press a
            // button again.
            ErrorBeanUtil.getErrorMessage(responseString);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            ToastUtils.showToast(CheckAddFriendActivity.this, accept ? "已同意" : "已拒绝");
            Intent data = new Intent();
            data.putExtra("add_type", accept);
            // The caller's "position" extra is echoed back unchanged, or -1 when none was given,
            // so the caller can find the row it came from.
            data.putExtra("position", getIntent().getIntExtra("position", -1));
            setResult(ADD_CODE, data);
            finish();
        }
    }
}
