/*
 * Company settings screen: shows the logo, name and type from the FirmDetailBean passed in, lets
 * the user change name, type and own position through three picker screens, and saves with one
 * request. Each picker is started for a result, and onActivityResult branches on the result code
 * (1000, 2000, 4000) rather than the request code, updating the shown text and typeId or myTitle.
 * save reads the name from its text view, takes the rest from the bean and those two fields, and
 * waits behind a dialog for the response.
 */
package com.cynezo.app.recruit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.bean.FirmDetailBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 类描述  企业主页设置: the company's logo, name, type and the user's position there. Name, type and
 * position are edited in ConfirmNamaActivity, ConfirmTypeActivity and ConfirmMyActivity; save
 * sends the company again with the changes. The company comes as "firmDetailBean" inside the
 * "bundleData" bundle.
 */
public class FirmSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These must equal the result codes the picker screens pass to setResult, as
     * ConfirmTypeActivity does with 2000.
     */
    private static final int CONFIRMNAME_CODE = 1000;
    private static final int CONFIRMTYPE_CODE = 2000;
    private static final int CONFIRMMY_CODE = 4000;

    private FirmDetailBean firmDetailBean;
    private TextView tvName;
    private TextView tvType;
    private TextView tvMy;
    /**
     * Starts as the bean's class id and changes only when a type is picked.
     */
    private String typeId;
    /**
     * Empty until a position is picked, so saving without picking sends an empty string.
     */
    private String myTitle = "";

    @Override
    public int getLayoutId() {
        return R.layout.firm_setting_view;
    }

    @Override
    public void initView() {
        ImageView back = (ImageView) findViewById(R.id.firm_setting_back);
        ImageView logo = (ImageView) findViewById(R.id.firm_setting_logo);
        tvName = (TextView) findViewById(R.id.firm_setting_name);
        tvType = (TextView) findViewById(R.id.firm_setting_type);
        tvMy = (TextView) findViewById(R.id.firm_setting_my);
        back.setOnClickListener(this);
        findViewById(R.id.firm_setting_rl_name).setOnClickListener(this);
        findViewById(R.id.firm_setting_rl_type).setOnClickListener(this);
        findViewById(R.id.firm_setting_rl_my).setOnClickListener(this);
        findViewById(R.id.firm_setting_save).setOnClickListener(this);

        // With no bundle or no bean, an empty FirmDetailBean is used so the calls below have an
        // object to read.
        Bundle bundle = getIntent().getBundleExtra("bundleData");
        if (bundle != null) {
            firmDetailBean = (FirmDetailBean) bundle.getSerializable("firmDetailBean");
        }
        if (firmDetailBean == null) {
            firmDetailBean = new FirmDetailBean();
        }
        typeId = firmDetailBean.getClass_id();
        ImageLoaderUtil.SetImaForNet(firmDetailBean.getCmy_logo(), logo);
        tvName.setText(firmDetailBean.getCmy_name());
        tvType.setText(firmDetailBean.getCmy_class());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firm_setting_back:
                finish();
                break;
            case R.id.firm_setting_rl_name:
                startActivityForResult(new Intent(this, ConfirmNamaActivity.class), CONFIRMNAME_CODE);
                break;
            case R.id.firm_setting_rl_type:
                startActivityForResult(new Intent(this, ConfirmTypeActivity.class), CONFIRMTYPE_CODE);
                break;
            case R.id.firm_setting_rl_my:
                startActivityForResult(new Intent(this, ConfirmMyActivity.class), CONFIRMMY_CODE);
                break;
            case R.id.firm_setting_save:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data changes nothing.
        if (data == null) {
            return;
        }
        if (resultCode == CONFIRMNAME_CODE) {
            String name = data.getStringExtra("comname");
            // An empty name is ignored and the current one kept.
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }
        } else if (resultCode == CONFIRMTYPE_CODE) {
            // The returned type id and name are taken as given, even if absent.
            typeId = data.getStringExtra("comtype");
            tvType.setText(data.getStringExtra("comtypename"));
        } else if (resultCode == CONFIRMMY_CODE) {
            myTitle = data.getStringExtra("commy");
            tvMy.setText(myTitle);
        }
    }

    private void save() {
        // Read from the view so it includes any change from the name picker; trimming makes a
        // blank name count as empty.
        String name = tvName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ShowToast("请填写企业名称");
            return;
        }
        showWaitDialog("正在保存...");
        // Logo, address, email and introduction come unchanged from the bean passed in; only name,
        // type and position can differ from it.
        CyneZoApi.applyForFirm(firmDetailBean.getCmy_logo(), name, typeId, myTitle, firmDetailBean.getCmy_address(),
                firmDetailBean.getCmy_email(), firmDetailBean.getCmy_introduction(), new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        hideWaitDialog();
                        ShowToast("保存成功");
                        // Closes without setting a result for the caller.
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideWaitDialog();
                        // A generic toast only when ErrorBeanUtil gives no message; the screen
                        // stays open so the user can save again.
                        if (TextUtils.isEmpty(ErrorBeanUtil.getErrorMessage(responseString))) {
                            ShowToast("保存失败");
                        }
                    }
                });
    }
}
