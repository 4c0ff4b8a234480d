/*
 * Edits a position description and sends it back to the caller. initView prefills the text box
 * from the "description" extra, or else from the saved "recruit_des" value, and may replace the
 * hint with the "hint" extra. A save with non-empty trimmed text stores it under "recruit_des" and
 * returns it with result code 300.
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
import com.cynezo.app.util.StringUtils;

/**
 * 描述：编辑职位描述
 */

public class WriteDesPosiActivity extends BaseActivity {


    @Bind(R.id.recruit_des_back)
    ImageView recruitDesBack;
    @Bind(R.id.recruit_des_save)
    Button recruitDesSave;
    @Bind(R.id.recruit_des_et)
    EditText recruitDesEt;
    /**
     * Returned as the result code itself, so the caller sees 300 rather than RESULT_OK.
     */
    private int WRITEDES_CODE = 300;
    @Override
    public int getLayoutId() {
        return R.layout.write_des_view;
    }

    @Override
    public void initView() {
        String stringDes = getIntent().getStringExtra("description");
        // With no "description" extra, or an empty one, the last saved text is shown; a non-empty
        // extra always wins.
        if(TextUtils.isEmpty(stringDes)){
            String string = SpUtils.getString(this, "recruit_des", "");
            if (!TextUtils.isEmpty(string)) {
                recruitDesEt.setText(string);
            }
        }else{
            recruitDesEt.setText(stringDes);
        }
        String string = getIntent().getStringExtra("hint");
        // The hint changes only for a non-empty "hint" extra; otherwise the layout's own hint
        // stays.
        if(!StringUtils.isEmpty(string))
            recruitDesEt.setHint(string);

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
                // Empty input after trimming leaves the screen open and returns nothing.
                if (!TextUtils.isEmpty(trim)) {
                    SpUtils.saveString(this, "recruit_des", trim);
                    Intent intent = new Intent(this, ResumePostActivity.class);
                    intent.putExtra("office_success","success");
                    intent.putExtra("recruit_des", trim);
                    setResult(WRITEDES_CODE, intent);
                    finish();
                }

                break;
        }
    }

}
