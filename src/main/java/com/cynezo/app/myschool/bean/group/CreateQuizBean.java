package com.cynezo.app.myschool.bean.group;

import java.io.Serializable;

public class CreateQuizBean implements Serializable {
}
