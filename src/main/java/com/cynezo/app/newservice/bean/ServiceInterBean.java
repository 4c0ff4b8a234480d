/*
 * Keeps one entry of a service as eleven strings with plain accessors and no checks, so unset
 * fields stay null. contract_id and cmy_id tie the entry to a contract and an organisation.
 * cmy_name, cmy_logo and project are stored alongside those ids rather than looked up from them.
 */
package com.cynezo.app.newservice.bean;

import java.io.Serializable;

/**
 * An interview or a discussion topic I started in a service.
 */
public class ServiceInterBean implements Serializable {
    private String id;
    /**
     * The field is named titles, in the plural, and its accessors are getTitles and setTitles, so
     * renaming it changes those method names for every caller.
     */
    private String titles;
    private String date;
    /**
     * reply_count is a String, so it has to be parsed before any arithmetic, and a missing value
     * is null, not 0.
     */
    private String reply_count;
    private String type;
    private String userid;
    private String contract_id;
    private String cmy_id;
    private String cmy_name;
    private String cmy_logo;
    private String project;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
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

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }
}
