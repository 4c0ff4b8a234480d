/*
 * Holds one lecture as just an id and a title, both Strings that stay null until set.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 用户的讲座
 */
public class OtherLecture implements Serializable {
    private String id;
    private String title;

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
}
