package com.cynezo.app.myschool.bean.membe;

import java.io.Serializable;

public class GradeListBean implements Serializable {
}
