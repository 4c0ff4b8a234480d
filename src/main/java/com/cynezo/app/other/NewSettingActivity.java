/*
 * Settings screen. onCreate looks up the rows, shows or hides them by login state and a stored
 * group id, shows the local cache size, and asks the server whether the proxy and review rows
 * should appear. That reply also fills is_verify, errorBeanUrl and errorBeanTitle, which the proxy
 * row's click reads later. One click handler sends each row to its screen or action. Logging out
 * clears stored account and class data, tells the push endpoint to clear the user id, closes the
 * app's tracked activities and opens the login screen. Account deletion runs the same logout only
 * after the server reports success.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.AppManager;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newlogin.NewLoginActivity;
import com.cynezo.app.newlogin.PswSettingHasPswActivity;
import com.cynezo.app.newlogin.PswSettingNoHasPswActivity;
import com.cynezo.app.newui.activity.ProxyWebShareActivity;
import com.cynezo.app.newui.ui.ProxyKeyBoardDialog;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.personal.MainPersonalActivity;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.ui.VersionUpdateActivity;
import com.cynezo.app.usersign.activity.SfshActivity;
import com.cynezo.app.util.CommonDialogHelper;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.MethodsCompat;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SharePreferenceUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSettingActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout version_update;
    private RelativeLayout personal_data1;
    private LinearLayout ll_exit;
    private ImageView back;
    private TextView mTvCacheSize;
    private RelativeLayout personal_data;
    private RelativeLayout rl_notification_settings;
    private RelativeLayout rl__feeedback_settings;
    private RelativeLayout give_grade;
    private RelativeLayout rl_clean_cache;
    private Button setting_logout;
    private RelativeLayout comment_point;
    private RelativeLayout rl_ques_settings;
    private RelativeLayout rl_proxy;
    private RelativeLayout rlLogoff;

    /**
     * Filled only in the proxy-check success callback, so it stays null until that reply arrives;
     * the proxy row's click returns early while it is empty.
     */
    private String is_verify;
    /**
     * Proxy page address from the same reply; used when no passphrase is required.
     */
    private String errorBeanUrl;
    /**
     * Proxy row label from the same reply; shown on tv_proxy and passed as the page title.
     */
    private String errorBeanTitle;
    private TextView tv_proxy;
    private RelativeLayout rl_manager;
    private RelativeLayout rl_sfsh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.new_setting);
        back = (ImageView) findViewById(R.id.Set_back);
        mTvCacheSize = (TextView) findViewById(R.id.tv_cache_size);
        version_update = (RelativeLayout) findViewById(R.id.version_update);
        personal_data = (RelativeLayout) findViewById(R.id.personal_data);
        rl_notification_settings = (RelativeLayout) findViewById(R.id.rl_notification_settings);
        rl__feeedback_settings = (RelativeLayout) findViewById(R.id.rl__feeedback_settings);
        give_grade = (RelativeLayout) findViewById(R.id.give_grade);
        rl_clean_cache = (RelativeLayout) findViewById(R.id.rl_clean_cache);
        ll_exit = (LinearLayout) findViewById(R.id.ll_exit);
        setting_logout = (Button) findViewById(R.id.setting_logout);
        tv_proxy = (TextView) findViewById(R.id.tv_proxy);
        // Uses the same id as personal_data, so both fields refer to one view and its listener is
        // simply set twice.
        personal_data1 = (RelativeLayout) findViewById(R.id.personal_data);
        comment_point = (RelativeLayout) findViewById(R.id.comment_point);
        rl_ques_settings = (RelativeLayout) findViewById(R.id.rl_ques_settings);
        rl_proxy = (RelativeLayout) findViewById(R.id.rl_proxy);
        rl_sfsh = (RelativeLayout) findViewById(R.id.rl_sfsh);
        rl_manager = (RelativeLayout) findViewById(R.id.rl_manager);
        rlLogoff = (RelativeLayout) findViewById(R.id.rl_logoff);

        /*判断是否登录*/
        if (!AppContext.getInstance().isLogin()) {
            // Logged-out users get no personal-data row, no password-settings row and no logout
            // area; the other rows stay as the layout defines them.
            personal_data.setVisibility(View.GONE);
            rl_notification_settings.setVisibility(View.GONE);
            ll_exit.setVisibility(View.GONE);
        } else {
            personal_data.setVisibility(View.VISIBLE);
            rl_notification_settings.setVisibility(View.VISIBLE);
            ll_exit.setVisibility(View.VISIBLE);
        }
        // 事件监听
        version_update.setOnClickListener(this);
        personal_data.setOnClickListener(this);
        rl_clean_cache.setOnClickListener(this);
        rl_notification_settings.setOnClickListener(this);
        rl__feeedback_settings.setOnClickListener(this);
        give_grade.setOnClickListener(this);
        ll_exit.setOnClickListener(this);
        setting_logout.setOnClickListener(this);

        back.setOnClickListener(this);
        personal_data1.setOnClickListener(this);
        rl_ques_settings.setOnClickListener(this);
        rl_manager.setOnClickListener(this);
        rl_proxy.setOnClickListener(this);
        comment_point.setOnClickListener(this);
        rlLogoff.setOnClickListener(this);
        // The review row has its own listener, so it is not handled by the shared onClick switch.
        rl_sfsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否审核
                Intent intent = new Intent(NewSettingActivity.this, SfshActivity.class);
                startActivity(intent);
            }
        });
        // 获得缓存
        caculateCacheSize();
        // Only group id "5" reveals the manager row. The default "-1" applies when nothing is
        // stored. Any exception while reading hides the row; otherwise the layout's own visibility
        // stays.
        try {
            String userRunGroupid = SpUtils.getString(this, SpUtils.USER_RUN_GROUPID, "-1");
            if (userRunGroupid.equals("5")) {
                rl_manager.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            rl_manager.setVisibility(View.GONE);
        }

        // Asynchronous. Until onSuccess runs, the proxy and review rows keep their layout
        // visibility and the three proxy fields stay null. A failed request changes nothing.
        CyneZoNet.CheckHabeProxy(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ErrorBean errorBean = JSON.parseObject(responseString, ErrorBean.class);
                String is_show = errorBean.getIs_show();
                String is_approval = errorBean.getIs_approval();
                is_verify = errorBean.getIs_verify();
                errorBeanUrl = errorBean.getUrl();
                errorBeanTitle = errorBean.getTitle();
                // Only "1" shows the proxy row, labelled with the server title; any other value
                // hides it.
                if (is_show.equals("1")) {
                    tv_proxy.setText(errorBeanTitle);
                    rl_proxy.setVisibility(View.VISIBLE);
                } else {
                    rl_proxy.setVisibility(View.GONE);
                }
                // The review row is hidden only for "0"; any other value shows it.
                if (is_approval.equals("0")) {
                    rl_sfsh.setVisibility(View.GONE);
                } else {
                    rl_sfsh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }



    /**
     * 获得缓存的展示
     */
    private void caculateCacheSize() {
        // Total bytes of internal files, internal cache and, from FROYO on, external cache. A
        // total of 0 skips formatting and keeps "0KB".
        long fileSize = 0;
        String cacheSize = "0KB";
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();

        fileSize += FileUtil.getDirSize(filesDir);
        fileSize += FileUtil.getDirSize(cacheDir);
        // 加上外部缓存目录的大小
        if (AppContext.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = MethodsCompat
                    .getExternalCacheDir(NewSettingActivity.this);
            fileSize += FileUtil.getDirSize(externalCacheDir);
        }
        if (fileSize > 0)
            cacheSize = FileUtil.formatFileSize(fileSize);
        mTvCacheSize.setText(cacheSize);
    }

    /*设置事件的点击的监听*/
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // One Intent is shared by every case; each branch that uses it sets its own target class.
        Intent intent = new Intent();
        switch (id) {
            case R.id.version_update:
                intent.setClass(this, VersionUpdateActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_data:
                //个人资料
                ZhuGeUtil.getmInstance().addEvent("点击个人资料", "来源类型", "设置");

                intent.setClass(this, MainPersonalActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_notification_settings:
                //密码设置
                if (NetUtil.checkNet(this)) {
                    // Asynchronous. The server's is_pass value chooses between the no-password and
                    // has-password screens, and two analytics events record which one applies plus
                    // the stored login type.
                    CyneZoApi.is_set_password(new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            Intent intent = new Intent();

                            try {
                                // Only the string "false" matches here; any other value of
                                // is_pass, a JSON boolean included, opens the has-password screen.
                                // If is_pass is absent, get throws and no screen opens.
                                if (response.get("is_pass").equals("false")) {

                                    ZhuGeUtil.getmInstance().addEvent("密码设置", "设置类型", "无密码");
                                    ZhuGeUtil.getmInstance().addEvent("密码设置", "用户身份", SpUtils.getString(NewSettingActivity.this, SpUtils.LOGIN_TYPE, ""));

                                    intent.setClass(NewSettingActivity.this, PswSettingNoHasPswActivity.class);
                                    startActivity(intent);

                                } else {
                                    ZhuGeUtil.getmInstance().addEvent("密码设置", "设置类型", "有密码");
                                    ZhuGeUtil.getmInstance().addEvent("密码设置", "用户身份", SpUtils.getString(NewSettingActivity.this, SpUtils.LOGIN_TYPE, ""));
                                    intent.setClass(NewSettingActivity.this, PswSettingHasPswActivity.class);
                                    startActivity(intent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            // With no JSON error body a generic toast is shown. Otherwise the
                            // server's error_message is shown, and if that key is missing only a
                            // stack trace is printed.
                            if (errorResponse == null) {
                                ToastUtils.showToast(NewSettingActivity.this, "服务器不给力");
                                return;
                            }
                            try {
                                String error_message = errorResponse.getString("error_message");
                                ToastUtils.showToast(NewSettingActivity.this, error_message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
                } else {
                    ToastUtils.showToast(this, "当前网络不可用");
                }

                break;

            case R.id.setting_logout:
                doLoginOut(intent);

                break;
            case R.id.rl__feeedback_settings:
                intent.setClass(this, NewFeedBack.class);

                startActivity(intent);
                break;
            case R.id.rl_clean_cache:
                //清除缓存
                onClickCleanCache();
                break;

            case R.id.Set_back:
                finish();
                break;
            case R.id.rl_ques_settings:
                intent.setClass(this, OtherQuesActivity.class);
                startActivity(intent);
                break;
            case R.id.comment_point:
                //去评分
                try {
                    //手机能启动AppStore
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    // Opens this app's own store page through the market: scheme; NEW_TASK starts
                    // the store in its own task.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    // Reached when starting the activity throws, for example when no app handles
                    // the market: link.
                    Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;
            case R.id.rl_proxy:
//              判断是否要口令:1 弹出窗,0-为直接跳转
                if (TextUtils.isEmpty(is_verify)) {
                    // Nothing happens while the proxy-check reply has not arrived or lacked
                    // is_verify.
                    return;
                }
                // "1" asks for a passphrase first; any other non-empty value opens the cached
                // proxy URL directly.
                if (is_verify.equals("1")) {
                    //输入口令
                    ProxyKeyBoardDialog.showRemindDialog(NewSettingActivity.this, "口令", "请输入代理口令", new ProxyKeyBoardDialog.DialogCallBack() {
                        @Override
                        public void clickCancel() {

                            ProxyKeyBoardDialog.hideRemindDialog();
                        }

                        @Override
                        public void clickYes(String KeoWord) {
                            // An empty passphrase returns without hiding the dialog, so the user
                            // stays on it.
                            if (TextUtils.isEmpty(KeoWord)) {
                                return;
                            }
                            // The dialog is hidden right after this request is sent, without
                            // waiting for the reply. On success, the page URL comes from the
                            // reply, not from the cached errorBeanUrl, and the page gets a fixed
                            // title.
                            CyneZoNet.CheckKeyWord(KeoWord, new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    ErrorBeanUtil.getErrorMessage(responseString);
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    ErrorBean errorBean = JSON.parseObject(responseString, ErrorBean.class);
                                    Intent intent = new Intent(NewSettingActivity.this, ProxyWebShareActivity.class);
                                    intent.putExtra("url", errorBean.getUrl());
                                    intent.putExtra("title", "详情");
                                    intent.putExtra("desc", "数字化课堂与资源库");
                                    startActivity(intent);
                                }
                            });
                            ProxyKeyBoardDialog.hideRemindDialog();
                        }
                    });
                } else {
                    // The direct path needs the URL from the proxy-check reply; if it is empty,
                    // nothing opens.
                    if (TextUtils.isEmpty(errorBeanUrl)) {
                        return;
                    }
                    intent.setClass(this, ProxyWebShareActivity.class);
                    intent.putExtra("url", errorBeanUrl);
                    intent.putExtra("title", errorBeanTitle);
                    intent.putExtra("desc", "数字化课堂与资源库");
                    startActivity(intent);
                }
                break;
            case R.id.rl_logoff:
                // Account deletion runs only after the user confirms; cancel does nothing.
                CommonDialogHelper.getInstance().getCommonTipDialog(this,"注销之后将不可恢复!" ,
                        "确认", "取消", new CommonDialogHelper.DialogCallBack() {
                            @Override
                            public void onButtonConfirmClick() {
                                logoff();
                            }

                            @Override
                            public void onButtonCancleClick() {

                            }
                        });

                break;
            case R.id.rl_manager:
                intent.setClass(this, ChairActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shared by the logout button and by successful account deletion. The caller passes the
     * Intent, which is reused to open the login screen. The stored contacts are deleted, and the
     * push endpoint gets a "clear" request for the stored user id, or "-1" when none is stored.
     */
    private void doLoginOut(Intent intent) {
        SpUtils.saveBoolean(this, "netSchoolRefresh", true);
        // 退出登录的时候，消息清零。
        AppContext.getInstance().getDaoSession().getContactsBeanDao().deleteAll();
        // The id is read before AppContext.Logout runs further down.
        String id = SpUtils.getString(this, SpUtils.USER_RUN_ID, "-1");
        sendClient(id, "clear");
        SharePreferenceUtil spUtil = AppContext.getInstance()
                .getSharePreFerenceUtil();
        spUtil.saveSharedPreferences("name", "");
        spUtil.saveSharedPreferences("groupid", "");
        // nextInt(4) returns 0 to 3, so the stored value is "1" to "4"; for example 2 is stored as
        // "3".
        Random rand = new Random();
        SpUtils.saveString(this, SpUtils.redomTime, "" + (rand.nextInt(4) + 1));
        SpUtils.saveString(this, SpUtils.currentredomTime, "0");
        SpUtils.saveString(this, SpUtils.CLASSID, "");
        SpUtils.saveString(this, SpUtils.CLASSNAME, "");
        SpUtils.saveString(this, SpUtils.SCHOOLNAME, "");
        SpUtils.saveString(this, SpUtils.SCHOOLid, "");
        SpUtils.saveString(this, SpUtils.CMY_logo, "");
        AppContext.getInstance().Logout();
        // 退出的时候，关闭所有的有关账号的功能页面，让用户重头来
        AppManager.getAppManager().AppExit();
        intent.setClass(this, NewLoginActivity.class);
        // CLEAR_TOP removes any activities above an existing login screen in the task instead of
        // stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The account is deleted on the server first. Only a success reply runs the local logout with
     * this Intent; on failure the user stays logged in and sees nothing.
     */
    private void logoff() {
        Intent intent = new Intent();
        CyneZoApi.doLogOff(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                doLoginOut(intent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 清除缓存，同时更新视图。
     */
    private void onClickCleanCache() {
        // Clears the app's cache, then Glide's disk cache. The label is reset to "0KB" directly
        // rather than measured again.
        UIHelper.clearAppCache(this);
        // 清空Glide图片加载的框架里面的文件
        GlideLoaderUtil.getmInstance().ClearDiskMemory(this);
        mTvCacheSize.setText("0KB");
    }

    /**
     * Fire-and-forget: both callbacks are empty, so the result of the push-client request is
     * ignored. The fixed third argument is sent unchanged.
     */
    public void sendClient(String id, String action) {
        CyneZoApi.getui(id, action, "CYNEZO", new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }

        });
    }

    /**
     * A lighter logout: it clears only the stored name, logs out, closes the tracked activities
     * and finishes. It does not open the login screen or clear the other stored values.
     */
    private void onClickExit() {
        SharePreferenceUtil spUtil = AppContext.getInstance()
                .getSharePreFerenceUtil();
        spUtil.saveSharedPreferences("name", "");
        AppContext.getInstance().Logout();
        // 退出的时候，关闭所有的有关账号的功能页面，让用户重头来
        AppManager.getAppManager().AppExit();
        finish();
    }

}
