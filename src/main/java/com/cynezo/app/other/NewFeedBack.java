/*
 * Feedback screen: a back image closes it, and the submit button sends the trimmed text of the
 * input field to the feedback API. Empty text is rejected with a toast before any request is made.
 * On success a confirmation is shown and the screen closes; a failure response is handed to
 * ErrorBeanUtil.getErrorMessage.
 */
package com.cynezo.app.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

public class NewFeedBack extends AppCompatActivity {
    private EditText et_feedback;
    private Button feed;
    /**
     * Replaced with a new handler on each accepted submit.
     */
    TextHttpResponseHandler textHttpResponseHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.new_feed);
         ImageView imageView = ((ImageView) findViewById(R.id.Feed_back));
         imageView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 finish();
             }
         });
        feed = ((Button) findViewById(R.id.new_feed_btn));
        et_feedback = ((EditText) findViewById(R.id.et_feedback));
        feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

    }

    /**
     * Runs on every submit tap, not at startup. Trimming first means input made only of spaces
     * counts as empty and sends nothing.
     */
    private void initData() {
        String feedM=et_feedback.getText().toString().trim();
        if(TextUtils.isEmpty(feedM)){
            Toast.makeText(this, "内容不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        textHttpResponseHandler=new TextHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(NewFeedBack.this, "提交成功", Toast.LENGTH_SHORT).show();
                // Finishing only on success keeps the typed text on screen after a failed submit,
                // so the user can try again.
                finish();
            }
        };
        CyneZoApi.feedback(feedM,textHttpResponseHandler);
    }
}
