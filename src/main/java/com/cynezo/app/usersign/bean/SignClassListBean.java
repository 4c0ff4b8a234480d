/*
 * Holds one class as unit and class ids and names, plus settings and counters, all as strings. It
 * also carries a selected flag that NavListAdapter reads to mark a row.
 */
package com.cynezo.app.usersign.bean;

import java.io.Serializable;

/**
 * A class (unit) for the teacher's sign-in settings and counters.
 */
public class SignClassListBean implements Serializable {
    private String unit_id;
    private String unit_name;
    private String class_id;
    private String class_name;
    /**
     * The open setting is a string, not a boolean, so checks must compare its text rather than
     * treat it as true or false.
     */
    private String is_open;
    private String code;
    /**
     * The total and the two counts are strings. Parse them before doing arithmetic, and expect a
     * parse failure on null or non-numeric text.
     */
    private String total;
    private String sign_count;
    private String eat_count;
    /**
     * This is the only field that is not text. It is a plain field rather than transient, so it is
     * written along with the rest when the bean is serialized.
     */
    private boolean selected;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSign_count() {
        return sign_count;
    }

    public void setSign_count(String sign_count) {
        this.sign_count = sign_count;
    }

    public String getEat_count() {
        return eat_count;
    }

    public void setEat_count(String eat_count) {
        this.eat_count = eat_count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
