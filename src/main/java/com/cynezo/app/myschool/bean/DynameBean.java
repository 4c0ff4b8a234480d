package com.cynezo.app.myschool.bean;

import java.io.Serializable;

public class DynameBean implements Serializable {

    public static class AppInfo implements Serializable {
    }

    public static class ButtonInfo implements Serializable {
    }
}
