/*
 * Holds one item's id, texts, thumbnail, media links, page address and comment count, all as
 * Strings that start null and pass through the accessors unchanged.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

/**
 * A supply product: its texts, thumbnail, video or PPT link and page url.
 */
public class Product implements Serializable {
    private String id;
    private String title;
    private String description;
    private String thumb;
    /**
     * url, ppt and video are separate fields, and nothing here requires any of them to be set, so
     * a reader must handle each being null.
     */
    private String url;
    private String ppt;
    private String video;
    /**
     * The comment count is text. Code that increments or compares it must parse it first, and
     * Integer.parseInt throws NumberFormatException on null or empty text.
     */
    private String comment_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPpt() {
        return ppt;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }
}
