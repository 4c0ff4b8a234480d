/*
 * Stand-in for the hyphenate IM SDK: the IM client. It keeps the signed-in user and the in-process
 * stores of conversations, groups and chat rooms; nothing goes over the network. Login accepts any
 * non-empty user name and password (the accounts belong to the app's own server).
 */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

public class EMClient {
    private static EMClient instance = new EMClient();

    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Nothing to set up: there is no server to reach.
     */
    public void init(Context context, EMOptions options) {
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(EMError.INVALID_PASSWORD, "password is empty");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }
}
