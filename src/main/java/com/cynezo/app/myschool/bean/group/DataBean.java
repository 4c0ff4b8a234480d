package com.cynezo.app.myschool.bean.group;

import java.io.Serializable;

public class DataBean implements Serializable {
}
