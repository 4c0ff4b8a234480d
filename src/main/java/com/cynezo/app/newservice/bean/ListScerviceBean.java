/*
 * Top-level strings describe one served organisation, and two lists of ServiceIngBean split its
 * contracts into current (service_ing) and past (service_ago). Every scalar is kept as a String
 * with no parsing, so status, type and the ids can only be compared as text unless a caller
 * converts them. Fields never set stay null, both lists included, so check before iterating.
 */
package com.cynezo.app.newservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A school or company I serve, with its current and past contracts; the in-progress lecture
 * list uses id, lecture_id and title.
 */
public class ListScerviceBean implements Serializable {
    private String id;
    private String cmy_id;
    private String cmy_name;
    private String cmy_logo;
    private String cmy_background;
    /**
     * userid is a String here, while the SMS login answer holds it as an int, so comparing the two
     * needs a conversion.
     */
    private String userid;
    private String type;
    private String project;
    private String status;
    private String title;
    private String lecture_id;
    /**
     * Both lists use ServiceIngBean, whose select flag marks one entry in a package list. The
     * getters return these same list objects, so setting select on an element also changes this
     * bean.
     */
    private List<ServiceIngBean> service_ing;
    private List<ServiceIngBean> service_ago;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }

    public String getCmy_logo() {
        return cmy_logo;
    }

    public void setCmy_logo(String cmy_logo) {
        this.cmy_logo = cmy_logo;
    }

    public String getCmy_background() {
        return cmy_background;
    }

    public void setCmy_background(String cmy_background) {
        this.cmy_background = cmy_background;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLecture_id() {
        return lecture_id;
    }

    public void setLecture_id(String lecture_id) {
        this.lecture_id = lecture_id;
    }

    public List<ServiceIngBean> getService_ing() {
        return service_ing;
    }

    public void setService_ing(List<ServiceIngBean> service_ing) {
        this.service_ing = service_ing;
    }

    public List<ServiceIngBean> getService_ago() {
        return service_ago;
    }

    public void setService_ago(List<ServiceIngBean> service_ago) {
        this.service_ago = service_ago;
    }
}
