/*
 * An Entity, keyed by its inherited int id, plus a title string.
 */
package com.cynezo.app.bean;


/**
 * One favourite (collected) item.
 */
public class Favorite extends Entity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
