/*
 * Stand-in for the hyphenate EaseUI kit: shows a user's nickname.
 */
package com.hyphenate.easeui.utils;

import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public class EaseUserUtils {

    public static void setUserNick(String nick, TextView textView, EMMessage.ChatType chatType) {
        if (textView != null) {
            textView.setText(nick);
        }
    }
}
