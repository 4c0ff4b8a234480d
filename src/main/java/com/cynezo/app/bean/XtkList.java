package com.cynezo.app.bean;

/**
 * A course of a course list (system courses, VIP videos).
 */
public class XtkList extends NewNetSchoolBean.CourseBean {
}
