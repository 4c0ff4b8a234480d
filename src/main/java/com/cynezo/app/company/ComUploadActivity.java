/*
 * Lets the user link an upload session by scanning a code. The scan button opens ResumeUpLoadAC in
 * upload mode, and its reply comes back in onActivityResult. There the decoded string is sent
 * through companyUpLoad, with the type extra when one was given. Success returns RESULT_OK with
 * type "file" to the caller and closes the screen. initView sets the title and the copyable
 * address text from intent extras.
 */
package com.cynezo.app.company;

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
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ComUploadActivity extends BaseActivity {

    @Bind(R.id.bt_resume_scan)
    Button btResumeScan;
    @Bind(R.id.Msg_back)
    ImageView Msg_back;
    /**
     * Matched in onActivityResult to recognise the scanner's reply.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Only checked for null: any value, even an empty one, switches the address text.
     */
    private String fromorg;
    @Bind(R.id.title_common)
    TextView title_common;
    @Bind(R.id.tv_copy)
    TextView tv_copy;
    private String mtype;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // The type extra is stored as a side effect of this call; it decides which companyUpLoad
        // form onActivityResult uses.
        mtype=getIntent().getStringExtra("type");
        return R.layout.resume_activity_computer;
    }

    @Override
    public void initView() {
        String title=getIntent().getStringExtra("name");
        fromorg = getIntent().getStringExtra("fromorg");
        // Any non-null fromorg replaces the layout's text with a fixed address.
        if (fromorg != null){
            tv_copy.setText("http://www.upload-portal.example/org_upload.html");
        }
        // A null or empty name keeps the title from the layout.
        if (!TextUtils.isEmpty(title)){
            title_common.setText(title);
        }

        tv_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copies whatever tv_copy currently shows, either the fixed address or the
                // layout's text.
                StringUtils.copyToClipBoardCenter(ComUploadActivity.this,tv_copy.getText().toString());
                // Returning false leaves the long press unconsumed for other handling.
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
                //请求二维码
                Intent intent = new Intent(ComUploadActivity.this, ResumeUpLoadAC.class);
                // The "upload" flag tells the scanner screen which mode to run in.
                intent.putExtra("flag","upload");
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            Log.d("companyUpLoad", "-2 ");
            // Without a result intent or extras nothing happens; the outcome is read only from the
            // extras.
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 means a decoded string is in result_string. 2 is only logged as a
                // decode failure, and any other value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    showWaitDialog("登录中....");
                    String result = bundle.getString("result_string");
                    Log.d("companyUpLoad", "-1 ");
                    // A non-empty mtype selects the form that sends the type; otherwise only the
                    // scanned string is sent. Both response handlers behave the same.
                    if (!TextUtils.isEmpty(mtype)) {
                        CyneZoApi.companyUpLoad(mtype, result, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                ShowToast("登录成功!");
                                Intent intent=new Intent();
                                intent.putExtra("type","file");
                                // The caller gets RESULT_OK with "type" set to "file" before this
                                // screen closes.
                                setResult(RESULT_OK,intent);
                                finish();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                // On failure the screen stays open; onFinish hides the wait dialog
                                // in both cases.
                                ErrorBeanUtil.getErrorMessage(responseString);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideWaitDialog();
                            }
                        });
                    } else {
                        CyneZoApi.companyUpLoad(result, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                ShowToast("登录成功!");
                                Intent intent=new Intent();
                                intent.putExtra("type","file");
                                setResult(RESULT_OK,intent);
                                finish();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideWaitDialog();
                            }
                        });
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Log.e("lala", "onActivityResult: 解析二维码失败");
                }
            }
        }

    }

}
