/*
 * Serializable holder for one user found by a search: id, nickname, avatar, group, identity and
 * the invite flag. Every field is a String with a plain getter and setter and no checks, so values
 * stay exactly as set, null included.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 搜索到的用户。is_invite "1" 为已邀请
 */
public class SearchUserBean implements Serializable {
    private String userid;
    private String nickname;
    private String avatar;
    private String groupid;
    /**
     * gs and zy are stored and returned unchanged; nothing here interprets them.
     */
    private String gs;
    private String zy;
    private String identity;
    /**
     * Kept as text rather than a boolean, so test it with equals, not ==.
     */
    private String is_invite;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(String is_invite) {
        this.is_invite = is_invite;
    }
}
