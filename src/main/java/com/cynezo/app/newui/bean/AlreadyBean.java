package com.cynezo.app.newui.bean;

import java.io.Serializable;

public class AlreadyBean implements Serializable {
    public static class DataBean implements Serializable {
    }

    public static class ExCourseBean implements Serializable {
    }

}
