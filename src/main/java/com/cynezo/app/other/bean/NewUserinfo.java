/*
 * Holds the data shown in a personal center: nickname, avatar, group, background image and several
 * counts. It has no userid, so the object cannot identify its user on its own; it describes
 * whoever the caller fetched it for.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 个人中心的用户信息
 */
public class NewUserinfo implements Serializable {
    private String nickname;
    private String avatar;
    private String groupid;
    private String background;
    /**
     * point and the three counts below are text. Concatenating a null count, as in "" +
     * collect_num, yields the text "null", so default a missing count to something like "0".
     */
    private String point;
    private String collect_num;
    private String news_num;
    private String friend_num;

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

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getNews_num() {
        return news_num;
    }

    public void setNews_num(String news_num) {
        this.news_num = news_num;
    }

    public String getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }
}
