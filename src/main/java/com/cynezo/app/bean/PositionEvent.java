/*
 * Carries a single data id as a mutable event payload; the constructor sets it and setDataid can
 * replace it later.
 */
package com.cynezo.app.bean;

public class PositionEvent {
    private String dataid;

    public PositionEvent(String dataid) {
        this.dataid = dataid;
    }

    public String getDataid() {
        return dataid;
    }

    public void setDataid(String dataid) {
        this.dataid = dataid;
    }
}
