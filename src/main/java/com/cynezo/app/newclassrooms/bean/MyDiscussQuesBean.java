/*
 * Serializable holder for one discussion topic's id, collection id, title and reply count, all
 * plain strings set and read through getters and setters with no checks or conversion, so each
 * field is null until set.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * One topic I started or collected.
 */
public class MyDiscussQuesBean implements Serializable {
    private String id;
    private String collect_id;
    private String titles;
    /**
     * The reply count is kept as text, not a number, so parse it before any arithmetic.
     */
    private String reply_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }
}
