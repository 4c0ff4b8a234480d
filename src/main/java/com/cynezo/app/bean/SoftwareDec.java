/*
 * Adds a name and a description string to Entity, with plain getters and setters and no checks.
 */
package com.cynezo.app.bean;


/**
 * A software entry.
 */
public class SoftwareDec extends Entity {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
