/*
 * Serializable holder for three separate lists of ListScerviceBean entries, exposed through plain
 * getters and setters that store and return the given references without checks.
 */
package com.cynezo.app.newservice.bean;

import java.io.Serializable;
import java.util.List;

public class MainServiceBean implements Serializable {
    private List<ListScerviceBean> begin_lecture;// 正在进行中
    private List<ListScerviceBean> school_service;//服务
    /**
     * Unlike the two lists above it has no inline label; like them it stays null until its setter
     * is called, so callers must check before iterating.
     */
    private List<ListScerviceBean> company_service;
    public List<ListScerviceBean> getBegin_lecture() {
        return begin_lecture;
    }

    public void setBegin_lecture(List<ListScerviceBean> begin_lecture) {
        this.begin_lecture = begin_lecture;
    }

    public List<ListScerviceBean> getSchool_service() {
        return school_service;
    }

    public void setSchool_service(List<ListScerviceBean> school_service) {
        this.school_service = school_service;
    }

    public List<ListScerviceBean> getCompany_service() {
        return company_service;
    }

    public void setCompany_service(List<ListScerviceBean> company_service) {
        this.company_service = company_service;
    }
}
