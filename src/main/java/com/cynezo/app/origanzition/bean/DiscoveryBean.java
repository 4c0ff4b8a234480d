/*
 * Serializable record for one organisation: id, title, image, two counts held as strings, an int
 * is_exist, and a type id and name. Its getters and setters only read and write the fields.
 */
package com.cynezo.app.origanzition.bean;

import java.io.Serializable;
import java.util.List;

public class DiscoveryBean implements Serializable {
    private String org_id;
    private String title;
    private String image;
    /**
     * Both counts are strings, so callers must parse them before doing arithmetic.
     */
    private String user_count;
    private String dym_count;
    /**
     * The only int field; it reads 0 when never set, while every other field reads null.
     */
    private int is_exist;
    /**
     * The type id and name are plain strings with no lookup or check here.
     */
    private String type_id;
    private String type_name;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getDym_count() {
        return dym_count;
    }

    public void setDym_count(String dym_count) {
        this.dym_count = dym_count;
    }

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
