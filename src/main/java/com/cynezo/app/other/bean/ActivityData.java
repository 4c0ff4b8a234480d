/*
 * Carries one recruiting activity: its id, title, thumbnail and link, all as strings. Being
 * Serializable, it can travel in Intent or Bundle extras. Each getter returns null until its
 * setter runs.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 学校首页的招新活动
 */
public class ActivityData implements Serializable {
    private String id;
    private String title;
    private String thumb;
    private String url;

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
}
