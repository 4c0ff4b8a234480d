/*
 * Holds one topic's course fields as eight strings, each with a plain getter and setter. It
 * implements Serializable, so an instance can be written and restored through Java serialization
 * with all eight fields.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

public class TopicBean implements Serializable{
    private String course_number;
    private String future;
    private String future_time;
    private String course_id;
    private String course_name;
    private String price;
    private String course_thumb;
    /**
     * Every field is stored as text, including price, course_number and is_have. Callers must
     * parse values themselves before doing arithmetic or flag checks. A field that was never set
     * stays null.
     */
    private String is_have;

    public String getCourse_number() {
        return course_number;
    }

    public void setCourse_number(String course_number) {
        this.course_number = course_number;
    }

    public String getFuture() {
        return future;
    }

    public void setFuture(String future) {
        this.future = future;
    }

    public String getFuture_time() {
        return future_time;
    }

    public void setFuture_time(String future_time) {
        this.future_time = future_time;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCourse_thumb() {
        return course_thumb;
    }

    public void setCourse_thumb(String course_thumb) {
        this.course_thumb = course_thumb;
    }

    public String getIs_have() {
        return is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }
}
