package com.cynezo.app.classroom.service;

import com.cynezo.app.JCAudioPlayer.MusicData;

/**
 * Player controls offered to callers. The play mode uses the enum nested in PlayServiceKetang.
 */
public interface PlayActionCallBack {
    void pauseOrPlay();
    boolean playNext();
    boolean playPre();
    void seekTo(int position);
    MusicData getCurrentMusicData();
    boolean isPlay();
    PlayServiceKetang.PLAYMODE getPlayMode();
    int getTotalTime();
    void setPlayMode(PlayServiceKetang.PLAYMODE playMode);

}
