/*
 * Describes one downloadable file: an id, a name and a url, all Strings that are null until set
 * and never checked.
 */
package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * A downloadable file of a recommend item or exhibition.
 */
public class PptBean implements Serializable {
    /**
     * The id is a String, so compare it with equals.
     */
    private String id;
    private String ppt_name;
    private String ppt_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPpt_name() {
        return ppt_name;
    }

    public void setPpt_name(String ppt_name) {
        this.ppt_name = ppt_name;
    }

    public String getPpt_url() {
        return ppt_url;
    }

    public void setPpt_url(String ppt_url) {
        this.ppt_url = ppt_url;
    }
}
