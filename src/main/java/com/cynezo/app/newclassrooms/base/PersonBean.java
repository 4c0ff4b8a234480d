/*
 * Holds one person's id, nickname, avatar and remark as plain strings with getters and setters,
 * with no logic of its own.
 */
package com.cynezo.app.newclassrooms.base;

import java.io.Serializable;

/**
 * A member of the company personnel list.
 */
public class PersonBean implements Serializable {
    /**
     * All four fields start as null and no setter checks its input, so readers must handle null
     * and empty values themselves.
     */
    private String userid;
    private String nickname;
    private String avatar;
    private String remark;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
