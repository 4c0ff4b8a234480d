/*
 * Drives one video view through its play states and screen modes, while the engine, TextureView,
 * surface and surface texture live as statics on JZMediaManager. setUp stores the url map and
 * resets the view to the normal state. The start button then runs startVideo, which attaches a new
 * TextureView, hands the url to JZMediaManager and registers the view as the first floor;
 * callbacks such as onPrepared, onAutoCompletion and onError then move the state on. Full-screen
 * and tiny modes build a second instance of the same runtime class over the activity content, move
 * the shared TextureView into it, copy the state without preparing again and register it as the
 * second floor; backPress and playOnThisJzvd reverse this. For 300 ms after a screen switch,
 * release and back presses are ignored, and a Timer refreshes the seek bar and times every 300 ms
 * while playing or paused.
 */
package com.cynezo.app.JZVideoPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.VideoInfoBean;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The video player view: it holds the data source (a map of urls), the state (normal, preparing,
 * playing, paused, completed, error) and the screen mode (in the page, full screen or tiny). The
 * media engine and the surface are shared through JZMediaManager, so only one player plays at a
 * time; the full-screen player is a copy of the page player laid over the activity.
 */
public abstract class JZVideoPlayer extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    public static final String TAG = "JiaoZiVideoPlayer";
    /**
     * Length in ms of the window after CLICK_QUIT_FULLSCREEN_TIME in which releaseAllVideos,
     * release and backPress do nothing, so the view changes made by a screen switch cannot stop
     * the video being moved.
     */
    public static final int FULL_SCREEN_NORMAL_DELAY = 300;

    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;
    /**
     * The layout names are aliases of the window values, so a screen of 0 or 1 means the same
     * under either name.
     */
    public static final int SCREEN_LAYOUT_NORMAL = SCREEN_WINDOW_NORMAL;
    public static final int SCREEN_LAYOUT_LIST = SCREEN_WINDOW_LIST;

    /**
     * currentState holds one of these codes once setUp has run; before that it is -1, which
     * setState ignores.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PREPARING_CHANGING_URL = 2;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Key under which the String overloads of setUp and startFullscreen store their single url,
     * always at index 0.
     */
    public static final String URL_KEY_DEFAULT = "URL_KEY_DEFAULT";

    /**
     * When false, these skip the action-bar step or the window FLAG_FULLSCREEN step of
     * hideSupportActionBar and showSupportActionBar.
     */
    public static boolean ACTION_BAR_EXIST = true;
    public static boolean TOOL_BAR_EXIST = true;
    /**
     * Orientation asked for on entering full screen, and the one restored by clearFloatScreen and
     * onCompletion.
     */
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public static boolean SAVE_PROGRESS = true;
    /**
     * Static, so once a subclass sets it, no player shows the mobile-data tip again in this
     * process.
     */
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    /**
     * Time stamp that opens the 300 ms window: set on entering full screen and when backPress
     * leaves it.
     */
    public static long CLICK_QUIT_FULLSCREEN_TIME = 0;

    /**
     * One listener shared by all players, so requestAudioFocus and abandonAudioFocus always pass
     * the same object. A permanent loss releases everything. A transient loss pauses the current
     * player by clicking its start button, so the engine and the state change together through
     * onClick. Gains and ducking are ignored.
     */
    public static AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    releaseAllVideos();
                    // This hashCode belongs to the listener object, not to a player.
                    Log.d(TAG, "AUDIOFOCUS_LOSS [" + this.hashCode() + "]");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    try {
                        JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                        if (player != null && player.currentState == CURRENT_STATE_PLAYING) {
                            player.startButton.performClick();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
            }
        }
    };

    /**
     * A new Timer is made on each startProgressTimer, because a cancelled Timer cannot be
     * scheduled again.
     */
    protected Timer UPDATE_PROGRESS_TIMER;
    protected ProgressTimerTask mProgressTimerTask;
    /**
     * Timer tasks run on the Timer's own thread, so they post to this main-looper Handler before
     * touching views.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public int currentState = -1;
    public int currentScreen = -1;
    public Object[] objects = null;
    /**
     * Position in ms to seek to once, read by onStatePrepared and reset to 0 there.
     */
    public long seekToInAdvance = 0;
    public ImageView startButton;
    public SeekBar progressBar;
    public ImageView fullscreenButton;
    public TextView currentTimeTextView, totalTimeTextView;
    public ViewGroup textureViewContainer;
    public ViewGroup topContainer, bottomContainer;
    /**
     * When both are non-zero, onMeasure gives the view the height width × heightRatio /
     * widthRatio.
     */
    public int widthRatio = 0;
    public int heightRatio = 0;
    /**
     * Element 0 must be a LinkedHashMap of urls, and currentUrlMapIndex picks the entry by
     * insertion order.
     */
    public Object[] dataSourceObjects;
    public int currentUrlMapIndex = 0;
    /**
     * Copied into JZMediaManager by startVideo; releaseAllVideos sets the manager's copy back to
     * -1.
     */
    public int positionInList = -1;
    /**
     * Rotation in degrees applied to the shared TextureView in onVideoSizeChanged; 0 leaves the
     * current rotation alone.
     */
    public int videoRotation = 0;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected AudioManager mAudioManager;
    /**
     * While true, onProgress leaves the seek bar thumb where it is but still updates the time
     * texts.
     */
    protected boolean mTouchingProgressBar;
    /**
     * Seek-bar percentage of the last drag, or -1. onProgress ignores ticks below it so the thumb
     * does not jump back while the seek completes.
     */
    public int seekToManulPosition = -1;
    /**
     * True only during copyState, which stops onStatePreparing from preparing the shared engine a
     * second time.
     */
    protected boolean copyingState = false;

    /**
     * Told about the player's own buttons (audio, back), the episode list and the end of a video.
     */
    public OnViewClickListener onViewClickListener;
    /**
     * Told when the player enters or leaves full screen, with the position at that moment.
     */
    public OnScreenChangeListener onScreenChangeListener;
    /**
     * The episodes of the course shown in the player's list panel.
     */
    public List<VideoInfoBean> video_info;
    /**
     * "1" when the learner has to study before watching more; the player then shows a tip.
     */
    public String studyTime;

    /**
     * Both constructors call init, so getLayoutId runs during construction, before any subclass
     * field initializers; it must not depend on subclass fields.
     */
    public JZVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Ignored inside the 300 ms window after a screen switch. Otherwise it resets every player
     * through JZVideoPlayerManager.completeAll, clears the list position and releases the engine,
     * in that order.
     */
    public static void releaseAllVideos() {
        if ((System.currentTimeMillis() - CLICK_QUIT_FULLSCREEN_TIME) > FULL_SCREEN_NORMAL_DELAY) {
            Log.d(TAG, "releaseAllVideos");
            JZVideoPlayerManager.completeAll();
            JZMediaManager.instance().positionInList = -1;
            JZMediaManager.instance().releaseMediaPlayer();
        }
    }

    /**
     * Wraps the single url in a one-entry map under URL_KEY_DEFAULT and opens it at index 0.
     */
    public static void startFullscreen(Context context, Class _class, String url, Object... objects) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(URL_KEY_DEFAULT, url);
        Object[] dataSourceObjects = new Object[1];
        dataSourceObjects[0] = map;
        startFullscreen(context, _class, dataSourceObjects, 0, objects);
    }

    /**
     * Opens a video straight into full screen with no page player behind it. _class must be a
     * JZVideoPlayer with a public (Context) constructor; otherwise the exception is printed, but
     * the action bar stays hidden and the orientation stays changed. The context must lead to an
     * Activity, because the content lookup happens outside the try.
     */
    public static void startFullscreen(Context context, Class _class, Object[] dataSourceObjects, int defaultUrlMapIndex, Object... objects) {
        hideSupportActionBar(context);
        JZUtils.setRequestedOrientation(context, FULLSCREEN_ORIENTATION);
        ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        // Removes a full-screen player left over from before, so only one view carries
        // jz_fullscreen_id.
        View old = vp.findViewById(R.id.jz_fullscreen_id);
        if (old != null) {
            vp.removeView(old);
        }
        try {
            Constructor<JZVideoPlayer> constructor = _class.getConstructor(Context.class);
            final JZVideoPlayer jzVideoPlayer = constructor.newInstance(context);
            jzVideoPlayer.setId(R.id.jz_fullscreen_id);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            vp.addView(jzVideoPlayer, lp);
            jzVideoPlayer.setUp(dataSourceObjects, defaultUrlMapIndex, SCREEN_WINDOW_FULLSCREEN, objects);
            // The stamp is set before the click, so release and back calls within the next 300 ms
            // are ignored while the new view starts.
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
            // Clicking goes through onClick, so a network url off Wi-Fi still meets the Wi-Fi tip
            // check before it plays.
            jzVideoPlayer.startButton.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves full screen or the tiny window when a player is in one; true when it did, so that the
     * activity keeps its own back handling for the other cases.
     */
    public static boolean backPress() {
        Log.i(TAG, "backPress");
        // A back press right after a screen switch returns false and leaves nothing changed.
        if ((System.currentTimeMillis() - CLICK_QUIT_FULLSCREEN_TIME) < FULL_SCREEN_NORMAL_DELAY) {
            return false;
        }
        // A second floor means a full-screen or tiny copy is showing. If the page player still
        // holds the url now playing, the video is handed back to it; otherwise the whole session
        // is closed.
        if (JZVideoPlayerManager.getSecondFloor() != null) {
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
            if (JZVideoPlayerManager.getFirstFloor() != null
                    && JZUtils.dataSourceObjectsContainsUri(JZVideoPlayerManager.getFirstFloor().dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                JZVideoPlayerManager.getFirstFloor().playOnThisJzvd();
            } else {
                quitFullscreenOrTinyWindow();
            }
            return true;
        } else if (JZVideoPlayerManager.getFirstFloor() != null &&
                (JZVideoPlayerManager.getFirstFloor().currentScreen == SCREEN_WINDOW_FULLSCREEN ||
                        JZVideoPlayerManager.getFirstFloor().currentScreen == SCREEN_WINDOW_TINY)) {
            // Reached when no copy exists but the first floor is itself in full screen or tiny, as
            // with a player opened by startFullscreen.
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
            quitFullscreenOrTinyWindow();
            return true;
        }
        return false;
    }

    /**
     * Expects a first floor to exist, as the call on it is not null-checked. It removes the
     * overlays, then releases the engine, then completes all players.
     */
    public static void quitFullscreenOrTinyWindow() {
        JZVideoPlayerManager.getFirstFloor().clearFloatScreen();
        JZMediaManager.instance().releaseMediaPlayer();
        JZVideoPlayerManager.completeAll();
    }

    /**
     * Disabling the show/hide animation makes the bar reappear at once. Clearing FLAG_FULLSCREEN
     * brings the status bar back.
     */
    public static void showSupportActionBar(Context context) {
        if (ACTION_BAR_EXIST && JZUtils.getAppCompActivity(context) != null) {
            ActionBar ab = JZUtils.getAppCompActivity(context).getSupportActionBar();
            if (ab != null) {
                ab.setShowHideAnimationEnabled(false);
                ab.show();
            }
        }
        if (TOOL_BAR_EXIST) {
            Window window = JZUtils.getWindow(context);
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * The reverse of showSupportActionBar: the bar hides without animation and FLAG_FULLSCREEN
     * hides the status bar.
     */
    public static void hideSupportActionBar(Context context) {
        if (ACTION_BAR_EXIST && JZUtils.getAppCompActivity(context) != null) {
            ActionBar ab = JZUtils.getAppCompActivity(context).getSupportActionBar();
            if (ab != null) {
                ab.setShowHideAnimationEnabled(false);
                ab.hide();
            }
        }
        if (TOOL_BAR_EXIST) {
            Window window = JZUtils.getWindow(context);
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * For an activity going to the background. Idle states (completed, normal, error) release
     * everything. Any other state, preparing included, is paused in the view and in the engine, so
     * the engine is kept for a later resume.
     */
    public static void goOnPlayOnPause() {
        JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
        if (player != null) {
            if (player.currentState == CURRENT_STATE_AUTO_COMPLETE ||
                    player.currentState == CURRENT_STATE_NORMAL ||
                    player.currentState == CURRENT_STATE_ERROR) {
                releaseAllVideos();
            } else {
                player.onStatePause();
                JZMediaManager.pause();
            }
        }
    }

    /**
     * Replaces the engine implementation on the shared JZMediaManager, for every player.
     */
    public static void setMediaInterface(JZMediaInterface mediaInterface) {
        JZMediaManager.instance().jzMediaInterface = mediaInterface;
    }

    /**
     * The layout must contain the ids start, fullscreen, bottom_seek_progress, current, total,
     * layout_bottom, surface_container and layout_top. init casts them and sets listeners on them
     * without null checks.
     */
    public abstract int getLayoutId();

    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        startButton = (ImageView) findViewById(R.id.start);
        fullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        progressBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
        currentTimeTextView = (TextView) findViewById(R.id.current);
        totalTimeTextView = (TextView) findViewById(R.id.total);
        bottomContainer = (ViewGroup) findViewById(R.id.layout_bottom);
        textureViewContainer = (ViewGroup) findViewById(R.id.surface_container);
        topContainer = (ViewGroup) findViewById(R.id.layout_top);

        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        bottomContainer.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);

        // Screen size in pixels, read once at construction; it is not updated after rotation.
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        try {
            if (isCurrentPlay()) {
                NORMAL_ORIENTATION = ((AppCompatActivity) context).getRequestedOrientation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUp(String url, int screen, Object... objects) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(URL_KEY_DEFAULT, url);
        Object[] dataSourceObjects = new Object[1];
        dataSourceObjects[0] = map;
        setUp(dataSourceObjects, 0, screen, objects);
    }

    /**
     * Re-running setUp with the same current url is a no-op, so the state and screen survive, for
     * example on list rebinds. The check uses the old currentUrlMapIndex on both the old and the
     * new map. For example, old {a: u1}, new {b: u1} at index 0 compare u1 with u1 and return
     * early.
     */
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        if (this.dataSourceObjects != null && JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) != null &&
                JZUtils.getCurrentFromDataSource(this.dataSourceObjects, currentUrlMapIndex).equals(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex))) {
            return;
        }
        // When this is the current player and the new urls include the one playing, the position
        // is saved and the engine released before the view is rebound.
        if (isCurrentJZVD() && JZUtils.dataSourceObjectsContainsUri(dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            long position = 0;
            try {
                position = JZMediaManager.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // A position of 0 is not written; saveProgress also turns anything under 5000 ms into
            // 0.
            if (position != 0) {
                JZUtils.saveProgress(getContext(), JZMediaManager.getCurrentDataSource(), position);
            }
            JZMediaManager.instance().releaseMediaPlayer();
        } else if (isCurrentJZVD() && !JZUtils.dataSourceObjectsContainsUri(dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            startWindowTiny();
        } else if (!isCurrentJZVD() && JZUtils.dataSourceObjectsContainsUri(dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            if (JZVideoPlayerManager.getCurrentJzvd() != null &&
                    JZVideoPlayerManager.getCurrentJzvd().currentScreen == SCREEN_WINDOW_TINY) {
                // The tiny window shows this player's video: it goes back into this player.
                JZVideoPlayerManager.getCurrentJzvd().clearFloatScreen();
                JZMediaManager.instance().releaseMediaPlayer();
            }
        }
        // The fields are replaced only after the checks above, which compare the old and new data
        // sources.
        this.dataSourceObjects = dataSourceObjects;
        this.currentUrlMapIndex = defaultUrlMapIndex;
        this.currentScreen = screen;
        this.objects = objects;
        // Every rebind ends in the normal state, which also stops the progress timer.
        onStateNormal();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.start) {
            Log.i(TAG, "onClick start [" + this.hashCode() + "] ");
            // Without a url for the current index, a start click only shows a toast.
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                android.widget.Toast.makeText(getContext(), getResources().getString(R.string.no_url), android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == CURRENT_STATE_NORMAL) {
                String url = JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString();
                // Urls starting with "file" or "/" count as local and skip the check. A network
                // url off Wi-Fi, before the tip has been shown, calls showWifiDialog instead and
                // does not start; that method does nothing in this class.
                if (!url.startsWith("file") && !url.startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();
            } else if (currentState == CURRENT_STATE_PLAYING) {
                Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
                JZMediaManager.pause();
                onStatePause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                JZMediaManager.start();
                onStatePlaying();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                startVideo();
            }
        } else if (i == R.id.fullscreen) {
            Log.i(TAG, "onClick fullscreen [" + this.hashCode() + "] ");
            // The full-screen button does nothing after completion.
            if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                return;
            }
            // The listener gets the position before backPress runs. backPress may still do nothing
            // inside the 300 ms window.
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                if (onScreenChangeListener != null) {
                    onScreenChangeListener.OnQuitFullScreenClick(getCurrentPositionWhenPlaying());
                }
                backPress();
            } else {
                Log.d(TAG, "toFullscreenActivity [" + this.hashCode() + "] ");
                if (onScreenChangeListener != null) {
                    onScreenChangeListener.OnFullScreenClick(getCurrentPositionWhenPlaying());
                }
                startWindowFullscreen();
            }
        }
    }

    /**
     * Returning false leaves touches on the surface to the click listener; subclasses may handle
     * gestures.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Each start builds a fresh TextureView in this container. The data source and current url go
     * to JZMediaManager before onStatePreparing, which prepares on that url, and the view becomes
     * the first floor last.
     */
    public void startVideo() {
        JZVideoPlayerManager.completeAll();
        Log.d(TAG, "startVideo [" + this.hashCode() + "] ");
        initTextureView();
        addTextureView();
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Transient audio focus goes through the shared listener, so losing focus for a moment
        // pauses this video.
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity != null) {
            // Keeps the screen on while playing; onCompletion clears the flag.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        JZMediaManager.setDataSource(dataSourceObjects);
        JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
        JZMediaManager.instance().positionInList = positionInList;
        onStatePreparing();
        JZVideoPlayerManager.setFirstFloor(this);
    }

    /**
     * The seek of onStatePrepared is issued before the state becomes playing and the progress
     * timer starts.
     */
    public void onPrepared() {
        Log.i(TAG, "onPrepared " + " [" + this.hashCode() + "] ");
        onStatePrepared();
        onStatePlaying();
    }

    /**
     * Uses url index 0 and seek 0, which only matter for the changing-url state.
     */
    public void setState(int state) {
        setState(state, 0, 0);
    }

    /**
     * Takes over the state of the player this one replaces on screen, without preparing the
     * engine again.
     */
    public void copyState(int state) {
        // The finally resets the flag even when a handler throws; a flag left true would stop
        // every later prepare of this player.
        copyingState = true;
        try {
            setState(state);
        } finally {
            copyingState = false;
        }
    }

    /**
     * Codes with no case, such as -1 or 4, change nothing.
     */
    public void setState(int state, int urlMapIndex, int seekToInAdvance) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                onStateNormal();
                break;
            case CURRENT_STATE_PREPARING:
                onStatePreparing();
                break;
            case CURRENT_STATE_PREPARING_CHANGING_URL:
                onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
                break;
            case CURRENT_STATE_PLAYING:
                onStatePlaying();
                break;
            case CURRENT_STATE_PAUSE:
                onStatePause();
                break;
            case CURRENT_STATE_ERROR:
                onStateError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                onStateAutoComplete();
                break;
        }
    }

    public void onStateNormal() {
        Log.i(TAG, "onStateNormal " + " [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_NORMAL;
        cancelProgressTimer();
    }

    /**
     * Starts the engine on the current data source; the surface joins it when it is ready.
     */
    public void onStatePreparing() {
        Log.i(TAG, "onStatePreparing " + " [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_PREPARING;
        // The bar and both time texts go back to zero before the engine reports anything.
        resetProgressAndTime();
        if (!copyingState) {
            JZMediaManager.instance().prepare();
        }
    }

    /**
     * Switches to another entry of the same url map and prepares it even while copyingState is
     * set. The seek target is kept for onStatePrepared, so quality switches can resume where they
     * were.
     */
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        currentState = CURRENT_STATE_PREPARING_CHANGING_URL;
        currentUrlMapIndex = urlMapIndex;
        this.seekToInAdvance = seekToInAdvance;
        JZMediaManager.setDataSource(dataSourceObjects);
        JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
        JZMediaManager.instance().prepare();
    }

    /**
     * Goes on from the position asked for in advance, else from the one saved for this url.
     */
    public void onStatePrepared() {
        // A requested seek wins and is used only once. For example, 30000 seeks to 30 s and resets
        // to 0, so the next prepare falls back to the saved position for the url.
        if (seekToInAdvance != 0) {
            JZMediaManager.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        } else {
            long position = JZUtils.getSavedProgress(getContext(), JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
            if (position != 0) {
                JZMediaManager.seekTo(position);
            }
        }
    }

    public void onStatePlaying() {
        Log.i(TAG, "onStatePlaying " + " [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_PLAYING;
        // Both playing and paused start the timer, because the tick task runs in either state and
        // keeps the time texts current.
        startProgressTimer();
    }

    public void onStatePause() {
        Log.i(TAG, "onStatePause " + " [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_PAUSE;
        startProgressTimer();
    }

    public void onStateError() {
        Log.i(TAG, "onStateError " + " [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_ERROR;
        cancelProgressTimer();
    }

    public void onStateAutoComplete() {
        Log.i(TAG, "onStateAutoComplete " + " [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        cancelProgressTimer();
        // 100 fills the bar, because progress is kept as a percentage, and the current time text
        // copies the total.
        progressBar.setProgress(100);
        currentTimeTextView.setText(totalTimeTextView.getText());
    }

    /**
     * Only logs here.
     */
    public void onInfo(int what, int extra) {
        Log.d(TAG, "onInfo what - " + what + " extra - " + extra);
    }

    public void onError(int what, int extra) {
        Log.e(TAG, "onError " + what + " - " + extra + " [" + this.hashCode() + "] ");
        // Error pairs in which what or extra is 38 or -38, or extra is -19, are only logged. Any
        // other pair moves to the error state and, when this player holds the url playing now,
        // releases the engine.
        if (what != 38 && extra != -38 && what != -38 && extra != 38 && extra != -19) {
            onStateError();
            if (isCurrentPlay()) {
                JZMediaManager.instance().releaseMediaPlayer();
            }
        }
    }

    /**
     * Hook with no behaviour in this class.
     */
    public void onSeekComplete() {
    }

    /**
     * Sizes the TextureView container for a fixed ratio when one is set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Full-screen and tiny copies take the size their parent gives them and ignore the ratio.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN || currentScreen == SCREEN_WINDOW_TINY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (widthRatio != 0 && heightRatio != 0) {
            int specWidth = MeasureSpec.getSize(widthMeasureSpec);
            // The height comes from the width. For example, width 1080 at 16:9 gives 1080 × 9 / 16
            // = 607.5, cut to 607. Only the first child is then measured, at exactly that size.
            int specHeight = (int) ((specWidth * (float) heightRatio) / widthRatio);
            setMeasuredDimension(specWidth, specHeight);
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeight, MeasureSpec.EXACTLY);
            getChildAt(0).measure(childWidthMeasureSpec, childHeightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Marks the video complete and returns a full-screen or tiny copy to the page through
     * backPress, which may do nothing inside the 300 ms window. It then releases the engine and
     * saves 0 for the url, so the next start begins at the start.
     */
    public void onAutoCompletion() {
        Runtime.getRuntime().gc();
        Log.i(TAG, "onAutoCompletion " + " [" + this.hashCode() + "] ");
        dismissVolumeDialog();
        dismissProgressDialog();
        dismissBrightnessDialog();
        onStateAutoComplete();

        if (currentScreen == SCREEN_WINDOW_FULLSCREEN || currentScreen == SCREEN_WINDOW_TINY) {
            backPress();
        }
        JZMediaManager.instance().releaseMediaPlayer();
        JZUtils.saveProgress(getContext(), JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex), 0);
    }

    /**
     * Tears a player back down to normal and frees the shared surface objects. The position is
     * saved first, because getCurrentPositionWhenPlaying returns 0 once onStateNormal has changed
     * the state.
     */
    public void onCompletion() {
        Log.i(TAG, "onCompletion " + " [" + this.hashCode() + "] ");
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();
            JZUtils.saveProgress(getContext(), JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex), position);
        }
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        // The TextureView leaves this container and the video size is zeroed before the surface is
        // released.
        textureViewContainer.removeView(JZMediaManager.textureView);
        JZMediaManager.instance().currentVideoWidth = 0;
        JZMediaManager.instance().currentVideoHeight = 0;

        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Gives up the focus asked for in startVideo, using the same shared listener object.
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Removes any full-screen or tiny overlay, shows the bars and restores the page
        // orientation.
        clearFullscreenLayout();
        JZUtils.setRequestedOrientation(getContext(), NORMAL_ORIENTATION);

        // The surface and surface texture are released and the static references dropped, so the
        // next startVideo has to build new ones.
        if (JZMediaManager.surface != null) {
            JZMediaManager.surface.release();
        }
        if (JZMediaManager.savedSurfaceTexture != null) {
            JZMediaManager.savedSurfaceTexture.release();
        }
        JZMediaManager.textureView = null;
        JZMediaManager.savedSurfaceTexture = null;
    }

    /**
     * Releases only when this player's current url is the one JZMediaManager reports and no screen
     * switch happened in the last 300 ms.
     */
    public void release() {
        if (JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) != null
                && JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).equals(JZMediaManager.getCurrentDataSource())
                && (System.currentTimeMillis() - CLICK_QUIT_FULLSCREEN_TIME) > FULL_SCREEN_NORMAL_DELAY) {
            // Nothing is released while a full-screen copy is shown, or while the first floor
            // itself is in full screen, so the video keeps playing when the page view is recycled.
            if (JZVideoPlayerManager.getSecondFloor() != null &&
                    JZVideoPlayerManager.getSecondFloor().currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                // In full screen the page player is not released.
            } else if (JZVideoPlayerManager.getSecondFloor() == null && JZVideoPlayerManager.getFirstFloor() != null &&
                    JZVideoPlayerManager.getFirstFloor().currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                // The same for a player started in full screen.
            } else {
                Log.d(TAG, "releaseMediaPlayer [" + this.hashCode() + "]");
                releaseAllVideos();
            }
        }
    }

    /**
     * Detaches the old TextureView, wherever it is, and creates a new one that reports surface
     * events to the shared JZMediaManager instance.
     */
    public void initTextureView() {
        removeTextureView();
        JZMediaManager.textureView = new JZResizeTextureView(getContext());
        JZMediaManager.textureView.setSurfaceTextureListener(JZMediaManager.instance());
    }

    /**
     * The shared TextureView fills the container and is centred; the caller must have detached it
     * from any other parent first.
     */
    public void addTextureView() {
        Log.d(TAG, "addTextureView [" + this.hashCode() + "] ");
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
        textureViewContainer.addView(JZMediaManager.textureView, layoutParams);
    }

    public void removeTextureView() {
        // Drops the saved surface texture reference without releasing it, then detaches the view
        // from whichever container holds it.
        JZMediaManager.savedSurfaceTexture = null;
        if (JZMediaManager.textureView != null && JZMediaManager.textureView.getParent() != null) {
            ((ViewGroup) JZMediaManager.textureView.getParent()).removeView(JZMediaManager.textureView);
        }
    }

    /**
     * Removes both overlays and shows the bars again, but unlike clearFloatScreen it neither
     * detaches the TextureView nor clears the second floor.
     */
    public void clearFullscreenLayout() {
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup vp = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View oldF = vp.findViewById(R.id.jz_fullscreen_id);
        View oldT = vp.findViewById(R.id.jz_tiny_id);
        if (oldF != null) {
            vp.removeView(oldF);
        }
        if (oldT != null) {
            vp.removeView(oldT);
        }
        showSupportActionBar(getContext());
    }

    /**
     * Removes the full-screen and tiny copies and detaches the shared TextureView from them, so it
     * can be added to another container. The second floor is cleared even when no activity is
     * found.
     */
    public void clearFloatScreen() {
        JZUtils.setRequestedOrientation(getContext(), NORMAL_ORIENTATION);
        showSupportActionBar(getContext());
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity != null) {
            ViewGroup vp = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
            JZVideoPlayer fullJzvd = (JZVideoPlayer) vp.findViewById(R.id.jz_fullscreen_id);
            JZVideoPlayer tinyJzvd = (JZVideoPlayer) vp.findViewById(R.id.jz_tiny_id);
            if (fullJzvd != null) {
                vp.removeView(fullJzvd);
                if (fullJzvd.textureViewContainer != null) {
                    fullJzvd.textureViewContainer.removeView(JZMediaManager.textureView);
                }
            }
            if (tinyJzvd != null) {
                vp.removeView(tinyJzvd);
                if (tinyJzvd.textureViewContainer != null) {
                    tinyJzvd.textureViewContainer.removeView(JZMediaManager.textureView);
                }
            }
        }
        JZVideoPlayerManager.setSecondFloor(null);
    }

    /**
     * Hands the engine's video size to the resizing TextureView and applies videoRotation when it
     * is set.
     */
    public void onVideoSizeChanged() {
        Log.i(TAG, "onVideoSizeChanged " + " [" + this.hashCode() + "] ");
        if (JZMediaManager.textureView != null) {
            if (videoRotation != 0) {
                JZMediaManager.textureView.setRotation(videoRotation);
            }
            JZMediaManager.textureView.setVideoSize(JZMediaManager.instance().getVideoSize());
        }
    }

    /**
     * Cancelling first keeps at most one timer per player. Ticks start at once and repeat every
     * 300 ms.
     */
    public void startProgressTimer() {
        Log.i(TAG, "startProgressTimer: " + " [" + this.hashCode() + "] ");
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }

    /**
     * Only cancels; the old references stay until startProgressTimer replaces them.
     */
    public void cancelProgressTimer() {
        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER.cancel();
        }
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }
    }

    /**
     * After a drag to 60%, ticks reporting 58 return here without touching the bar or the texts.
     * The first tick at 60 or more clears the mark, and later ticks move the bar again. A progress
     * of 0 or a position of 0 leaves the bar or the current time text as it was.
     */
    public void onProgress(int progress, long position, long duration) {
        if (!mTouchingProgressBar) {
            if (seekToManulPosition != -1) {
                if (seekToManulPosition > progress) {
                    return;
                } else {
                    seekToManulPosition = -1;
                }
            } else {
                if (progress != 0) {
                    progressBar.setProgress(progress);
                }
            }
        }
        if (position != 0) {
            currentTimeTextView.setText(JZUtils.stringForTime(position));
        }
        totalTimeTextView.setText(JZUtils.stringForTime(duration));
    }

    public void setBufferProgress(int bufferProgress) {
        // A value of 0 leaves the buffered mark as it was; only resetProgressAndTime sets it back
        // to zero.
        if (bufferProgress != 0) {
            progressBar.setSecondaryProgress(bufferProgress);
        }
    }

    public void resetProgressAndTime() {
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        currentTimeTextView.setText(JZUtils.stringForTime(0));
        totalTimeTextView.setText(JZUtils.stringForTime(0));
    }

    /**
     * Gives 0 outside playing and paused, or when the engine throws IllegalStateException.
     */
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        if (currentState == CURRENT_STATE_PLAYING ||
                currentState == CURRENT_STATE_PAUSE) {
            try {
                position = JZMediaManager.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return position;
            }
        }
        return position;
    }

    /**
     * Gives 0 when the engine throws IllegalStateException; the tick task guards against dividing
     * by this 0.
     */
    public long getDuration() {
        long duration = 0;
        try {
            duration = JZMediaManager.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return duration;
        }
        return duration;
    }

    /**
     * Stops the timer so ticks do not move the thumb during the drag. It also tells every ancestor
     * not to intercept touches, so a scrolling list does not take over the drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.i(TAG, "bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ");
        cancelProgressTimer();
        ViewParent vpdown = getParent();
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(true);
            vpdown = vpdown.getParent();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.i(TAG, "bottomProgress onStopTrackingTouch [" + this.hashCode() + "] ");
        // The timer restarts and the ancestors are released before the state check, so both happen
        // even when nothing is playing.
        startProgressTimer();
        ViewParent vpup = getParent();
        while (vpup != null) {
            vpup.requestDisallowInterceptTouchEvent(false);
            vpup = vpup.getParent();
        }
        if (currentState != CURRENT_STATE_PLAYING &&
                currentState != CURRENT_STATE_PAUSE) {
            return;
        }
        // The percentage becomes milliseconds. For example, 25 × 200000 / 100 gives 50000. The int
        // is widened to long before the multiplication, so it cannot overflow.
        long time = seekBar.getProgress() * getDuration() / 100;
        seekToManulPosition = seekBar.getProgress();
        JZMediaManager.seekTo(time);
        Log.i(TAG, "seekTo " + time + " [" + this.hashCode() + "] ");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user update the time text, using the same percentage-to-milliseconds
        // rule as onStopTrackingTouch.
        if (fromUser) {
            long duration = getDuration();
            currentTimeTextView.setText(JZUtils.stringForTime(progress * duration / 100));
        }
    }

    /**
     * Shows this video in a copy of this player laid over the whole activity, in landscape.
     */
    public void startWindowFullscreen() {
        Log.i(TAG, "startWindowFullscreen " + " [" + this.hashCode() + "] ");
        // The bars are hidden before the activity check, so a null activity returns with the bars
        // still hidden.
        hideSupportActionBar(getContext());

        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup vp = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = vp.findViewById(R.id.jz_fullscreen_id);
        if (old != null) {
            vp.removeView(old);
        }
        // A view can have only one parent, so the shared TextureView is detached here before the
        // copy adds it.
        textureViewContainer.removeView(JZMediaManager.textureView);
        try {
            // The runtime class is used, so the copy is the same subclass and needs a public
            // (Context) constructor. A reflection failure is printed and nothing more is done.
            Constructor<JZVideoPlayer> constructor = (Constructor<JZVideoPlayer>) JZVideoPlayer.this.getClass().getConstructor(Context.class);
            JZVideoPlayer jzVideoPlayer = constructor.newInstance(getContext());
            jzVideoPlayer.setId(R.id.jz_fullscreen_id);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            vp.addView(jzVideoPlayer, lp);
            // The copy gets the listeners, episode list and study flag, so its buttons report to
            // the same page.
            jzVideoPlayer.onViewClickListener = onViewClickListener;
            jzVideoPlayer.onScreenChangeListener = onScreenChangeListener;
            jzVideoPlayer.video_info = video_info;
            jzVideoPlayer.studyTime = studyTime;
            // The new instance has no data source yet, so setUp does not return early. copyState
            // then takes over the state without a second prepare.
            jzVideoPlayer.setUp(dataSourceObjects, currentUrlMapIndex, JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN, objects);
            jzVideoPlayer.copyState(currentState);
            if (JZMediaManager.textureView != null) {
                jzVideoPlayer.addTextureView();
            }
            JZVideoPlayerManager.setSecondFloor(jzVideoPlayer);
            JZUtils.setRequestedOrientation(getContext(), FULLSCREEN_ORIENTATION);
            // The page player drops to normal and stops its timer; playOnThisJzvd later gives it
            // back the copy's state.
            onStateNormal();
            jzVideoPlayer.progressBar.setSecondaryProgress(progressBar.getSecondaryProgress());
            jzVideoPlayer.startProgressTimer();
            // Opens the 300 ms window, so releases caused by the page view during the switch are
            // ignored.
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves this video into a small copy of this player at the bottom right of the activity.
     */
    public void startWindowTiny() {
        Log.i(TAG, "startWindowTiny " + " [" + this.hashCode() + "] ");
        // Only preparing, changing url, playing or paused videos move; idle players stay as they
        // are.
        if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR || currentState == CURRENT_STATE_AUTO_COMPLETE) {
            return;
        }
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup vp = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = vp.findViewById(R.id.jz_tiny_id);
        if (old != null) {
            vp.removeView(old);
        }
        textureViewContainer.removeView(JZMediaManager.textureView);
        try {
            Constructor<JZVideoPlayer> constructor = (Constructor<JZVideoPlayer>) JZVideoPlayer.this.getClass().getConstructor(Context.class);
            JZVideoPlayer jzVideoPlayer = constructor.newInstance(getContext());
            jzVideoPlayer.setId(R.id.jz_tiny_id);
            // 200 × 112 dp in the bottom-right corner. Unlike full screen, no listeners or episode
            // data are copied and no time stamp is set.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(JZUtils.dip2px(getContext(), 200), JZUtils.dip2px(getContext(), 112));
            lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            vp.addView(jzVideoPlayer, lp);
            jzVideoPlayer.setUp(dataSourceObjects, currentUrlMapIndex, JZVideoPlayerStandard.SCREEN_WINDOW_TINY, objects);
            jzVideoPlayer.copyState(currentState);
            if (JZMediaManager.textureView != null) {
                jzVideoPlayer.addTextureView();
            }
            JZVideoPlayerManager.setSecondFloor(jzVideoPlayer);
            onStateNormal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isCurrentPlay() {
        // True only when this instance is the current player and its url map contains the url
        // JZMediaManager is playing.
        return isCurrentJZVD()
                && JZUtils.dataSourceObjectsContainsUri(dataSourceObjects, JZMediaManager.getCurrentDataSource());
    }

    /**
     * Compares identity with the manager's current player, so an equal copy does not count.
     */
    public boolean isCurrentJZVD() {
        return JZVideoPlayerManager.getCurrentJzvd() != null
                && JZVideoPlayerManager.getCurrentJzvd() == this;
    }

    /**
     * Gives the video back to this player when the full-screen or tiny copy closes.
     */
    public void playOnThisJzvd() {
        Log.i(TAG, "playOnThisJzvd " + " [" + this.hashCode() + "] ");
        JZVideoPlayer second = JZVideoPlayerManager.getSecondFloor();
        if (second != null) {
            // The state and url index are read from the copy before clearFloatScreen removes it
            // and clears the second floor.
            currentState = second.currentState;
            currentUrlMapIndex = second.currentUrlMapIndex;
        }
        clearFloatScreen();
        if (JZMediaManager.textureView != null) {
            addTextureView();
        }
        // Re-enters the copied state without preparing again; playing or paused restart this
        // view's progress timer.
        copyState(currentState);
    }

    /**
     * Null when no data source is set or the index is past the end of the map.
     */
    public Object getCurrentUrl() {
        return JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex);
    }

    /**
     * Hooks with no behaviour in this class. onClick, onAutoCompletion and onCompletion call them,
     * and a subclass can fill them in.
     */
    public void showWifiDialog() {
    }

    public void dismissProgressDialog() {
    }

    public void dismissVolumeDialog() {
    }

    public void dismissBrightnessDialog() {
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setOnScreenChangeListener(OnScreenChangeListener onScreenChangeListener) {
        this.onScreenChangeListener = onScreenChangeListener;
    }

    public void setDataList(List<VideoInfoBean> video_info) {
        this.video_info = video_info;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    /**
     * Reads currentState on the Timer thread and posts the update to the main thread. The
     * percentage divides by 1 when the duration is 0; for example, a position of 30000 with a
     * duration of 120000 gives 25.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        long position = getCurrentPositionWhenPlaying();
                        long duration = getDuration();
                        int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                        onProgress(progress, position, duration);
                    }
                });
            }
        }
    }

    /**
     * The player's own buttons, the episode list and the end of a video, for the page that shows
     * the player.
     */
    public interface OnViewClickListener {
        void OnButtonClick(int viewId);

        void OnListItemClick(int position);

        void OnVideoInfo();

        void OnContinue(JZVideoPlayer jzVideoPlayer);
    }

    /**
     * Entering and leaving full screen, with the position at that moment.
     */
    public interface OnScreenChangeListener {
        void OnFullScreenClick(long position);

        void OnQuitFullScreenClick(long position);
    }
}
