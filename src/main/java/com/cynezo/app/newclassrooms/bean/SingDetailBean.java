/*
 * Serializable holder of a member's phone, email and description strings. The setters store values
 * as given, with no format check on phone or email, and each field is null until set.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * A member's profile in an enterprise.
 */
public class SingDetailBean implements Serializable {
    private String phone;
    private String email;
    private String describe;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
