/*
 * Replaces only the share button's behaviour; every other click goes to the parent.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebShareActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.util.ZhuGeUtil;

/**
 * “答题推课”网页（网校首页 banner、推送通知进入）。分享时用分享图 share_img、分享链接 share_url 和简介 desc；
 * 其余与 NeedWebShareActivity 相同。
 */
public class DaTiTuiKeActivity extends NeedWebShareActivity {

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.share) {
            String title = getIntent().getStringExtra("title");
            // Two analytics events record the content type and the title. A null title is sent as
            // an empty string.
            ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "答题推课");
            ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title == null ? "" : title);
            // The share image, link and description come from the launching intent's extras.
            ShareSheetPop.goInto(this, "", title, getIntent().getStringExtra("share_img"),
                    getIntent().getStringExtra("share_url"), getIntent().getStringExtra("desc"), "", false);
        } else {
            super.onViewClicked(view);
        }
    }
}
