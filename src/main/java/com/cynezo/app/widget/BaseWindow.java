package com.cynezo.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;

/**
 * Base of the app's own dialogs: a plain dialog whose window the subclass fills with its layout
 * after showing it.
 */
public class BaseWindow {

    protected AlertDialog dlg;
    protected Window window;

    /**
     * Creates the dialog.
     */
    protected void initWindow(Context context) {
        dlg = new AlertDialog.Builder(context).create();
    }

    /**
     * Takes the window of the shown dialog.
     */
    protected void initWindow() {
        window = dlg.getWindow();
    }
}
