/*
 * Lets the user rename a company. initView fills the text field from the "name" extra, and save
 * sends the trimmed text for "cmyid" to the server. Only a successful reply puts the new "name"
 * into the intent and finishes with result code 4. The back key and back icon also finish with
 * code 4, but return the incoming intent unchanged.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class AlterEnterpriseActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.com_back)
    ImageView comBack;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.company_name)
    EditText companyName;
    @Bind(R.id.btn_save)
    Button btnSave;
    private String name;
    private String cmyid;

    @Override
    public void initView() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        cmyid = intent.getStringExtra("cmyid");
        companyName.setText(name);

        comBack.setOnClickListener(this);

        btnSave.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the @Bind fields used by initView and onClick.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.alter_enter_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The original intent is returned, so its "name" extra still holds the value the
            // screen was opened with.
            setResult(4, getIntent());
            AlterEnterpriseActivity.this.finish();
            // Returning false after finishing reports the key as not handled by this method.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.com_back:
                setResult(4, getIntent());
                AlterEnterpriseActivity.this.finish();
                break;
            case R.id.btn_save:
                // After trimming, an all-blank entry is sent as an empty name.
                name = companyName.getText().toString().trim();
                // The result is returned and the screen closed only once the server accepts the name.
                getData();
                break;
        }
    }


    private void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The caller reads the new name from this intent's "name" extra under result code
                // 4.
                Intent intent = getIntent();
                intent.putExtra("name", name);
                setResult(4, intent);
                AlterEnterpriseActivity.this.finish();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the screen stays open with the edited text, so the user can retry.
                Toast.makeText(AlterEnterpriseActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        };
        CyneZoApi.Alterlist(cmyid, name, "", handler);
    }
}
