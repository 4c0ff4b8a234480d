/*
 * A plain holder for one home-page channel, with a getter and setter for its id, name and canEdit
 * flag; nothing checks the values.
 */
package com.cynezo.app.newui.bean;

import java.io.Serializable;

/**
 * 首页栏目。canEdit 为 false 的栏目不能移出“我的栏目”
 */
public class ChannelBean implements Serializable {
    private String catid;
    private String catname;
    /**
     * Primitive boolean, so a channel whose flag is never set defaults to false and stays fixed.
     */
    private boolean canEdit;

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

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }
}
