/*
 * Lets the user edit one name, either a service package name or a company name depending on the
 * "isfirm" extra, and hands it back to the caller. initView picks the title, hint and result code
 * from the extras. The back image and the save button each finish with that result code. Before
 * finishing, the save button writes the trimmed text into the "name" extra of the launching
 * intent.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.TDevice;

public class ServiceAlter extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.com_back)
    ImageView comBack;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.company_name)
    EditText companyName;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.title)
    TextView title;
    private String isfirm;
    private String name;
    /**
     * Result code: 3 for the service package case, 4 for the company case.
     */
    private int ALTERENTER;
    @Override
    public int getLayoutId() {
        return R.layout.alter_enter_activity;
    }
    @Override
    public void initData() {
    }
    @Override
    public void initView() {
        Intent intent = getIntent();
        isfirm = intent.getStringExtra("isfirm");
        name = intent.getStringExtra("name");
        // Both the "isfirm" and "name" extras must be present, since equals is called on them. Any
        // value other than "no" selects the company case.
        if (isfirm.equals("no")) {
            title.setText("服务包名称");
            companyName.setHint("请输入服务包名称");
            // A name equal to the prompt text is treated as no name: the field stays empty and
            // shows the hint.
            if (!name.equals("请输入您所需的服务名称")){
                companyName.setText(name);
            } else {
                companyName.setHint("请输入服务包名称");
            }
            ALTERENTER=3;
        } else {
            title.setText("我的企业");
            if (!name.equals("请输入企业名称")){
                companyName.setText(name);
            } else {
                companyName.setHint("请输入企业名称");
            }
            ALTERENTER=4;
        }
        comBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        TDevice.showSoftKeyboard(companyName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key returns code 4, not ALTERENTER, together with the launching
            // intent and its original extras.
            setResult(4,getIntent());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.com_back:
                setResult(ALTERENTER,getIntent());
                finish();
                break;
            case R.id.btn_save:
                name = companyName.getText().toString().trim();
                Intent intent = getIntent();
                intent.putExtra("name",name);
                setResult(ALTERENTER,intent);
                finish();
                break;
        }
    }
}
