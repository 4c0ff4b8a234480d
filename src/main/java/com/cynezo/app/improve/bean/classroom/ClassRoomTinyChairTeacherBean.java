/*
 * Holds the three lecture lists for the teacher side, which Gson fills from one JSON object: past,
 * upcoming and current lectures, each a list of ClassRoomLectureBean under its own key. The
 * getters and setters only pass list references in and out, with nothing copied or checked.
 */
package com.cynezo.app.improve.bean.classroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassRoomTinyChairTeacherBean implements Serializable {


    /**
     * Gson matches the key named in the annotation, not the field name. If a key is missing from
     * the JSON, its list stays null, so callers must check for null before iterating.
     */
    @SerializedName("past_lecture_teacher")
    private List<ClassRoomLectureBean> pastLectureList;//往期讲课
    @SerializedName("soon_lecture_teacher")
    private List<ClassRoomLectureBean> soonLectureList;//即将讲课
    @SerializedName("begin_lecture_teacher")
    private List<ClassRoomLectureBean> beginLectureList;//正在讲课

    public List<ClassRoomLectureBean> getPastLectureList() {
        return pastLectureList;
    }

    public void setPastLectureList(List<ClassRoomLectureBean> pastLectureList) {
        this.pastLectureList = pastLectureList;
    }

    public List<ClassRoomLectureBean> getSoonLectureList() {
        return soonLectureList;
    }

    public void setSoonLectureList(List<ClassRoomLectureBean> soonLectureList) {
        this.soonLectureList = soonLectureList;
    }

    public List<ClassRoomLectureBean> getBeginLectureList() {
        return beginLectureList;
    }

    public void setBeginLectureList(List<ClassRoomLectureBean> beginLectureList) {
        this.beginLectureList = beginLectureList;
    }

    /**
     * Each list prints through its own toString, so what the elements show depends on
     * ClassRoomLectureBean.
     */
    @Override
    public String toString() {
        return "ClassRoomTinyChairExpertBean{" +
                "pastLectureList=" + pastLectureList +
                ", soonLectureList=" + soonLectureList +
                ", beginLectureList=" + beginLectureList +
                '}';
    }
}
