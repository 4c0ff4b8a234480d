/*
 * Groups a unit's name with its list of SignListBean records. The list stays null until it is set,
 * so callers should check for null before iterating.
 */
package com.cynezo.app.usersign.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The sign-in records of one unit.
 */
public class SignSuListBean implements Serializable {
    private String unit_name;
    private List<SignListBean> list;

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public List<SignListBean> getList() {
        return list;
    }

    public void setList(List<SignListBean> list) {
        this.list = list;
    }
}
