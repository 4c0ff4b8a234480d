/*
 * Shows a resume page whose title may come from the "name" extra and copies tv_copy's text to the
 * clipboard on long press. The scan button opens ResumeUpLoadAC with flag "cv" and expects a QR
 * scan result back. When result_type is 1, the scanned string is sent through
 * CyneZoApi.sendWEBZXING while a wait dialog is shown. callbackDeal then toasts the outcome, hides
 * the dialog, and closes the screen on success.
 */
package com.cynezo.app.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ResumeActivity extends BaseActivity {

    @Bind(R.id.bt_resume_scan)
    Button btResumeScan;
    @Bind(R.id.Msg_back)
    ImageView Msg_back;
    @Bind(R.id.title_common)
    TextView title_common;
    @Bind(R.id.tv_copy)
    TextView tv_copy;

    /**
     * Starts the screen without a "name" extra, so the title keeps the text from the layout.
     */
    public static void goInto(Context context) {
        Intent intent = new Intent(context, ResumeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.resume_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            title_common.setText(name);
        }

        tv_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.copyToClipBoardCenter(ResumeActivity.this, tv_copy.getText().toString());
                // Returning false leaves the long press unconsumed, so any other long-click
                // handling on the view can still run after the copy.
                return false;
            }
        });
    }

    @OnClick({R.id.Msg_back, R.id.bt_resume_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Msg_back:
                finish();
                break;
            case R.id.bt_resume_scan:
                Intent intent = new Intent(this, ResumeUpLoadAC.class);
                intent.putExtra("flag", "cv");
                // Only results returned with this REQUEST_CODE of 1 are handled in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    //所调用的startActivityForResult请求码
    private static final int REQUEST_CODE = 1;

    /**
     * Handles the login request. On success it toasts and closes the screen; on failure the screen
     * stays open and shows a message.
     */
    private class callbackDeal extends TextHttpResponseHandler {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ShowToast("登录失败!");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            ShowToast("登录成功!");
            ResumeActivity.this.finish();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish runs after either onSuccess or onFailure, so the wait dialog opened in
            // onActivityResult is hidden in both cases.
            hideWaitDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are filtered by request code and data, not by resultCode; a return with no
        // intent or no extras is dropped.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 sends result_string to the server, and 2 only logs. Any other value
            // does nothing, including 0, which getInt returns when the key is absent.
            if (bundle.getInt("result_type") == 1) {//二维码扫描成功
                showWaitDialog("登录中....");
                CyneZoApi.sendWEBZXING(bundle.getString("result_string"), new callbackDeal());
            } else if (bundle.getInt("result_type") == 2) {//二维码扫描失败
                Log.e("lala", "onActivityResult: 解析二维码失败");
            }
        }
    }
}
