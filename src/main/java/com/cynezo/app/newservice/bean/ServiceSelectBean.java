/*
 * Serializable holder of four CompanyContactBean lists, one per contact group, so the whole set
 * can be passed wherever a Serializable is accepted.
 */
package com.cynezo.app.newservice.bean;

import com.cynezo.app.company.bean.CompanyContactBean;

import java.io.Serializable;
import java.util.List;

public class ServiceSelectBean implements Serializable {
    private List<CompanyContactBean> teach_data;
    private List<CompanyContactBean> classmate_data;
    private List<CompanyContactBean> adviser_data;
    /**
     * The android list is a fourth group kept apart from teach_data, classmate_data and
     * adviser_data; all four are independent and any of them may be null.
     */
    private List<CompanyContactBean> android;

    public List<CompanyContactBean> getTeach_data() {
        return teach_data;
    }

    public void setTeach_data(List<CompanyContactBean> teach_data) {
        this.teach_data = teach_data;
    }

    public List<CompanyContactBean> getClassmate_data() {
        return classmate_data;
    }

    public void setClassmate_data(List<CompanyContactBean> classmate_data) {
        this.classmate_data = classmate_data;
    }

    public List<CompanyContactBean> getAdviser_data() {
        return adviser_data;
    }

    public void setAdviser_data(List<CompanyContactBean> adviser_data) {
        this.adviser_data = adviser_data;
    }

    public List<CompanyContactBean> getAndroid() {
        return android;
    }

    public void setAndroid(List<CompanyContactBean> android) {
        this.android = android;
    }
}
