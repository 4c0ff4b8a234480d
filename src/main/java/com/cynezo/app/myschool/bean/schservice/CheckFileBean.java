/*
 * Holds a selection made up of an identity and a select_type string, plus three lists:
 * select_id_array, title, and class_data of MsgRangeBean elements. The setters keep the caller's
 * list reference and the getters return that same reference. A caller who edits a returned list
 * therefore changes the bean's data, and a list that was never set reads as null.
 */
package com.cynezo.app.myschool.bean.schservice;

import java.util.List;

public class CheckFileBean {
    private String identity;
    private String select_type;
    private List<String> select_id_array;
    private List<String> title;
    private List<MsgRangeBean> class_data;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getSelect_type() {
        return select_type;
    }

    public void setSelect_type(String select_type) {
        this.select_type = select_type;
    }

    public List<String> getSelect_id_array() {
        return select_id_array;
    }

    public void setSelect_id_array(List<String> select_id_array) {
        this.select_id_array = select_id_array;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public List<MsgRangeBean> getClass_data() {
        return class_data;
    }

    public void setClass_data(List<MsgRangeBean> class_data) {
        this.class_data = class_data;
    }
}
