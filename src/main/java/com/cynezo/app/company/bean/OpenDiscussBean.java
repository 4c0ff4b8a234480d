/*
 * Holds one entry of a company or school open discussion list: the ids of the discussion, its user
 * and its contract, plus the title, date and reply count, all as Strings straight from the server.
 * Nothing here checks them.
 */
package com.cynezo.app.company.bean;

import java.io.Serializable;

/**
 * 企业/学校公开讨论
 */
public class OpenDiscussBean implements Serializable {
    private String id;
    private String userid;
    private String contract_id;
    private String titles;
    private String date;
    /**
     * The reply count is stored as text, so it must be parsed before any numeric use.
     */
    private String reply_count;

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

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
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
}
