/*
 * Hosts two login fragments in one container and switches tabs by hiding and showing them, so each
 * fragment keeps its input. getLayoutId also records the static instance and reads the "Windows"
 * extra into isWindows. The click handlers use that value to tell the register and forgot-password
 * screens where the login began. onDestroy clears instance only when it still points to this
 * screen.
 */
package com.cynezo.app.newlogin;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newlogin.fragment.NewLoginWithMsgCodeFragment;
import com.cynezo.app.newlogin.fragment.NewLoginWithPswFragment;
import com.cynezo.app.newregister.ModifyPswActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

/**
 * Login screen with two ways in: phone and password, or phone and SMS code, one fragment each.
 * It also leads to registering and to resetting a forgotten password.
 */
public class NewLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The live login screen, so the screens after it can close it.
     */
    public static NewLoginActivity instance;

    /**
     * "Windows" when the login was opened from the login window (LoginWindows) and should only
     * close after logging in; "" when opened from the start screens.
     */
    public static String isWindows = "";

    ImageView newLoginBack;
    TextView newLoginTabPsw;
    TextView newLoginTabCode;
    TextView newLoginRegister;
    TextView newLoginForget;

    private Fragment pswFragment;
    private Fragment msgCodeFragment;

    @Override
    public int getLayoutId() {
        // Set here because getLayoutId runs during setup. A missing "Windows" extra leaves
        // isWindows as "" rather than null, so the equals calls below are safe.
        instance = this;
        String windows = getIntent().getStringExtra("Windows");
        isWindows = windows == null ? "" : windows;
        return R.layout.activity_new_login;
    }

    @Override
    public void initView() {
        newLoginBack = (ImageView) findViewById(R.id.new_login_back);
        newLoginTabPsw = (TextView) findViewById(R.id.new_login_tab_psw);
        newLoginTabCode = (TextView) findViewById(R.id.new_login_tab_code);
        newLoginRegister = (TextView) findViewById(R.id.new_login_register);
        newLoginForget = (TextView) findViewById(R.id.new_login_forget);
        newLoginBack.setOnClickListener(this);
        newLoginTabPsw.setOnClickListener(this);
        newLoginTabCode.setOnClickListener(this);
        newLoginRegister.setOnClickListener(this);
        newLoginForget.setOnClickListener(this);
        pswFragment = NewLoginWithPswFragment.newInstance("", "");
        msgCodeFragment = NewLoginWithMsgCodeFragment.newInstance("", "");
        // Both fragments are added once and the code one is hidden, so switching tabs never
        // recreates either fragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.new_login_container, pswFragment)
                .add(R.id.new_login_container, msgCodeFragment)
                .hide(msgCodeFragment)
                .commit();
        selectTab(true);
    }

    @Override
    public void initData() {
    }

    /**
     * The chosen tab turns blue and the other grey. The forgot-password link shows only on the
     * password tab.
     */
    private void selectTab(boolean psw) {
        newLoginTabPsw.setSelected(psw);
        newLoginTabCode.setSelected(!psw);
        newLoginTabPsw.setTextColor(psw ? Color.parseColor("#0096ff") : Color.parseColor("#666666"));
        newLoginTabCode.setTextColor(psw ? Color.parseColor("#666666") : Color.parseColor("#0096ff"));
        newLoginForget.setVisibility(psw ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_login_back:
                finish();
                break;
            case R.id.new_login_tab_psw:
                // Hide and show keep both fragments alive, with their typed text, across tab
                // switches.
                getSupportFragmentManager().beginTransaction().hide(msgCodeFragment).show(pswFragment).commit();
                selectTab(true);
                break;
            case R.id.new_login_tab_code:
                getSupportFragmentManager().beginTransaction().hide(pswFragment).show(msgCodeFragment).commit();
                selectTab(false);
                break;
            case R.id.new_login_register:
                // Records an analytics event before opening the register screen.
                ZhuGeUtil.getmInstance().addEvent("启动注册");
                // The register screen receives "Windows" when the login came from the login
                // window, and "Activity" otherwise.
                UIHelper.showRegisterActivity(this, isWindows.equals("Windows") ? "Windows" : "Activity");
                break;
            case R.id.new_login_forget:
                Intent intent = new Intent(this, ModifyPswActivity.class);
                // The extra is added only in the login-window case; otherwise the reset screen
                // receives none.
                if (isWindows.equals("Windows")) {
                    intent.putExtra("Windows", "Windows");
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer login screen may already have replaced instance, so only this screen's own
        // reference is cleared.
        if (instance == this) {
            instance = null;
        }
    }
}
