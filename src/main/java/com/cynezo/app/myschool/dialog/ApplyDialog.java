/*
 * Shows an applicant's name and avatar, collects a self-introduction and posts it through
 * CyneZoApi.StudentService with the stored Cmyid and Userid. The constructor only stores values;
 * onCreate builds the views and the length warning, and onClick either closes the dialog or
 * submits. After any server reply, success or failure, the dialog dismisses itself and the reply
 * text is handed to ErrorBeanUtil.
 */
package com.cynezo.app.myschool.dialog;

import android.app.Dialog;
import android.content.Context;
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

/**
 * 描述：学校申请对话框
 */
public class ApplyDialog extends Dialog implements View.OnClickListener {

    /**
     * Name, Avatar, Userid and Cmyid are set once in the constructor and read in onCreate and
     * getData.
     */
    String Name;
    String Avatar;
    String Userid;
    String Cmyid;
    int position;
    EditText et;
    SucceedBean succeedBean;
    /**
     * The int passed to super is used by Dialog as its theme resource.
     */
    public ApplyDialog(Context context,int dialog_width,String name,String avatar,String userId,String cmyid,int position) {
        super(context, dialog_width);
        Name=name;
        Avatar=avatar;
        Userid=userId;
        Cmyid=cmyid;
        this.position = position;
        succeedBean=new SucceedBean();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_dialog);
        ImageView ava=(ImageView)findViewById(R.id.ava);
        TextView name=(TextView)findViewById(R.id.name);
        TextView submit=(TextView)findViewById(R.id.submit);
        TextView close=(TextView)findViewById(R.id.close);
        et=(EditText)findViewById(R.id.et_question);
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.linear);
        et.addTextChangedListener(new TextWatcher() {
            // temp holds the latest text seen by onTextChanged so afterTextChanged can measure it.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s="+s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns; the text is not cut. The check is at or above 2000, so typing the
                // 2000th character already shows the toast, and every later edit shows it again.
                if (temp.length()>=2000){
                    AppContext.showToast("自我介绍请在2000字以内",1000, 0, Gravity.CENTER);
                }
            }
        });
        close.setOnClickListener(this);
        submit.setOnClickListener(this);
        name.setText(Name);
        // Loads the avatar from its network address into the image view.
        ImageLoaderUtil.SetImaForNetCril(Avatar,ava);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submit:
                // Empty text is not sent; a toast asks for input and the dialog stays open.
                if (!StringUtils.isEmpty(et.getText().toString())) {
                    getData(et.getText().toString(),false);
                } else {
                    ToastUtils.showToast(getContext(), "请输入自我介绍");
                }
                break;
            default:
                break;
        }
    }
    /**
     * 请求数提交
     */
    private void getData(String s,boolean is_haveToken) {
        TextHttpResponseHandler textHttpResponseHandler=new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Exceptions from parsing or reading the reply are printed, the reply text goes to
                // ErrorBeanUtil and the dialog closes.
                try {
                    // fastjson maps the reply onto SucceedBean; a malformed reply throws into the
                    // catch below.
                    succeedBean= JSONObject.parseObject(responseString,SucceedBean.class);
                    succeedBean.getSuccess().equals("1");
                    dismiss();
                    // The dialog is dismissed before the reply is passed on for the success
                    // message.
                    ErrorBeanUtil.getSucceedMessage(responseString);
                }catch (Exception e){
                    e.printStackTrace();
                    ErrorBeanUtil.getErrorMessage(responseString);
                    dismiss();
                }
            }

        };
        // Arguments go in the order Cmyid, introduction text, Userid.
        CyneZoApi.StudentService(Cmyid,s,Userid,textHttpResponseHandler);
    }
}
