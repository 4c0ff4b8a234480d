/*
 * Maps emoji tag text to drawable ids, filled once at class load from the CommentEmojiconDatas
 * list. getImgByName reads the map only for EMOTION_CLASSIC_TYPE and returns null for any other
 * type or an unknown tag.
 */
package com.cynezo.app.util;

import com.cynezo.app.newui.ui.CommentEmojiconDatas;
import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.TreeMap;

/**
 * 新版表情（评论、直播聊天输入框发出的表情标签）：标签到图片的对应取自 CommentEmojiconDatas
 */
public class NewEmotionUtils {

    public static final int EMOTION_CLASSIC_TYPE = 1;

    public static TreeMap<String, Integer> EMOTION_NEW_MAP = new TreeMap<>();

    static {
        for (EaseEmojicon emojicon : CommentEmojiconDatas.getData()) {
            EMOTION_NEW_MAP.put(emojicon.getEmojiText(), emojicon.getIcon());
        }
    }

    /**
     * 根据标签（如 "[em24]"）取表情图片的 R 值，找不到时返回 null
     */
    public static Integer getImgByName(int type, String imgName) {
        Integer integer = null;
        switch (type) {
            case EMOTION_CLASSIC_TYPE:
                integer = EMOTION_NEW_MAP.get(imgName);
                break;
        }
        return integer;
    }
}
