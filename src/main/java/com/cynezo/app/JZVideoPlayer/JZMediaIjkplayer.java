/*
 * Wraps the platform MediaPlayer as the JZMediaInterface engine. prepare builds a fresh player
 * from dataSourceObjects and currentDataSource and starts asynchronous preparation. JZMediaManager
 * queues release before each prepare on its media thread. The synchronized control methods do
 * nothing, or return 0 or false, while no player exists. Each MediaPlayer callback is posted to
 * JZMediaManager's main-thread handler, where it reaches whichever player JZVideoPlayerManager
 * reports as current when the post runs, or is dropped if there is none.
 */
package com.cynezo.app.JZVideoPlayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * The players' media engine, on the platform MediaPlayer: it plays the current data source on the
 * TextureView surface and reports prepared, info, size, buffering, seek, error and completion to
 * the player that is playing now, on the main thread.
 */
public class JZMediaIjkplayer extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null before the first prepare and after release; every synchronized method checks it, so
     * calls that arrive after release do nothing.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public synchronized void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void prepare() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Index 1 of dataSourceObjects, if it is a Boolean, sets looping; any other type or a
            // shorter array leaves the player's default.
            if (dataSourceObjects != null && dataSourceObjects.length > 1 && dataSourceObjects[1] instanceof Boolean) {
                mediaPlayer.setLooping((Boolean) dataSourceObjects[1]);
            }
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            Map<String, String> headers = null;
            // Index 2, if it is a Map, is used as request headers; the cast is unchecked and
            // assumes String keys and values.
            if (dataSourceObjects != null && dataSourceObjects.length > 2 && dataSourceObjects[2] instanceof Map) {
                headers = (Map<String, String>) dataSourceObjects[2];
            }
            // A null data source becomes an empty path here instead of a NullPointerException.
            String path = currentDataSource == null ? "" : currentDataSource.toString();
            // The Uri-with-headers form needs a Context, taken from the current player; with no
            // current player, or empty headers, the headers are dropped and the plain path is
            // used.
            if (headers != null && !headers.isEmpty() && JZVideoPlayerManager.getCurrentJzvd() != null) {
                mediaPlayer.setDataSource(JZVideoPlayerManager.getCurrentJzvd().getContext(), android.net.Uri.parse(path), new HashMap<>(headers));
            } else {
                mediaPlayer.setDataSource(path);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A setup failure is reported as MEDIA_ERROR_UNKNOWN through the same route as engine
            // errors, so the current player's onError receives it on the main thread.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public synchronized void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public synchronized boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public synchronized void seekTo(long time) {
        if (mediaPlayer != null) {
            // The long position in milliseconds is narrowed to the int that MediaPlayer.seekTo
            // takes.
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so later calls do nothing instead of touching a released player.
            mediaPlayer = null;
        }
    }

    @Override
    public synchronized long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public synchronized long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public synchronized void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public synchronized void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as preparation ends, before the player's onPrepared runs on the
        // main thread.
        mp.start();
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                }
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onAutoCompletion();
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().setBufferProgress(percent);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onSeekComplete();
                }
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onError(what, extra);
                }
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // Rendering start counts as prepared only while the player is still in a
                    // preparing state, so it does not repeat onPrepared later; it is never
                    // forwarded to onInfo.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        if (JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING
                                || JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL) {
                            JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                        }
                    } else {
                        JZVideoPlayerManager.getCurrentJzvd().onInfo(what, extra);
                    }
                }
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Stored on the manager before posting, so getVideoSize already returns the new size when
        // the posted call runs.
        JZMediaManager.instance().currentVideoWidth = width;
        JZMediaManager.instance().currentVideoHeight = height;
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
                }
            }
        });
    }
}
