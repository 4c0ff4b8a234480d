package com.cynezo.app.huanxin.runtimepermissions;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Told the outcome of a permission request made through PermissionsManager: onGranted once every
 * asked permission is granted, onDenied at the first permission that is refused. Callbacks run on
 * the main thread.
 */
public abstract class PermissionsResultAction {

    private final Set<String> mPermissions = new HashSet<String>(1);
    private final Looper mLooper = Looper.getMainLooper();

    public PermissionsResultAction() {
    }

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    /**
     * Records the result for one permission and reports it when it settles the request.
     *
     * @return true when this action is finished and can be dropped
     */
    protected synchronized final boolean onResult(final String permission, int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            mPermissions.remove(permission);
            if (mPermissions.isEmpty()) {
                new Handler(mLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        onGranted();
                    }
                });
                return true;
            }
        } else {
            new Handler(mLooper).post(new Runnable() {
                @Override
                public void run() {
                    onDenied(permission);
                }
            });
            return true;
        }
        return false;
    }

    protected synchronized final void registerPermissions(String[] perms) {
        Collections.addAll(mPermissions, perms);
    }
}
