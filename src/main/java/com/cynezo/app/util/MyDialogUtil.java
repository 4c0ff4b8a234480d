/*
 * Shows a titled AlertDialog with confirm and cancel buttons through a lazily created, stateless
 * singleton; each button dismisses the dialog and then calls the matching method of the optional
 * listener.
 */
package com.cynezo.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确定 / 取消 两个按钮的提示对话框
 */
public class MyDialogUtil {

    private static volatile MyDialogUtil mInstance;

    private MyDialogUtil() {
    }

    public static MyDialogUtil getInstance() {
        if (mInstance == null) {
            synchronized (MyDialogUtil.class) {
                if (mInstance == null) {
                    mInstance = new MyDialogUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * The Context must be able to host a window, such as an Activity. Closing the dialog with the
     * back button or an outside touch calls neither listener method.
     */
    public void showDialog(Context context, String title, String message, final OnDialogItemClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.OnSureItemClickLitenner();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.OnUnSureItemClickLitenner();
                        }
                    }
                })
                .show();
    }

    /**
     * Callback for the two buttons: the first method is for confirm, the second for cancel.
     */
    public interface OnDialogItemClickListener {
        void OnSureItemClickLitenner();

        void OnUnSureItemClickLitenner();
    }
}
