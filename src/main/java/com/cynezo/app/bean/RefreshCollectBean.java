/*
 * Carries three values: a message string, a list position and a collected flag. All three are set
 * together through the only constructor and can be read or changed afterwards through the getters
 * and setters.
 */
package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * EventBus message telling the lists to refresh the collected state of the item at position.
 */
public class RefreshCollectBean implements Serializable {
    private String msg;
    private int position;
    private boolean iscollect;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isIscollect() {
        return iscollect;
    }

    public void setIscollect(boolean iscollect) {
        this.iscollect = iscollect;
    }

    /**
     * There is no no-argument constructor, so any code creating this object must supply all three
     * values at once.
     */
    public RefreshCollectBean(String msg, int position, boolean iscollect) {
        this.msg = msg;
        this.position = position;
        this.iscollect = iscollect;
    }
}
