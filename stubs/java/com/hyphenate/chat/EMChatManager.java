/*
 * Stand-in for the hyphenate IM SDK: the in-process chat store. Each signed-in user has own
 * conversations; a sent message is stored in its conversation and handed to the message listeners.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<String, Map<String, EMConversation>>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager() {
    }

    private synchronized Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> conversations = conversationsByUser.get(key);
        if (conversations == null) {
            conversations = new LinkedHashMap<String, EMConversation>();
            conversationsByUser.put(key, conversations);
        }
        return conversations;
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type) {
        return getConversation(username, type, false);
    }

    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = conversations();
        EMConversation conversation = conversations.get(username);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(username, type);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations());
    }

    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        EMConversation conversation = conversations().remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        return conversation != null;
    }

    /**
     * Empty in this stub; the Hyphenate SDK loads the locally stored conversations into memory
     * here, while this stub keeps them only in the in-process map.
     */
    public void loadAllConversations() {
    }

    /**
     * Stores the message in its conversation without telling the listeners.
     */
    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), typeOf(message.getChatType()), true).appendMessage(message);
    }

    /**
     * Unlike the Hyphenate SDK, which sends the message to its server, this stub stores it and
     * passes it straight to every listener's onMessageReceived on the calling thread.
     */
    public void sendMessage(EMMessage message) {
        saveMessage(message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(new ArrayList<EMMessage>(messages));
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
