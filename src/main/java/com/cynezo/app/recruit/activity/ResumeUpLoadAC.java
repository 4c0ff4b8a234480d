/*
 * Hosts a QR-code scanning fragment and returns the scan outcome to whoever started this screen.
 * initView builds a CaptureFragment, picks its layout from the "flag" extra, attaches
 * analyzeCallback and puts the fragment into the container. The callback packs the result type and
 * text into an Intent, sets RESULT_OK and closes. The back button closes the screen without
 * setting a result.
 */
package com.cynezo.app.recruit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ResumeUpLoadAC  extends BaseActivity{
    @Bind(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @Bind(R.id.camera_back)
    FrameLayout cameraBack;
    @Override
    public int getLayoutId() {
        return R.layout.resume_ac_upload;
    }

    @Override
    public void initView() {
        // flagSwitch sets the fragment's arguments, which Android only accepts before the fragment
        // is attached, so it must run before the transaction below.
        CaptureFragment captureFragment = new CaptureFragment();
        flagSwitch(captureFragment);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace removes any fragment already in the container, so only one scanner is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }
    private void flagSwitch(CaptureFragment captureFragment) {
        String flag = getIntent().getStringExtra("flag");
        // Each known flag value picks its own scanner layout; any other value falls back to
        // my_camera, the same layout as "cv".
        switch (flag) {
            case "resume":
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_resume_upload);
                break;
            case "upload":
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera_upload);
                break;
            case "myfile":
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera_myfile);
                break;
            case "cv":
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                break;
            default:
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                break;
        }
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
            // Both outcomes report RESULT_OK, so the caller must read CodeUtils.RESULT_TYPE from
            // the extras to tell success from failure.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            ResumeUpLoadAC.this.setResult(RESULT_OK, resultIntent);
            ResumeUpLoadAC.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            // Failure still puts an empty string, so the caller always finds a RESULT_STRING
            // extra.
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            ResumeUpLoadAC.this.setResult(RESULT_OK, resultIntent);
            ResumeUpLoadAC.this.finish();
        }
    };

    @OnClick(R.id.camera_back)
    public void onClick() {
        finish();
    }
}
