/*
 * A lazily created singleton that owns the one engine, a JZMediaIjkplayer, shared by all players.
 * It also owns a HandlerThread on which prepare, surface handoff and release run in the order they
 * are queued, and a main-thread handler that engine callbacks post to. Play, pause, seek and
 * position queries go straight to the engine on the caller's thread. The static
 * savedSurfaceTexture keeps the first available TextureView texture and hands it to the engine;
 * later TextureViews are given that same texture.
 */
package com.cynezo.app.JZVideoPlayer;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;

/**
 * The one media engine that all players share: it prepares and releases the engine on its own
 * thread, keeps the surface of the TextureView, and passes play, pause and seek on to it.
 */
public class JZMediaManager implements TextureView.SurfaceTextureListener {

    /**
     * Message codes for MediaHandler, handled one at a time on the media thread.
     */
    public static final int HANDLER_PREPARE = 0;
    public static final int HANDLER_SET_SURFACE = 1;
    public static final int HANDLER_RELEASE = 2;

    public static JZResizeTextureView textureView;
    /**
     * While this is non-null, onSurfaceTextureDestroyed returns false so the view does not release
     * the texture.
     */
    public static SurfaceTexture savedSurfaceTexture;
    public static Surface surface;
    private static JZMediaManager jzMediaManager;

    public int positionInList = -1;
    public JZMediaInterface jzMediaInterface;
    public int currentVideoWidth = 0;
    public int currentVideoHeight = 0;

    private HandlerThread mMediaHandlerThread;
    private MediaHandler mMediaHandler;
    public Handler mainThreadHandler;

    public JZMediaManager() {
        mMediaHandlerThread = new HandlerThread("JZVideoPlayer");
        mMediaHandlerThread.start();
        mMediaHandler = new MediaHandler(mMediaHandlerThread.getLooper());
        mainThreadHandler = new Handler(Looper.getMainLooper());
        // The field starts null here, so this always installs a JZMediaIjkplayer; being public, it
        // can be replaced afterward.
        if (jzMediaInterface == null) {
            jzMediaInterface = new JZMediaIjkplayer();
        }
    }

    public static JZMediaManager instance() {
        if (jzMediaManager == null) {
            jzMediaManager = new JZMediaManager();
        }
        return jzMediaManager;
    }

    public static void setDataSource(Object[] dataSource) {
        instance().jzMediaInterface.dataSourceObjects = dataSource;
    }

    public static Object getCurrentDataSource() {
        return instance().jzMediaInterface.currentDataSource;
    }

    public static void setCurrentDataSource(Object currentDataSource) {
        instance().jzMediaInterface.currentDataSource = currentDataSource;
    }

    public static long getCurrentPosition() {
        return instance().jzMediaInterface.getCurrentPosition();
    }

    public static long getDuration() {
        return instance().jzMediaInterface.getDuration();
    }

    public static void seekTo(long time) {
        instance().jzMediaInterface.seekTo(time);
    }

    public static void pause() {
        instance().jzMediaInterface.pause();
    }

    public static void start() {
        instance().jzMediaInterface.start();
    }

    public static boolean isPlaying() {
        return instance().jzMediaInterface.isPlaying();
    }

    public void releaseMediaPlayer() {
        // Removes any queued prepare or surface message first, so a prepare that is still waiting
        // is cancelled rather than run after the release.
        mMediaHandler.removeCallbacksAndMessages(null);
        Message msg = new Message();
        msg.what = HANDLER_RELEASE;
        mMediaHandler.sendMessage(msg);
    }

    public void prepare() {
        // Release is queued ahead of prepare, so the old player is freed on the media thread
        // before the new one is built; an earlier prepare still waiting is dropped by
        // releaseMediaPlayer.
        releaseMediaPlayer();
        Message msg = new Message();
        msg.what = HANDLER_PREPARE;
        mMediaHandler.sendMessage(msg);
    }

    public Point getVideoSize() {
        // Returns null until the engine reports a non-zero size; HANDLER_PREPARE resets both to 0,
        // so a new source never gets the previous size.
        if (currentVideoWidth != 0 && currentVideoHeight != 0) {
            return new Point(currentVideoWidth, currentVideoHeight);
        }
        return null;
    }

    /**
     * The engine is prepared by the player's startVideo; the surface, once it exists, is handed to
     * the engine, and a TextureView made later (another screen mode) reuses it.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // With no current player, the texture is neither kept nor handed to the engine.
        if (JZVideoPlayerManager.getCurrentJzvd() == null) {
            return;
        }
        if (savedSurfaceTexture == null) {
            savedSurfaceTexture = surfaceTexture;
            Message msg = new Message();
            msg.what = HANDLER_SET_SURFACE;
            mMediaHandler.sendMessage(msg);
        } else {
            // The static textureView is given the kept texture, so the engine keeps drawing to its
            // existing Surface.
            textureView.setSurfaceTexture(savedSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // False keeps the platform from releasing the texture while it is saved; true only when
        // nothing has been saved.
        return savedSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private void setSurface() {
        if (surface != null) {
            // The previous Surface is released before the saved texture is wrapped again.
            surface.release();
        }
        surface = new Surface(savedSurfaceTexture);
        jzMediaInterface.setSurface(surface);
    }

    public class MediaHandler extends Handler {
        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_PREPARE:
                    currentVideoWidth = 0;
                    currentVideoHeight = 0;
                    jzMediaInterface.prepare();
                    // If the texture already exists, the surface is set right after prepare;
                    // otherwise HANDLER_SET_SURFACE sets it once the texture arrives.
                    if (savedSurfaceTexture != null) {
                        setSurface();
                    }
                    break;
                case HANDLER_SET_SURFACE:
                    if (savedSurfaceTexture != null) {
                        setSurface();
                    }
                    break;
                case HANDLER_RELEASE:
                    jzMediaInterface.release();
                    break;
            }
        }
    }
}
