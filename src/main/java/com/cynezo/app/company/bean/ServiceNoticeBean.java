/*
 * Holds one company notice: its id, type code, text, start date, nickname and avatar, all as
 * Strings. Compared with ServiceNotice, it carries a start date and user details instead of a
 * contract id.
 */
package com.cynezo.app.company.bean;

import java.io.Serializable;

/**
 * 企业通知
 */
public class ServiceNoticeBean implements Serializable {
    private String id;
    private String type;
    private String content;
    private String begin_date;
    private String nickname;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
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
