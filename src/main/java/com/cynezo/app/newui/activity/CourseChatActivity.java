/*
 * Seeds the conversation with a welcome message before the inherited chat screen starts.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * 与课程助教的单聊。第一次进入（还没有消息）时，助教的欢迎语（letter）作为助教发来的第一条消息显示。
 */
public class CourseChatActivity extends ChatActivity {

    public static void goInto(Context context, String userId, String letter) {
        Intent intent = new Intent(context, CourseChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("chatType", 1);
        intent.putExtra("letter", letter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String userId = getIntent().getStringExtra("userId");
        String letter = getIntent().getStringExtra("letter");
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(letter)) {
            // The true flag creates the conversation if it does not exist, so it is not null here.
            EMConversation conversation = EMClient.getInstance().chatManager()
                    .getConversation(userId, EMConversation.EMConversationType.Chat, true);
            // Only an empty conversation gets the letter, so it is added once.
            if (conversation.getAllMsgCount() == 0) {
                EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                message.setFrom(userId);
                message.addBody(new EMTextMessageBody(letter));
                // Made as a received message from userId and marked read. It shows as the
                // assistant's message without adding to the unread count.
                message.setUnread(false);
                EMClient.getInstance().chatManager().saveMessage(message);
            }
        }
        // The save happens before super.onCreate, so the message is stored before the chat screen
        // is set up.
        super.onCreate(savedInstanceState);
    }
}
