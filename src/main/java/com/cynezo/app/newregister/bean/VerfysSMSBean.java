package com.cynezo.app.newregister.bean;

import java.io.Serializable;

/**
 * Answer of an SMS-code login: the user id (0 when none) and the company flag.
 */
public class VerfysSMSBean implements Serializable {
    private int userid;
    private String is_cmy;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getIs_cmy() {
        return is_cmy;
    }

    public void setIs_cmy(String is_cmy) {
        this.is_cmy = is_cmy;
    }
}
