package com.cynezo.app.other;

import android.os.Bundle;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebActivity;

/**
 * 积分规则（积分怎么获得）网页，地址为 R.string.web_grade_url；其余与 NeedWebActivity 相同
 */
public class WebGradeActivity extends NeedWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are written before super.onCreate runs, so they are in place when the parent
        // reads its intent, and they replace any "url" or "title" the caller supplied.
        getIntent().putExtra("url", getString(R.string.web_grade_url));
        getIntent().putExtra("title", getString(R.string.web_grade_title));
        super.onCreate(savedInstanceState);
    }
}
