/*
 * Stand-in for the hyphenate EaseUI kit: common helpers (storage state, initial letters, message
 * digests, conversation types).
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

import net.sourceforge.pinyin4j.PinyinHelper;

public class EaseCommonUtils {

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Sets the user's initial letter from its nickname: a Latin letter in upper case, a Chinese
     * character by the first letter of its pinyin, anything else "#".
     */
    public static void setUserInitialLetter(EaseUser user) {
        String letter = "#";
        String nick = user.getNick() == null ? null : user.getNick().trim();
        if (!TextUtils.isEmpty(nick)) {
            char first = nick.charAt(0);
            if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
                letter = String.valueOf(first).toUpperCase();
            } else {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
                if (pinyin != null && pinyin.length > 0 && pinyin[0].length() > 0) {
                    letter = pinyin[0].substring(0, 1).toUpperCase();
                }
            }
        }
        user.setInitialLetter(letter);
    }

    /**
     * The text a message list shows for a message: its text, or its kind and file name.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return context.getString(R.string.ease_picture);
            case VOICE:
                return context.getString(R.string.ease_voice) + ((EMFileMessageBody) message.getBody()).getFileName();
            case FILE:
                return context.getString(R.string.ease_file) + ((EMFileMessageBody) message.getBody()).getFileName();
            default:
                return "";
        }
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return EMConversation.EMConversationType.ChatRoom;
    }
}
