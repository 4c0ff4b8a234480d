package com.cynezo.app.company.bean;

import java.io.Serializable;

public class CompanyLectureBean implements Serializable {
    public static class LogoBean implements Serializable {
    }

}
