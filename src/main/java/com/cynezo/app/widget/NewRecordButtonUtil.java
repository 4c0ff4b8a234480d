package com.cynezo.app.widget;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

/**
 * Plays one voice comment at a time and moves the row's progress bar while it plays.
 * Rows create their own instance; AppContext also holds one that screens share.
 */
public class NewRecordButtonUtil {

    private static final String TAG = "NewRecordButtonUtil";
    private static final int PROGRESS_INTERVAL = 200;

    private String mAudioPath;
    private boolean mIsPlaying;
    private MediaPlayer mPlayer;
    private ProgressBar mProgressBar;
    private OnPlayListener listener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mIsPlaying && mProgressBar != null) {
                try {
                    mProgressBar.setMax(mPlayer.getDuration());
                    mProgressBar.setProgress(mPlayer.getCurrentPosition());
                } catch (IllegalStateException e) {
                    Log.e(TAG, "progress", e);
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public void setOnPlayListener(OnPlayListener l) {
        this.listener = l;
    }

    public void setAudioPath(String path) {
        this.mAudioPath = path;
    }

    /**
     * Plays the path set by setAudioPath; progressBar follows the playback.
     */
    public void startPlay(ProgressBar progressBar) {
        if (TextUtils.isEmpty(mAudioPath)) {
            return;
        }
        if (mIsPlaying) {
            stopPlay();
        }
        mProgressBar = progressBar;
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
            if (mProgressBar != null) {
                mProgressBar.setProgress(0);
                mHandler.post(mProgressTask);
            }
            if (listener != null) {
                listener.starPlay();
            }
        } catch (Exception e) {
            Log.e(TAG, "startPlay " + mAudioPath, e);
            stopPlay();
        }
    }

    /**
     * Stops and releases the player, resets the progress bar and tells the listener.
     */
    public void stopPlay() {
        mHandler.removeCallbacks(mProgressTask);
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
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar = null;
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
