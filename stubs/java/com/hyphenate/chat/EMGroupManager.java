/*
 * Stand-in for the hyphenate IM SDK: the in-process group store; a user sees the groups it owns or
 * is a member of. The app's own server makes the groups; nothing in the app adds one here.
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
}
