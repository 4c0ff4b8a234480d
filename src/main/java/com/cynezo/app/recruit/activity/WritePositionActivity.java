/*
 * Collects a position name and returns it to the caller with result code 100. initView shows the
 * "posiname" extra as the current text and, if it is given, the "flag" extra as the hint. Save
 * returns the trimmed text.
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
import com.cynezo.app.util.StringUtils;

/**
 * 描述：填写职位名称界面
 */

public class WritePositionActivity extends BaseActivity {


    @Bind(R.id.write_posi_back)
    ImageView writePosiBack;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.zy_name)
    EditText zyName;
    /**
     * Used as the result code, so the caller receives 100.
     */
    private int WRITEPOSI_CODE = 100;
    @Override
    public int getLayoutId() {
        return R.layout.write_posi_view;
    }

    @Override
    public void initView() {
        String stringExtra = getIntent().getStringExtra("posiname");
        if(!TextUtils.isEmpty(stringExtra)){
            zyName.setText(stringExtra);
        }
        String string = getIntent().getStringExtra("flag");
        if(!StringUtils.isEmpty(string))
            zyName.setHint(string);

    }


    @Override
    public void initData() {

    }


    @OnClick({R.id.write_posi_back, R.id.zy_name, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.write_posi_back:
                finish();
                break;
            case R.id.zy_name:
                // Taps on the name field are accepted but do nothing.
                break;
            case R.id.btn_save:
                // There is no empty check here: an empty or whitespace-only name comes back as an
                // empty string.
                String trim = zyName.getText().toString().trim();
                Intent intent = new Intent(this, ResumePostActivity.class);
                intent.putExtra("posiname",trim);
                setResult(WRITEPOSI_CODE,intent);
                finish();

                break;
        }
    }
}
