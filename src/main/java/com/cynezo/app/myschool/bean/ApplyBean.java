package com.cynezo.app.myschool.bean;

import java.io.Serializable;

public class ApplyBean implements Serializable {
}
