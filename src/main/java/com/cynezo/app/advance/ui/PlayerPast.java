/*
 * Plays past discussions the way Player does, and on each progress callback also posts the
 * position, boxed as an Integer, onto the RxBus singleton.
 */
package com.cynezo.app.advance.ui;

import android.widget.SeekBar;

import com.cynezo.app.advance.rxjava.RxBus;

/**
 * 往期讨论的回放播放器：和Player一样，另外把已播放的毫秒数发到RxBus上
 */
public class PlayerPast extends Player {

    public PlayerPast(SeekBar skbProgress) {
        super(skbProgress);
    }

    @Override
    protected void onProgress(int position) {
        RxBus.getInstance().post(Integer.valueOf(position));
    }
}
