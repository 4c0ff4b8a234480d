package com.cynezo.app.myschool.questionnaire.utils;

import java.io.Serializable;

public class QuestionBean implements Serializable {

    public static class OptionBean implements Serializable {
    }
}
