/*
 * Application object that, on launch, starts the image loader, opens the local greenDAO database,
 * restores the login state and hands a cookie to the HTTP client. It then serves these to the rest
 * of the app through the static instance. Login data lives as user.* keys in AppConfig's
 * properties file. initLogin reads user.uid at start, saveUserInfo writes it, and cleanLoginInfo
 * and Logout remove it, while the login and loginUid fields mirror it in memory. Plain settings go
 * to one private SharedPreferences file, and read-marks go to per-list files capped at 100
 * entries. The static helpers depend on onCreate having set instance.
 */
package com.cynezo.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.cynezo.app.api.ApiHttpClient;
import com.cynezo.app.bean.User;
import com.cynezo.app.greendao.DaoMaster;
import com.cynezo.app.greendao.DaoSession;
import com.cynezo.app.huanxin.manager.DemoHelper;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.util.AppUtils;
import com.cynezo.app.util.SharePreferenceUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.NewRecordButtonUtil;
import com.cynezo.app.widget.RecordButtonUtil;
import com.cynezo.app.widget.RecordButtonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.Properties;

import cn.sharesdk.framework.ShareSDK;
import cn.smssdk.SMSSDK;

/**
 * The Application. It holds the login state (kept as properties so it outlives a restart), the
 * local contact database, the shared voice players and the app-wide toasts.
 */
public class AppContext extends Application {

    private static final String PREF_NAME = "creativelocker.pref";

    /**
     * Set first in onCreate. Before that, getPreferences throws a NullPointerException and
     * showToast returns without showing anything.
     */
    private static AppContext instance;

    /**
     * Set by the screens of the member services when the user holds a VIP service.
     */
    public static boolean isVipService = false;

    /**
     * In-memory copy of whether user.uid holds a positive id; each method that changes the file
     * also updates it.
     */
    private boolean login;
    private int loginUid;
    /**
     * Lets initMobAndHXin start the three SDKs at most once per process.
     */
    private boolean mobAndHXinStarted;

