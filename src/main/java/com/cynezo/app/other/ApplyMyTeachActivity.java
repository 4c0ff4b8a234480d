/*
 * Lets the user submit a teaching entry made of a title and a date. Tapping the date text hides
 * the keyboard and opens a year-month-day picker, which stores the formatted time in s and shows
 * its first ten characters. The submit button needs both a non-empty title and a chosen date. It
 * then sends them through CyneZoApi.sendLeaTimes and either closes the screen on success or shows
 * the server's error on failure. Touches on blank areas also hide the keyboard, and the
 * BaseActivity hooks are left empty.
 */
package com.cynezo.app.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

public class ApplyMyTeachActivity extends BaseActivity {

    private Button bt_apply_ex;

    private TimePickerView pickerView;

    /**
     * Full formatted time of the picked date; it stays null until a date is chosen, which the
     * submit check treats as missing.
     */
    private String s;

    private InputMethodManager manager = null;

    private EditText tea_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.small_item);

        manager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        bt_apply_ex = (Button) findViewById(R.id.bt_apply_ex);

        ((ImageView)findViewById(R.id.Teach_back)).setOnClickListener((v) -> finish());

        TextView tv_timer = (TextView) findViewById(R.id.tv_timer);
        tea_title = (EditText) findViewById(R.id.tea_title);
        // The picker opens on today's date and does not wrap around at the ends of its wheels.
        pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setTitle("选择日期");
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                int month = date.getMonth();
                int year = date.getYear();
                int day = date.getDay();
                final long timeMillis = date.getTime();
                // convertTime is given seconds, so the milliseconds are divided by 1000. Only the
                // first ten characters are shown here and later sent, while s keeps the whole
                // string.
                s = StringUtils.convertTime(timeMillis / 1000);
                tv_timer.setText(s.substring(0,10));
            }
        });

        tv_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden so it does not cover the picker; the focus checks avoid
                // calling it when nothing holds focus.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                pickerView.show();
            }
        });

        bt_apply_ex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is trimmed, so a title made only of spaces counts as empty.
                String des = tea_title.getText().toString().trim();
                if(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(des)) {
                    CyneZoApi.sendLeaTimes(des,s.substring(0,10), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ErrorBean errorBean = null;
                            // A failure body may not be JSON; a parse error falls back to the
                            // generic failure toast.
                            try {
                                errorBean = JSONObject.parseObject(responseString, ErrorBean.class);
                            } catch (JSONException e) {
                                errorBean = null;
                            }
                            if (errorBean != null) {
                                // The server message and code are joined with no separator, so a
                                // message "busy" with code 12 shows as "busy12".
                                AppContext.showToast(errorBean.getError_message() + errorBean.getCode());
                            } else {
                                AppContext.showToast("申请失败!");
                            }
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            AppContext.showToast("申请成功!");
                            finish();
                        }
                    });
                }else{
                    AppContext.showToast("标题或者时间不能为空!");
                }
            }
        });
    }
    //点击空白处隐藏软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only ACTION_DOWN is handled. An activity gets onTouchEvent only for touches that no view
        // consumed, which in practice means taps on blank areas.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }



    /**
     * Empty hooks: this screen does all its setup in onCreate.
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
