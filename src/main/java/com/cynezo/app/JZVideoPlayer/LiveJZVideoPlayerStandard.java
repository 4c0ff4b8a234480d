/*
 * A variant of the standard player with a list button and a toggleable list panel. The list button
 * is visible only in full screen. Some button clicks and the end of playback are passed to an
 * external listener. init finds the extra views and makes this class their click handler. setUp,
 * startWindowFullscreen, onCompletion and the fullscreen click keep the list button's visibility
 * matched to currentScreen. In full screen, startVideo prepares playback itself; otherwise it
 * defers to the superclass.
 */
package com.cynezo.app.JZVideoPlayer;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cynezo.app.R;

public class LiveJZVideoPlayerStandard extends JZVideoPlayerStandard implements AdapterView.OnItemClickListener {
    /**
     * These three are assigned in init and used by the callbacks below, so init must run before
     * any of them.
     */
    private TextView tvList;
    private ListView rv_audio;
    private LinearLayout ll_list;

    public LiveJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveJZVideoPlayerStandard(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Hides the superclass's battery and clock area in every screen mode.
        batteryTimeLayout.setVisibility(View.GONE);

        tvList = (TextView) findViewById(R.id.tv_list);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        rv_audio = (ListView) findViewById(R.id.rv_audio);
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        Button bt_audio = (Button) findViewById(R.id.bt_audio);
        // All three views share this class's onClick, which dispatches on the view id.
        iv_close.setOnClickListener(this);
        tvList.setOnClickListener(this);
        bt_audio.setOnClickListener(this);
        // The list button is visible only when the player starts out in full screen.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            tvList.setVisibility(VISIBLE);
        } else {
            tvList.setVisibility(GONE);
        }
    }

    /**
     * Pure pass-through to the superclass.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return super.onTouch(v, event);
    }

    @Override
    public void onClick(View v) {
        // currentScreen is read after super.onClick has run: if this view is then full screen the
        // list button is hidden, otherwise it is shown.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.fullscreen) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                tvList.setVisibility(GONE);
            } else {
                tvList.setVisibility(VISIBLE);
            }
        } else if (i == R.id.tv_list) {

            // setList has an empty body in this class, so the panel's contents come only from an
            // override.
            setList();

            // This toggles the panel. iv_close uses the same toggle, so it reopens a hidden panel.
            ll_list.setVisibility(ll_list.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else if (i == R.id.iv_close) {

            setList();

            ll_list.setVisibility(ll_list.getVisibility() == VISIBLE ? GONE : VISIBLE);

        } else if (i == R.id.bt_audio) {

            // The id of the button is forwarded; with no listener set, the click does nothing
            // beyond the superclass handling.
            if (onViewClickListener != null)
                onViewClickListener.OnButtonClick(v.getId());

        } else if (i == R.id.back) {
            // Back is forwarded only outside full screen; in full screen only the superclass
            // handles it.
            if (currentScreen != SCREEN_WINDOW_FULLSCREEN) {
                if (onViewClickListener != null)
                    onViewClickListener.OnButtonClick(v.getId());
            }
        }
    }

    public void setList() {

    }

    /**
     * The body is empty, and this class never registers itself on rv_audio.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void startVideo() {
        Log.e(TAG, "startVideo: " + getCurrentPositionWhenPlaying());
        // In full screen, the texture view is rebuilt and attached and transient music-stream
        // audio focus is requested. The window is kept awake. The shared JZMediaManager then gets
        // the data sources, the URL for currentUrlMapIndex and positionInList before the preparing
        // state begins.
        if (currentScreen == JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN) {//加载在全屏里面
            initTextureView();
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(dataSourceObjects);
            JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
            JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    @Override
    public void onAutoCompletion() {
        // After the superclass handles auto-completion, the listener, if set, receives this player
        // through OnContinue.
        super.onAutoCompletion();
        Log.e(TAG, "onAutoCompletion: " + getCurrentPositionWhenPlaying());
        if (onViewClickListener != null) {
            onViewClickListener.OnContinue(this);
        }

    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        Log.e(TAG, "onStatePrepared: " + getCurrentPositionWhenPlaying());
    }

    @Override
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        super.onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
        Log.e(TAG, "onStatePreparingChangingUrl: " + getCurrentPositionWhenPlaying());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        Log.e(TAG, "onStartTrackingTouch: " + getCurrentPositionWhenPlaying());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.e(TAG, "onStopTrackingTouch: " + getCurrentPositionWhenPlaying());
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        Log.e(TAG, "onCompletion: " + getCurrentPositionWhenPlaying());
        // Completion re-applies the rule that the list button shows only in full screen.
        if (currentScreen == JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN) {
            tvList.setVisibility(VISIBLE);
        } else {
            tvList.setVisibility(GONE);
        }
    }

    /**
     * This override and those down to onInfo only delegate to the superclass.
     */
    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void playOnThisJzvd() {
        super.playOnThisJzvd();
        // The list button is hidden here whatever the current screen mode.
        tvList.setVisibility(GONE);
        Log.e(TAG, "playOnThisJzvd: " + getCurrentPositionWhenPlaying());
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // On entering full screen, the list is refreshed and the list button shown.
        setList();
        tvList.setVisibility(VISIBLE);
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        // Visibility follows the screen mode given to setUp, as read from currentScreen after the
        // superclass stores it.
        if (currentScreen == JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN) {
            tvList.setVisibility(VISIBLE);
        } else {
            tvList.setVisibility(GONE);
        }
    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
    }
}
