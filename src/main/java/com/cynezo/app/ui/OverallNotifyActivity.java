/*
 * Lets the user enter a url and message text, then pushes them through CyneZoApi.pushMessage.
 * onCreate finds the header and the two inputs and routes the back views and the confirm label to
 * onClick. It also assigns the handler field a handler that toasts the push result and closes the
 * screen on success. The confirm click rejects an empty url or content before any request is sent.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.AdapterViewUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class OverallNotifyActivity extends Activity implements View.OnClickListener {

    ImageButton ib_header_back;
    LinearLayout ll_header_back;
    LinearLayout ll_header_confirm;
    TextView tv_header_confirm;
    EditText et_url, et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overallnotify);
        new UIHelper().initWindow(this);
        ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
        ll_header_confirm = (LinearLayout) findViewById(R.id.ll_header_confirm);
        tv_header_confirm = (TextView) findViewById(R.id.tv_header_confirm);
        ll_header_back = (LinearLayout) findViewById(R.id.ll_header_back);
        et_url = (EditText) findViewById(R.id.et_url);
        et_content = (EditText) findViewById(R.id.et_content);
        // Passes 66 by 66 and the string "LinearLayout" to AdapterViewUtil for the back button.
        AdapterViewUtil.AdaptSmallView(this, ib_header_back, 66, 66, "LinearLayout");

        ib_header_back.setOnClickListener(this);

        ll_header_confirm.setVisibility(View.VISIBLE);
        tv_header_confirm.setText("完成");

        // Only the label gets the confirm listener, not its surrounding ll_header_confirm, so taps
        // on that area outside the text do nothing.
        tv_header_confirm.setOnClickListener(this);
        ll_header_back.setOnClickListener(this);
        // This replaces the handler field's initial value, and the confirm click sends whatever
        // handler holds at that moment.
        handler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast("推送失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                AppContext.showToast("推送成功");
                // finish runs only on success. After a failure the screen stays open with both
                // inputs filled, so the user can try again.
                finish();
            }
        };

    }


    @Override
    public void onClick(View v) {
        // Both back views close the screen. Confirm reads both fields untrimmed, so a field
        // holding only spaces passes the empty check. If either field is empty, the method toasts
        // and returns before any request.
        switch (v.getId()) {
            case R.id.ib_header_back:
                finish();
                break;
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.tv_header_confirm:
                String url = et_url.getText().toString();
                String content = et_content.getText().toString();
                if (TextUtils.isEmpty(url)||TextUtils.isEmpty(content)){
                    Toast.makeText(this,"网址和内容不能为空",Toast.LENGTH_SHORT).show();
                    return;}
                CyneZoApi.pushMessage(content, url, handler);
                break;
            default:
                break;
        }
    }

    private AsyncHttpResponseHandler handler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            String msg = "删除失败";
            if (!StringUtils.isEmpty(responseString)) {
                JSONObject object = JSON.parseObject(responseString);
                if (object != null) {
                    msg = object.getString("error_message");
                }
            }
            AppContext.showToast(msg);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            finish();
        }
    };

}
