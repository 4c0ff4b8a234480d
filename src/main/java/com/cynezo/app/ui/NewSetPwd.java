/*
 * Asks for a password, checks that it is present and at least six characters after trimming, and
 * sends it with NotifyPwd. On success it opens NewSetPasswordActivity with that password under the
 * "oldpwd" extra and closes itself; on failure it shows the server's error_message or a general
 * message. One onClick method serves both the back image and the submit button.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import net.qiujuer.genius.ui.widget.Button;

import org.json.JSONObject;

public class NewSetPwd extends Activity implements View.OnClickListener {

    Button btnForgotAchieve;
    AppCompatEditText edPassword;
    ImageView PwdBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_set_pwd);
        btnForgotAchieve=(Button)findViewById(R.id.btn_forgot_achieve);
        edPassword=(AppCompatEditText) findViewById(R.id.reg_password);
        PwdBack=(ImageView) findViewById(R.id.Pwd_back);
        btnForgotAchieve.setOnClickListener(this);
        PwdBack.setOnClickListener(this);
        // Any insertion gives the button its normal background, a deletion that empties the field
        // gives the pressed one, and a field left at exactly 16 characters shows the length toast.
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    btnForgotAchieve.setBackgroundResource(R.drawable.bg_identify_code_normal);

                } else {
                    if (s.length() == 16) {
                        ToastUtils.showToast(NewSetPwd.this, "密码长度不能超过16位!");
                    } else if (s.length() == 0) {
                        btnForgotAchieve.setBackgroundResource(R.drawable.bg_identify_code_press);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 16) {
                    ToastUtils.showToast(NewSetPwd.this, "密码长度不能超过16位!");

                }

            }
        });

        }

    @Override
    public void onClick(View v) {
        // Both clickable views share this handler, so the view id picks the action.
        int id = v.getId();
        if (id == R.id.Pwd_back) {
            finish();
        } else if (id == R.id.btn_forgot_achieve) {
            // The trimmed text is both validated and sent, so surrounding spaces are dropped.
            String pwd=edPassword.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                AppContext.showToast("请输入密码!");
            }else if (pwd.length()<6){
                AppContext.showToast("密码不能小于6位!");
            }else {
                sendPwd(pwd);
            }
        }

    }

    /**
     * pwd is final because the success callback passes it on in the intent.
     */
    private void sendPwd(final String pwd) {

        CyneZoApi.NotifyPwd(pwd, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);


                Intent intent=new Intent(NewSetPwd.this,NewSetPasswordActivity.class);
                // NewSetPasswordActivity reads this key and sends its value as the first argument
                // to resetPwd.
                intent.putExtra("oldpwd",pwd);
                startActivity(intent);
                // Finishing here means going back from the next screen does not return to this
                // one.
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // If there is no body or no error_message, the toast shows a general failure message.
                String errStr = "";
                try {
                    errStr = errorResponse.getString("error_message");

                } catch (Exception e) {
                    TLog.log(e.getMessage());
                }
                if (TextUtils.isEmpty(errStr)) {
                    errStr = "请求失败，请检查网络后重试!";
                }
                AppContext.showToast(errStr);
            }
        });
    }
}
