/*
 * Keeps one static Toast shared by every method, so a new message replaces the one showing instead
 * of stacking. showToast reuses it as a plain text toast. Both showToastCenter variants inflate a
 * fresh custom view into it and reposition it, and those view and gravity settings stay on the
 * shared instance for later calls.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;

/**
 * @描述 Application级别的 Toast 只创建一次
 * 在application级别的toast，无论从哪个activity，或者是其他任何组件里面，都会只创建一次
 */

public class ToastUtils {

    private static Toast toast;

    //直接设置text
    public static void showToast(Context context, String text) {
        // A null context only works once the toast already exists; before that, the call does
        // nothing.
        if (toast == null && context != null) {
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        // Empty text and calls from any thread other than the main thread are silently dropped.
        if (!TextUtils.isEmpty(text) && toast != null
                && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                toast.setText(text);
                toast.show();
            } catch (Exception e) {
                // The shared toast holds a custom view from showToastCenter; replace it with a plain text toast.
                toast = Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * 居中显示的toast
     *
     * @param context
     * @param content
     */
    public static void showToastCenter(Context context,
                                       String content) {
        // Each call inflates a new view and sets it on the shared toast. The y offset of 35 is in
        // pixels.
        if (content != null && !content.equalsIgnoreCase("")) {
            LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
            View view = inflater.inflate(R.layout.view_toast_new, null);
            TextView title_tv = ((TextView) view.findViewById(R.id.title_tv));
            title_tv.setText(content);
            if (toast == null) {
                toast = new Toast(context.getApplicationContext());
            }
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 35);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
    /**
     * Uses the application instance instead of a caller Context, a different layout, and top
     * gravity with the offset that DensityUtil.dip2px returns for 270.
     */
    public static void showToastCenter(String content) {
        if (content != null && !content.equalsIgnoreCase("")) {
            LayoutInflater inflater = LayoutInflater.from(AppContext.getInstance());
            View view = inflater.inflate(R.layout.view_toast_center, null);
            TextView title_tv = ((TextView) view.findViewById(R.id.title_tv));
            title_tv.setText(content);
            if (toast == null) {
                toast = new Toast(AppContext.getInstance());
            }
            toast.setView(view);
            toast.setGravity(Gravity.TOP, 0, DensityUtil.dip2px(AppContext.getInstance(),270));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
