package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * A course of a course list (system courses, VIP videos).
 */
public class XtkList implements Serializable {
    private String id;
    private String course_id;
    private String course_name;
    private String course_thumb;
    private String title;
    private String image;
    private String price;
    private String is_buy;
    private String nickname;
    private String gs;
    private String zy;
    private String teacher_count;
    private String course_count;
    private String up_new;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getTeacher_count() {
        return teacher_count;
    }

    public void setTeacher_count(String teacher_count) {
        this.teacher_count = teacher_count;
    }

    public String getCourse_count() {
        return course_count;
    }

    public void setCourse_count(String course_count) {
        this.course_count = course_count;
    }

    public String getUp_new() {
        return up_new;
    }

    public void setUp_new(String up_new) {
        this.up_new = up_new;
    }
}
