/*
 * Serializable record of four strings (nickname, avatar, content and push_date), with plain
 * getters and setters and no logic.
 */
package com.cynezo.app.advance.bean;

import java.io.Serializable;
import java.util.List;

public class InteractionBean implements Serializable {
    private String nickname;
    private String avatar;
    private String content;
    /**
     * push_date is kept as raw text; any parsing or formatting is left to whoever displays it.
     */
    private String push_date;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPush_date() {
        return push_date;
    }

    public void setPush_date(String push_date) {
        this.push_date = push_date;
    }
}
