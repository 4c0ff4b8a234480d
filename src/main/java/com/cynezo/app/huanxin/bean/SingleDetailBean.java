/*
 * Plain holder for one chat partner's details: a remark, nickname, avatar, group id and friend
 * flag, each kept as the string it was set to, with no checks.
 */
package com.cynezo.app.huanxin.bean;

public class SingleDetailBean {

    private String f_remark;
    private String nickname;
    private String avatar;
    private String groupid;
    /**
     * Kept as a string; this class gives its values no meaning.
     */
    private String is_friend;

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getF_remark() {
        return f_remark;
    }

    public void setF_remark(String f_remark) {
        this.f_remark = f_remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
