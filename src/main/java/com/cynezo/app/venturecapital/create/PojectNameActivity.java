/*
 * Screen where the user edits a project name and returns it to the caller. initView prefills the
 * text box from the "name" extra, disables done and shows the keyboard. A TextWatcher refreshes
 * the character count and calls isQuiz, which enables done only while the trimmed text is
 * non-empty. Done returns the trimmed name in a "name" extra with result code PROJECT_NAME; back
 * finishes without setting a result.
 */
package com.cynezo.app.venturecapital.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.StringUtils;

public class PojectNameActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;

    /**
     * Assigned only when done is pressed, right before it goes into the result intent.
     */
    private String Name;
    /**
     * Result code handed to setResult on done so the caller can tell this result apart.
     */
    public static final int PROJECT_NAME = 4;
    @Override
    public int getLayoutId() {
        return R.layout.project_name;
    }

    @Override
    public void initView() {
        if (!StringUtils.isEmpty(getIntent().getStringExtra("name"))){
            etQuestion.setText(getIntent().getStringExtra("name"));
            // Places the cursor at the end of the prefilled name, e.g. index 5 for a 5-character
            // name.
            etQuestion.setSelection(getIntent().getStringExtra("name").length());
        }
        // Because the watcher is added after setText, a prefilled name does not enable done; it
        // stays disabled until the text is edited.
        btnOver.setEnabled(false);
        showSoftKeyboard(etQuestion);
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count includes spaces, since it is the untrimmed length.
                tvInputNum.setText(s.length() + "");
                isQuiz();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the onClick handler; everything in initView uses these
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.back, R.id.btn_over})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                hideSoftKeyboard();
                break;
            case R.id.btn_over://完成
                hideSoftKeyboard();
                // The caller receives the name without surrounding spaces, e.g. " Acme " becomes
                // "Acme".
                Name = etQuestion.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("name", Name);
                setResult(PROJECT_NAME, intent);
                finish();
                break;
        }
    }

    /**
     * 判断页面输入框是否有值,有才能激活btn
     */
    void isQuiz() {

        // Whitespace-only input trims to "", so it keeps done disabled.
        String content = etQuestion.getText().toString().trim();
        if (!content.equals("")) {
            btnOver.setEnabled(true);
        } else {
            btnOver.setEnabled(false);
        }
    }

    /**
     * 显示键盘
     */
    public void showSoftKeyboard(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // Keeping the soft input always visible opens the keyboard on entry, with focus already in
        // the name box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Closes the keyboard attached to the window holding the name box.
        imm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
    }


}
