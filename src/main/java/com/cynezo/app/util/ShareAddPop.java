/*
 * Runs as a full-window Activity that offers three share targets and a cancel button. goInto packs
 * the image path, share type, url and title into the starting Intent. onCreate keeps the first two
 * in fields, while url and title are read from the Intent again at click time. A click picks a
 * UIHelper share call by the clicked id and by whether type is "0", and every click, whether it
 * shares or cancels, closes the page.
 */
package com.cynezo.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;

/**
 * 弹出分享选项的展示页面
 */

public class ShareAddPop extends Activity {

    private String ImageUrl;//分享出去的图标图片的路径
    private String type;//分享页面分享的类型

    /**
     * These fields are package-visible because ShareAddPop$$ViewBinder assigns them directly, and
     * they stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.ll_ex)
    LinearLayout llEx;
    @Bind(R.id.ll_wxfriend)
    LinearLayout llWxfriend;
    @Bind(R.id.ll_xinlang)
    LinearLayout llXinlang;
    @Bind(R.id.btn_cancel)
    Button btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Forces the window to fill the screen in both directions, overriding whatever size the
        // theme or layout would give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Must follow setContentView, because the binder looks the four views up in the content
        // and findRequiredView throws when one is missing.
        ButterKnife.bind(this);
        ImageUrl = getIntent().getStringExtra("ImageUrl");
        type = getIntent().getStringExtra("type");
    }


    //任意触摸事件都关闭页面
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }


    @OnClick({R.id.ll_ex, R.id.ll_wxfriend, R.id.ll_xinlang, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ex:
                // A type of "0" shares only the icon image at ImageUrl, and any other value shares
                // the url and title extras with a fixed description. type comes straight from the
                // extra, so every caller must supply it.
                if (type.equals("0")) {
                    UIHelper.showSingleShareWx(this, ImageUrl);
                } else {
                    UIHelper.showSingleShareWx(this, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"), "调查问卷统计", "");
                }
                break;
            case R.id.ll_wxfriend:
                if (type.equals("0")) {
                    UIHelper.showSingleShareWxFriend(this, ImageUrl);
                } else {
                    UIHelper.showSingleShareWxFriend(this, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"), "调查问卷统计", "");
                }
                break;
            case R.id.ll_xinlang:
                if (type.equals("0")) {
                    UIHelper.showSingleShareWeiBo(this, "示例APP-信息化课堂和资源库，IT相关人士终身学习和获取资源的平台。@示例网", ImageUrl);
                } else {
                    UIHelper.showSingleShareWeiBo(this, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"), "调查问卷统计", "");
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
        // Runs after every case, so the page closes after any share call as well as on cancel.
        finish();
    }

    public int getLayoutId() {
        return R.layout.share_add_layout_popwindow;

    }

    /**
     * 跳转到这个页面
     *
     * @param context
     * @param ImageUrl
     * @param type
     */
    public static void goInto(Context context, String ImageUrl, String type, String url, String title) {
        // These extra keys must match the ones read in onCreate and onViewClicked, or the page
        // receives null values.
        Intent intent = new Intent(context, ShareAddPop.class);
        intent.putExtra("ImageUrl", ImageUrl);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
