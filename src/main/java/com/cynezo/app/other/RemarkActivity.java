/*
 * initView wires the back and save buttons. Save trims the input and refuses an empty value with a
 * toast; otherwise it posts the "remark_id" friend id together with the remark. On success it
 * shows a toast and closes. On failure the screen stays open with the text intact.
 */
package com.cynezo.app.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 给好友（"remark_id"）设置备注名，保存后返回；回到资料页时重新加载就能看到新备注。
 */
public class RemarkActivity extends BaseActivity implements View.OnClickListener {

    private EditText remarkEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.remark_title)).setText(R.string.remark_title);
        remarkEdit = (EditText) findViewById(R.id.remark_edit);
        findViewById(R.id.remark_back).setOnClickListener(this);
        findViewById(R.id.remark_save).setOnClickListener(this);
    }

    /**
     * Nothing to load, so the field starts empty rather than showing the current remark.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remark_back:
                finish();
                break;
            case R.id.remark_save:
                // Trimmed, so input made only of spaces counts as empty and leading or trailing
                // spaces are not saved.
                String remark = remarkEdit.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    ToastUtils.showToast(this, "请输入备注");
                    return;
                }
                saveRemark(remark);
                break;
            default:
                break;
        }
    }

    private void saveRemark(String remark) {
        JSONObject params = new JSONObject();
        // The friend id is read from the intent at save time and is not kept in a field.
        params.put("friend_id", getIntent().getStringExtra("remark_id"));
        params.put("f_remark", remark);
        ApiHttpClient_CIO.post("groupchat/group/set_friend_remark", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(RemarkActivity.this, "备注已保存");
                // Closes without setResult, so the caller receives the default result.
                finish();
            }
        });
    }
}
