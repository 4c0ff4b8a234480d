/*
 * Serializable pair of a type id and its display name; ConfirmTypeActivity lists the name and
 * returns both as result extras.
 */
package com.cynezo.app.recruit.bean;

import java.io.Serializable;

/**
 * A company type for the recruit filter.
 */
public class EnterpriseType implements Serializable {
    private String id;
    private String cmy_class;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCmy_class() {
        return cmy_class;
    }

    public void setCmy_class(String cmy_class) {
        this.cmy_class = cmy_class;
    }
}
