package com.cynezo.app.other.bean;

import java.io.Serializable;

public class AdminLectureBean implements Serializable {
    public static class BeginLectureBean implements Serializable {
    }

    public static class SoonLectureBean implements Serializable {
    }

}
