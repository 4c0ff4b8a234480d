/*
 * Adds nothing to EmotionAdapters; the constructor passes the fragment manager and titles straight
 * to it.
 */
package com.cynezo.app.other.viewpager;

import android.support.v4.app.FragmentManager;

import com.cynezo.app.adapter.EmotionAdapters;

/**
 * 表情面板的页面，与 adapter.EmotionAdapters 相同（页数取标题个数）
 */
public class EmotionAdapter extends EmotionAdapters {

    public EmotionAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
    }
}
