package com.cynezo.app.util;

/**
 * 与 NetUtil 相同的网络检查（checkNet），供播放页使用
 */
public class NetUtils extends NetUtil {
}
