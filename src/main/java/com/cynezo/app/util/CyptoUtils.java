/*
 * Converts strings with DES in CBC mode into hex text and back, and also offers a plain Base64
 * pair. encode turns data into uppercase hex ciphertext through byte2hex, and decode reverses this
 * through hex2byte; both use the caller's key and the same IV, so text encoded with one key
 * decodes only with that key. On any failure both print the stack trace and return their input
 * unchanged.
 */
package com.cynezo.app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CyptoUtils {

    public final static String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

    /**
     * DES算法，加密
     *
     * @param data 待加密字符串
     * @param key  加密私钥，长度不能够小于8位
     * @return 加密后的十六进制字符串，出错时返回原字符串
     */
    public static String encode(String key, String data) {
        if (data == null)
            return null;

        try {
            // DESKeySpec takes the first 8 bytes of the key's default-charset bytes; a shorter key
            // throws, and the catch then returns data unchanged.
            DESKeySpec dks = new DESKeySpec(key.getBytes());

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);

            SecretKey secretKey = keyFactory.generateSecret(dks);

            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

            // PKCS5 padding rounds up to a whole 8-byte block, so 5 input bytes give 8 cipher
            // bytes (16 hex characters), and 8 input bytes give 16 cipher bytes.
            byte Mi[] = cipher.doFinal(data.getBytes());
            return byte2hex(Mi);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * DES算法，解密
     *
     * @param data 待解密的十六进制字符串
     * @param key  解密私钥，长度不能够小于8位
     * @return 解密后的字符串，出错时返回原字符串
     */
    public static String decode(String key, String data) {

        if (data == null)
            return null;

        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());

            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            return new String(cipher.doFinal(hex2byte(data.getBytes())));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /* 二进制转十六进制字符串 */
    private static String byte2hex(byte[] b) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; b != null && i < b.length; i++) {
            // Masking with 0xFF turns negative bytes positive: -1 becomes 255, "ff"; 10 gives "a",
            // which is padded to "0a" and uppercased at the end to "0A".
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString().toUpperCase();
    }

    private static byte[] hex2byte(byte[] b) {
        // An odd length cannot form byte pairs; this exception, like a NumberFormatException from
        // a non-hex pair, ends up in decode's catch.
        if ((b.length % 2) != 0) {
            throw new IllegalArgumentException();
        }
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    public static String getBase64Enco(String s) {
        if (!StringUtils.isEmpty(s)) {
            // Flag 0 is Base64.DEFAULT, which wraps lines and ends with a newline; input that
            // StringUtils.isEmpty reports empty returns null.
            return Base64.encodeToString(s.getBytes(), 0);
        } else {
            return null;
        }
    }

    public static String getBase64Deco(String s) {
        if (!StringUtils.isEmpty(s)) {
            return new String(Base64.decode(s.getBytes(), 0));
        } else {
            return null;
        }
    }
}
