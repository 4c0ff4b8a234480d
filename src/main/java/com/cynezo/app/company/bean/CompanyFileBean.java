package com.cynezo.app.company.bean;

import java.io.Serializable;

public class CompanyFileBean implements Serializable {
    public static class LogoBean implements Serializable {
    }

}
