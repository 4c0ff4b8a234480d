/*
 * Stand-in for the hyphenate IM SDK: a chat room of the in-process store with the users in it.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatRoom {
    private final String id;
    private final List<String> members = new ArrayList<String>();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public synchronized List<String> getMemberList() {
        return new ArrayList<String>(members);
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    synchronized void join(String user) {
        if (!members.contains(user)) {
            members.add(user);
        }
    }

    synchronized void leave(String user) {
        members.remove(user);
    }
}
