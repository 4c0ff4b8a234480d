package com.cynezo.app.JCAudioPlayer;

/**
 * 功能 播放相关信息的接口,实现该接口进行播放音频相关操作
 */
public interface PlayActionCallBack {
    //播放暂停
    void  pauseOrPlay();
    //播放下一首

    boolean playNext();
    //播放上一首
    boolean  playPre();
    //获取播放模式
    PlayService.PLAYMODE  getPlayMode();
    //设置播放Model
    void setPlayMode(PlayService.PLAYMODE playmode);
    //获取总播放时长
    int getTotalTime();

    //获取播放音频
    MusicData getCurrentMusicData();
    //是否正在播放
    boolean isPlay();

    /**
     * Progress is an int here, while IMediaControlCallBack.onSeekTo takes a long position.
     */
    void seekTo(int progress);
}
