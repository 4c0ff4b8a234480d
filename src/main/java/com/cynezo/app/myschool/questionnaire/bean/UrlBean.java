package com.cynezo.app.myschool.questionnaire.bean;

import java.io.Serializable;

public class UrlBean implements Serializable {
}
