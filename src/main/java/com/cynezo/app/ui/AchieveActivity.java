/*
 * Collects the nickname, rejects an empty one with a toast, and starts IdentitiyActivity. The next
 * screen gets a bundle built from this screen's own extras (phone, password, isActivity) plus the
 * avatar URL stored under "avatarUrl_register". The latest created screen is exposed through a
 * static field that is cleared when it is destroyed.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;

/**
 * 注册：完善资料（昵称），再去选择身份
 */
public class AchieveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initView and cleared in onDestroy only when it still points to this, so an older
     * screen's destroy leaves a newer one's value in place.
     */
    public static AchieveActivity instance;

    private ImageView ivBack;
    private EditText etNickname;
    private Button btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_achieve;
    }

    @Override
    public void initView() {
        instance = this;
        ivBack = (ImageView) findViewById(R.id.achieve_back);
        etNickname = (EditText) findViewById(R.id.achieve_nickname);
        btnNext = (Button) findViewById(R.id.achieve_next);
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.achieve_back:
                finish();
                break;
            case R.id.achieve_next:
                // Trimmed first, so a nickname of only spaces counts as empty.
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    AppContext.showToastShort(R.string.achieve_nickname_empty);
                    break;
                }
                String password = getIntent().getStringExtra("password");
                Intent intent = new Intent(this, IdentitiyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("nickname", nickname);
                // The incoming "phone" extra is passed on under the key "telephone".
                bundle.putString("telephone", getIntent().getStringExtra("phone"));
                bundle.putString("password", password);
                // The same password goes out under both "password" and "passw".
                bundle.putString("passw", password);
                // An empty string stands in when no avatar URL was ever stored.
                bundle.putString("avatar", SpUtils.getString(this, "avatarUrl_register", ""));
                bundle.putString("selectZyIDs", "");
                bundle.putString("isActivity", getIntent().getStringExtra("isActivity"));
                intent.putExtras(bundle);
                // This screen is not finished, so back returns to it.
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
