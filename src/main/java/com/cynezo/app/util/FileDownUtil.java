/*
 * Downloads a URL synchronously into the app's external "pastData" directory and returns the saved
 * file's absolute path, or "" on any failure. The body is streamed into a ".tmp" sibling and
 * renamed onto the final name only after the copy completes, so the final path never holds a
 * partial download.
 */
package com.cynezo.app.util;

import com.cynezo.app.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步下载（须在工作线程调用）：url 存为 getExternalFilesDir("pastData")/name + url 的后缀
 */
public class FileDownUtil {

    /**
     * @return 下载后的本地路径，失败时为 ""
     */
    public static String fileDownTool(String name, String url) {
        File dir = AppContext.getInstance().getExternalFilesDir("pastData");
        if (dir == null || StringUtils.isEmpty(url)) {
            return "";
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String suffix = "";
        int dot = url.lastIndexOf('.');
        if (dot > url.lastIndexOf('/')) {
            suffix = url.substring(dot);
        }
        File target = new File(dir, name + suffix);
        File temp = new File(dir, name + suffix + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            // An existing file from an earlier download is removed first so that renameTo can take
            // its name.
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                return "";
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            temp.delete();
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
