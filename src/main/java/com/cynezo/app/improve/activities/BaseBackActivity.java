package com.cynezo.app.improve.activities;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.cynezo.app.R;

/**
 * Screens whose up arrow closes the screen. A toolbar with the id toolbar, when the layout has
 * one, becomes the action bar.
 */
public abstract class BaseBackActivity extends BaseActivity {
    @Override
    protected void initWindow() {
        super.initWindow();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
