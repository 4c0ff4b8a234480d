/*
 * Sends a friend request to the user whose id comes in the "ex_userid" intent extra, with optional
 * reason text from the input field. Tapping send shows a wait dialog, builds a fresh response
 * handler, and posts the trimmed reason and parsed id through CyneZoApi.addFriendNew. The handler
 * hides the dialog in onFinish; success closes the screen with a confirmation toast, and failure
 * shows the server's error_message or a generic toast. The back control only closes the screen.
 */
package com.cynezo.app.improve.detail.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.util.TLog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 *  发送好友申请
 */
public class NewAddFriendActivity extends BaseActivity {
    private EditText et_add_friend;
    private Button btn_send_add;
    /**
     * A new handler is assigned here on every tap of send, so only the most recent request's
     * handler is held.
     */
    TextHttpResponseHandler httpResponseHandler_addFriend;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.add_frient_item);
        // Read once in onCreate and captured by the click listener; a null or empty value means no
        // request is ever sent.
        final String ex_userid = getIntent().getStringExtra("ex_userid");
        findViewById(R.id.Teach_back).setOnClickListener(v -> {
            NewAddFriendActivity.this.finish();
        });
        et_add_friend=(EditText) findViewById(R.id.et_add_friend);
        btn_send_add=(Button) findViewById(R.id.btn_send_add);
        btn_send_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWaitDialog("正在发送申请...");
                httpResponseHandler_addFriend=new TextHttpResponseHandler(){
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        try {
                            JSONObject temp=JSON.parseObject(responseString);
                            // The screen closes only when the error body parses to a JSON object.
                            // An empty or non-JSON body keeps the screen open and shows a generic message.
                            if(temp!=null){
                                AppContext.showToast(temp.getString("error_message"));
                                NewAddFriendActivity.this.finish();
                            }else{
                                AppContext.showToast("网络繁忙。。。");
                            }
                        }catch (Exception ex){
                            // A malformed error body ends up here, so the screen stays open and
                            // only the generic toast is shown.
                            TLog.warn(ex.getMessage());
                            AppContext.showToast("网络繁忙。。。");
                        }
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both onSuccess and onFailure, so the dialog opened when send
                        // was tapped is dismissed once any request completes.
                        hideWaitDialog();
                    }
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        NewAddFriendActivity.this.finish();
                        AppContext.showToast("申请已成功发出，请等待对方审核");
                    }
                };
                // The reason may be empty after trimming; it is sent as-is with no length or
                // content check.
                String resson =et_add_friend.getText().toString().trim();
                if(!TextUtils.isEmpty(ex_userid)){
                    // Integer.parseInt needs ex_userid to be a decimal string; for example, "1024"
                    // becomes 1024, while a non-numeric value throws NumberFormatException before
                    // any request starts.
                    CyneZoApi.addFriendNew(resson,Integer.parseInt(ex_userid),httpResponseHandler_addFriend);
                }else{
                    // No request starts on this branch, so onFinish never fires, and the wait
                    // dialog has to be dismissed here.
                    hideWaitDialog();
                    AppContext.showToast("网络繁忙。。。");
                }
            }
        });
        et_add_friend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

}
