/*
 * Serializable holder for the lottery settings: one int and two strings. Each has a plain getter
 * and setter, and no logic sits between them.
 */
package com.cynezo.app.recruit.bean;

import java.io.Serializable;

/**
 * The recruiting lottery: status 1 when it is on, its picture and description.
 */
public class LuckBean implements Serializable {
    /**
     * Defaults to 0 until it is set, so a freshly built bean does not carry the on value 1.
     */
    private int status;
    private String img;
    private String desc;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
