/*
 * Shared setup for activities: onCreate registers the activity with AppManager, lets a subclass
 * act before the layout is set, sets the layout and action bar, and binds views. It then calls
 * init, initView and initData in that order. onDestroy reverses the registration. The wait dialog
 * is created once and reused until it is dismissed, and show and hide calls take effect only while
 * _isVisible is set.
 */
package com.cynezo.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.AppManager;
import com.cynezo.app.R;
import com.cynezo.app.interf.BaseViewInterface;
import com.cynezo.app.ui.dialog.DialogControl;
import com.cynezo.app.util.DialogHelp;

/**
 * Base of the older screens. onCreate sets getLayoutId() (when not 0), sets up the action bar,
 * binds views, then calls initView before initData. It also shows one reusable wait dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogControl, View.OnClickListener,
        BaseViewInterface {

    /**
     * Set only at the very end of onCreate and cleared in onDestroy, so wait-dialog calls made
     * from initView or initData are ignored and return null.
     */
    private boolean _isVisible;
    private ProgressDialog _waitDialog;

    protected LayoutInflater mInflater;
    protected ActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Hook that runs before setContentView, so a subclass can still change the window before
        // any content exists.
        onBeforeSetContentLayout();
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        mActionBar = getSupportActionBar();
        mInflater = getLayoutInflater();
        if (hasActionBar()) {
            initActionBar(mActionBar);
        }
        // Binding needs the content view in place, so it follows setContentView.
        ButterKnife.bind(this);
        init(savedInstanceState);
        initView();
        initData();
        _isVisible = true;
    }

    @Override
    protected void onDestroy() {
        // Must run before the flag is cleared, because hideWaitDialog does nothing once _isVisible
        // is false.
        hideWaitDialog();
        _isVisible = false;
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected void onBeforeSetContentLayout() {
    }

    protected boolean hasActionBar() {
        return getSupportActionBar() != null;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getActionBarTitle() {
        return R.string.app_name;
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected void init(Bundle savedInstanceState) {
    }

    /**
     * With a back button, the home icon acts as up and is handled in onOptionsItemSelected;
     * otherwise only the title is shown. A title resource of 0 leaves the current title.
     */
    protected void initActionBar(ActionBar actionBar) {
        if (actionBar == null)
            return;
        if (hasBackButton()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        } else {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
            actionBar.setDisplayUseLogoEnabled(false);
        }
        int titleRes = getActionBarTitle();
        if (titleRes != 0) {
            actionBar.setTitle(titleRes);
        }
    }

    public void setActionBarTitle(int resId) {
        if (resId != 0) {
            setActionBarTitle(getString(resId));
        }
    }

    public void setActionBarTitle(String title) {
        if (hasActionBar() && mActionBar != null) {
            mActionBar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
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
        if (_isVisible) {
            // If DialogHelp gives back null, nothing is shown and null is returned; an existing
            // dialog is reused and just gets the new message.
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                // Cleared only after a successful dismiss, so the next show builds a fresh dialog.
                _waitDialog = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
