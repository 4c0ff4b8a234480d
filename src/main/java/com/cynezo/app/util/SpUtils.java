/*
 * Static helpers that read and write strings, booleans and ints in the single preferences file
 * named by SP_NAME, together with the key names that callers pass to them. The SharedPreferences
 * handle is fetched on the first call of any method and cached in a static field, so later calls
 * ignore their Context. Saves commit synchronously and discard the result.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @描述 SP存储工具类
 */

public class SpUtils {
    /**
     * Stays null until the first call, and every method checks and fills it the same way before
     * use.
     */
    private static SharedPreferences sp;

    /**
     * Changing this name points every method at a different file, so values saved under the old
     * name are no longer read.
     */
    public static final String SP_NAME = "config";

    /**
     *登录类型
     */
    public static final String LOGIN_TYPE = "登录类型";

    public static final String CLIENTID = "clientId";
    public static final String CMY_logo = "cmy_logo";
    /***
     * 启动广告参数保存配置文件key值
     */
    public static final String APPSTART_HAVEAD = "APPSTART_HAVEAD";//是否存在广告
    public static final String APPSTART_ADID = "APPSTART_ADID";//广告id
    public static final String APPSTART_ADTYPE = "APPSTART_ADTYPE";//广告类型
    public static final String APPSTART_ADTIMELONG = "APPSTART_ADTIMELONG";//广告播放时长
    /**
     * The stored key text differs from the constant's name. The string value is what identifies
     * the entry on disk, so renaming the constant keeps old data, but changing the string does
     * not.
     */
    public static final String APPSTART_ADPICVIDEOURL = "APPSTART_ADPICURL";//广告图片视频地址
    public static final String APPSTART_ADCLICKURL = "APPSTART_ADCLICKURL";//广告跳转地址

    //跑步用户参数
    public static final String USER_RUN_NICKNAME = "userNickname";//姓名
    public static final String USER_RUN_AVATAR = "userRunAvatar";//头像
    public static final String USER_RUN_GROUPID = "userRunGroupid";//组id
    public static final String USER_RUN_GS = "userRunGS";
    public static final String USER_RUN_ZW = "userRunZW";//职务
    public static final String USER_RUN_ID = "userRunId";//用户id
    public static final String USER_RUN_INTRO = "userRunIntro";//简介

    //班级信息保存
    public static final String SCHOOLid = "SCHOOLid";
    public static final String CLASSID = "CLASSID";
    public static final String SCHOOLNAME = "SCHOOLNAME";
    public static final String CLASSNAME = "CLASSNAME";

    public static final String redomTime = "redomTime";
    public static final String currentredomTime = "currentredomTime";
    public static final String timestampFirst = "timestampFirst";

    public static final String refreshInfopic = "refreshInfopic";
    /**
     * @desc 根据key存入String类型的值
     * @param key 一般不能为空或者Null值
     * @param value 存入的值
     */
    public static void saveString(Context context, String key,String value){
        // Any Context of the app resolves to the same file, so the context passed here only
        // matters on the very first call.
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        }
        // commit writes before returning and blocks the calling thread. Its success flag is
        // dropped, so callers never learn of a failed write.
        sp.edit().putString(key, value).commit();
    }
    /**
     * @desc 根据key取出String类型的值
     * @param key
     * @param defValue 默认值
     */
    public static String getString(Context context, String key, String defValue) {
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        }
        // defValue is returned only when the key is absent. A value of another type stored under
        // the same key makes getString throw ClassCastException.
        return sp.getString(key, defValue);
    }
    /**
     * @desc 根据key存入boolean类型的值
     * @param key
     * @param value
     */
    public static void saveBoolean(Context context, String key,boolean value){
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).commit();
    }
    /**
     * @desc 根据key取出boolean类型的值
     * @param key
     * @param defValue
     */
    public static boolean getBoolean(Context context,String key,boolean defValue) {
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }
    /**
     * @desc 根据key存入int类型的值
     * @param key 一般不能为空或者Null值
     * @param value 存入的值
     */
    public static void saveInt(Context context, String key,int value){
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).commit();
    }
    /**
     * @desc 根据key取出int类型的值
     * @param key
     * @param defValue 默认值
     */
    public static int getInt(Context context,String key,int defValue) {
        if (sp == null){
            sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        }
        return sp.getInt(key, defValue);
    }
}
