/*
 * Lets the user rename a file. The current name arrives in the name extra, onClick checks the
 * edited text, and sendFilename posts it with the id extra through CyneZoApi.ChangeFilename. A
 * wait dialog covers the request and is hidden in onFinish. Success shows a toast and closes the
 * screen, while failure passes the response to ErrorBeanUtil and leaves the screen open.
 */
package com.cynezo.app.company.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class WriteFileNameActivity extends BaseActivity {

    @Bind(R.id.write_posi_back)
    ImageView writePosiBack;
    @Bind(R.id.zy_name)
    EditText zyName;
    @Bind(R.id.btn_save)
    Button btnSave;

    @Override
    public void initView() {
        String ndname = getIntent().getStringExtra("name");
        zyName.setText(ndname);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_save, R.id.write_posi_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.write_posi_back:
                finish();
                break;
            case R.id.btn_save:
                // The text is trimmed first, so input of only spaces counts as empty and is
                // ignored without a message. A name equal to the original extra shows a toast and
                // sends nothing: with original "a.pdf", the input " a.pdf " is rejected.
                String name=zyName.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    return;
                }

                if (name.equals(getIntent().getStringExtra("name"))){
                   ShowToast("不要重复修改!");
                   return;
                }
                sendFilename(name);
                break;
        }

    }




    /**
     * The wait dialog is shown before the request and hidden in onFinish, which runs after either
     * outcome.
     */
    private void sendFilename(String name) {
        showWaitDialog();
        // The id extra is sent unchanged with the new name.
        String num=getIntent().getStringExtra("id");

        CyneZoApi.ChangeFilename(num, name, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ShowToast("修改成功!");
                finish();
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.write_filename_ac;
    }
}
