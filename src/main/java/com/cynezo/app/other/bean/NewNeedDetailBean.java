package com.cynezo.app.other.bean;

import java.io.Serializable;

public class NewNeedDetailBean implements Serializable {
    public static class UserBean implements Serializable {
    }

}
