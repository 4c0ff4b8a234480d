/*
 * Serializable holder for one project row, with getters and setters only. It carries both a
 * project_id and an apply_id, along with three separate status strings, and does no checking or
 * conversion of its own.
 */
package com.cynezo.app.invest.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A project in my project lists and in my BP requests: its state (static, state, is_look)
 * and fields.
 */
public class InvestProjectBean implements Serializable {
    private String project_id;
    private String apply_id;
    private String title;
    private String logo;
    private String info;
    private String city;
    private String financing;
    /**
     * state, is_look and static are independent strings; nothing here checks their values or ties
     * them together.
     */
    private String state;
    private String is_look;
    /**
     * static is a Java keyword, so the field is named staticX, and Gson's SerializedName maps it
     * to the key static both when reading and when writing.
     */
    @SerializedName("static")
    private String staticX;
    /**
     * The field list is null until set and is stored without copying.
     */
    private List<String> field;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFinancing() {
        return financing;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIs_look() {
        return is_look;
    }

    public void setIs_look(String is_look) {
        this.is_look = is_look;
    }

    public String getStaticX() {
        return staticX;
    }

    public void setStaticX(String staticX) {
        this.staticX = staticX;
    }

    public List<String> getField() {
        return field;
    }

    public void setField(List<String> field) {
        this.field = field;
    }
}
