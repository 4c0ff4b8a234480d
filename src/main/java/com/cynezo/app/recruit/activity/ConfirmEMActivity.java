/*
 * Collects an email address and hands it back to the starting screen. Save returns the trimmed
 * text under the "comem" extra with result code 3000. Back finishes with no result set, so the
 * caller gets RESULT_CANCELED.
 */
package com.cynezo.app.recruit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;

/**
 * 类描述   确认邮箱
 */

public class ConfirmEMActivity extends BaseActivity {
    @Bind(R.id.write_posi_back)
    ImageView writePosiBack;
    @Bind(R.id.zy_name)
    EditText zyName;
    @Bind(R.id.btn_save)
    Button btnSave;

    /**
     * Used as the resultCode itself, so the caller must check for 3000 rather than RESULT_OK.
     */
    private int CONFIRMEM_CODE = 3000;

    @Override
    public int getLayoutId() {
        return R.layout.confirm_email_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.write_posi_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.write_posi_back:
                finish();
                break;
            case R.id.btn_save:
                String ema = zyName.getText().toString().trim();
                // setResult delivers only this intent's extras and the code; the class named here
                // does not route the result.
                Intent i = new Intent(ConfirmEMActivity.this, RecruitMainActivity.class);
                i.putExtra("comem", ema);
                setResult(CONFIRMEM_CODE, i);
                finish();
                break;
        }
    }

}
