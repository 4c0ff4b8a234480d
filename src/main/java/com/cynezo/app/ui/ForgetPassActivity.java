/*
 * Runs the forgotten-password flow. The user enters a phone number, requests an SMS code through
 * SMSSDK, then submits the number and code to the server. An HTTP 200 reply opens
 * newPasswordActivity with the phone. init calls initSDK to register an SMSSDK EventHandler, whose
 * callbacks are turned into Messages and shown as toasts by handleMessage; onDestroy unregisters
 * it. Both buttons share onClick, which checks the number with isMobile before calling getSMSCode
 * or handleReset. mPhone is the shared state: it is set when a code is requested or a reset is
 * sent, and it is forwarded to the next screen.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.TLog;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.qiujuer.genius.ui.widget.Button;

import org.json.JSONObject;

public class ForgetPassActivity extends BaseActivity implements Handler.Callback {

    protected static final String TAG = "ForgetPassActivity";
    public static final int REQUEST_CODE_INIT = 0;
    private final int requestCode = REQUEST_CODE_INIT;
    private static final String BUNDLE_KEY_REQUEST_CODE = "BUNDLE_KEY_REQUEST_CODE";
    @Bind(R.id.reg_phone)
    EditText ed_phone;
    @Bind(R.id.sms_code)
    EditText ed_sms_code;
    @Bind(R.id.btn_sms)
    Button btn_sms;
    @Bind(R.id.btn_forg_next)
    Button btn_forg_next;
    private String mPassword = "";
    /**
     * Last values read from the input fields. mPhone is what the success handler passes on as the
     * "phone" extra.
     */
    private String mPhone = "";
    private String mSmsCode = "";
    /**
     * Mode flag sent with the reset request; handleReset sets it to "forget" just before the call.
     */
    private String forget;
    RelativeLayout rel_back;
    /**
     * Kept so onDestroy can unregister the same instance that initSDK registered.
     */
    private EventHandler eventHandler;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);


        // initWindow works on the content frame's current first child. If there is no child yet,
        // no margin is added and only the status-bar view is inserted.
        initWindow(ForgetPassActivity.this);

        initSDK();

        mActionBar = getSupportActionBar();
        mActionBar.hide();
        // The action bar is hidden, so the rel_back view from the layout is the on-screen way
        // back; its listener only finishes the activity.
        rel_back = (RelativeLayout) findViewById(R.id.rel_back);
        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.rel_back) {
                    ForgetPassActivity.this.finish();
                }

            }
        });
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i2 is the number of characters just inserted. Any insertion switches the SMS
                // button to its normal background. Only an edit that leaves the field empty
                // switches it back to the pressed one, and partial deletions keep the current
                // background. Typing "1" gives i2 = 1 (normal); deleting that "1" gives i2 = 0 and
                // length 0 (pressed).
                if (i2 > 0) {
                    btn_sms.setBackgroundResource(R.drawable.bg_identify_code_normal);
                } else if (charSequence.length() == 0) {
                    btn_sms.setBackgroundResource(R.drawable.bg_identify_code_press);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        ed_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the phone field, applied to the code field and the next button.
                if (i2 > 0) {
                    btn_forg_next.setBackgroundResource(R.drawable.bg_identify_code_normal);
                } else if (charSequence.length() == 0) {
                    btn_forg_next.setBackgroundResource(R.drawable.bg_identify_code_press);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpass;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onDestroy() {
        // eventHandler is null only if initSDK never ran. Unregistering stops SMSSDK from
        // delivering events to this destroyed activity.
        if (eventHandler != null) {
            SMSSDK.unregisterEventHandler(eventHandler);
        }
        super.onDestroy();
    }

    private void initSDK() {
        // The Handler is tied to the looper of the thread running initSDK and passes messages to
        // this activity's handleMessage. SMS results are therefore shown on that thread, whatever
        // thread afterEvent is called from.
        final Handler handler = new Handler(this);
        // 创建EventHandler对象
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // event goes in arg1, result in arg2 and the payload in obj; handleMessage reads
                // them back from the same slots.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        // 注册监听器
        SMSSDK.registerEventHandler(eventHandler);
    }

    public void initWindow(Activity activity) {
        // The translucent status-bar flag needs KitKat, so on older versions the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewGroup contentFrameLayout = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);

            // 状态栏高度
            int statusBarHeight = TDevice.getStatusBarHeight();
            // 预留出系统 View 的空间
            View contentView = contentFrameLayout.getChildAt(0);
            if (contentView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                // The margin is added only when the child is not already pushed down and is not
                // itself the bar-sized view, so repeated calls don't stack margins. Example: with
                // a 60 px status bar and topMargin 0, the child gets topMargin 60. On a later call
                // child 0 is the 60 px bar view, so it is skipped.
                if (lp != null && lp.topMargin < statusBarHeight && lp.height != statusBarHeight) {
                    // 避免 setContentView() 后重复添加 MarginTop
                    ViewCompat.setFitsSystemWindows(contentView, false);
                    lp.topMargin += statusBarHeight;
                    contentView.setLayoutParams(lp);
                }
            }

            // 已有状态栏高度的占位 View 时，只设置其颜色
            View statusBarTintView = contentFrameLayout.getChildAt(0);
            // Child 0 is read again. After a first call it is the inserted bar view, recognised by
            // a height equal to the status-bar height, so it is only recolored and no second view
            // is added.
            if (statusBarTintView != null && statusBarTintView.getLayoutParams() != null
                    && statusBarTintView.getLayoutParams().height == statusBarHeight) {
                statusBarTintView.setBackgroundColor(activity.getResources().getColor(R.color.black));
                return;
            }
            // 在窗口最上方创建一个这么高的矩形，用来设置颜色
            statusBarTintView = new View(activity);
            // The view is added at index 0, ahead of the content child, which is why later calls
            // find it with getChildAt(0).
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBarTintView.setBackgroundColor(activity.getResources().getColor(R.color.black));
            // 向 ContentView 中添加设置了背景的矩形
            contentFrameLayout.addView(statusBarTintView, 0, lp);
        }
    }

    @OnClick({R.id.btn_sms, R.id.btn_forg_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sms: {

                // Every branch below re-enables the phone field, so it stays editable whether or
                // not validation passes.
                if (TextUtils.isEmpty(ed_phone.getText())) {
                    Toast.makeText(ForgetPassActivity.this, "请输入手机号码", Toast.LENGTH_LONG).show();
                    ed_phone.setEnabled(true);
                } else {
                    // isMobile shows its own short toast on failure, so an invalid number here
                    // produces two toasts.
                    if (!isMobile(ed_phone.getText().toString())) {
                        Toast.makeText(ForgetPassActivity.this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
                        ed_phone.setEnabled(true);
                    } else {
                        ed_phone.setEnabled(true);
                        // The button runs a 30000 ms countdown in 1000 ms steps. The countdown
                        // starts before getSMSCode, whose internet check can still return without
                        // sending a request.
                        CountDownTimerUtils t = new CountDownTimerUtils(btn_sms, 30000, 1000);
                        t.start();
                        getSMSCode();
                        Toast.makeText(ForgetPassActivity.this, "获取验证码", Toast.LENGTH_SHORT).show();
                    }

                }
            }
            break;
            case R.id.btn_forg_next:
                if (TextUtils.isEmpty(ed_phone.getText())) {
                    Toast.makeText(ForgetPassActivity.this, "请输入手机号码", Toast.LENGTH_LONG).show();
                    ed_phone.setEnabled(true);
                } else {
                    if (!isMobile(ed_phone.getText().toString())) {
                        Toast.makeText(ForgetPassActivity.this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
                        ed_phone.setEnabled(true);
                    } else {
                        ed_phone.setEnabled(true);
                        // handleReset checks connectivity and both fields again before sending the
                        // request.
                        handleReset();
                    }

                }

        }
    }

    private void getSMSCode() {
        // Without a connection no request is made. The result of a sent request arrives later
        // through eventHandler and handleMessage, not from this call.
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return;
        }
        mPhone = ed_phone.getText().toString();
        TLog.log(mPhone);
        // 申请验证码，默认使用国际验证码，+86
        if (!StringUtils.isEmpty(mPhone)) {
            // The number is passed without a country prefix, so it is the bare 11-digit form that
            // isMobile accepts.
            SMSSDK.getVerificationCode("86", mPhone);
        } else {
            AppContext.showToastShort("手机号不合法");
        }
    }

    private void handleReset() {
        // prepareForReg returns true when submission must stop; by then it has already shown a
        // toast or set a field error.
        if (prepareForReg()) {
            return;
        }

        mPhone = ed_phone.getText().toString();
        mSmsCode = ed_sms_code.getText().toString();
        // isMobile accepts only 11 digits starting with 1 and shows its own short toast, so a bad
        // number here also gets this second, long toast.
        if (isMobile(mPhone)) {
            if (mSmsCode == null || "".equals(mSmsCode)) {
                Toast.makeText(ForgetPassActivity.this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
            } else {
                // The wait dialog is closed in mjsHandler.onFinish, which runs after both success
                // and failure.
                showWaitDialog(R.string.progress_fog);
                forget = "forget";
                CyneZoApi.resetPassword(mPhone,mSmsCode,forget,mjsHandler);
            }
        } else {
            Toast.makeText(ForgetPassActivity.this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
        }

    }

    //提交数据前准备工作
    private boolean prepareForReg() {
        // Checks run in order and stop at the first failure: connectivity, then an empty phone
        // field, then an empty code field. The failing field gets an inline error and focus.
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return true;
        }
        //账号
        if (ed_phone.length() == 0) {
            ed_phone.setError("请输入手机号码");
            ed_phone.requestFocus();
            return true;
        }
        //短信验证码
        if (ed_sms_code.length() == 0) {
            ed_sms_code.setError("请输入验证码");
            ed_sms_code.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    public void initData() {
        // Fills the phone field from the stored user.phone property.
        ed_phone.setText(AppContext.getInstance().getProperty("user.phone"));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the two verification-code events are reported; any other event passes through with
        // no action. Returning false lets the Handler go on to its own handleMessage, which does
        // nothing for a plain Handler.
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        switch (event) {
            case SMSSDK.EVENT_GET_VERIFICATION_CODE: {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    AppContext.showToast("获取验证码成功");
                } else {
                    AppContext.showToast("获取验证码失败");
                }
            }
            break;
            case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE: {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    AppContext.showToast("验证成功");
                } else {
                    AppContext.showToast("验证失败");
                }
            }
            break;
        }
        return false;
    }

    public boolean isMobile(String str) {
        Pattern p;
        Matcher m;
        // matches() needs the whole string to fit, so the number must be exactly 11 digits
        // starting with 1. "12345678901" passes, while "1234567890" (10 digits) and
        // "+8612345678901" fail. A failed check also shows a short toast.
        p = Pattern.compile("1[0-9]{10}");
        m = p.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            Toast.makeText(ForgetPassActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    /**
     * Built with the activity and reused for every reset request. It reads mPhone when the reply
     * arrives, so it forwards whatever the last handleReset or getSMSCode call stored.
     */
    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            String err_msg = "";
            try {
                // If the err_msg key is missing, the message stays an empty string and is still
                // shown as a toast.
                err_msg = response.getString("err_msg");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(err_msg);
            // onSuccess receives any 2xx reply, but only exactly 200 opens newPasswordActivity;
            // other 2xx codes show the wrong-code toast. This activity is not finished, so it
            // stays on the back stack.
            if (statusCode == 200) {
                Intent intent_forgetpass = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("phone", mPhone);
                intent_forgetpass.setClass(ForgetPassActivity.this, newPasswordActivity.class);
                intent_forgetpass.putExtras(bundle);
                startActivity(intent_forgetpass);
            } else {
                Toast.makeText(ForgetPassActivity.this, "请输入正确的验证码", Toast.LENGTH_LONG).show();

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            // This variant runs when the error body is not JSON. It only logs and shows the user
            // nothing.
            TLog.warn(responseString);
            TLog.warn(throwable.toString());
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // If errorResponse is null or has no error_message, getString throws. The exception is
            // logged and the generic fallback text is shown instead.
            String errMsg = "请求失败";
            try {
                errMsg = errorResponse.getString("error_message");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(errMsg);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after success and after both failure paths, so the dialog opened in handleReset
            // is always closed.
            hideWaitDialog();
        }
    };

    @Override
    protected int getActionBarTitle() {
        return R.string.register;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

}
