package com.cynezo.app.need.bean;

import java.io.Serializable;

/**
 * One way to pay for a course: its title, description and, for points, the points I have.
 */
public class PayWaysBean implements Serializable {
    private String title;
    private String desc;
    private String number;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
