/*
 * Maps emoticon codes of the form [emN] to drawable resource ids. The static block fills
 * EMOTION_CLASSIC_MAP once, when the class is first used. getImgByName and getEmojiMap then read
 * that map by type, and EMOTION_CLASSIC_TYPE is the only type either of them recognises.
 */
package com.cynezo.app.util;

import android.support.v4.util.ArrayMap;

import com.cynezo.app.R;

import java.util.TreeMap;

/**
 * 表情管理
 */
public class EmotionUtils {

    /**
     * 经典共有
     */
    public static final int EMOTION_CLASSIC_TYPE = 1;

    public static ArrayMap<String, Integer> EMPTY_MAP = new ArrayMap<>();
    /**
     * A TreeMap orders its keys as strings, not by number: "[em10]" sorts before "[em1]" because
     * '0' comes before ']'. Iteration therefore runs [em10] to [em19], then [em1], then [em20],
     * and anything built by iterating the map follows that order.
     */
    public static TreeMap<String, Integer> EMOTION_CLASSIC_MAP = new TreeMap<>();

    // 使用静态代码块加载表情
    static {
        // Keys must stay unique, because a repeated put replaces the earlier drawable. Drawables
        // may repeat, as [em6] and [em25] both map to sweat_smile, so a drawable does not identify
        // a single code.
        EMOTION_CLASSIC_MAP.put("[em1]", R.drawable.unamused);
        EMOTION_CLASSIC_MAP.put("[em2]", R.drawable.smiley);
        EMOTION_CLASSIC_MAP.put("[em3]", R.drawable.laughing);
        EMOTION_CLASSIC_MAP.put("[em4]", R.drawable.astonished);
        EMOTION_CLASSIC_MAP.put("[em5]", R.drawable.smirk);
        EMOTION_CLASSIC_MAP.put("[em6]", R.drawable.sweat_smile);
        EMOTION_CLASSIC_MAP.put("[em7]", R.drawable.wink);
        EMOTION_CLASSIC_MAP.put("[em8]", R.drawable.worried);
        EMOTION_CLASSIC_MAP.put("[em9]", R.drawable.smile);
        EMOTION_CLASSIC_MAP.put("[em10]", R.drawable.sun_with_face);
        EMOTION_CLASSIC_MAP.put("[em11]", R.drawable.sunglasses);
        EMOTION_CLASSIC_MAP.put("[em12]", R.drawable.cry);
        EMOTION_CLASSIC_MAP.put("[em13]", R.drawable.sob);
        EMOTION_CLASSIC_MAP.put("[em14]", R.drawable.sleepy);
        EMOTION_CLASSIC_MAP.put("[em15]", R.drawable.sleeping);
        EMOTION_CLASSIC_MAP.put("[em16]", R.drawable.cold_sweat);
        EMOTION_CLASSIC_MAP.put("[em17]", R.drawable.tired_face);
        EMOTION_CLASSIC_MAP.put("[em18]", R.drawable.confounded);
        EMOTION_CLASSIC_MAP.put("[em19]", R.drawable.pensive);
        EMOTION_CLASSIC_MAP.put("[em20]", R.drawable.confused);
        EMOTION_CLASSIC_MAP.put("[em21]", R.drawable.hushed);
        EMOTION_CLASSIC_MAP.put("[em22]", R.drawable.stuck_out_tongue_closed_eyes);
        EMOTION_CLASSIC_MAP.put("[em23]", R.drawable.bowtie);
        EMOTION_CLASSIC_MAP.put("[em24]", R.drawable.stuck_out_tongue_winking_eye);
        EMOTION_CLASSIC_MAP.put("[em25]", R.drawable.sweat_smile);
        EMOTION_CLASSIC_MAP.put("[em26]", R.drawable.flushed);
        EMOTION_CLASSIC_MAP.put("[em27]", R.drawable.relaxed);
        EMOTION_CLASSIC_MAP.put("[em28]", R.drawable.satisfied);
        EMOTION_CLASSIC_MAP.put("[em29]", R.drawable.scream);
        EMOTION_CLASSIC_MAP.put("[em30]", R.drawable.disappointed);
        EMOTION_CLASSIC_MAP.put("[em31]", R.drawable.joy);
        EMOTION_CLASSIC_MAP.put("[em32]", R.drawable.weary);
        EMOTION_CLASSIC_MAP.put("[em33]", R.drawable.persevere);
        EMOTION_CLASSIC_MAP.put("[em34]", R.drawable.kissing_heart);
        EMOTION_CLASSIC_MAP.put("[em35]", R.drawable.kissing);
        EMOTION_CLASSIC_MAP.put("[em36]", R.drawable.heart_eyes);
        EMOTION_CLASSIC_MAP.put("[em37]", R.drawable.dizzy_face);
        EMOTION_CLASSIC_MAP.put("[em38]", R.drawable.stuck_out_tongue);
        EMOTION_CLASSIC_MAP.put("[em39]", R.drawable.sweat);
        EMOTION_CLASSIC_MAP.put("[em40]", R.drawable.relieved);
        EMOTION_CLASSIC_MAP.put("[em41]", R.drawable.disappointed_relieved);
        EMOTION_CLASSIC_MAP.put("[em42]", R.drawable.kissing_closed_eyes);
        EMOTION_CLASSIC_MAP.put("[em43]", R.drawable.fearful);
        EMOTION_CLASSIC_MAP.put("[em44]", R.drawable.grimacing);
        EMOTION_CLASSIC_MAP.put("[em45]", R.drawable.smiley_83);
        EMOTION_CLASSIC_MAP.put("[em46]", R.drawable.smiley_84);
        EMOTION_CLASSIC_MAP.put("[em47]", R.drawable.smiley_85);
        EMOTION_CLASSIC_MAP.put("[em48]", R.drawable.smiley_86);
        EMOTION_CLASSIC_MAP.put("[em49]", R.drawable.smiley_87);
        EMOTION_CLASSIC_MAP.put("[em50]", R.drawable.smiley_88);
        EMOTION_CLASSIC_MAP.put("[em51]", R.drawable.smiley_89);
        EMOTION_CLASSIC_MAP.put("[em52]", R.drawable.smiley_81);
        EMOTION_CLASSIC_MAP.put("[em53]", R.drawable.smiley_82);
        EMOTION_CLASSIC_MAP.put("[em54]", R.drawable.smiley_80);
        EMOTION_CLASSIC_MAP.put("[em55]", R.drawable.smiley_79);


    }

    /**
     * 根据名称获取当前表情图标R值
     *
     * @param type      类型 根据此类型获取相对应的表情集合
     * @param imgName   名称
     * @return 找不到时返回-1
     */
    public static int getImgByName(int type, String imgName) {
        // An unknown type leaves integer null, as does a code missing from the map, and both
        // return -1. A null imgName makes TreeMap.get throw NullPointerException.
        Integer integer = null;
        switch (type) {
            case EmotionUtils.EMOTION_CLASSIC_TYPE:
                integer = EMOTION_CLASSIC_MAP.get(imgName);
                break;

        }
        return integer == null ? -1 : integer;
    }

    /**
     * 根据类型获取表情数据
     *
     * @param emotionType
     * @return
     */
    public static TreeMap<String, Integer> getEmojiMap(int emotionType) {
        // Returns the shared map itself, not a copy, so any change a caller makes affects every
        // later lookup. An unknown type returns null, so callers must check before iterating.
        TreeMap<String, Integer> data = null;
        switch (emotionType) {
            case EmotionUtils.EMOTION_CLASSIC_TYPE:
                data = EMOTION_CLASSIC_MAP;
                break;
        }
        return data;
    }

}
