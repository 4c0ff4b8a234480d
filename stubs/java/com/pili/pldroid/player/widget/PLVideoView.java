/*
 * Stand-in for the PLDroid player: a video view without a decoder. It accepts a path, prepares it
 * (a local file that does not exist fails to open), plays, pauses and stops, and reports prepared
 * to its listener. A local file plays for the duration that MediaMetadataRetriever reads from it
 * and then completes; a stream (URL) plays until it is stopped.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PlayerState;

import java.io.File;

public class PLVideoView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AVOptions options = new AVOptions();
    private String videoPath;
    private int displayAspectRatio;
    private int displayOrientation;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private PlayerState state = PlayerState.IDLE;
    private boolean startWhenPrepared;
    private long duration;
    private long position;
    private long playingSince;

    private PLOnPreparedListener onPreparedListener;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            prepareVideo();
        }
    };

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            position = duration;
            state = PlayerState.COMPLETED;
        }
    };

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setAVOptions(AVOptions options) {
        // Options are only stored and never read in this stub, unlike PLDroid, where they
        // configure the player.
        this.options = options;
    }

    /**
     * Aspect ratio, orientation and volume are only stored here and change nothing shown or heard,
     * unlike PLDroid, which applies them to playback.
     */
    public void setDisplayAspectRatio(int displayAspectRatio) {
        this.displayAspectRatio = displayAspectRatio;
    }

    public void setDisplayOrientation(int degree) {
        this.displayOrientation = degree;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setVideoPath(String path) {
        stopPlayback();
        videoPath = path;
        state = PlayerState.PREPARING;
        handler.post(prepare);
    }

    public String getVideoPath() {
        return videoPath;
    }

    private void prepareVideo() {
        boolean stream = videoPath != null && videoPath.contains("://") && !videoPath.startsWith("file://");
        String file = videoPath != null && videoPath.startsWith("file://") ? videoPath.substring(7) : videoPath;
        if (TextUtils.isEmpty(videoPath) || (!stream && !new File(file).exists())) {
            state = PlayerState.ERROR;
            return;
        }
        duration = stream ? 0 : readDuration(file);
        state = PlayerState.PREPARED;
        if (onPreparedListener != null) {
            // The prepared time passed is always 0 in this stub, unlike PLDroid, which reports how
            // long preparing took.
            onPreparedListener.onPrepared(0);
        }
        if (startWhenPrepared) {
            play();
        }
    }

    private static long readDuration(String file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing held
            }
        }
    }

    public void start() {
        if (state == PlayerState.PREPARING) {
            startWhenPrepared = true;
        } else if (state == PlayerState.PREPARED || state == PlayerState.PAUSED || state == PlayerState.COMPLETED) {
            if (state == PlayerState.COMPLETED) {
                position = 0;
            }
            play();
        }
    }

    private void play() {
        startWhenPrepared = false;
        state = PlayerState.PLAYING;
        playingSince = SystemClock.uptimeMillis();
        if (duration > 0) {
            handler.postDelayed(complete, duration - position);
        }
    }

    public void pause() {
        if (state == PlayerState.PLAYING) {
            handler.removeCallbacks(complete);
            position = getCurrentPosition();
            state = PlayerState.PAUSED;
        }
    }

    public void stopPlayback() {
        handler.removeCallbacks(prepare);
        handler.removeCallbacks(complete);
        startWhenPrepared = false;
        position = 0;
        state = PlayerState.IDLE;
    }

    public long getCurrentPosition() {
        if (state == PlayerState.PLAYING) {
            long now = position + SystemClock.uptimeMillis() - playingSince;
            return duration > 0 ? Math.min(now, duration) : now;
        }
        return position;
    }
}
