package com.cynezo.app.myschool.bean.schservice;

import java.io.Serializable;

public class LectureBean implements Serializable {
}
