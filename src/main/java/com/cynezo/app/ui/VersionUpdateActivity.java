/*
 * Shows the installed versionName and asks the server for the latest Android version. The server's
 * version_code is compared with the installed versionCode: a higher number stores the download URL
 * and enables the update button, and anything else disables it with the up-to-date label. The
 * button hands downloadUrl to UIHelper.openDownLoadService, so it only does something useful once
 * a newer version was found.
 */
package com.cynezo.app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 版本更新：显示当前版本，向服务器查询最新版本，有新版本时下载安装包
 */
public class VersionUpdateActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvCurrent;
    private TextView tvLatest;
    private TextView tvDesc;
    private Button btnUpdate;
    /**
     * Set only when the server reports a higher version code, in the same branch that enables the
     * button.
     */
    private String downloadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_update;
    }

    @Override
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.version_back);
        tvCurrent = (TextView) findViewById(R.id.version_current);
        tvLatest = (TextView) findViewById(R.id.version_latest);
        tvDesc = (TextView) findViewById(R.id.version_desc);
        btnUpdate = (Button) findViewById(R.id.version_update_btn);
        ivBack.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        final PackageInfo info = getPackageInfo();
        // If the package info could not be read, an empty version name is shown.
        tvCurrent.setText(getString(R.string.version_update_current, info == null ? "" : info.versionName));
        JSONObject params = new JSONObject();
        params.put("type", "android");
        ApiHttpClient_CIO.post("user/user_login/get_version", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // fastjson gives null for an empty body; in that case no field changes.
                JSONObject object = JSON.parseObject(responseString);
                if (object == null) {
                    return;
                }
                // A missing version_code reads as 0, which is never above an installed code, so no
                // update is offered.
                int versionCode = object.getIntValue("version_code");
                tvLatest.setText(getString(R.string.version_update_new, object.getString("version")));
                tvDesc.setText(object.getString("content"));
                // Compares integer codes: server 12 against installed 11 enables the update, while
                // 11 or lower disables it. Missing package info also disables it.
                if (info != null && versionCode > info.versionCode) {
                    downloadUrl = object.getString("url");
                    btnUpdate.setText(R.string.version_update_now);
                    btnUpdate.setEnabled(true);
                } else {
                    btnUpdate.setText(R.string.version_update_latest);
                    btnUpdate.setEnabled(false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                // Only the label changes on failure; downloadUrl and the button's enabled state
                // are left as they were.
                btnUpdate.setText(R.string.version_update_latest);
            }
        });
    }

    private PackageInfo getPackageInfo() {
        try {
            // Flag 0 asks for no extra package details; versionName and versionCode are enough
            // here.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.version_back:
                finish();
                break;
            case R.id.version_update_btn:
                // Passes the stored URL and the app name to the download service.
                UIHelper.openDownLoadService(this, downloadUrl, getString(R.string.app_name));
                break;
            default:
                break;
        }
    }
}
