/*
 * Collects a phone number, checks it with the server and, on one particular reply, requests an SMS
 * verification code before opening NewMsgSecurityActivity with a forget marker. The number is
 * either typed into registerEt, where it must be 11 characters, or taken from the phonenum extra
 * when the launching intent carries the hasphone marker, in which case only a masked form is
 * shown. Tapping next checks the network, opens a progress dialog and calls
 * CyneZoApi.phone_verify, whose reply goes to jsonHttpResponseHandler. Only a failure body with
 * code 1003 registers the SMSSDK handler and asks for the code, and that handler's completed event
 * starts the next screen.
 */
package com.cynezo.app.newregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cynezo.app.newlogin.util.ProgressDialogShowUtil;
import com.cynezo.app.newregister.bean.VerifyPhoneResultBean;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class ModifyPswActivity extends AppCompatActivity {

    @Bind(R.id.backbtn)
    Button backbtn;
    @Bind(R.id.register_et)
    EditText registerEt;
    @Bind(R.id.next_btn)
    TextView nextBtn;
    @Bind(R.id.clear)
    ImageView clear;
    private Intent intent;
    /**
     * Set to the newest instance in onCreate; onDestroy clears it only while it still refers to
     * that same activity, so destroying an older instance leaves a newer one in place.
     */
    public static ModifyPswActivity instance;
    /**
     * Like inApp below, empty unless the intent carried the extra, and forwarded to the next
     * screen only when it holds exactly the marker value.
     */
    private String isWindows = "";

    private String inApp = "";
    @Bind(R.id.tip_tv)
    TextView tipTv;
    @Bind(R.id.encryption_phonetv)
    TextView encryptionPhonetv;
    /**
     * Masked number shown in encryptionPhonetv; stays null when no phonenum extra was given.
     */
    private String num;
    private String hasphone;
    private String phonenum;
    @Bind(R.id.encryption_ll)
    LinearLayout encryptionLl;
    @Bind(R.id.et_rl)
    RelativeLayout etRl;
    /**
     * Optional extra; when non-null it is prefilled into registerEt in onCreate.
     */
    private String forgetnumfromregister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView and before the hasphone checks below: it sets the
        // soft-input mode and replaces missing extras with empty strings, so the equals calls
        // never see null.
        initDataFromBefor();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_modify_psw);
        ButterKnife.bind(this);
        instance = this;

        // Attached before the prefill below, so setText on registerEt fires the watcher and the
        // clear icon and next colour match the prefilled number.
        etListener();

        // With a stored number the input row is hidden and the masked number shown; next is made
        // white at once because no typing will happen to change its colour.
        if (hasphone.equals("hasphone")) {
            tipTv.setVisibility(View.VISIBLE);
            encryptionLl.setVisibility(View.VISIBLE);
            etRl.setVisibility(View.GONE);
            nextBtn.setTextColor(Color.parseColor("#ffffff"));
            encryptionPhonetv.setText(num);
        }
        if (forgetnumfromregister == null) {
            forgetnumfromregister = "";
        } else {
            //存在手机号
            registerEt.setText(forgetnumfromregister);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void etListener() {
        registerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text; next turns white at exactly 11
                // characters and back to #7ac8ff otherwise, so 10 and 12 characters both give
                // #7ac8ff.
                if (s.length() > 0) {

                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
                if (s.length() == 11) {
                    nextBtn.setTextColor(Color.WHITE);

                } else {
                    nextBtn.setTextColor(Color.parseColor("#7ac8ff"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.backbtn, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backbtn:
                finish();
                break;
            case R.id.next_btn:
                // The length check applies only to typed numbers, because a stored phonenum is
                // sent as it is; the button colour is only a hint, so the length is checked again
                // here.
                if (!hasphone.equals("hasphone")) {
                    if (registerEt.getText().length() != 11) {
                        ToastUtils.showToast(this, "请输入正确手机号");
                        return;
                    }
                }
                if (!NetUtil.checkNet(this)) {
                    ToastUtils.showToast(this, "当前网络不可用,请检查网络设置");
                } else {
                    ProgressDialogShowUtil.showProgressDialog(this, "正在请求");
                    if (hasphone.equals("hasphone")) {
                        CyneZoApi.phone_verify(phonenum, jsonHttpResponseHandler);
                    } else {
                        CyneZoApi.phone_verify(registerEt.getText().toString().trim(), jsonHttpResponseHandler);
                    }

                }
            default:
                break;
        }
    }


    private void initSDK() {
        // Each call replaces the earlier handler; onDestroy removes them all. On success the dialog opened
        // in onViewClicked is dismissed here.
        SMSSDK.unregisterAllEventHandler();
        SMSSDK.registerEventHandler(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                // Runs before the result check, so failures close the dialog too.
                ProgressDialogShowUtil.dismisDialog();

                if (result == SMSSDK.RESULT_COMPLETE) {
                    //跳转下一页
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Uses the same number source as the phone_verify request: the stored phonenum
                    // or the current text of registerEt.
                    if (hasphone.equals("hasphone")) {
                        bundle.putString("phone", phonenum);
                    } else {
                        bundle.putString("phone", registerEt.getText().toString());
                    }

                    // The forget marker is always added; the other two flags are forwarded only
                    // when they arrived with those exact values.
                    bundle.putString("forget", "forget");
                    if (isWindows.equals("Windows")) {
                        bundle.putString("Windows", "Windows");
                    }
                    if (inApp.equals("inApp")) {
                        bundle.putString("inApp", "inApp");
                    }

                    intent.putExtras(bundle);
                    intent.setClass(ModifyPswActivity.this, NewMsgSecurityActivity.class);
                    startActivity(intent);
                } else {
                    // For any other result, data is cast to Throwable and its message is read for
                    // an error detail.
                    getErrorMsg((Throwable) data);
                }
            }
        });
    }

    private void getSMSCode() {
        // 验证手机号码
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return;
        } else {
            String phone="";
            if(hasphone.equals("hasphone")){
                phone=phonenum;
            }else {
                phone=registerEt.getText().toString();
            }

            if (StringUtils.isEmpty(phone)) {
                AppContext.showToastShort("手机号不合法");
                return;
            } else {

                // Requests the code with country code 86; the outcome arrives through the handler
                // set up by initSDK, which therefore has to be called first, as onFailure does.
                SMSSDK.getVerificationCode("86", phone);
            }

        }
    }


    private void getErrorMsg(Throwable throwable) {

        try {
            final JSONObject json;
            throwable.printStackTrace();
            // Expects the message to be a JSON object; if the message is not JSON, or the
            // throwable is null, the exception is swallowed and nothing is shown.
            json = new JSONObject(throwable.getMessage());
            final String des = json.optString("detail");// 错误描述
            int status = json.optInt("status");//错误代码
            // Shows the detail only when status is positive and the detail is non-empty, so a
            // status of 0 shows nothing.
            if (status > 0 && !TextUtils.isEmpty(des)) {
                // Posted with runOnUiThread so the toast appears on the main thread whichever
                // thread delivered the SMSSDK event.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(ModifyPswActivity.this, des, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterAllEventHandler();
        if (instance == this) {
            instance = null;
        }
    }

    private void initDataFromBefor() {

        intent = getIntent();
        isWindows = intent.getStringExtra("Windows");
        if (isWindows == null) {
            isWindows = "";
        }
        inApp = intent.getStringExtra("inApp");

        if (inApp == null) {
            inApp = "";
        }

        hasphone = intent.getStringExtra("hasphone");
        if (hasphone == null) {
            hasphone = "";
        }

        // Hides the keyboard when no typing is needed and otherwise resizes the window around it.
        if (hasphone.equals("hasphone")) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        phonenum = intent.getStringExtra("phonenum");
        if (phonenum == null) {
            phonenum = "";
        } else {
            // Keeps the first three and last four of eleven digits, so 12345678901 becomes
            // 123****8901.
            num = phonenum.substring(0, 3) + "****" + phonenum.substring(7, 11);
        }
        // May stay null; onCreate turns null into an empty string.
        forgetnumfromregister = intent.getStringExtra("forgetnumfromregister");
    }

    @OnClick(R.id.clear)
    public void onViewClicked() {
        registerEt.setText("");
    }


    /**
     * Receives the phone_verify reply; a success status ends the flow with a toast, and only
     * failure replies can go on to the SMS step.
     */
    private TextHttpResponseHandler jsonHttpResponseHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            ProgressDialogShowUtil.dismisDialog();
            ToastUtils.showToast(ModifyPswActivity.this,"手机号未注册");
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A null body closes the dialog with a server-error toast; otherwise the body is
            // parsed into VerifyPhoneResultBean and its code picks the branch.
            if (responseString == null) {
                ProgressDialogShowUtil.dismisDialog();
                ToastUtils.showToast(ModifyPswActivity.this,"服务器不给力");
            } else {
                VerifyPhoneResultBean verifyPhoneResultBean = JsonUtil.json2Bean(responseString, VerifyPhoneResultBean.class);
                // A body that does not parse gives a null bean and so a null code, which falls to
                // the final else and just closes the dialog.
                String code = verifyPhoneResultBean == null ? null : verifyPhoneResultBean.getCode();


                if ("1001".equals(code)) {

                    ProgressDialogShowUtil.dismisDialog();
                } else if ("1002".equals(code)) {
                    ProgressDialogShowUtil.dismisDialog();
                    ToastUtils.showToast(ModifyPswActivity.this,"请输入正确手机号");
                } else if ("1003".equals(code)) {
                    // The progress dialog stays open on this branch; the SMSSDK handler closes it
                    // when the event arrives, and it is registered before getSMSCode sends the
                    // request.
                    initSDK();
                    getSMSCode();
                } else {
                    ProgressDialogShowUtil.dismisDialog();
                }
            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };


}
