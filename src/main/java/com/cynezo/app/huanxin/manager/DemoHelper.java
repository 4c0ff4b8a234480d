package com.cynezo.app.huanxin.manager;

import android.content.Context;
import android.preference.PreferenceManager;

import com.cynezo.app.huanxin.db.UserDao;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;

/**
 * Sets up the IM client for the app and gives access to the chat users and to the current
 * user's profile.
 */
public class DemoHelper {

    private static final String KEY_CURRENT_USER = "hx_current_username";
    private static DemoHelper instance = null;

    private Context appContext;
    private UserProfileManager userProManager;

    private DemoHelper() {
    }

    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Called once by the application: initialises the IM client.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        EMClient.getInstance().init(appContext, options);
        userProManager = new UserProfileManager(appContext);
    }

    public UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager(appContext);
        }
        return userProManager;
    }

    public void setCurrentUserName(String username) {
        PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(KEY_CURRENT_USER, username).apply();
    }

    /**
     * The chat users stored on this device, by user id.
     */
    public Map<String, EaseUser> getContactList() {
        return new UserDao(appContext).getContactList();
    }
}
