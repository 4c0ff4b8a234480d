/*
 * Groups the lecture lists for admin management: lectures in progress and lectures coming up. Both
 * lists hold items of the same shape, because BeginLectureBean extends SoonLectureBean and adds
 * nothing. Every field is a String, including begin_time, so callers must parse numbers
 * themselves. Nested items are Serializable too, so the whole bean can be passed in Intent extras.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 管理员讲座管理：正在进行的专家讲座与即将开始的讲座
 */
public class AdminLectureBean implements Serializable {
    /**
     * Either list is null until it is set, so callers must check before iterating.
     */
    private List<BeginLectureBean> begin_lecture;
    private List<SoonLectureBean> soon_lecture;

    public List<BeginLectureBean> getBegin_lecture() {
        return begin_lecture;
    }

    public void setBegin_lecture(List<BeginLectureBean> begin_lecture) {
        this.begin_lecture = begin_lecture;
    }

    public List<SoonLectureBean> getSoon_lecture() {
        return soon_lecture;
    }

    public void setSoon_lecture(List<SoonLectureBean> soon_lecture) {
        this.soon_lecture = soon_lecture;
    }

    /**
     * 进行中的专家讲座
     */
    public static class BeginLectureBean extends SoonLectureBean {
    }

    /**
     * 即将开始的讲座（预告）。begin_time 为秒
     */
    public static class SoonLectureBean implements Serializable {
        private String id;
        private String type;
        private String title;
        private String groupid;
        private String nickname;
        private String avatar;
        private String gs;
        private String zy;
        /**
         * Stored as text; callers convert it to a number of seconds before doing any time
         * arithmetic.
         */
        private String begin_time;
        private String foreshow_type;
        private String lecturer_id;
        private String ppt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGs() {
            return gs;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getForeshow_type() {
            return foreshow_type;
        }

        public void setForeshow_type(String foreshow_type) {
            this.foreshow_type = foreshow_type;
        }

        public String getLecturer_id() {
            return lecturer_id;
        }

        public void setLecturer_id(String lecturer_id) {
            this.lecturer_id = lecturer_id;
        }

        public String getPpt() {
            return ppt;
        }

        public void setPpt(String ppt) {
            this.ppt = ppt;
        }
    }
}
