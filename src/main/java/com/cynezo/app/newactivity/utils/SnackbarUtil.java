/*
 * Shows a text message briefly in a Snackbar anchored to the given view.
 */
package com.cynezo.app.newactivity.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    public static void showMessage( View view,String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show() ;
    }
}
