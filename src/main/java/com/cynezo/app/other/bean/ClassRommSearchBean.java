package com.cynezo.app.other.bean;

import java.io.Serializable;

public class ClassRommSearchBean implements Serializable {
    public static class LectureBean implements Serializable {
    }

    public static class MemberBean implements Serializable {
    }

}
