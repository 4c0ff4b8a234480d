/*
 * Lets the user enter a password twice after the phone has been verified, checks it, and passes
 * the phone, the password and an "isActivity" value to AchieveActivity. The static instance gives
 * other code a handle on the live screen. It is set in initView and cleared in onDestroy only
 * while it still points here.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;

/**
 * 注册：验证码通过后设置密码，再去完善资料
 */
public class SetPassword extends BaseActivity implements View.OnClickListener {

    /**
     * Points at the live screen; onDestroy clears it only if it still refers to this object.
     */
    public static SetPassword instance;

    private ImageView ivBack;
    private EditText etPassword;
    private EditText etConfirm;
    private Button btnNext;
    /**
     * Read from the "phone" extra and forwarded unchanged; it can be null if the caller omitted
     * it.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        instance = this;
        ivBack = (ImageView) findViewById(R.id.set_password_back);
        etPassword = (EditText) findViewById(R.id.set_password_pwd);
        etConfirm = (EditText) findViewById(R.id.set_password_confirm);
        btnNext = (Button) findViewById(R.id.set_password_next);
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_password_back:
                finish();
                break;
            case R.id.set_password_next:
                String password = etPassword.getText().toString();
                // Length must be 6 to 16 characters inclusive: 5 characters is rejected and 16 is
                // accepted. Length is checked before the two fields are compared.
                if (password.length() < 6 || password.length() > 16) {
                    AppContext.showToastShort(R.string.set_password_short);
                } else if (!password.equals(etConfirm.getText().toString())) {
                    AppContext.showToastShort(R.string.set_password_differ);
                } else {
                    Intent intent = new Intent(this, AchieveActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("password", password);
                    // "isActivity" is passed through from this screen's own intent unchanged, and
                    // may be null.
                    bundle.putString("isActivity", getIntent().getStringExtra("isActivity"));
                    intent.putExtras(bundle);
                    // This screen is not finished here, so Back from AchieveActivity returns to
                    // it.
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
