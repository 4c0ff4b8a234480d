/*
 * Audio player that streams a URL through a MediaPlayer and mirrors its state on a SeekBar.
 * Buffering sets the secondary progress, completion fills the bar, and a one-second Timer posts to
 * a main-thread Handler that scales the playback position to the bar. playUrl resets and prepares
 * asynchronously, and onPrepared starts playback. stop cancels the timer, releases the player and
 * sets it to null.
 */
package com.cynezo.app.advance.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 网络音频播放，播放进度显示在SeekBar上
 */
public class Player implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    public MediaPlayer mediaPlayer;
    protected SeekBar skbProgress;
    /**
     * Started in the constructor, so ticks begin as soon as a Player exists; only stop cancels it.
     */
    private Timer mTimer = new Timer();

    public Player(SeekBar skbProgress) {
        this.skbProgress = skbProgress;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // 每秒刷新一次进度
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // handleProgress is already set here, because field initializers run before the
                // constructor body. The timer thread only posts a message; the handler touches the
                // views on the main thread.
                handleProgress.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    protected Handler handleProgress = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The tick is skipped when playback is paused or the player released, and while the
            // user holds the bar, so a drag is not overwritten.
            if (mediaPlayer == null || !mediaPlayer.isPlaying() || skbProgress == null || skbProgress.isPressed()) {
                return;
            }
            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            if (duration > 0 && skbProgress != null) {
                // Multiplied as a long so max times position cannot overflow an int. For example,
                // max 1000, position 90000 ms and duration 180000 ms give 500.
                long pos = (long) skbProgress.getMax() * position / duration;
                skbProgress.setProgress((int) pos);
            }
            onProgress(position);
        }
    };

    /**
     * 进度刷新时调用，position是毫秒
     */
    protected void onProgress(int position) {
    }

    public void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void playUrl(String videoUrl) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            // prepare后在onPrepared里开始播放
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        mTimer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (skbProgress != null) {
            skbProgress.setProgress(skbProgress.getMax());
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress) {
        if (skbProgress != null) {
            // bufferingProgress is a percentage, so it lines up with the bar only when the bar's
            // max is 100.
            skbProgress.setSecondaryProgress(bufferingProgress);
        }
    }
}
