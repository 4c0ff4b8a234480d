package com.cynezo.app.myschool.bean;

import java.io.Serializable;

public class StudentAdvisBean implements Serializable {

    public static class StudentListBean implements Serializable {
    }
}
