package com.cynezo.app.newui.bean;

import java.io.Serializable;

public class CourseSpecialBean implements Serializable {
    public static class TeacherAllBean implements Serializable {
    }

}
