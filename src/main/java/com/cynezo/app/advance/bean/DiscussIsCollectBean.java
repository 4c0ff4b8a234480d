/*
 * Carries two text flags, is_collect and is_oppointment, through getters and setters that store
 * and return the values unchanged; both start as null.
 */
package com.cynezo.app.advance.bean;

public class DiscussIsCollectBean {
    private String is_collect;
    private String is_oppointment;

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_oppointment() {
        return is_oppointment;
    }

    public void setIs_oppointment(String is_oppointment) {
        this.is_oppointment = is_oppointment;
    }
}
