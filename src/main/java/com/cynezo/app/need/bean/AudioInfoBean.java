/*
 * Serializable holder for one audio record: eight String fields and one boolean selection flag.
 * Each getter and setter reads or writes its field directly, with no parsing, checks or copying,
 * and any String left unset reads as null.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

public class AudioInfoBean implements Serializable{
    private String data_id;
    private String data_name;
    private String data_len;
    private String data_image;
    private String data_url;
    private String course_id;
    private String insert_date;
    private String data_type;
    /**
     * Defaults to false. It is not transient, so it is written out with the rest of the object on
     * serialization, and a stored or passed copy keeps its selection.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public String getData_len() {
        return data_len;
    }

    public void setData_len(String data_len) {
        this.data_len = data_len;
    }

    public String getData_image() {
        return data_image;
    }

    public void setData_image(String data_image) {
        this.data_image = data_image;
    }

    public String getData_url() {
        return data_url;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

}
