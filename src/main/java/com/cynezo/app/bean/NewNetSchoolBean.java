/*
 * Gathers the net-school index data into one object: a card_pay string, a season_point string, a
 * year_user_img string, an int year_member, and five lists. The lists hold carousel entries,
 * course types, degree entries, system entries and courses. Most nested types reuse other beans.
 * CourseTypeBean extends TypeNameBean, DegreeBean extends Degreelist, and SystemBean extends
 * CourseBean, all without adding fields, so changes to those parents change these types. A
 * carousel entry can itself carry a DegreeBean in degree_info, linking the carousel to degree
 * data. Apart from year_member, every value is a String, and every list is kept by reference and
 * may be null. No code here derives values or checks consistency: each getter returns exactly what
 * its setter last stored. Because no serialVersionUID is declared, Java serialization computes one
 * from the class shape. Changing any field of this class or of a nested class therefore breaks
 * reading data serialized before the change.
 */
package com.cynezo.app.bean;

import com.cynezo.app.need.bean.TypeNameBean;
import java.io.Serializable;
import java.util.List;

/**
 * The net-school index: carousel, course types, degree courses, knowledge systems and courses,
 * with the user's membership state.
 */
public class NewNetSchoolBean implements Serializable {
    /**
     * Held as text; nothing here converts it to a number or an amount.
     */
    private String card_pay;
    /**
     * A String, even if it holds a number, and it is never parsed here.
     */
    private String season_point;
    private String year_user_img;
    /**
     * The only int field in the class; it defaults to 0 when never set.
     */
    private int year_member;
    /**
     * Carousel entries; each one may also carry a degree_info object.
     */
    private List<CourseCarouselBean> course_carousel;
    private List<CourseTypeBean> course_type;
    /**
     * Uses DegreeBean, which has the twelve string fields of Degreelist.
     */
    private List<DegreeBean> degree;
    /**
     * SystemBean extends CourseBean, so system entries have exactly the course fields.
     */
    private List<SystemBean> system;
    /**
     * Plain CourseBean entries, with the same element fields as the system list.
     */
    private List<CourseBean> course;

    public String getCard_pay() {
        return card_pay;
    }

    public void setCard_pay(String card_pay) {
        this.card_pay = card_pay;
    }

    public String getSeason_point() {
        return season_point;
    }

    public void setSeason_point(String season_point) {
        this.season_point = season_point;
    }

    public String getYear_user_img() {
        return year_user_img;
    }

    public void setYear_user_img(String year_user_img) {
        this.year_user_img = year_user_img;
    }

    public int getYear_member() {
        return year_member;
    }

    public void setYear_member(int year_member) {
        this.year_member = year_member;
    }

    public List<CourseCarouselBean> getCourse_carousel() {
        return course_carousel;
    }

    public void setCourse_carousel(List<CourseCarouselBean> course_carousel) {
        this.course_carousel = course_carousel;
    }

    public List<CourseTypeBean> getCourse_type() {
        return course_type;
    }

    public void setCourse_type(List<CourseTypeBean> course_type) {
        this.course_type = course_type;
    }

    public List<DegreeBean> getDegree() {
        return degree;
    }

    public void setDegree(List<DegreeBean> degree) {
        this.degree = degree;
    }

    public List<SystemBean> getSystem() {
        return system;
    }

    public void setSystem(List<SystemBean> system) {
        this.system = system;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    /**
     * A carousel slide: ten string fields for ids, text, links and sharing, plus an optional
     * nested DegreeBean.
     */
    public static class CourseCarouselBean implements Serializable {
        private String id;
        private String catid;
        private String title;
        private String image;
        private String url;
        private String type;
        private String introduce;
        /**
         * A single String here, not a list of file objects as in LectureRoomBean.
         */
        private String ppt;
        private String share_img;
        private String share_url;
        /**
         * Nested degree data; it stays null when the entry has none.
         */
        private DegreeBean degree_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getPpt() {
            return ppt;
        }

        public void setPpt(String ppt) {
            this.ppt = ppt;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public DegreeBean getDegree_info() {
            return degree_info;
        }

        public void setDegree_info(DegreeBean degree_info) {
            this.degree_info = degree_info;
        }
    }

    /**
     * Adds no fields to TypeNameBean; it exists only as the element type of course_type.
     */
    public static class CourseTypeBean extends TypeNameBean {
    }

    /**
     * Adds no fields to Degreelist; it exists only as the element type of degree and of
     * degree_info.
     */
    public static class DegreeBean extends Degreelist {
    }

    /**
     * Empty subclass of CourseBean, used only as the element type of system.
     */
    public static class SystemBean extends CourseBean {
    }

    /**
     * A course entry: ids, names, image, type, price, purchase flag, and counts, all held as
     * Strings.
     */
    public static class CourseBean implements Serializable {
        private String id;
        /**
         * Holds course_id as a separate field from id; both are strings.
         */
        private String course_id;
        private String course_name;
        private String course_thumb;
        private String course_type;
        private String type;
        private String title;
        private String image;
        /**
         * Price is text; parse it before doing any arithmetic.
         */
        private String price;
        /**
         * Purchase flag held as a String, not a boolean.
         */
        private String is_buy;
        private String nickname;
        private String gs;
        private String zy;
        /**
         * Both counts are Strings and are never parsed here.
         */
        private String teacher_count;
        private String course_count;
        /**
         * Held as a String and used nowhere in this class.
         */
        private String up_new;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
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
