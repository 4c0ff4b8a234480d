/*
 * Holds four text values about one user and a dis_id, through plain getters and setters with no
 * checks.
 */
package com.cynezo.app.advance.bean;

public class LiveCanSpeakBean {
    private String userid;
    private String dis_id;
    /**
     * ask_time is a String, so any date parsing or ordering is left to callers.
     */
    private String ask_time;
    private String nickname;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDis_id() {
        return dis_id;
    }

    public void setDis_id(String dis_id) {
        this.dis_id = dis_id;
    }

    public String getAsk_time() {
        return ask_time;
    }

    public void setAsk_time(String ask_time) {
        this.ask_time = ask_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
