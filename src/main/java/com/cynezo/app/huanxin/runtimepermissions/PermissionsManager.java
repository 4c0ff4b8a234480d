/*
 * Singleton that collects the permissions named in the app's manifest, asks the system for those
 * not yet granted, and routes the answers to PermissionsResultAction callbacks. mPendingRequests
 * holds permissions already sent to the system, so a second call does not ask for them again, and
 * mPendingActions holds actions still waiting for an answer. Both are touched only inside
 * synchronized methods of the one instance. The flow is requestAllManifestPermissionsIfNecessary,
 * then the system dialog, then the activity forwarding the result to notifyPermissionsChange,
 * which clears both collections as answers arrive.
 */
package com.cynezo.app.huanxin.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Asks at run time for the dangerous permissions the manifest lists and tells the waiting
 * PermissionsResultActions the outcome. Activities forward onRequestPermissionsResult to
 * notifyPermissionsChange.
 */
public class PermissionsManager {

    private static final String TAG = PermissionsManager.class.getSimpleName();
    private static PermissionsManager mInstance = null;

    private final Set<String> mPendingRequests = new HashSet<String>(1);
    private final List<PermissionsResultAction> mPendingActions = new ArrayList<PermissionsResultAction>(1);

    public static PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    private PermissionsManager() {
    }

    /**
     * A null requestedPermissions or any failure while reading the package info gives an empty
     * array, and the request that follows then has nothing to ask for.
     */
    private synchronized String[] getManifestPermissions(Activity activity) {
        List<String> list = new ArrayList<String>(1);
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions != null) {
                Collections.addAll(list, packageInfo.requestedPermissions);
            }
        } catch (Exception e) {
            Log.e(TAG, "A problem occurred when retrieving permissions", e);
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Requests every manifest permission that is not granted yet; the action hears the outcome.
     */
    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        if (activity == null) {
            return;
        }
        String[] perms = getManifestPermissions(activity);
        if (action != null) {
            // The action is given the full manifest list first; each permission already granted is
            // then reported to it at once and struck off its list, so only the missing ones are
            // left for it to wait on.
            action.registerPermissions(perms);
        }
        List<String> toRequest = new ArrayList<String>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                // A permission still awaiting an answer from an earlier call is not asked for
                // twice.
                if (!mPendingRequests.contains(perm)) {
                    toRequest.add(perm);
                }
            } else if (action != null) {
                action.onResult(perm, PackageManager.PERMISSION_GRANTED);
            }
        }
        // Nothing to ask for this call, so the action is not kept in the waiting list.
        if (toRequest.isEmpty()) {
            return;
        }
        if (action != null) {
            mPendingActions.add(action);
        }
        mPendingRequests.addAll(toRequest);
        // Request code 1 is used; ChatActivity forwards the results without checking the code.
        ActivityCompat.requestPermissions(activity, toRequest.toArray(new String[toRequest.size()]), 1);
    }

    /**
     * Passes the system's answer to the waiting actions.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // Only as many entries as both arrays hold are read, e.g. 3 permissions with 2 results
        // handles the first 2.
        int size = permissions.length;
        if (results.length < size) {
            size = results.length;
        }
        for (int n = 0; n < size; n++) {
            Iterator<PermissionsResultAction> iterator = mPendingActions.iterator();
            // Every waiting action hears each result and is dropped once onResult reports it
            // settled, or if it is null. Example: an action waiting on A and B stays after A is
            // granted, and is dropped when B is answered either way.
            while (iterator.hasNext()) {
                PermissionsResultAction action = iterator.next();
                if (action == null || action.onResult(permissions[n], results[n])) {
                    iterator.remove();
                }
            }
            // Once answered, the permission can be asked for again by a later call.
            mPendingRequests.remove(permissions[n]);
        }
    }
}
