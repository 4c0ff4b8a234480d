/*
 * Gson model holding only the past, soon and begin lecture lists, under the unsuffixed keys that
 * ClassRoomExpertBean also uses. Parsing an expert response body into this class therefore keeps
 * only the lectures and drops everything else. Lists are stored and returned as given, and an
 * absent key leaves its list null.
 */
package com.cynezo.app.improve.bean.classroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassRoomTinyChairExpertBean implements Serializable {
    
    
    /**
     * The element type matches the other lecture lists, so entries from here look the same as
     * those from the CIO or teacher variants.
     */
    @SerializedName("past_lecture")
    private List<ClassRoomLectureBean> pastLectureList;
    
    @SerializedName("soon_lecture")
    private List<ClassRoomLectureBean> soonLectureList;
    
    @SerializedName("begin_lecture")
    private List<ClassRoomLectureBean> beginLectureList;
    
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
    
    public List<ClassRoomLectureBean> getBeginLectureList() {
        return beginLectureList;
    }
    
    public void setBeginLectureList(
            List<ClassRoomLectureBean> beginLectureList) {
        this.beginLectureList = beginLectureList;
    }
    
    /**
     * Null lists print as "null" and empty ones as "[]", so the two cases can be told apart in
     * logs.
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
