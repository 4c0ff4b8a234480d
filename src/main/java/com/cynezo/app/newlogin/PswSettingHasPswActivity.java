/*
 * Screen for changing a password the user already has: the old password, then the new one typed
 * twice, with an eye icon beside each field that shows or hides its text. onCreate hides the
 * action bar, inflates the layout and binds the views, and after that every click lands in
 * onViewClicked, which switches on the view id. The finish button checks the inputs locally. If
 * the network is up, it sends the old and new passwords to CyneZoApi.resetPwd and closes the
 * screen once the server accepts. The forgot-password link asks the server for the phone number on
 * record and opens ModifyPswActivity with it.
 */
package com.cynezo.app.newlogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.cynezo.app.newregister.util.Base64Util;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class PswSettingHasPswActivity extends AppCompatActivity {

    @Bind(R.id.backbtn)
    Button backbtn;
    @Bind(R.id.finish)
    Button finish;
    @Bind(R.id.setpsw_et1)
    EditText setpswEt1;
    @Bind(R.id.eye1)
    ImageView eye1;
    @Bind(R.id.setpsw_et2)
    EditText setpswEt2;
    @Bind(R.id.eye2)
    ImageView eye2;
    @Bind(R.id.setpsw_et3)
    EditText setpswEt3;
    @Bind(R.id.eye3)
    ImageView eye3;
    @Bind(R.id.forget_psw_tv)
    TextView forgetPswTv;
    /**
     * Each flag is true while its field is masked: pswoff goes with setpswEt1 and eye1, pswoff1
     * with setpswEt2 and eye2, and pswoff2 with setpswEt3 and eye3. They start true, so the first
     * tap on an eye reveals its field.
     */
    boolean pswoff = true;
    boolean pswoff1 = true;
    boolean pswoff2 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // ButterKnife.bind must follow setContentView. It looks up required views in the inflated
        // layout and fails if they are not there yet.
        setContentView(R.layout.activity_psw_setting_has_psw);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.finish, R.id.backbtn, R.id.eye1, R.id.eye2, R.id.eye3, R.id.forget_psw_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:

                // The checks run in order and stop at the first failure: old password shorter than
                // 6 characters, new password shorter than 6, new and repeated passwords different,
                // then SymbolUtil.hassymbol on the new password. For example, "abc12" in the old
                // field stops at the first toast and no request is sent.
                if (setpswEt1.getText().length() < 6) {
                    ToastUtils.showToast(this, "旧密码错误");
                } else if (setpswEt2.getText().length() < 6) {
                    ToastUtils.showToast(this, "新密码请以6-18位字母或数字作为密码");
                } else if (!setpswEt2.getText().toString().equals(setpswEt3.getText().toString())) {
                    ToastUtils.showToast(this, "两次密码不一致");
                } else if (SymbolUtil.hassymbol(setpswEt2.getText().toString())) {
                    ToastUtils.showToast(this, "新密码请以6-18位字母或数字作为密码");
                } else {
                    // With no network the request is not sent, and a fixed toast is shown instead.
                    if (NetUtil.checkNet(this)) {
                        // The old and new passwords are sent as typed, and setpswEt3 only serves
                        // the match check above. The callbacks run later, after onViewClicked has
                        // returned.
                        CyneZoApi.resetPwd(setpswEt1.getText().toString(), setpswEt2.getText().toString(), new JsonHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                ToastUtils.showToast(PswSettingHasPswActivity.this, "密码修改完成");

                                // finish() here is the Activity method, not the Button field of
                                // the same name. The screen closes only on success, so after a
                                // failure the typed text stays for another try.
                                finish();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                super.onFailure(statusCode, headers, throwable, errorResponse);
                                // Without a JSON error body, the fixed message is shown.
                                if (errorResponse == null) {
                                    ToastUtils.showToast(PswSettingHasPswActivity.this, "服务器不给力");
                                } else {
                                    try {
                                        // If error_message is absent, the exception is
                                        // printed and the fixed message is shown instead.
                                        AppContext.showToast(errorResponse.getString("error_message"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtils.showToast(PswSettingHasPswActivity.this, "服务器不给力");
                                    }
                                }
                            }
                        });

                    } else {
                        ToastUtils.showToast(this, "当前网络不可用,请检查网络设置");
                    }
                }

                break;
            case R.id.backbtn:
                // Back closes the screen without sending anything.
                finish();
                break;
            case R.id.eye1:
                // When unmasking, HideReturnsTransformationMethod shows the characters; when
                // masking, PasswordTransformationMethod hides them, and the icon swaps to match.
                // setSelection then puts the cursor at the end of the text, for example at 8 for
                // an 8-character entry, so typing continues after the last character.
                if (pswoff) {
                    pswoff = false;
                    eye1.setImageResource(R.drawable.eye_on);
                    setpswEt1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    setpswEt1.setSelection(setpswEt1.getText().length());
                } else {
                    pswoff = true;
                    eye1.setImageResource(R.drawable.eye_off);
                    setpswEt1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    setpswEt1.setSelection(setpswEt1.getText().length());
                }
                break;
            case R.id.eye2:
                // Same toggle as eye1, for the new password field and pswoff1.
                if (pswoff1) {
                    pswoff1 = false;
                    eye2.setImageResource(R.drawable.eye_on);
                    setpswEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    setpswEt2.setSelection(setpswEt2.getText().length());
                } else {
                    pswoff1 = true;
                    eye2.setImageResource(R.drawable.eye_off);
                    setpswEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    setpswEt2.setSelection(setpswEt2.getText().length());
                }
                break;
            case R.id.eye3:
                // Same toggle, for the repeated new password field and pswoff2.
                if (pswoff2) {
                    pswoff2 = false;
                    eye3.setImageResource(R.drawable.eye_on);
                    setpswEt3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    setpswEt3.setSelection(setpswEt3.getText().length());
                } else {
                    pswoff2 = true;
                    eye3.setImageResource(R.drawable.eye_off);
                    setpswEt3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    setpswEt3.setSelection(setpswEt3.getText().length());
                }
                break;
            case R.id.forget_psw_tv:
                // The forgot-password path also needs the network, and it reads none of the three
                // fields.
                if (NetUtil.checkNet(PswSettingHasPswActivity.this)) {
                    CyneZoApi.returnphone(new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            // phone starts empty, so if telephone is missing from the response the
                            // exception is printed, the empty string is still decoded and passed
                            // on, and ModifyPswActivity still opens.
                            String phone = "";
                            try {
                                phone = response.getString("telephone");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Intent intent = new Intent();
                            intent.setClass(PswSettingHasPswActivity.this, ModifyPswActivity.class);
                            // The inApp and hasphone extras carry their own key as their value.
                            // phonenum carries the telephone value after Base64Util.decodeBase64.
                            intent.putExtra("inApp", "inApp");
                            intent.putExtra("hasphone", "hasphone");
                            intent.putExtra("phonenum", Base64Util.decodeBase64(phone));
                            startActivity(intent);

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            // With a JSON error body, the body and the throwable are logged before
                            // the toast.
                            if (errorResponse != null) {
                                TLog.warn(errorResponse.toString());
                                TLog.warn(throwable.toString());
                                // A missing error_message leaves tip at the fixed message, and
                                // that message is shown.
                                String tip = "服务器不给力";
                                try {
                                    tip = errorResponse.getString("error_message");
                                } catch (Exception e) {
                                }
                                ToastUtils.showToast(PswSettingHasPswActivity.this, tip);
                            } else {
                                ToastUtils.showToast(PswSettingHasPswActivity.this, "服务器不给力");
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast(this, "当前网络不可用,请检查网络设置");
                }
                break;
        }
    }

}
