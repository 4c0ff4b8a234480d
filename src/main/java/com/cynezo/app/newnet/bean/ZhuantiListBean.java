/*
 * Keeps three strings behind plain accessors with no parsing or checks. up_new stays exactly the
 * string it was given, and any field never set stays null.
 */
package com.cynezo.app.newnet.bean;

import java.io.Serializable;

/**
 * A course topic of the topic list.
 */
public class ZhuantiListBean implements Serializable {
    private String id;
    private String image;
    private String up_new;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUp_new() {
        return up_new;
    }

    public void setUp_new(String up_new) {
        this.up_new = up_new;
    }
}
