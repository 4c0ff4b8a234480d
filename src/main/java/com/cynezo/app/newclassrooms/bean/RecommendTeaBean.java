/*
 * Serializable container for a recommended-lecturers page that holds four lists, all sharing the
 * nested RecommendInfosBean row type: one slider list and lists for experts, CIOs and teachers.
 * The getters return the stored list itself, so a caller's changes to it show in this object. Each
 * list is null until its setter runs, so check before iterating.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The recommended lecturers page: a slider list and the hot experts, CIOs and teachers.
 */
public class RecommendTeaBean implements Serializable {
    /**
     * Rows for the slider use the same row type as the three lists below, so code that reads rows
     * from one list reads rows from any of them the same way.
     */
    private List<RecommendInfosBean> recommend_infos;
    private List<RecommendInfosBean> expert_infos;
    private List<RecommendInfosBean> cio_infos;
    private List<RecommendInfosBean> teacher_infos;

    public List<RecommendInfosBean> getRecommend_infos() {
        return recommend_infos;
    }

    public void setRecommend_infos(List<RecommendInfosBean> recommend_infos) {
        this.recommend_infos = recommend_infos;
    }

    public List<RecommendInfosBean> getExpert_infos() {
        return expert_infos;
    }

    public void setExpert_infos(List<RecommendInfosBean> expert_infos) {
        this.expert_infos = expert_infos;
    }

    public List<RecommendInfosBean> getCio_infos() {
        return cio_infos;
    }

    public void setCio_infos(List<RecommendInfosBean> cio_infos) {
        this.cio_infos = cio_infos;
    }

    public List<RecommendInfosBean> getTeacher_infos() {
        return teacher_infos;
    }

    public void setTeacher_infos(List<RecommendInfosBean> teacher_infos) {
        this.teacher_infos = teacher_infos;
    }

    /**
     * One person in any of the four lists: a user id, a nickname, an avatar and two more string
     * fields, none of them checked. It is static, so it can be built without an outer
     * RecommendTeaBean.
     */
    public static class RecommendInfosBean implements Serializable {
        private String userid;
        private String gs;
        private String zy;
        private String nickname;
        private String avatar;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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
