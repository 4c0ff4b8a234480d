/*
 * Serializable holder of a past lecture's title and a username, both plain strings read and
 * written through getters and setters with no checks.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * One past lecture.
 */
public class PastLectureBean implements Serializable {
    private String title;
    private String username;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
