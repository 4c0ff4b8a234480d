/*
 * Carries two lists of the user's collected items: courses in kc_list and course topics in
 * topics_list. Each entry is a nested bean of string fields with plain getters and setters. The
 * outer bean and both nested classes implement Serializable, so the whole object can be serialized
 * along with its list entries. Prices, flags and counts are all kept as strings, and callers
 * convert them themselves.
 */
package com.cynezo.app.newnet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's collected courses and collected course topics.
 */
public class CollectCourseNetBean implements Serializable {
    /**
     * Null until set; callers should check before iterating.
     */
    private List<KcListBean> kc_list;
    private List<TopicsListBean> topics_list;

    /**
     * Returns the stored list itself, so changes made by the caller also change this bean.
     */
    public List<KcListBean> getKc_list() {
        return kc_list;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setKc_list(List<KcListBean> kc_list) {
        this.kc_list = kc_list;
    }

    /**
     * Returns the stored list itself, not a copy; null when never set.
     */
    public List<TopicsListBean> getTopics_list() {
        return topics_list;
    }

    public void setTopics_list(List<TopicsListBean> topics_list) {
        this.topics_list = topics_list;
    }

    /**
     * One collected course: its id, name, thumbnail and price, an is_have flag, a nickname, and
     * the values gs and zy, all as strings.
     */
    public static class KcListBean implements Serializable {
        private String course_id;
        private String course_name;
        private String course_thumb;
        /**
         * A string, so compare prices as numbers: "0" and "0.00" differ as text.
         */
        private String price;
        /**
         * Held as text; compare it with string equality, not as a boolean.
         */
        private String is_have;
        private String nickname;
        private String gs;
        private String zy;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_thumb() {
            return course_thumb;
        }

        public void setCourse_thumb(String course_thumb) {
            this.course_thumb = course_thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_have() {
            return is_have;
        }

        public void setIs_have(String is_have) {
            this.is_have = is_have;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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
    }

    /**
     * One collected topic: its id, title, image, price, is_have flag, type, nickname, gs, zy and
     * two counts, all as strings.
     */
    public static class TopicsListBean implements Serializable {
        private String id;
        private String title;
        private String small_image;
        private String price;
        private String is_have;
        /**
         * A string code, compared as text by any caller.
         */
        private String type;
        private String nickname;
        private String gs;
        private String zy;
        /**
         * Counts are strings too, so "3" must be parsed before any arithmetic, and a null or
         * non-numeric value would make parsing throw.
         */
        private String teacher_count;
        private String course_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSmall_image() {
            return small_image;
        }

        public void setSmall_image(String small_image) {
            this.small_image = small_image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_have() {
            return is_have;
        }

        public void setIs_have(String is_have) {
            this.is_have = is_have;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getTeacher_count() {
            return teacher_count;
        }

        public void setTeacher_count(String teacher_count) {
            this.teacher_count = teacher_count;
        }

        /**
         * Returns the raw string; it is not parsed here.
         */
        public String getCourse_count() {
            return course_count;
        }

        public void setCourse_count(String course_count) {
            this.course_count = course_count;
        }
    }
}
