package com.cynezo.app.newclassrooms.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cynezo.app.AppManager;
import com.cynezo.app.R;
import com.cynezo.app.ui.dialog.DialogControl;
import com.cynezo.app.util.DialogHelp;

/**
 * Base of the collapsing-toolbar screens: they set their own content; setUpCommonBackTooblBar
 * makes their toolbar the action bar with a back arrow. The screen stays on the AppManager stack
 * while it lives.
 */
public class BaseCompatActivity extends AppCompatActivity implements DialogControl {

    private ProgressDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        hideWaitDialog();
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * The content layout of the screens that set it through getLayoutId; 0 when a screen sets its
     * content itself.
     */
    public int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Makes the toolbar with the given id the action bar, titled title, whose arrow closes the
     * screen.
     */
    protected Toolbar setUpCommonBackTooblBar(int toolbarId, String title) {
        Toolbar toolbar = (Toolbar) findViewById(toolbarId);
        if (toolbar == null) {
            return null;
        }
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return toolbar;
    }

    @Override
    public ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        if (mWaitDialog == null) {
            mWaitDialog = DialogHelp.getWaitDialog(this, message);
        }
        if (mWaitDialog != null) {
            mWaitDialog.setMessage(message);
            mWaitDialog.show();
        }
        return mWaitDialog;
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null) {
            try {
                mWaitDialog.dismiss();
                mWaitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
