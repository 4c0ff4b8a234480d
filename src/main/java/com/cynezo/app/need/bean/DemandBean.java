/*
 * Holds a category as an id and a name, both plain text that start null and are stored unchanged
 * by the setters, with no check on either.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

/**
 * One demand category of the service home.
 */
public class DemandBean implements Serializable {
    private String catid;
    private String catname;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }
}
