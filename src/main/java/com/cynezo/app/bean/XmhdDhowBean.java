/*
 * Holds a single is_open flag kept as raw text, so callers compare strings rather than booleans.
 */
package com.cynezo.app.bean;

public class XmhdDhowBean {

    private String is_open;

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }
}
