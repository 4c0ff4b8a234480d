/*
 * Holds three lists of ClassRoomLectureBean, grouped as begin, past and soon lectures, behind
 * plain getters and setters with no other logic.
 */
package com.cynezo.app.company.bean;

import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;

import java.util.List;

public class AllLectureBean {

    /**
     * Each list is kept as the reference passed to its setter and returned as-is by its getter. A
     * list that was never set stays null.
     */
    private List<ClassRoomLectureBean> begin_lecture;
    private List<ClassRoomLectureBean> past_lecture;
    private List<ClassRoomLectureBean> soon_lecture;


    public List<ClassRoomLectureBean> getBegin_lecture() {
        return begin_lecture;
    }

    public void setBegin_lecture(List<ClassRoomLectureBean> begin_lecture) {
        this.begin_lecture = begin_lecture;
    }

    public List<ClassRoomLectureBean> getPast_lecture() {
        return past_lecture;
    }

    public void setPast_lecture(List<ClassRoomLectureBean> past_lecture) {
        this.past_lecture = past_lecture;
    }

    public List<ClassRoomLectureBean> getSoon_lecture() {
        return soon_lecture;
    }

    public void setSoon_lecture(List<ClassRoomLectureBean> soon_lecture) {
        this.soon_lecture = soon_lecture;
    }
}
