package com.cynezo.app.other.bean;

import java.io.Serializable;

public class TeacherBean implements Serializable {
}
