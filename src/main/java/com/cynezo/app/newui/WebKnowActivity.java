/*
 * Opens a fixed explanation page in the inherited web screen.
 */
package com.cynezo.app.newui;

import android.os.Bundle;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebActivity;

/**
 * 网校首页提示条“了解详情”打开的说明网页（地址为 R.string.web_know_url），与 NeedWebActivity 相同
 */
public class WebKnowActivity extends NeedWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are written before super.onCreate and replace any url or title the caller passed.
        getIntent().putExtra("url", getString(R.string.web_know_url));
        getIntent().putExtra("title", getString(R.string.web_know_title));
        super.onCreate(savedInstanceState);
    }
}
