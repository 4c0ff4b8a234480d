/*
 * Registration screen that verifies a phone number by SMS code and then opens SetPassword. Tapping
 * btn_sms checks that the number is 1 followed by ten digits, saves it, starts a 30 second
 * countdown on the button and asks SMSSDK to send a code. SMSSDK reports back through the
 * EventHandler registered in init and unregistered in onDestroy. Tapping btn_register checks
 * connectivity and both fields, shows a wait dialog and sends the phone and code to
 * CyneZoApi.register. mjsHandler handles the reply: a 200 status opens SetPassword, and onFinish
 * hides the dialog. Text watchers on both fields switch the button backgrounds as text is typed or
 * cleared.
 */
package com.cynezo.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.regex.Pattern;

import net.qiujuer.genius.ui.widget.Button;

import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.reg_phone)
    EditText ed_phone;
    @Bind(R.id.sms_code)
    EditText ed_sms_code;
    @Bind(R.id.btn_sms)
    Button btn_sms;
    @Bind(R.id.btn_register)
    Button btn_register;
    private RelativeLayout rel_back;
    private int loginType;
    private String register;
    /**
     * Set in initView to the most recently created screen. Cleared in onDestroy when it still
     * points to the screen being destroyed.
     */
    public static RegisterActivity instance;
    private EventHandler eventHandler;
    protected static final String TAG = "RegisterActivity";
    /**
     * Set in getSMSCode each time a code is requested; this value, not mPhone, is what SetPassword
     * receives. It is null if no code was requested on this screen.
     */
    private String phone;

    BroadcastReceiver receiver;
    private static final int LOGIN_TYPE_QQ = 2;
    private static final int LOGIN_TYPE_WX = 3;
    private static final int LOGIN_TYPE_SINA = 1;

    public static final int REQUEST_CODE_INIT = 0;

    /**
     * 请求的类型的标记
     */
    private static final String BUNDLE_KEY_REQUEST_CODE = "BUNDLE_KEY_REQUEST_CODE";
    private final int requestCode = REQUEST_CODE_INIT;
    /**
     * Filled in handleReg from the two fields just before they are sent to CyneZoApi.register.
     */
    private String mPhone = "", mSmsCode = "";

    /**
     * One final handler serves every register request sent from this screen.
     */
    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            TLog.warn(response.toString());
            String errMsg = "";
            try {
                // If the reply has no err_msg, getString throws, the warning is logged and errMsg
                // keeps its initial value before being shown.
                errMsg = response.getString("err_msg");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(errMsg);
            // A 200 status opens SetPassword; any other success status shows the wrong-code toast
            // instead.
            if (statusCode == 200) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                // Forwards this screen's own "isActivity" extra, which is null when it was not
                // supplied.
                bundle.putString("isActivity", getIntent().getStringExtra("isActivity"));
                intent.setClass(RegisterActivity.this, SetPassword.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else
                Toast.makeText(RegisterActivity.this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            String errMsg = "请求服务器失败";
            try {
                // A null errorResponse or a missing key throws, and the catch leaves the default
                // server-failure text in errMsg.
                errMsg = errorResponse.getString("error_message");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(errMsg);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Called after both success and failure, so the wait dialog shown in handleReg is
            // always dismissed.
            hideWaitDialog();
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    private InputMethodManager manager = null;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.register;
    }

    @Override
    public void initView() {
        // Kept for onTouchEvent, which uses it to hide the soft keyboard.
        manager = ((InputMethodManager) (this.getSystemService(Context.INPUT_METHOD_SERVICE)));
        // Points at the newest screen, so a second RegisterActivity replaces the first one's
        // reference.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (eventHandler != null) {
            // Removes the handler registered in initSDK; nulling it keeps a repeated call from
            // unregistering twice.
            SMSSDK.unregisterEventHandler(eventHandler);
            eventHandler = null;
        }
        // The check stops an older screen being destroyed from clearing a reference that a newer
        // screen set.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //初始化SDK
        initSDK();
        mActionBar = getSupportActionBar();
        mActionBar.hide();
        if (ed_phone.getText().toString() == null) {
            Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
        } else {
            ed_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // count > 0 means characters were inserted, which sets the normal background.
                    // A deletion switches to the pressed background only once the field is empty.
                    // For example, typing "1" gives normal, and deleting it leaves length 0, which
                    // gives pressed.
                    if (count > 0)
                        btn_sms.setBackgroundResource(R.drawable.bg_identify_code_normal);
                    else if (s.length() == 0)
                        btn_sms.setBackgroundResource(R.drawable.bg_identify_code_press);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        if (ed_sms_code == null)
            Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
        else
            ed_sms_code.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rule as the phone field, applied to btn_register from the code field's
                    // edits.
                    if (count > 0)
                        btn_register.setBackgroundResource(R.drawable.bg_identify_code_normal);
                    else if (s.length() == 0)
                        btn_register.setBackgroundResource(R.drawable.bg_identify_code_press);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
    }

    /**
     * 初始化SDK
     */
    private void initSDK() {
        // UI work inside afterEvent is posted through runOnUiThread rather than done directly.
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Any result other than RESULT_COMPLETE is treated as an error, and data is cast
                // to Throwable for getErrorMsg.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    Log.e(TAG, "afterEvent: 回调完成");
                    // A submitted code is only logged here; registration goes through
                    // CyneZoApi.register in handleReg.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        Log.e(TAG, "afterEvent: 提交验证码成功");
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(AppContext.getInstance(), "获取验证码成功,请查看短信");
                            }
                        });
                    }
                } else {
                    getErrorMsg((Throwable) data);
                }
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * The four ids match the listeners attached by the generated binder, which debounces every
     * click before calling this method.
     */
    @OnClick({R.id.rel_back, R.id.reg_phone, R.id.btn_register, R.id.btn_sms})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.rel_back:
                finish();
                break;
            //获取验证码
            case R.id.btn_sms:
                if (TextUtils.isEmpty(ed_phone.getText())) {
                    Toast.makeText(RegisterActivity.this, "请输入手机号码", Toast.LENGTH_LONG).show();
                    ed_phone.setEnabled(true);
                } else if (!isMobile(ed_phone.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
                    ed_phone.setEnabled(true);
                } else {
                    ed_phone.setEnabled(true);
                    // The trimmed number is saved under "phone_register", while getSMSCode reads
                    // the untrimmed text.
                    SpUtils.saveString(RegisterActivity.this, "phone_register", ed_phone.getText().toString().trim());
                    //开始倒计时(总时间30s，间隔时间1s)
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(btn_sms, 30000, 1000);
                    countDownTimerUtils.start();
                    //重点：获取验证码
                    getSMSCode();
                }
                break;
            //注册
            case R.id.btn_register:
                //统计事件
                ZhuGeUtil.getmInstance().addEvent("用户注册手机验证码");
                if (TextUtils.isEmpty(ed_phone.getText())) {
                    Toast.makeText(RegisterActivity.this, "请输入手机号码", Toast.LENGTH_LONG).show();

                } else if (TextUtils.isEmpty(ed_sms_code.getText())) {
                    Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                    ed_sms_code.setEnabled(true);
                } else {
                    // handleReg repeats the connectivity and empty-field checks through
                    // prepareForReg before anything is sent.
                    handleReg();
                    ed_sms_code.setEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getSMSCode() {
        // Without a connection it shows a toast and returns, so phone keeps its previous value.
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return;
        } else {
            phone = ed_phone.getText().toString();
            if (!StringUtils.isEmpty(phone)) {
                //重点：获取验证码
                SMSSDK.getVerificationCode("86", phone);
            } else {
                AppContext.showToastShort("手机号不合法");
            }
        }
    }

    /**
     * 提交注册
     */
    private void handleReg() {
        // prepareForReg returns true to stop, after it has already shown the reason.
        if (prepareForReg())
            return;

        mPhone = ed_phone.getText().toString();
        mSmsCode = ed_sms_code.getText().toString();
        // A mismatch shows isMobile's own toast and then the one in the else branch.
        if (isMobile(mPhone)) {
            if (mSmsCode == null || "".equals(mSmsCode)) {
                Toast.makeText(RegisterActivity.this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
            } else {
                showWaitDialog(R.string.progress_reg);
                // The literal "register" is passed as the third argument to CyneZoApi.register.
                register = "register";
                CyneZoApi.register(mPhone, mSmsCode, register, mjsHandler);
            }
        } else {
            Toast.makeText(RegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 验证手机号是否合法
     */
    public boolean isMobile(String number) {
        // 第1位为数字1，后面是10位0～9的数字
        String num = "1[0-9]{10}";
        // matches():字符串是否在给定的正则表达式匹配
        if (Pattern.compile(num).matcher(number).matches()) {
            // Reached only when the whole string matches. For example, "13800138000" (11 digits
            // starting with 1) passes, while "1380013800" (10 digits) and "+8613800138000" fail.
            return true;
        } else {
            // The toast is shown here, so every caller that gets false has already shown one
            // message.
            Toast.makeText(RegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 准备注册
     *
     * @return 无网络或信息不完整时返回true
     */
    private boolean prepareForReg() {
        // Checks run in order: connectivity, then phone, then code. Only the first problem found
        // is reported, with focus moved to that field.
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return true;
        }
        if (ed_phone.length() == 0) {
            ed_phone.setError("请输入手机号码");
            ed_phone.requestFocus();
            return true;
        }
        if (ed_sms_code.length() == 0) {
            ed_sms_code.setError("请输入验证码");
            ed_sms_code.requestFocus();
            return true;
        }

        return false;
    }


    /**
     * Expects the throwable's message to be JSON with "status" and "detail" fields. Any failure,
     * including a null throwable or a message that is not JSON, lands in the catch and is only
     * logged.
     */
    private void getErrorMsg(final Throwable throwable) {
        try {
            throwable.printStackTrace();

            JSONObject obj = new JSONObject(throwable.getMessage());
            final String des = obj.optString("detail");//错误描述
            int status = obj.optInt("status");//错误代码
            // optInt returns 0 for a missing status, so a reply without a positive status, or
            // without detail text, shows nothing.
            if (status > 0 && !TextUtils.isEmpty(des)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RegisterActivity.this,
                                des, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "handleMessage: ");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity's onTouchEvent receives touches that no view consumed, so a tap on empty
        // space hides the keyboard of the focused field.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getCurrentFocus() != null
                        && getCurrentFocus().getWindowToken() != null) {
                    manager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                }
                break;
        }
        return super.onTouchEvent(event);
    }

}
