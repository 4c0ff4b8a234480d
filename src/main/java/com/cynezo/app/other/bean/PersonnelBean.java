package com.cynezo.app.other.bean;

import java.io.Serializable;

public class PersonnelBean implements Serializable {
    public static class Personinfos implements Serializable {
    }

}
