package com.cynezo.app.other.bean;

/**
 * 通知所涉及的用户
 */
public class user_infoBean extends FriendSearchBean {
}
