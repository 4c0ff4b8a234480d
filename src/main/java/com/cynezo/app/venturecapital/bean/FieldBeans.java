package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;

public class FieldBeans implements Serializable {
    public static class FieldBean implements Serializable {
    }
}
