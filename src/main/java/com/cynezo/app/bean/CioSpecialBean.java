/*
 * Plain Serializable holder of a course id, name and image string, each null until set.
 */
package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * A CIO special course shown in the recommend feed.
 */
public class CioSpecialBean implements Serializable {
    /**
     * The id is a String, not a number, so comparing two ids needs equals.
     */
    private String course_id;
    private String course_name;
    private String recommend_image;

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

    public String getRecommend_image() {
        return recommend_image;
    }

    public void setRecommend_image(String recommend_image) {
        this.recommend_image = recommend_image;
    }
}
