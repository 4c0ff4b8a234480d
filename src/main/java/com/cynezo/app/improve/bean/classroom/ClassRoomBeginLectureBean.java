/*
 * Holds a Gson-parsed lecture payload: the lecture object read from the key "0" and the lecturer
 * avatar string read from "lecture_avatar", each exposed through a plain getter and setter, plus a
 * toString for logging.
 */
package com.cynezo.app.improve.bean.classroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassRoomBeginLectureBean implements Serializable {


    /**
     * Gson binds the JSON member whose key is the string "0", so the lecture arrives as an object
     * under a numeric-string key.
     */
    @SerializedName("0")

    private ClassRoomLectureBean lectureBean;


    @SerializedName("lecture_avatar")

    private String lectureHeadImage;

    public ClassRoomLectureBean getLectureBean() {
        return lectureBean;
    }

    public void setLectureBean(ClassRoomLectureBean lectureBean) {
        this.lectureBean = lectureBean;
    }

    public String getLectureHeadImage() {
        return lectureHeadImage;
    }

    public void setLectureHeadImage(String lectureHeadImage) {
        this.lectureHeadImage = lectureHeadImage;
    }

    @Override
    public String toString() {
        return "ClassRoomBeginLectureBean{" +
                "lectureBean=" + lectureBean +
                ", lectureHeadImage='" + lectureHeadImage + '\'' +
                '}';
    }
}
