package com.cynezo.app.newlogin;

/**
 * Checks passwords for characters other than letters and digits.
 */
public class SymbolUtil {

    /**
     * Whether the text holds any character that is not an ASCII letter or digit.
     */
    public static boolean hassymbol(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean letterOrDigit = (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (!letterOrDigit) {
                return true;
            }
        }
        return false;
    }
}
