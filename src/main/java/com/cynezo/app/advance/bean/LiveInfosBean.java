/*
 * Holds one record of text fields and two lists of strings, each with a plain getter and setter.
 * Nothing is validated or converted: status and the two date fields are stored as given, and the
 * lists are shared by reference with whoever sets or reads them.
 */
package com.cynezo.app.advance.bean;

import java.util.List;

public class LiveInfosBean {
    /**
     * id and group_id are Strings, so numeric ids keep any leading zeros and are never
     * range-checked.
     */
    private String id;
    private String group_id;
    private String dis_title;
    private String dis_desc;
    private String dis_img;
    /**
     * status is free text here; any meaning of its values is decided by callers.
     */
    private String status;
    private String preview_date;
    private String begin_date;
    /**
     * dis_content and dis_discuss are independent lists; a null from either getter means the
     * setter was never called or was given null.
     */
    private List<String> dis_content;
    private List<String> dis_discuss;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getDis_title() {
        return dis_title;
    }

    public void setDis_title(String dis_title) {
        this.dis_title = dis_title;
    }

    public String getDis_desc() {
        return dis_desc;
    }

    public void setDis_desc(String dis_desc) {
        this.dis_desc = dis_desc;
    }

    public String getDis_img() {
        return dis_img;
    }

    public void setDis_img(String dis_img) {
        this.dis_img = dis_img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPreview_date() {
        return preview_date;
    }

    public void setPreview_date(String preview_date) {
        this.preview_date = preview_date;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public List<String> getDis_content() {
        return dis_content;
    }

    public void setDis_content(List<String> dis_content) {
        this.dis_content = dis_content;
    }

    public List<String> getDis_discuss() {
        return dis_discuss;
    }

    public void setDis_discuss(List<String> dis_discuss) {
        this.dis_discuss = dis_discuss;
    }
}
