/*
 * Serializable holder of one file shared in a group chat: who shared it (user id and nickname),
 * the file's name, remote URL, size and date, and a local_url. Every value is a String, size and
 * date included, so any arithmetic or ordering on them needs parsing by the caller. Serializable
 * lets the object travel in an Intent or Bundle extra.
 */
package com.cynezo.app.huanxin.bean;

import java.io.Serializable;

/**
 * A file shared in a group chat.
 */
public class GroupFilesBean implements Serializable {
    private String id;
    private String userid;
    private String nickname;
    private String file_name;
    private String file_url;
    private String file_size;
    private String file_date;
    /**
     * Independent of file_url: setting one leaves the other as it was.
     */
    private String local_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_date() {
        return file_date;
    }

    public void setFile_date(String file_date) {
        this.file_date = file_date;
    }

    public String getLocal_url() {
        return local_url;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }
}
