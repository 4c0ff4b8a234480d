/*
 * Stand-in for the hyphenate IM SDK utilities: text formatting of sizes.
 */
package com.hyphenate.util;

import java.text.DecimalFormat;

public class TextFormater {

    /**
     * A byte count as bytes, KB, MB or GB with two decimals.
     */
    public static String getDataSize(long size) {
        DecimalFormat format = new DecimalFormat("###.00");
        if (size < 1024L) {
            return size + "bytes";
        } else if (size < 1024L * 1024L) {
            return format.format(size / 1024f) + "KB";
        } else if (size < 1024L * 1024L * 1024L) {
            return format.format(size / 1024f / 1024f) + "MB";
        }
        return format.format(size / 1024f / 1024f / 1024f) + "GB";
    }
}
