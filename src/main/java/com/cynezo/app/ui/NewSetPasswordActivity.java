/*
 * Lets the user enter a new password twice, validates the pair and sends it with resetPwd.
 * onCreate sets up the translucent status bar, then initView looks up the views and attaches text
 * watchers, then onClick wires the submit button. A valid submission checks connectivity, reads
 * the "oldpwd" extra as the first argument and sends the typed password; mjsHandler closes the
 * screen on success or shows the server's error text.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class NewSetPasswordActivity extends Activity {

    private String phone, newpassowd;
    @Bind(R.id.reg_password)
    EditText edPassword;
    @Bind(R.id.reg_password2)
    EditText edPassword2;
    private Button btn_achieve;
    RelativeLayout rel_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        // Runs after setContentView because it moves the first child of the content view.
        initWindow(this);

        initView();
        // Must follow initView: it sets a listener on btn_achieve, which initView assigns.
        onClick();
    }

    private void onClick() {

        btn_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String p = edPassword.getText().toString().trim();
                final String p2 = edPassword2.getText().toString().trim();
                int id = v.getId();
                if (id == R.id.btn_forgot_achieve) {
                    if (TextUtils.isEmpty(p)) {
                        AppContext.showToast("请输入密码!");
                    } else if (TextUtils.isEmpty(p2)) {
                        AppContext.showToast("请输入密码!");
                    }else if (!edPassword.getText().toString().equals(edPassword2.getText().toString())){
                        AppContext.showToast("两次输入密码不一致!");
                    }else if (p.length() < 6&&p2.length()<6) {
                        AppContext.showToast("密码不能小于6位!");
                    } else {
                        handleReset();
                    }

                }
            }
        });
    }

    private void handleReset() {
        // A true result means no connection; the toast has already been shown and nothing is sent.
        if (prepareForReg())
            return;


          // NewSetPwd stores the password it checked under this key; that value is passed as the
          // first argument to resetPwd.
          phone=  getIntent().getStringExtra("oldpwd");

        // The password is sent as typed, as the login screens send it; validation compared the
        // typed texts.
        newpassowd=edPassword.getText().toString();

        CyneZoApi.resetPwd(phone,newpassowd,mjsHandler);

    }
    /**
     * Shared by every reset request; on success it shows a toast and closes the screen.
     */
    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            AppContext.showToast("修改成功!");
            finish();

        }

        // Shows the server's error_message. If the body or the key is missing, a general failure
        // message is shown.
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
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
    };
    /**
     * Returns true when there is no network, after a short toast, so the caller stops; false lets
     * the request go ahead.
     */
    private boolean prepareForReg() {

        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return true;
        }

        return false;
    }

    private void initView() {
        btn_achieve = (Button) findViewById(R.id.btn_forgot_achieve);
        // The fields are assigned here by findViewById, since onCreate does not call
        // ButterKnife.bind.
        edPassword = (EditText) findViewById(R.id.reg_password);
        edPassword2 = (EditText) findViewById(R.id.reg_password2);
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted: any insertion sets the normal
                // background, while a deletion that empties the field sets the pressed one.
                if (count > 0) {
                    btn_achieve.setBackgroundResource(R.drawable.bg_identify_code_normal);

                } else {
                    // Reached only on deletion, so it fires when deleting leaves exactly 16
                    // characters.
                    if (s.length() == 16) {
                        ToastUtils.showToast(NewSetPasswordActivity.this, "密码长度不能超过16位!");
                    } else if (s.length() == 0) {
                        btn_achieve.setBackgroundResource(R.drawable.bg_identify_code_press);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Fires after every change that leaves exactly 16 characters, so typing the 16th
                // character shows the limit toast.
                if (s.length() == 16) {
                    ToastUtils.showToast(NewSetPasswordActivity.this, "密码长度不能超过16位!");

                }

            }
        });

        edPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the first field, emptying this one by deletion does not change the button
                // background.
                if (count > 0) {
                    btn_achieve.setBackgroundResource(R.drawable.bg_identify_code_normal);

                } else {
                    if (s.length() == 16) {
                        ToastUtils.showToast(NewSetPasswordActivity.this, "密码长度不能超过16位!");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 16) {
                    ToastUtils.showToast(NewSetPasswordActivity.this, "密码长度不能超过16位!");

                }

            }
        });
        rel_back = (RelativeLayout) findViewById(R.id.rel_back);
        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.rel_back) {
                    finish();
                }
            }
        });

    }

    /**
     * From KitKat on, makes the status bar translucent, pushes the content's first child down by
     * the bar height and places a black view under the bar. With a 50-pixel bar and a top margin
     * of 0, the margin becomes 50.
     */
    public void initWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            ViewGroup decorView = (ViewGroup) window.findViewById(android.R.id.content);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int statusBarHeight = TDevice.getStatusBarHeight();
            View childAt = decorView.getChildAt(0);
            if (childAt != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                // The height test skips a child that is itself a bar view, and the margin test
                // skips a child already pushed down at least the bar height.
                if (lp != null && lp.topMargin < statusBarHeight && lp.height != statusBarHeight) {
                    ViewCompat.setFitsSystemWindows(childAt, false);
                    lp.topMargin += statusBarHeight;
                    childAt.setLayoutParams(lp);
                }
            }
            // This re-reads child 0, which on a first call is still the view adjusted above; a new
            // bar is inserted at index 0 unless that child already has bar height, in which case
            // it is only recolored.
            View statusBarView = decorView.getChildAt(0);
            if (statusBarView != null && statusBarView.getLayoutParams() != null && statusBarView.getLayoutParams().height == statusBarHeight) {
                statusBarView.setBackgroundColor(activity.getResources().getColor(R.color.black));
            } else {
                statusBarView = new View(activity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                statusBarView.setBackgroundColor(activity.getResources().getColor(R.color.black));
                decorView.addView(statusBarView, 0, lp);
            }
        }
    }
}
