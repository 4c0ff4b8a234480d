/*
 * Asks for both fine and coarse location when either is not yet granted, so the user sees one
 * request. The answer comes back to the Activity's onRequestPermissionsResult with
 * REQUEST_CODE_LOCATION.
 */
package com.cynezo.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限
 */
public class PermissionUtil {

    public static final int REQUEST_CODE_LOCATION = 100;

    /**
     * 还没有定位权限时向用户申请
     */
    public static void checkPermissionLocation(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }
}
