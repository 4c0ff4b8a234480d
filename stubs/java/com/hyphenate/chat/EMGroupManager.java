/*
 * Stand-in for the hyphenate IM SDK: the in-process group store. Groups are made with createGroup
 * (the current user is the owner); a user sees the groups it owns or is a member of.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite,
        EMGroupStylePrivateMemberCanInvite,
        EMGroupStylePublicJoinNeedApproval,
        EMGroupStylePublicOpenJoin
    }

    public static class EMGroupOptions {
        public int maxUsers = 200;
        public EMGroupStyle style = EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
    }

    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private long nextGroupId = System.currentTimeMillis();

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

    public synchronized EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        String owner = EMClient.getInstance().getCurrentUser();
        if (owner == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        EMGroup group = new EMGroup(String.valueOf(nextGroupId++), groupName, desc, owner);
        if (allMembers != null) {
            for (String member : allMembers) {
                group.addMember(member);
            }
        }
        groups.put(group.getGroupId(), group);
        return group;
    }
}
