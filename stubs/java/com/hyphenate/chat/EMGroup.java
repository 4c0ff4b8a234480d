/*
 * Stand-in for the hyphenate IM SDK: a group of the in-process group store (id, name, description,
 * owner and members).
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private String groupName;
    private String description;
    private final String owner;
    private final List<String> members = new ArrayList<String>();

    EMGroup(String groupId, String groupName, String description, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return description;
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

    public synchronized int getMemberCount() {
        return members.size() + 1;
    }

    synchronized void addMember(String member) {
        if (!member.equals(owner) && !members.contains(member)) {
            members.add(member);
        }
    }

    synchronized void removeMember(String member) {
        members.remove(member);
    }

    synchronized boolean hasMember(String user) {
        return user != null && (user.equals(owner) || members.contains(user));
    }
}
