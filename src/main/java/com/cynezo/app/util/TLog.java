package com.cynezo.app.util;

import android.util.Log;

/**
 * 简单的日志输出工具类，
 * TAG 默认为LOG_TAG -> "SIMICO"
 * 使用方法
 *  1. 调试版本,输出
 *  TLog.DEBUG = true;
 *  TLog.analytics(info);          // 打印 info 信息                 TAG 默认为LOG_TAG -> "SIMICO"
 *  TLog.log("init success")       // 打印 init success              TAG 默认为LOG_TAG -> "SIMICO"
 *  TLog.error(e.getMessage())     // 打印异常 e.getMessage()        TAG 默认为LOG_TAG -> "SIMICO"
 *  TLog.warn("Hello")             // 打印 Hello                     TAG 默认为LOG_TAG -> "SIMICO"
 *  TLog.log("LOGIN", "进行登录")   // 打印 进行登录                  TAG 为LOGIN ,重命名的Tag
 *
 * 2.正式版本请设置
 *  TLog.DEBUG = false; 日志信息将不会被输出
 *
 *
 */
public class TLog {

        /**
         * Defaults to false, so nothing is logged until it is set to true.
         */
        public static boolean DEBUG;
        public static final String LOG_TAG = "SIMICO";

        public static final void logv(String text) {
            if (DEBUG) {
                Log.v(LOG_TAG, text);
            }
        }

        /**
         * Logs under the given tag instead of LOG_TAG.
         */
        public static final void log(String TAG, String text) {
            if (DEBUG) {
                Log.i(TAG, text);
            }
        }

        public static final void error(String errorMsg) {
            if (DEBUG) {
                // Concatenating with "" turns a null message into the text "null".
                Log.e(LOG_TAG, "" + errorMsg);
            }
        }

        public static final void log(String text) {
            if (DEBUG) {
                Log.i(LOG_TAG, text);
            }
        }

        public static final void warn(String text) {
            if (DEBUG) {
                Log.w(LOG_TAG, text);
            }
        }

        public static final void analytics(String text) {
            if (DEBUG) {
                Log.d(LOG_TAG, text);
            }
        }

    }
