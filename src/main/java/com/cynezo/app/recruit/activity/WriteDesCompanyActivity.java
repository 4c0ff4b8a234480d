/*
 * Lets the user edit a company description and returns it to the caller. initView fills the text
 * box from the "des" extra or, failing that, from the last saved value under "recruit_descom".
 * Saving trims the text, stores it under the same key and hands it back with result code 5000.
 */
package com.cynezo.app.recruit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;

/**
 * 描述：编辑公司描述界面
 */

public class WriteDesCompanyActivity extends BaseActivity{


    @Bind(R.id.recruit_des_back)
    ImageView recruitDesBack;
    @Bind(R.id.recruit_des_save)
    Button recruitDesSave;
    @Bind(R.id.recruit_des_et)
    EditText recruitDesEt;
    /**
     * Passed to setResult in place of RESULT_OK, so the caller receives 5000 as the result code.
     */
    private int WRITEDESCOM_CODE = 5000;
    @Override
    public int getLayoutId() {
        return R.layout.write_descom_view;
    }

    @Override
    public void initView() {
        String stringDes = getIntent().getStringExtra("des");
        // A non-empty extra wins over the stored text; the stored value is read only when the
        // extra is missing or empty.
        if (!TextUtils.isEmpty(stringDes)) {
            recruitDesEt.setText(stringDes);
        } else {
            String string = SpUtils.getString(this, "recruit_descom", "");
            if (!TextUtils.isEmpty(string)) {
                recruitDesEt.setText(string);
            }

        }

    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.recruit_des_back, R.id.recruit_des_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recruit_des_back:
                finish();
                break;
            case R.id.recruit_des_save:
                String trim = recruitDesEt.getText().toString().trim();
                // Blank or whitespace-only text does nothing: the screen stays open and neither
                // the stored value nor the result is touched.
                if (!TextUtils.isEmpty(trim)) {
                    SpUtils.saveString(this, "recruit_descom", trim);
                    Intent intent = new Intent(this, RecruitMainActivity.class);
                    intent.putExtra("office_success_com","success_com");
                    intent.putExtra("recruit_des_com", trim);
                    setResult(WRITEDESCOM_CODE, intent);
                    finish();
                }

                break;
        }
    }
}
