/*
 * Holds the classroom page data in three lists, for past lectures, recommendations and experts,
 * each with a getter and setter and no checks.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The classroom page: recommended lectures, experts and past lectures.
 */
public class ClassRoomBean implements Serializable {
    private List<PastLectureBean> past_lecture;
    /**
     * recommend is a list of lists, so readers index it twice, e.g. getRecommend().get(0).get(1)
     * is the second entry of the first inner list, and either level may be null.
     */
    private List<List<RecommendBean>> recommend;
    private List<ExpertBean> expert;

    public List<PastLectureBean> getPast_lecture() {
        return past_lecture;
    }

    public void setPast_lecture(List<PastLectureBean> past_lecture) {
        this.past_lecture = past_lecture;
    }

    public List<List<RecommendBean>> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<List<RecommendBean>> recommend) {
        this.recommend = recommend;
    }

    public List<ExpertBean> getExpert() {
        return expert;
    }

    public void setExpert(List<ExpertBean> expert) {
        this.expert = expert;
    }

    /**
     * A recommendation reduced to a user id and an avatar string.
     */
    public static class RecommendBean implements Serializable {
        private String userid;
        private String avatar;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * An expert entry with only a title and a user name, both text.
     */
    public static class ExpertBean implements Serializable {
        private String title;
        private String username;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
