/*
 * Holds class_id, class_name, cmy_id and count as strings, with getters and setters only.
 * OtherClassDataBean extends this class without adding members.
 */
package com.cynezo.app.myschool.bean.address;

public class MyClassDataBean {
    private String class_id;
    private String class_name;
    private String cmy_id;
    /**
     * count is a String, so anyone who needs it as a number must parse it themselves.
     */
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

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
