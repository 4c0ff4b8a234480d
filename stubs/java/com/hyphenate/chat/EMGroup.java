/*
 * Stand-in for the hyphenate IM SDK: a group of the in-process group store (id, name, owner and
 * members).
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String owner;
    private final List<String> members = new ArrayList<String>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * The members other than the owner.
     */
    public synchronized List<String> getMembers() {
        return new ArrayList<String>(members);
    }

    synchronized void addMember(String user) {
        if (!members.contains(user)) {
            members.add(user);
        }
    }

    synchronized boolean hasMember(String user) {
        return user != null && (user.equals(owner) || members.contains(user));
    }
}
