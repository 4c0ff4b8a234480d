package com.cynezo.app.newservice.bean;

import java.io.Serializable;

public class SharePowerBean implements Serializable {
    public static class OrgArrBean implements Serializable {
    }
    public static class SchoolArrBean implements Serializable {
    }
    public static class Schoollist implements Serializable {
    }
}
