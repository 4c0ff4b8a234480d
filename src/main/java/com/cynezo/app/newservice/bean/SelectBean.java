package com.cynezo.app.newservice.bean;

import java.io.Serializable;

/**
 * One choice of a filter or grade list: its title, the type it stands for, and whether it is
 * the chosen one.
 */
public class SelectBean implements Serializable {
    private boolean select;
    private String title;
    private String type;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SelectBean() {
    }

    public SelectBean(boolean select, String title, String type) {
        this.select = select;
        this.title = title;
        this.type = type;
    }
}
