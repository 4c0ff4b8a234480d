/*
 * Form that creates a discussion from a title and a company id, posted through
 * CyneZoApi.CreateOpenDis. The id comes from the starting intent, and the value "noid" shows the
 * company picker row and blocks saving until the picker returns an id through onActivityResult. On
 * success, two preferences are written for other screens to read and the form closes. The activity
 * is its own text watcher and keeps a length counter against 200.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class CreateOpenDisActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.create_dis_back)
    ImageView createDisBack;
    @Bind(R.id.save_dis)
    Button saveDis;
    @Bind(R.id.create_et_title)
    EditText createEtTitle;
    @Bind(R.id.invite_company)
    RelativeLayout inviteCompany;
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.invite_num)
    ImageView invite_num;
    /**
     * The picker must return this same value as its result code for the chosen id to be accepted.
     */
    private int CREATE_GROPU = 100;
    private String id;


    @Override
    public int getLayoutId() {
        return R.layout.create_open_dis_view;
    }

    @Override
    public void initView() {

        id = getIntent().getStringExtra("id");
        // The caller must pass an id extra; "noid" means no company has been chosen yet, so the
        // picker row is made visible.
        if (id.equals("noid")) {
            inviteCompany.setVisibility(View.VISIBLE);
        }
        createEtTitle.addTextChangedListener(this);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.invite_company, R.id.create_dis_back, R.id.save_dis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_dis_back:
                finish();
                break;
            case R.id.invite_company:
                Intent intent = new Intent();
                intent.setClass(CreateOpenDisActivity.this, CompanyNumberActivity.class);
                startActivityForResult(intent, CREATE_GROPU);
                break;
            case R.id.save_dis:
                CreateOpenDis();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CREATE_GROPU && resultCode == CREATE_GROPU) {
            id = data.getStringExtra("id");
            // The marker signals that a company has been picked; the row stays visible, so a
            // different company can still be chosen.
            invite_num.setVisibility(View.VISIBLE);
        }
    }

    private void CreateOpenDis() {

        // Saving is refused while no company has been picked.
        if (id.equals("noid")) {
            ShowToast("请选择企业!");
            return;
        }

        String title = createEtTitle.getText().toString().trim();
        CyneZoApi.CreateOpenDis(id, title, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int arg0, Header[] arg1, String responseString, Throwable arg3) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String responseString) {
                // isRefreshCompany=true and createType="discuss" are stored before closing, for
                // whichever screen reads them.
                SpUtils.saveBoolean(CreateOpenDisActivity.this, "isRefreshCompany", true);
                SpUtils.saveString(CreateOpenDisActivity.this, "createType", "discuss");
                ShowToast("创建成功!");
                finish();
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length over 200, so typing "hello" gives "5/200".
        tvContainer.setText(s.length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
