/*
 * Serializable holder for a job nature. It stores an id string and the nature text, and each field
 * has only a getter and a setter.
 */
package com.cynezo.app.recruit.bean;

import java.io.Serializable;

/**
 * A job nature (full time, part time ...).
 */
public class JobNature implements Serializable {
    private String id;
    private String nature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }
}
