/*
 * Serializable record pairing an organisation's image and title with message fields: sender
 * nickname, content, time and an unread count.
 */
package com.cynezo.app.origanzition.bean;

import java.io.Serializable;
import java.util.List;

public class OrgHomePageBean implements Serializable {
    private String image;
    private String title;
    private String msgNickName;
    private String msgContent;
    /**
     * msgUnRead is the only int and reads 0 when unset. The string fields read null.
     */
    private int msgUnRead;
    /**
     * The time is kept as text; nothing here parses or formats it.
     */
    private String msgTime;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgNickName() {
        return msgNickName;
    }

    public void setMsgNickName(String msgNickName) {
        this.msgNickName = msgNickName;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public int getMsgUnRead() {
        return msgUnRead;
    }

    public void setMsgUnRead(int msgUnRead) {
        this.msgUnRead = msgUnRead;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
}
