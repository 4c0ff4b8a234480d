package com.cynezo.app;

/**
 * Permission name strings, each tied to the package name com.cynezo.app.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cynezo.app.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.cynezo.app.permission.MIPUSH_RECEIVE";
        public static final String app = "getui.permission.GetuiService.com.cynezo.app";
    }
}
