package com.cynezo.app.myschool.questionnaire.bean;

import java.io.Serializable;

public class MultipleChoiceBean implements Serializable {
}
