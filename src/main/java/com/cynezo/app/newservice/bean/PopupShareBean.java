/*
 * Flat Serializable record of one shared item, the sharer's profile (userid, nickname, avatar,
 * position) and a list of ACPpt entries. The class ties none of its fields together: it does not
 * check that data_type matches data_id, or that url, the file fields or ppt are filled. Any field
 * not set stays null. Flags and times such as is_collect and update_time are raw strings that are
 * never parsed. Serializing the bean also writes the ppt list, so that only succeeds if ACPpt is
 * Serializable as well.
 */
package com.cynezo.app.newservice.bean;

import com.cynezo.app.other.bean.ACPpt;

import java.io.Serializable;
import java.util.List;

/**
 * Something I shared in my services: what it is (data_type, data_id, share_id), its texts,
 * file or page, and who can see it (range_class).
 */
public class PopupShareBean implements Serializable {
    /**
     * dyn_id, share_id and data_id are three independent string ids. None is derived from another,
     * so a caller has to set each one it needs.
     */
    private String dyn_id;
    private String share_id;
    private String data_id;
    private String data_type;
    private String data_name;
    private String title;
    private String desc;
    private String image;
    private String url;
    private String file_name;
    private String file_url;
    private String userid;
    private String nickname;
    private String avatar;
    private String position;
    /**
     * is_collect, class_id and range_class are kept as strings rather than a boolean or a list, so
     * their meaning rests on the values a caller stores.
     */
    private String is_collect;
    private String class_id;
    private String range_class;
    private String update_time;
    /**
     * The getter returns this list itself, not a copy, so changes made through it alter the item
     * held here.
     */
    private List<ACPpt> ppt;

    public String getDyn_id() {
        return dyn_id;
    }

    public void setDyn_id(String dyn_id) {
        this.dyn_id = dyn_id;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getRange_class() {
        return range_class;
    }

    public void setRange_class(String range_class) {
        this.range_class = range_class;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<ACPpt> getPpt() {
        return ppt;
    }

    public void setPpt(List<ACPpt> ppt) {
        this.ppt = ppt;
    }
}
