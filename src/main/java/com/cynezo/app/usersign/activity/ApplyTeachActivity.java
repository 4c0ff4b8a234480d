/*
 * Screen for applying to give a lecture: the user enters a title and a time, and the button sends
 * them through CyneZoApi.applyLecture. onCreate does all setup, hiding the action bar, inflating
 * the layout, fetching the input method service used by onTouchEvent, and wiring the back image
 * and the apply button. A success toasts and closes the screen; a failure shows the server's error
 * text and code when the body parses, or a generic failure toast when it does not. A tap outside
 * the inputs hides the soft keyboard.
 */
package com.cynezo.app.usersign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.other.bean.ErrorBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 申请界面
 */

public class ApplyTeachActivity extends BaseActivity {

    private EditText etTime;
    private EditText tea_title;
    private Button bt_apply_ex;
    private InputMethodManager manager = null;

    /**
     * Starts this activity from any context; no extras are needed.
     */
    public static void goInto(Context context) {
        context.startActivity(new Intent(context, ApplyTeachActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.apply_teach_layout);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        bt_apply_ex = (Button) findViewById(R.id.bt_apply_ex);

        ((ImageView) findViewById(R.id.Teach_back)).setOnClickListener(view -> finish());

        etTime = (EditText) findViewById(R.id.et_time);
        tea_title = (EditText) findViewById(R.id.tea_title);

        bt_apply_ex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the title is trimmed; the time is checked and sent exactly as typed.
                String title = tea_title.getText().toString().trim();
                String time = etTime.getText().toString();

                // Both fields are required; if either is empty, only a toast is shown and no
                // request is made.
                if (TextUtils.isEmpty(time) || TextUtils.isEmpty(title)) {

                    AppContext.showToast("标题或者时间不能为空!");

                } else {

                    CyneZoApi.applyLecture(title, time, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            ErrorBean bean;
                            // fastjson throws JSONException on a body that is not JSON, which ends
                            // with the generic toast; a null result shows no toast at all.
                            try {
                                bean = JSONObject.parseObject(responseString, ErrorBean.class);
                            } catch (JSONException e) {
                                AppContext.showToast("申请失败!");
                                return;
                            }

                            if (bean != null) {
                                // Message and code are joined with no separator.
                                AppContext.showToast(bean.getError_message() + bean.getCode());
                            }

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                            AppContext.showToast("申请成功!");
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Activity.onTouchEvent only receives touches no view consumed, so this runs on taps
        // outside input fields; acting on ACTION_DOWN hides the keyboard as the tap starts.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            // Without a focused view that has a window token there is no keyboard window to hide.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(me);
    }
    /**
     * These overrides are left empty; all setup happens in onCreate.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
