package com.cynezo.app.other.bean;

import java.io.Serializable;

public class NewProductBean implements Serializable {
    public static class Cate implements Serializable {
    }

    public static class Product implements Serializable {
    }

}
