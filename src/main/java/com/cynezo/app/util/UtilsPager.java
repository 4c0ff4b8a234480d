/*
 * Holds one mutable static page index, shared across the process and starting at 0.
 */
package com.cynezo.app.util;

/**
 * 文档（PDF / 图片）翻页时当前所在的页，各翻页控件共用
 */
public class UtilsPager {

    public static int currentItem = 0;
}
