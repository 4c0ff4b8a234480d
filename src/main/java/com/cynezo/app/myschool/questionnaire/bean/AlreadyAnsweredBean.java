package com.cynezo.app.myschool.questionnaire.bean;

import java.io.Serializable;

public class AlreadyAnsweredBean implements Serializable {

    public static class AnswerBean implements Serializable {
    }
}
