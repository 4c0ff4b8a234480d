/*
 * Pairs a status string with a ClassRoomLectureBean from the classroom package; info may be null
 * and nothing here checks it.
 */
package com.cynezo.app.myschool.bean.chair;

import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;

public class CreateLectureBean {
    private String status;
    private ClassRoomLectureBean info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ClassRoomLectureBean getInfo() {
        return info;
    }

    public void setInfo(ClassRoomLectureBean info) {
        this.info = info;
    }
}
