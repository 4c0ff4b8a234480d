/*
 * Extends the standard JZ player with an episode list panel, a purchase check before playback, and
 * forwarding of the back and audio buttons to onViewClickListener. Tapping tv_list or iv_close
 * calls setList, which fills rv_audio from the shared video_info list, and then toggles ll_list.
 * Tapping an entry marks it selected, resets the player state, calls setUp in fullscreen and then
 * startVideo. startVideo shows a toast, shows a tip dialog, prepares playback itself in
 * fullscreen, or hands off to the base class. The tvList button is shown only while currentScreen
 * is fullscreen, and init, setUp, onCompletion and the fullscreen click each re-apply this rule.
 */
package com.cynezo.app.JZVideoPlayer;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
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
import android.widget.Toast;

import com.cynezo.app.JCVideoPlayer.activity.ShopListAdapter;
import com.cynezo.app.R;
import com.cynezo.app.classroom.KetangpastActivity;
import com.cynezo.app.classroom.NewKetangpastActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newui.activity.EXKetangpastActivity;
import com.cynezo.app.util.CommonDialogHelper;

/**
 * Implements OnItemClickListener so that setList can register this player as the click handler of
 * rv_audio.
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard implements AdapterView.OnItemClickListener {
    private TextView tvList;
    private LinearLayout ll_list;
    private ListView rv_audio;
    /**
     * Created again on every setList call, and used by onItemClick to redraw the selection.
     */
    private ShopListAdapter adapter;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout from getLayoutId must contain tv_list, ll_list, rv_audio, iv_close and bt_audio,
     * because each view is looked up here and iv_close and bt_audio are used at once without a
     * null check.
     */
    public void init(Context context) {
        super.init(context);
        batteryTimeLayout.setVisibility(GONE);
        tvList = (TextView) findViewById(R.id.tv_list);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        rv_audio = (ListView) findViewById(R.id.rv_audio);
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        Button bt_audio = (Button) findViewById(R.id.bt_audio);
        iv_close.setOnClickListener(this);
        tvList.setOnClickListener(this);
        bt_audio.setOnClickListener(this);

        // The list button starts visible only when the player is created for fullscreen.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            tvList.setVisibility(VISIBLE);
        } else {
            tvList.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, so each branch below sees currentScreen as super.onClick
        // left it.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.fullscreen) {
            // The rule here is the inverse of the one in init, because it reads currentScreen
            // right after the base class has handled the fullscreen button.
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                tvList.setVisibility(GONE);
            } else {
                tvList.setVisibility(VISIBLE);
            }
        } else if (i == R.id.tv_list) {
            onViewClickListener.OnVideoInfo();
            // The adapter is rebuilt from the current video_info before the panel opens, so the
            // list reflects the latest data.
            setList();
            ll_list.setVisibility(ll_list.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else if (i == R.id.iv_close) {
            // The close icon uses the same toggle as tv_list, so it hides the panel when the panel
            // is open and shows it when it is not.
            setList();
            ll_list.setVisibility(ll_list.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }else if (i == R.id.bt_audio) {
            if (onViewClickListener != null)
                onViewClickListener.OnButtonClick(i);
        }else if (i == R.id.back) {
            // In fullscreen only super.onClick handles the back button.
            if (currentScreen != SCREEN_WINDOW_FULLSCREEN)//非全屏时才交给监听处理返回
                if (onViewClickListener != null)
                    onViewClickListener.OnButtonClick(i);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    //未购买且非试看时提示购买，全屏时直接准备播放当前视频
    public void startVideo() {
        Log.e(TAG, "startVideo: " + getCurrentPositionWhenPlaying());
        // The gate reads only the first entry of video_info. For example, is_buy "0" with is_test
        // "1" passes, while "0" and "0" shows the toast and nothing plays.
        if (video_info.get(0).getIs_buy().equals("0") && video_info.get(0).getIs_test().equals("0")) {
            Toast.makeText(getContext(), "请先购买", Toast.LENGTH_SHORT).show();
        } else {
            // studyTime equal to "1" stops playback only while a NewKetangpastActivity instance
            // exists, and in that case the dialog is shown instead of playing.
            if (!TextUtils.isEmpty(studyTime) && "1".equals(studyTime) && NewKetangpastActivity.instance != null) {
                CommonDialogHelper.getInstance().getTipDialog(NewKetangpastActivity.instance);
            } else {
                // In fullscreen the steps run in this order: the texture view is created and
                // attached, transient audio focus is requested, the screen is kept on, the media
                // manager gets the data sources, the current URL index and the list position, and
                // then the preparing state is entered.
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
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
        }
    }

    //视频播放完成后通知监听
    public void onAutoCompletion() {
        // The listener gets this player instance, so it can decide what to play next.
        super.onAutoCompletion();
        Log.e(TAG, "onAutoCompletion: " + getCurrentPositionWhenPlaying());
        if (onViewClickListener != null) {
            onViewClickListener.OnContinue(this);
        }
    }

    public void onStatePreparingChangingUrl(int position, long duration) {
        super.onStatePreparingChangingUrl(position, duration);
        Log.e(TAG, "onStatePreparingChangingUrl: " + getCurrentPositionWhenPlaying());
    }

    public void onCompletion() {
        super.onCompletion();
        Log.e(TAG, "onCompletion: " + getCurrentPositionWhenPlaying());
        // Completion re-applies the fullscreen-only visibility rule for the list button.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            tvList.setVisibility(VISIBLE);
        } else {
            tvList.setVisibility(GONE);
        }
    }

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

    public void playOnThisJzvd() {
        super.playOnThisJzvd();
        // The list button is hidden here whatever the screen mode is.
        tvList.setVisibility(GONE);
        Log.e(TAG, "playOnThisJzvd: " + getCurrentPositionWhenPlaying());

    }

    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        // This runs after super.setUp, so currentScreen already holds the new screen value when
        // the rule is applied.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            tvList.setVisibility(VISIBLE);
        } else {
            tvList.setVisibility(GONE);
        }

    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
    }

    /**
     * The activity instances are checked in order, and each non-null one overwrites video_info. If
     * several exist, EXKetangpastActivity wins, then NewKetangpastActivity, then
     * KetangpastActivity, then VideoDetailActivity. If none exists, video_info keeps its previous
     * value.
     */
    public void setList() {
        if (VideoDetailActivity.instance != null) video_info = VideoDetailActivity.instance.video_info;
        if (KetangpastActivity.instance != null) video_info = KetangpastActivity.instance.video_info;
        if (NewKetangpastActivity.instance != null)
            video_info = NewKetangpastActivity.instance.video_info;
        if (EXKetangpastActivity.instance != null)
            video_info = EXKetangpastActivity.instance.video_info;
        adapter = new ShopListAdapter(video_info, getContext());
        rv_audio.setAdapter(adapter);
        rv_audio.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An item that is neither bought nor a trial only shows a toast, and the selection stays
        // unchanged.
        if (video_info.get(position).getIs_buy().equals("0") && video_info.get(position).getIs_test().equals("0")) {
            Toast.makeText(getContext(), "请先购买", Toast.LENGTH_SHORT).show();
        } else {
            // All flags are cleared first so that exactly one entry ends up selected. For example,
            // a tap on position 2 leaves only item 2 marked after notifyDataSetChanged.
            for (VideoInfoBean bean : video_info) {
                bean.setSelected(false);
            }
            VideoInfoBean bean = video_info.get(position);
            if (onViewClickListener != null)
                onViewClickListener.OnListItemClick(position);
            bean.setSelected(true);
            adapter.notifyDataSetChanged();

            // The current playback is moved to the auto-complete state before setUp loads the new
            // URL in fullscreen and startVideo runs the checks again.
            onStateAutoComplete();
            setUp(bean.getData_url(), SCREEN_WINDOW_FULLSCREEN, bean.getData_name());
            startVideo();

        }
    }

    //视频加载完成
    public void onStatePrepared() {
        super.onStatePrepared();
        Log.e(TAG, "onStatePrepared: " + getCurrentPositionWhenPlaying());
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        Log.e(TAG, "onStartTrackingTouch: " + getCurrentPositionWhenPlaying());
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.e(TAG, "onStopTrackingTouch: " + getCurrentPositionWhenPlaying());
    }

    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }
}
