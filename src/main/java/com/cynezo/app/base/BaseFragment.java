/*
 * Common base for fragments: it keeps the inflater passed to onCreateView and forwards wait-dialog
 * requests to the host activity when that activity implements DialogControl, otherwise returning
 * null. Subclasses supply their own view, since the inherited onCreateView result is returned
 * unchanged.
 */
package com.cynezo.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.interf.BaseFragmentInterface;
import com.cynezo.app.ui.dialog.DialogControl;

/**
 * Base of the older fragments. Subclasses build their own view; the wait dialog goes through the
 * host activity when it is a DialogControl.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, BaseFragmentInterface {
    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;
    /**
     * Static, so one value is shared by every fragment instance of every subclass; it holds one of
     * the STATE constants.
     */
    public static int mState = STATE_NONE;

    protected LayoutInflater mInflater;

    public AppContext getApplication() {
        // Needs the fragment to be attached, since getActivity() is null otherwise, and the
        // application must be an AppContext for the cast.
        return (AppContext) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mInflater = inflater;
        // The base Fragment returns null here, so subclasses that show a view override this and
        // still call super to keep mInflater.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * Whether the fragment handled the back key.
     */
    public boolean onBackPressed() {
        // Returning false tells the caller the back key was not consumed.
        return false;
    }

    protected void hideWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            ((DialogControl) activity).hideWaitDialog();
        }
    }

    protected ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    protected ProgressDialog showWaitDialog(int resid) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            return ((DialogControl) activity).showWaitDialog(resid);
        }
        // A host that is not a DialogControl gets no dialog, and the caller gets null.
        return null;
    }

    protected ProgressDialog showWaitDialog(String str) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            return ((DialogControl) activity).showWaitDialog(str);
        }
        return null;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
