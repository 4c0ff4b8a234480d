package com.cynezo.app.improve.bean;

import java.io.Serializable;
import java.util.List;

public class Tags implements Serializable {
    private String tag_id;
    private String tag_name;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
