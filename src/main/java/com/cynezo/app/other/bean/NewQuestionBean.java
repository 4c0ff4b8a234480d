/*
 * Groups four lists of ClassRoomItemDataBean and one list of TubiaoBean, each exposed through its
 * own getter and setter.
 */
package com.cynezo.app.other.bean;

import com.cynezo.app.advance.bean.TubiaoBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;

import java.util.List;

/**
 *  所有解答列表
 */
public class NewQuestionBean {
    /**
     * The four answer lists share one element type but are independent; changing an item in one
     * list does not change the others.
     */
    private List<ClassRoomItemDataBean> answer;
    private List<ClassRoomItemDataBean> school_answer;
    private List<ClassRoomItemDataBean> cmy_answer;
    private List<ClassRoomItemDataBean> org_answer;
    /**
     * tubiao holds a different element type from the other four lists.
     */
    private List<TubiaoBean> tubiao;

    /**
     * Getters return the stored list itself, so a field never set comes back as null and must be
     * checked before iterating.
     */
    public List<ClassRoomItemDataBean> getOrg_answer() {
        return org_answer;
    }

    public void setOrg_answer(List<ClassRoomItemDataBean> org_answer) {
        this.org_answer = org_answer;
    }

    public List<TubiaoBean> getTubiao() {
        return tubiao;
    }

    public void setTubiao(List<TubiaoBean> tubiao) {
        this.tubiao = tubiao;
    }

    public List<ClassRoomItemDataBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<ClassRoomItemDataBean> answer) {
        this.answer = answer;
    }

    public List<ClassRoomItemDataBean> getSchool_answer() {
        return school_answer;
    }

    public void setSchool_answer(List<ClassRoomItemDataBean> school_answer) {
        this.school_answer = school_answer;
    }

    public List<ClassRoomItemDataBean> getCmy_answer() {
        return cmy_answer;
    }

    public void setCmy_answer(List<ClassRoomItemDataBean> cmy_answer) {
        this.cmy_answer = cmy_answer;
    }
}
