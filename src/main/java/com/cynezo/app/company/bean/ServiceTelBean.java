/*
 * Pairs a name with a phone number string; no format check is made.
 */
package com.cynezo.app.company.bean;

import java.io.Serializable;

/**
 * 顾问服务电话
 */
public class ServiceTelBean implements Serializable {
    private String name;
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
