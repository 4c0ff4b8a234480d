package com.cynezo.app.myschool.bean.quiz;

import java.io.Serializable;

public class QuizListBean implements Serializable {
}
