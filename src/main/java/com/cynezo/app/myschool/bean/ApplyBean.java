/*
 * Holds the name, phone, school name, position and apply time of one application as strings, with
 * getters and setters and no other logic. apply_time stays a String and is never parsed here, so
 * any formatting or comparison is left to the code that reads it.
 */
package com.cynezo.app.myschool.bean;

public class ApplyBean {
    private String name;
    private String phone;
    private String school_name;
    private String position;
    private String apply_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }
}
