/*
 * Holds one user search hit with id, nickname, avatar and gs, all as Strings. Unlike
 * FriendSearchBean it has no groupid, so code shared between the two cannot rely on that field.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 搜索到的用户
 */
public class NewSearchUserBean implements Serializable {
    private String userid;
    private String nickname;
    private String avatar;
    private String gs;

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

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }
}
