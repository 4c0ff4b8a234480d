/*
 * Opens the fee explanation page in the inherited web screen.
 */
package com.cynezo.app.newui.activity;

import android.os.Bundle;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebActivity;

/**
 * 认证课程的费用说明页（网页，地址为 R.string.kostenindicaties_url），与 NeedWebActivity 相同
 */
public class KostenindicatiesActivity extends NeedWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate and replace any url or title the caller passed.
        getIntent().putExtra("url", getString(R.string.kostenindicaties_url));
        getIntent().putExtra("title", getString(R.string.kostenindicaties_title));
        super.onCreate(savedInstanceState);
    }
}
