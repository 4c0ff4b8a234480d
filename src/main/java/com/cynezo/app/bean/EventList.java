/*
 * Wraps a list of Event objects as a ListEntity; getList and getFriendlist return the same list,
 * which starts empty rather than null until a setter replaces it.
 */
package com.cynezo.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动的list
 *
 */

public class EventList extends Entity implements ListEntity<Event>{
    private List<Event> friendlist = new ArrayList<Event>();
    public List<Event> getFriendlist() {
        return friendlist;
    }

    public void setFriendlist(List<Event> friendlist) {
        this.friendlist = friendlist;
    }

    public static final int EVENT_LIST_TYPE_NEW_EVENT= 0;
    public static final int EVENT_LIST_TYPE_MY_EVENT= 1;
    @Override
    public List<Event> getList() {
        return friendlist;
    }
}
