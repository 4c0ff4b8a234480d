/*
 * Hands out color resource ids, not resolved colors, for read and unread list titles, so callers
 * must resolve them.
 */
package com.cynezo.app.util;

import com.cynezo.app.R;

/**
 * 列表标题的颜色：已读为灰色，未读为正文色
 */
public class ThemeSwitchUtils {

    public static int getTitleReadedColor() {
        return R.color.count_text_color_light;
    }

    public static int getTitleUnReadedColor() {
        return R.color.blog_title_text_color_light;
    }
}
