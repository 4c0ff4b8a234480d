/*
 * Pairs two String fields with a boolean selection flag, each with a getter and setter.
 */
package com.cynezo.app.other.bean;

public class ZyTagBean {
    private String identity;
    private String identity_id;
    /**
     * Defaults to false; its accessors are named isSelectd and setSelectd.
     */
    private boolean isSelectd;

    public boolean isSelectd() {
        return isSelectd;
    }

    public void setSelectd(boolean selectd) {
        isSelectd = selectd;
    }

    public String getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(String identity_id) {
        this.identity_id = identity_id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
