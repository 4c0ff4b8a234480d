/*
 * Serializable record of one project file: id, name, url, type and a selected marker, all kept as
 * strings with plain getters and setters.
 */
package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;

/**
 * A file of my project; selected is "1" for the one picked.
 */
public class FileListBean implements Serializable {
    private String id;
    private String file_name;
    private String url;
    private String type;
    /**
     * Kept as a string and null until set, so compare it by value with equals rather than ==.
     */
    private String selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
