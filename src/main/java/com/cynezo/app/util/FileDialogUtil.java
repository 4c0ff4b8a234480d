/*
 * Opens a local file in whichever installed app handles its type. openFiles checks that the path
 * exists, builds an ACTION_VIEW intent with a file Uri and a MIME type from getMimeType, and
 * starts it. It shows a Toast when the file is missing or no activity accepts the intent.
 * getMimeType asks the system extension table first and falls back to a short built-in list of
 * office, PDF and text types.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 用手机上能打开该类型的应用打开本地文件
 */
public class FileDialogUtil {

    /**
     * volatile so that a thread reading the field in getInstance's unlocked check sees a fully
     * constructed instance.
     */
    private static volatile FileDialogUtil mInstance;

    private FileDialogUtil() {
    }

    public static FileDialogUtil getInstance() {
        if (mInstance == null) {
            synchronized (FileDialogUtil.class) {
                if (mInstance == null) {
                    mInstance = new FileDialogUtil();
                }
            }
        }
        return mInstance;
    }

    public static void openFiles(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showToast(context, "文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the Context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), getMimeType(file.getName()));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, "没有可以打开该文件的应用");
        }
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String ext = fileName.substring(dot + 1).toLowerCase(Locale.US);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (type == null) {
                switch (ext) {
                    case "doc":
                        type = "application/msword";
                        break;
                    case "docx":
                        type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        break;
                    case "xls":
                        type = "application/vnd.ms-excel";
                        break;
                    case "xlsx":
                        type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                        break;
                    case "ppt":
                        type = "application/vnd.ms-powerpoint";
                        break;
                    case "pptx":
                        type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                        break;
                    case "pdf":
                        type = "application/pdf";
                        break;
                    case "txt":
                        type = "text/plain";
                        break;
                }
            }
        }
        return type == null ? "*/*" : type;
    }
}
