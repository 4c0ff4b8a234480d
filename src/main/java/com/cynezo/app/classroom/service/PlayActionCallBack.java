package com.cynezo.app.classroom.service;

import com.cynezo.app.JCAudioPlayer.MusicData;
import com.cynezo.app.JCAudioPlayer.PlayService;

/**
 * Player controls offered to callers. The play mode uses the enum nested in PlayService.
 */
public interface PlayActionCallBack {
    void pauseOrPlay();
    boolean playNext();
    boolean playPre();
    void seekTo(int position);
    MusicData getCurrentMusicData();
    boolean isPlay();
    PlayService.PLAYMODE getPlayMode();
    int getTotalTime();
    void setPlayMode(PlayService.PLAYMODE playMode);

}
