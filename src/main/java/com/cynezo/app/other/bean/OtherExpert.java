/*
 * Holds one article by a user: id, a page address, title, description and time, all Strings stored
 * as given.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 用户发表的文章
 */
public class OtherExpert implements Serializable {
    private String id;
    /**
     * Kept separate from id, so the article can be opened from this address directly without
     * building it from the id.
     */
    private String url;
    private String title;
    private String description;
    /**
     * Time held as text; parse it before formatting or comparing.
     */
    private String inputtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }
}
