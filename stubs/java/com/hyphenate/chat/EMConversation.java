/*
 * Stand-in for the hyphenate IM SDK: a conversation of the in-process chat store (one user, group
 * or chat room) with its messages in the order they were added.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    /**
     * This stub keeps every message of the conversation in memory. In the SDK, the in-memory list
     * holds only the messages loaded so far, and older ones are read with loadMoreMsgFromDB.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(messageId)) {
                if (markAsRead) {
                    message.setUnread(false);
                }
                return message;
            }
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public void markMessageAsRead(String messageId) {
        getMessage(messageId, true);
    }

    public synchronized void appendMessage(EMMessage message) {
        removeMessage(message.getMsgId());
        messages.add(message);
    }

    public synchronized void removeMessage(String messageId) {
        Iterator<EMMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getMsgId().equals(messageId)) {
                iterator.remove();
            }
        }
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }
}
