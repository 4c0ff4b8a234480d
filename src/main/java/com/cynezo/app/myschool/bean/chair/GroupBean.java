package com.cynezo.app.myschool.bean.chair;

import java.io.Serializable;

public class GroupBean implements Serializable {
}
