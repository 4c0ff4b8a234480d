package com.cynezo.app.myschool.bean;

import java.io.Serializable;

public class StudentServiceBean implements Serializable {

    public static class ServiceListBean implements Serializable {
    }
}
