package com.cynezo.app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Before the app asks for a runtime permission it tells the user what it is for. When the
 * permissions are already granted the next step runs at once; otherwise a dialog explains them
 * and the next step (which makes the request) runs when the user agrees.
 */
public class PermissionTipUtil {

    public static final PermissionTipUtil instance = new PermissionTipUtil();

    private PermissionTipUtil() {
    }

    /**
     * Camera and storage, for taking or picking a photo.
     */
    public void permissionCameraTips(Activity activity, NextStep next) {
        showTips(activity, "相机和存储权限使用说明", "用于拍摄照片、从相册选择图片并保存到本地。", next,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Location, for finding what is nearby.
     */
    public void permissionLocationTips(Activity activity, NextStep next) {
        showTips(activity, "位置权限使用说明", "用于获取您的位置，查看附近的人和信息。", next,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void showTips(Activity activity, String title, String message, final NextStep next, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            next.onNext();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        next.onNext();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface NextStep {
        void onNext();
    }
}
