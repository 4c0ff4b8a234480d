package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * Base of list entities: an id, serializable so lists can travel in intents.
 */
public class Entity implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
