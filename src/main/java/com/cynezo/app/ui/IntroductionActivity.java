/*
 * Edits a personal introduction and submits it to the server. initView wires up the text box,
 * fills it with any "introduction" extra, and colors the save button by whether the box is empty.
 * The save click trims the text, rejects empty input with a toast, and otherwise calls initData,
 * which sends the text through CyneZoApi.sendIntro. The screen closes only after a successful
 * response.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class IntroductionActivity extends Activity {

    private TextView btnsave;
    private EditText per_inter;
    /**
     * Holds the trimmed text from the last save click. initData sends this field, so it must be
     * set before initData runs.
     */
    private String per_introduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        initView();

        //保存按钮监听事件
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取editext里面内容
                per_introduce = per_inter.getText().toString().trim();

                // Input with only whitespace is empty after trimming. For example, "   " is
                // rejected here even though the button showed its active color.
                if (TextUtils.isEmpty(per_introduce)) {
                    Toast.makeText(IntroductionActivity.this, "不能为空!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The request is sent; the handler below reports the result and closes the
                    // screen only when the save succeeds.
                    initData();
                }
            }
        });

    }

    //把数据传递给服务器。
    private void initData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(IntroductionActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                IntroductionActivity.this.finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the screen stays open with the text intact, so the user can retry.
                Toast.makeText(IntroductionActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
            }
        };
        CyneZoApi.sendIntro(per_introduce, handler);

    }

    private void initView() {
        per_inter = (EditText) findViewById(R.id.per_inter);
        btnsave = (TextView) findViewById(R.id.btn_save);
        final String introduction = getIntent().getStringExtra("introduction");
        //内容为空时保存按钮显示为灰色
        per_inter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Uses the raw, untrimmed length: gray #757575 when empty, blue #0096ff otherwise.
                // Spaces alone therefore turn the button blue.
                if (s.length() == 0) {
                    btnsave.setTextColor(Color.parseColor("#757575"));
                } else {
                    btnsave.setTextColor(Color.parseColor("#0096ff"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The text is set after the watcher is added, so preloaded text fires onTextChanged and
        // the button starts out blue.
        if (! TextUtils.isEmpty(introduction)){
            per_inter.setText(introduction);
            per_inter.setSelection(introduction.length()); // set the cursor to the last
        }
        ImageView back = (ImageView) findViewById(R.id.inter_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes without sending anything.
                IntroductionActivity.this.finish();
            }
        });
    }
}
