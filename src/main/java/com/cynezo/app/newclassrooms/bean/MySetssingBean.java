/*
 * Serializable pair of strings, a company name and a logo value, with plain getters and setters;
 * neither field is checked, so both stay null until set.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * The settings of an enterprise.
 */
public class MySetssingBean implements Serializable {
    private String cmy_name;
    private String cmy_logo;

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }

    public String getCmy_logo() {
        return cmy_logo;
    }

    public void setCmy_logo(String cmy_logo) {
        this.cmy_logo = cmy_logo;
    }
}
