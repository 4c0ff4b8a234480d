/*
 * Process-wide static fields that any code may read or overwrite; money starts at 0.0, time at
 * "3", and the rest at null.
 */
package com.cynezo.app.newclassrooms.newcounselor.bean;

public class NameBean {

    public static String Sname;
    public static String Tname;
    public static Double money = 0.0;//金额
    public static String time = "3";//套餐
    public static String cmyid;//公司id
    public static String cmyname;//公司名称
}
