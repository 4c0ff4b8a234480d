/*
 * Shows a full-screen share sheet as its own Activity, started through one of the goInto
 * overloads, which pack the content to share into Intent extras. onCreate binds the views and
 * reads those extras into fields. Unless isShowAPPShare is false, it then asks the server which
 * in-app share targets this user may use, and the parsed SharePowerBean and school list, kept in
 * fields, decide which in-app rows are visible. Each click logs two analytics events, hands the
 * content to an in-app screen or an external share, then finishes the sheet; a touch that no view
 * consumes also closes it.
 */
package com.cynezo.app.newservice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.activity.ShareToServiceActivity;
import com.cynezo.app.newservice.activity.TransmitActivity;
import com.cynezo.app.newservice.bean.SharePowerBean;
import com.cynezo.app.origanzition.activity.ShareChooseOrgActivity;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ShareSheetPop extends Activity {

    private String icon;
    private String title;
    private String shareUrl;
    private String shareDes;
    private String shareType;
    private String data_id;

    @Bind(R.id.ll_service)
    LinearLayout llService;
    @Bind(R.id.ll_school)
    LinearLayout llSchool;
    @Bind(R.id.ll_ex)
    LinearLayout llEx;
    @Bind(R.id.ll_wxfriend)
    LinearLayout llWxfriend;
    @Bind(R.id.ll_xinlang)
    LinearLayout llXinlang;
    @Bind(R.id.ll_appinner)
    LinearLayout ll_appinner;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.ll_org)
    LinearLayout ll_org;
    /**
     * Stays null until a permission request succeeds; the school click checks it before reading
     * school data.
     */
    private SharePowerBean sharePowerBean;
    /**
     * Starts empty and is replaced by the server's list on success, then passed on to
     * TransmitActivity.
     */
    private List<SharePowerBean.Schoollist> school_list = new ArrayList<>();
    private boolean isShowAPPShare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Stretching the window to fill the screen lets taps outside the sheet's own views reach
        // onTouchEvent, which closes the sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Binding must follow setContentView, because the binder looks each id up in the inflated
        // layout.
        ButterKnife.bind(this);
        data_id = getIntent().getStringExtra("data_id");
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareDes = getIntent().getStringExtra("shareDes");
        icon = getIntent().getStringExtra("icon");
        title = getIntent().getStringExtra("title");
        shareType = getIntent().getStringExtra("shareType");
        // Defaults to true, so launches through the overloads that never set this extra still
        // fetch share permissions.
        isShowAPPShare = getIntent().getBooleanExtra("isShowAPPShare", true);
        if (isShowAPPShare) {
            initData();
        }

    }


    private void initData() {
        Log.d("ShareSheetPop", shareType);
        // Types 14 to 17 request permissions with the extra argument "1". Every other type uses
        // the no-argument request, whose response also gets the school_arr rewrite below.
        if (shareType.equals("14") || shareType.equals("15") || shareType.equals("16") || shareType.equals("17"))
            CyneZoNet.getAppSharePower("1", new TextHttpResponseHandler() {
                // A failed request changes nothing, so every row keeps the visibility it was
                // inflated with.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    sharePowerBean = JSON.parseObject(responseString, SharePowerBean.class);
                    int is_school_adviser = sharePowerBean.getIs_school_adviser();
                    SharePowerBean.SchoolArrBean school_arr = sharePowerBean.getSchool_arr();
                    List<SharePowerBean.OrgArrBean> org_arr = sharePowerBean.getOrg_arr();
                    school_list = sharePowerBean.getSchool_list();
                    // The in-app block is shown when at least one of its rows will be. For
                    // example, is_school_adviser 0, an empty contract_id and two entries in
                    // org_arr show the block with only the ll_org row, while 0, empty and no
                    // entries hide the whole block.
                    if (is_school_adviser == 1 || !TextUtils.isEmpty(school_arr.getContract_id()) || org_arr.size() != 0) {
                        ll_appinner.setVisibility(View.VISIBLE);

                        //判断是否是学校顾问的规则
                        if (is_school_adviser == 1) {
                            llService.setVisibility(View.VISIBLE);
                        } else {
                            llService.setVisibility(View.GONE);
                        }

                        //判断是否需要显示"我的学校",条件为contractId不能为空
                        if (TextUtils.isEmpty(school_arr.getContract_id())) {
                            llSchool.setVisibility(View.GONE);
                        } else {
                            llSchool.setVisibility(View.VISIBLE);
                        }

                        //只有有圈子，我的帖子需要展示
                        if (org_arr.size() == 0) {
                            ll_org.setVisibility(View.GONE);
                        } else {
                            ll_org.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ll_appinner.setVisibility(View.GONE);
                    }

                }
            });
        else
            CyneZoNet.getAppSharePower(new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // Turns an empty school_arr array in the body into an empty object before
                    // parsing, so it can map onto the SchoolArrBean type.
                    String replace = responseString.replaceAll("\"school_arr\"\\s*:\\s*\\[\\s*\\]", "\"school_arr\":{}");

                    sharePowerBean = JSON.parseObject(replace, SharePowerBean.class);
                    int is_school_adviser = sharePowerBean.getIs_school_adviser();
                    SharePowerBean.SchoolArrBean school_arr = sharePowerBean.getSchool_arr();
                    List<SharePowerBean.OrgArrBean> org_arr = sharePowerBean.getOrg_arr();
                    school_list = sharePowerBean.getSchool_list();
                    // The same visibility rules as the branch for types 14 to 17, applied to the
                    // rewritten response.
                    if (is_school_adviser == 1 || !TextUtils.isEmpty(school_arr.getContract_id()) || org_arr.size() != 0) {
                        ll_appinner.setVisibility(View.VISIBLE);

                        //判断是否是学校顾问的规则
                        if (is_school_adviser == 1) {
                            llService.setVisibility(View.VISIBLE);
                        } else {
                            llService.setVisibility(View.GONE);
                        }

                        //判断是否需要显示"我的学校",条件为contractId不能为空
                        if (TextUtils.isEmpty(school_arr.getContract_id())) {
                            llSchool.setVisibility(View.GONE);
                        } else {
                            llSchool.setVisibility(View.VISIBLE);
                        }

                        //只有有圈子，我的帖子需要展示
                        if (org_arr.size() == 0) {
                            ll_org.setVisibility(View.GONE);
                        } else {
                            ll_org.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ll_appinner.setVisibility(View.GONE);
                    }

                }
            });
    }

    public int getLayoutId() {
        return R.layout.share_commen_popup;
    }

    /**
     * Called only for touches that no child view consumed, so tapping outside the rows and buttons
     * dismisses the sheet; returning true marks the event handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }


    /**
     * Launches the sheet with in-app targets enabled, since isShowAPPShare is not set and so
     * defaults to true.
     */
    public static void goInto(Context context, String data_id, String title, String icon, String shareUrl, String shareDes, String shareType) {
        Intent intent = new Intent(context, ShareSheetPop.class);
        intent.putExtra("data_id", data_id);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareDes", shareDes);
        intent.putExtra("shareType", shareType);
        context.startActivity(intent);
    }

    public static void goInto(Context context, String data_id, String title, String icon, String shareUrl, String shareDes, String shareType, boolean isShowAPPShare) {
        Intent intent = new Intent(context, ShareSheetPop.class);
        intent.putExtra("data_id", data_id);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareDes", shareDes);
        intent.putExtra("shareType", shareType);
        intent.putExtra("isShowAPPShare", false);
        context.startActivity(intent);
    }

    /**
     * Also carries chinaId in the "chinaid" extra, which the ll_org click uses in place of data_id
     * when shareType is "15"; the other overloads leave that extra unset.
     */
    public static void goInto(Context context, String data_id, String title, String icon, String shareUrl, String shareDes, String shareType,String chinaId) {
        Intent intent = new Intent(context, ShareSheetPop.class);
        intent.putExtra("data_id", data_id);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareDes", shareDes);
        intent.putExtra("shareType", shareType);
        intent.putExtra("chinaid", chinaId);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_service, R.id.ll_school, R.id.ll_ex, R.id.ll_wxfriend, R.id.ll_xinlang, R.id.ll_appinner, R.id.btn_cancel, R.id.ll_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                // Both analytics events share one event name: one records which target was chosen
                // and the other the title of the shared content.
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "我的服务");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                //我的服务
                ShareToServiceActivity.goInto(ShareSheetPop.this, data_id, title, icon, shareType);
                break;

            case R.id.ll_school:
                // Returning here skips the finish() at the end, so a tap before the permission
                // request has succeeded leaves the sheet open.
                if (sharePowerBean == null)
                    return;

                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "我的学校");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                SharePowerBean.SchoolArrBean school_arr = sharePowerBean.getSchool_arr();
                String cmy_id = school_arr.getCmy_id();

                String contract_id = school_arr.getContract_id();
                String type = school_arr.getType();


                // school_list comes from the latest successful response, and cmy_id, contract_id
                // and type come from its school_arr object.
                TransmitActivity.goInto(ShareSheetPop.this, school_list, data_id, cmy_id, contract_id, type,
                        title, icon, shareType);
                break;

            case R.id.ll_ex:
                // Posts the string "close" on the app-wide RxBus before the external share opens;
                // the same post comes before the WeChat friend and Weibo shares.
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微信");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWx(this, shareUrl, title, shareDes, icon);


                break;
            case R.id.ll_wxfriend:
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微信好友");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWxFriend(this, shareUrl, title, shareDes, icon);
                break;
            case R.id.ll_xinlang:
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微博");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWeiBo(this, shareUrl, title, shareDes, icon);
                break;

            case R.id.btn_cancel:
                finish();
                break;
            case R.id.ll_org:
                // Reads shareType from the Intent again rather than from the field. For type "15"
                // the id sent to the org chooser is the chinaid extra instead of data_id, and that
                // extra is null unless the launch used the overload taking chinaId.
                if (getIntent().getStringExtra("shareType").equals("15"))
                    data_id = getIntent().getStringExtra("chinaid");
                ShareChooseOrgActivity.goInto(ShareSheetPop.this, data_id, title, icon, shareType);
                break;
        }
        // Runs after every case except the early return above, so picking any target closes the
        // sheet; a click on ll_appinner matches no case and only closes it.
        finish();
    }
}
