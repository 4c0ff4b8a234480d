/*
 * Stand-in for the hyphenate IM SDK utilities: activity helpers.
 */
package com.hyphenate.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class EasyUtils {

    /**
     * Whether the activity is the only one in its task.
     */
    public static boolean isSingleActivity(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isTaskRoot();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).numActivities == 1;
    }
}