    private DaoSession daoSession;
    private RecordButtonUtil recordButtonUtil;
    private RecordButtonUtils recordButtonUtils;
    private NewRecordButtonUtil newRecordButtonUtil;
    private SharePreferenceUtil sharePreferenceUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code run from the steps below already finds the
        // instance.
        instance = this;
        initImageLoader();
        initDao();
        initLogin();
        ApiHttpClient.setCookie(ApiHttpClient.getCookie(this));
        PushManager.getInstance().initialize(this);
        // The SMS, share and IM services start only once the user has accepted the privacy notice
        // in ui.LoginActivity; after that every start brings them up.
        if (!SpUtils.getBoolean(this, "isShowSecretDialog", true)) {
            // With no stored value the flag reads true, so a fresh install skips this call.
            initMobAndHXin();
        }
    }

    public static AppContext getInstance() {
        return instance;
    }

    private void initImageLoader() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    private void initDao() {
        // Opens or creates the "cynezo-db" file; the session built from it is the one every
        // getDaoSession caller shares.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "cynezo-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Starts SMSSDK, ShareSDK and the IM. Called after the privacy consent, and on every later
     * start; it runs once per process.
     */
    public void initMobAndHXin() {
        if (mobAndHXinStarted) {
            return;
        }
        // The flag is set before the SDK calls, so if one of them throws, a later call does not
        // retry.
        mobAndHXinStarted = true;
        SMSSDK.initSDK(this, AppUtils.SMSSDK_APPKEY, AppUtils.SMSSDK_APPSECRET);
        ShareSDK.initSDK(this);
        DemoHelper.getInstance().init(this);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Created on first use and kept for the life of the process, so every caller shares one
     * object; the two getters below work the same way.
     */
    public RecordButtonUtil getRecordButtonUtil() {
        if (recordButtonUtil == null) {
            recordButtonUtil = new RecordButtonUtil();
        }
        return recordButtonUtil;
    }

    public RecordButtonUtils getRecordButtonUtils() {
        if (recordButtonUtils == null) {
            recordButtonUtils = new RecordButtonUtils();
        }
        return recordButtonUtils;
    }

    public NewRecordButtonUtil getNewRecordButtonUtil() {
        if (newRecordButtonUtil == null) {
            newRecordButtonUtil = new NewRecordButtonUtil();
        }
        return newRecordButtonUtil;
    }

    public SharePreferenceUtil getSharePreFerenceUtil() {
        if (sharePreferenceUtil == null) {
            // Backed by the "saveUser" preference file.
            sharePreferenceUtil = new SharePreferenceUtil(this, "saveUser");
        }
        return sharePreferenceUtil;
    }

    // ---------------------------------------------------------------- login state

    private void initLogin() {
        // toInt turns a missing or non-numeric uid into 0, which counts as logged out: null or ""
        // gives 0, and " 42 " gives 42.
        int uid = toInt(getProperty("user.uid"));
        if (uid > 0) {
            login = true;
            loginUid = uid;
        } else {
            login = false;
            loginUid = 0;
        }
    }

    public boolean isLogin() {
        return login;
    }

    public int getLoginUid() {
        return loginUid;
    }

    /**
     * Keeps the account that just logged in.
     */
    public void saveUserInfo(final User user) {
        // The fields change before the write, so isLogin is true even if the file write fails,
        // since AppConfig swallows the error.
        this.loginUid = user.getId();
        this.login = true;
        Properties props = new Properties();
        // put turns null values into empty strings, because Properties rejects null.
        put(props, "user.uid", String.valueOf(user.getId()));
        put(props, "user.phone", user.getPhone());
        put(props, "user.access_token", user.getAccess_token());
        put(props, "user.token_timestamp", user.getToken_timestamp());
        put(props, "user.show_teacher", user.getShow_teacher());
        put(props, "user.is_cmy", user.getIs_cmy());
        put(props, "user.isRememberMe", String.valueOf(user.isRememberMe()));
        // Merges these keys into the file and leaves every other key untouched.
        setProperties(props);
    }

    /**
     * Keeps the profile of the logged-in user (from the user info answer).
     */
    public void saveUserInfo(final Expert expert) {
        Properties props = new Properties();
        // A userid of 0 or below leaves the stored uid and loginUid as they were; this method
        // never changes the login flag.
        if (expert.getUserid() > 0) {
            this.loginUid = expert.getUserid();
            put(props, "user.uid", String.valueOf(expert.getUserid()));
        }
        put(props, "user.groupid", expert.getGroupid());
        put(props, "user.nickname", expert.getNickname());
        put(props, "user.username", expert.getUsername());
        put(props, "user.face", expert.getAvatar());
        put(props, "user.is_companymember", expert.getIs_companymember());
        put(props, "user.is_adviser", expert.getIs_adviser());
        setProperties(props);
    }

    /**
     * Hands the session of the logged-in user to the HTTP client.
     */
    public void updateAsynClinet(User user) {
        ApiHttpClient.setCookie(ApiHttpClient.getCookie(this));
    }

    public User getLoginUser() {
        User user = new User();
        // Rebuilt from the file on each call. With no saved user the id is 0, the string fields
        // are null and rememberMe is false, since parseBoolean(null) is false.
        user.setId(toInt(getProperty("user.uid")));
        user.setUserid(getProperty("user.uid"));
        user.setPhone(getProperty("user.phone"));
        user.setNickname(getProperty("user.nickname"));
        user.setAccess_token(getProperty("user.access_token"));
        user.setToken_timestamp(getProperty("user.token_timestamp"));
        user.setShow_teacher(getProperty("user.show_teacher"));
        user.setIs_cmy(getProperty("user.is_cmy"));
        user.setRememberMe(Boolean.parseBoolean(getProperty("user.isRememberMe")));
        return user;
    }

    public void cleanLoginInfo() {
        this.loginUid = 0;
        this.login = false;
        // Removes the login keys and the profile keys from both saveUserInfo methods in a single
        // rewrite of the file.
        removeProperty("user.uid", "user.phone", "user.access_token", "user.token_timestamp",
                "user.show_teacher", "user.is_cmy", "user.isRememberMe", "user.groupid", "user.nickname",
                "user.username", "user.face", "user.is_companymember", "user.is_adviser");
    }

    /**
     * Logs out: forgets the account and the session cookie.
     */
    public void Logout() {
        cleanLoginInfo();
        // The cookie is a separate key, so cleanLoginInfo on its own keeps the stored session
        // cookie.
        removeProperty("cookie");
        ApiHttpClient.cleanCookie();
        this.login = false;
        this.loginUid = 0;
    }

    // ---------------------------------------------------------------- properties

    public void setProperties(Properties ps) {
        AppConfig.getAppConfig(this).set(ps);
    }

    public void setProperty(String key, String value) {
        // null is stored as "", because Properties rejects null.
        AppConfig.getAppConfig(this).set(key, value == null ? "" : value);
    }

    public String getProperty(String key) {
        return AppConfig.getAppConfig(this).get(key);
    }

    public void removeProperty(String... key) {
        AppConfig.getAppConfig(this).remove(key);
    }

    private static void put(Properties props, String key, String value) {
        props.setProperty(key, value == null ? "" : value);
    }

    private static int toInt(String s) {
        try {
            // trim allows surrounding spaces. Null, empty or non-numeric text and values beyond
            // int range all give 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- preferences

    public static SharedPreferences getPreferences() {
        // Throws a NullPointerException if called before onCreate, since instance is still null.
        return instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(String prefName) {
        return instance.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void set(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void set(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static int get(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * Whether the post was read before (kept in the preference file prefFileName).
     */
    public static boolean isOnReadedPostList(String prefFileName, String key) {
        return getPreferences(prefFileName).contains(key);
    }

    /**
     * Marks the post as read. A file keeps at most 100 entries; the next one starts it afresh.
     */
    public static void putReadedPostList(String prefFileName, String key, String value) {
        SharedPreferences preferences = getPreferences(prefFileName);
        // Counts every key in that file. At 100 the file is emptied before the new key is put, so
        // the 101st mark leaves one entry. Re-marking a key already present also clears the file
        // when it holds 100.
        int size = preferences.getAll().size();
        SharedPreferences.Editor editor = preferences.edit();
        if (size >= 100) {
            editor.clear();
        }
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean isMethodsCompat(int versionCode) {
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        // For example, on API 26 with versionCode 8 this gives true.
        return currentVersion >= versionCode;
    }

    // ---------------------------------------------------------------- cache

    /**
     * Clears the WebView databases and the cache folders.
     */
    public void clearAppCache() {
        // deleteDatabase returns false for a name that does not exist, so absent files need no
        // check.
        deleteDatabase("webview.db");
        deleteDatabase("webview.db-shm");
        deleteDatabase("webview.db-wal");
        deleteDatabase("webviewCache.db");
        deleteDatabase("webviewCache.db-shm");
        deleteDatabase("webviewCache.db-wal");
        // With the current time as cutoff, every file last modified before this call is deleted.
        clearCacheFolder(getCacheDir(), System.currentTimeMillis());
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            clearCacheFolder(getExternalCacheDir(), System.currentTimeMillis());
        }
    }

    /**
     * Recurses into a folder before trying to delete it, and returns how many files and folders
     * were removed. A folder that could not be emptied fails its own delete and is not counted.
     */
    private int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
        }
        return deletedFiles;
    }

    // ---------------------------------------------------------------- toasts

    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields are read and written in this pattern, with 24-hour time.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return gsonBuilder.create();
    }

    public static void showToast(int message) {
        showToast(message, Toast.LENGTH_LONG, 0);
    }

    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
    }

    public static void showToast(String message, int duration) {
        showToast(message, duration, 0, Gravity.BOTTOM);
    }

    public static void showToastShort(int message) {
        showToast(message, Toast.LENGTH_SHORT, 0);
    }

    public static void showToastShort(String message) {
        showToast(message, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM);
    }

    public static void showToast(int message, int duration, int icon) {
        showToast(instance.getString(message), duration, icon, Gravity.BOTTOM);
    }

    /**
     * Shows the message. duration is a Toast length or a time in ms (1000 and below count as
     * short); a gravity other than BOTTOM places the toast there. The toast has no icon.
     */
    public static void showToast(String message, int duration, int icon, int gravity) {
        if (instance == null || TextUtils.isEmpty(message)) {
            return;
        }
        // LENGTH_LONG is 1 and LENGTH_SHORT is 0, and any value above 2000 also counts as long. So
        // 3000 gives a long toast, while 1500 or 0 gives a short one.
        int length = (duration == Toast.LENGTH_LONG || duration > 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(instance, message, length);
        // BOTTOM and NO_GRAVITY keep the system's default position; any other gravity places the
        // toast there with no offset.
        if (gravity != Gravity.BOTTOM && gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
