/*
 * Screen for sending a service application and calling customer service. initData fetches the
 * service contact and stores the phone number that the call flow needs. The apply button checks
 * the two inputs before posting them. Tapping the phone label shows a confirm dialog, checks
 * CALL_PHONE, and either dials or requests the permission. Back and the list link are plain
 * navigation.
 */
package com.cynezo.app.company;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.ServiceTelBean;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ServiceApplyActivity extends BaseSwipeActivity {


    @Bind(R.id.service_com_back)
    ImageView serviceComBack;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.et_apply)
    EditText etApply;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.bt_apply)
    Button btApply;

    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_name)
    TextView tv_name;

    /**
     * Stays null until getServiceTel succeeds. While it is empty, the phone tap and CallPhone both
     * return early.
     */
    private String telPhoneNumber;


    @Override
    public void initData() {
        //请求客服信息
        CyneZoNet.getServiceTel(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response is parsed as ServiceTelBean. The number is stored before display so
                // the call flow can use it.
                ServiceTelBean serviceTelBean = JSON.parseObject(responseString,ServiceTelBean.class);
                // 设置电话,姓名
                telPhoneNumber = serviceTelBean.getTel();
                tv_phone.setText(telPhoneNumber);
                tv_name.setText(serviceTelBean.getName());
            }

            // A failed lookup leaves the number unset, so tapping the phone label does nothing.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.service_apply_activity;
    }


    @OnClick({R.id.tv_phone, R.id.tv_apply, R.id.bt_apply,R.id.service_com_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_com_back://点击返回
                finish();
                break;
            case R.id.tv_apply://查看我的申请
                startActivity(new Intent(ServiceApplyActivity.this, ApplyListActivity.class));
                break;
            case R.id.bt_apply://点击申请
                // Checks run in order: content not empty, then phone not empty, then
                // StringUtils.isMobile. The first failure shows its toast and stops.
                String etApplycont = etApply.getText().toString();
                String etNumbercont = etNumber.getText().toString();

                if (TextUtils.isEmpty(etApplycont)) {
                    ShowToast("请至少输入一个字！");
                    return;
                }

                if (TextUtils.isEmpty(etNumbercont)) {
                    ShowToast("请输入手机号！");
                    return;
                }
                if (!StringUtils.isMobile(etNumbercont)) {
                    ShowToast("不是正确手机号！");
                    return;
                }
                sendToServer(etApplycont, etNumbercont);

                break;
            case R.id.tv_phone:
                if (TextUtils.isEmpty(telPhoneNumber))
                    return;
                // Nothing is dialed until the user confirms in the dialog.
                MyDialogUtil.getInstance().showDialog(ServiceApplyActivity.this, "您将致电咨询", telPhoneNumber, new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        // With the permission already granted it dials right away. Otherwise it
                        // only requests the permission under MY_PERMISSIONS_REQUEST_CALL_PHONE.
                        int result = ContextCompat.checkSelfPermission(ServiceApplyActivity.this, Manifest.permission.CALL_PHONE);
                        // 判断权限是否已经 授权
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            //如果没有授予该权限，就去提示用户请求
                            ActivityCompat.requestPermissions(ServiceApplyActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                        } else {
                            CallPhone();
                        }

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });

                break;
        }


    }

    public void sendToServer(String etApplycont, String etNumbercont) {


        // On failure the toast shows the response body and the screen stays open. On success the
        // screen closes.
        CyneZoNet.ApplyTitleInfos(etApplycont, etNumbercont, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                ShowToast("申请失败" + s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ShowToast("申请成功");
                finish();
            }
        });

    }

    /**
     * Asks for every permission in the manifest through PermissionsManager. Both callbacks are
     * empty.
     */
    @TargetApi(23)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }


        });
    }


    /**
     * Every permission result, including the CALL_PHONE request, goes to PermissionsManager and
     * nothing else.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    /**
     * Request code used for the CALL_PHONE permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;


    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE. For example, a number 400 gives the
     * URI "tel:400".
     */
    private void CallPhone() {
        if (TextUtils.isEmpty(telPhoneNumber))
            return;
        //意图
        Intent intent = new Intent(Intent.ACTION_CALL); //意图
        Uri data = Uri.parse("tel:" + telPhoneNumber);//数据
        intent.setData(data);
        startActivity(intent);
    }


}
