package com.cynezo.app.newui.bean;

import java.io.Serializable;

public class ExhibitionIndexBean implements Serializable {
    public static class LiveBean implements Serializable {
    }

}
