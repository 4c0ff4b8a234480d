/*
 * Serializable holder for one bought or collected course as the server sends it, with only getters
 * and setters. Every field, the price and the flags included, is a string taken as sent, so
 * callers compare it as text or parse any number they need. Fields the response omits stay null.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

/**
 * A course I bought or collected.
 */
public class BuyCourseBean implements Serializable {
    /**
     * The order's own id, kept apart from course_id, which names the course itself.
     */
    private String order_id;
    private String course_id;
    private String course_name;
    private String course_thumb;
    private String nickname;
    /**
     * price and point stay text here, and callers format or parse them.
     */
    private String price;
    private String point;
    private String url;
    private String buy_date;
    /**
     * A flag stored as the server's string, so compare it as text rather than as a boolean.
     */
    private String is_comment;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBuy_date() {
        return buy_date;
    }

    public void setBuy_date(String buy_date) {
        this.buy_date = buy_date;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }
}
