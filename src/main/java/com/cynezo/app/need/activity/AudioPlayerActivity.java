/*
 * Runs an audio course player screen on top of a bound playback service, and also tracks listening
 * time and the course's purchase state. initView binds and starts PlayService and registers a
 * MusicServiceHelper listener. Once the service is bound, course data comes either from the "bean"
 * extra or from CyneZoNet.ShopDetail, and setDataToPlayer loads the track list into the service
 * and builds the list adapter and media session. Playback events return through
 * mMediaControlCallBack, which updates the seek bar, title, list highlight and icons. A one-second
 * timer counts listened seconds in the static courseAddTime; a five-minute timer, playback errors
 * and onDestroy upload that count with CyneZoDataApi.AddNetschoolTime.
 */
package com.cynezo.app.need.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.JCAudioPlayer.IMediaControlCallBack;
import com.cynezo.app.JCAudioPlayer.MediaController;
import com.cynezo.app.JCAudioPlayer.MusicData;
import com.cynezo.app.JCAudioPlayer.MusicServiceHelper;
import com.cynezo.app.JCAudioPlayer.PlayActionCallBack;
import com.cynezo.app.JCAudioPlayer.PlayService;
import com.cynezo.app.JCAudioPlayer.ShowModelI;
import com.cynezo.app.JCVideoPlayer.PlayPupView;
import com.cynezo.app.JZVideoPlayer.JZUtils;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.AudioPlayerAdapter;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newnet.activity.ActivityFreeCallActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.newui.activity.CommonWebActivity;
import com.cynezo.app.newui.activity.CourseChatActivity;
import com.cynezo.app.newui.activity.IsauthenticationActivity;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtils;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayerActivity extends BaseActivity implements AudioPlayerAdapter.OnPopupwindowsClick {

    /**
     * Message code for uploading the accumulated time. The upload task puts the course id in arg1.
     */
    private static final int SEND_ADD_TIME = 1;
    /**
     * Message code for adding one second to courseAddTime. addTimerTask posts it once per second
     * while audio plays.
     */
    private static final int ADD_TIME = 0;
    @Bind(R.id.audio_back)
    ImageView audioBack;
    @Bind(R.id.audio_title)
    TextView audioTitle;
    @Bind(R.id.audio_mark)
    ImageView audioMark;
    @Bind(R.id.audio_share)
    ImageView audioShare;
    @Bind(R.id.audio_ava)
    ImageView audioAva;
    @Bind(R.id.tv_time_for)
    TextView tvTimeFor;
    @Bind(R.id.sb_music_progress)
    SeekBar sbMusicProgress;
    @Bind(R.id.tv_time_last)
    TextView tvTimeLast;
    @Bind(R.id.audio_previous)
    ImageView audioPrevious;
    @Bind(R.id.audio_play)
    LinearLayout AudioPlay;
    @Bind(R.id.audio_next)
    ImageView audioNext;
    @Bind(R.id.audio_rv)
    RecyclerView audioRv;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. mPopSeekListener uses it so
     * that it seeks on user drags and not on progress values set from playback callbacks.
     */
    private boolean mPopSeekBarTouching;
    private String TAG = getClass().getSimpleName();
    @Bind(R.id.av_load)
    AVLoadingIndicatorView av_load;
    private MusicServiceHelper musicServiceHelper;
    @Bind(R.id.bottom_price)
    TextView bottomPrice;
    /**
     * Whether the caller asked playback to continue, read from the "isPlayIng" extra in
     * setDataToPlayer. When it is false the track list is loaded but nothing starts.
     */
    private boolean isPlayIng;
    @Bind(R.id.icon_buy)
    ImageView iconBuy;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.ll_al_buy)
    LinearLayout llAlBuy;
    @Bind(R.id.ll_un_buy_topic)
    LinearLayout ll_un_buy_topic;
    @Bind(R.id.bt_pay)
    Button btPay;
    @Bind(R.id.bt_pay_topic)
    Button bt_pay_topic;
    @Bind(R.id.ll_un_buy)
    LinearLayout llUnBuy;
    @Bind(R.id.ll_im)
    LinearLayout llIm;//联系助教
    @Bind(R.id.bottom_state)
    TextView bottom_state;
    /**
     * Price, link and title for the top_type "1" purchase path. Only refreshData fills these and
     * goPayzz passes them on, so they stay null until a refresh has succeeded.
     */
    private String total_price;
    private String pay_price;
    private String h5_url_pay;
    private String topic_title;
    private String top_type;
    @Bind(R.id.ll_share)
    LinearLayout llShare;//分享
    @Bind(R.id.ll_ppt)
    LinearLayout llPpt;
    @Bind(R.id.iv_down_ppt)
    ImageView ivDownPpt;
    @Bind(R.id.tv_down_ppt)
    TextView tvDownPpt;
    @Bind(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    /**
     * Track list handed to the service through setMusicList. Positions reported by the binder are
     * used as indices into this list, so it has to be in the same order as the service's list.
     */
    private List<VideoInfoBean> audio_info;
    /**
     * Course cover that Glide loads asynchronously in setDataToPlayer. It is null until the load
     * finishes, and updateMediaSession puts whatever is present into the session metadata.
     */
    private Bitmap currentBitmap;
    /**
     * Set in onServiceConnected. The callback objects below call it directly, so they expect the
     * service to be connected.
     */
    private PlayService.MediaControlBinder mPlaybinder;
    private NotifyReceiver notifyReceiver;
    /**
     * Track index from the "position" extra, 0 by default. It is used to start playback when the
     * binder has no current position (-1).
     */
    private int intentPosition;
    private ShopDetailBean shopDetailBean;
    private AudioPlayerAdapter audioListAdapter;
    /**
     * Result code passed to setResult when returning to an existing VideoDetailActivity.
     */
    private int AUDIO_CODE = 2;
    private boolean isNeedReplaying = false;
    private boolean phonePlay = false;
    /**
     * 学习时间累加器
     */
    private Timer addTimeEr = new Timer();
    /**
     * Listened seconds, stored statically and shared by all instances. AddTimeHandler increments
     * it on the main thread, successful uploads reduce it, and onDestroy resets it to 0. It goes
     * to AddNetschoolTime as a double.
     */
    private static double courseAddTime = 0;
    private TimerTask addTimerTask;
    /**
     * Runs commontask at once and then every 5*60*1000 = 300000 ms for as long as the activity
     * lives. onDestroy cancels it.
     */
    private Timer commonTimer;
    private TimerTask commontask;
    private CourseInfoBean courseInfoBean;
    /**
     * Static handle to the live activity. onDestroy sets it back to null.
     */
    public static AudioPlayerActivity instance;
    @Bind(R.id.rl_pop)
    RelativeLayout rl_pop;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.wenhaotv)
    TextView wenhaotv;
    /**
     * Created by setUpMediaSession and released by releaseSession. It stays null until
     * setDataToPlayer runs with a binder available.
     */
    private MediaSessionCompat mSession;
    @Bind(R.id.ll_collect)
    LinearLayout llCollect;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;

    @Override
    public int getLayoutId() {
        // Publishes this activity through the static instance field while the layout is requested.
        instance = this;
        return R.layout.audio_detail_view_new;
    }

    @Override
    public void initView() {
        // The play icon shows until playback actually begins.
        setIsPause();
        av_load.setIndicatorId(2);
        av_load.setIndicatorColor(Color.parseColor("#0096ff"));
        sbMusicProgress.setOnSeekBarChangeListener(mPopSeekListener);
        // The seek bar counts in thousandths of the track: progress = position * 1000 / duration,
        // so 30000 of 120000 gives 250.
        sbMusicProgress.setMax(1000);
        Intent intent = new Intent(this, PlayService.class);

        // Binding delivers the MediaControlBinder to mPlayconn. The startService call below makes
        // it a started service, which keeps running after unbindService in onDestroy until
        // something stops it.
        bindService(intent, mPlayconn, Context.BIND_AUTO_CREATE);
        musicServiceHelper = MusicServiceHelper.getInstance(this, new MusicServiceHelper.OnMusicHelperBaceListener() {
            @Override
            public void onPause(MusicData musicData) {
                // Stops the second counter while paused. A cancelled Timer cannot take new tasks,
                // which is why onPlay builds a new one.
                if (addTimeEr != null) {
                    addTimeEr.cancel();
                    addTimerTask.cancel();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            }

            @Override
            public void onPlayErr(String errMsg, MusicData musicData) {
                Log.e(TAG, "onPlayErr: " + errMsg);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Pauses the service if it still reports playing, then uploads the counted
                // seconds.
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    musicServiceHelper.getPlaybinder().pause();
                }
                sendTimeToServer();

            }

            @Override
            public void onPlay(MusicData musicData) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                av_load.setVisibility(View.GONE);
                int currentDuration = musicServiceHelper.getPlaybinder().getCurrentDuration();
                Log.e(TAG, "onPlay: " + currentDuration);
                //增加学习时间Timer 1s
                synchronized (this) {
                    // A cancelled java.util.Timer rejects new tasks, so every play cancels the old
                    // timer and task and creates a new pair. This also stops two tickers from
                    // counting the same second.
                    if (addTimeEr != null) {
                        addTimeEr.cancel();
                        addTimerTask.cancel();
                    }
                    addTimeEr = new Timer();
                    addTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = ADD_TIME;
                            addTieHandler.sendMessage(msg);
                        }
                    };
                    // The first tick comes after 100 ms and then one every 1000 ms. Each tick
                    // posts ADD_TIME, so courseAddTime changes on the handler's thread and not on
                    // the timer thread.
                    addTimeEr.schedule(addTimerTask, 100, 1000);
                }
                // Pushes the playing state and track metadata to the media session, then activates
                // it so system controls appear.
                updateMediaSession();
                mSession.setActive(true);
            }

            @Override
            public void onBindService() {
                Log.e(TAG, "onBindService: " + (musicServiceHelper.getPlaybinder() == null));
                // Uses the bean passed in by the caller if there is one. Otherwise it fetches
                // course details first, and getServerData then calls setDataToPlayer.
                if (shopDetailBean == null) {
                    getServerData();
                } else
                    setDataToPlayer();
            }
        });
        startService(intent);
        // Optional course detail from the caller. When it is absent the data is fetched after the
        // service binds.
        shopDetailBean = (ShopDetailBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        audioRv.setLayoutManager(layoutManager);

        createPhoneListener();
        // Placeholder task that is never scheduled here. It gives the addTimerTask.cancel() calls
        // in onPause, onPlayErr and sendTimeToServer a non-null task before the first play.
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = ADD_TIME;
                addTieHandler.sendMessage(msg);
            }
        };

        commontask = new TimerTask() {
            @Override
            public void run() {
                // Skips each run until course data has loaded; the first run fires at time 0.
                // Integer.parseInt needs the course id to be a decimal string.
                if (courseInfoBean != null) {
                    Message msg = new Message();
                    msg.arg1 = Integer.parseInt(courseInfoBean.getCourse_id());
                    msg.what = SEND_ADD_TIME;//每5分钟上传一次
                    addTieHandler.sendMessage(msg);
                }
            }
        };
        commonTimer = new Timer();
        commonTimer.schedule(commontask, 0, 5 * 60 * 1000);


        // The caller may pass a total and a position so the bar is filled before the service
        // reports. For example, total 90 and progress 45 set the elapsed text for 45 and the bar
        // to 45*1000/90 = 500. The block is skipped unless total is larger than progress, which
        // also keeps a zero total out of the division.
        long total = getIntent().getLongExtra("durationTotal", 0);
        long durationForNewDetails = getIntent().getLongExtra("progress", 0);
        if (total > durationForNewDetails) {
            updateTotalTime((int) total);
            tvTimeFor.setText("" + MediaController.generateTime(durationForNewDetails));
            sbMusicProgress.setProgress((int) (durationForNewDetails * 1000 / total));
        }
    }

    @Override
    public void initData() {
        // Releases any JZVideoPlayer playback before the audio player takes over.
        JZVideoPlayer.releaseAllVideos();

        notifyReceiver = new NotifyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Actions broadcast from the playback notification. The names, including "prvious", have
        // to match exactly what the sender broadcasts.
        intentFilter.addAction("next");
        intentFilter.addAction("pause");
        intentFilter.addAction("play");
        intentFilter.addAction("prvious");
        registerReceiver(notifyReceiver, intentFilter);

        // Both screen events go to mLockScreenReceiver. onDestroy unregisters both receivers.
        IntentFilter mScreenOnOrOffIntentFilter = new IntentFilter();
        mScreenOnOrOffIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mScreenOnOrOffIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mLockScreenReceiver, mScreenOnOrOffIntentFilter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the service notification each time the screen comes back to the front. It is
        // skipped before the service connects.
        if (mPlaybinder != null)
            mPlaybinder.refreshNotify();
        // Reloads purchase and price data on every resume, so a changed purchase state shows when
        // the user returns from the pay screens.
        refreshData();
    }

    /**
     * Asks for confirmation before playing over a connection that is not Wi-Fi. Confirming sets
     * the global JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED, so later play, next and previous skip this
     * dialog. Cancelling or dismissing clears the flag, so the next attempt asks again.
     */
    public void shoWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), (dialog, which) -> {
            // Confirming while there is no network at all leaves the flag cleared and plays
            // nothing.
            if (!NetUtils.checkNet(this)) {
                JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
                ShowToast("请检查网络连接");
                dialog.dismiss();
                return;
            }
            JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
            int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
            // With no current track (-1) the track chosen by the caller starts. Otherwise the
            // current list position is started again.
            if (playListPosition == -1) {
                musicServiceHelper.onMusicPositionClick(intentPosition, audio_info.get(intentPosition));
            } else
                musicServiceHelper.onMusicPositionClick(playListPosition, audio_info.get(playListPosition));
            dialog.dismiss();
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), (dialog, which) -> {
            setIsPause();
            JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
            dialog.dismiss();
        });
        builder.setOnCancelListener(dialog -> {
            setIsPause();
            JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Refreshes only the purchase fields and the bottom bar; unlike getServerData, it does not
     * rebuild the list or touch the player. A failed request is ignored and the previous state
     * stays. course_info must hold at least one element.
     */
    private void refreshData() {
        CyneZoNet.ShopDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("topicId"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                shopDetailBean = JSON.parseObject(response, ShopDetailBean.class);
                top_type = shopDetailBean.getTop_type();
                pay_price = shopDetailBean.getPay_price();
                total_price = shopDetailBean.getTotal_price();
                h5_url_pay = shopDetailBean.getH5_url_pay();
                topic_title = shopDetailBean.getTopic_title();
                List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
                // Also replaces courseInfoBean and audio_info, which the time upload and the click
                // handlers read.
                courseInfoBean = course_info.get(0);
                String is_buy = courseInfoBean.getIs_buy();
                audio_info = shopDetailBean.getVideo_info();
                String is_team_user = shopDetailBean.getIs_team_user();
                isShowBuy(is_buy, is_team_user);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable e) {

            }
        });
    }

    /**
     * Loads course detail when the caller passed no bean, then hands it to setDataToPlayer. On
     * failure it only shows a network toast; audio_info stays null, so onViewClicked keeps
     * returning early.
     */
    public void getServerData() {
        CyneZoNet.ShopDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("topicId"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                shopDetailBean = JSON.parseObject(response, ShopDetailBean.class);
                setDataToPlayer();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable e) {
                ShowToast("请检查网络连接");
            }
        });
    }

    /**
     * Fills the screen and the service from shopDetailBean. It needs at least one course_info
     * entry and a video_info list that contains intentPosition.
     */
    private void setDataToPlayer() {
        // Start offset: the "progress" extra, or, if that is missing or not positive, the progress
        // JZUtils saved for this url.
        long duration = getIntent().getLongExtra("progress", 0);
        String url = getIntent().getStringExtra("url");
        if (duration <= 0 && !TextUtils.isEmpty(url)) {
            duration = JZUtils.getSavedProgress(this, url);
        }

        intentPosition = getIntent().getIntExtra("position", 0);
        //获取播放状态
        isPlayIng = getIntent().getBooleanExtra("isPlayIng", false);//默认false

        List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
        courseInfoBean = course_info.get(0);
        // The cover is fetched asynchronously for the media session artwork. updateMediaSession
        // can run before it arrives and then sends a null bitmap.
        Glide.with(this).load(courseInfoBean.getCourse_thumb()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                currentBitmap = resource;
            }
        });
        String is_buy = courseInfoBean.getIs_buy();
        // Is_collect must not be null. "1" shows the collected icon and any other value the empty
        // one.
        if (courseInfoBean.getIs_collect().equals("1"))
            ivCollect.setImageResource(R.drawable.ico_collect_on);
        else
            ivCollect.setImageResource(R.drawable.ico_collect_off);

        String thumb = courseInfoBean.getCourse_thumb();
        ImageLoaderUtil.SetImaForNet(thumb, audioAva);

        audio_info = shopDetailBean.getVideo_info();
        VideoInfoBean videoInfoBean = audio_info.get(intentPosition);
        if (videoInfoBean != null) {
            audioTitle.setText(videoInfoBean.getData_name());
        }

        // This activity is the OnPopupwindowsClick listener, so item taps come back to
        // OnCourseItemClick and OnPopupClick.
        audioListAdapter = new AudioPlayerAdapter(shopDetailBean, audio_info, this, course_info, this);
        audioListAdapter.setTopicId(getIntent().getStringExtra("topicId"));
        audioRv.setAdapter(audioListAdapter);
        audioListAdapter.setCurrentIndex(intentPosition);

        // Player setup runs only when the binder already exists. Otherwise only the list and the
        // purchase UI are built.
        if (musicServiceHelper.getPlaybinder() != null) {
            musicServiceHelper.getPlaybinder().setCurrentAuthor(courseInfoBean.getCourse_name());
            musicServiceHelper.getPlaybinder().setCurrentAuthorImage(courseInfoBean.getCourse_thumb());
            //设置播放数据
            List<? extends MusicData> musicList = musicServiceHelper.getPlaybinder().getMusicList();
            // A non-empty service list is kept when isCurrentControlList reports it matches
            // audio_info, so the playing track is not interrupted. An empty list or a different
            // one is replaced.
            if (musicList != null && !musicList.isEmpty()) {
                if (!musicServiceHelper.isCurrentControlList(audio_info)) {
                    //播放列表不同直接切换音乐
                    musicServiceHelper.setMusicList(audio_info);
                }
                // Playback resumes at intentPosition from the start offset only when the caller
                // was playing.
                if (isPlayIng)
                    musicServiceHelper.onMusicPositionClick(intentPosition, duration, audio_info.get(intentPosition));
            } else {
                musicServiceHelper.setMusicList(audio_info);
                if (isPlayIng)
                    musicServiceHelper.onMusicPositionClick(intentPosition, duration, audio_info.get(intentPosition));
            }
            // The media session is created here, so lock-screen and media-button control exist
            // only after this branch has run.
            setUpMediaSession();
            updateMediaSession();
        }
        isShowBuy(is_buy, shopDetailBean.getIs_team_user());
        audioListAdapter.notifyDataSetChanged();

        // The pause icon shows only when the caller was playing and passed a url with a positive
        // offset. Otherwise the play icon stays until a playback callback changes it.
        if (duration > 0 && !TextUtils.isEmpty(url) && isPlayIng) {
            changPlayStatus(true);
        } else {

            changPlayStatus(false);
        }
        setPlayIcon(intentPosition);
        Log.e(TAG, "setDataToPlayer: " + (musicServiceHelper.getPlaybinder() == null));
        // Records an analytics event with the course title and lecturer.
        Map<String, String> param = new HashMap<>();
        param.put("课程标题", courseInfoBean.getCourse_name());
        param.put("课程讲师", courseInfoBean.getNickname());
        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", param);

    }

    /**
     * Shows the PPT download control only when the course has a PPT. It is grey when a file named
     * after the course already exists in the external download folder, and blue otherwise.
     */
    private void setPPtDown() {

        String ppt_local_URL = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        if (TextUtils.isEmpty(courseInfoBean.getCourse_ppt())) {
            ivDownPpt.setVisibility(View.GONE);
            tvDownPpt.setVisibility(View.GONE);

        } else {
            ivDownPpt.setVisibility(View.VISIBLE);
            tvDownPpt.setVisibility(View.VISIBLE);

            File pptZip = new File(ppt_local_URL + "/" + courseInfoBean.getCourse_name());
            if (pptZip.exists()) {
                ivDownPpt.setImageResource(R.drawable.download_gary);
                tvDownPpt.setTextColor(Color.parseColor("#8c8c8c"));

            } else {
                ivDownPpt.setImageResource(R.drawable.download_blue);
                tvDownPpt.setTextColor(Color.parseColor("#0096ff"));
            }
        }
    }

    /**
     * Greys the previous arrow on the first track and the next arrow on the last. With no list yet
     * it shows the first-track state. For example, with 5 tracks, position 4 greys next and
     * position 2 leaves both arrows blue.
     */
    private void setPlayIcon(int position) {
        if (audio_info == null) {
            audioPrevious.setImageResource(R.drawable.course_last_gary);
            audioNext.setImageResource(R.drawable.course_next_blue);
        } else {
            if (position == 0) {
                audioPrevious.setImageResource(R.drawable.course_last_gary);
                audioNext.setImageResource(R.drawable.course_next_blue);
            } else if (position == audio_info.size() - 1) {
                audioPrevious.setImageResource(R.drawable.course_last_blue);
                audioNext.setImageResource(R.drawable.course_next_gary);
            } else {
                audioPrevious.setImageResource(R.drawable.course_last_blue);
                audioNext.setImageResource(R.drawable.course_next_blue);
            }
        }
    }

    /**
     * Chooses the bottom purchase bar from shopDetailBean. With top_type "1" the bar follows
     * Is_have: "1" is member, "2" is free for an activity with a help link, "3" is free, "4" is
     * bought, and anything else shows the buy panel. Otherwise, a Topic_is_have of "0" shows the
     * topic buy bar with a course-state label, and any other value, or null, falls back to the
     * same Is_have mapping. Is_have must not be null wherever .equals is called on it.
     */
    private void isShowBuy(String is_buy, String is_team) {
        //购课状态
        if (!TextUtils.isEmpty(top_type) && "1".equals(top_type)) {
            bottom_state.setVisibility(View.GONE);
            bottomPrice.setVisibility(View.GONE);
            ll_un_buy_topic.setVisibility(View.GONE);
            btPay.setBackgroundResource(R.drawable.blue_bg_all50);
            if (shopDetailBean.getIs_have().equals("1")) {
                llAlBuy.setVisibility(View.VISIBLE);
                llUnBuy.setVisibility(View.GONE);
                iconBuy.setImageResource(R.drawable.cardtag);
                iconBuy.setVisibility(View.VISIBLE);
                tvBuy.setText("年卡会员");
                wenhaotv.setVisibility(View.GONE);
            } else if ("2".equals(shopDetailBean.getIs_have())) {
                llAlBuy.setVisibility(View.VISIBLE);
                llUnBuy.setVisibility(View.GONE);
                iconBuy.setImageResource(R.drawable.cardtag);
                tvBuy.setText("活动限免");
                iconBuy.setVisibility(View.VISIBLE);
                wenhaotv.setVisibility(View.VISIBLE);
                // Tapping the free-activity badge opens ActivityFreeCallActivity with the first
                // course's activity description.
                llAlBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shopDetailBean == null)
                            return;
                        Intent intent = new Intent();
                        intent.putExtra("str", shopDetailBean.getCourse_info().get(0).getActivity_desc());
                        intent.setClass(AudioPlayerActivity.this, ActivityFreeCallActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (shopDetailBean.getIs_have().equals("3")) {
                llAlBuy.setVisibility(View.VISIBLE);
                llUnBuy.setVisibility(View.GONE);
                iconBuy.setImageResource(R.drawable.cardtag);
                iconBuy.setVisibility(View.GONE);
                tvBuy.setText("免费收看");
                wenhaotv.setVisibility(View.GONE);
            } else if (shopDetailBean.getIs_have().equals("4")) {
                llAlBuy.setVisibility(View.VISIBLE);
                llUnBuy.setVisibility(View.GONE);
                iconBuy.setImageResource(R.drawable.ed_lecture);
                iconBuy.setVisibility(View.VISIBLE);
                tvBuy.setText("已购买");
                wenhaotv.setVisibility(View.GONE);
            } else {
                llAlBuy.setVisibility(View.GONE);
                llUnBuy.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-null Topic_is_have means the course belongs to a topic, so the topic's own
            // purchase state is checked first.
            if (shopDetailBean.getTopic_is_have() != null) {
                if (shopDetailBean.getTopic_is_have().equals("0")) {
                    ll_un_buy_topic.setVisibility(View.VISIBLE);
                    llAlBuy.setVisibility(View.GONE);
                    llUnBuy.setVisibility(View.GONE);
                    // Only the values "0", "2", "3" and "4" set the label. "1" or any other value
                    // keeps the earlier text.
                    if (shopDetailBean.getIs_have().equals("0")) {
                        bottom_state.setText("购买单课");
                    }
                    if (shopDetailBean.getIs_have().equals("2")) {
                        bottom_state.setText("单课限免");
                    }
                    if (shopDetailBean.getIs_have().equals("3")) {
                        bottom_state.setText("单课免费");
                    }
                    if (shopDetailBean.getIs_have().equals("4")) {
                        bottom_state.setText("已购单课");
                    }
                } else {
                    ll_un_buy_topic.setVisibility(View.GONE);
                    if (shopDetailBean.getIs_have().equals("1")) {
                        llAlBuy.setVisibility(View.VISIBLE);
                        llUnBuy.setVisibility(View.GONE);
                        iconBuy.setImageResource(R.drawable.cardtag);
                        iconBuy.setVisibility(View.VISIBLE);
                        tvBuy.setText("年卡会员");
                        wenhaotv.setVisibility(View.GONE);
                    } else if ("2".equals(shopDetailBean.getIs_have())) {
                        llAlBuy.setVisibility(View.VISIBLE);
                        llUnBuy.setVisibility(View.GONE);
                        iconBuy.setImageResource(R.drawable.cardtag);
                        tvBuy.setText("活动限免");
                        iconBuy.setVisibility(View.VISIBLE);
                        wenhaotv.setVisibility(View.VISIBLE);
                        llAlBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (shopDetailBean == null)
                                    return;
                                Intent intent = new Intent();
                                intent.putExtra("str", shopDetailBean.getCourse_info().get(0).getActivity_desc());
                                intent.setClass(AudioPlayerActivity.this, ActivityFreeCallActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (shopDetailBean.getIs_have().equals("3")) {
                        llAlBuy.setVisibility(View.VISIBLE);
                        llUnBuy.setVisibility(View.GONE);
                        iconBuy.setImageResource(R.drawable.cardtag);
                        iconBuy.setVisibility(View.GONE);
                        tvBuy.setText("免费收看");
                        wenhaotv.setVisibility(View.GONE);
                    } else if (shopDetailBean.getIs_have().equals("4")) {
                        llAlBuy.setVisibility(View.VISIBLE);
                        llUnBuy.setVisibility(View.GONE);
                        iconBuy.setImageResource(R.drawable.ed_lecture);
                        iconBuy.setVisibility(View.VISIBLE);
                        tvBuy.setText("已购买");
                        wenhaotv.setVisibility(View.GONE);
                    } else {
                        llAlBuy.setVisibility(View.GONE);
                        llUnBuy.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ll_un_buy_topic.setVisibility(View.GONE);
                //购课状态
                if (shopDetailBean.getIs_have().equals("1")) {
                    llAlBuy.setVisibility(View.VISIBLE);
                    llUnBuy.setVisibility(View.GONE);
                    iconBuy.setImageResource(R.drawable.cardtag);
                    iconBuy.setVisibility(View.VISIBLE);
                    tvBuy.setText("年卡会员");
                    wenhaotv.setVisibility(View.GONE);
                } else if ("2".equals(shopDetailBean.getIs_have())) {
                    llAlBuy.setVisibility(View.VISIBLE);
                    llUnBuy.setVisibility(View.GONE);
                    iconBuy.setImageResource(R.drawable.cardtag);
                    tvBuy.setText("活动限免");
                    iconBuy.setVisibility(View.VISIBLE);
                    wenhaotv.setVisibility(View.VISIBLE);
                    llAlBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shopDetailBean == null)
                                return;
                            Intent intent = new Intent();
                            intent.putExtra("str", shopDetailBean.getCourse_info().get(0).getActivity_desc());
                            intent.setClass(AudioPlayerActivity.this, ActivityFreeCallActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (shopDetailBean.getIs_have().equals("3")) {
                    llAlBuy.setVisibility(View.VISIBLE);
                    llUnBuy.setVisibility(View.GONE);
                    iconBuy.setImageResource(R.drawable.cardtag);
                    iconBuy.setVisibility(View.GONE);
                    tvBuy.setText("免费收看");
                    wenhaotv.setVisibility(View.GONE);
                } else if (shopDetailBean.getIs_have().equals("4")) {
                    llAlBuy.setVisibility(View.VISIBLE);
                    llUnBuy.setVisibility(View.GONE);
                    iconBuy.setImageResource(R.drawable.ed_lecture);
                    iconBuy.setVisibility(View.VISIBLE);
                    tvBuy.setText("已购买");
                    wenhaotv.setVisibility(View.GONE);
                } else {
                    llAlBuy.setVisibility(View.GONE);
                    llUnBuy.setVisibility(View.VISIBLE);
                    // This branch is the only one that writes the single-course price.
                    bottomPrice.setText("¥" + courseInfoBean.getPrice());
                }
            }
        }

    }

    /**
     * Handles every toolbar and bottom-bar button. Clicks do nothing until audio_info is loaded
     * and the binder exists. Before dispatch, an empty service list is filled with audio_info so
     * play, previous and next have tracks to work with.
     */
    @OnClick({R.id.audio_back, R.id.audio_play, R.id.audio_previous, R.id.audio_next, R.id.ll_ppt, R.id.audio_mark, R.id.ll_share, R.id.ll_im, R.id.bt_pay, R.id.bottom_state, R.id.bt_pay_topic, R.id.ll_collect})
    public void onViewClicked(View view) {
        if (audio_info == null)
            return;

        if (musicServiceHelper.getPlaybinder() != null) {
            //设置播放数据
            List<? extends MusicData> musicList = musicServiceHelper.getPlaybinder().getMusicList();
            if (musicList == null || musicList.isEmpty()) {
                musicServiceHelper.setMusicList(audio_info);
            }
        }
        if (musicServiceHelper.getPlaybinder() == null)
            return;
        // -1 when the service has no current track.
        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
        switch (view.getId()) {
            case R.id.audio_back:
                // If a VideoDetailActivity is open, it gets the current track, the playing state
                // and the saved progress through setResult. Otherwise a new one starts with the id
                // and topic, plus the url, position and progress when a track is current.
                if (VideoDetailActivity.instance != null) {
                    releaseSession();
                    if (audioListAdapter != null) {
                        PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                        if (playbinder != null) {
                            Intent intent = new Intent(this, VideoDetailActivity.class);
                            int playIndex = playbinder.getPlayListPosition();
                            if (playIndex != -1) {
                                intent.putExtra("currentposition", playIndex);
                                intent.putExtra("currentPlaying", playbinder.isPlaying());
                                VideoInfoBean videoInfoBean = audio_info.get(playIndex);
                                String url = videoInfoBean.getData_url();
                                //同步一下数据库保存的进度。
                                JZUtils.saveProgress(this, url, playbinder.getCurrentDuration());
                            }
                            setResult(AUDIO_CODE, intent);
                        }
                    }
                    finish();
                } else {
                    if (audioListAdapter != null) {
                        releaseSession();
                        PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                        int playIndex = playbinder.getPlayListPosition();
                        Intent intent = new Intent(this, VideoDetailActivity.class);
                        if (playIndex == -1) {
                            intent.putExtra("id", getIntent().getStringExtra("id"));
                            intent.putExtra("topicId", getIntent().getStringExtra("topicId"));
                        } else {
                            // Integer division by 1000, so 95500 becomes 95.
                            intent.putExtra("progress", playbinder.getCurrentDuration() / 1000);
                            intent.putExtra("id", getIntent().getStringExtra("id"));
                            List<VideoInfoBean> data = shopDetailBean.getVideo_info();
                            VideoInfoBean videoInfoBean = data.get(playIndex);
                            intent.putExtra("url", videoInfoBean.getData_url());
                            intent.putExtra("position", playIndex);
                            intent.putExtra("topicId", getIntent().getStringExtra("topicId"));
                        }
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.audio_play:
                playParpareCourse(playListPosition);
                break;
            case R.id.audio_previous:
                playPriviousCourse();
                break;
            case R.id.audio_next:
                playNextCourse();
                break;
            case R.id.ll_ppt:
                clickPptDown();
                break;
            case R.id.bt_pay:
                // Pauses before leaving for payment and records in isNeedReplaying that playback
                // was running.
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    isNeedReplaying = true;
                    musicServiceHelper.getPlaybinder().pause();
                }
                goPay();
                break;
            case R.id.ll_collect:
            case R.id.audio_mark:
                markAudio();
                break;
            case R.id.ll_im:
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    isNeedReplaying = true;
                    musicServiceHelper.getPlaybinder().pause();
                }
                setCourseAssistant();
                break;
            case R.id.ll_share:
                StartShare();
                break;
            case R.id.bottom_state:
                // Acts only while the topic is not owned and the single course is unbought. For
                // other states the label is display only.
                if (shopDetailBean.getTopic_is_have() != null) {
                    if (shopDetailBean.getTopic_is_have().equals("0")) {
                        if (shopDetailBean.getIs_have().equals("0")) {
                            if (musicServiceHelper.getPlaybinder().isPlaying()) {
                                isNeedReplaying = true;
                                musicServiceHelper.getPlaybinder().pause();
                            }
                            goPay();
                        }
                    }
                }
                break;
            case R.id.bt_pay_topic:
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    isNeedReplaying = true;
                    musicServiceHelper.getPlaybinder().pause();
                }
                goPayTopic();
                break;


        }

    }

    /**
     * Records two analytics events, then opens the topic purchase page from H5_url_pay in
     * CommonWebActivity.
     */
    private void goPayTopic() {
        ZhuGeUtil.getmInstance().addEvent("点击购买专题", "专题标题", shopDetailBean.getTopic_title());
        ZhuGeUtil.getmInstance().addEvent("点击购买专题", "购买入口", "音频详情");
        CommonWebActivity.goInto(this, shopDetailBean.getTopic_title(), shopDetailBean.getH5_url_pay(), true, false);

    }

    /**
     * Moves to the next track. Off Wi-Fi it first asks through shoWifiDialog unless the user
     * already confirmed. isAlreadyBuyNext stops it at the end of the list or on a locked track.
     * The current track is paused, the bar reset and the loader shown before playNext; the
     * helper's onPlay or onMsgTip hides the loader later.
     */
    private void playNextCourse() {
        if (!JZUtils.isWifiConnected(this)) {
            if (!JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                shoWifiDialog();
                return;
            }
        }
        if (isAlreadyBuyNext())
            return;
        if (musicServiceHelper.getPlaybinder().isPlaying())
            musicServiceHelper.getPlaybinder().pause();

        av_load.setVisibility(View.VISIBLE);
        resetPopBtn();
        boolean isExecut = mPlayActionCallBack.playNext();
        if (isExecut) {
            MusicData currentMusicData = mPlayActionCallBack.getCurrentMusicData();
            // The title is updated only when the new item implements ShowModelI.
            if (currentMusicData instanceof ShowModelI) {
                ShowModelI showModel = (ShowModelI) currentMusicData;
                audioTitle.setText("" + showModel.getMusicTitle());
            }
        }
    }

    /**
     * Play/pause toggle. The Wi-Fi prompt applies only when starting playback, not when pausing.
     * With no current track it starts intentPosition, but refuses when track 0 is neither bought
     * nor a trial. Otherwise it toggles the service.
     */
    private void playParpareCourse(int playListPosition) {
        if (!musicServiceHelper.getPlaybinder().isPlaying()) {
            if (!JZUtils.isWifiConnected(this)) {
                if (!JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                    shoWifiDialog();
                    return;
                }
            }
        }
        if (playListPosition == -1) {
            if (audio_info.get(0).getIs_buy().equals("0") && audio_info.get(0).getIs_test().equals("0")) {
                Toast.makeText(this, "请先购买", Toast.LENGTH_SHORT).show();
                return;
            }
            musicServiceHelper.onMusicPositionClick(intentPosition, audio_info.get(intentPosition));
        } else {
            mPlayActionCallBack.pauseOrPlay();
        }
    }

    /**
     * Moves to the previous track, with the same Wi-Fi prompt, loader and reset as playNextCourse.
     * isAlreadyBuy blocks it at the first track or on a locked one.
     */
    private void playPriviousCourse() {
        if (!JZUtils.isWifiConnected(this)) {
            if (!JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                shoWifiDialog();
                return;
            }
        }
        if (isAlreadyBuy())
            return;
        if (musicServiceHelper.getPlaybinder().isPlaying())
            musicServiceHelper.getPlaybinder().pause();

        av_load.setVisibility(View.VISIBLE);
        resetPopBtn();
        boolean isExecut = mPlayActionCallBack.playPre();
        if (isExecut) {
            MusicData currentMusicData = mPlayActionCallBack.getCurrentMusicData();
            if (currentMusicData instanceof ShowModelI) {
                ShowModelI showModel = (ShowModelI) currentMusicData;
                audioTitle.setText(showModel.getMusicTitle());
            }
        }
    }

    /**
     * Downloads the course PPT through FileDownOpenUtil, or shows a toast when the course has
     * none.
     */
    private void clickPptDown() {
        if (shopDetailBean == null)
            return;
        CourseInfoBean courseInfoBean = shopDetailBean.getCourse_info().get(0);
        String course_ppt = courseInfoBean.getCourse_ppt();
        if (TextUtils.isEmpty(course_ppt)) {
            ShowToast("PPT为空");
            return;
        }
        String course_name = courseInfoBean.getCourse_name();
        FileDownOpenUtil.getInstance().CourseDownPPt(this, course_name, course_ppt);
    }

    /**
     * Opens a chat with the course assistant: it saves the assistant's name and avatar through
     * UserDao, then starts CourseChatActivity. Nothing happens when no assistant id is set, or
     * when it equals the signed-in user's id from SpUtils (default "-1").
     */
    private void setCourseAssistant() {
        ZhuGeUtil.getmInstance().addEvent("点击课程助教");

        UserDao userDao = new UserDao(this);
        CourseInfoBean courseInfoBean = shopDetailBean.getCourse_info().get(0);
        if (!TextUtils.isEmpty(courseInfoBean.getCourse_ass())) {
            String userRunId = SpUtils.getString(AudioPlayerActivity.this, SpUtils.USER_RUN_ID, "-1");
            if (!courseInfoBean.getCourse_ass().equals(userRunId)) {
                userDao.saveOrUpdateContact(courseInfoBean.getCourse_ass(), courseInfoBean.getAss_nickname(), courseInfoBean.getAss_avatar());
                CourseChatActivity.goInto(this, courseInfoBean.getCourse_ass(), courseInfoBean.getAss_letter());

            }
        }
    }

    /**
     * Opens the share sheet. For a bought course, the link, title and description come first from
     * CourseShareUrl with type "2": share_type "0" uses the server description, and any other
     * value uses the course name in title brackets. An unbought course shares a fixed course page
     * link built from its id. If the link request fails, nothing is shown.
     */
    private void StartShare() {
        if (shopDetailBean == null)
            return;
        String shareUrl = "http://www.course-site.example/course_audio/" + courseInfoBean.getCourse_id() + ".html";
        //默认url
        CourseInfoBean courseInfoBean = shopDetailBean.getCourse_info().get(0);
        final String course_id = courseInfoBean.getCourse_id();
        final String course_name = courseInfoBean.getCourse_name();
        final String pic = courseInfoBean.getAvatar();
        String course_desc = courseInfoBean.getCourse_desc();
        if (courseInfoBean.getIs_buy().equals("1")) {
            CyneZoNet.CourseShareUrl(course_id, "2", new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    ErrorBean shareBean = JSON.parseObject(response, ErrorBean.class);
                    String share_url = shareBean.getUrl();
                    String title = shareBean.getTitle();
                    String font = "《" + course_name + "》";
                    String share_type = shareBean.getShare_type();
                    String desc;
                    if (share_type.equals("0")) {
                        desc = shareBean.getDesc();
                    } else {
                        desc = font;
                    }
                    ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "课程音频");
                    ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
                    ShareSheetPop.goInto(AudioPlayerActivity.this, course_id, title, pic, share_url, desc, "16");

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

                }
            });

        } else {
            ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "课程音频");
            ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", course_name);
            ShareSheetPop.goInto(AudioPlayerActivity.this, course_id, course_name, pic, shareUrl, course_desc, "16");
        }
    }


    /**
     * Toggles the favourite based on the local Is_collect: "1" calls CollectShops to remove it,
     * anything else calls CollectShop to add it. The flag and icon change only on success, so
     * after a failure the next tap tries the same action again.
     */
    private void markAudio() {
        CourseInfoBean courseInfoBean = shopDetailBean.getCourse_info().get(0);
        if (courseInfoBean.getIs_collect().equals("1")) {
            CyneZoApi.CollectShops(courseInfoBean.getCourse_id(), new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    ivCollect.setImageResource(R.drawable.collect_off);
                    courseInfoBean.setIs_collect("0");
                }

                @Override
                public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {

                }
            });

        } else {
            CyneZoApi.CollectShop(courseInfoBean.getCourse_id(), new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "课程");
                    if (courseInfoBean != null)
                        ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", courseInfoBean.getTitle());

                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    ivCollect.setImageResource(R.drawable.collect_on);
                    courseInfoBean.setIs_collect("1");
                }

                @Override
                public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        }
    }

    /**
     * Returns true when moving to the previous track must be blocked. That happens when no
     * previous track exists (a current index of 0 or -1 gives a negative index), or when that
     * track is neither a trial nor bought; in the second case it also sets SIMPLE_PLAY and shows a
     * toast. Otherwise it sets LIST_PLAY and returns false. For example, current 3 with track 2 at
     * is_test "0" and is_buy "0" is blocked.
     */
    private boolean isAlreadyBuy() {

        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition() - 1;
        if (playListPosition < 0) {
            return true;
        }
        if (playListPosition < audio_info.size() && playListPosition >= 0) {
            String is_test = audio_info.get(playListPosition).getIs_test();
            String is_buy = audio_info.get(playListPosition).getIs_buy();
            if (is_test.equals("0") && is_buy.equals("0")) {
                mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.SIMPLE_PLAY);
                ToastUtils.showToast(this, "请先购买");
                return true;
            }
        }
        mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.LIST_PLAY);
        return false;
    }

    /**
     * The same check for the next track. With 5 tracks and current 4, index 5 is out of range and
     * it returns true without changing the play mode. With current -1 it checks track 0.
     */
    private boolean isAlreadyBuyNext() {
        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition() + 1;
        if (playListPosition >= audio_info.size()) {
            return true;
        }
        if (playListPosition < audio_info.size() && playListPosition >= 0) {
            String is_test = audio_info.get(playListPosition).getIs_test();
            String is_buy = audio_info.get(playListPosition).getIs_buy();
            if (is_test.equals("0") && is_buy.equals("0")) {
                mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.SIMPLE_PLAY);
                ToastUtils.showToast(this, "请先购买");
                return true;
            }
        }
        mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.LIST_PLAY);
        return false;
    }

    /**
     * Kept so onDestroy can unregister the same listener object.
     */
    private OnePhoneStateListener phoneStateListener;

    /**
     * Ringing sets phonePlay. onDestroy unregisters the listener.
     */
    public void createPhoneListener() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneStateListener = new OnePhoneStateListener();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Routes payment. top_type "1" goes to IsauthenticationActivity with the topic prices from
     * refreshData. Any other value opens PaySheetPop with the course id and the whole bean.
     */
    private void goPay() {
        if (shopDetailBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(top_type) && "1".equals(top_type)) {
            goPayzz();
        } else {
            Intent intent = new Intent(this, PaySheetPop.class);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra("bean", shopDetailBean);
            startActivity(intent);
        }
    }

    private void goPayzz() {
        Intent intent = new Intent();
        intent.putExtra("total_prices", total_price);
        intent.putExtra("pay_prices", pay_price);
        intent.putExtra("h5_url_pays", h5_url_pay);
        intent.putExtra("titles", topic_title);
        intent.setClass(this, IsauthenticationActivity.class);
        startActivity(intent);
    }

    private void changPlayStatus(boolean isPlay) {
        if (isPlay) {
            ivAudioPlay.setImageResource(R.drawable.pause_discuss_audio);
        } else {
            ivAudioPlay.setImageResource(R.drawable.play_discuss_audio);
        }
    }


    /**
     * Same navigation as the back button in onViewClicked, with two differences: progress is saved
     * only when it is above 1000, and when no adapter exists yet the activity just finishes.
     */
    @Override
    public void onBackPressed() {
        if (VideoDetailActivity.instance != null) {
            releaseSession();
            if (audioListAdapter != null) {
                PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                if (playbinder != null) {
                    Intent intent = new Intent(this, VideoDetailActivity.class);
                    int playIndex = playbinder.getPlayListPosition();
                    if (playIndex != -1) {
                        intent.putExtra("currentposition", playIndex);
                        intent.putExtra("currentPlaying", playbinder.isPlaying());
                        VideoInfoBean videoInfoBean = audio_info.get(playIndex);
                        String url = videoInfoBean.getData_url();
                        int currentDuration = playbinder.getCurrentDuration();
                        // Positions of 1000 or less are not saved.
                        if (currentDuration > 1000)
                            JZUtils.saveProgress(this, url, currentDuration);
                    }
                    setResult(AUDIO_CODE, intent);
                }
            }
            finish();
        } else {
            if (audioListAdapter != null) {
                releaseSession();
                PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                int playIndex = playbinder.getPlayListPosition();
                Intent intent = new Intent(this, VideoDetailActivity.class);
                if (playIndex == -1) {
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("topicId", getIntent().getStringExtra("topicId"));
                } else {
                    intent.putExtra("progress", playbinder.getCurrentDuration() / 1000);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    List<VideoInfoBean> data = shopDetailBean.getVideo_info();
                    VideoInfoBean videoInfoBean = data.get(playIndex);
                    intent.putExtra("url", videoInfoBean.getData_url());
                    intent.putExtra("position", playIndex);
                    intent.putExtra("topicId", getIntent().getStringExtra("topicId"));
                }
                startActivity(intent);
                finish();
            } else {
                finish();
            }

        }
    }

    /**
     * Tears down in this order: upload the time, release the session, stop both timers, reset the
     * static counter, drop the phone listener, stop playback and detach callbacks, unbind, remove
     * the notification, and unregister both receivers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // Runs before the reset below. courseAddTime is passed by value, so the request carries
        // the final count even though the field becomes 0 right after.
        sendTimeToServer();
        releaseSession();
        if (commonTimer != null) {
            commonTimer.cancel();
            commontask.cancel();
        }
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        //每次重新开始计算
        AudioPlayerActivity.courseAddTime = 0;
        Log.e(TAG, "onDestroy: ");
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Playback stops when this screen closes, even though the service was started. Removing
        // the callback stops the service from calling into this activity.
        if (mMediaControlCallBack != null && mPlaybinder != null) {
            isNeedReplaying = false;
            mPlaybinder.pause();
            mPlaybinder.stop();
            mPlaybinder.removeMediaInfoCallBack(mMediaControlCallBack);
        } else if (mPlaybinder != null) {
            isNeedReplaying = false;
            mPlaybinder.pause();
            mPlaybinder.stop();
        }
        unbindService(mPlayconn);
        musicServiceHelper.getPlaybinder().destoryNotify();
        musicServiceHelper.destory();

        unregisterReceiver(notifyReceiver);
        unregisterReceiver(mLockScreenReceiver);
    }

    /**
     * Deactivates the session immediately and releases it 100 ms later on the main thread. It is
     * called from back navigation and again in onDestroy, and returns at once if no session was
     * ever created.
     */
    private void releaseSession() {
        if (mSession == null) return;
        if (mSession.isActive()) {
            mSession.setActive(false);
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSession != null)
                    mSession.release();
            }
        }, 100);
    }

    public void setIsPause() {
        changPlayStatus(false);
    }

    public void setIsPlaying() {
        changPlayStatus(true);
    }

    /**
     * Shows PlayPupView for the tapped course, anchored at rl_pop.
     */
    @Override
    public void OnPopupClick(CourseInfoBean courseInfoBean) {
        PlayPupView playPupView = new PlayPupView(this);
        playPupView.setData(courseInfoBean);
        playPupView.showPopupWindowLocation(rl_pop);
    }

    /**
     * 播放课程！
     *
     * @param videoInfoBean
     * @param position
     */
    @Override
    public void OnCourseItemClick(VideoInfoBean videoInfoBean, int position) {
        // A locked track (is_test "0" and is_buy "0") only shows a toast. Otherwise the loader and
        // play icon show, the title and highlight move to the tapped row at once, and the helper
        // starts the track.
        if (audio_info.get(position).getIs_test().equals("0") && audio_info.get(position).getIs_buy().equals("0")) {
            Toast.makeText(this, "请先购买", Toast.LENGTH_SHORT).show();
            return;
        }
        av_load.setVisibility(View.VISIBLE);
        setIsPause();
        updateTitle(audio_info.get(position).getMusicTitle());
        audioListAdapter.setCurrentIndex(position);
        audioListAdapter.notifyDataSetChanged();
        musicServiceHelper.onMusicPositionClick(position, audio_info.get(position));
    }

    class OnePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://当电话是呼入状态时执行此部分
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_RINGING");
                    phonePlay = true;
                    break;
                // The idle state is only logged; nothing here resumes playback.
                case TelephonyManager.CALL_STATE_IDLE://什么都不干的时候
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_IDLE");
                    break;

            }
            super.onCallStateChanged(state, phoneNumber);
        }
    }

    /**
     * Moves the seek bar and the elapsed text. The text changes only for a positive time with a
     * known total. The bar is then set again from the binder's own position and duration. The
     * 1000L keeps that multiplication in long, since 3000000 * 1000 would exceed the int limit of
     * 2147483647. The duration > 1 test keeps zero out of the division.
     */
    public void updatePopProgressBarAndCurrentPlayTime(long currentTime) {
        if (currentTime > 0 && mPlayActionCallBack.getTotalTime() > 0) {
            int progress = (int) (currentTime * 1000 / mPlayActionCallBack.getTotalTime());
            sbMusicProgress.setProgress(progress);
            tvTimeFor.setText("" + MediaController.generateTime(currentTime));
        }
        int duration = mPlaybinder.getDuration();
        if (duration > 1) {
            sbMusicProgress.setProgress((int) (mPlaybinder.getCurrentDuration() * 1000L / duration));
        }
    }

    /**
     * 更新总时长
     *
     * @param total
     */
    public void updateTotalTime(int total) {
        tvTimeLast.setText(MediaController.generateTime(total));

    }

    /**
     * 更新音频资料
     *
     * @param title
     */
    public void updateTitle(String title) {
        audioTitle.setText(title);
    }

    /**
     * 更新列表数据。
     *
     * @param index 下标现在从0开始
     */
    private void updateMusicDialogList(int index) {
        if (audioListAdapter != null) {
            if (index < 0) {
                audioListAdapter.setCurrentIndex(0);
                audioListAdapter.notifyDataSetChanged();
            } else {
                audioListAdapter.setCurrentIndex(index);
                audioListAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Runs when the service reports a prepared track and refreshes the highlight, title, total
     * time, bar and arrow icons for that index. It stops if the binder has no model at that index.
     * audio_info.get(index) assumes the service list is audio_info.
     */
    private void updateMusicViewState(int index) {
        MusicData currentModel = mPlaybinder.getCurrentModel(index);
        if (currentModel == null) {
            return;
        }
        updateMusicDialogList(index);
        if (audio_info != null) {
            updateTitle(audio_info.get(index).getMusicTitle());
        }
        updateTotalTime(mPlaybinder.getDuration());
        updatePopProgressBarAndCurrentPlayTime(mPlaybinder.getCurrentDuration());
        setPlayIcon(index);
    }

    /**
     * Receives playback events from the service once mPlayconn registers it. onDestroy removes it.
     */
    IMediaControlCallBack mMediaControlCallBack = new IMediaControlCallBack() {
        @Override
        public void onPlay(MusicData musicData) {
            // The pause icon shows only for a real track. A -1 position highlights row 0.
            int playListPosition = mPlaybinder.getPlayListPosition();
            if (playListPosition != -1) {
                setIsPlaying();
            }
            if (playListPosition < 0)
                updateMusicDialogList(0);
            else
                updateMusicDialogList(playListPosition);
        }

        @Override
        public void onPause(MusicData musicData) {
            setIsPause();
        }

        @Override
        public void onCompletionPlay(long duration) {
            // On completion the second counter and keep-screen-on stop. isAlreadyBuyNext then sets
            // SIMPLE_PLAY if the next track is locked, and may show the purchase toast. It sets
            // LIST_PLAY if the next track is playable, and changes nothing at the end of the list.
            if (addTimeEr != null) {
                addTimeEr.cancel();
                addTimerTask.cancel();
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isAlreadyBuyNext();

        }

        @Override
        public void onPlayError(String msg) {
            //表示播放停止
            updateMusicDialogList(0);
            setIsPause();
            Log.e(TAG, "播放错误" + msg);
        }

        @Override
        public void onSkipToNext() {

        }

        @Override
        public void onSkipToPrevious() {

        }

        @Override
        public void onSeekTo(long pos) {

        }

        @Override
        public void onCacheProgressChnage(int progress) {

        }

        @Override
        public void onProgressChnage(long progress) {
            updatePopProgressBarAndCurrentPlayTime(progress);
        }

        @Override
        public void onMsgTip(String msg) {
            // Any tip from the service hides the loading spinner.
            av_load.setVisibility(View.GONE);
        }

        @Override
        public void onPauseProgress() {
            Log.d(TAG, "onPauseProgress");
        }

        @Override
        public void onPrepared(int index) {
            updateMusicViewState(index);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {

        }
    };

    /**
     * Clears the elapsed text, the bar and the icon before switching tracks. The total time is
     * refreshed later in onPrepared.
     */
    private void resetPopBtn() {
        tvTimeFor.setText("00:00");
        sbMusicProgress.setProgress(0);
        changPlayStatus(false);
    }

    /**
     * Thin adapter over mPlaybinder. Only setPlayMode and getTotalTime cope with a missing binder;
     * the other methods need the service connected.
     */
    PlayActionCallBack mPlayActionCallBack = new PlayActionCallBack() {
        @Override
        public boolean isPlay() {
            return mPlaybinder.isPlaying();
        }

        @Override
        public PlayService.PLAYMODE getPlayMode() {
            return mPlaybinder.getPlayMode();
        }

        @Override
        public void pauseOrPlay() {
            mPlaybinder.playOrPause();
        }

        @Override
        public boolean playPre() {
            boolean b = mPlaybinder.playPre();
            return b;
        }

        @Override
        public boolean playNext() {
            boolean b = mPlaybinder.playNext();
            return b;
        }

        @Override
        public void seekTo(int pos) {
            mPlaybinder.seekTo(pos);
        }

        /**
         * 设置播放模式
         *
         * @param playmode
         */
        @Override
        public void setPlayMode(PlayService.PLAYMODE playmode) {
            if (mPlaybinder != null)
                mPlaybinder.setPlayMode(playmode);
        }

        @Override
        public MusicData getCurrentMusicData() {
            MusicData currentModel = mPlaybinder.getCurrentModel();
            return currentModel;
        }

        @Override
        public int getTotalTime() {
            if (mPlaybinder != null) {
                return mPlaybinder.getDuration();
            }
            return 0;
        }
    };
    /**
     * Maps a drag to a position. Total 200000 and progress 250 seek to 200000*250/1000 = 50000;
     * the cast to long keeps the product from overflowing int.
     */
    private SeekBar.OnSeekBarChangeListener mPopSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mPopSeekBarTouching) {
                long updatePos = (long) mPlayActionCallBack.getTotalTime() * progress / 1000;
                mPlayActionCallBack.seekTo((int) updatePos);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mPopSeekBarTouching = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPopSeekBarTouching = false;
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stores the binder, registers mMediaControlCallBack and tags the source as "Audio".
     * Disconnects are ignored, so mPlaybinder keeps the old reference.
     */
    private ServiceConnection mPlayconn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof PlayService.MediaControlBinder) {
                //获取连接后的播放器控制对象
                mPlaybinder = (PlayService.MediaControlBinder) service;
                //注册播放回调接口
                mPlaybinder.addMediaInfoCallBack(mMediaControlCallBack);
                mPlaybinder.setFrom("Audio");
            }

        }
    };

    /**
     * Created along with the activity on the main thread, so this Handler is tied to the main
     * looper. ADD_TIME and SEND_ADD_TIME messages posted from timer threads are handled there.
     */
    private Handler addTieHandler = new AddTimeHandler();

    /**
     * Static, so it holds no reference to the activity. It works only on the static courseAddTime.
     */
    static class AddTimeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_TIME:
                    courseAddTime++;
                    break;
                case SEND_ADD_TIME:
                    // Snapshot of the count at send time. Ticks that arrive during the request
                    // stay counted, and Math.max keeps the count at 0 or above if a reset happened
                    // in between: 0 - 300 would otherwise go negative.
                    final double sentTime = AudioPlayerActivity.courseAddTime;
                    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String response) {
                            // The sent seconds are only taken off when the server accepts the count. On
                            // failure the count carries over to the next send.
                            AudioPlayerActivity.courseAddTime = Math.max(0, AudioPlayerActivity.courseAddTime - sentTime);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

                        }
                    };
                    // The course id arrives in arg1 from commontask.
                    CyneZoDataApi.AddNetschoolTime("" + msg.arg1, AudioPlayerActivity.courseAddTime, handler);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Stops the second counter, uploads the whole count for the current course, and sets the count
     * to 0 on success. A failed upload keeps the count for the next send. Nothing is sent while no
     * course is loaded.
     */
    private void sendTimeToServer() {
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                AudioPlayerActivity.courseAddTime = 0;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

            }
        };
        if (courseInfoBean == null) {
            return;
        }
        CyneZoDataApi.AddNetschoolTime(courseInfoBean.getCourse_id(), AudioPlayerActivity.courseAddTime, handler);
    }

    /**
     * Turns notification button broadcasts into the same actions as the on-screen buttons, then
     * refreshes the media session. A missing action counts as "pause", and "pause" and "play" both
     * toggle through playParpareCourse.
     */
    private class NotifyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                action = "pause";
            }
            int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
            switch (action) {
                case "pause":
                    playParpareCourse(playListPosition);
                    break;
                case "play":
                    playParpareCourse(playListPosition);
                    break;
                case "next":
                    playNextCourse();
                    break;
                case "prvious":
                    playPriviousCourse();
                    break;
            }
            updateMediaSession();

        }
    }

    /**
     * True when the top activity of the most recent task belongs to this app's package.
     * getRunningTasks(1).get(0) expects at least one task.
     */
    private boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo task = am.getRunningTasks(1).get(0);
            ComponentName componentInfo = task.topActivity;
            String currentTop = componentInfo.getPackageName();
            if (!TextUtils.isEmpty(currentTop) && currentTop.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Screen on or off activates the session and refreshes its metadata, so the system controls
     * match the current track. It does nothing while mSession has not been created.
     */
    BroadcastReceiver mLockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "屏幕锁定");
            //开启会话
            String action = intent.getAction();
            if (mSession == null)
                return;
            mSession.setActive(true);
            updateMediaSession();
        }
    };

    /**
     * Publishes the current playback to mSession for lock-screen and notification controls, on API
     * 21 and newer only. It returns without changes when the service has no current model. The
     * track number is the zero-based list position, and the track count is the size of the service
     * list. The model cast expects VideoInfoBean items, which setMusicList(audio_info) provides.
     */
    private void updateMediaSession() {
        int playStatus = musicServiceHelper.isPlay() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        int currentDuration = musicServiceHelper.getPlaybinder().getCurrentDuration();
        int duration = musicServiceHelper.getPlaybinder().getDuration();
        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
        //控制条目总数
        List<? extends MusicData> musicList = musicServiceHelper.getPlaybinder().getMusicList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String title = courseInfoBean.getCourse_name();//标题
            String desc = courseInfoBean.getGs();//歌手

            VideoInfoBean model = (VideoInfoBean) musicServiceHelper.getPlaybinder().getCurrentModel();
            if (model == null)
                return;
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, courseInfoBean.getNickname())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, "")//歌手
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, model.getData_name())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, currentBitmap)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, playListPosition)//第几首
                    .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, musicList.size());
            mSession.setMetadata(metadataBuilder.build());
            // Reports the position in the same units as getCurrentDuration and a normal speed of
            // 1.0. The action mask advertises play, pause, toggle, next and previous.
            PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                    .setState(playStatus, currentDuration, 1.0f)
                    .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                    .build();
            mSession.setPlaybackState(state);

        }
    }

    /**
     * Called only from setDataToPlayer, and only when the service binder was already available.
     * Until then mSession is null; updateMediaSession uses it directly, and mLockScreenReceiver
     * skips its work.
     */
    private void setUpMediaSession() {
        mSession = new MediaSessionCompat(this, "CYNEZO");
        mSession.setCallback(new MediaSessionCompat.Callback() {

            // Media-button callbacks go to the same binder and navigation methods as the screen.
            // Pause updates the session at once, play toggles, and next and previous pass through
            // the Wi-Fi and purchase checks.
            @Override
            public void onPause() {
                musicServiceHelper.getPlaybinder().pause();
                updateMediaSession();
            }

            @Override
            public void onPlay() {
                musicServiceHelper.getPlaybinder().playOrPause();
            }

            @Override
            public void onSeekTo(long pos) {
                musicServiceHelper.getPlaybinder().seekTo((int) pos);
            }


            @Override
            public void onSkipToNext() {
                playNextCourse();
            }

            @Override
            public void onSkipToPrevious() {
                playPriviousCourse();
            }

            // Stop also rewinds to 0, so the next play starts from the beginning.
            @Override
            public void onStop() {
                musicServiceHelper.getPlaybinder().stop();
                musicServiceHelper.getPlaybinder().seekTo(0);
            }
        });
        // Asks the session to receive media buttons and transport controls.
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }
}
