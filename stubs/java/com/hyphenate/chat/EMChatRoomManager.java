/*
 * Stand-in for the hyphenate IM SDK: joining and leaving chat rooms. The app's own server names the
 * rooms, so a signed-in user can join any named room; the rooms keep no members.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

public class EMChatRoomManager {

    EMChatRoomManager() {
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        if (roomId == null || roomId.length() == 0) {
            callback.onError(EMError.CHATROOM_INVALID_ID, "invalid chat room id");
            return;
        }
        callback.onSuccess(new EMChatRoom());
    }

    /**
     * Nothing to undo: the rooms keep no members.
     */
    public void leaveChatRoom(String roomId) {
    }
}
