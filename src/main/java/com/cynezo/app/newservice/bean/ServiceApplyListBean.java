package com.cynezo.app.newservice.bean;

import java.io.Serializable;

public class ServiceApplyListBean implements Serializable {
    public static class ListBean implements Serializable {
    }
}
