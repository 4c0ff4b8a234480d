/*
 * Static helpers for local files. They cover recursive deletion and size totals on java.io.File
 * trees, byte counts formatted as text, and name and extension extraction from path strings, with
 * a matching type icon for an ImageView. getPath turns a Uri returned by a file picker into a
 * filesystem path. It goes by the Uri's scheme and, for document Uris, by the provider authority,
 * and it queries the content resolver through getDataColumn where needed.
 */
package com.cynezo.app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.cynezo.app.R;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件工具：大小、删除、路径、类型图标
 */
public class FileUtil {

    /**
     * 删除文件（或整个目录）
     */
    public static boolean deleteFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    /**
     * Deletes depth-first, with a directory's children going first because File.delete fails on a
     * non-empty directory. The result reports only whether this file itself was removed, so a
     * child left behind shows up here as false.
     */
    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 目录（含子目录）下所有文件的大小，单位字节
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                } else if (file.isDirectory()) {
                    size += getDirSize(file);
                }
            }
        }
        return size;
    }

    /**
     * 字节数转 B、KB、MB、GB
     */
    public static String formatFileSize(long fileS) {
        // Each branch divides by the unit it names, so the value is at least 1 and the "#.00"
        // pattern never needs a leading digit. 1536 gives "1.50KB" and 3221225472 gives "3.00G";
        // the largest unit is written "G".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileS < 1024) {
            fileSizeString = fileS + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * 字节数转 KB、MB，保留两位小数
     */
    public static String getFileSizeFormate(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Sizes under 1 MB are always shown in KB, even tiny ones: 500 bytes gives "0.49KB".
        if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        }
        return df.format(size / (1024.0 * 1024)) + "MB";
    }

    /**
     * 路径中的文件名（最后一个 / 之后）
     */
    public static String getPathName(String path) {
        if (path == null) {
            return "";
        }
        // With no slash, lastIndexOf is -1, so the whole string is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 文件地址的扩展名（不含点）；没有扩展名时为 ""
     */
    public static String getFileFormat(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return "";
        }
        int point = fileName.lastIndexOf('.');
        // A dot before the last slash belongs to a directory, not to the file: "/a.b/c" gives "",
        // while "x.tar.gz" gives "gz".
        if (point < 0 || point < fileName.lastIndexOf('/')) {
            return "";
        }
        return fileName.substring(point + 1);
    }

    /**
     * 按扩展名显示文件类型图标
     */
    public static void setFileType(ImageView imageView, String type) {
        // A null type falls through to the unknown icon; matching ignores case.
        String t = type == null ? "" : type.toLowerCase();
        if (t.equals("docx") || t.equals("doc")) {
            imageView.setImageResource(R.drawable.atta_word);
        } else if (t.equals("xlsx") || t.equals("xls")) {
            imageView.setImageResource(R.drawable.atta_excel);
        } else if (t.equals("pdf")) {
            imageView.setImageResource(R.drawable.atta_pdf);
        } else if (t.equals("pptx") || t.equals("ppt")) {
            imageView.setImageResource(R.drawable.atta_ppt);
        } else if (t.equals("txt")) {
            imageView.setImageResource(R.drawable.atta_txt);
        } else if (t.equals("jpg") || t.equals("jpeg") || t.equals("png") || t.equals("gif") || t.equals("bmp")) {
            imageView.setImageResource(R.drawable.atta_picture);
        } else if (t.equals("mp4") || t.equals("wmv") || t.equals("3gp") || t.equals("avi") || t.equals("rmvb")) {
            imageView.setImageResource(R.drawable.atta_video);
        } else {
            imageView.setImageResource(R.drawable.atta_unknown);
        }
    }

    /**
     * 选择文件返回的 Uri 转成本地路径
     */
    public static String getPath(Context context, Uri uri) {
        // Checks run in order: plain file Uris, then document Uris by provider, then any other
        // content Uri, and finally the Uri's own path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Document ids here look like "primary:Download/a.pdf", which gives the external
                // storage root plus "/Download/a.pdf". Ids on other volumes match nothing here and
                // drop to the content branch below.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                String id = DocumentsContract.getDocumentId(uri);
                // Ids with the "raw:" prefix already carry a path; other ids are parsed as numeric
                // row ids, and a non-numeric one returns null.
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                }
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                Uri contentUri = null;
                // The id's type prefix picks the MediaStore table and the part after the colon is
                // the row id, so "image:42" queries the images table for _id 42.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String path = getDataColumn(context, uri, null, null);
            // When the provider has no data column, the Uri's own path is returned instead.
            return path != null ? path : uri.getPath();
        }
        return uri.getPath();
    }

    /**
     * Reads the MediaStore DATA column from the first row for the Uri and selection. It returns
     * null when there is no row, no such column, or the query throws, and it closes the cursor in
     * every case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
