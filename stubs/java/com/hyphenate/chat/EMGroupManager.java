/*
 * Stand-in for the hyphenate IM SDK: the in-process group store; a user sees the groups it owns or
 * is a member of. The app's own server makes the groups (through the IM server's REST side,
 * serverCreateGroup here); nothing in the app adds one.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();

    EMGroupManager() {
    }

    public synchronized List<EMGroup> getAllGroups() {
        String user = EMClient.getInstance().getCurrentUser();
        List<EMGroup> joined = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values()) {
            if (group.hasMember(user)) {
                joined.add(group);
            }
        }
        return joined;
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return getAllGroups();
    }

    public void loadAllGroups() {
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /**
     * The IM server's REST side, which the app's backend calls when it makes a group: the group with
     * its owner and members is then in the store.
     */
    public synchronized EMGroup serverCreateGroup(String groupId, String groupName, String owner, List<String> members) {
        EMGroup group = new EMGroup(groupId, groupName, owner);
        for (String member : members) {
            group.addMember(member);
        }
        groups.put(groupId, group);
        return group;
    }
}
