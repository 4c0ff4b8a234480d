package com.cynezo.app.newnet.bean;

import com.cynezo.app.bean.NewNetSchoolBean;
import com.cynezo.app.newui.bean.NetSchoolBean;
import java.io.Serializable;
import java.util.List;

/**
 * Courses and topics of one category tag, with the knowledge systems and course types.
 */
public class FenLeiBean implements Serializable {
    private List<CourseBean> course;
    private List<TopicBean> topic;
    private List<NewNetSchoolBean.SystemBean> system;
    private List<NetSchoolBean.CourseTypeBean> course_type;

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    public List<NewNetSchoolBean.SystemBean> getSystem() {
        return system;
    }

    public void setSystem(List<NewNetSchoolBean.SystemBean> system) {
        this.system = system;
    }

    public List<NetSchoolBean.CourseTypeBean> getCourse_type() {
        return course_type;
    }

    public void setCourse_type(List<NetSchoolBean.CourseTypeBean> course_type) {
        this.course_type = course_type;
    }

    public static class CourseBean implements Serializable {
        private String course_id;
        private String course_name;
        private String course_thumb;
        private String price;
        private String is_buy;
        private String nickname;
        private String gs;
        private String zy;
        private String up_new;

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

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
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

        public String getUp_new() {
            return up_new;
        }

        public void setUp_new(String up_new) {
            this.up_new = up_new;
        }
    }

    public static class TopicBean implements Serializable {
        private String id;
        private String title;
        private String image;
        private String price;
        private String is_buy;
        private String type;
        private String nickname;
        private String teacher_count;
        private String course_count;
        private String up_new;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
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

        public String getTeacher_count() {
            return teacher_count;
        }

        public void setTeacher_count(String teacher_count) {
            this.teacher_count = teacher_count;
        }

        public String getCourse_count() {
            return course_count;
        }

        public void setCourse_count(String course_count) {
            this.course_count = course_count;
        }

        public String getUp_new() {
            return up_new;
        }

        public void setUp_new(String up_new) {
            this.up_new = up_new;
        }
    }
}
