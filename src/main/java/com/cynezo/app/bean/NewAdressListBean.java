/*
 * Holds one entry with its id, name, logo, count and have_teacher values as Strings, plus two
 * lists of MyClassBean split into my_class and other_class. Accessors store and return references
 * unchanged, so fields and lists never set stay null. The class is not Serializable.
 */
package com.cynezo.app.bean;

import java.util.List;

public class NewAdressListBean {

    private String id;
    private String cmy_name;
    private String cmy_logo;
    private String count;
    private String have_teacher;

    public String getHave_teacher() {
        return have_teacher;
    }

    public void setHave_teacher(String have_teacher) {
        this.have_teacher = have_teacher;
    }

    /**
     * my_class and other_class share one element type, and nothing here stops the same MyClassBean
     * from appearing in both lists.
     */
    private List<MyClassBean> my_class;

    private List<MyClassBean> other_class;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<MyClassBean> getMy_class() {
        return my_class;
    }

    public void setMy_class(List<MyClassBean> my_class) {
        this.my_class = my_class;
    }

    public List<MyClassBean> getOther_class() {
        return other_class;
    }

    public void setOther_class(List<MyClassBean> other_class) {
        this.other_class = other_class;
    }

    /**
     * Each class entry has its own count String, separate from the outer count; nothing here
     * relates the two or keeps them in step.
     */
    public static class MyClassBean {
        private String class_id;
        private String class_name;
        private String count;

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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
