/*
 * Dialog-style screen where a student writes a self-introduction to submit. onCreate reads name,
 * avatar, user id and cmyid from the intent, shows the name and avatar, and warns once the text
 * reaches 2000 characters. Submit sends non-empty text with cmyid and the user id through
 * StudentService, and close simply finishes. A failed request shows the error and closes the
 * dialog. A response that parses closes it and shows the server's message.
 */
package com.cynezo.app.myschool;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.bean.SucceedBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ApplydialogActivity extends Activity implements View.OnClickListener {

    EditText et;
    /**
     * Replaced by each parsed response. The instance created in onCreate is never read before
     * that.
     */
    SucceedBean succeedBean;
    int index;
    String Name;
    String Avatar;
    String Userid;
    String Cmyid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_dialog);
        Name=getIntent().getStringExtra("name");
        Avatar=getIntent().getStringExtra("ava");
        Userid=getIntent().getStringExtra("userid");
        Cmyid=getIntent().getStringExtra("cmyid");
        ImageView ava = (ImageView) findViewById(R.id.ava);
        TextView name = (TextView) findViewById(R.id.name);
        TextView tvSubmit = (TextView) findViewById(R.id.submit);
        TextView tvClose = (TextView) findViewById(R.id.close);
        et = (EditText) findViewById(R.id.et_question);
        LinearLayout line = (LinearLayout) findViewById(R.id.linear);

        succeedBean = new SucceedBean();
        et.setHint("请简单的做一个自我介绍，让导师更好了解你，从而提高被导师选中的概率");
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns; input is not cut or blocked. The toast repeats on each edit while
                // the length is 2000 or more, for example again after a 2001st character.
                if (s.length() >= 2000) {
                    AppContext.showToast("自我介绍请在2000字以内", 1000, 0,
                            Gravity.CENTER);
                }
            }
        });
        tvClose.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        name.setText(Name);
        // Loads the avatar from the "ava" extra into the round-framed ImageView.
        ImageLoaderUtil.SetImaForNetCril(Avatar,ava);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                this.finish();
                break;
            case R.id.submit:
                if (!StringUtils.isEmpty(et.getText().toString())) {
                    // An empty field sends nothing and shows a prompt instead.
                    getData(et.getText().toString(),false);
                }else{
                    ToastUtils.showToast(this,"请输入自我介绍");
                }
                break;
        }
    }

    private void getData(String question,boolean flag) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @SuppressWarnings("unchecked")
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onFailure(int statusCode,
                                  Header[] headers, String responseString,
                                  Throwable throwable) {
                // Unlike ApplyForActivity, a failed request closes the screen, so the typed
                // introduction is lost.
                ErrorBeanUtil.getErrorMessage(responseString);
                finish();
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                try {
                    succeedBean = JSONObject.parseObject(
                            responseString, SucceedBean.class);
                    // If the response has no success field, equals throws here. The catch then
                    // shows the retry toast and the dialog stays open.
                    String flag = succeedBean.getSuccess();
                    if (flag.equals("1")){

                    }
                    // Closing happens whatever value success holds, before the success message. A
                    // response that fails to parse shows a message and leaves the dialog open.
                    finish();
                    ErrorBeanUtil.getSucceedMessage(responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ApplydialogActivity.this, "提交失败，请重试");
                }
            }

        };

        // Argument order is cmyid, the introduction text, then the user id.
        CyneZoApi.StudentService(Cmyid,question,Userid,handler);

    }


}
