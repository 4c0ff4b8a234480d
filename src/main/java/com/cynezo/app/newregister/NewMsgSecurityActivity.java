/*
 * Shows the SMS code screen for a phone number passed in the intent, checks the entered code with
 * the server and, on success, opens one of two password screens. onCreate reads the extras, fills
 * the tip text, attaches the code-complete listener and starts a 60-second countdown thread. While
 * the countdown runs, replaySend stays false and resend taps do nothing. After it ends, a resend
 * tap registers a fresh SMSSDK handler and requests a new code, and that handler restarts the
 * countdown when the request completes. The forget extra chooses between the reset-password call
 * and the register call, and onDestroy stops the countdown and removes the SMS handler.
 */
package com.cynezo.app.newregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newlogin.SettingNewPswActivity;
import com.cynezo.app.newlogin.util.ProgressDialogShowUtil;
import com.cynezo.app.newregister.bean.VerifyPhoneResultBean;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.InputCodeLayout;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMsgSecurityActivity extends AppCompatActivity {
    /**
     * phonenum holds the full number from the extras, the three numbered fields hold its 3-4-4
     * split used only for the tip text, and isWindow is a marker passed on to the next screen.
     */
    private String phonenum, phonenum1, phonenum2, phonenum3, isWindow;
    @Bind(R.id.back_btn)
    Button backBtn;
    @Bind(R.id.tiptv)
    TextView tiptv;
    @Bind(R.id.errotv)
    TextView errotv;
    @Bind(R.id.sendtv)
    TextView sendtv;
    /**
     * The most recent countdown thread, kept so onDestroy can interrupt it.
     */
    private MyThread thread;
    /**
     * Refers to the live activity from onCreate until that instance is destroyed.
     */
    public static NewMsgSecurityActivity instance;
    private boolean replaySend = false; //是否能重新发送
    @Bind(R.id.verificationcodeview)
    InputCodeLayout verificationcodeview;
    private String forget = "";
    /**
     * inApp falls back to empty when the extra is absent, so the equals check in the reset success
     * path always has a receiver.
     */
    private String inApp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_new_msg_security);
        // Binding must come before initData and listenerMsgCode because both use bound views, and
        // the extras must be read before initData formats the number.
        ButterKnife.bind(this);
        instance = this;
        initBeforeIntentData();
        initData();
        listenerMsgCode();
        // The countdown starts at once, so the resend text stays inactive for the first 60 seconds
        // of every visit.
        timerTv();
    }

    @OnClick({R.id.back_btn, R.id.sendtv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.sendtv:
                // A resend is guarded twice for connectivity: by this check and by
                // TDevice.hasInternet inside getSMSCode.
                if (!NetUtil.checkNet(NewMsgSecurityActivity.this)) {
                    ToastUtils.showToast(NewMsgSecurityActivity.this, "当前网络不可用,请检查网络设置");
                    return;
                }
                // Taps during the countdown are ignored. Each resend replaces the SMSSDK handler
                // with a fresh one, and onDestroy removes it.
                if (replaySend) {
                    initSDK();
                    getSMSCode();
                }

                break;
        }
    }

    private void initBeforeIntentData() {
        Bundle bundle = getIntent().getExtras();
        forget = bundle.getString("forget");
        phonenum = bundle.getString("phone");
        // The phone extra must have at least 11 characters or substring throws; for example
        // 12345678901 splits into 123, 4567 and 8901.
        phonenum1 = phonenum.substring(0, 3);
        phonenum2 = phonenum.substring(3, 7);
        phonenum3 = phonenum.substring(7, 11);
        isWindow = bundle.getString("Windows");
        // A missing Windows extra becomes empty, so the equals calls in the success handlers have
        // a value to compare.
        if (isWindow == null) {
            isWindow = "";
        }
        inApp = bundle.getString("inApp");
        if (inApp == null) {
            inApp = "";
        }
    }

    private void initData() {
        // With the example number, the tip ends in +86 123 4567 8901.
        tiptv.setText("验证码已经发送至 +" + "86" + " " + phonenum1 + " " + phonenum2 + " " + phonenum3);
    }

    private void listenerMsgCode() {
        // Runs each time the code input reports completion, and whichever request follows
        // dismisses the progress dialog in each of its failure and success callbacks.
        verificationcodeview.setOnInputCompleteListener(new InputCodeLayout.OnInputCompleteCallback() {
            @Override
            public void onInputCompleteListener(String code) {
                if (!NetUtil.checkNet(NewMsgSecurityActivity.this)) {
                    ToastUtils.showToast(NewMsgSecurityActivity.this, "当前网络不可用,请检查网络设置");
                    return;
                }
                ProgressDialogShowUtil.showProgressDialog(NewMsgSecurityActivity.this, "正在请求");
                // Only the exact value forget takes the reset-password path; any other value
                // reaches the register call below, because this branch returns.
                if (forget.equals("forget")) {
                    CyneZoApi.resetPassword(NewMsgSecurityActivity.this.phonenum, code, "forget",new JsonHttpResponseHandler(){
                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            ProgressDialogShowUtil.dismisDialog();
                            ToastUtils.showToast(NewMsgSecurityActivity.this,
                                    "服务器不给力");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            ProgressDialogShowUtil.dismisDialog();
                            // A failure with no JSON body only shows the generic toast and keeps
                            // the entered code. With a body, the error text is shown and the input
                            // is cleared, even when error_message is absent and the JSONException
                            // is just printed.
                            if (errorResponse == null) {
                                ToastUtils.showToast(NewMsgSecurityActivity.this,
                                        "服务器不给力");
                            } else {
                                try {
                                    ToastUtils.showToast(NewMsgSecurityActivity.this,
                                            errorResponse.getString("error_message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                errotv.setText("短信验证码输入错误请重新输入");
                                errotv.setTextColor(Color.parseColor("#f27a83"));
                                verificationcodeview.clear();

                            }
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
                            super.onSuccess(statusCode, headers, responseBody);
                            ProgressDialogShowUtil.dismisDialog();
                            // The client library routes only 2xx responses to onSuccess, so this
                            // else covers a 2xx status other than 200 and treats it as a wrong
                            // code.
                            if (statusCode == 200) {
                                Intent intent = new Intent();
                                intent.setClass(NewMsgSecurityActivity.this, SettingNewPswActivity.class);
                                intent.putExtra("phone", phonenum);
                                // The Windows and inApp markers are copied to
                                // SettingNewPswActivity only when they were present in this
                                // screen's extras.
                                if (isWindow.equals("Windows")) {
                                    intent.putExtra("Windows", "Windows");
                                }
                                if (inApp.equals("inApp")) {
                                    intent.putExtra("inApp", "inApp");
                                }
                                // The input is cleared before leaving, so coming back to this
                                // still-open screen shows empty boxes.
                                verificationcodeview.clear();
                                startActivity(intent);
                            } else {
                                errotv.setText("短信验证码输入错误请重新输入");
                                errotv.setTextColor(Color.parseColor("#f27a83"));
                                verificationcodeview.clear();
                            }
                        }
                    });

                    return;
                }
                CyneZoApi.register(NewMsgSecurityActivity.this.phonenum, code, "register", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ProgressDialogShowUtil.dismisDialog();
                        // The body is parsed into VerifyPhoneResultBean. When the body is missing
                        // or fails to parse, only the generic toast appears and the input is kept.
                        // A parsed body shows its error_message, clears the input and records two
                        // analytics events under the same event name.
                        if (responseString == null) {
                            ToastUtils.showToast(NewMsgSecurityActivity.this,
                                    "服务器不给力");
                        } else {
                            Log.d("NewMsgSecurityActivity", "fail  " + responseString);
                            VerifyPhoneResultBean result = JsonUtil.json2Bean(responseString, VerifyPhoneResultBean.class);
                            if (result == null) {
                                ToastUtils.showToast(NewMsgSecurityActivity.this,
                                        "服务器不给力");
                                return;
                            }
                            ToastUtils.showToast(NewMsgSecurityActivity.this, result.getError_message());
                            errotv.setText("短信验证码输入错误请重新输入");
                            errotv.setTextColor(Color.parseColor("#f27a83"));
                            verificationcodeview.clear();
                            ZhuGeUtil.getmInstance().addEvent("验证码昵称注册失败", "登录类型", "验证码登录");
                            ZhuGeUtil.getmInstance().addEvent("验证码昵称注册失败", "失败原因", result.getError_message());
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ProgressDialogShowUtil.dismisDialog();
                        Log.d("NewMsgSecurityActivity", "success:  " + responseString);
                        if (statusCode == 200) {
                            // The next screen gets the phone and, when set, the Windows marker
                            // through a Bundle.
                            ZhuGeUtil.getmInstance().addEvent("用户注册验证码");
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", phonenum);
                            if (isWindow.equals("Windows")) {
                                bundle.putString("Windows", "Windows");
                            }
                            intent.putExtras(bundle);
                            intent.setClass(NewMsgSecurityActivity.this, SettingPasswordActivity.class);
                            verificationcodeview.clear();
                            startActivity(intent);
                        } else {
                            // As in the reset path, a 2xx status other than 200 shows the error
                            // text, but here the entered code is not cleared.
                            errotv.setText("短信验证码输入错误请重新输入");
                            errotv.setTextColor(Color.parseColor("#f27a83"));
                        }
                    }
                });

            }
        });
    }

    private void timerTv() {
        // Starts a new countdown thread and keeps it in the thread field for onDestroy.
        thread = new MyThread();
        thread.start();
    }

    /**
     * Counts down from 60 to 1 and posts the label to the UI thread once per second: 60s, 59s and
     * on down to 1s. After the last sleep it posts the step that sets replaySend to true and shows
     * the resend text. An interrupt during a sleep ends the thread at once, so replaySend stays
     * false and no further labels are posted.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Cleared on this background thread when the countdown starts, which blocks resend
            // taps until the UI-thread step at the end sets it again.
            replaySend = false;
            for (int i = 60; i > 0; i--) {
                // The loop counter is copied into a final local so each posted Runnable shows the
                // value of its own iteration.
                final int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendtv.setText(finalI + "s 后重新发送");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    replaySend = true;
                    sendtv.setText("重新发送验证码");
                }
            });
        }
    }


    private void initSDK() {
        // Removing every handler before registering leaves exactly one alive, so a completed
        // request restarts the countdown once rather than once per earlier resend.
        SMSSDK.unregisterAllEventHandler();
        SMSSDK.registerEventHandler(new EventHandler() { // 重新注册一个事件处理器，并在使用完毕后取消
            @Override
            public void afterEvent(int event, int result, Object data) {
                ProgressDialogShowUtil.dismisDialog();
                // A completed request starts a new countdown thread; any other result hands data,
                // cast to Throwable, to getErrorMsg.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    timerTv();
                } else {
                    getErrorMsg((Throwable) data);
                }
            }
        });
    }

    private void getSMSCode() {
        // Returns early with a toast when there is no connection or the stored number is empty.
        // Otherwise it requests a code for the number with country code 86, and the result arrives
        // in the handler registered by initSDK.
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return;
        }
        if (StringUtils.isEmpty(phonenum)) {
            AppContext.showToastShort("手机号不合法");
            return;
        }
        SMSSDK.getVerificationCode("86", phonenum);
    }

    private void getErrorMsg(Throwable error) {
        try {
            error.printStackTrace();
            // The exception message is read as a JSON object, and its detail is toasted on the UI
            // thread only when status is positive and detail is non-empty; for example
            // {"status":1,"detail":"x"} shows x. A message that is not JSON, or a null error, ends
            // in the empty catch and nothing is shown.
            JSONObject object = new JSONObject(error.getMessage());
            final String des = object.optString("detail");
            int status = object.optInt("status");
            if (status > 0 && !TextUtils.isEmpty(des)) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(NewMsgSecurityActivity.this, des, Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {  //销毁回调注册
        super.onDestroy();
        // The interrupt makes the countdown's sleep throw, so the thread returns without posting
        // more updates to this destroyed activity.
        if (thread != null) {
            thread.interrupt();
        }
        // The check stops this instance from clearing a newer one that has already replaced it.
        if (instance == this) {
            instance = null;
        }
        // This removes the handler that initSDK registered.
        SMSSDK.unregisterAllEventHandler();
    }
}
