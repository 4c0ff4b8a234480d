/*
 * Stand-in for ShareSDK: the SDK entry point. Sharing needs no set-up here (see OnekeyShare and
 * Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
