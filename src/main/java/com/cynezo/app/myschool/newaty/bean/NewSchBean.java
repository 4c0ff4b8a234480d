package com.cynezo.app.myschool.newaty.bean;

import java.io.Serializable;

public class NewSchBean implements Serializable {

    public static class ListBean implements Serializable {
    }

    public static class SelectClassBean implements Serializable {
    }
}
