/*
 * Bound screens drive the player through MediaControlBinder: setMusicList, then playPosition.
 * playPosition releases any old player and prepares the item's url asynchronously. onPrepared
 * seeks to a stored start position if one was given, then starts playback. While playing, a
 * main-thread runnable reports the position every 500 ms. On completion the play mode decides
 * whether to repeat the item, advance or stop. Each event goes to every callback through a copy of
 * the list, so a callback may unregister itself while being called. The notification is rebuilt
 * after state changes and removed only by onDestroy or destoryNotify.
 */
package com.cynezo.app.JCAudioPlayer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cynezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Background audio player of the lesson screens. It plays one item of a list of MusicData at a
 * time on a MediaPlayer, goes on to the next item when the play mode says so, reports play,
 * pause, progress, completion and errors to the registered IMediaControlCallBack listeners, and
 * shows a notification whose buttons broadcast "prvious", "play"/"pause" and "next".
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * SIMPLE_PLAY stops after the current item; LIST_PLAY goes on to the next one until the end
     * of the list; LIST_LOOP starts the list again after the last item; SINGLE_LOOP repeats the
     * current item.
     */
    public enum PLAYMODE {
        SIMPLE_PLAY, LIST_PLAY, LIST_LOOP, SINGLE_LOOP
    }

    private static final int NOTIFY_ID = 0x7101;
    private static final String CHANNEL_ID = "play_service";
    /**
     * Progress callbacks fire at most twice a second.
     */
    private static final long PROGRESS_INTERVAL = 500L;

    private final MediaControlBinder binder = new MediaControlBinder();
    private final List<IMediaControlCallBack> callBacks = new ArrayList<>();
    /**
     * Main-looper handler, so progress callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer mediaPlayer;
    private List<? extends MusicData> musicList = new ArrayList<>();
    /**
     * -1 means no item has been chosen yet; setMusicList sets it back to -1.
     */
    private int playListPosition = -1;
    private PLAYMODE playMode = PLAYMODE.LIST_PLAY;
    /**
     * True only between onPrepared and the next release. Every call on mediaPlayer that needs a
     * prepared player checks it first, since MediaPlayer throws IllegalStateException in the wrong
     * state.
     */
    private boolean prepared = false;
    /**
     * Start position in ms, held until onPrepared because a player cannot seek before it is
     * prepared; 0 means from the start.
     */
    private long seekToOnPrepared = 0;
    private String currentAuthor;
    private String currentAuthorImage;
    private String from;
    private boolean notifyShowing = false;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once playback pauses, stops or is released; start posts it
            // again.
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                long position = mediaPlayer.getCurrentPosition();
                for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
                    callBack.onProgressChnage(position);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the system kills the service, it is not recreated until something starts
        // or binds it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(progressTask);
        releasePlayer();
        cancelNotify();
        super.onDestroy();
    }

    private MusicData currentModel() {
        // Covers both the -1 start value and a position left over from a longer list.
        if (musicList == null || playListPosition < 0 || playListPosition >= musicList.size()) {
            return null;
        }
        return musicList.get(playListPosition);
    }

    private void releasePlayer() {
        // Cleared first, so the progress task and the binder getters stop touching the player
        // being released.
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Plays the item at position from progress milliseconds.
     */
    private void play(int position, long progress) {
        if (musicList == null || position < 0 || position >= musicList.size()) {
            return;
        }
        // The position is taken even if the url turns out empty, so currentModel then points at
        // the failed item.
        playListPosition = position;
        MusicData data = musicList.get(position);
        releasePlayer();
        // The old task is cancelled so no progress is reported for the released player.
        handler.removeCallbacks(progressTask);
        String url = data.getPlayUrl();
        if (TextUtils.isEmpty(url)) {
            for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
                // An item without a url gets no player; playback stays stopped and no next item is
                // tried.
                callBack.onPlayError("no url");
            }
            return;
        }
        seekToOnPrepared = progress;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; onPrepared or onError follows later.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // setDataSource can throw for a bad url. The half-built player is released, and the
            // message, or "null" if there is none, goes to the callbacks.
            releasePlayer();
            for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
                callBack.onPlayError(String.valueOf(e.getMessage()));
            }
        }
    }

    private void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            handler.removeCallbacks(progressTask);
            // Removing before posting keeps a single progress task running when start is called
            // while already playing.
            handler.post(progressTask);
            MusicData data = currentModel();
            for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
                callBack.onPlay(data);
            }
            // Rebuilt so the notification's middle button now sends "pause".
            refreshNotify();
        }
    }

    private void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            MusicData data = currentModel();
            for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
                callBack.onPause(data);
                callBack.onPauseProgress();
            }
            refreshNotify();
        }
    }

    private boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    private boolean playNext() {
        if (musicList == null || musicList.isEmpty()) {
            return false;
        }
        int next = playListPosition + 1;
        // Past the end only LIST_LOOP wraps. With 3 items at position 2, LIST_LOOP plays item 0,
        // while any other mode sends the tip and returns false.
        if (next >= musicList.size()) {
            if (playMode == PLAYMODE.LIST_LOOP) {
                next = 0;
            } else {
                for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
                    callBack.onMsgTip("已经是最后一个了");
                }
                return false;
            }
        }
        for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.onSkipToNext();
        }
        // A skip always starts the next item from 0, whether or not the current one was playing.
        play(next, 0);
        return true;
    }

    private boolean playPre() {
        if (musicList == null || musicList.isEmpty()) {
            return false;
        }
        int pre = playListPosition - 1;
        // Before the first item only LIST_LOOP wraps, to the last index. With no item chosen, -1
        // gives -2, so LIST_LOOP plays the last item.
        if (pre < 0) {
            if (playMode == PLAYMODE.LIST_LOOP) {
                pre = musicList.size() - 1;
            } else {
                for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
                    callBack.onMsgTip("已经是第一个了");
                }
                return false;
            }
        }
        for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.onSkipToPrevious();
        }
        play(pre, 0);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Seeking before start makes playback begin at the stored position, e.g. 90000 resumes 90
        // s in.
        if (seekToOnPrepared > 0) {
            mp.seekTo((int) seekToOnPrepared);
            seekToOnPrepared = 0;
        }
        for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
            // Each callback receives the index of the prepared item here.
            callBack.onPrepared(playListPosition);
        }
        // Preparing always leads straight into playback; no path prepares an item without playing
        // it.
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        long position = mp.getCurrentPosition();
        handler.removeCallbacks(progressTask);
        for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.onCompletionPlay(position);
        }
        switch (playMode) {
            case SINGLE_LOOP:
                // The same url is prepared again from 0 rather than looping the existing player.
                play(playListPosition, 0);
                break;
            case LIST_PLAY:
            case LIST_LOOP:
                // When playNext finds no next item, nothing else rebuilds the notification, so it
                // is refreshed here to show the play button.
                if (!playNext()) {
                    refreshNotify();
                }
                break;
            default:
                refreshNotify();
                break;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Any error releases the player, so playOrPause afterwards prepares the current item again
        // from 0.
        releasePlayer();
        handler.removeCallbacks(progressTask);
        for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.onPlayError("error " + what + " " + extra);
        }
        refreshNotify();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
            // percent is the buffered share of the stream, from 0 to 100.
            callBack.onCacheProgressChnage(percent);
        }
    }

    private PendingIntent broadcast(String action, int requestCode) {
        Intent intent = new Intent(action);
        // Only receivers inside this app get the action.
        intent.setPackage(getPackageName());
        // Request codes 1 to 3 give each button its own PendingIntent.
        return PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Shows or updates the notification with the current item, its author and the buttons.
     */
    private void refreshNotify() {
        MusicData data = currentModel();
        if (data == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so this runs on every
            // refresh.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.play_service_channel), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        // Items that do not give a title show their url instead.
        String title = data instanceof ShowModelI ? ((ShowModelI) data).getMusicTitle() : data.getPlayUrl();
        boolean playing = isPlaying();
        // The notification is ongoing only while playing, so it can be swiped away once paused;
        // the middle button sends "pause" while playing and "play" otherwise.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(currentAuthor == null ? "" : currentAuthor)
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .addAction(0, getString(R.string.play_service_previous), broadcast("prvious", 1))
                .addAction(0, getString(playing ? R.string.play_service_pause : R.string.play_service_play),
                        broadcast(playing ? "pause" : "play", 2))
                .addAction(0, getString(R.string.play_service_next), broadcast("next", 3));
        // The fixed id makes every refresh replace the same notification.
        manager.notify(NOTIFY_ID, builder.build());
        notifyShowing = true;
    }

    private void cancelNotify() {
        // Skips the system call when nothing has been shown.
        if (notifyShowing) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NOTIFY_ID);
            notifyShowing = false;
        }
    }

    /**
     * What a bound screen controls the player with.
     */
    public class MediaControlBinder extends Binder {

        public void addMediaInfoCallBack(IMediaControlCallBack callBack) {
            // null and duplicates are ignored, so adding the same callback twice does not double
            // its events.
            if (callBack != null && !callBacks.contains(callBack)) {
                callBacks.add(callBack);
            }
        }

        public void removeMediaInfoCallBack(IMediaControlCallBack callBack) {
            callBacks.remove(callBack);
        }

        /**
         * The screen that started the playing, e.g. "fromKetang".
         */
        public void setFrom(String from) {
            PlayService.this.from = from;
        }

        public void setMusicList(List<? extends MusicData> list) {
            // A null list becomes an empty one. The position goes back to -1, but the current
            // player is not stopped.
            musicList = list != null ? list : new ArrayList<MusicData>();
            playListPosition = -1;
        }

        public List<? extends MusicData> getMusicList() {
            return musicList;
        }

        /**
         * Index of the item being played, or -1 while none is.
         */
        public int getPlayListPosition() {
            return playListPosition;
        }

        public void playPosition(int position) {
            play(position, 0);
        }

        public void playPosition(int position, long progress) {
            play(position, progress);
        }

        public boolean isPlaying() {
            return PlayService.this.isPlaying();
        }

        public void pause() {
            PlayService.this.pause();
        }

        public void stop() {
            // Unlike pause, this also handles a prepared player that is already paused, and sends
            // onPause only if it was playing. The player stays prepared, so playOrPause resumes
            // it.
            if (mediaPlayer != null && prepared) {
                boolean wasPlaying = mediaPlayer.isPlaying();
                mediaPlayer.pause();
                handler.removeCallbacks(progressTask);
                if (wasPlaying) {
                    MusicData data = currentModel();
                    for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
                        callBack.onPause(data);
                    }
                }
                refreshNotify();
            }
        }

        /**
         * Pauses while playing; otherwise goes on, or starts the current item when it was not
         * prepared (or the first item when none was chosen).
         */
        public void playOrPause() {
            if (PlayService.this.isPlaying()) {
                PlayService.this.pause();
            } else if (mediaPlayer != null && prepared) {
                PlayService.this.start();
            } else {
                // With nothing prepared, -1 maps to the first item, so playOrPause on a fresh list
                // plays index 0.
                play(playListPosition < 0 ? 0 : playListPosition, 0);
            }
        }

        public boolean playNext() {
            return PlayService.this.playNext();
        }

        public boolean playPre() {
            return PlayService.this.playPre();
        }

        public void seekTo(int position) {
            if (mediaPlayer != null && prepared) {
                mediaPlayer.seekTo(position);
                for (IMediaControlCallBack callBack : new ArrayList<>(callBacks)) {
                    callBack.onSeekTo(position);
                }
            } else {
                // Before preparation the seek is stored for onPrepared, and no onSeekTo is sent.
                seekToOnPrepared = position;
            }
        }

        /**
         * Length of the current item in milliseconds, 0 until it is prepared.
         */
        public int getDuration() {
            return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
        }

        /**
         * Position in the current item in milliseconds.
         */
        public int getCurrentDuration() {
            return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
        }

        public MusicData getCurrentModel() {
            return currentModel();
        }

        public MusicData getCurrentModel(int position) {
            if (musicList == null || position < 0 || position >= musicList.size()) {
                return null;
            }
            return musicList.get(position);
        }

        public void setPlayMode(PLAYMODE mode) {
            // Takes effect at the next completion or skip.
            playMode = mode;
        }

        public PLAYMODE getPlayMode() {
            return playMode;
        }

        public void setCurrentAuthor(String author) {
            currentAuthor = author;
        }

        public void setCurrentAuthorImage(String authorImage) {
            currentAuthorImage = authorImage;
        }

        public void refreshNotify() {
            PlayService.this.refreshNotify();
        }

        public void destoryNotify() {
            cancelNotify();
        }
    }
}
