/*
 * Screen for editing a text description. initView reads the ids and the starting text from the
 * intent and fills the EditText. A watcher keeps a character count up to date and enables the
 * finish button only while the trimmed text is non-empty. Pressing finish disables the button and
 * sends the text, with the two ids, through CyneZoApi.UpdataClassMember. Success and failure both
 * show a toast and close the screen.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Desc: 修改描述界面
 *
 */

public class DescActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;

    /**
     * These are filled from the intent extras in initView and are null when the caller did not
     * supply them; they are passed unchanged to the update request.
     */
    String cmyid ,userid,text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.desc_activity;
    }

    @Override
    public void initView() {
        cmyid=getIntent().getStringExtra("cmyid");
        userid=getIntent().getStringExtra("userid");
        text=getIntent().getStringExtra("text");
        // The watcher is added after this setText, so the prefilled text neither updates the
        // counter nor enables the button. For example, opened with "abc", the button stays
        // disabled until the user makes an edit.
        etQuestion.setText(text);
        // The button starts disabled; isQuiz is the only place that turns it back on.
        btnOver.setEnabled(false);
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is the raw length, spaces included, so "a b" shows 3.
                tvInputNum.setText(editable.length() + "");
                // isQuiz runs after every edit, so the button's state always matches the current
                // text.
                isQuiz();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_back_close, R.id.btn_over})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back_close:
             finish();
                break;
            case R.id.btn_over:
                // Disabling before the request stops repeated taps from sending twice; the button
                // is never re-enabled because both callbacks finish the activity.
                btnOver.setEnabled(false);
                sendInfosToServer();
                break;
            default:
                break;
        }
    }

    private void sendInfosToServer() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
             ToastUtils.showToast(DescActivity.this,"更新失败！");
                // A failed update also closes the screen, so the edited text is not kept.
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(DescActivity.this,"更新成功!");
                finish();
            }
        };
        // Only cmyid, userid and the description text carry values; the five null arguments are
        // passed empty.
        CyneZoApi.UpdataClassMember(cmyid,userid,null,null,null,null,null,etQuestion.getText().toString(),responseHandler);
    }

    void isQuiz() {
        // Text that is only whitespace trims to "" and keeps the button disabled; for example, "
        // " disables it and " a " enables it.
        if (!etQuestion.getText().toString().trim().equals("")) {
            btnOver.setEnabled(true);
        } else {
            btnOver.setEnabled(false);
        }
    }
}
