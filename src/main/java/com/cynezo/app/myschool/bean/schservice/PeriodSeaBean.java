/*
 * Holds one user's entry within a class: userid, nickname, avatar, cmy_id, class_id, class_name
 * and a discuss_rank_url. Every field is a String with a plain getter and setter and is null until
 * set. Nothing here checks, trims or parses the values.
 */
package com.cynezo.app.myschool.bean.schservice;

public class PeriodSeaBean {
    private String userid;
    private String nickname;
    private String avatar;
    private String cmy_id;
    private String class_id;
    private String class_name;
    /**
     * Kept as text; opening or validating the address is left to whoever reads the bean.
     */
    private String discuss_rank_url;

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

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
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

    public String getDiscuss_rank_url() {
        return discuss_rank_url;
    }

    public void setDiscuss_rank_url(String discuss_rank_url) {
        this.discuss_rank_url = discuss_rank_url;
    }
}
