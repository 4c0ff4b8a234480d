/*
 * Three strings with plain accessors: userid identifies the member, and nickname and avatar are
 * kept as given. Unset values stay null. userid is a String here, unlike the int in the SMS login
 * answer.
 */
package com.cynezo.app.newservice.bean;

import java.io.Serializable;

/**
 * A member shown on a service page.
 */
public class ServiceMemberBean implements Serializable {
    private String userid;
    private String nickname;
    private String avatar;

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
}
