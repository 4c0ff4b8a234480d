/*
 * Serializable holder of one group chat: a backend id, a separate chat id, the name GroupsAdapter
 * shows in each row and an avatar URL, which GroupsAdapter treats as absent when null or empty.
 * Each field is null until its setter is called.
 */
package com.cynezo.app.huanxin.bean;

import java.io.Serializable;

/**
 * A group chat the user is in: backend id, IM chat id, name and avatar.
 */
public class GroupBean implements Serializable {
    private String id;
    private String chat_id;
    private String chat_name;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
