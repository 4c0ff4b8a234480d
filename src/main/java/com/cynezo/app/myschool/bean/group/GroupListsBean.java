package com.cynezo.app.myschool.bean.group;

import java.io.Serializable;

public class GroupListsBean implements Serializable {

    public static class ListBean implements Serializable {
    }
}
