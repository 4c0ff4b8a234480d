package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * One topic in the topic list.
 */
public class MoreDisscussBean implements Serializable {
    private String id;
    private String titles;
    private String reply_count;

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

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }
}
