/*
 * An activity shown as a full-width dialog that reads a phone number and submits it, together with
 * the "cmyid" extra from its launching intent, through CyneZoApi.AddPersonnel. Cancel closes the
 * dialog at once. Add sends the request only when the trimmed input is non-empty. On a failure
 * response, the body goes to ErrorBeanUtil and the dialog closes. On a 200 success, a toast is
 * shown before closing. Touch events reaching the activity are consumed rather than passed on.
 */
package com.cynezo.app.newclassrooms.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class DialogPopwindow extends Activity implements View.OnClickListener{
    private TextView Cancel;
    private TextView Add;
    private EditText editPhone;
    private LinearLayout Dialog;
    private String id;
    private String cmyid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mem_dialog);
        // Called after setContentView so the window spans the screen width while its height wraps
        // the dialog layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Cancel = (TextView) findViewById(R.id.text_cancel);
        Add = (TextView) findViewById(R.id.text_add);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        Dialog = (LinearLayout) findViewById(R.id.dialog);
        Dialog.setOnClickListener(this);
        Cancel.setOnClickListener(this);
        Add.setOnClickListener(this);
        // Extras are read once at creation. A missing "cmyid" leaves the field null, and that null
        // is what the request receives.
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        cmyid=intent.getStringExtra("cmyid");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_add:
                // Input is trimmed before the check, so whitespace-only text counts as empty and
                // only triggers the prompt toast.
                if (!editPhone.getText().toString().trim().equals("")){
                    // The request runs asynchronously, so onClick returns at once. The dialog
                    // stays open until one of the callbacks below calls finish.
                    CyneZoApi.AddPersonnel(cmyid, editPhone.getText().toString().trim(), null, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            // The error body is passed to ErrorBeanUtil, and the dialog closes
                            // whatever the failure was.
                            ErrorBeanUtil.getErrorMessage(s);
                            finish();
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // Only status 200 shows the toast and closes. Any other success status
                            // leaves the dialog open with no feedback.
                            if (i==200){
                                ToastUtils.showToast(DialogPopwindow.this,"添加成功！");
                                finish();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
                }else{
                    ToastUtils.showToast(this,"请输入手机号");
                }

                break;
        }
    }

    //消费窗口以外的点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without calling super skips Activity's default touch handling, including
        // its close-on-outside-touch check.
        return true;
    }
}
