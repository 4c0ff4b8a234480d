/*
 * Describes one company, identified by cmy_id, with its name, logo, background and contract id,
 * and the list of classes that belong to it. Each value is a string, and each field stays null
 * until its setter runs. The class list is stored by reference: the setter neither copies it nor
 * checks it for null or empty.
 */
package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A school (company) the user belongs to, with the classes in it.
 */
public class ClassListBean implements Serializable {
    /**
     * Ids are strings, so compare them with equals rather than ==.
     */
    private String cmy_id;
    private String cmy_name;
    private String cmy_logo;
    private String cmy_background;
    private String contract_id;
    /**
     * May be null; callers iterating it must check for that first.
     */
    private List<ClassArrBean> class_arr;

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

    public String getCmy_background() {
        return cmy_background;
    }

    public void setCmy_background(String cmy_background) {
        this.cmy_background = cmy_background;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public List<ClassArrBean> getClass_arr() {
        return class_arr;
    }

    public void setClass_arr(List<ClassArrBean> class_arr) {
        this.class_arr = class_arr;
    }

    /**
     * One class: an id and a name, both strings.
     */
    public static class ClassArrBean implements Serializable {
        private String class_id;
        private String class_name;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }
}
