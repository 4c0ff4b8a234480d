/*
 * Gson model for a teacher-side response with six lists under keys ending in "_teacher": popular
 * users; popular and solved questions as ClassRoomItemDataBean; and past, soon and begin lectures
 * as ClassRoomLectureBean. Field for field it mirrors ClassRoomCioBean, differing only in keys and
 * member names. Getters return the stored list reference, and a key missing from the JSON leaves
 * its list null.
 */
package com.cynezo.app.improve.bean.classroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassRoomTeacherBean implements Serializable {
    
    /**
     * The "_teacher" key suffix is the only thing that sets this JSON apart from the CIO and
     * unsuffixed expert variants; the element types are the same.
     */
    @SerializedName("hot_teacher")
    private List<ClassRoomUserBean> hotTeacherList;
    
    @SerializedName("hot_ques_teacher")
    private List<ClassRoomItemDataBean> hotTeacherQuesList;
    
    /**
     * Items here and in hotTeacherQuesList compare by id, so an item present in both lists is
     * equal in both.
     */
    @SerializedName("solve_ques_teacher")
    private List<ClassRoomItemDataBean> teacherHadWorkQuesList;
    
    /**
     * The lecture lists keep the order of their JSON arrays; nothing here sorts or filters them.
     */
    @SerializedName("past_lecture_teacher")
    private List<ClassRoomLectureBean> pastLectureList;
    
    @SerializedName("soon_lecture_teacher")
    private List<ClassRoomLectureBean> soonLectureList;
    
    @SerializedName("begin_lecture_teacher")
    private List<ClassRoomLectureBean> beginLectureList;
    
    
    public List<ClassRoomUserBean> getHotTeacherList() {
        return hotTeacherList;
    }
    
    public void setHotTeacherList(
            List<ClassRoomUserBean> hotTeacherList) {
        this.hotTeacherList = hotTeacherList;
    }
    
    public List<ClassRoomItemDataBean> getHotTeacherQuesList() {
        return hotTeacherQuesList;
    }
    
    public void setHotTeacherQuesList(
            List<ClassRoomItemDataBean> hotTeacherQuesList) {
        this.hotTeacherQuesList = hotTeacherQuesList;
    }
    
    public List<ClassRoomItemDataBean> getTeacherHadWorkQuesList() {
        return teacherHadWorkQuesList;
    }
    
    public void setTeacherHadWorkQuesList(
            List<ClassRoomItemDataBean> teacherHadWorkQuesList) {
        this.teacherHadWorkQuesList = teacherHadWorkQuesList;
    }
    
    public List<ClassRoomLectureBean> getPastLectureList() {
        return pastLectureList;
    }
    
    public void setPastLectureList(
            List<ClassRoomLectureBean> pastLectureList) {
        this.pastLectureList = pastLectureList;
    }
    
    public List<ClassRoomLectureBean> getSoonLectureList() {
        return soonLectureList;
    }
    
    public void setSoonLectureList(
            List<ClassRoomLectureBean> soonLectureList) {
        this.soonLectureList = soonLectureList;
    }
    
    /**
     * A missing key or JSON null leaves this null rather than empty, so callers check for null
     * before iterating.
     */
    public List<ClassRoomLectureBean> getBeginLectureList() {
        return beginLectureList;
    }
    
    public void setBeginLectureList(
            List<ClassRoomLectureBean> beginLectureList) {
        this.beginLectureList = beginLectureList;
    }
    
    @Override
    public String toString() {
        return "ClassRoomCioBean{" +
                "hotCioList=" + hotTeacherList +
                ", hotCioQuesList=" + hotTeacherQuesList +
                ", cioHadWorkQuesList=" + teacherHadWorkQuesList +
                ", pastLectureList=" + pastLectureList +
                ", soonLectureList=" + soonLectureList +
                ", beginLectureList=" + beginLectureList +
                '}';
    }
}
