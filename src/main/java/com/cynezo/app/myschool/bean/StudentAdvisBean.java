/*
 * Holds two lists of people, tutors and students, each entry with its own nested type. Tutor
 * entries carry more fields than student entries, but both share userid, nickname and avatar. The
 * classes have only getters and setters, and neither implements Serializable.
 */
package com.cynezo.app.myschool.bean;

import java.util.List;

public class StudentAdvisBean {
    /**
     * The two lists are independent; nothing here ties a tutor to a student or requires the lists
     * to be the same length.
     */
    private List<TutorListBean> tutor_list;
    private List<StudentListBean> student_list;

    public List<TutorListBean> getTutor_list() {
        return tutor_list;
    }

    public void setTutor_list(List<TutorListBean> tutor_list) {
        this.tutor_list = tutor_list;
    }

    public List<StudentListBean> getStudent_list() {
        return student_list;
    }

    public void setStudent_list(List<StudentListBean> student_list) {
        this.student_list = student_list;
    }

    /**
     * One tutor entry, with every field a String, including groupid and class_name.
     */
    public static class TutorListBean {
        private String userid;
        private String nickname;
        private String avatar;
        private String gs;
        private String zy;
        private String groupid;
        /**
         * The field keeps its spelling as ldentity, and the getter and setter follow that name.
         */
        private String ldentity;
        private String class_name;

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

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getLdentity() {
            return ldentity;
        }

        public void setLdentity(String ldentity) {
            this.ldentity = ldentity;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }

    /**
     * One student entry, with only the three fields it shares with TutorListBean.
     */
    public static class StudentListBean {
        private String userid;
        private String nickname;
        private String avatar;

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
    }
}
