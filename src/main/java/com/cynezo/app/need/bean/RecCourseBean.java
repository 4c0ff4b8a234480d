/*
 * Holds a course's id, name, thumbnail, nickname, price, point and insert date as seven Strings,
 * stored and returned unchanged by plain accessors.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

/**
 * A recommended course under a course introduction.
 */
public class RecCourseBean implements Serializable {
    private String course_id;
    private String course_name;
    private String course_thumb;
    private String nickname;
    /**
     * Price and point are text, so parse them before any sum or comparison: compared as text, "10"
     * orders before "9".
     */
    private String price;
    private String point;
    /**
     * insert_date has no field of the same name in NeedContentBean, which ShopDetailBean uses for
     * its rec_course list, so that list carries no date under this name.
     */
    private String insert_date;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }
}
