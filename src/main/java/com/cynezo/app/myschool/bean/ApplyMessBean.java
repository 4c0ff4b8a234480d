package com.cynezo.app.myschool.bean;

import java.io.Serializable;

public class ApplyMessBean implements Serializable {

    public static class ListBean implements Serializable {
    }
}
