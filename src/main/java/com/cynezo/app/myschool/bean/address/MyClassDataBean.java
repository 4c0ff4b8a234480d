package com.cynezo.app.myschool.bean.address;

import java.io.Serializable;

public class MyClassDataBean implements Serializable {
}
