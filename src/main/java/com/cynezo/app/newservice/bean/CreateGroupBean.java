package com.cynezo.app.newservice.bean;

import java.io.Serializable;

/**
 * The group chat the server made for a service.
 */
public class CreateGroupBean implements Serializable {
    private String groupid;
    private String chat_id;
    private String chat_name;
    private String chat_date;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getChat_name() {
        return chat_name;
    }

    public void setChat_name(String chat_name) {
        this.chat_name = chat_name;
    }

    public String getChat_date() {
        return chat_date;
    }

    public void setChat_date(String chat_date) {
        this.chat_date = chat_date;
    }
}
