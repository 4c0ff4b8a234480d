/* Stand-in for barlibrary (com.gyf.barlibrary): sets an activity's status and navigation bars - transparent
   status bar drawn over by the content, bar colours, dark or light icons, fit-system-windows, full screen. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new HashMap<>();

    private final Activity activity;
    private boolean transparentStatusBar;
    private boolean fitsSystemWindows;
    private boolean statusBarDarkFont;
    private boolean fullScreen;
    private int navigationBarColor = Color.BLACK;
    private boolean navigationBarDarkIcon;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public ImmersionBar transparentStatusBar() {
        transparentStatusBar = true;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        statusBarDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    /** The colour is a colour resource id. */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        this.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor);
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean navigationBarDarkIcon) {
        this.navigationBarDarkIcon = navigationBarDarkIcon;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparentStatusBar) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (fullScreen) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && statusBarDarkFont) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && navigationBarDarkIcon) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.setNavigationBarColor(navigationBarColor);
        window.getDecorView().setSystemUiVisibility(ui);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }

    public void destroy() {
        BARS.remove(activity);
    }
}
