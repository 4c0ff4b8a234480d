/*
 * A Serializable record that ties a userid to a cmy_id. It holds the cmy name, logo, background,
 * introduction and cmy_num, along with a type, a status, a begin_date to end_date span and
 * project. Every field is a String, and none is parsed or checked here.
 */
package com.cynezo.app.improve.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class AdviseBean implements Serializable {
    private String id;
    private String userid;
    private String cmy_id;
    private String cmy_name;
    private String cmy_logo;
    private String cmy_background;
    private String cmy_introduction;
    /**
     * cmy_num is text, so it must be parsed before arithmetic or numeric sorting.
     */
    private String cmy_num;
    private String type;
    /**
     * type and status are raw strings, and what their values mean is left to the code that reads
     * them.
     */
    private String status;
    /**
     * The dates are Strings, so compareTo orders them character by character rather than by time.
     * For example, "9" sorts after "10", so only fixed-width formats sort in date order.
     */
    private String begin_date;
    private String end_date;
    private String project;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getCmy_introduction() {
        return cmy_introduction;
    }

    public void setCmy_introduction(String cmy_introduction) {
        this.cmy_introduction = cmy_introduction;
    }

    public String getCmy_num() {
        return cmy_num;
    }

    public void setCmy_num(String cmy_num) {
        this.cmy_num = cmy_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getProject() {
        return project;
    }
}
