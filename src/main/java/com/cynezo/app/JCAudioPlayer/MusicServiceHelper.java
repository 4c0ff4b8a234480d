/*
 * Keeps one process-wide binding to PlayService for whichever screen last called getInstance, and
 * forwards the player's play, pause and error callbacks to that screen's listener. getInstance
 * destroys a helper made for a different context and binds with BIND_AUTO_CREATE. Once connected,
 * it registers one callback object on the service binder and calls onBindService. Until that
 * connection is up, the calls that need the binder do nothing or return false, so a screen should
 * wait for onBindService before using them. destory removes the callback, unbinds and clears the
 * static instance.
 */
package com.cynezo.app.JCAudioPlayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;

/**
 * Binds a lesson screen to PlayService and passes the player's play, pause and error events on to
 * the screen's OnMusicHelperBaceListener. One helper serves the screen that asked for it last.
 */
public class MusicServiceHelper {

    private static MusicServiceHelper instance;

    private Context context;
    private OnMusicHelperBaceListener listener;
    private PlayService.MediaControlBinder playbinder;
    private boolean bound = false;

    /**
     * Only onPlay, onPause and onPlayError reach the listener; every other player event stops
     * here.
     */
    private final IMediaControlCallBack callBack = new IMediaControlCallBack() {
        @Override
        public void onPlay(MusicData musicData) {
            if (listener != null) {
                listener.onPlay(musicData);
            }
        }

        @Override
        public void onPause(MusicData musicData) {
            if (listener != null) {
                listener.onPause(musicData);
            }
        }

        @Override
        public void onPauseProgress() {
        }

        @Override
        public void onSeekTo(long position) {
        }

        @Override
        public void onSkipToNext() {
        }

        @Override
        public void onSkipToPrevious() {
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
        }

        @Override
        public void onProgressChnage(long progress) {
        }

        @Override
        public void onCompletionPlay(long progress) {
        }

        @Override
        public void onPlayError(String error) {
            if (listener != null) {
                // The failed item is read from the binder when the error arrives, or is null if
                // the binder is gone.
                listener.onPlayErr(error, playbinder != null ? playbinder.getCurrentModel() : null);
            }
        }

        @Override
        public void onPrepared(int totalTime) {
        }

        @Override
        public void onCacheProgressChnage(int progress) {
        }

        @Override
        public void onMsgTip(String error) {
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type is ignored, and onBindService is then never called.
            if (service instanceof PlayService.MediaControlBinder) {
                playbinder = (PlayService.MediaControlBinder) service;
                playbinder.addMediaInfoCallBack(callBack);
                if (listener != null) {
                    listener.onBindService();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true after a disconnect, so a later getInstance does not bind again.
            playbinder = null;
        }
    };

    private MusicServiceHelper(Context context) {
        this.context = context;
    }

    /**
     * The helper for this screen: it binds to PlayService and calls onBindService once bound.
     */
    public static MusicServiceHelper getInstance(Context context, final OnMusicHelperBaceListener listener) {
        // Contexts are compared by identity, so a different screen, even one of the same class,
        // first drops the old binding and listener.
        if (instance != null && instance.context != context) {
            instance.destory();
        }
        if (instance == null) {
            instance = new MusicServiceHelper(context);
        }
        instance.listener = listener;
        // bind does nothing when already bound, which is why the posted call below is needed.
        instance.bind();
        // Already bound: onServiceConnected does not come again, so the new listener is told
        // after getInstance has returned, as a fresh bind would.
        final MusicServiceHelper helper = instance;
        if (helper.playbinder != null && listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Skipped if a later getInstance has replaced the listener meanwhile, so a
                    // screen that was replaced is not told.
                    if (helper.listener == listener) {
                        listener.onBindService();
                    }
                }
            });
        }
        return instance;
    }

    private void bind() {
        if (!bound) {
            // bindService returns false when it cannot bind; bound then stays false and the next
            // getInstance tries again.
            bound = context.bindService(new Intent(context, PlayService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public PlayService.MediaControlBinder getPlaybinder() {
        return playbinder;
    }

    public void setMusicList(List<? extends MusicData> list) {
        if (playbinder != null) {
            playbinder.setMusicList(list);
        }
    }

    /**
     * Whether the player already holds this list: the same urls in the same order.
     */
    public boolean isCurrentControlList(List<? extends MusicData> list) {
        if (playbinder == null || list == null) {
            return false;
        }
        List<? extends MusicData> current = playbinder.getMusicList();
        // The same list object matches at once. Otherwise lists match by play url at each index,
        // with two null urls counting as equal. So [a,b] matches [a,b], but not [b,a] or [a].
        if (current == list) {
            return true;
        }
        if (current == null || current.size() != list.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            String a = current.get(i).getPlayUrl();
            String b = list.get(i).getPlayUrl();
            if (a == null ? b != null : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    public void onMusicPositionClick(int position, MusicData data) {
        onMusicPositionClick(position, 0, data);
    }

    /**
     * Plays the item at position of the player's list (data is that item) from progress
     * milliseconds.
     */
    public void onMusicPositionClick(int position, long progress, MusicData data) {
        if (playbinder == null) {
            return;
        }
        // position indexes the service's list, so it must come from the list last passed to
        // setMusicList.
        playbinder.playPosition(position, progress);
    }

    public boolean isPlay() {
        return playbinder != null && playbinder.isPlaying();
    }

    /**
     * Lets go of the service and of the screen.
     */
    public void destory() {
        if (playbinder != null) {
            // The callback goes first, so no further player events reach a screen that is going
            // away.
            playbinder.removeMediaInfoCallBack(callBack);
        }
        if (bound) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            bound = false;
        }
        playbinder = null;
        listener = null;
        // The static field is cleared only if it still points here, so destroying an old helper
        // never drops a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Player events for the screen: bound, playing, paused and errors.
     */
    public interface OnMusicHelperBaceListener {
        void onBindService();

        void onPlay(MusicData data);

        void onPause(MusicData model);

        void onPlayErr(String errMsg, MusicData data);
    }
}
