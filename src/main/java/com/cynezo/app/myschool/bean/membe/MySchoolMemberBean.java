package com.cynezo.app.myschool.bean.membe;

import java.io.Serializable;

public class MySchoolMemberBean implements Serializable {
}
