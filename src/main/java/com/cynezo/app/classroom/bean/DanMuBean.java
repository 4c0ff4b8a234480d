package com.cynezo.app.classroom.bean;

import java.io.Serializable;

public class DanMuBean implements Serializable {

    public static class SrollListBean implements Serializable {
    }
}
