/*
 * Lets the user edit one text value, filled in from the "email_text" extra, and send it with
 * CyneZoApi.sendEmail. The save listener copies the field into companyname and shows a toast for
 * an empty value. For any other value it calls initData, which sends companyname and handles the
 * reply.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ChangeEmailActivity  extends Activity{
    private EditText company;
    private String companyname;
    private ImageView back;
    private Button btnsave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        String int_text=getIntent().getStringExtra("email_text");
        company=(EditText)findViewById(R.id.company_name);
        btnsave=(Button)findViewById(R.id.btn_save);
        back=(ImageView)findViewById(R.id.com_back);
        if(!TextUtils.isEmpty(int_text)){
            company.setText(int_text);
            // Puts the cursor after the filled-in text so typing continues at its end.
            company.setSelection(int_text.length());
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeEmailActivity.this.finish();
            }
        });
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // companyname is stored in a field because initData reads it from there rather
                // than taking it as an argument.
                companyname=company.getText().toString();
                // Only an empty value is rejected; any other text goes straight to initData.
                if (TextUtils.isEmpty(companyname)){
                    Toast.makeText(ChangeEmailActivity.this,"不能为空!",Toast.LENGTH_SHORT).show();
                }
                else {
                    initData();
                }
            }
        });
    }
    /**
     * The screen closes only on success. A failure leaves it open and shows a message.
     */
    private void initData(){
        TextHttpResponseHandler texthandler=new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(ChangeEmailActivity.this,"修改成功!",Toast.LENGTH_SHORT).show();
                ChangeEmailActivity.this.finish();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(ChangeEmailActivity.this,"修改失败!",Toast.LENGTH_SHORT).show();
            }
        };
        // Sends the value read at the last save tap. The handler's callbacks show the result and,
        // on success, close the screen.
        CyneZoApi.sendEmail(companyname,texthandler);
    }

}
