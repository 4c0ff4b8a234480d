/*
 * Screen for editing one name. The field is prefilled from the "title" extra, a counter shows the
 * current length, and the finish button is enabled only while the trimmed text is non-empty.
 * Finishing returns the trimmed text as the "title" extra with result code PROJECT_NAME. The back
 * icon closes the screen without setting a result.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.content.Context;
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

public class MultipleNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result code for a returned name. Its value 4 matches PROJECT_INTRODUCE in
     * MultipleSettingActivity, which switches on the result code.
     */
    public static final int PROJECT_NAME = 4;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;
    private String title;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
            etQuestion.setText(getIntent().getStringExtra("title"));
            // The cursor goes to the trimmed length. For example, "Math " (5 chars) puts it at 4,
            // before the trailing space. A trimmed length never exceeds the full length, so the
            // index stays in range.
            etQuestion.setSelection(getIntent().getStringExtra("title").trim().length());
        }

        // Starts disabled even when a title was prefilled. setText ran before the watcher was
        // added, so nothing re-evaluates the button until the user edits.
        btnOver.setEnabled(false);

        showSoftKeyboard(etQuestion);

        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The counter shows the raw length, spaces included, while isQuiz judges the
                // trimmed text. Two spaces show "2" and keep the button disabled.
                tvInputNum.setText(editable.length() + "");
                isQuiz();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.btn_over})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:

                finish();
                hideSoftKeyboard();

                break;
            case R.id.btn_over:

                hideSoftKeyboard();
                // Trimmed, so leading and trailing spaces never reach the caller.
                title = etQuestion.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("title", title);
                setResult(PROJECT_NAME, intent);
                finish();

                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.multiple_name;
    }


    /**
     * Enables the finish button only when the text contains something besides whitespace.
     */
    void isQuiz() {
        if (!etQuestion.getText().toString().trim().equals("")) {
            btnOver.setEnabled(true);
        } else {
            btnOver.setEnabled(false);
        }
    }

    public void showSoftKeyboard(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // Asks the window to show the keyboard whenever it has focus, instead of calling the input
        // method directly.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window holding etQuestion; flag 0 adds no extra hide
        // conditions.
        imm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
    }


}
