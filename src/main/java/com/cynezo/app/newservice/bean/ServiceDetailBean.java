/*
 * Serializable holder pairing a list of ServiceMemberBean and a list of ServiceIngBean with two
 * count values; every accessor stores or returns the given reference unchanged.
 */
package com.cynezo.app.newservice.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceDetailBean implements Serializable {

    private List<ServiceMemberBean> member;
    /**
     * Counts are kept as String, so any arithmetic needs parsing by the caller, and an unset value
     * stays null.
     */
    private String tutor_student_count;
    private List<ServiceIngBean> service;
    private String member_count;

    public String getTutor_student_count() {
        return tutor_student_count;
    }

    public void setTutor_student_count(String tutor_student_count) {
        this.tutor_student_count = tutor_student_count;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public List<ServiceIngBean> getService() {
        return service;
    }

    public void setService(List<ServiceIngBean> service) {
        this.service = service;
    }
    public List<ServiceMemberBean> getMember() {
        return member;
    }

    public void setMember(List<ServiceMemberBean> member) {
        this.member = member;
    }
}
