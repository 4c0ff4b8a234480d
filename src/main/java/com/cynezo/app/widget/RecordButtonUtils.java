package com.cynezo.app.widget;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

/**
 * Plays the voice answer of one list item at a time and moves that item's progress bar while it
 * plays. The id of the item being played is kept so that rows can tell whether they are the
 * one playing. One instance is shared app-wide through AppContext.
 */
public class RecordButtonUtils {

    private static final String TAG = "RecordButtonUtils";
    private static final int PROGRESS_INTERVAL = 200;

    private String mAudioPath;
    private String mPlayingId;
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

    /**
     * Lets go of l if it is still the listener; one that has taken the player since stays.
     */
    public void removeOnPlayListener(OnPlayListener l) {
        if (listener == l) {
            listener = null;
        }
    }

    public void setAudioPath(String path) {
        this.mAudioPath = path;
    }

    public String getPlayingId() {
        return mPlayingId;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    /**
     * Plays the path set by setAudioPath for the item with this id.
     *
     * @param id           the item being played
     * @param showProgress whether progressBar follows the playback
     * @param progressBar  the row's progress bar
     */
    public void startPlay(String id, boolean showProgress, ProgressBar progressBar) {
        if (TextUtils.isEmpty(mAudioPath)) {
            return;
        }
        if (mIsPlaying) {
            stopPlay();
        }
        mPlayingId = id;
        mProgressBar = showProgress ? progressBar : null;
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
        mPlayingId = null;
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
