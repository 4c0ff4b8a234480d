/*
 * Read-only holder for a class's index data: id, name, study time, two count pairs (bx_course_num
 * with bx_course_studyed_num, xx_course_num with xx_course_studyed_num), topic names, courses
 * grouped by topic, live info and a class list. It reuses types from other beans:
 * ClassIndexBean.LiveInfoBean, TongjiBean.ClassListBean, and ClassIndexBean.CourseInfoBean as the
 * course entry. Only CourseInfoBean's topic_name has a setter, so every other field can only be
 * filled by direct field access such as reflection.
 */
package com.cynezo.app.classroom.bean;

import com.cynezo.app.classroomtest.bean.TongjiBean;
import java.util.List;

public class NewClassIndexBean {
    private String class_id;
    private String class_name;
    private String study_time;
    /**
     * The count fields are ints, so they read 0 when never filled, the same as a real zero.
     */
    private int bx_course_num;
    private int bx_course_studyed_num;
    private int xx_course_num;
    private int xx_course_studyed_num;
    /**
     * The list and object fields stay null when never filled, so callers check them before
     * iterating.
     */
    private List<TopicListBean> topic_list;
    private List<CourseInfoBean> course_info;
    private ClassIndexBean.LiveInfoBean live_info;
    private List<TongjiBean.ClassListBean> class_list;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getStudy_time() {
        return study_time;
    }

    public int getBx_course_num() {
        return bx_course_num;
    }

    public int getBx_course_studyed_num() {
        return bx_course_studyed_num;
    }

    public int getXx_course_num() {
        return xx_course_num;
    }

    public int getXx_course_studyed_num() {
        return xx_course_studyed_num;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public List<CourseInfoBean> getCourse_info() {
        return course_info;
    }

    public ClassIndexBean.LiveInfoBean getLive_info() {
        return live_info;
    }

    public List<TongjiBean.ClassListBean> getClass_list() {
        return class_list;
    }

    /**
     * Holds only a topic name; the courses of each topic are in CourseInfoBean instead.
     */
    public static class TopicListBean {
        private String topic_name;

        public String getTopic_name() {
            return topic_name;
        }
    }

    /**
     * Groups the courses of one topic under topic_name; course_list may be null.
     */
    public static class CourseInfoBean {
        private String topic_name;
        private List<CourseListBean> course_list;

        public String getTopic_name() {
            return topic_name;
        }

        /**
         * The only setter in this file, so a caller can replace a topic's name after the bean is
         * filled.
         */
        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        /** A course of the topic: the course entry of ClassIndexBean. */
        public static class CourseListBean extends ClassIndexBean.CourseInfoBean {
        }
    }
}
