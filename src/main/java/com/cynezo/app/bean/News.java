/*
 * Holds a news article's text, image and link fields for the news browser. All seven values are
 * Strings, null until set, and none is checked. Unlike LectureRoomBean, which keeps its attached
 * files as a list, this class keeps ppt as a single String.
 */
package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * A news article as the news browser shows it.
 */
public class News implements Serializable {
    private String title;
    private String thumb;
    private String url;
    private String description;
    private String reg_link;
    /**
     * A single String, not a list of file objects.
     */
    private String ppt;
    /**
     * Collect flag held as text; compare it with equals.
     */
    private String is_collect;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReg_link() {
        return reg_link;
    }

    public void setReg_link(String reg_link) {
        this.reg_link = reg_link;
    }

    public String getPpt() {
        return ppt;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
}
