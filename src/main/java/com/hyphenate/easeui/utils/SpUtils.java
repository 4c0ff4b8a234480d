/*
 * Reads and writes string, boolean and int values in the app's private "config" preferences file,
 * sharing one cached SharedPreferences object. Each method opens the file from its Context
 * argument only while that object is still null, and later calls reuse it. Saves use commit, which
 * writes synchronously on the calling thread.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *@Description sharedprefreces工具类
 */

public class SpUtils {
    /**
     * Shared key names used by other classes, for example CyneZoAPI reads USER_RUN_ID for its
     * request header.
     */
    public static final String SP_NAME = "config";
    public static final String CLIENTID = "clientId";
    public static final String USER_RUN_ID = "userRunId";
    public static final String USER_RUN_AVATAR = "userRunAvatar";
    public static final String USER_RUN_NICKNAME = "userNickname";

    // 首次使用时创建，之后一直复用
    private static SharedPreferences sp = null;

    /**
     * commit returns whether the write succeeded, but the result is discarded here, so a failed
     * save goes unnoticed.
     */
    public static void saveString(Context context, String key,  String value){
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key,value).commit();
    }

    /**
     * Returns defValue when the key is absent. If the key holds a value of another type,
     * SharedPreferences throws ClassCastException instead.
     */
    public static String getString(Context context,String key,String defValue){
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key,defValue);

    }
    public static void saveBoolean(Context context, String key,  boolean value){
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key,value).commit();
    }

    public static boolean getBoolean(Context context,String key,boolean defaultValue){
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key,defaultValue);
    }
    /**
     * Same pattern as saveString, with a synchronous commit whose result is ignored.
     */
    public static void saveInt(Context context, String key,  int value){
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key,value).commit();
    }

    /**
     * Returns defaultValue for a missing key and throws ClassCastException if the key was saved as
     * a non-int.
     */
    public static int getInt(Context context,String key,int defaultValue){
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key,defaultValue);
    }
}
