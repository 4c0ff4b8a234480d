/*
 * Carries one notice in fourteen fields: thirteen strings plus the nested User in user_info. The
 * flags is_read and is_adviser are strings rather than booleans, and notice_date is never parsed.
 * Serializing this bean also writes the User it holds, which only works if User is Serializable
 * too.
 */
package com.cynezo.app.newservice.bean;

import com.cynezo.app.bean.User;

import java.io.Serializable;

/**
 * A notice of my service: its type, text, the item it points to (data_id) and the user it
 * comes from.
 */
public class ServiceNoticeBean implements Serializable {
    private String notice_id;
    private String type;
    private String content;
    private String notice_date;
    private String is_read;
    private String data_id;
    /**
     * userid, invite_userid and user_info are set separately, so nothing keeps user_info
     * consistent with either id.
     */
    private String userid;
    private String invite_userid;
    private String contract_id;
    private String cmy_id;
    private String cmy_type;
    private String project;
    private String is_adviser;
    /**
     * user_info stays null when never set, so read its fields only after a null check.
     */
    private User user_info;

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNotice_date() {
        return notice_date;
    }

    public void setNotice_date(String notice_date) {
        this.notice_date = notice_date;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getInvite_userid() {
        return invite_userid;
    }

    public void setInvite_userid(String invite_userid) {
        this.invite_userid = invite_userid;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getCmy_type() {
        return cmy_type;
    }

    public void setCmy_type(String cmy_type) {
        this.cmy_type = cmy_type;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getIs_adviser() {
        return is_adviser;
    }

    public void setIs_adviser(String is_adviser) {
        this.is_adviser = is_adviser;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }
}
