/*
 * Holds the signing user's profile as plain strings, with no validation or parsing; SignUserBean
 * keeps one as its user_data.
 */
package com.cynezo.app.usersign.bean;

import java.io.Serializable;

/**
 * The signing user's data: name, avatar, unit and class, sign-in count.
 */
public class UserDataBean implements Serializable {
    private String nickname;
    /**
     * The avatar is stored as a string, with no check of its form.
     */
    private String avatar;
    /**
     * The unit and the class come as id and name pairs, the same four values SignClassListBean
     * carries, so ids can be matched across the two beans.
     */
    private String unit_id;
    private String unit_name;
    private String class_id;
    private String class_name;
    /**
     * The count is text, so convert it before comparing or adding to it.
     */
    private String count;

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

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
