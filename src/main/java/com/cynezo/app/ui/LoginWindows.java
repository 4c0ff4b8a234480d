/*
 * Login prompt activity that offers close, login and register buttons, with views looked up by
 * hand in onCreate. onCreate sizes the window to the screen height minus the status bar, stretches
 * the background to the display size, wires the click listener and records an event through
 * ZhuGeUtil. onClick either finishes the activity or starts the login or register flow tagged with
 * "Windows". The static instance is set in onCreate and cleared in onDestroy.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newlogin.NewLoginActivity;
import com.cynezo.app.util.ScreenUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

public class LoginWindows extends Activity implements View.OnClickListener {

    ImageView close;
    TextView registerBtn;
    TextView loginBtn;
    public static LoginWindows instance;
    private LinearLayout ll_background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_new_windows);
        // Sizing the window to the screen height minus the status bar height keeps it below the
        // status bar; for example, 1920 − 72 gives 1848 pixels.
        int mStatusH = ScreenUtils.getStatusHeight(this);
        int mScreenH = ScreenUtils.getScreenHeight(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, mScreenH - mStatusH);
        instance = this;
        close = (ImageView) findViewById(R.id.close);
        ll_background = (LinearLayout) findViewById(R.id.ll_background);

        loginBtn = (TextView) findViewById(R.id.login_btn);

        registerBtn = (TextView) findViewById(R.id.register_btn);
        close.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);

        // The same event name is recorded again when the login button is clicked, so one visit
        // that ends in login records it twice.
        ZhuGeUtil.getmInstance().addEvent("操作登录");
        WindowManager manager = this.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        // The background is sized to the full display width and height, which can be taller than
        // the window set above.
        ViewGroup.LayoutParams linearParams = ll_background.getLayoutParams();
        linearParams.width = width;
        linearParams.height = height;
        ll_background.setLayoutParams(linearParams);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.login_btn:
                ZhuGeUtil.getmInstance().addEvent("操作登录");
                Intent loginIntent = new Intent(LoginWindows.this, NewLoginActivity.class);
                // The extra uses the key "Windows", unlike the "isActivity" key LoginActivity uses
                // when it starts NewLoginActivity.
                loginIntent.putExtra("Windows", "Windows");
                startActivity(loginIntent);
                break;
            case R.id.register_btn:
                ZhuGeUtil.getmInstance().addEvent("操作注册");
                UIHelper.showRegisterActivity(LoginWindows.this, "Windows");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle so it does not keep referring to a destroyed activity.
        if (instance != null) {
            instance = null;
        }

    }
}
