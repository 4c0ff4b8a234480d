/*
 * Runs a share sheet as its own activity that fills the window and closes on any touch outside its
 * buttons. goInto packs the share title, icon, url and description into extras, and onCreate reads
 * them back under the same keys. A share choice posts "close" on RxBus, logs two analytics events
 * and starts the matching UIHelper share. It then reports the share to the server and, on success,
 * reloads the open ChoujiangActivity page 1500 ms later. The refresh row reloads that page at
 * once, and cancel just closes.
 */
package com.cynezo.app.choujiang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ChoujiangWebShareSheetPop extends Activity {
    @Bind(R.id.ll_xinlang)
    LinearLayout llXinlang;
    @Bind(R.id.ll_ex)
    LinearLayout llEx;
    @Bind(R.id.ll_wxfriend)
    LinearLayout llWxfriend;
    @Bind(R.id.ll_refresh)
    LinearLayout llRefresh;
    @Bind(R.id.btn_cancel)
    Button btnCancel;

    /**
     * 基本分享信息
     */
    private String shareUrl;//分享的URL
    private String title;//标题
    private String shareDes;//描述
    private String icon;//图标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choujiang_web_share_sheet_pop);
        ButterKnife.bind(this);
        // Applied after setContentView so the window spans the whole screen, giving the area that
        // catches stray touches full size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareDes = getIntent().getStringExtra("shareDes");
        icon = getIntent().getStringExtra("icon");
        title = getIntent().getStringExtra("title");
    }

    /**
     * The keys here must match the four read in onCreate; a null argument arrives there as a null
     * field.
     */
    public static void goInto(Context context, String title, String icon, String shareUrl, String shareDes) {
        Intent intent = new Intent(context, ChoujiangWebShareSheetPop.class);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareDes", shareDes);
        context.startActivity(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches no view consumed, so tapping off the buttons
        // dismisses the sheet; returning true marks the touch handled.
        finish();
        return true;
    }

    @OnClick({R.id.ll_xinlang, R.id.ll_ex, R.id.ll_wxfriend, R.id.ll_refresh,R.id.btn_cancel})
    public void onViewClicked(View view) {
        // The finish() after the switch runs after every branch, including those that already
        // called it.
        switch (view.getId()) {
            case R.id.ll_ex://朋友圈
                // The close message and both events (share type, then content title) go out before
                // the share screen starts; with no title extra the title event logs null.
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微信");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWx(this,shareUrl,title,shareDes,icon);
                // On server success the page reloads 1500 ms later, posted to the main thread.
                // The sheet has already finished by then, because finish() at
                // the end of this method runs right away.
                CyneZoApi.share_answer_operation(new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // The instance is checked when the response arrives and again when the
                        // delayed Runnable runs.
                        if (ChoujiangActivity.instance!=null){
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (ChoujiangActivity.instance!=null){
                                        ChoujiangActivity.instance.refreshWev();
                                    }
                                }
                            },1500);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
                break;
            case R.id.ll_wxfriend://微信好友
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微信好友");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWxFriend(this, shareUrl, title, shareDes, icon);
                // Same flow as the Moments branch, but the instance is checked only inside the
                // delayed Runnable, so the Runnable is posted even when no page is open.
                CyneZoApi.share_answer_operation(new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Posting to the main looper makes sure refreshWev, which touches the
                        // WebView, runs on the UI thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ChoujiangActivity.instance!=null){
                                    ChoujiangActivity.instance.refreshWev();
                                }
                            }
                        },1500);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
                break;
            case R.id.ll_xinlang://微博
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微博");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWeiBo(this, shareUrl, title, shareDes, icon);
                // Weibo follows the same report-then-delayed-reload pattern as the WeChat friend
                // branch.
                CyneZoApi.share_answer_operation(new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ChoujiangActivity.instance!=null){
                                    ChoujiangActivity.instance.refreshWev();
                                }
                            }
                        },1500);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
                break;
            case R.id.ll_refresh:
                // The reload runs at once with no server call, and the sheet does not wait for it
                // to finish.
                finish();
                if (ChoujiangActivity.instance!=null){
                    ChoujiangActivity.instance.refreshWev();
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
        finish();
    }
}
