/*
 * Lets the user enter a new password for the phone number sent by the previous screen and submits
 * it to the reset-password API. onCreate binds the views, publishes the static instance, reads the
 * intent extras and adds a watcher that recolors the next button once six characters are typed.
 * Every click goes through onViewClicked: back finishes the screen, the eye toggles masking, and
 * next checks the length and the network before sending the request. On success the response
 * handler closes earlier screens of the flow through their static instance fields and picks where
 * to go next from the Windows and inApp extras.
 */
package com.cynezo.app.newlogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.newregister.ModifyPswActivity;
import com.cynezo.app.newregister.NewMsgSecurityActivity;
import com.cynezo.app.newregister.NewRegisterActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class SettingNewPswActivity extends AppCompatActivity {

    @Bind(R.id.back_btn)
    Button backBtn;
    @Bind(R.id.setpsw_et)
    EditText setpswEt;
    @Bind(R.id.eye)
    ImageView eye;
    @Bind(R.id.next_btn)
    TextView nextBtn;
    /**
     * True while the password is masked. The eye click flips it together with the icon and the
     * transformation method, so all three stay in step.
     */
    private boolean pswoff = true;
    private String phonenum;
    /**
     * Filled in initBeforeIntentData, where a missing extra becomes an empty string instead of
     * null, so the equals checks in the success handler can call them directly.
     */
    private String isWindow;
    private String inApp;
    /**
     * Set in onCreate so other screens can finish this one. It is cleared in onDestroy.
     */
    public static SettingNewPswActivity instance = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_setting_new_psw);
        ButterKnife.bind(this);
        instance = this;
        initBeforeIntentData();
        etlistener(setpswEt);
    }

    @Override
    protected void onDestroy() {
        // Clear the shared reference only if it still points at this object, since a newer copy of
        // the screen may already have replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    //弹出键盘
    @Override
    protected void onResume() {
        super.onResume();
        // The field is made focusable and given focus before the input method is asked to show the
        // keyboard, so the keyboard attaches to this field. The toggle call after it forces the
        // keyboard up again.
        setpswEt.setFocusable(true);
        setpswEt.setFocusableInTouchMode(true);
        setpswEt.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)
                setpswEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(setpswEt, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    //edittext监听输入字数来判断按钮颜色
    private void etlistener(final EditText setpswEt) {
        setpswEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Uses the field's current length: at five characters the text stays light blue
                // #7ac8ff, and the sixth turns it white. The button stays clickable either way,
                // because the minimum is enforced in onViewClicked.
                if (setpswEt.getText().length() >= 6) {
                    nextBtn.setTextColor(Color.parseColor("#ffffff"));
                } else {

                    nextBtn.setTextColor(Color.parseColor("#7ac8ff"));

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.back_btn, R.id.eye, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                //返回
                finish();
                break;
            case R.id.eye:
                //显示密码
                if (pswoff) {
                    pswoff = false;
                    //设置图片
                    eye.setImageResource(R.drawable.eye_on);
                    //密码显示
                    setpswEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //保证光标在末尾
                    setpswEt.setSelection(setpswEt.getText().length());
                } else {
                    pswoff = true;
                    eye.setImageResource(R.drawable.eye_off);
                    setpswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    setpswEt.setSelection(setpswEt.getText().length());
                }
                break;
            case R.id.next_btn:
                //点击完成重置密码
                if (setpswEt.getText().length() < 6) return;
                if (!NetUtil.checkNet(this)) {
                    //判断当前网络是否可用，如果可用那么进行网络请求，否者提示网络未连接
                    ToastUtils.showToast(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                //点击完成重置密码
                CyneZoApi.resetPassword(phonenum, setpswEt.getText().toString(), new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // The Windows extra takes priority over inApp, so only this branch runs
                        // when both are set. It finishes the verification and modify screens and
                        // any open login and register screens, then opens a new login screen that
                        // carries the Windows extra onward.
                        if (isWindow.equals("Windows")) {
                            NewMsgSecurityActivity.instance.finish();
                            ModifyPswActivity.instance.finish();
                            if (NewLoginActivity.instance != null) {
                                //这个页面出现过的话kill
                                NewLoginActivity.instance.finish();
                            }

                            if (NewRegisterActivity.instance != null) {
                                //这个页面出现过的话kill
                                NewRegisterActivity.instance.finish();
                            }

                            Intent intent = new Intent(SettingNewPswActivity.this, NewLoginActivity.class);
                            intent.putExtra("Windows", "Windows");
                            startActivity(intent);
                            finish();
                        } else if (inApp.equals("inApp")) {
                            NewMsgSecurityActivity.instance.finish();
                            ModifyPswActivity.instance.finish();
                            finish();
                        } else {
                            // Default path: a login screen without the Windows extra is started,
                            // and the earlier flow, login and register screens are then finished.
                            Intent intent = new Intent(SettingNewPswActivity.this, NewLoginActivity.class);
                            startActivity(intent);
                            NewMsgSecurityActivity.instance.finish();
                            ModifyPswActivity.instance.finish();

                            if (NewLoginActivity.instance != null) {
                                //这个页面出现过的话kill
                                NewLoginActivity.instance.finish();
                            }

                            if (NewRegisterActivity.instance != null) {
                                //这个页面出现过的话kill
                                NewRegisterActivity.instance.finish();
                            }

                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        // A null body means the failure came without a JSON error object, for
                        // example a network error or a reply that is not JSON, so a generic server
                        // message is shown.
                        if (errorResponse == null) {
                            ToastUtils.showToast(SettingNewPswActivity.this, "服务器不给力");
                        } else {
                            // If error_message is missing, the exception is only logged and the
                            // toast shows this empty default.
                            String message = "";
                            try {
                                message = errorResponse.getString("error_message");

                            } catch (Exception e) {
                                TLog.log(e.getMessage());

                            }
                            AppContext.showToast(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
                break;
        }
    }

    //接收上一页面传递的数据
    private void initBeforeIntentData() {
        // Reads the phone, Windows and inApp extras. phonenum stays null if the caller left it out
        // and is passed as it is to the reset call.
        Intent intent = getIntent();
        phonenum = intent.getStringExtra("phone");
        isWindow = intent.getStringExtra("Windows");
        if (isWindow == null) {
            isWindow = "";
        }
        inApp = intent.getStringExtra("inApp");
        if (inApp == null) {
            inApp = "";
        }
    }

}
