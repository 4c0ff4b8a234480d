/*
 * Holds one company's detail record as ten String fields with plain getters and setters and no
 * validation. It covers the same company fields as CompanyInfosBean, adds class_id and cmy_class,
 * and carries no job lists.
 */
package com.cynezo.app.recruit.bean;

import java.io.Serializable;

/**
 * Uses default Java serialization, and because every field is a String each one is written and
 * restored. The runtime computes the version id from the class structure, so adding, removing or
 * renaming a field changes it.
 */
public class FirmDetailBean implements Serializable

{
    private String id;
    private String userid;
    private String cmy_logo;
    private String cmy_name;
    private String cmy_email;
    private String cmy_address;
    private String cmy_introduction;
    private String cmy_date;
    /**
     * class_id and cmy_class are two separate strings, so setting one never updates the other.
     */
    private String class_id;
    private String cmy_class;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCmy_logo() {
        return cmy_logo;
    }

    public void setCmy_logo(String cmy_logo) {
        this.cmy_logo = cmy_logo;
    }

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }

    public String getCmy_email() {
        return cmy_email;
    }

    public void setCmy_email(String cmy_email) {
        this.cmy_email = cmy_email;
    }

    public String getCmy_address() {
        return cmy_address;
    }

    public void setCmy_address(String cmy_address) {
        this.cmy_address = cmy_address;
    }

    public String getCmy_introduction() {
        return cmy_introduction;
    }

    public void setCmy_introduction(String cmy_introduction) {
        this.cmy_introduction = cmy_introduction;
    }

    public String getCmy_date() {
        return cmy_date;
    }

    public void setCmy_date(String cmy_date) {
        this.cmy_date = cmy_date;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCmy_class() {
        return cmy_class;
    }

    public void setCmy_class(String cmy_class) {
        this.cmy_class = cmy_class;
    }
}
