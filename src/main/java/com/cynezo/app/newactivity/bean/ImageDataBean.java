/*
 * Serializable holder of one picture address, null until setPicture_url is called.
 */
package com.cynezo.app.newactivity.bean;

import java.io.Serializable;

/**
 * A picture of an activity.
 */
public class ImageDataBean implements Serializable {
    private String picture_url;

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }
}
