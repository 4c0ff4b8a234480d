package com.cynezo.app.company.bean;

import java.io.Serializable;

public class LectureNowBean implements Serializable {
    public static class InfoBean implements Serializable {
    }

}
