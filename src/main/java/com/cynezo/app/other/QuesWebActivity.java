/*
 * Renames one intent extra and then hands everything to the parent web screen.
 */
package com.cynezo.app.other;

import android.os.Bundle;

import com.cynezo.app.need.activity.NeedWebActivity;

/**
 * 常见问题等说明网页：地址为 "quesurl"，标题为 "title"（可无）；其余与 NeedWebActivity 相同
 */
public class QuesWebActivity extends NeedWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Written before super.onCreate so the intent already holds "url" when the parent's setup
        // runs.
        getIntent().putExtra("url", getIntent().getStringExtra("quesurl"));
        super.onCreate(savedInstanceState);
    }
}
