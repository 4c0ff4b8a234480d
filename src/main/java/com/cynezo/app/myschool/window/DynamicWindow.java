/*
 * Runs as an Activity laid out as a full-width sheet at the bottom of the screen, and takes every
 * value from the intent that started it. The check row forwards the id, type, userid and class_id
 * extras to CheckActivity and then closes. The delete row posts type, id and userid to
 * info/answer/dynamic_del and closes only when that succeeds. Cancel just closes.
 */
package com.cynezo.app.myschool.window;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.bean.PositionEvent;
import com.cynezo.app.myschool.CheckActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的动态操作弹窗: for one of the user's own dynamics (extras id, type, userid, index and, for
 * files, class_id) it offers "who may see it" (CheckActivity) and delete. A deletion is posted as
 * a PositionEvent so the open lists drop the item.
 */
public class DynamicWindow extends Activity implements View.OnClickListener {

    TextView tvCheck;
    TextView tvDelete;
    TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_window);
        // Makes the activity window span the screen width and wrap its content height, instead of
        // using the theme's default size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the width set above, this pins the sheet to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        tvCheck = (TextView) findViewById(R.id.dynamic_window_check);
        tvDelete = (TextView) findViewById(R.id.dynamic_window_delete);
        tvCancel = (TextView) findViewById(R.id.dynamic_window_cancel);
        tvCheck.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dynamic_window_check:
                Intent intent = new Intent(this, CheckActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("userid", getIntent().getStringExtra("userid"));
                // class_id is forwarded even when absent, in which case CheckActivity receives a
                // null extra.
                intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                startActivity(intent);
                // Finishing right after startActivity takes this sheet off the back stack, so back
                // from CheckActivity returns to the screen underneath.
                finish();
                break;
            case R.id.dynamic_window_delete:
                delete();
                break;
            case R.id.dynamic_window_cancel:
                finish();
                break;
        }
    }

    private void delete() {
        // Declared final so the response callback can post the same id it sent for deletion.
        final String id = getIntent().getStringExtra("id");
        JSONObject jo = new JSONObject();
        // The intent's type is sent as data_type and its id as data_id.
        jo.put("data_type", getIntent().getStringExtra("type"));
        jo.put("data_id", id);
        jo.put("userid", getIntent().getStringExtra("userid"));
        ApiHttpClient_CIO.post("info/answer/dynamic_del", jo, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(DynamicWindow.this, "删除成功");
                // Posting on the default bus reaches only subscribers that are registered at that
                // moment.
                EventBus.getDefault().post(new PositionEvent(id));
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the sheet stays open, so the user can try delete again or cancel.
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }
}
