/*
 * Holds two lists of CompanyLectureBean, one under begin_lecture and one under past_lecture, with
 * plain accessors.
 */
package com.cynezo.app.newservice.bean;

import com.cynezo.app.company.bean.CompanyLectureBean;

import java.util.List;

/**
 * Unlike most beans in this package it does not implement Serializable.
 */
public class ServiceLecBean {
    private List<CompanyLectureBean> begin_lecture;
    private List<CompanyLectureBean> past_lecture;

    public List<CompanyLectureBean> getBegin_lecture() {
        return begin_lecture;
    }

    public void setBegin_lecture(List<CompanyLectureBean> begin_lecture) {
        this.begin_lecture = begin_lecture;
    }

    public List<CompanyLectureBean> getPast_lecture() {
        return past_lecture;
    }

    public void setPast_lecture(List<CompanyLectureBean> past_lecture) {
        this.past_lecture = past_lecture;
    }
}
