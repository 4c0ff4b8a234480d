/*
 * Reads a reply whose lecture fields sit one level down under an info key. Callers go through
 * getInfo() first, and it stays null until it is set.
 */
package com.cynezo.app.company.bean;

import java.io.Serializable;

/**
 * 创建讲座后服务端返回的讲座信息
 */
public class LectureNowBean implements Serializable {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The lecture's fields, all as Strings. They include three separate ids (id, lecturer_id and
     * lecture_id) plus userid, and none of these is derived from another here.
     */
    public static class InfoBean implements Serializable {
        private String id;
        private String userid;
        private String nickname;
        private String avatar;
        private String title;
        private String hx_id;
        private String gs;
        private String zy;
        private String lecturer_id;
        private String lecture_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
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

        public String getLecturer_id() {
            return lecturer_id;
        }

        public void setLecturer_id(String lecturer_id) {
            this.lecturer_id = lecturer_id;
        }

        public String getLecture_id() {
            return lecture_id;
        }

        public void setLecture_id(String lecture_id) {
            this.lecture_id = lecture_id;
        }
    }
}
