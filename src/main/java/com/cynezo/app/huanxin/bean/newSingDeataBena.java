/*
 * Serializable holder of another user's profile: user id, nickname, avatar, a group id and a
 * friend flag. Every field is a String and null until set; is_friend in particular is text, not a
 * boolean, so callers compare its value as a string.
 */
package com.cynezo.app.huanxin.bean;

import java.io.Serializable;

/**
 * Another user's profile as the single-chat detail shows it.
 */
public class newSingDeataBena implements Serializable {
    private String userid;
    private String nickname;
    private String avatar;
    private String groupid;
    private String is_friend;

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

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }
}
