/*
 * Plain holder for three lists of CategoryTwoArrayBean, one per tag group, each read and replaced
 * through its own getter and setter pair.
 */
package com.cynezo.app.improve.adapter.classroom.bean;

import java.util.List;

public class OptionLectureBean {

    /**
     * Setters keep the caller's list reference and getters return it as is, so each field stays
     * null until set and later edits to that list show through.
     */
    private List<CategoryTwoArrayBean> expert_tag;
    private List<CategoryTwoArrayBean> cio_tag;
    private List<CategoryTwoArrayBean> teacher_tag;

    public List<CategoryTwoArrayBean> getExpert_tag() {
        return expert_tag;
    }

    public void setExpert_tag(List<CategoryTwoArrayBean> expert_tag) {
        this.expert_tag = expert_tag;
    }

    public List<CategoryTwoArrayBean> getCio_tag() {
        return cio_tag;
    }

    public void setCio_tag(List<CategoryTwoArrayBean> cio_tag) {
        this.cio_tag = cio_tag;
    }

    public List<CategoryTwoArrayBean> getTeacher_tag() {
        return teacher_tag;
    }

    public void setTeacher_tag(List<CategoryTwoArrayBean> teacher_tag) {
        this.teacher_tag = teacher_tag;
    }
}
