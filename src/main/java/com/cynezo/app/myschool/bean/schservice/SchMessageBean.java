package com.cynezo.app.myschool.bean.schservice;

import java.io.Serializable;

public class SchMessageBean implements Serializable {

    public static class ListBean implements Serializable {
    }
}
