package com.cynezo.app.JZVideoPlayer;

import android.view.Surface;

/**
 * The media engine behind the players: JZMediaManager drives one of these from its media thread.
 */
public abstract class JZMediaInterface {

    public Object currentDataSource;
    public Object[] dataSourceObjects;

    public abstract void start();

    public abstract void prepare();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);
}
