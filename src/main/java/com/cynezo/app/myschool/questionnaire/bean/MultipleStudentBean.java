package com.cynezo.app.myschool.questionnaire.bean;

import java.io.Serializable;

public class MultipleStudentBean implements Serializable {
}
