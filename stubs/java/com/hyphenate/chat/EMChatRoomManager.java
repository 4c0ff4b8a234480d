/*
 * Stand-in for the hyphenate IM SDK: the in-process chat-room store. The app's own server names the
 * rooms, so joining a room makes it here when it is not yet known.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new HashMap<String, EMChatRoom>();

    EMChatRoomManager() {
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        if (roomId == null || roomId.length() == 0) {
            callback.onError(EMError.CHATROOM_INVALID_ID, "invalid chat room id");
            return;
        }
        EMChatRoom room;
        synchronized (this) {
            room = rooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId);
                rooms.put(roomId, room);
            }
        }
        room.join(user);
        callback.onSuccess(room);
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room = getChatRoom(roomId);
        if (room != null) {
            room.leave(EMClient.getInstance().getCurrentUser());
        }
    }

    public synchronized EMChatRoom getChatRoom(String roomId) {
        return rooms.get(roomId);
    }
}
