package com.cynezo.app.myschool.questionnaire.bean;

import java.io.Serializable;

public class MultipleScopeBean implements Serializable {

    public static class RangeBean implements Serializable {
    }
}
