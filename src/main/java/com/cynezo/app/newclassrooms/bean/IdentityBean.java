package com.cynezo.app.newclassrooms.bean;

/**
 * Holds a single identity id as a string; it is null until set.
 */
public class IdentityBean {
    String identity_id;

    public String getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(String identity_id) {
        this.identity_id = identity_id;
    }
}
