/*
 * Holds one consultancy service application as sent by the server, with every field kept as a
 * String. Gson fills the fields by name. staticX needs the annotation because static is a Java
 * keyword and cannot be a field name.
 */
package com.cynezo.app.company.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 顾问服务申请记录。staticX 为审核状态（服务端字段 "static"）："0" 待审核，"1" 已通过
 */
public class ApplyListBean implements Serializable {
    private String id;
    private String title;
    private String update_time;
    @SerializedName("static")
    private String staticX;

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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getStaticX() {
        return staticX;
    }

    public void setStaticX(String staticX) {
        this.staticX = staticX;
    }
}
