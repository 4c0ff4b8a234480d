package com.cynezo.app.widget;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

/**
 * Plays one voice recording at a time (a local file or a url) and tells the listener when
 * playback starts and stops. One instance is shared app-wide through AppContext.
 */
public class RecordButtonUtil {

    private static final String TAG = "RecordButtonUtil";

    private String mAudioPath;
    private boolean mIsPlaying;
    private MediaPlayer mPlayer;
    private OnPlayListener listener;

    public void setOnPlayListener(OnPlayListener l) {
        this.listener = l;
    }

    public void setAudioPath(String path) {
        this.mAudioPath = path;
    }

    /**
     * Plays the path set by setAudioPath. A clip that is already playing is stopped first.
     */
    public void startPlay() {
        if (TextUtils.isEmpty(mAudioPath)) {
            return;
        }
        if (mIsPlaying) {
            stopPlay();
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mAudioPath);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            mPlayer.prepare();
            mPlayer.start();
            mIsPlaying = true;
            if (listener != null) {
                listener.starPlay();
            }
        } catch (Exception e) {
            Log.e(TAG, "startPlay " + mAudioPath, e);
            stopPlay();
        }
    }

    /**
     * Stops and releases the player, then tells the listener.
     */
    public void stopPlay() {
        if (mPlayer != null) {
            try {
                if (mIsPlaying) {
                    mPlayer.stop();
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "stopPlay", e);
            }
            mPlayer.release();
            mPlayer = null;
        }
        mIsPlaying = false;
        if (listener != null) {
            listener.stopPlay();
        }
    }

    public interface OnPlayListener {
        /**
         * Playback has started.
         */
        void starPlay();

        /**
         * Playback has ended or was stopped.
         */
        void stopPlay();
    }
}
