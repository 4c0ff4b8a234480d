/*
 * Serializable holder of one identity String with a plain getter and setter and no validation.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 讲师身份
 */
public class TeacherBean implements Serializable {
    private String identity;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
