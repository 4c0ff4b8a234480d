/*
 * Holds one saved item with a title, a text body and the time it was added. The accessors only
 * read and write fields.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 收藏的内容。inputtime 为秒
 */
public class CollecBean implements Serializable {
    private String title;
    private String describution;
    /**
     * A primitive long, so it defaults to 0 rather than null. Multiply by 1000L to get
     * milliseconds, so 1600000000 becomes 1600000000000.
     */
    private long inputtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribution() {
        return describution;
    }

    public void setDescribution(String describution) {
        this.describution = describution;
    }

    public long getInputtime() {
        return inputtime;
    }

    public void setInputtime(long inputtime) {
        this.inputtime = inputtime;
    }
}
