/*
 * Carries one Gson-parsed response of six lists whose keys end in "_cio": popular users, popular
 * questions, solved questions, and lectures under the past, soon and begin keys. The question
 * lists share ClassRoomItemDataBean and the lecture lists share ClassRoomLectureBean, so entries
 * of one kind look the same whichever list they came from. Fields are assigned only by Gson or the
 * setters. Nothing here copies or checks the lists, and a key missing from the JSON leaves its
 * list null.
 */
package com.cynezo.app.improve.bean.classroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassRoomCioBean implements Serializable {
    
    
    /**
     * Users under "hot_cio" use the same ClassRoomUserBean type as the askers and answerers nested
     * inside ClassRoomItemDataBean.
     */
    @SerializedName("hot_cio")
    private List<ClassRoomUserBean> hotCioList;
    
    /**
     * Both question lists hold ClassRoomItemDataBean, which compares by its "id" value only, so an
     * item present in both lists is equal in both.
     */
    @SerializedName("hot_ques_cio")
    private List<ClassRoomItemDataBean> hotCioQuesList;
    
    @SerializedName("solve_ques_cio")
    private List<ClassRoomItemDataBean> cioHadWorkQuesList;
    
    /**
     * The three lecture lists differ only in key and share one element type, so a caller chooses a
     * list by lecture state, not by type.
     */
    @SerializedName("past_lecture_cio")
    private List<ClassRoomLectureBean> pastLectureList;
    
    @SerializedName("soon_lecture_cio")
    private List<ClassRoomLectureBean> soonLectureList;
    
    @SerializedName("begin_lecture_cio")
    private List<ClassRoomLectureBean> beginLectureList;
    
    
    
    
    public List<ClassRoomUserBean> getHotCioList() {
        return hotCioList;
    }
    
    public void setHotCioList(
            List<ClassRoomUserBean> hotCioList) {
        this.hotCioList = hotCioList;
    }
    
    public List<ClassRoomItemDataBean> getHotCioQuesList() {
        return hotCioQuesList;
    }
    
    public void setHotCioQuesList(
            List<ClassRoomItemDataBean> hotCioQuesList) {
        this.hotCioQuesList = hotCioQuesList;
    }
    
    public List<ClassRoomItemDataBean> getCioHadWorkQuesList() {
        return cioHadWorkQuesList;
    }
    
    public void setCioHadWorkQuesList(
            List<ClassRoomItemDataBean> cioHadWorkQuesList) {
        this.cioHadWorkQuesList = cioHadWorkQuesList;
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
     * Returns the stored reference itself, so changes a caller makes to the list are seen by every
     * later reader of this bean.
     */
    public List<ClassRoomLectureBean> getBeginLectureList() {
        return beginLectureList;
    }
    
    public void setBeginLectureList(
            List<ClassRoomLectureBean> beginLectureList) {
        this.beginLectureList = beginLectureList;
    }
    
    /**
     * Each list prints with its own toString, so the output grows with the list sizes; a null list
     * prints as "null".
     */
    @Override
    public String toString() {
        return "ClassRoomCioBean{" +
                "hotCioList=" + hotCioList +
                ", hotCioQuesList=" + hotCioQuesList +
                ", cioHadWorkQuesList=" + cioHadWorkQuesList +
                ", pastLectureList=" + pastLectureList +
                ", soonLectureList=" + soonLectureList +
                ", beginLectureList=" + beginLectureList +
                '}';
    }
}
