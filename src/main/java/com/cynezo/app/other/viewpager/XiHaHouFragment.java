/*
 * Reuses the whole newClassicFragment grid with EmotionUtils.EMPTY_MAP, leaving one cell: the
 * delete key.
 */
package com.cynezo.app.other.viewpager;

import com.cynezo.app.other.newClassicFragment;
import com.cynezo.app.util.EmotionUtils;

import java.util.Map;

/**
 * 表情面板的“嘻哈猴”页。应用里没有这一组表情图，所以只有删除键。
 */
public class XiHaHouFragment extends newClassicFragment {

    /**
     * An empty map makes getCount return 1, so only the delete cell is drawn.
     */
    @Override
    protected Map<String, Integer> getEmotionMap() {
        return EmotionUtils.EMPTY_MAP;
    }
}
