/*
 * Pairs two lists of ClassmateDataBean, classmate_data and teach_data, each with a getter and
 * setter that store and return the list reference.
 */
package com.cynezo.app.myschool.bean.membe;

import java.util.List;

/**
 *    function: 老师同学信息
 */
public class TeacherMembe {

    /**
     * Both lists share one element type, so code reading them can handle their entries alike; each
     * list is null until set.
     */
    private List<ClassmateDataBean> classmate_data;

    private List<ClassmateDataBean> teach_data;

    public List<ClassmateDataBean> getTeach_data() {
        return teach_data;
    }

    public void setTeach_data(List<ClassmateDataBean> teach_data) {
        this.teach_data = teach_data;
    }

    public List<ClassmateDataBean> getClassmate_data() {
        return classmate_data;
    }

    public void setClassmate_data(List<ClassmateDataBean> classmate_data) {
        this.classmate_data = classmate_data;
    }
}
