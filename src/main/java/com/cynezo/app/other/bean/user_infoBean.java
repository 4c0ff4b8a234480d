package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 通知所涉及的用户
 */
public class user_infoBean implements Serializable {
    private String userid;
    private String nickname;
    private String avatar;
    private String groupid;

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
}
