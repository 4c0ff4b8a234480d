/*
 * Holds everything one detail page reads: flags and prices as text, six lists of entries, a nested
 * topic with its own course list, and a nested history record. Setters store each value or list as
 * given and getters return it unchanged, so a caller that edits a returned list edits the one this
 * bean holds. All nine text fields, the six lists and both nested objects start null, so check
 * each before use.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course page: the course (course_info), its episodes, topic, comments and recommendations,
 * and whether I have it (is_have) or its topic (topic_is_have).
 */
public class ShopDetailBean implements Serializable {
    /**
     * is_have and topic_is_have are separate text flags, so a course and its topic can report
     * different states. Compare each with String.equals, not ==.
     */
    private String is_have;
    private String is_team_user;
    private String is_vip;
    /**
     * pay_price and total_price are separate text values, and nothing here relates them. Parse
     * both before any comparison or subtraction, since parsing null or non-numeric text throws.
     */
    private String pay_price;
    private String total_price;
    private String top_type;
    private String h5_url_pay;
    private String topic_title;
    private String topic_is_have;
    /**
     * course_info is a List, so code that wants a single course must pick an element. Check it for
     * null and for an empty list first, because get(0) otherwise throws.
     */
    private List<CourseInfoBean> course_info;
    private List<VideoInfoBean> video_info;
    private List<CommentBean> comment;
    private List<TopicBean> topic;
    /**
     * Here type_name is a list of TypeNameBean, while in GxDataBean and NeedContentBean the same
     * name is a single String.
     */
    private List<TypeNameBean> type_name;
    /**
     * Recommended courses use NeedContentBean rather than RecCourseBean, so they expose
     * NeedContentBean's accessors such as getCourse_name and getPrice.
     */
    private List<NeedContentBean> rec_course;
    private TopicInfoBean topic_info;
    private HistoryBean historys;

    public String getIs_have() {
        return is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }

    public String getIs_team_user() {
        return is_team_user;
    }

    public void setIs_team_user(String is_team_user) {
        this.is_team_user = is_team_user;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTop_type() {
        return top_type;
    }

    public void setTop_type(String top_type) {
        this.top_type = top_type;
    }

    public String getH5_url_pay() {
        return h5_url_pay;
    }

    public void setH5_url_pay(String h5_url_pay) {
        this.h5_url_pay = h5_url_pay;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getTopic_is_have() {
        return topic_is_have;
    }

    public void setTopic_is_have(String topic_is_have) {
        this.topic_is_have = topic_is_have;
    }

    public List<CourseInfoBean> getCourse_info() {
        return course_info;
    }

    public void setCourse_info(List<CourseInfoBean> course_info) {
        this.course_info = course_info;
    }

    public List<VideoInfoBean> getVideo_info() {
        return video_info;
    }

    public void setVideo_info(List<VideoInfoBean> video_info) {
        this.video_info = video_info;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    public List<TypeNameBean> getType_name() {
        return type_name;
    }

    public void setType_name(List<TypeNameBean> type_name) {
        this.type_name = type_name;
    }

    public List<NeedContentBean> getRec_course() {
        return rec_course;
    }

    public void setRec_course(List<NeedContentBean> rec_course) {
        this.rec_course = rec_course;
    }

    public TopicInfoBean getTopic_info() {
        return topic_info;
    }

    public void setTopic_info(TopicInfoBean topic_info) {
        this.topic_info = topic_info;
    }

    /**
     * The field and its accessors keep the name historys, so any code that uses the property name
     * must use that spelling.
     */
    public HistoryBean getHistorys() {
        return historys;
    }

    public void setHistorys(HistoryBean historys) {
        this.historys = historys;
    }

    /**
     * A nested topic with an id, a name and a list of brief courses. It is separate from the topic
     * list field and from topic_title, and nothing here keeps them consistent.
     */
    public static class TopicInfoBean implements Serializable {
        private String topic_id;
        private String topic_name;
        private List<CourseListBean> course_list;

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<CourseListBean> course_list) {
            this.course_list = course_list;
        }

        /**
         * Each brief course holds only id, name and thumbnail, under the same three names that
         * RecCourseBean and NeedContentBean use, so values can be copied across field by field.
         */
        public static class CourseListBean implements Serializable {
            private String course_id;
            private String course_name;
            private String course_thumb;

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
        }
    }

    /**
     * Three text fields with no checks, stored and returned as given, so any numeric use of len or
     * position needs parsing first.
     */
    public static class HistoryBean implements Serializable {
        private String data_url;
        private String len;
        private String position;

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
