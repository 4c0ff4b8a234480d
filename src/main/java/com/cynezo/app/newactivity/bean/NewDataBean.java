/*
 * Serializable holder of one activity article. The String fields stay null until set, and the
 * getters and setters store and return values unchanged.
 */
package com.cynezo.app.newactivity.bean;

import java.io.Serializable;

/**
 * An article of an activity.
 */
public class NewDataBean implements Serializable {
    private String id;
    private String title;
    private String thumb;
    private String url;
    private String description;
    private String inputtime;
    private String username;
    /**
     * Text rather than boolean, so callers compare it as a string with equals.
     */
    private String is_collect;
    /**
     * A primitive, so it reads false until setIslink is called; the getter is named getIslink
     * rather than isIslink.
     */
    private boolean islink;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public boolean getIslink() {
        return islink;
    }

    public void setIslink(boolean islink) {
        this.islink = islink;
    }
}
