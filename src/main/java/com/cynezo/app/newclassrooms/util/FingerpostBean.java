/*
 * Serializable holder for one content string, set and read through its accessors.
 */
package com.cynezo.app.newclassrooms.util;

import java.io.Serializable;

/**
 * One guide text.
 */
public class FingerpostBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
