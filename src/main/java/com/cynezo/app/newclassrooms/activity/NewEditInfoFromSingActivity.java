/*
 * Shows a one-field form for changing either a phone number or an email address, chosen by the
 * "type" extra. The action bar is hidden and the views are bound in onCreate, and the extras are
 * read afterwards. The "text" extra fills the field as the starting value. The type decides the
 * title, the hint and, for phone numbers, the input limits.
 */
package com.cynezo.app.newclassrooms.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewEditInfoFromSingActivity extends AppCompatActivity  {
    @Bind(R.id.Msg_back)
    ImageView MsgBack;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.bt_gochat)
    Button btGochat;
    @Bind(R.id.title)
    TextView title;
    /**
     * These four values are copied from the extras of the same name in onCreate.
     */
    String cmyid;
    String userid;
    String text;
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.vw_update);
        ButterKnife.bind(this);
        cmyid = getIntent().getStringExtra("cmyid");
        userid = getIntent().getStringExtra("userid");
        type = getIntent().getStringExtra("type");
        text = getIntent().getStringExtra("text");
        // With "1" the field takes only digits and at most 11 characters. With "2" only the title
        // and hint change. Any other value leaves the layout's defaults and does not fill in the
        // text, and a missing "type" extra makes this switch throw a NullPointerException.
        switch (type){
            case "1":
                editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));//只输入数字
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});                 //限定长度
                title.setText("修改手机号");
                editText.setHint("请输入手机号");
                editText.setText(text);
                break;
            case "2":
                title.setText("修改邮箱");
                editText.setHint("请输入邮箱地址");
                editText.setText(text);
                break;
        }
    }

}
