/*
 * Drives a scan-to-log-in flow. The scan button opens ResumeUpLoadAC with flag "resume" and waits
 * for a result under REQUEST_CODE. When the returned extras report result_type 1, the scanned
 * string is sent through CyneZoApi.sendWEBZXING while a wait dialog shows, and the screen closes
 * on success. An optional "name" extra replaces the title (goInto passes none), and a long press
 * on tv_copy copies its text to the clipboard.
 */
package com.cynezo.app.newui.activity;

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
import com.cynezo.app.recruit.activity.ResumeUpLoadAC;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ExhResumeActivity extends BaseActivity {
    /**
     * Ties the result handled in onActivityResult to the scan launched from onClick; results under
     * any other request code are ignored.
     */
    private final static int REQUEST_CODE = 1;
    @Bind(R.id.bt_resume_scan)
    Button btResumeScan;
    @Bind(R.id.Msg_back)
    ImageView Msg_back;
    @Bind(R.id.title_common)
    TextView title_common;
    @Bind(R.id.tv_copy)
    TextView tv_copy;


    public static void goInto(Context context) {
        Intent intent = new Intent(context, ExhResumeActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name))
            title_common.setText(name);
        tv_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                StringUtils.copyToClipBoardCenter(ExhResumeActivity.this, tv_copy.getText().toString());
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view can still run after the copy.
                return false;
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.resume_activity;
    }

    @OnClick({R.id.Msg_back, R.id.bt_resume_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Msg_back:
                finish();
                break;
            case R.id.bt_resume_scan:
                Intent intent = new Intent(this, ResumeUpLoadAC.class);
                intent.putExtra("flag", "resume");
                // The result comes back in onActivityResult, matched by REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined; only the returned extras decide what happens.
        if (requestCode == REQUEST_CODE) {
            // 处理扫描结果
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text in result_string, and 2 is logged as a
                // decode failure; any other value, including 0 when the key is absent, does
                // nothing.
                if (bundle.getInt("result_type") == 1) {
                    // The dialog is hidden in onFinish, which the HTTP handler calls after either
                    // onSuccess or onFailure.
                    showWaitDialog("登录中....");
                    CyneZoApi.sendWEBZXING(bundle.getString("result_string"), new TextHttpResponseHandler() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Placed in onFinish so that the dialog closes however the request
                            // ends.
                            hideWaitDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // The screen closes only on success. On failure it stays open and shows a
                            // message.
                            ShowToast("登录成功!");
                            finish();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ShowToast("登录失败!");
                        }
                    });

                } else if (bundle.getInt("result_type") == 2) {
                    Log.e("lala", "onActivityResult: 解析二维码失败");
                }
            }
        }


    }
}
