/*
 * Screen where the user writes a project introduction, toggles a switch and submits both to the
 * server. initView prefills the text from the "Recommend" extra and the switch from the "bp"
 * extra, where "1" means on. A TextWatcher updates the character count and calls isQuiz, while the
 * switch listener keeps bp at "1" or "0". Done checks the length, hides the keyboard and calls
 * getData, which sends the "id" extra, the text and bp through CyneZoApi.ProjectIntroduce and
 * finishes once the response is handled as a success. No activity result is set; the text goes
 * only to the server.
 */
package com.cynezo.app.venturecapital.create;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ProjectRecommendActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.re_switch)
    Switch reSwitch;

    /**
     * Switch state sent with the request: "1" when on, "0" when off; only the switch listener
     * changes it.
     */
    private String bp = "0";

    private String Recommend;
    public static final int PROJECT_RECOMMEND = 2;

    @Override
    public int getLayoutId() {
        return R.layout.project_recommend;
    }

    @Override
    public void initView() {


        if (!StringUtils.isEmpty(getIntent().getStringExtra("Recommend"))) {
            etQuestion.setText(getIntent().getStringExtra("Recommend"));
            // Moves the cursor to the end of the prefilled text, e.g. index 12 for a 12-character
            // extra.
            etQuestion.setSelection(getIntent().getStringExtra("Recommend").length());
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("bp"))) {
            // Any non-empty bp other than "1" turns the switch off; a missing or empty bp leaves
            // the layout's own initial state.
            if (getIntent().getStringExtra("bp").equals("1")) {
                reSwitch.setChecked(true);
            } else {
                reSwitch.setChecked(false);
            }
        }


        // The watcher is attached after setText, so prefilled text does not enable done until the
        // user edits it.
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
                tvInputNum.setText(s.length() + "");
                isQuiz();
            }
        });

        // Each toggle rewrites bp and rechecks the text, so whether done is enabled still depends
        // only on the text box.
        reSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bp = "1";
                    isQuiz();
                } else {
                    bp = "0";
                    isQuiz();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                hideSoftKeyboard();
                finish();
                break;
            case R.id.btn_over://完成
                // Fewer than 10 characters shows a toast and sends nothing; the count is taken
                // before trimming, so "abc" followed by seven spaces counts as 10 and is sent.
                if (etQuestion.getText().toString().length() < 10) {
                    AppContext.showToast("项目介绍必须在10~1000字之间", 1000, 0, Gravity.CENTER);
                } else {
                    hideSoftKeyboard();
                    getData();
                }
                break;
        }
    }

    /**
     * 判断页面输入框是否有值,有才能激活btn
     */
    void isQuiz() {

        // Trimming makes a box holding only spaces count as empty, which keeps done disabled.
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
        // Keeping the soft input always visible opens the keyboard on entry with focus in the text
        // box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Closes the keyboard tied to the text box's window, both on back and before a submit.
        imm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
    }

    public void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The error body goes to ErrorBeanUtil and the screen stays open.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // finish runs only if getSucceedMessage returns without throwing; an exception
                    // skips it and reaches onFailure with the same response body.
                    ErrorBeanUtil.getSucceedMessage(responseString);
                    ProjectRecommendActivity.this.finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
        // Sends the untrimmed text, together with the project id from the "id" extra and the
        // current bp.
        CyneZoApi.ProjectIntroduce(getIntent().getStringExtra("id"), etQuestion.getText().toString(), bp, handler);

    }


}
