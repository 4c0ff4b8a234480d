/*
 * Holds four separate lists with plain getters and setters and no checks, so each list stays null
 * until its setter runs. The getters return the stored list itself, not a copy, so edits by a
 * caller change the bean. It implements Serializable without a serialVersionUID, so the JVM
 * computes one from the class shape, and adding or renaming a field changes it.
 */
package com.cynezo.app.newnet.bean;

import com.cynezo.app.bean.NewNetSchoolBean;
import com.cynezo.app.bean.WkIndexBean;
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

    /**
     * Both nested classes are empty and only give the course and topic entries their own type
     * names here; every field and accessor comes from the parent class.
     */
    public static class CourseBean extends WkIndexBean.CourseBean {
    }

    public static class TopicBean extends NewNetSchoolBean.CourseBean {
    }
}
