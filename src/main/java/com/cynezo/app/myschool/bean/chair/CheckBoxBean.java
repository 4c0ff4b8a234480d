package com.cynezo.app.myschool.bean.chair;

import java.io.Serializable;

public class CheckBoxBean implements Serializable {

    public static class ClassDataBean implements Serializable {
    }
}
