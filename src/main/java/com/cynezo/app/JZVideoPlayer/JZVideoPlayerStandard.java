/*
 * Extends the base player by showing and hiding its control views as playback changes state. Each
 * state hook from the base class calls one changeUiTo* method, and that method sets seven views at
 * once through setAllControlsVisiblity; the tiny window keeps its layout as it is. Touches on the
 * video or the seek bar cancel and restart one static Timer, which hides the controls 2500 ms
 * after the finger lifts. In full screen a battery receiver is registered to set the battery icon,
 * and it removes itself after the first reading. Each playback event is also passed to an optional
 * VideoPlayerCallBack.
 */
package com.cynezo.app.JZVideoPlayer;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cynezo.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The player with its controls: a title bar (back, title, battery and clock in full screen), the
 * start button, a bottom bar (time, seek bar, full screen), a thin progress line while the
 * controls are hidden, a loading circle and the cover image. Taps on the video show the controls,
 * which hide again after a few seconds of playing. The page can follow playing, pause, seeking,
 * errors and completion through VideoPlayerCallBack.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    /**
     * Static, so all players share one timer: starting or cancelling it from any instance affects
     * the timer another instance scheduled.
     */
    protected static Timer DISMISS_CONTROL_VIEW_TIMER;

    public ImageView backButton;
    public ProgressBar bottomProgressBar, loadingProgressBar;
    public TextView titleTextView;
    public ImageView thumbImageView;
    public ImageView tinyBackImageView;
    public LinearLayout batteryTimeLayout;
    public ImageView batteryLevel;
    public TextView videoCurrentTime;
    public TextView retryTextView;
    public TextView replayTextView;

    /**
     * Task scheduled on the shared timer by this instance; it is kept so it can be cancelled along
     * with the timer.
     */
    protected DismissControlViewTimerTask mDismissControlViewTimerTask;
    /**
     * Stays null until setVideoPlayerCallBack is called, and each event checks for null before
     * calling it.
     */
    protected VideoPlayerCallBack videoPlayerCallBack;
    /**
     * Guards against registering the receiver twice and against unregistering one that is not
     * registered.
     */
    private boolean batteryReceiverRegistered = false;

    /**
     * Reads the battery level once and then unregisters itself, so each full-screen call to
     * setSystemTimeAndBattery refreshes the icon once.
     */
    private BroadcastReceiver battertReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Converts the level to a percentage and guards against a scale of zero; for
                // example level 42 of scale 100 gives 42, which is under 60 and picks the
                // half-full icon, while a scale of 0 gives 0 and the lowest icon.
                int percent = scale > 0 ? level * 100 / scale : 0;
                if (percent < 15) {
                    batteryLevel.setImageResource(R.drawable.jz_battery_level_10);
                } else if (percent < 60) {
                    batteryLevel.setImageResource(R.drawable.jz_battery_level_50);
                } else {
                    batteryLevel.setImageResource(R.drawable.jz_battery_level_100);
                }
                // Unregisters here so the receiver does not keep running after the icon is set.
                unregisterBattery();
            }
        }
    };

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // The base init must run first, because the views looked up below come from the layout it
        // inflates.
        super.init(context);
        batteryTimeLayout = (LinearLayout) findViewById(R.id.battery_time_layout);
        bottomProgressBar = (ProgressBar) findViewById(R.id.bottom_progress);
        titleTextView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        thumbImageView = (ImageView) findViewById(R.id.thumb);
        loadingProgressBar = (ProgressBar) findViewById(R.id.loading);
        tinyBackImageView = (ImageView) findViewById(R.id.back_tiny);
        batteryLevel = (ImageView) findViewById(R.id.battery_level);
        videoCurrentTime = (TextView) findViewById(R.id.video_current_time);
        retryTextView = (TextView) findViewById(R.id.retry_text);
        replayTextView = (TextView) findViewById(R.id.replay_text);

        // The thumbnail, back buttons and retry text send their clicks to onClick below, which
        // tells them apart by view id.
        thumbImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tinyBackImageView.setOnClickListener(this);
        retryTextView.setOnClickListener(this);
    }

    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }

    public void setVideoPlayerCallBack(VideoPlayerCallBack videoPlayerCallBack) {
        this.videoPlayerCallBack = videoPlayerCallBack;
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        // Anything after the screen mode in objects is extra data; a non-null first entry is used
        // as the title text.
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        if (objects != null && objects.length != 0 && objects[0] != null) {
            titleTextView.setText(objects[0].toString());
        }
        // Sets the full-screen button image and the title bar parts for the mode: full screen
        // shows back, battery and clock; normal and list modes hide them; the tiny window hides
        // every control except its own back button.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            fullscreenButton.setImageResource(R.drawable.jz_shrink);
            backButton.setVisibility(View.VISIBLE);
            tinyBackImageView.setVisibility(View.INVISIBLE);
            batteryTimeLayout.setVisibility(View.VISIBLE);
        } else if (currentScreen == SCREEN_WINDOW_NORMAL
                || currentScreen == SCREEN_WINDOW_LIST) {
            fullscreenButton.setImageResource(R.drawable.jz_enlarge);
            backButton.setVisibility(View.GONE);
            tinyBackImageView.setVisibility(View.INVISIBLE);
            batteryTimeLayout.setVisibility(View.GONE);
        } else if (currentScreen == SCREEN_WINDOW_TINY) {
            tinyBackImageView.setVisibility(View.VISIBLE);
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            batteryTimeLayout.setVisibility(View.GONE);
        }
        // Refreshes the clock, and in full screen also starts a battery reading.
        setSystemTimeAndBattery();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        changeUiToPreparing();
    }

    @Override
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        super.onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
        // While switching to another source only the loading circle and start button change, so
        // the other controls stay as they were.
        loadingProgressBar.setVisibility(VISIBLE);
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Playing starts with the controls hidden and only the thin progress line showing.
        changeUiToPlayingClear();
        if (videoPlayerCallBack != null) {
            videoPlayerCallBack.OnPlayerPlaying(getCurrentPositionWhenPlaying(), getDuration());
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        changeUiToPauseShow();
        // Stops the hide timer so the controls stay on screen for as long as playback is paused.
        cancelDismissControlViewTimer();
        if (videoPlayerCallBack != null) {
            videoPlayerCallBack.OnPlayerPaused(getCurrentPositionWhenPlaying(), getDuration());
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        changeUiToError();
        if (videoPlayerCallBack != null) {
            videoPlayerCallBack.OnPlayerError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        changeUiToComplete();
        cancelDismissControlViewTimer();
        // Marks the thin progress line as full, because onProgress ignores a value of zero and
        // does not set the final value itself.
        bottomProgressBar.setProgress(100);
    }

    @Override
    public void onAutoCompletion() {
        // Position and duration are read before super runs, so the callback gets the values as
        // they stood when playback reached its end.
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        super.onAutoCompletion();
        if (videoPlayerCallBack != null) {
            videoPlayerCallBack.OnPlayerAudoCompletion(position, duration);
        }
    }

    @Override
    public void onCompletion() {
        // Read before super, as in onAutoCompletion; this path also runs when
        // JZVideoPlayerManager.completeAll ends the players.
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        super.onCompletion();
        cancelDismissControlViewTimer();
        if (videoPlayerCallBack != null) {
            videoPlayerCallBack.OnPlayerCompletion(position, duration);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Touching the video or the seek bar holds the controls on screen, and lifting the finger
        // starts the 2500 ms countdown again; the event still goes on to the base class.
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    break;
            }
        } else if (id == R.id.bottom_seek_progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    break;
            }
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.thumb) {
            // With no source for the current index, a toast is shown and nothing starts.
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                android.widget.Toast.makeText(getContext(), getResources().getString(R.string.no_url), android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == CURRENT_STATE_NORMAL) {
                String url = JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString();
                // Local sources, those starting with "file" or "/", play straight away; any other
                // source off Wi-Fi asks first unless the mobile data prompt was already confirmed.
                // For example "/sdcard/a.mp4" starts, while an http address on mobile data shows
                // the dialog.
                if (!url.startsWith("file") &&
                        !url.startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                // After playback ends, tapping the cover only toggles the controls;
                // onClickUiToggle has no branch for this state, so it only refreshes the clock.
                onClickUiToggle();
            }
        } else if (i == R.id.surface_container) {
            // Restarts the countdown before toggling, so controls that are just shown hide again
            // after 2500 ms.
            startDismissControlViewTimer();
            onClickUiToggle();
        } else if (i == R.id.back) {
            backPress();
        } else if (i == R.id.back_tiny) {
            // A tiny window opened from a list returns to the list; in any other case the tap acts
            // as back.
            if (JZVideoPlayerManager.getFirstFloor().currentScreen == JZVideoPlayer.SCREEN_WINDOW_LIST) {
                quitFullscreenOrTinyWindow();
            } else {
                backPress();
            }
        } else if (i == R.id.retry_text) {
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                android.widget.Toast.makeText(getContext(), getResources().getString(R.string.no_url), android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            // Retry runs the same source and Wi-Fi checks as a tap on the cover.
            String url = JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString();
            if (!url.startsWith("file") && !url.startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            // Rebuilds the video surface and hands the sources to JZMediaManager before entering
            // the preparing state, so playback restarts without going back through startVideo.
            initTextureView();
            addTextureView();
            JZMediaManager.setDataSource(dataSourceObjects);
            JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
            onStatePreparing();
        }
    }

    /**
     * Asks before playing over a mobile network; once confirmed it does not ask again.
     */
    @Override
    public void showWifiDialog() {
        // The base method runs first, then the dialog is built with its three outcomes.
        super.showWifiDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startVideo();
                // Only a confirmation sets the shared flag, so declining or cancelling leaves the
                // prompt to appear on the next attempt.
                WIFI_TIP_DIALOG_SHOWED = true;
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining in full screen also leaves full screen, because nothing will play
                // there.
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    dialog.dismiss();
                    clearFullscreenLayout();
                }
            }
        });
        // Dismissing the dialog with back or by tapping outside it acts like declining.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    dialog.dismiss();
                    clearFullscreenLayout();
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // Holds the controls on screen while the seek bar is dragged.
        cancelDismissControlViewTimer();
        if (videoPlayerCallBack != null) {
            videoPlayerCallBack.OnPlayerSeekBarStartTracking(getCurrentPositionWhenPlaying(), getDuration());
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // The countdown starts again once the drag ends, so the controls hide 2500 ms after the
        // seek.
        startDismissControlViewTimer();
        if (videoPlayerCallBack != null) {
            videoPlayerCallBack.OnPlayerSeekBarStopTracking(getCurrentPositionWhenPlaying(), getDuration());
        }
    }

    public void onClickUiToggle() {
        // The clock is refreshed only when the bottom bar is hidden, that is when the controls are
        // about to appear.
        if (bottomContainer.getVisibility() != View.VISIBLE) {
            setSystemTimeAndBattery();
        }
        if (currentState == CURRENT_STATE_PREPARING) {
            changeUiToPreparing();
        } else if (currentState == CURRENT_STATE_PLAYING) {
            // The bottom bar's visibility decides the direction: visible means hide the controls,
            // hidden means show them; the same holds while paused.
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (currentState == CURRENT_STATE_PAUSE) {
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                changeUiToPauseClear();
            } else {
                changeUiToPauseShow();
            }
        }
    }

    public void setSystemTimeAndBattery() {
        // Formats as 24-hour hours and minutes, for example 14:05; a new formatter is made on each
        // call.
        SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm");
        Date date = new Date();
        videoCurrentTime.setText(dateFormater.format(date));
        // The battery is read only in full screen, because only there is the battery and clock
        // layout visible.
        if (!batteryReceiverRegistered && currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            getContext().registerReceiver(battertReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            batteryReceiverRegistered = true;
        }
    }

    private void unregisterBattery() {
        if (batteryReceiverRegistered) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; it is caught, and the flag is cleared either way.
            try {
                getContext().unregisterReceiver(battertReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            batteryReceiverRegistered = false;
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // A zero progress is skipped, so the thin line never moves back to zero here;
        // resetProgressAndTime clears it instead.
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        // Zero is skipped in the same way for the buffered part of the thin line.
        if (bufferProgress != 0) {
            bottomProgressBar.setSecondaryProgress(bufferProgress);
        }
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        // Clears both the played and the buffered part of the thin line along with the base
        // class's progress and time.
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
    }

    public void changeUiToNormal() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_FULLSCREEN:
                // The order of arguments is top bar, bottom bar, start button, loading circle,
                // cover, thin progress line and retry text; the normal state shows the top bar,
                // start button and cover.
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE,
                        View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    public void changeUiToPreparing() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_FULLSCREEN:
                // Preparing shows only the loading circle and the cover.
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    public void changeUiToPlayingShow() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_FULLSCREEN:
                // Shows both bars and the start button; the thin progress line is hidden while the
                // bottom bar carries the progress.
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    public void changeUiToPlayingClear() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_FULLSCREEN:
                // Hides every control except the thin progress line, and leaves the start image as
                // it is, since the button is hidden.
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    public void changeUiToPauseShow() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_FULLSCREEN:
                // Uses the same views as playing with controls shown; updateStartImage then
                // chooses the start image for the paused state.
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    public void changeUiToPauseClear() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_FULLSCREEN:
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    /**
     * Completion shows the same views as the normal state, and updateStartImage adds the replay
     * image and text.
     */
    public void changeUiToComplete() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_FULLSCREEN:
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE,
                        View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    public void changeUiToError() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
            case SCREEN_WINDOW_FULLSCREEN:
                // Error shows the retry text; the start button is also set visible here, but
                // updateStartImage hides it again for the error state.
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    /**
     * Sets the seven views in one call, so each changeUiTo* method states the whole layout and
     * does not depend on the previous one.
     */
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
        retryTextView.setVisibility(retryLayout);
    }

    public void updateStartImage() {
        // Chooses the start button image from the state: pause while playing, replay with its text
        // after completion, play otherwise; in the error state the button is hidden.
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setImageResource(R.drawable.jz_click_pause);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setImageResource(R.drawable.jz_click_replay);
            replayTextView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.jz_click_play);
            replayTextView.setVisibility(INVISIBLE);
        }
    }

    public void startDismissControlViewTimer() {
        // A cancelled java.util.Timer cannot schedule again, so the old timer is cancelled and a
        // new one is made on every start.
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2500);
    }

    public void cancelDismissControlViewTimer() {
        // Cancels both the timer and this instance's task; either may be null before the first
        // start.
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
        }
        if (mDismissControlViewTimerTask != null) {
            mDismissControlViewTimerTask.cancel();
        }
    }

    public void dissmissControlView() {
        // Controls are hidden only during preparing, playing or pause; in the normal, error and
        // complete states they stay on screen for the user to act.
        if (currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_ERROR
                && currentState != CURRENT_STATE_AUTO_COMPLETE) {
            // TimerTask runs on the timer's own thread, and Android views may only change on the
            // UI thread, so the change is posted to this view.
            post(new Runnable() {
                @Override
                public void run() {
                    bottomContainer.setVisibility(View.INVISIBLE);
                    topContainer.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.INVISIBLE);
                    // The tiny window never shows the thin progress line.
                    if (currentScreen != SCREEN_WINDOW_TINY) {
                        bottomProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the battery receiver and stops the timer once the view leaves the window, so
        // neither keeps running for a detached player.
        super.onDetachedFromWindow();
        unregisterBattery();
        cancelDismissControlViewTimer();
    }

    /**
     * Inner class, so run can reach this player's state and views from the timer thread.
     */
    public class DismissControlViewTimerTask extends TimerTask {
        @Override
        public void run() {
            dissmissControlView();
        }
    }

    /**
     * Playback events for the page that shows the player, with the position and duration at that
     * moment in milliseconds.
     */
    public interface VideoPlayerCallBack {
        /**
         * Sent when the player enters the playing state.
         */
        void OnPlayerPlaying(long currentPosition, long duration);

        void OnPlayerPaused(long currentPosition, long duration);

        void OnPlayerSeekBarStartTracking(long currentPosition, long duration);

        void OnPlayerSeekBarStopTracking(long currentPosition, long duration);

        /**
         * The only event without a position and duration.
         */
        void OnPlayerError();

        /**
         * Sent from onCompletion, including when JZVideoPlayerManager.completeAll ends the player.
         */
        void OnPlayerCompletion(long currentPosition, long duration);

        /**
         * Sent from onAutoCompletion, when playback reaches the end of the video by itself.
         */
        void OnPlayerAudoCompletion(long currentPosition, long duration);
    }
}
