/*
 * Holds one schedule activity as three strings (a title, a url and an add time), with no parsing.
 * It is Serializable, so instances can travel in a Bundle or Intent.
 */
package com.cynezo.app.usersign.bean;

import java.io.Serializable;

/**
 * An activity of the VIP schedule.
 */
public class ActListBean implements Serializable {
    private String title;
    private String url;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
