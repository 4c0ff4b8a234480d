package com.cynezo.app.myschool.newaty.bean;

import java.io.Serializable;

public class Bean implements Serializable {

    public static class TopicListBean implements Serializable {
    }
}
