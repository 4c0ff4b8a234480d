/*
 * Shows a recruiting company's profile page and lets the user edit its email, address and
 * introduction. initData starts two independent requests. One fills the logo, name, type, email,
 * address and introduction from a parsed FirmDetailBean and keeps that bean; the other shows or
 * hides a luck banner. The edit taps open screens for a result only after the bean has loaded, and
 * onActivityResult sends the returned value to the server under the bean's id. The bean is the
 * shared state: the settings screen is handed it, and a successful introduction update replaces it
 * by fetching the details again.
 */
package com.cynezo.app.recruit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.recruit.activity.ConfirmAddActivity;
import com.cynezo.app.recruit.activity.ConfirmEMActivity;
import com.cynezo.app.recruit.activity.FirmSettingActivity;
import com.cynezo.app.recruit.activity.LuckBroswerActivity;
import com.cynezo.app.recruit.activity.WriteDesCompanyActivity;
import com.cynezo.app.recruit.bean.FirmDetailBean;
import com.cynezo.app.recruit.bean.LuckBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * 招聘模块中的企业主页
 */
public class FirmEnterpriseFragment extends BaseFragment {
    @Bind(R.id.recruit_firm_back)
    ImageView recruitFirmBack;
    @Bind(R.id.recruit_firm_setting_img)
    ImageView recruitFirmSettingImg;
    @Bind(R.id.recruit_firm_icon)
    ImageView  recruitFirmIcon;
    @Bind(R.id.recruit_firm_name)
    TextView   recruitFirmName;
    @Bind(R.id.firm_type)
    TextView   firmType;
    @Bind(R.id.tv_emil)
    TextView   tvEmil;
    @Bind(R.id.tv_address)
    TextView   tvAddress;
    @Bind(R.id.ll_confirm_em)
    RelativeLayout llConfirmEm;
    @Bind(R.id.ll_confirm_add)
    RelativeLayout llConfirmAdd;
    @Bind(R.id.bt_confirm_des)
    Button btConfirmDes;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.etv)
    ExpandableTextView etv;//描述
    @Bind(R.id.ll_luck)
    LinearLayout ll_luck;
    @Bind(R.id.iv_luck)
    ImageView iv_luck;
    /**
     * Null until the first details response is parsed, and replaced by every later one. The
     * settings, email, address and description taps all check it before opening a screen.
     */
    private FirmDetailBean        firmDetailBean;

    /**
     * Each code serves as both the request code and the result code an edit screen must return for
     * its value to be applied.
     */
    private int CONFIRMEM_CODE=3000;
    private int CONFIRMADD_CODE=4000;
    private int WRITEDESCOM_CODE=5000;//简介

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit_firm_enterprise;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The string is stored in the arguments under "ARGS", which the framework keeps when the
     * fragment is recreated.
     */
    public static FirmEnterpriseFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", args);
        FirmEnterpriseFragment fragment = new FirmEnterpriseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initData() {
        // The two requests run independently, and their callbacks may return in either order
        // because each one touches only its own views.
        getLuckInfos();
        getFirmInfos();
    }

    private void getLuckInfos() {
        CyneZoApi.getLuckInfos(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A status of 1 shows the banner container and any other value hides it; the image
                // is loaded in both cases. On failure nothing is changed, so the container keeps
                // the visibility set in the layout.
                LuckBean luckBean = JSONObject.parseObject(responseString, LuckBean.class);
                ImageLoaderUtil.SetImaForNet(luckBean.getImg(),iv_luck);
                if(luckBean.getStatus()==1){
                    ll_luck.setVisibility(View.VISIBLE);
                }else {
                    ll_luck.setVisibility(View.GONE);
                }
                // The listener is attached only after a successful response, so until then a tap
                // on the image does nothing.
                iv_luck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), LuckBroswerActivity.class);
                        getContext().startActivity(intent);
                    }
                });
            }
        });
    }

    // 获取企业信息
    private void getFirmInfos() {
        CyneZoApi.getFiemDetail(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Replacing the stored bean here means that a refetch after an edit also refreshes
                // what the settings and description screens are later given.
                firmDetailBean = JSONObject.parseObject(responseString, FirmDetailBean.class);
                ImageLoaderUtil.SetImaForNet(firmDetailBean.getCmy_logo(), recruitFirmIcon);
                recruitFirmName.setText(firmDetailBean.getCmy_name());
                firmType.setText(firmDetailBean.getCmy_class());
                tvEmil.setText(firmDetailBean.getCmy_email());
                tvAddress.setText(firmDetailBean.getCmy_address());
                etv.setText(firmDetailBean.getCmy_introduction());
            }
        });

    }
    @OnClick({R.id.recruit_firm_back, R.id.recruit_firm_setting_img, R.id.recruit_firm_icon,
            R.id.ll_confirm_em, R.id.ll_confirm_add, R.id.bt_confirm_des,
            R.id.ll_container})
    public void onClick(View view) {
        // One Intent is created up front and filled in per case; cases that open nothing leave it
        // unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.recruit_firm_back:
                // Back finishes the whole hosting activity, not only this fragment.
                getActivity().finish();
                break;
            case R.id.recruit_firm_setting_img://企业主页设置
                if (firmDetailBean != null) {
                    Bundle bundle = new Bundle();
                    intent.setClass(getActivity(), FirmSettingActivity.class);
                    // The bean is placed in a nested Bundle stored under "bundleData", with the
                    // bean itself under the key "firmDetailBean".
                    bundle.putSerializable("firmDetailBean", firmDetailBean);
                    intent.putExtra("bundleData", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.recruit_firm_icon:

                break;
            case R.id.ll_confirm_em://邮箱修改
                intent.setClass(getActivity(), ConfirmEMActivity.class);
                // The address and email screens open only once firmDetailBean has loaded. The
                // later send calls need it for the id.
                if (firmDetailBean != null) {
                    startActivityForResult(intent,CONFIRMEM_CODE);
                }
                break;
            case R.id.ll_confirm_add://地址修改
                intent.setClass(getActivity(), ConfirmAddActivity.class);
                if (firmDetailBean != null) {
                    startActivityForResult(intent, CONFIRMADD_CODE);
                }
                break;
            case R.id.bt_confirm_des://描述修改
                if (firmDetailBean != null) {
                    intent.setClass(getActivity(), WriteDesCompanyActivity.class);
                    // The current introduction is passed under "des".
                    intent.putExtra("des",firmDetailBean.getCmy_introduction());
                    startActivityForResult(intent, WRITEDESCOM_CODE);
                }
                break;
            case R.id.ll_container:

                break;

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the email screen started with request code 3000 must also finish with result
        // code 3000. A standard RESULT_OK (-1) matches no branch, and the returned data is
        // ignored.
        if(resultCode==CONFIRMEM_CODE&&requestCode==CONFIRMEM_CODE){
            String comEm = data.getStringExtra("comem");
            // The email text changes at once, before the server replies, and it is not reverted if
            // the send fails.
            tvEmil.setText(comEm);
            sendConfirmEM(comEm);
        }
        if(resultCode==CONFIRMADD_CODE&&requestCode==CONFIRMADD_CODE){
            String comAdd = data.getStringExtra("comadd");
            tvAddress.setText(comAdd);
            sendConfirmADD(comAdd);
        }
        // With 5000 the description is sent to the server. The ExpandableTextView keeps its
        // old text until the update succeeds and the firm details are fetched again.
        if(resultCode==WRITEDESCOM_CODE&&requestCode==WRITEDESCOM_CODE){
            sendConfirmDesCom(data.getStringExtra("recruit_des_com"));
        }
    }

    /**
     * Sends the new introduction under the loaded firm's id. firmDetailBean is non-null here
     * because the description screen opens only after it has loaded.
     */
    private void sendConfirmDesCom(String des){
        CyneZoApi.sendFirmInfosccmy_introduction(firmDetailBean.getId(),des,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The returned message is shown to the user.
                showError(responseString);

            }

            // On success the firm details are fetched again, which refreshes the view and the bean.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                getFirmInfos();
            }
        });
    }

    private void showError(String responseString) {
        // getErrorMessage already shows the server's message; an empty body gets a network message.
        if (TextUtils.isEmpty(ErrorBeanUtil.getErrorMessage(responseString))) {
            ToastUtils.showToast(getActivity(), "网络异常，请稍后重试");
        }
    }

    /**
     * Sends the new email under the loaded firm's id. A success needs no further step because
     * onActivityResult has already updated the view.
     */
    private void sendConfirmEM(String email){
        CyneZoApi.sendFirmInfosccmy_email(firmDetailBean.getId(),email,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(responseString);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }
        });
    }
    /**
     * Works the same way as sendConfirmEM, but for the address. A failure only shows a message and
     * leaves the edited text in place.
     */
    private void sendConfirmADD(String address){
        CyneZoApi.sendFirmInfosccmy_address(firmDetailBean.getId(),address,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(responseString);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }
        });
    }
}
