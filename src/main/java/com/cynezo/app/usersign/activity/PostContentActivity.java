/*
 * Form that sends a title and body to CyneZoNet.vipApplyContent under a numeric type taken from
 * the launching intent. goInto puts the type in the intent, initView reads it and picks the screen
 * title, and the apply tap validates and submits. A success toasts and closes the screen; a
 * failure passes the body to ErrorBeanUtil and keeps the form open.
 */
package com.cynezo.app.usersign.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newui.base.BaseTitleBarActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class PostContentActivity extends BaseTitleBarActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.post_content_layout;
    }

    @Override
    protected void initView() {
        // -1 when the extra is missing; only 1 gets the article-application title, every other
        // value including -1 gets the push-message title.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            setTitle("软文申请");
        }else {
            setTitle("消息推送");
        }
    }

    @Override
    protected void initData() {

    }

    public static void goInto(Context context, int type) {
        Intent intent = new Intent(context, PostContentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        // Neither field is trimmed, so text of only spaces passes; the title is checked first, and
        // the first empty field stops the send with a toast.
        if (TextUtils.isEmpty(title)) {
            ShowToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ShowToast("请输入内容");
            return;
        }

        // type is sent as stored, so a launch without the extra sends -1.
        CyneZoNet.vipApplyContent(type, title, content, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ShowToast("申请成功！");
                finish();
            }
        });
    }
}
