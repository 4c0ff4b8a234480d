/*
 * Lets the user edit a nickname, send it to the server and, on success, hand the new name back to
 * the screen that opened it. onCreate fills the field from the "ExNickName" extra and wires the
 * buttons. The save handler trims and checks the text, stores it in the nickname field and calls
 * initData. initData's response handler reads that same field to build the result Intent, so the
 * field must be set before the request is sent.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

public class NickNameActivity extends AppCompatActivity {
    private EditText zy_name;
    private Button btnsave;
    private String nickname;
    /**
     * Result code given to setResult on success, so the caller can match on it and read the
     * "changeName" extra.
     */
    public static final int CHANGE_NAME = 10000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.nick_activity);
        String oldName = getIntent().getStringExtra("ExNickName");
        zy_name = (EditText) findViewById(R.id.zy_name);
        btnsave = (Button) findViewById(R.id.btn_save);
        ImageView back = (ImageView) findViewById(R.id.poi_back);

        if(!TextUtils.isEmpty(oldName)){
            zy_name.setText(oldName);
            // Moves the cursor to the end of the pre-filled name so typing appends to it.
            zy_name.setSelection(oldName.length());
        }


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in a field rather than a local because onSuccess in initData puts this same
                // value into the result Intent.
                nickname = zy_name.getText().toString().trim();
                if(TextUtils.isEmpty(nickname)){
                    ToastUtils.showToast(NickNameActivity.this,"不能为空");
                    return;
                }
                // Only the first character is compared with the set, so for example "#ab" is
                // rejected while "a#b" is accepted.
                char charOne = nickname.charAt(0);
                String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                // regEx is not run as a regular expression: String.contains treats it as a plain
                // list of characters, so the brackets and the backslash in it are members of the
                // set too.
                if(regEx.contains(charOne+"")){
                    ToastUtils.showToast(NickNameActivity.this,"不能包含特殊字符");
                    return;
                }
                initData();
            }
        });


    }
    /**
     * 请求网络
     */
    private void initData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Toast.makeText(NickNameActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("changeName",nickname);
                // Returns the trimmed name under "changeName" before finishing, so the caller can
                // show it without fetching it again.
                setResult(CHANGE_NAME,intent);
                finish();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The body is passed only to ErrorBeanUtil and the activity is not finished, so
                // the user stays on the edit screen and can try again.
                ErrorBeanUtil.getErrorMessage(s);
            }
        };
        CyneZoApi.sendNickname(nickname,handler);
    }


}
