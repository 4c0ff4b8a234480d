package com.cynezo.app.classroom.bean;

import java.io.Serializable;

public class NewClassIndexBean implements Serializable {

    public static class CourseInfoBean implements Serializable {
    }

    public static class TopicListBean implements Serializable {
    }
}
