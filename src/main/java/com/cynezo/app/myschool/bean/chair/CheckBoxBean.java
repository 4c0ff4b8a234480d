/*
 * Holds identity, select_type, a list of selected ids, a list of titles and a list of
 * ClassDataBean entries. Each entry keeps a boolean check flag next to its class_id and
 * class_name.
 */
package com.cynezo.app.myschool.bean.chair;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxBean {
    private String identity;
    private String select_type;
    /**
     * Declared as the concrete ArrayList rather than List, so a setter caller must pass an
     * ArrayList and getters return one.
     */
    private ArrayList<String> select_id_array;
    private List<String> title;
    private List<ClassDataBean> class_data;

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

    public ArrayList<String> getSelect_id_array() {
        return select_id_array;
    }

    public void setSelect_id_array(ArrayList<String> select_id_array) {
        this.select_id_array = select_id_array;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public List<ClassDataBean> getClass_data() {
        return class_data;
    }

    public void setClass_data(List<ClassDataBean> class_data) {
        this.class_data = class_data;
    }

    /**
     * A class row whose check flag is false until setCheck is called, because a boolean field
     * defaults to false.
     */
    public static class ClassDataBean {
        private String class_id;
        private String class_name;
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
