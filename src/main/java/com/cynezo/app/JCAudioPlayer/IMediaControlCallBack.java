/*
 * Declares the playback events a listener receives: control requests (play, pause, seek, skip,
 * custom actions) and player reports (progress, completion, errors, preparation, cache progress,
 * tips).
 */
package com.cynezo.app.JCAudioPlayer;

import android.os.Bundle;

public interface IMediaControlCallBack {


    void onPlay(MusicData musicData);

    void onPause(MusicData musicData);
    void onPauseProgress();
    /**
     * Seek positions and progress are longs, while onPrepared reports the total time as an int.
     */
    void onSeekTo(long position);
    void onSkipToNext();
    void onSkipToPrevious();
    void onCustomAction(String action, Bundle extras);
    void onProgressChnage(long progress);
    void onCompletionPlay(long progress);
    void onPlayError(String error);
    void onPrepared(int totalTime);
    void onCacheProgressChnage(int progress);
    void onMsgTip(String error);

}
