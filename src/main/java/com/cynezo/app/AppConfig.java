/*
 * Reads and writes app settings as a java.util.Properties file named "config", inside the private
 * app folder of the same name. It also defines the external folders for saved images and
 * downloads. One instance holds the application context. Each get reads the whole file afresh.
 * Each set or remove reads the file, changes that copy and rewrites the whole file, so nothing is
 * cached between calls. Read and write failures are printed and swallowed, and a failed or missing
 * file reads as empty properties.
 */
package com.cynezo.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * App settings kept as properties in a private file, so they outlive a restart, and the folders
 * where the app saves images and files.
 */
public class AppConfig {

    private final static String APP_CONFIG = "config";

    /**
     * Built once, when the class loads, from the external storage root. The trailing separator
     * lets a file name be appended directly.
     */
    public final static String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "CyneZo" + File.separator + "img" + File.separator;

    public final static String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "CyneZo" + File.separator + "download" + File.separator;

    /**
     * Relative to the external storage root (also the folder name handed to DownloadManager).
     */
    public final static String DEFAULT_GROUP_SAVE_FILE_PATH = "CyneZo" + File.separator + "group";

    private Context mContext;
    private static AppConfig appConfig;

    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            // Keeping the application context stops the singleton from holding on to a screen that
            // has been closed.
            appConfig.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return appConfig;
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String get(String key) {
        Properties props = get();
        // A missing key or an unreadable file gives null.
        return (props != null) ? props.getProperty(key) : null;
    }

    public Properties get() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            // A missing file, as on first run, is not an error; empty properties come back.
            if (conf.exists()) {
                fis = new FileInputStream(conf);
                props.load(fis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }

    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            // FileOutputStream truncates the file, so p must hold every key to keep. That is why
            // set and remove start from get().
            fos = new FileOutputStream(conf);
            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (Exception e) {
            }
        }
    }

    public void set(Properties ps) {
        Properties props = get();
        // Keys in ps overwrite stored ones with the same name; all other stored keys stay.
        props.putAll(ps);
        setProps(props);
    }

    public void set(String key, String value) {
        Properties props = get();
        // Properties rejects a null value, so callers must pass a non-null one; AppContext maps
        // null to an empty string.
        props.setProperty(key, value);
        setProps(props);
    }

    public void remove(String... key) {
        Properties props = get();
        // Unknown keys are ignored, and the file is rewritten even when nothing was removed.
        for (String k : key)
            props.remove(k);
        setProps(props);
    }
}
