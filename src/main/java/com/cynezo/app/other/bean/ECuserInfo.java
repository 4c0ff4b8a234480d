/*
 * Holds five String fields for a user entry, each with a plain getter and setter and no
 * validation; unset fields read as null.
 */
package com.cynezo.app.other.bean;

public class ECuserInfo {
    private String groupid;
    /**
     * is_friend is text, so a caller tests it by string comparison rather than as a boolean.
     */
    private String is_friend;
    private String f_remark;
    private String nickname;
    private String avatar;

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

    public String getF_remark() {
        return f_remark;
    }

    public void setF_remark(String f_remark) {
        this.f_remark = f_remark;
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
