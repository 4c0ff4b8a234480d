/*
 * Collects a phone number for registration and checks it with the server before asking the SMS SDK
 * to send a verification code. A tap on the register button with exactly 11 characters sends the
 * number to CyneZoApi.phone_verify while a progress dialog shows. A success response registers a
 * fresh SMSSDK event handler and then requests the code, and that handler opens
 * NewMsgSecurityActivity once the request completes. A failure response is read for a status code
 * that picks the message shown. The Windows flag from the launching intent is passed on to
 * whichever screen follows.
 */
package com.cynezo.app.newregister;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class NewRegisterActivity extends AppCompatActivity {

    @Bind(R.id.backbtn)
    Button backbtn;
    @Bind(R.id.register_et)
    EditText registerEt;
    @Bind(R.id.register_btn)
    TextView registerBtn;
    @Bind(R.id.clear)
    ImageView clear;
    /**
     * Never null after onCreate, so the later isWindows.equals calls cannot throw.
     */
    private String isWindows;
    /**
     * Only the handler registered by the latest initSDK call; kept so the next call can unregister
     * it first.
     */
    private EventHandler smsHandler;
    /**
     * Assigned in onCreate and cleared in onDestroy, so it refers to the most recently created
     * instance of this screen while that instance is alive.
     */
    public static NewRegisterActivity instance = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_new_register);
        // Set before any view work so other code can reach the live screen as soon as it exists.
        instance = this;
        // Must run before etClickListener, which uses registerEt and clear.
        ButterKnife.bind(this);

        initDataFromBefor();

        etClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //读取上一页面传入的 Windows 标记
    private void initDataFromBefor() {
        // Any value other than the exact string "Windows" later behaves like the empty default.
        isWindows = getIntent().getStringExtra("Windows");
        if (isWindows == null) {
            isWindows = "";
        }
    }

    private void etClickListener() {
        registerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clear stays visible for any non-empty text and is hidden again only when the
                // field becomes empty.
                if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                }
                // The button color changes only at exactly 11 characters or at empty. Lengths in
                // between keep whichever color was last set, so going from 11 to 10 characters
                // leaves it white.
                if (s.length() == 11) {
                    registerBtn.setTextColor(Color.parseColor("#ffffff"));
                } else if (s.length() == 0) {
                    registerBtn.setTextColor(Color.parseColor("#7ac8ff"));
                    clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.backbtn, R.id.clear, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backbtn:
                finish();
                break;
            case R.id.clear:
                registerEt.setText("");
                break;
            case R.id.register_btn:
                // Mirrors the color cue. Any length other than 11 makes the tap do nothing, with
                // no message.
                if (registerEt.getText().length() != 11) {
                    return;
                }
                if (!NetUtil.checkNet(this)) {
                    ToastUtils.showToast(this, "当前网络不可用,请检查网络");
                    return;
                }
                //显示progresstDialog
                ProgressDialogShowUtil.showProgressDialog(this, "正在请求");
                CyneZoApi.phone_verify(registerEt.getText().toString().trim(), jsonHttpResponseHandler);
                break;
        }
    }

    //判断手机号是否有效
    private TextHttpResponseHandler jsonHttpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // The network is checked again here because time has passed since the tap. Without the
            // dismiss, the dialog opened in onViewClicked would stay up.
            if (!NetUtil.checkNet(NewRegisterActivity.this)) {
                ProgressDialogShowUtil.dismisDialog();
                ToastUtils.showToast(NewRegisterActivity.this, "当前网络不可用，请检查网络设置");
                return;
            }
            Log.d("NewRegisterActivity", "111");
            // The handler must be registered before getSMSCode asks for the code, or the SDK's
            // completion event would have no listener to start the next screen.
            initSDK();
            getSMSCode();


        }


        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ProgressDialogShowUtil.dismisDialog();
            Log.d("NewRegisterActivity", "222");

            // A null body and an unparsable or codeless body get the same generic message. Known
            // codes choose between a format message and the already-registered dialog.
            if (responseString == null) {
                ToastUtils.showToast(NewRegisterActivity.this, "服务器不给力");
            } else {
                VerifyPhoneResultBean vpr = JsonUtil.json2Bean(responseString, VerifyPhoneResultBean.class);
                if (vpr == null || vpr.getCode() == null) {
                    ToastUtils.showToast(NewRegisterActivity.this, "服务器不给力");
                } else if (vpr.getCode().equals("1001")) {
                } else if (vpr.getCode().equals("1002")) {

                    ToastUtils.showToast(NewRegisterActivity.this, "手机号格式不正确");
                } else if (vpr.getCode().equals("1003")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(NewRegisterActivity.this);
                    dialog.setTitle("提示").setMessage("手机号已注册").setPositiveButton("忘记密码?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent modifyPswIntent = new Intent();
                            modifyPswIntent.setClass(NewRegisterActivity.this, ModifyPswActivity.class);
                            // The phone number and the Windows flag are forwarded so the password
                            // screen starts with the same number and mode.
                            if (isWindows.equals("Windows")) {
                                modifyPswIntent.putExtra("Windows", "Windows");
                            }
                            modifyPswIntent.putExtra("forgetnumfromregister", registerEt.getText().toString());
                            startActivity(modifyPswIntent);

                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog myDialog = dialog.create();
                    myDialog.show();

                }
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };

    private void initSDK() {
        // Each successful verify calls initSDK again. Removing the old handler keeps repeated taps
        // from stacking handlers that would each start the next screen.
        if (smsHandler != null) {
            SMSSDK.unregisterEventHandler(smsHandler);
        }
        smsHandler = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                // Dismissed on every result, success or error, which ends the dialog opened by the
                // button tap.
                ProgressDialogShowUtil.dismisDialog();
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 处理成功得到验证码的结果
                    // 请注意，此时只是完成了发送验证码的请求，验证码短信还需要几秒钟之后才送达
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", registerEt.getText().toString());
                    // The empty "forget" value is sent on this register path. The number is read
                    // again from the field when the event arrives, not at the moment of the tap.
                    bundle.putString("forget", "");
                    if (isWindows.equals("Windows")) {
                        bundle.putString("Windows", "Windows");
                    }
                    intent.putExtras(bundle);
                    intent.setClass(NewRegisterActivity.this, NewMsgSecurityActivity.class);
                    ZhuGeUtil.getmInstance().addEvent("用户注册手机号");
                    startActivity(intent);
                } else {
                    // 处理错误的结果
                    getErrorMsg((Throwable) data);
                }
            }
        };
        SMSSDK.registerEventHandler(smsHandler);
    }


    /**
     * 获取验证码
     */
    private void getSMSCode() {
        // If this check fails, the method returns without requesting a code, and nothing here
        // dismisses the progress dialog.
        boolean hasInternet = TDevice.hasInternet();
        if (!hasInternet) {
            AppContext.showToastShort("当前网络不可用，请检查网络设置");
            return;
        }
        String phone = registerEt.getText().toString();

        if (!StringUtils.isEmpty(phone)) {
            SMSSDK.getVerificationCode("86", phone);
        } else {
            AppContext.showToastShort("");
        }
    }

    /**
     * 获取验证码报错误时获取详细错误信息
     */
    private void getErrorMsg(final Throwable throwable) {
        // The SDK error is expected to carry JSON text in its message. A non-JSON message or a
        // null throwable raises an exception that the empty catch swallows, so the user sees
        // nothing.
        try {
            throwable.printStackTrace();

            JSONObject obj = new JSONObject(throwable.getMessage());
            final String des = obj.optString("detail");
            int status = obj.optInt("status");

            // Example: a message with status 0 or with an empty detail shows no toast; only a
            // positive status with a non-empty detail does.
            if (status > 0 && !TextUtils.isEmpty(des)) {
                // runOnUiThread posts the toast to the main thread whichever thread afterEvent
                // runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NewRegisterActivity.this, des, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so a newer
        // screen's reference survives an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
        // Removes every SMSSDK handler, not just smsHandler, so no afterEvent can reach this
        // destroyed screen.
        SMSSDK.unregisterAllEventHandler();
    }


}
