package com.cynezo.app.myschool.bean.schservice;

import java.io.Serializable;

public class AdvisierBean implements Serializable {
}
