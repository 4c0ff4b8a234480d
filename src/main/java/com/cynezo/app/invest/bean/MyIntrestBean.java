/*
 * Serializable holder of one request for a project's BP, with getters and setters only; the
 * applicant is nested as a UserBean.
 */
package com.cynezo.app.invest.bean;

import java.io.Serializable;

/**
 * A request for my project's BP: the project, the applicant and his text, and the state.
 */
public class MyIntrestBean implements Serializable {
    private String apply_id;
    private String project_id;
    private String title;
    private String logo;
    private String city;
    private String content;
    /**
     * Time is kept as raw text; no format is assumed here.
     */
    private String apply_time;
    /**
     * State is a string, so compare it by value with equals rather than with ==.
     */
    private String state;
    /**
     * The key here is userinfo, without the underscore that EvaluateBean uses in user_info; when
     * fields are mapped by name, each must match its own data exactly.
     */
    private UserBean userinfo;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }
}
