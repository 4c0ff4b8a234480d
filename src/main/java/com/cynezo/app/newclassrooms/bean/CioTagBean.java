package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * One CIO tag to filter the CIO list by.
 */
public class CioTagBean implements Serializable {
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
