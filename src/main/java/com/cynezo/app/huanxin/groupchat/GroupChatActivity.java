package com.cynezo.app.huanxin.groupchat;

import android.os.Bundle;

import com.cynezo.app.huanxin.singlechat.ChatActivity;

/**
 * Group chat: "userId" is the group's IM id, "groupId" its id on the server and "group" its name;
 * the conversation itself is a ChatFragment, as in ChatActivity.
 */
public class GroupChatActivity extends ChatActivity {

    public static GroupChatActivity activityInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
    }

    @Override
    protected int defaultChatType() {
        return 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }
    }
}
