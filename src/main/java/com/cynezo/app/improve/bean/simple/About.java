/*
 * Holds a title and three int values, type, viewCount and commentCount, as plain serializable
 * data; each int reads 0 until set and the title reads null.
 */
package com.cynezo.app.improve.bean.simple;

import java.io.Serializable;
import java.util.List;

public class About implements Serializable {
    private String title;
    /**
     * No constants for type exist here, so its values come from whoever sets it.
     */
    private int type;
    private int viewCount;
    private int commentCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
