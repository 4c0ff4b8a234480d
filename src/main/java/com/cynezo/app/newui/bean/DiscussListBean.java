package com.cynezo.app.newui.bean;

import java.io.Serializable;

public class DiscussListBean implements Serializable {
    public static class RepliesBean implements Serializable {
    }

}
