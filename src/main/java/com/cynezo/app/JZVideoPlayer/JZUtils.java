/*
 * Static helpers for the players, with no state of their own beyond one SharedPreferences file.
 * Times become "mm:ss" or "h:mm:ss" text, and dp sizes become pixels. A Context is unwrapped
 * through its base contexts until an Activity is found, and the orientation and window helpers
 * build on that lookup. Playing positions are stored per url under a fixed key prefix, with saving
 * and reading gated by JZVideoPlayer.SAVE_PROGRESS. Data sources are arrays whose first element is
 * a LinkedHashMap of urls, read by insertion index or searched by value.
 */
package com.cynezo.app.JZVideoPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Window;

import java.util.Formatter;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Helpers of the players: time text, network type, the activity behind a context, and the saved
 * playing position per url.
 */
public class JZUtils {

    /**
     * Name of the private SharedPreferences file that holds the saved positions; saving, reading
     * and clearing all open this same file.
     */
    private static final String PROGRESS_FILE = "JZVD_PROGRESS";

    /**
     * Splits milliseconds into hours, minutes and seconds by integer division, so fractions of a
     * second are dropped. For example, 3725000 ms gives 3725 s, which is 1 hour, 2 minutes and 5
     * seconds, shown as "1:02:05"; 65000 ms gives "01:05".
     */
    public static String stringForTime(long timeMs) {
        // Zero, negative values and anything of 24 hours (86400000 ms) or more all show as
        // "00:00".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        // The hour field appears only when there is at least one full hour, and it is not
        // zero-padded.
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * False when there is no active network at all, as well as when the active one is not Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Walks down through ContextWrapper base contexts until it reaches an Activity. Returns null
     * for a null context or for a chain that ends without one, such as the application context.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Same walk as scanForActivity, but it stops only at an AppCompatActivity. A plain Activity at
     * the end of the chain gives null, which makes the action-bar helpers skip their action-bar
     * step.
     */
    public static AppCompatActivity getAppCompActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompActivity(((ContextThemeWrapper) context).getBaseContext());
        } else if (context instanceof ContextWrapper) {
            return getAppCompActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void setRequestedOrientation(Context context, int orientation) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    public static Window getWindow(Context context) {
        Activity activity = scanForActivity(context);
        return activity != null ? activity.getWindow() : null;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel. For example,
        // 200 dp at density 2.75 is 550.0, giving 550, and 1 dp at 1.5 is 1.5 + 0.5, giving 2.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Stores the position under "newVersion:" plus the url's toString, so two url objects with the
     * same text share one entry. Nothing is written when saving is switched off or the url is
     * null.
     */
    public static void saveProgress(Context context, Object url, long progress) {
        if (!JZVideoPlayer.SAVE_PROGRESS || url == null) {
            return;
        }
        // Positions under 5 seconds are stored as 0, so a video watched only briefly starts again
        // from the beginning. For example, 4200 is stored as 0 and 5000 is kept.
        if (progress < 5000) {
            progress = 0;
        }
        SharedPreferences spn = context.getSharedPreferences(PROGRESS_FILE, Context.MODE_PRIVATE);
        spn.edit().putLong("newVersion:" + url.toString(), progress).apply();
    }

    /**
     * Returns 0 when saving is off, when the url is null, or when nothing was stored for it.
     * onStatePrepared treats 0 as "do not seek".
     */
    public static long getSavedProgress(Context context, Object url) {
        if (!JZVideoPlayer.SAVE_PROGRESS || url == null) {
            return 0;
        }
        SharedPreferences spn = context.getSharedPreferences(PROGRESS_FILE, Context.MODE_PRIVATE);
        return spn.getLong("newVersion:" + url.toString(), 0);
    }

    /**
     * A null url clears the saved positions of every url.
     */
    public static void clearSavedProgress(Context context, Object url) {
        SharedPreferences spn = context.getSharedPreferences(PROGRESS_FILE, Context.MODE_PRIVATE);
        if (url == null) {
            spn.edit().clear().apply();
        } else {
            // A single url is reset to 0 rather than removed, which reads back the same as never
            // saved.
            spn.edit().putLong("newVersion:" + url.toString(), 0).apply();
        }
    }

    @SuppressWarnings("unchecked")
    public static Object getCurrentFromDataSource(Object[] dataSourceObjects, int index) {
        if (dataSourceObjects == null || dataSourceObjects.length == 0 || !(dataSourceObjects[0] instanceof LinkedHashMap)) {
            return null;
        }
        LinkedHashMap<String, Object> map = (LinkedHashMap<String, Object>) dataSourceObjects[0];
        if (map.size() > 0) {
            return getValueFromLinkedMap(map, index);
        }
        return null;
    }

    /**
     * Counts keys in insertion order and returns the value at that position. For example, in
     * {"hd": a, "sd": b}, index 1 gives b. A negative or too-large index never matches and gives
     * null.
     */
    public static Object getValueFromLinkedMap(LinkedHashMap<String, Object> map, int index) {
        int currentIndex = 0;
        for (String key : map.keySet()) {
            if (currentIndex == index) {
                return map.get(key);
            }
            currentIndex++;
        }
        return null;
    }

    /**
     * Searches the values of the first map with equals, so it answers whether the url playing now
     * is one of this player's urls. It is false for a null object or for an array that is not
     * shaped as getCurrentFromDataSource expects.
     */
    public static boolean dataSourceObjectsContainsUri(Object[] dataSourceObjects, Object object) {
        if (dataSourceObjects == null || dataSourceObjects.length == 0 || !(dataSourceObjects[0] instanceof LinkedHashMap)) {
            return false;
        }
        return object != null && ((LinkedHashMap<?, ?>) dataSourceObjects[0]).containsValue(object);
    }

}
