/*
 * Collects a new account's password during registration and passes it on to the nickname screen,
 * together with the phone number from the previous screen. onCreate inflates and binds the views,
 * attaches a watcher that recolors the next button once six characters are typed, and reads the
 * incoming extras. onResume focuses the field and forces the soft keyboard open. onViewClicked
 * handles going back, showing or hiding the password, and the next step, while the public static
 * instance field points at the live activity until onDestroy.
 */
package com.cynezo.app.newregister;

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

import com.cynezo.app.R;
import com.cynezo.app.newlogin.SymbolUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;

public class SettingPasswordActivity extends AppCompatActivity {

    @Bind(R.id.back_btn)
    Button backBtn;
    @Bind(R.id.setpsw_et)
    EditText setpswEt;
    @Bind(R.id.eye)
    ImageView eye;
    @Bind(R.id.next_btn)
    TextView nextBtn;
    /**
     * True while the password is masked; each eye click flips it and swaps the icon and the
     * transformation together so all three stay in step.
     */
    private boolean pswoff = true;
    private String phonenum;
    public static SettingPasswordActivity instance;
    /**
     * Holds the "Windows" extra, defaulted to an empty string when absent so the equals check in
     * onViewClicked always has a value to compare.
     */
    private String isWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_setting_password);
        // Binding has to come before etlistener and the focus calls in onResume, since those
        // dereference setpswEt and nextBtn.
        ButterKnife.bind(this);
        instance = this;
        etlistener(setpswEt);
        initBeforeIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //点击开始前自动弹起软件盘
        setpswEt.setFocusable(true);
        setpswEt.setFocusableInTouchMode(true);
        setpswEt.requestFocus();
        // The keyboard is requested twice with SHOW_FORCED, once through showSoftInput and once
        // through toggleSoftInput, to push it open when the screen appears.
        InputMethodManager imm = (InputMethodManager) setpswEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(setpswEt, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this activity, so a newer
        // instance that already replaced it is left in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void etlistener( final EditText setpswEt) {
        setpswEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters is the same minimum the next click enforces; for example "abc12"
                // keeps the text light blue and "abc123" turns it white. The color only signals
                // readiness and does not disable the button.
                if (setpswEt.getText().length() >= 6) {
                    nextBtn.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    nextBtn.setTextColor(Color.parseColor("#7ac8ff"));
                }
            }
        });
    }

    @OnClick({R.id.next_btn, R.id.back_btn, R.id.eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                // Below six characters the click is ignored without any message.
                if ((setpswEt.getText().length()) < 6) {
                    return;
                }
                // Any symbol detected by SymbolUtil.hassymbol blocks the step with a toast asking
                // for a 6-18 character password of letters or digits; no upper length limit is
                // checked here.
                if (SymbolUtil.hassymbol(setpswEt.getText().toString())) {
                    ToastUtils.showToast(SettingPasswordActivity.this, "请以6-18位字母或数字作为密码");
                } else {

                    ZhuGeUtil.getmInstance().addEvent("用户注册设置密码");

                    Intent intent = new Intent();
                    intent.setClass(SettingPasswordActivity.this, SettingNickNameActivity.class);
                    intent.putExtra("phone", phonenum);
                    intent.putExtra("psw", setpswEt.getText().toString());
                    // The marker is forwarded only when the incoming extra was exactly "Windows".
                    if (isWindow.equals("Windows")) {
                        intent.putExtra("Windows", "Windows");
                    }
                    startActivity(intent);
                }


                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.eye:
                if (pswoff == true) {
                    pswoff = false;
                    eye.setImageResource(R.drawable.eye_on);
                    setpswEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    setpswEt.setSelection(setpswEt.getText().length());//光标置后
                } else {
                    pswoff = true;
                    eye.setImageResource(R.drawable.eye_off);
                    setpswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    setpswEt.setSelection(setpswEt.getText().length());//光标置后
                }
                break;
        }
    }

    private void initBeforeIntentData() {
        Bundle bundle = getIntent().getExtras();
        // The phone number is only stored here and forwarded on the next click, with no
        // validation.
        phonenum = bundle.getString("phone");
        isWindow = bundle.getString("Windows");
        if (isWindow == null) {
            isWindow = "";
        }

    }


}
