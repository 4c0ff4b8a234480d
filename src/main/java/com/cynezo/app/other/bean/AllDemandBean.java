/*
 * Holds one demand category as an id and a display name; AllNeedDetailBean reuses both fields by
 * extending it. typeid is text, so checking for the all-demands entry means "0".equals(typeid).
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 需求分类。typeid "0" 为全部需求
 */
public class AllDemandBean implements Serializable {
    private String typeid;
    private String name;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
