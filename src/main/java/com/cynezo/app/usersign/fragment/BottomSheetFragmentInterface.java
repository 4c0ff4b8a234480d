package com.cynezo.app.usersign.fragment;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cynezo.app.usersign.bottomsheet.ViewTransformer;

/**
 * A Fragment based bottom sheet's interface
 */
public interface BottomSheetFragmentInterface
{
    /**
     * Display the dialog, adding the fragment to the given FragmentManager.
     */
    void show(FragmentManager manager, @IdRes int containerViewId);

    /** 
     * Display the dialog. 
     */
    int show(FragmentTransaction transaction, @IdRes int containerViewId);

    /**
     * Remove the dialog.
     */
    void dismiss();

    /**
     * Remove the dialog.
     */
    void dismissAllowingStateLoss();

    /**
     * Get ViewTransformer that defines an animation on background contents.
     */
    ViewTransformer getViewTransformer();

}
