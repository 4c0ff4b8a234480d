/*
 * Holds application keys, secrets and IDs for the third-party services the app configures, as
 * public static strings. The fields are not final, so any code may reassign them and readers see
 * the latest value.
 */
package com.cynezo.app.util;

public class AppUtils {

    public static String LEANCLOUD_APPID = "YOUR_LEANCLOUD_APP_ID";
    public static String LEANCLOUD_CLINETKEY = "YOUR_LEANCLOUD_CLIENT_KEY";

    public static String Zhuge_APPKEY = "YOUR_ZHUGE_APP_KEY";
    public static String SMSSDK_APPKEY = "YOUR_SMSSDK_APP_KEY";
    public static String SMSSDK_APPSECRET = "YOUR_SMSSDK_APP_SECRET";

    public static String SSDK_Wechat_AppID = "YOUR_WECHAT_APP_ID";
    public static String SSDK_Wechat_AppSecret = "YOUR_WECHAT_APP_SECRET";
    public static String SSDK_Weibo_AppKey = "YOUR_WEIBO_APP_KEY";
    public static String SSDK_Weibo_AppSecret = "YOUR_WEIBO_APP_SECRET";
    public static String SSDK_Weibo_redirect_uri = "http://www.sharesdk.cn";


}
