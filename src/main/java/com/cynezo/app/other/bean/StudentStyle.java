/*
 * Serializable holder for one article in a list: id, title, description, thumbnail, link, author
 * and comment count. Each is a String with a plain getter and setter.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 学员风采文章
 */
public class StudentStyle implements Serializable {
    private String id;
    private String title;
    private String description;
    /**
     * thumb and url hold whatever strings were set; nothing here checks them as addresses.
     */
    private String thumb;
    private String url;
    private String author;
    /**
     * The count is a String, so sorting or arithmetic needs the caller to parse it, and
     * non-numeric text passes through unchecked.
     */
    private String commentnum;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }
}
