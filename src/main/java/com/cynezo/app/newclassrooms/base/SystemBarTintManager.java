/*
 * Paints a colour behind the status bar with an extra view at the top of the window's decor view,
 * hidden until enabled. The constructor builds and attaches that view. setStatusBarTintEnabled
 * records the state and shows or hides the view, and setStatusBarTintResource paints it only while
 * that state is on, so enable first and then set the colour. setStatusBarDarkMode works on its own
 * and switches the status bar icons through the system flag and, by reflection, a vendor window
 * flag.
 */
package com.cynezo.app.newclassrooms.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Colours the area behind a translucent status bar: it adds a view of the status bar's height at
 * the top of the window's decor view.
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;
    private boolean mStatusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        mStatusBarTintView = new View(activity);
        // The height is the status bar height, or 0 when the platform has no such dimen, and then
        // the tint takes no space even when shown.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        decorViewGroup.addView(mStatusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        // A colour set while tinting is disabled is dropped rather than stored, so it must be set
        // again after enabling.
        if (mStatusBarTintEnabled) {
            mStatusBarTintView.setBackgroundResource(res);
        }
    }

    /**
     * Dark status bar icons: the system flag from API 23, and the MIUI window flag where the
     * window offers it.
     */
    public void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = window.getDecorView().getSystemUiVisibility();
            if (darkmode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // AND-NOT clears only this bit and keeps every other system UI flag already set on
                // the decor view.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The mask is always the flag, and the value is the flag to set it or 0 to clear it;
            // any lookup or call failure lands in the catch.
            extraFlagField.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // not a MIUI window
        }
    }

    private static int getStatusBarHeight(Resources res) {
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing resource, hence the > 0 test.
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }
}
