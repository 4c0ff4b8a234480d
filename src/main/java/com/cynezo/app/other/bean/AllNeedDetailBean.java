package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 发布需求时可选的需求分类
 */
public class AllNeedDetailBean implements Serializable {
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
