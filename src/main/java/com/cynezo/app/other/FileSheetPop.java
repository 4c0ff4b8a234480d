/*
 * A small full-width window, opened through goInto, with a cancel area, a button that starts
 * ResumeUpLoadAC for a result, and a text view whose long press copies its text. When that screen
 * returns extras with result_type 1, result_string is sent through CyneZoApi.sendWEBZXING while a
 * progress dialog shows, and the window closes if the request succeeds. result_type 2 is only
 * logged. onTouchEvent reports every touch that no child view handles as consumed.
 */
package com.cynezo.app.other;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.activity.ResumeUpLoadAC;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class FileSheetPop extends Activity{
    @Bind(R.id.view_cancel)
    View viewCancel;
    @Bind(R.id.bt_resume_scan)
    Button btResumeScan;
    /**
     * Request code for the upload screen. onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE = 1;
    @Bind(R.id.tv_copy)
    TextView tv_copy;

    public static void goInto(Context context) {
        context.startActivity(new Intent(context, FileSheetPop.class));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Width fills the screen, and height shrinks to fit the layout's content.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Binding needs the layout inflated by setContentView. tv_copy is used on the next line
        // and would be null without it.
        ButterKnife.bind(this);
        tv_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                StringUtils.copyToClipBoardCenter(FileSheetPop.this,tv_copy.getText().toString());
                // Returning false leaves the long press unconsumed, so the platform's default
                // long-press handling can still run.
                return false;
            }
        });
    }

    @OnClick({R.id.view_cancel, R.id.bt_resume_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_cancel:
                finish();
                break;
            case R.id.bt_resume_scan:
                //用户上传简历
                Intent intent = new Intent(this, ResumeUpLoadAC.class);
                intent.putExtra("flag", "myfile");
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override//接收扫描结果的onActivityResult,匹配requestCode是否为REQUEST_CODE即可！
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data){
                // A result intent with no extras ends the handling here.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // getInt returns 0 when result_type is absent, so such a result matches neither
                // branch and is dropped.
                if (bundle.getInt("result_type") == 1) {
                    // The dialog shows before the request starts. onFinish dismisses it whether
                    // the request succeeds or fails.
                    final ProgressDialog pd = ProgressDialog.show(this, "", "正在登录...");
                    CyneZoApi.sendWEBZXING(bundle.getString("result_string"), new TextHttpResponseHandler() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            pd.dismiss();
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            ToastUtils.showToast(FileSheetPop.this, "登录成功");
                            // The activity closes only on success; on failure it stays open and
                            // shows a message.
                            finish();
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ToastUtils.showToast(FileSheetPop.this, "登录失败");
                        }
                    });

                } else if (bundle.getInt("result_type") == 2) {
                    // Only logged. The user gets no message here.
                    Log.e("lala", "onActivityResult: 解析二维码失败");
                }
            }
        }
    }


    /**
     * Layout resource inflated in onCreate.
     */
    public int getLayoutId() {
        return R.layout.file_sheet_view;
    }

}
