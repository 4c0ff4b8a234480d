/*
 * Serializable text holder for one activity file. Getters and setters store values unchanged, and
 * any field left unset reads as null.
 */
package com.cynezo.app.newactivity.bean;

import java.io.Serializable;

/**
 * A file of an activity.
 */
public class FileDataBean implements Serializable {
    private String id;
    private String file_name;
    private String file_url;
    /**
     * Held as text, so any size comparison or arithmetic needs parsing first.
     */
    private String file_size;
    private String user_name;
    /**
     * A plain string; no date parsing happens here.
     */
    private String date;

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

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
