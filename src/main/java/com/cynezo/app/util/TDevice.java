/*
 * Static helpers that read device state through the application instance from
 * AppContext.getInstance(): network reachability and Wi-Fi through NetUtil, and screen width and
 * status-bar height from the app resources. They also hide and show the soft keyboard for a given
 * view. The first four methods need that instance to exist; the keyboard methods use only the
 * view's own context.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cynezo.app.AppContext;

/**
 * 设备相关：网络、屏幕、软键盘
 */
public class TDevice {

    /**
     * 是否有网络
     */
    public static boolean hasInternet() {
        return NetUtil.checkNet(AppContext.getInstance());
    }

    /**
     * 当前是否连着 WIFI
     */
    public static boolean isWifiOpen() {
        return NetUtil.isWiFiNetwork(AppContext.getInstance());
    }

    /**
     * 屏幕宽度（像素）
     */
    public static float getScreenWidth() {
        return AppContext.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight() {
        Resources resources = AppContext.getInstance().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform dimen is absent, so the height falls back to 0
        // instead of failing on a bad id.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null)
            return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftKeyboard(View view) {
        if (view == null)
            return;
        // Focus is requested first so the input method has a target view when showSoftInput runs.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }
}
