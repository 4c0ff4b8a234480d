package com.cynezo.app.recruit.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cynezo.app.AppManager;
import com.cynezo.app.need.base.BaseToolbarActivity;

/**
 * Base activity of most screens: a BaseToolbarActivity (sets getLayoutId(), binds views, then
 * calls initView before initData) that hides the action bar and stays on the AppManager stack
 * until it is destroyed.
 */
public abstract class BaseActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
