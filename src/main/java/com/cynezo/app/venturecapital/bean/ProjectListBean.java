/*
 * Serializable summary of one project: id, title, logo, info, city and financing as strings, plus
 * its fields as a list of FieldBeans.FieldBean. It holds part of the data in
 * ProjectDetailsBean.ListBean, without stage, province, introduce or the bp file.
 */
package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A project on the investment home.
 */
public class ProjectListBean implements Serializable {
    private String id;
    private String title;
    private String logo;
    private String info;
    private String city;
    private String financing;
    /**
     * Null until set; the getter returns the stored list, so changes a caller makes to it show up
     * here.
     */
    private List<FieldBeans.FieldBean> field;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<FieldBeans.FieldBean> getField() {
        return field;
    }

    public void setField(List<FieldBeans.FieldBean> field) {
        this.field = field;
    }
}
