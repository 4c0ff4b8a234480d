/*
 * Converts strings to and from Base64 text with Android's Base64 and DEFAULT flags, so encoded
 * output includes line breaks; both directions use the platform default charset.
 */
package com.cynezo.app.newregister.util;

import android.util.Base64;

public class Base64Util {
    public static String getBase64(String str) {
        byte[] encode = Base64.encode(str.getBytes(), Base64.DEFAULT);
        String s = new String(encode);
        return s;
    }
    /**
     * 将base64编码后的字符串解码成普通字符串
     */
    public static String decodeBase64(String base64Str){
        byte[] result = Base64.decode(base64Str, Base64.DEFAULT);
        return new String(result);
    }
}
