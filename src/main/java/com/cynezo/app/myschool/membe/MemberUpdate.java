/*
 * Edits one member field, selected by the "type" extra, which runs from "1" to "6". initView reads
 * the extras, then sets the title, hint, input limits and prefilled text for that type, and wires
 * the submit and back buttons. Submit trims the input, rejects it if empty and passes it to
 * initdata. initdata checks the phone length or email format for types "1" and "2", then calls
 * UpdataClassMember with the value placed in the argument slot for that type. Whether the request
 * succeeds or fails, the screen shows a toast and closes.
 */
package com.cynezo.app.myschool.membe;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class MemberUpdate extends BaseActivity {
    @Bind(R.id.Msg_back)
    ImageView MsgBack;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.bt_gochat)
    Button btGochat;
    @Bind(R.id.title)
    TextView title;
    String cmyid;
    String userid;
    String type;
    String text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound here, after super.onCreate, so they can be used in the lifecycle
        // methods that follow.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vw_update;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cmyid = getIntent().getStringExtra("cmyid");
        userid = getIntent().getStringExtra("userid");
        type = getIntent().getStringExtra("type");
        text = getIntent().getStringExtra("text");
        // Switching on a String throws NullPointerException if the "type" extra is missing. A
        // value outside "1" to "6" leaves the title and hint unchanged.
        switch (type) {
            case "1":
                // Keystrokes are limited to the ten digits, and the LengthFilter caps the input at
                // 11 characters. initdata still rejects any length other than 11.
                editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));   // 只允许输入数字
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});  // 手机号最长11位
                title.setText("修改手机号");
                editText.setHint("请输入手机号");
                editText.setText(text);
                break;
            case "2":
                title.setText("修改邮箱");
                editText.setHint("请输入邮箱地址");
                editText.setText(text);
                break;
            case "3":
                title.setText("修改公司");
                editText.setHint("请输入公司名称");
                editText.setText(text);
                break;
            case "4":
                title.setText("修改职业");
                editText.setHint("请输入职业名称");
                editText.setText(text);
                break;
            case "5":
                title.setText("修改姓名");
                editText.setHint("请输入姓名");
                editText.setText(text);
                break;
            case "6":
                title.setText("修改身份");
                editText.setHint("请输入身份信息");
                editText.setText(text);
                break;
        }
        btGochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs on the trimmed text, which is also the value passed on.
                if (editText.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(MemberUpdate.this, "请输入您要修改的信息");
                } else {
                    initdata(editText.getText().toString().trim());
                }
            }
        });

        //  按钮管理
        MsgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key closes the screen and returns false. Every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    public void initdata(String data) {
        // One handler serves every type. Both outcomes close the screen, so to retry after a
        // failure the user must open the screen again.
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                AppContext.getInstance().showToast("更新失败");
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                AppContext.getInstance().showToast("修改成功");
                finish();
            }
        };
        // An unknown type sends nothing and shows no toast.
        switch (type) {
            case "1":
                // With ten digits entered, the user sees the 11-digit toast and no request is
                // sent; with eleven digits, the value goes out as the second value argument.
                if (data.length() != 11) {
                    ToastUtils.showToast(this, "请输入11位的手机号");
                } else {
                    CyneZoApi.UpdataClassMember(cmyid, userid, null, data, null, null, null,null, textHttpResponseHandler);
                }
                break;
            case "2":
                // An address that StringUtils.isEmail rejects gets a toast, and the request is not
                // sent.
                if (!StringUtils.isEmail(data)) {
                    ToastUtils.showToast(this, "请输入正确的邮箱格式");
                } else {
                    CyneZoApi.UpdataClassMember(cmyid, userid, null, null, data, null, null,null, textHttpResponseHandler);
                }
                break;
            case "3":
                // After cmyid and userid, the value goes in the fourth slot for type "3". Type "4"
                // uses the fifth slot and type "5" the first. The last slot is null in every case.
                CyneZoApi.UpdataClassMember(cmyid, userid, null, null, null, data, null, null,textHttpResponseHandler);
                break;
            case "4":
                CyneZoApi.UpdataClassMember(cmyid, userid, null, null, null, null, data,null, textHttpResponseHandler);
                break;
            case "5":
                CyneZoApi.UpdataClassMember(cmyid, userid, data, null, null, null, null,null, textHttpResponseHandler);
                break;
            case "6":
                // Type "6" puts its value in the fifth slot, the same slot that type "4" uses.
                CyneZoApi.UpdataClassMember(cmyid, userid, null, null, null, null, data,null, textHttpResponseHandler);
                break;
        }
    }

}
