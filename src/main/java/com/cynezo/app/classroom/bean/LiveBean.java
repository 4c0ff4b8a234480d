/*
 * Gathers one live course's values in a flat record: course id, name, description, ppt, an
 * introduction, an RTMP stream URL, a message, and user fields for userid, nickname, avatar, gs,
 * zy and groupid.
 */
package com.cynezo.app.classroom.bean;

/**
 * Not Serializable, so it cannot go through CacheManager.saveObject. Every field is a String and
 * is null until set.
 */
public class LiveBean {
    private String course_id;
    private String course_name;
    private String course_desc;
    private String course_ppt;
    private String introduction;
    /**
     * Stored as given; nothing here checks the scheme or format, so a player receiving null or an
     * empty value must handle it.
     */
    private String rtmp_url;
    /**
     * message, course_desc and introduction are separate text fields, and setting one leaves the
     * others unchanged.
     */
    private String message;
    private String userid;
    private String nickname;
    private String avatar;
    private String gs;
    private String zy;
    /**
     * Text here, the same type as User.groupid, so comparisons between the two must use equals.
     */
    private String groupid;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public String getCourse_ppt() {
        return course_ppt;
    }

    public void setCourse_ppt(String course_ppt) {
        this.course_ppt = course_ppt;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRtmp_url() {
        return rtmp_url;
    }

    public void setRtmp_url(String rtmp_url) {
        this.rtmp_url = rtmp_url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
}
