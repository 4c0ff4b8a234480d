/*
 * Edits the user's company name. The field is prefilled from the "company_gs" extra, the back
 * image closes the screen, and the save button sends a non-empty name to the server. The save
 * handler stores the text in companyname before calling initData, which sends that field, so the
 * two steps must stay in that order.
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

public class CompanyActivity extends Activity {

    private Button btnsave;
    /**
     * Last value read from the field on save; initData sends whatever is stored here.
     */
    private String companyname;
    private EditText company;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        String gs = getIntent().getStringExtra("company_gs");
        company = (EditText) findViewById(R.id.company_name);
        btnsave = (Button) findViewById(R.id.btn_save);
        back = (ImageView) findViewById(R.id.com_back);
        // Prefills only when the extra is present and non-empty, and places the cursor after the
        // last character.
        if(!TextUtils.isEmpty(gs)){
            company.setText(gs);
            company.setSelection(gs.length());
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
                companyname = company.getText().toString();
                // An empty field shows a toast and sends nothing.
                if (TextUtils.isEmpty(companyname)) {
                    Toast.makeText(CompanyActivity.this, "不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    initData();
                }
            }
        });

    }

    /**
     * The screen closes only on success. A failure leaves it open and shows a message.
     */
    private void initData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Toast.makeText(CompanyActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                CompanyActivity.this.finish();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(CompanyActivity.this, "修改失败!", Toast.LENGTH_SHORT).show();
            }
        };
        CyneZoApi.sendCompany(companyname, handler);

    }

}
