/*
 * Serializable record for one of the user's organisations: id, title, image and chat_id.
 */
package com.cynezo.app.origanzition.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrgListBean implements Serializable {
    private String org_id;
    private String title;
    private String image;
    /**
     * MyOrgLvAdapter reads only title and image; chat_id is simply stored alongside them.
     */
    private String chat_id;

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

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }
}
