/*
 * Gathers many independent String fields and one int into a Serializable object, each with a plain
 * getter and setter. The fields include a status, message, token, code and error message, plus
 * URL, approval, sharing and points values. Because it is Serializable, it can be placed in an
 * Intent extra or a Bundle and rebuilt on the other side.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * des:
 * 错误、token处理的bean
 */
public class ErrorBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field makes earlier serialized copies fail to deserialize.
     */
    private String update_url;
    private String status;
    private String msg;
    private String token;
    /**
     * The only primitive field: it reads as 0 until setCode runs, while every other field reads as
     * null.
     */
    private int code;
    private String error_message;

    /**
     * url and update_url are separate fields with separate accessors; setting one leaves the other
     * untouched.
     */
    private String url;
    private String is_org;
    private String is_verify;

    private String is_approval;
    private String is_show;
    private String alert;

    private String staticX;

    /**
     * The share fields are independent Strings; nothing here ties them together or requires them
     * to be set as a group.
     */
    private String share_imgurl;
    private String demand_id;
    private String desc;
    private String share_type;
    private String share_point;
    private String title;
    private String integral;

    /**
     * The accessors follow the field order only loosely; each one simply returns or stores its
     * field with no checks.
     */
    public String getIs_approval() {
        return is_approval;
    }

    public void setIs_approval(String is_approval) {
        this.is_approval = is_approval;
    }

    public String getIs_org() {
        return is_org;
    }

    public void setIs_org(String is_org) {
        this.is_org = is_org;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getShare_imgurl() {
        return share_imgurl;
    }

    public void setShare_imgurl(String share_imgurl) {
        this.share_imgurl = share_imgurl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String getShare_point() {
        return share_point;
    }

    public void setShare_point(String share_point) {
        this.share_point = share_point;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStaticX() {
        return staticX;
    }

    public void setStaticX(String staticX) {
        this.staticX = staticX;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns 0 when no code was ever set, which callers cannot tell apart from an explicit 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
