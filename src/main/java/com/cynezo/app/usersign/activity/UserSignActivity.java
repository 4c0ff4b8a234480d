/*
 * Scans a QR code to begin a sign-in. initView puts a camera capture fragment, laid out by
 * user_sign_scan, into the container and registers analyzeCallback for its result. A matching code
 * opens the confirmation screen with the same cmy_id and closes this one. A code that does not
 * match shows a dialog that closes the screen from either button. A failed decode returns a result
 * to the caller and closes.
 */
package com.cynezo.app.usersign.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 二维码扫描签到界面
 */
public class UserSignActivity extends BaseActivity {

    @Bind(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @Bind(R.id.camera_back)
    FrameLayout cameraBack;
    private String cmy_id;

    @Override
    public int getLayoutId() {
        return R.layout.user_sign_view;
    }

    @Override
    public void initView() {
        cmy_id = getIntent().getStringExtra("cmy_id");
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.user_sign_scan);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace rather than add, so the container holds one capture fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void initData() {

    }

    /**
     * 二维码解析回调函数
     */

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Only the exact text "cynezo" counts as a valid code; any other result shows the
            // failure dialog.
            if (!TextUtils.isEmpty(result) && result.equals("cynezo")) {
                // The cmy_id from the launching intent is passed on unchanged.
                SignSuccessActivity.goInto(UserSignActivity.this, cmy_id);
                UserSignActivity.this.finish();
            } else {
                showDialog();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode is still returned as RESULT_OK, with result_type 2 and an empty
            // result_string, so a caller must check result_type to tell it from a success.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            UserSignActivity.this.setResult(RESULT_OK, resultIntent);
            UserSignActivity.this.finish();
        }
    };

    private void showDialog() {
        // Both buttons dismiss and close the screen, so trying again means reopening the scanner.
        DialogHelp.getConfirmDialog(this, "签到失败", "您的班级还未设置上课", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UserSignActivity.this.finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UserSignActivity.this.finish();
            }
        }).show();
    }

    @OnClick(R.id.camera_back)
    public void onClick() {
        finish();
    }
}
