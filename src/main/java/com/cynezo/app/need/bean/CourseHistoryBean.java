/*
 * Serializable record for one course history entry, with plain getters and setters and no logic of
 * its own. CourseHisListBean groups lists of it, and NewCourseHistoryBean's nested entry types
 * carry the same fields as separate types. No serialVersionUID is declared, so Java derives one
 * from the class's shape, and adding or removing fields stops older serialized copies from
 * loading.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

/**
 * The position field is an int and reads 0 when never set. All other fields are Strings.
 */
public class CourseHistoryBean implements Serializable {
    /**
     * Because an int always has a value, code reading it cannot tell an unset position from a real
     * 0.
     */
    private int position;
    private String course_id;
    private String data_id;
    /**
     * len and data_len are separate fields with separate accessors; setting one leaves the other
     * unchanged.
     */
    private String len;
    private String course_name;
    private String course_thumb;
    private String nickname;
    private String data_name;
    private String data_len;
    private String data_url;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String update_time;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getLen() {
        return len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_thumb() {
        return course_thumb;
    }

    public void setCourse_thumb(String course_thumb) {
        this.course_thumb = course_thumb;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public String getData_len() {
        return data_len;
    }

    public void setData_len(String data_len) {
        this.data_len = data_len;
    }

    public String getData_url() {
        return data_url;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
