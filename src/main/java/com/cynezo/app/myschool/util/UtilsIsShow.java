/*
 * Holds two public static string flags, both starting at "1".
 */
package com.cynezo.app.myschool.util;

public class UtilsIsShow {
    public static String isShowl= "1";
    public static String isShowllog= "1";
}
