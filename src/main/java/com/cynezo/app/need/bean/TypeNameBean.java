/*
 * Pairs an id with a type name, both Strings that start null and are stored and returned unchanged
 * by the accessors.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

/**
 * A course type of a course page.
 */
public class TypeNameBean implements Serializable {
    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
