package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * A push payload that opens a web page: its url and title.
 */
public class ReceiverBean implements Serializable {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
