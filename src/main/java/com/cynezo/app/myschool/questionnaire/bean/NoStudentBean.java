package com.cynezo.app.myschool.questionnaire.bean;

import java.io.Serializable;

public class NoStudentBean implements Serializable {

    public static class UserBean implements Serializable {
    }
}
