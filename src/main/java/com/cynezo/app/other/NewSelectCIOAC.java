/*
 * Screen where the user types a class name and submits it: a non-empty, trimmed entry is passed as
 * the "CIOclass" extra to ApplyCIOActivity, and this screen then closes. The back icon just closes
 * the screen. While the user types, the submit button's background switches between two drawables
 * depending on whether the field holds any text. The view fields are filled by the generated
 * binder, so initView relies on binding having run before it.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.util.ToastUtils;

public class NewSelectCIOAC extends BaseActivity {
    @Bind(R.id.back_new_apply_cio)
    ImageView backNewApplyCio;
    @Bind(R.id.et_new_apply_cio)
    EditText etNewApplyCio;
    @Bind(R.id.bt_new_apply_cio)
    Button btNewApplyCio;
    /**
     * The screen draws its own back icon, so the support action bar is hidden when one exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.new_cio_ac_item;
    }


    @Override
    public void initData() {

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_new_apply_cio:
                finish();
                break;
            case R.id.bt_new_apply_cio:
                // Input is trimmed before checking, so "  A1 " is sent as "A1", and input of only
                // spaces becomes empty and shows the toast instead of opening the next screen.
                String trim = etNewApplyCio.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showToast(this, "不能为空!");
                } else {
                    Intent intent=new Intent(this,ApplyCIOActivity.class);
                    intent.putExtra("CIOclass",trim);
                    startActivity(intent);
                    // Closing here means that pressing back on the next screen does not return to
                    // this one.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        backNewApplyCio.setOnClickListener(this);
        btNewApplyCio.setOnClickListener(this);
        // All three callbacks apply the same rule, but beforeTextChanged sees the old text. When
        // the first character is typed, it sets the "press" background for length 0, and
        // onTextChanged and afterTextChanged then set "normal" for length 1. The final background
        // therefore always matches the new text.
        etNewApplyCio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() > 0) {
                    btNewApplyCio.setBackgroundResource(R.drawable.bg_identify_code_normal);

                } else {
                    btNewApplyCio.setBackgroundResource(R.drawable.bg_identify_code_press);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btNewApplyCio.setBackgroundResource(R.drawable.bg_identify_code_normal);

                } else {
                    btNewApplyCio.setBackgroundResource(R.drawable.bg_identify_code_press);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btNewApplyCio.setBackgroundResource(R.drawable.bg_identify_code_normal);

                } else {
                    btNewApplyCio.setBackgroundResource(R.drawable.bg_identify_code_press);
                }
            }
        });

    }
}
