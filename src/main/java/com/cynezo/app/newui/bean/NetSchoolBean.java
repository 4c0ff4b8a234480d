/*
 * Collects the data for one net school view: carousel entries, a NeedContentBean list, course
 * types and topics, plus membership and payment values. The two nested static classes are used
 * here only as the element types of course_type and course_topic. All members are plain fields
 * behind getters and setters with no validation. List and string fields start null, while the two
 * int fields start at 0.
 */
package com.cynezo.app.newui.bean;

import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;

import java.util.List;

public class NetSchoolBean {
    //课堂轮播
    private List<CommonAtivityBean> course_carousel;
    private List<NeedContentBean> course;
    //课程分类
    private List<CourseTypeBean> course_type;
    //课堂专题
    private List<CourseTopicBean> course_topic;
    /**
     * year_member and is_hiden are ints, so a value that was never set reads as 0 rather than
     * null. A caller cannot tell an absent value from an explicit 0.
     */
    private int year_member;
    private int is_hiden;
    private String season_point;
    private String year_user_img;
    /**
     * card_pay and card_pay_android are separate strings with no link between them, and setting
     * one leaves the other untouched.
     */
    private String card_pay;
    private String card_pay_android;

    public String getCard_pay() {
        return card_pay;
    }

    public void setCard_pay(String card_pay) {
        this.card_pay = card_pay;
    }

    public String getCard_pay_android() {
        return card_pay_android;
    }

    public void setCard_pay_android(String card_pay_android) {
        this.card_pay_android = card_pay_android;
    }

    public String getYear_user_img() {
        return year_user_img;
    }

    public void setYear_user_img(String year_user_img) {
        this.year_user_img = year_user_img;
    }

    public List<CourseTypeBean> getCourse_type() {
        return course_type;
    }

    public void setCourse_type(List<CourseTypeBean> course_type) {
        this.course_type = course_type;
    }

    public List<CourseTopicBean> getCourse_topic() {
        return course_topic;
    }

    public void setCourse_topic(List<CourseTopicBean> course_topic) {
        this.course_topic = course_topic;
    }

    public int getYear_member() {
        return year_member;
    }

    public void setYear_member(int year_member) {
        this.year_member = year_member;
    }

    public int getIs_hiden() {
        return is_hiden;
    }

    public void setIs_hiden(int is_hiden) {
        this.is_hiden = is_hiden;
    }

    public String getSeason_point() {
        return season_point;
    }

    public void setSeason_point(String season_point) {
        this.season_point = season_point;
    }

    public List<CommonAtivityBean> getCourse_carousel() {
        return course_carousel;
    }

    public void setCourse_carousel(List<CommonAtivityBean> course_carousel) {
        this.course_carousel = course_carousel;
    }

    public List<NeedContentBean> getCourse() {
        return course;
    }

    public void setCourse(List<NeedContentBean> course) {
        this.course = course;
    }

    public static class CourseTypeBean {
        private String id;
        private String type_name;

        @Override
        public String toString() {
            // Builds a debug string with each value in single quotes; for example, id "3" and
            // type_name "art" give CourseTypeBean{id='3', type_name='art'}. A null field prints as
            // 'null' inside the quotes.
            return "CourseTypeBean{" +
                    "id='" + id + '\'' +
                    ", type_name='" + type_name + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }


    /**
     * Unlike CourseTypeBean it does not override toString, so printing one shows only the class
     * name and hash code.
     */
    public static class CourseTopicBean {
        private String id;
        private String image;
        private String up_new;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUp_new() {
            return up_new;
        }

        public void setUp_new(String up_new) {
            this.up_new = up_new;
        }
    }
}
