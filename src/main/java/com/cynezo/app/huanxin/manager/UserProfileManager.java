package com.cynezo.app.huanxin.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynezo.app.huanxin.db.UserDao;
import com.hyphenate.chat.EMClient;

/**
 * The logged-in user's own chat profile (nickname and avatar), kept in preferences and copied
 * into UserDao so that chats show it for the user's own messages.
 */
public class UserProfileManager {

    private static final String PREF_NAME = "hx_user_profile";
    private static final String KEY_NICK = "current_user_nick";
    private static final String KEY_AVATAR = "current_user_avatar";

    private final Context appContext;

    UserProfileManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void updateCurrentUserNickName(String nickname) {
        prefs().edit().putString(KEY_NICK, nickname).apply();
    }

    public void setCurrentUserAvatar(String avatar) {
        prefs().edit().putString(KEY_AVATAR, avatar).apply();
    }

    public String getCurrentUserNick() {
        return prefs().getString(KEY_NICK, null);
    }

    public String getCurrentUserAvatar() {
        return prefs().getString(KEY_AVATAR, null);
    }

    /**
     * Stores the current user's profile in UserDao, off the main thread.
     */
    public void asyncGetCurrentUserInfo() {
        final String username = EMClient.getInstance().getCurrentUser();
        if (username == null) {
            return;
        }
        final String nick = getCurrentUserNick();
        final String avatar = getCurrentUserAvatar();
        new Thread(new Runnable() {
            @Override
            public void run() {
                new UserDao(appContext).saveOrUpdateContact(username, nick, avatar);
            }
        }).start();
    }
}
