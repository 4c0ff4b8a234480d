/*
 * Screen for setting a first password: the user types the new password twice, with an eye icon
 * beside each field to show or hide it. After onCreate inflates and binds the layout, every click
 * reaches onViewClicked, which switches on the view id. The finish button checks both fields
 * locally. If the network is up, it passes both to CyneZoApi.set_passwd and closes the screen once
 * the server accepts.
 */
package com.cynezo.app.newlogin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class PswSettingNoHasPswActivity extends AppCompatActivity {

    @Bind(R.id.backbtn)
    Button backbtn;
    @Bind(R.id.finish)
    Button finish;
    @Bind(R.id.setpsw_et1)
    EditText setpswEt1;
    @Bind(R.id.setpsw_et2)
    EditText setpswEt2;
    @Bind(R.id.eye1)
    ImageView eye1;
    @Bind(R.id.eye2)
    ImageView eye2;

    /**
     * A flag is true while its field is masked: pswoff goes with setpswEt1 and eye1, and pswoff1
     * with setpswEt2 and eye2. Both start true, so the first tap on an eye shows its field's text.
     */
    boolean pswoff = true;
    boolean pswoff1 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_psw_setting_no_has_psw);
        // Binding has to come after setContentView, since every bound view is required and is
        // looked up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.finish, R.id.backbtn, R.id.eye1, R.id.eye2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backbtn:
                // finish() here is the Activity method that closes the screen, not the Button
                // field named finish.
                finish();
                break;
            case R.id.finish:
                //新密码请以6-18位字母或数字作为密码
                if (setpswEt1.getText().length() < 6 || setpswEt2.getText().length() < 6) {
                    ToastUtils.showToast(this, "新密码请以6-18位字母或数字作为密码");
                } else if (!setpswEt1.getText().toString().equals(setpswEt2.getText().toString())) {
                    ToastUtils.showToast(this, "两次密码不一致");
                } else if (SymbolUtil.hassymbol(setpswEt1.getText().toString())) {
                    ToastUtils.showToast(this, "新密码请以6-18位字母或数字作为密码");
                } else {
                    if (NetUtil.checkNet(this)) {
                        // Both fields are sent, though by now they hold the same text. The
                        // callbacks run later, after onViewClicked returns. Only success closes
                        // the screen, so after a failure the entries stay for another try.
                        CyneZoApi.set_passwd(setpswEt1.getText().toString(), setpswEt2.getText().toString(), new JsonHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                ToastUtils.showToast(PswSettingNoHasPswActivity.this, "密码设置完成");
                                finish();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                super.onFailure(statusCode, headers, throwable, errorResponse);
                                // A failure without a JSON body gets the fixed message.
                                if (errorResponse == null) {
                                    ToastUtils.showToast(PswSettingNoHasPswActivity.this, "服务器不给力");
                                } else {
                                    try {
                                        // Here the server message goes through ToastUtils. A
                                        // missing error_message is printed and a generic toast shown.
                                        ToastUtils.showToast(PswSettingNoHasPswActivity.this, errorResponse.getString("error_message"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtils.showToast(PswSettingNoHasPswActivity.this, "服务器不给力");
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();

                            }
                        });
                    } else {
                        ToastUtils.showToast(this, "当前网络不可用,请检查网络设置");
                    }
                }
                break;

            case R.id.eye1:
                // The toggle swaps both the icon and the transformation:
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them. setSelection then puts the cursor after
                // the last character, for example at 7 for a 7-character entry.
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
                // Same toggle, for the second field and pswoff1.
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
        }
    }
}
