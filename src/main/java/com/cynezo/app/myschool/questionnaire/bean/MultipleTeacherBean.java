package com.cynezo.app.myschool.questionnaire.bean;

import java.io.Serializable;

public class MultipleTeacherBean implements Serializable {
}
