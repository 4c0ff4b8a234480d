/*
 * Runs a single download in the background, with state shared between the main thread and a
 * worker. onBind or onStartCommand reads the URL and title, but only while no download runs;
 * DownloadBinder.start sets the downloading flag and spawns a thread. The worker streams the
 * response into a file and updates one notification whenever the whole percent changes. It then
 * posts the result to the main thread, which clears the flag, calls the callback and stops the
 * service.
 */
package com.cynezo.app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.cynezo.app.AppConfig;
import com.cynezo.app.R;
import com.cynezo.app.interf.ICallbackResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file ("download_url", shown as "title") into AppConfig.DEFAULT_SAVE_FILE_PATH and
 * shows the progress as a notification. A bound client starts the download through the
 * DownloadBinder; its callback gets the saved file's path, or null when the download failed.
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    private static final String CHANNEL_ID = "download";
    /**
     * A single id, so each progress update replaces the same notification instead of adding new
     * ones.
     */
    private static final int NOTIFY_ID = 0x444;

    private String downloadUrl;
    private String title;
    private boolean downloading;
    private ICallbackResult callback;
    private NotificationManager notificationManager;
    /**
     * Bound to the main looper, so the final callback and the flag reset run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DownloadBinder binder = new DownloadBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later need the channel to exist before notifying on it; low importance
        // keeps updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readIntent(intent);
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readIntent(intent);
        return binder;
    }

    private void readIntent(Intent intent) {
        // Extras arriving mid-download are ignored, so the running file's name and title stay
        // fixed.
        if (intent != null && !downloading) {
            downloadUrl = intent.getStringExtra("download_url");
            title = intent.getStringExtra("title");
        }
    }

    public class DownloadBinder extends Binder {

        public void addCallback(ICallbackResult callbackResult) {
            callback = callbackResult;
        }

        public void start() {
            // Repeated start calls, or a missing URL, do nothing.
            if (downloading || downloadUrl == null) {
                return;
            }
            downloading = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            }).start();
        }
    }

    private String fileName() {
        // Takes the last path segment and drops any query: ".../files/app.apk?x=1" becomes
        // "app.apk".
        String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }

    private void download() {
        File dir = new File(AppConfig.DEFAULT_SAVE_FILE_PATH);
        File target = new File(dir, fileName());
        String result = null;
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // This is -1 when the server gives no length; the percent then stays 0 throughout.
            int total = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            int len;
            long done = 0;
            int lastPercent = -1;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                done += len;
                // done is a long so that done * 100 cannot overflow: 30,000,000 bytes times 100 is
                // 3e9, above the int range.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Notifying only on a new percent caps the updates at about 101 per download.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    notifyProgress(percent, false);
                }
            }
            out.close();
            in.close();
            result = target.getAbsolutePath();
            // The final notification has no progress bar, is not ongoing and goes away when
            // tapped.
            notifyProgress(100, true);
        } catch (Exception e) {
            Log.e(TAG, "download " + downloadUrl, e);
            // On failure the notification is removed and result stays null, which the callback
            // receives.
            notificationManager.cancel(NOTIFY_ID);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        final String path = result;
        // Runs on the main thread, so the flag reset and the callback never race with a start call
        // made there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                if (callback != null) {
                    callback.OnBackResult(path);
                }
                // A bound service keeps running after stopSelf until every client unbinds.
                stopSelf();
            }
        });
    }

    private void notifyProgress(int percent, boolean finished) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title == null ? fileName() : title)
                .setContentText(finished ? "下载完成" : "正在下载 " + percent + "%")
                .setOngoing(!finished)
                .setAutoCancel(finished);
        if (!finished) {
            builder.setProgress(100, percent, false);
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }
}
