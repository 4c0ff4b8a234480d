/*
 * Adds the app's fixed string identifiers to those inherited from EaseConstant, so both sets can
 * be read through Constant.
 */
package com.cynezo.app.huanxin.manager;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {
    /**
     * Each value is a fixed literal, so any code matching against one must use exactly the same
     * text, case included.
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
}
