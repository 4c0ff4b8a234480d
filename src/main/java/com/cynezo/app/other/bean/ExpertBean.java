/*
 * Holds one expert tag with its id, name, image and an identity value. All fields are Strings that
 * are set and read with no checks.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 专家标签（领域）
 */
public class ExpertBean implements Serializable {
    private String id;
    private String tagName;
    /**
     * Kept exactly as given; a null or empty value is stored the same way, so a view must handle
     * both.
     */
    private String android_thumb;
    private String identity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getAndroid_thumb() {
        return android_thumb;
    }

    public void setAndroid_thumb(String android_thumb) {
        this.android_thumb = android_thumb;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
