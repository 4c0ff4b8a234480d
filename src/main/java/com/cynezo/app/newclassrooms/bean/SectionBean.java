/*
 * Serializable id and office pair for one selectable department or position; both are strings,
 * null until set, with no validation.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * One department or position to choose.
 */
public class SectionBean implements Serializable {
    private String id;
    private String office;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }
}
