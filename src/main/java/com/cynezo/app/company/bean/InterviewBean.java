package com.cynezo.app.company.bean;

import java.io.Serializable;

public class InterviewBean implements Serializable {
    public static class StandardDiscussBean implements Serializable {
    }

}
