package com.cynezo.app.newui.bean;

import java.io.Serializable;

public class NearbyListBean implements Serializable {
    public static class DataBean implements Serializable {
    }

}
