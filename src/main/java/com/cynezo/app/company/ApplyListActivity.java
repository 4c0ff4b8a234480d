/*
 * Shows a two-tab screen of pending and reviewed applications along with a tappable support phone
 * number. onCreate binds the views, builds the tab pager, then requests the number asynchronously
 * into telPhoneNumber. A tap on tv_phone opens a confirm dialog whose accept button either asks
 * for CALL_PHONE or dials directly, and permission results are passed to PermissionsManager. Until
 * the request succeeds the number is null and phone taps do nothing.
 */
package com.cynezo.app.company;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.company.bean.ServiceTelBean;
import com.cynezo.app.company.fragment.AlApplyFragment;
import com.cynezo.app.company.fragment.UnApplyFragment;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.util.MyDialogUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ApplyListActivity extends BaseCompatActivity {

    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.bill_float_logo)
    ImageView billFloatLogo;
    @Bind(R.id.bill_float)
    LinearLayout billFloat;
    @Bind(R.id.bill_float_ll)
    LinearLayout billFloatLl;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.tv_phone)
    TextView tv_phone;

    private ServiceTabAdapter mAdapter;
    /**
     * Set only by a successful getServiceTel response; it stays null if the request fails or has
     * not returned yet.
     */
    private String telPhoneNumber;
    /**
     * Request code handed to requestPermissions so the result for the call permission can be told
     * apart.
     */
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come before initView, which uses the injected toolbar, tab layout and
        // pager.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    public void initData() {
        // The handler runs after the response arrives, so telPhoneNumber may still be null when
        // the user taps.
        CyneZoNet.getServiceTel(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Parses the body as a ServiceTelBean and keeps only its tel field.
                ServiceTelBean serviceTelBean = JSON.parseObject(responseString, ServiceTelBean.class);
                telPhoneNumber = serviceTelBean.getTel();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    public int getLayoutId() {
        return R.layout.my_apply_activity;
    }

    public void initView() {
        setSupportActionBar(toolbar);

        // The fragment and title lists are matched by index: index 0 is UnApplyFragment with the
        // first title, and index 1 is AlApplyFragment with the second.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new UnApplyFragment());
        fragmentList.add(new AlApplyFragment());
        List<String> titleList = new ArrayList<>();
        // The spaces around each title are part of the tab text.
        titleList.add("        待审核         ");
        titleList.add("        已审核         ");

        mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(1)));
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(mAdapter);
        // Links tab selection and page swipes so that each one follows the other.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    @OnClick({R.id.tool_back, R.id.bill_float_logo, R.id.tv_phone})
    public void onClick(View view) {
        // Ids without a case here, such as bill_float_logo, fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_phone://电话咨询
                // With no number fetched yet, the tap is dropped before any dialog appears.
                if (TextUtils.isEmpty(telPhoneNumber)) {
                    return;
                }
                MyDialogUtil.getInstance().showDialog(this, "您将致电咨询", telPhoneNumber, new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        // CALL_PHONE is a runtime permission, so it is checked on each confirm;
                        // when it is missing, the system prompt is shown and the call is placed
                        // only from the granted branch.
                        if (ContextCompat.checkSelfPermission(ApplyListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ApplyListActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                        } else {
                            CallPhone();
                        }
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
                break;
            case R.id.tool_back:
                this.finish();
                break;
        }
    }

    private void CallPhone() {
        if (TextUtils.isEmpty(telPhoneNumber)) {
            return;
        }
        // ACTION_CALL dials at once, with no dialer confirmation step, and needs CALL_PHONE
        // already granted, which the dialog callback checks first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // For a number 12345 the URI becomes tel:12345.
        Uri uri = Uri.parse("tel:" + telPhoneNumber);
        intent.setData(uri);
        startActivity(intent);
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        // get all permissions we use
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to PermissionsManager only; no call is started from here.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


}
