/*
 * Shows a bottom share sheet as an activity and sends one piece of content either inside the app
 * (to a service or a school) or out to WeChat, WeChat friends or Weibo. goInto packs the content
 * fields into an Intent, and onCreate reads them back into fields. When the in-app row is allowed,
 * onCreate asks the server for share permissions, and the reply decides which in-app rows show.
 * onViewClicked logs an analytics event, opens the chosen target with the stored fields and then
 * closes the sheet.
 */
package com.cynezo.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class PointShareSheetPop extends Activity {
    private String data_id;
    private String shareUrl;
    private String title;
    private String shareDes;
    private String icon;
    /**
     * Null until the permission request succeeds; the school click depends on it and does nothing
     * before then.
     */
    private SharePowerBean sharePowerBean;
    private String shareType;
    private boolean isShowAPPShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        // Stores true under the key "finishShare" each time the sheet opens.
        SpUtils.saveBoolean(this, "finishShare", true);
        // Full width, height wrapping its content, so the activity sits like a sheet rather than
        // filling the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        ZhuGeUtil.getmInstance().addEvent("点击分享");

        data_id = getIntent().getStringExtra("data_id");
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareDes = getIntent().getStringExtra("shareDes");
        icon = getIntent().getStringExtra("icon");
        title = getIntent().getStringExtra("title");
        shareType = getIntent().getStringExtra("shareType");
        // Defaults to true when the extra is absent, which is what the six-argument goInto
        // produces, so that path always requests share permissions.
        isShowAPPShare = getIntent().getBooleanExtra("isShowAPPShare", true);
        if (isShowAPPShare) {
            initData();
        } else {
            ll_appinner.setVisibility(View.GONE);
        }
    }

    private void initData() {
        CyneZoNet.getAppSharePower(new TextHttpResponseHandler() {

            // A failed request is ignored, so the in-app row keeps the visibility it has in the
            // layout.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Every "[]" in the response text becomes "{}", so a school_arr sent as an empty
                // array still parses into a SchoolArrBean instead of failing the object mapping.
                sharePowerBean = JSON.parseObject(s.replace("[]", "{}"), SharePowerBean.class);

                int is_school_adviser = sharePowerBean.getIs_school_adviser();
                SharePowerBean.SchoolArrBean schoolArrBean = sharePowerBean.getSchool_arr();


                // Hides the whole in-app row only when neither target exists; for example,
                // is_school_adviser 0 with an empty contract_id hides it, while 1 with an empty
                // contract_id shows the row with only the service entry.
                if (is_school_adviser != 1 && TextUtils.isEmpty(schoolArrBean.getContract_id())) {
                    ll_appinner.setVisibility(View.GONE);

                } else {
                    ll_appinner.setVisibility(View.VISIBLE);

                    // Only the value 1 counts as an adviser; any other number hides the service
                    // entry.
                    if (is_school_adviser == 1) {
                        llService.setVisibility(View.VISIBLE);
                    } else {
                        llService.setVisibility(View.GONE);
                    }

                    // The school entry depends only on a non-empty contract_id, which the school
                    // click later passes on to TransmitActivity.
                    if (TextUtils.isEmpty(schoolArrBean.getContract_id())) {
                        llSchool.setVisibility(View.GONE);
                    } else {
                        llSchool.setVisibility(View.VISIBLE);
                    }

                }



            }
        });
    }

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


    /**
     * Any touch that reaches the activity itself, rather than being taken by one of the rows,
     * closes the sheet.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public int getLayoutId() {
        return R.layout.share_commen_popup;
    }

    /**
     * Leaves isShowAPPShare unset, so onCreate takes its true default and may show the in-app row.
     */
    public static void goInto(Context context, String dataId, String title, String icon, String shareUrl, String shareDes, String shareType) {
        Intent intent = new Intent(context, PointShareSheetPop.class);
        intent.putExtra("data_id", dataId);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareDes", shareDes);
        intent.putExtra("shareType", shareType);
        context.startActivity(intent);
    }

    /**
     * 不显示APP内部分享
     */
    public static void goInto(Context context, String dataId, String title, String icon, String shareUrl, String shareDes, String shareType, boolean isShowAPPShare) {
        Intent intent = new Intent(context, PointShareSheetPop.class);
        intent.putExtra("data_id", dataId);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareDes", shareDes);
        intent.putExtra("shareType", shareType);
        // Writes false for isShowAPPShare, so onCreate hides the in-app row and never calls
        // initData.
        intent.putExtra("isShowAPPShare", false);
        context.startActivity(intent);
    }

    /**
     * Every case falls through to the finish at the end, so the sheet closes after any share;
     * ll_appinner is bound but matches no case, so tapping it only closes the sheet.
     */
    @OnClick({R.id.btn_cancel, R.id.ll_service, R.id.ll_school, R.id.ll_ex, R.id.ll_wxfriend, R.id.ll_xinlang, R.id.ll_appinner})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_service:
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "我的服务");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                ShareToServiceActivity.goInto(this, data_id, title, icon, shareType);
                break;
            case R.id.ll_school:
                // Returning here skips the final finish, so a tap before the permission reply
                // arrives leaves the sheet open.
                if (sharePowerBean == null)
                    return;
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "我的学校");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                SharePowerBean.SchoolArrBean schoolArrBean = sharePowerBean.getSchool_arr();
                String cmy_id = schoolArrBean.getCmy_id();
                String contract_id = schoolArrBean.getContract_id();
                String type = schoolArrBean.getType();

                TransmitActivity.goInto(this, null, data_id, cmy_id, contract_id, type, title, icon,shareType);
                break;

            case R.id.ll_ex:
                // A "close" message goes to RxBus subscribers before each external share begins.
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微信");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                // The external shares pass shareUrl and shareDes as well, which the in-app targets
                // above never receive.
                UIHelper.showSingleShareWx(this, shareUrl, title, shareDes, icon,data_id);
                break;
            case R.id.ll_wxfriend:
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微信好友");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWxFriend(this, shareUrl, title, shareDes, icon,data_id);
                break;
            case R.id.ll_xinlang:
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微博");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWeiBo(this, shareUrl, title, shareDes, icon ,data_id);
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
        finish();
    }
}
