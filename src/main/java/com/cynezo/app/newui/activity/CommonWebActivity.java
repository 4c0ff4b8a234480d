/*
 * Only adds a launcher; the page itself is the inherited web screen.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;

import com.cynezo.app.need.activity.NeedWebActivity;

/**
 * 通用网页（如 H5 支付页、展会广告页），与 need.activity.NeedWebActivity 相同。
 * showTitle 为 false 时不带标题（显示布局的默认标题），showShare 决定是否显示分享按钮。
 */
public class CommonWebActivity extends NeedWebActivity {

    public static void goInto(Context context, String title, String url, boolean showTitle, boolean showShare) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        // Without showTitle, no title extra is sent at all, while isShowShare is always sent.
        if (showTitle) {
            intent.putExtra("title", title);
        }
        intent.putExtra("isShowShare", showShare);
        context.startActivity(intent);
    }
}
