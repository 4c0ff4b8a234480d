/*
 * Serializable row for one group chat, parsed from the group list response in GroupListActivity
 * and read there when a row is tapped. It holds two ids, the chat's name and date, a type, a
 * company id, name and logo, a contract id, and a list of members of the static nested UserBean
 * type. Every value is a string stored as given.
 */
package com.cynezo.app.newclassrooms.group.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group chat with its members.
 */
public class GroupListBean implements Serializable {
    /**
     * The group record id, which GroupListActivity sends as the "groupId" extra.
     */
    private String id;
    /**
     * The chat id, which GroupListActivity sends as "userId" when opening the chat, separate from
     * the group id.
     */
    private String chat_id;
    private String chat_name;
    /**
     * Kept as text and passed on unparsed as the "time" extra.
     */
    private String chat_date;
    private String type;
    private String cmy_id;
    private String cmy_name;
    private String cmy_logo;
    private String contract_id;
    /**
     * The member entries; null until set, so check before iterating.
     */
    private List<UserBean> user;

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

    public String getChat_date() {
        return chat_date;
    }

    public void setChat_date(String chat_date) {
        this.chat_date = chat_date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }

    public String getCmy_logo() {
        return cmy_logo;
    }

    public void setCmy_logo(String cmy_logo) {
        this.cmy_logo = cmy_logo;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    /**
     * One member entry: remark, nickname and avatar strings.
     */
    public static class UserBean implements Serializable {
        private String remark;
        private String nickname;
        private String avatar;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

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
    }
}
