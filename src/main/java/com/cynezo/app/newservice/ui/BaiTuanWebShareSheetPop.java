/*
 * Presents a full-screen share menu for a web page, taking the title, icon, link and description
 * from the intent that goInto builds. Each share choice posts "close" on RxBus, records two
 * analytics events and passes the four values to a UIHelper share call. The refresh choice asks
 * the static instance of BaiTuanPkWebActivity to reload. Every click and any touch that no view
 * consumes finish the activity.
 */
package com.cynezo.app.newservice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.need.BaiTuanPkWebActivity;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

/**
 * 百团网页详情分享
 */
public class BaiTuanWebShareSheetPop extends Activity {

    @Bind(R.id.ll_ex)
    LinearLayout llEx;
    @Bind(R.id.ll_wxfriend)
    LinearLayout llWxfriend;
    @Bind(R.id.ll_xinlang)
    LinearLayout llXinlang;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.ll_refresh)
    LinearLayout llRefresh;

    private String shareUrl;
    private String shareDes;
    private String icon;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bai_tuan_web_share_sheet_pop);
        ButterKnife.bind(this);
        // Both dimensions match the parent, so the window covers the screen and a tap on any area
        // not taken by a view reaches onTouchEvent, which closes it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A missing extra leaves its field null. goInto always sets all four keys, though the
        // values it is given may themselves be null.
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareDes = getIntent().getStringExtra("shareDes");
        icon = getIntent().getStringExtra("icon");
        title = getIntent().getStringExtra("title");
    }

    public static void goInto(Context context, String title, String icon, String shareUrl, String shareDes) {
        Intent intent = new Intent(context, BaiTuanWebShareSheetPop.class);
        // These keys must match the ones read in onCreate.
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareDes", shareDes);
        context.startActivity(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no view consumed dismisses the sheet.
        finish();
        return true;
    }

    @OnClick({R.id.ll_ex, R.id.ll_wxfriend, R.id.ll_xinlang, R.id.ll_refresh, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ex:
                // Each of the three shares posts the same "close" message before recording its
                // events.
                RxBus.getInstance().post("close");
                // Two events go under one event name: one gives the share type, the other the
                // content title.
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微信");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWx(BaiTuanWebShareSheetPop.this, shareUrl, title, shareDes, icon);
                break;
            case R.id.ll_wxfriend:
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微信好友");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWxFriend(BaiTuanWebShareSheetPop.this, shareUrl, title, shareDes, icon);
                break;
            case R.id.ll_xinlang:
                RxBus.getInstance().post("close");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "分享类型", "微博");
                ZhuGeUtil.getmInstance().addEvent("点击内外部分享", "内容标题", title);
                UIHelper.showSingleShareWeiBo(BaiTuanWebShareSheetPop.this, shareUrl, title, shareDes, icon);

                break;
            case R.id.ll_refresh:
                // finish only asks for the activity to close, so the refresh call below still
                // runs. It reads the static instance, which must be set when this row is tapped.
                finish();
                BaiTuanPkWebActivity.instance.refreshWev();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
        // Runs after every case, so the share choices also close the popup once their share call
        // has started. For refresh and cancel it repeats the finish already made.
        finish();
    }
}
