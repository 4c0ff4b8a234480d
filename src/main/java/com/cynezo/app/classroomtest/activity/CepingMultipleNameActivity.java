/*
 * Lets the user type or edit one line of name text and hands it back to the calling screen as a
 * result. initView pre-fills the field from the "title" extra, shows the keyboard and attaches a
 * watcher that updates the character count and enables the finish button only when the trimmed
 * text is non-empty. onClick then either closes the screen or returns the trimmed text under
 * "title" with result code PROJECT_NAME.
 */
package com.cynezo.app.classroomtest.activity;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.StringUtils;

public class CepingMultipleNameActivity extends BaseActivity {

    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;
    @Bind(R.id.btn_over)
    Button btnOver;
    private String title;

    /**
     * Passed to setResult as the result code, so the caller must compare against this value and
     * not RESULT_OK.
     */
    public static final int PROJECT_NAME = 0x4;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ceping_multiple_name;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
            etQuestion.setText(getIntent().getStringExtra("title"));
            // The cursor goes to the trimmed length; for "Math " (5 chars) it lands at 4, before
            // the trailing space, and since trimming never lengthens text the index stays in
            // range.
            etQuestion.setSelection(getIntent().getStringExtra("title").trim().length());
        }
        // The watcher is added after the pre-fill, so isQuiz has not run yet and the button stays
        // disabled until the text is edited.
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
                // Counts raw characters including spaces, while isQuiz uses the trimmed text, so "
                // " shows 2 but keeps the button disabled.
                tvInputNum.setText(s.length() + "");
                isQuiz();
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_over})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                hideSoftKeyboard();
                break;
            case R.id.btn_over:
                hideSoftKeyboard();
                // Trimmed before returning, so surrounding spaces never reach the caller.
                title = etQuestion.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("title", title);
                setResult(PROJECT_NAME, intent);
                finish();
                break;
        }
    }

    //判断是否允许点击发布
    void isQuiz() {
        // Whitespace-only input counts as empty here.
        if (!etQuestion.getText().toString().trim().equals("")) {
            btnOver.setEnabled(true);
        } else {
            btnOver.setEnabled(false);
        }
    }

    //显示键盘
    public void showSoftKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The window is asked to keep the soft keyboard visible for the focused field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the text field's window token, which hides the keyboard for the whole window
        // whichever view holds focus.
        imm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
    }
}
