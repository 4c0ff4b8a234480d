/*
 * Keeps one id string in a static field that any code can read or replace.
 */
package com.cynezo.app.newclassrooms.chinatour.bean;

/**
 * 记录中国行列表当中子类的id号
 */

public class IDBean {
    public static String id = "";
}
