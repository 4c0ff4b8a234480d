package com.cynezo.app.other.bean;

import java.io.Serializable;

public class OtherQuesBean implements Serializable {
    public static class RulesBean implements Serializable {
    }

}
