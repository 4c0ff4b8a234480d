/*
 * Returns Context.getExternalCacheDir for the given context.
 */
package com.cynezo.app.util;

import android.content.Context;

import java.io.File;

/**
 * 不同系统版本下的方法兼容
 */
public class MethodsCompat {

    /**
     * 外部存储上的应用缓存目录，不可用时为 null
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
