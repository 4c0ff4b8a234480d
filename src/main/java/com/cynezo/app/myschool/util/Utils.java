/*
 * Static accessors that store school-related strings in private SharedPreferences files. The
 * values are spread over three files: "myschool" holds cmyid, "myschools" holds contractid, and
 * "newschool" holds cmy_id and isshow. Each setter saves with commit, which writes synchronously,
 * so a get right after it sees the new value. Each getter returns an empty string when nothing has
 * been saved.
 */
package com.cynezo.app.myschool.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 我的学校存储的cmyid
 */
public class Utils {

    public static void setCmyid(Context context, String contractId) {
        SharedPreferences sp = context.getSharedPreferences("myschool", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("cmyid", contractId);
        edit.commit();
    }

    public static String getCmyid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("myschool", Context.MODE_PRIVATE);
        String cmyid = sp.getString("cmyid", "");
        return cmyid;
    }

    /**
     * This uses a different file name from setCmyid, so contractid and cmyid never overwrite each
     * other.
     */
    public static void setContractid(Context context, String contractId) {
        SharedPreferences sp = context.getSharedPreferences("myschools", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("contractid", contractId);
        edit.commit();
    }

    public static String getContractid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("myschools", Context.MODE_PRIVATE);
        String cmyid = sp.getString("contractid", "");
        return cmyid;
    }


    //======================================新的保存学校的id================================================


    public static void setNewCmyid(Context context, String contractId) {
        SharedPreferences sp = context.getSharedPreferences("newschool", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("cmy_id", contractId);
        edit.commit();
    }

    /**
     * Reads the cmy_id key that setNewCmyid writes, not the older cmyid key.
     */
    public static String getNewtCmyid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("newschool", Context.MODE_PRIVATE);
        String cmyid = sp.getString("cmy_id", "");
        return cmyid;
    }


    /**
     * isshow shares the newschool file with cmy_id but uses its own key, so writing one leaves the
     * other intact.
     */
    public static void setiShow(Context context, String isshow) {
        SharedPreferences sp = context.getSharedPreferences("newschool", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("isshow", isshow);
        edit.commit();
    }

    public static String getiShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("newschool", Context.MODE_PRIVATE);
        String cmyid = sp.getString("isshow", "");
        return cmyid;
    }
}
