/*
 * Holds only a string id, with a plain getter and setter.
 */
package com.cynezo.app.myschool.bean.schservice;

public class LectureBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
