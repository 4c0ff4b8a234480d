/*
 * Collects a search keyword and returns it to ShopSearchActivity as the "result" extra with result
 * code SHOP_CODE. initView fills the field from the caller's "str" extra, shows the clear icon
 * only while the field has text, and lets Enter submit. After each window focus change, a delayed
 * message focuses the field and opens the soft keyboard.
 */
package com.cynezo.app.need.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;

public class ShopSearchSecActivity extends BaseSwipeActivity {

    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    private String result;
    private int SHOP_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.shop_search__sec_view;
    }
    /**
     * The Handler is created on the main thread with the activity, so handleMessage runs there. It
     * makes the field focusable, focuses it and asks the input method to show the keyboard.
     */
    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            editContent.setFocusable(true);
            editContent.setFocusableInTouchMode(true);
            editContent.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editContent, 0);
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        editContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter submits whatever trimmed text is present, including an empty string, while
                // the search label closes without a result when the text is empty; returning true
                // consumes the key so it is not typed into the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    result = editContent.getText().toString().trim();
                    goSearch();
                    return true;
                }
                return false;
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Filling in the text also triggers onTextChanged, so the close icon appears for a passed
        // keyword.
        String str = getIntent().getStringExtra("str");
        if (!TextUtils.isEmpty(str)) {
            editContent.setText(str);
        }
    }

    private void goSearch() {
        result = editContent.getText().toString().trim();
        Intent it = new Intent(this, ShopSearchActivity.class);
        it.putExtra("result", result);
        // SHOP_CODE is the result code that the caller's onActivityResult checks for.
        setResult(SHOP_CODE, it);
        finish();
    }

    @OnClick({R.id.shop_back, R.id.seach,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.seach:
                result = editContent.getText().toString().trim();
                // Empty input closes the screen without setting a result, so the caller keeps its
                // list unchanged.
                if (TextUtils.isEmpty(result)) {
                    finish();
                    return;
                }
                goSearch();
                break;
            case R.id.iv_close:
                // Clearing fires onTextChanged with empty text, which hides the close icon.
                editContent.setText("");
                break;
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Called both when the window gains focus and when it loses it; the keyboard request is
        // delayed by one second.
        hander.sendEmptyMessageDelayed(0, 1000);
    }
}
