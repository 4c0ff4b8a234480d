/*
 * Registers every activity of this kind with AppManager on create and removes it on destroy.
 * initBundle runs first on the intent extras; when it returns false the activity finishes before
 * any view is set and none of the later hooks runs. getImageLoader creates a Glide request manager
 * tied to this activity on first use and returns the same one afterwards.
 */
package com.cynezo.app.improve.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.AppManager;

/**
 * Base activity of the newer screens. onCreate reads the extras through initBundle, sets
 * getContentView(), then runs initWindow, binds views and calls initWidget before initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected RequestManager mImageLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        if (initBundle(getIntent().getExtras())) {
            setContentView(getContentView());
            initWindow();
            // Binding happens after setContentView and initWindow, so initWidget and initData can
            // already use bound fields.
            ButterKnife.bind(this);
            initWidget();
            initData();
        } else {
            finish();
        }
    }

    protected abstract int getContentView();

    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    protected void initWindow() {
    }

    protected void initWidget() {
    }

    protected void initData() {
    }

    public synchronized RequestManager getImageLoader() {
        if (mImageLoader == null)
            mImageLoader = Glide.with(this);
        return mImageLoader;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
