/*
 * Runs the audio lesson screen for one course. It binds and starts PlayService, gets the course
 * detail from the intent or from the server, hands the lesson list to MusicServiceHelper, and
 * mirrors playback onto the seek bar, time labels, title, play icon and list adapter. Taps,
 * notification broadcasts and MediaSession callbacks all lead into the same next, previous and
 * play/pause paths, and each of these can stop first at a non-Wi-Fi warning dialog. The helper's
 * onPlay starts a one-second timer that adds listened seconds to the static courseAddTime. A
 * five-minute timer reports that count for the course, and onDestroy sends whatever is left.
 * setDataToPlayer runs only after the helper reports the service bound, either at once when the
 * intent carried the bean or after getServerData fetches it.
 */
package com.cynezo.app.newui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.classroom.adapter.KetangAudioPlayerAdapter;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.PaySheetPop;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtils;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EXKetangAudioPlayerActivity extends BaseActivity implements KetangAudioPlayerAdapter.OnPopupwindowsClick {

    @Bind(R.id.audio_back)
    ImageView audioBack;
    @Bind(R.id.audio_ava)
    ImageView audioAva;
    @Bind(R.id.audio_title)
    TextView audioTitle;
    @Bind(R.id.tv_time_for)
    TextView tvTimeFor;
    @Bind(R.id.sb_music_progress)
    SeekBar sbMusicProgress;
    @Bind(R.id.tv_time_last)
    TextView tvTimeLast;
    @Bind(R.id.audio_previous)
    ImageView audioPrevious;
    @Bind(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    @Bind(R.id.audio_play)
    LinearLayout AudioPlay;
    @Bind(R.id.audio_next)
    ImageView audioNext;
    @Bind(R.id.audio_rv)
    RecyclerView audioRv;
    @Bind(R.id.rl_pop)
    RelativeLayout rl_pop;
    @Bind(R.id.av_load)
    AVLoadingIndicatorView av_load;
    /**
     * Course detail that holds course_info and video_info. It is passed in as the extra "bean" or
     * fetched by getServerData, and stays null until one of those happens.
     */
    private ShopDetailBean shopDetailBean;
    /**
     * Copied from the "isPlayIng" extra. When true, setDataToPlayer starts playback at the intent
     * position instead of only showing that lesson.
     */
    private boolean isPlayIng;
    /**
     * Runs commontask every five minutes to report counted listening seconds. onDestroy cancels
     * it.
     */
    private Timer commonTimer;

    private TimerTask commontask;
    private CourseInfoBean courseInfoBean;
    /**
     * Message codes for addTieHandler: ADD_TIME adds one second to courseAddTime, and
     * SEND_ADD_TIME reports that count for the course id carried in arg1.
     */
    private static final int ADD_TIME = 0;
    private static final int SEND_ADD_TIME = 1;
    /**
     * Result code passed to setResult by both back paths.
     */
    private int AUDIO_CODE = 2;
    /**
     * Static, so every instance of this screen shares the value and the static handler can reach
     * it. It holds seconds of playback not yet taken off by a successful report, and onDestroy
     * sets it to zero.
     */
    private static double courseAddTime = 0;
    /**
     * Lesson list from shopDetailBean. It is the list given to musicServiceHelper, and the code
     * indexes it with the play positions the service reports.
     */
    private List<VideoInfoBean> audio_info;
    private KetangAudioPlayerAdapter audioListAdapter;

    /**
     * Binder delivered by mPlayconn. It is null until the service connects, and the progress
     * updates and mPlayActionCallBack call it directly.
     */
    private PlayService.MediaControlBinder mPlaybinder;
    /**
     * Lesson index from the "position" extra, 0 by default. It is used when the service reports no
     * current lesson (-1).
     */
    private int intentPosition;
    /**
     * Progress changes seek the player only while this is true, so progress set by code does not
     * feed back into seekTo.
     */
    private boolean mPopSeekBarTouching;// 用来标记是否正在拖动SeekBar
    /**
     * Glide fills this asynchronously in setDataToPlayer; until then updateMediaSession passes
     * whatever it holds, possibly null, as the art.
     */
    private Bitmap currentBitmap;//作为封面图片

    @Override
    public void initView() {
        // The play image shows until the service confirms playback.
        setIsPause();
        av_load.setIndicatorId(2);
        av_load.setIndicatorColor(Color.parseColor("#0096ff"));
        sbMusicProgress.setOnSeekBarChangeListener(mPopSeekListener);
        // The bar counts thousandths of the track, progress = position * 1000 / duration, so 30000
        // into a 120000 track shows 250.
        sbMusicProgress.setMax(1000);
        Intent intent = new Intent(EXKetangAudioPlayerActivity.this, PlayService.class);
        // BIND_AUTO_CREATE creates the service if needed. mPlayconn then keeps the binder and
        // registers mMediaControlCallBack on it.
        bindService(intent, mPlayconn, Context.BIND_AUTO_CREATE);

        // The helper reports play, pause, error and bind events through this listener, and
        // onBindService is where the screen gets filled.
        musicServiceHelper = MusicServiceHelper.getInstance(this, new MusicServiceHelper.OnMusicHelperBaceListener() {
            @Override
            public void onPause(MusicData musicData) {
                // Stops counting listened seconds while paused.
                if (addTimeEr != null) {
                    addTimeEr.cancel();
                    addTimerTask.cancel();
                }
                // Lets the screen turn off again once audio stops.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onPlayErr(String error, MusicData musicData) {
                Log.e(TAG, "onPlayErr: " + error);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // After an error, pauses the player if it still reports playing.
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    musicServiceHelper.getPlaybinder().pause();
                }

            }

            @Override
            public void onPlay(MusicData musicData) {
                // Keeps the screen on while audio plays.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Hides the spinner shown by next, previous and list taps.
                av_load.setVisibility(View.GONE);
                int currentDuration = musicServiceHelper.getPlaybinder().getCurrentDuration();
                Log.e(TAG, "onPlay: " + currentDuration);

                // Cancels any earlier counter before making a new one, so repeated onPlay calls do
                // not stack timers that each add a second.
                synchronized (this) {
                    if (addTimeEr != null) {
                        addTimeEr.cancel();
                        addTimerTask.cancel();
                    }
                    //计时
                    addTimeEr = new Timer();
                    addTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = ADD_TIME;
                            addTieHandler.sendMessage(message);
                        }
                    };
                    // The first tick comes after 100 ms, then one every 1000 ms, and each tick
                    // posts ADD_TIME to addTieHandler, which adds one second.
                    addTimeEr.schedule(addTimerTask, 100, 1000);
                }
                // Publishes the current metadata and state, then marks the session active so
                // lock-screen and media-button controls reach it.
                updateMediaSession();
                mSession.setActive(true);
            }

            @Override
            public void onBindService() {
                Log.e(TAG, "onBindService: " + (musicServiceHelper.getPlaybinder() == null));
                // 绑定成功
                if (shopDetailBean == null) {
                    getServerData();
                } else {
                    setDataToPlayer();
                }
            }
        });
        // Starting the service as well as binding it means the service does not end just because
        // the last binding goes away.
        startService(intent);

        // A bean passed in the intent lets onBindService fill the screen without the server
        // request.
        shopDetailBean = (ShopDetailBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        audioRv.setLayoutManager(linearLayoutManager);

        createPhoneListener();

        // Gives addTimerTask a value before playback. onPause, onCompletionPlay and
        // sendTimeToServer cancel it whenever addTimeEr is non-null, and addTimeEr starts
        // non-null.
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = ADD_TIME;
                addTieHandler.sendMessage(message);
            }
        };

        commontask = new TimerTask() {
            @Override
            public void run() {
                // Sends nothing until setDataToPlayer has set courseInfoBean.
                if (null != courseInfoBean) {
                    Message message = new Message();
                    // The course id is parsed to an int so it can travel in arg1 to the handler.
                    message.arg1 = Integer.parseInt(courseInfoBean.getCourse_id());
                    message.what = SEND_ADD_TIME;
                    addTieHandler.sendMessage(message);
                }
            }
        };
        // The period is 1000 * 60 * 5 = 300000 ms. The first run comes at delay 0 and sends
        // nothing if courseInfoBean is not yet set.
        commonTimer = new Timer();
        //每5分钟上报一次学习时长
        commonTimer.schedule(commontask, 0, 1000 * 60 * 5);

        // Shows the caller's position before the service reports anything. For example,
        // durationTotal 200000 and progress 50000 set the bar to 250 and fill both time labels.
        // The step is skipped when progress is not below the total, which also covers a total of
        // 0.
        long durationTotal = getIntent().getLongExtra("durationTotal", 0);
        long progress = getIntent().getLongExtra("progress", 0);

        if (durationTotal > progress) {
            updateTotalTime((int) durationTotal);
            tvTimeFor.setText(MediaController.generateTime(progress) + "");
            sbMusicProgress.setProgress((int) (progress * 1000 / durationTotal));
        }

    }

    @Override
    public void initData() {
        // Stops any video players so they do not play at the same time as this audio.
        JZVideoPlayer.releaseAllVideos();
        // 绑定通知
        notifyReceiver = new NotifyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // These action names are the ones NotifyReceiver switches on, including the spelling
        // "prvious".
        intentFilter.addAction("next");
        intentFilter.addAction("pause");
        intentFilter.addAction("play");
        intentFilter.addAction("prvious");
        registerReceiver(notifyReceiver, intentFilter);

        // 注册屏幕锁屏监听
        IntentFilter screenFilter = new IntentFilter();
        // On screen off and on, mLockScreenReceiver re-activates the session so lock-screen
        // controls show the current state.
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mLockScreenReceiver, screenFilter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The binder is null until the service connects, so a resume that comes before then skips
        // the refresh.
        if (mPlaybinder != null) {
            mPlaybinder.refreshNotify();
        }
    }

    /**
     * Asks before playing over a non-Wi-Fi connection. Confirming while a network is available
     * sets the global WIFI_TIP_DIALOG_SHOWED, so later next, previous and play calls stop asking,
     * and then plays the service's current position, or intentPosition if it has none (-1). With
     * no network, on the cancel button, or when the dialog is dismissed, the flag is cleared and
     * the play image comes back.
     */
    public void shoWifiDialog() {
        //使用构造器创建出对话框对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //添加消息正文
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        //添加按钮
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetUtils.checkNet(EXKetangAudioPlayerActivity.this)) {
                    JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
                    int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
                    if (playListPosition == -1) {
                        //播放列表中还没有在播放的音频
                        musicServiceHelper.onMusicPositionClick(intentPosition, audio_info.get(intentPosition));
                    } else {
                        musicServiceHelper.onMusicPositionClick(playListPosition, audio_info.get(playListPosition));
                    }

                } else {
                    JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
                    ShowToast("请检查网络连接");
                }
                //使用dismiss方法使对话框消失
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setIsPause();
                JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
                dialog.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setIsPause();
                JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * On failure shopDetailBean stays null, the screen is not filled and the user is told to check
     * the network.
     */
    public void getServerData() {
        // The request uses the "id" and "topicId" extras; the server's reply arrives in the
        // handler below.
        CyneZoNet.ShopDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("topicId"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ShowToast("请检查网络连接");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The parsed bean is stored before setDataToPlayer, which reads it.
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                setDataToPlayer();
            }
        });
    }

    /**
     * Fills the screen from shopDetailBean and gives its lessons to the player. It takes the first
     * course_info entry as the course, titles the screen with the lesson at intentPosition, builds
     * the list adapter, and, when the binder exists, installs the lesson list and sets up the
     * media session. course_info and video_info must be non-empty, and intentPosition must index
     * video_info.
     */
    private void setDataToPlayer() {
        long progress = getIntent().getLongExtra("progress", 0);
        String url = getIntent().getStringExtra("url");

        //没有传入进度时读取保存的进度
        if (progress <= 0 && !TextUtils.isEmpty(url)) {
            progress = JZUtils.getSavedProgress(this, url);
        }

        intentPosition = getIntent().getIntExtra("position", 0);
        isPlayIng = getIntent().getBooleanExtra("isPlayIng", false);
        List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
        courseInfoBean = course_info.get(0);

        // Loads the cover as a bitmap for the media session art; the ImageView below is loaded on
        // its own.
        Glide.with(this)
                .load(courseInfoBean.getCourse_thumb()).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        currentBitmap = resource;
                    }
                });
        ImageLoaderUtil.SetImaForNet(courseInfoBean.getCourse_thumb(), audioAva);
        audio_info = shopDetailBean.getVideo_info();
        VideoInfoBean videoInfoBean = audio_info.get(intentPosition);
        if (videoInfoBean != null) {
            audioTitle.setText(videoInfoBean.getData_name());
        }
        audioListAdapter = new KetangAudioPlayerAdapter(shopDetailBean, audio_info, this, course_info, this);
        audioRv.setAdapter(audioListAdapter);
        //设置当前播放的
        audioListAdapter.setCurrentIndex(intentPosition);


        // Without a binder, this block is skipped, including creating the media session.
        if (musicServiceHelper.getPlaybinder() != null) {
            musicServiceHelper.getPlaybinder().setCurrentAuthor(courseInfoBean.getCourse_name());
            musicServiceHelper.getPlaybinder().setCurrentAuthorImage(courseInfoBean.getCourse_thumb());

            List<? extends MusicData> musicList = musicServiceHelper.getPlaybinder().getMusicList();
            // An empty service list is always replaced. A non-empty one is replaced only when it
            // is not already this list, so returning to the same course keeps the service's list.
            if (musicList == null || musicList.isEmpty()) {
                musicServiceHelper.setMusicList(audio_info);
                if (isPlayIng) {
                    // progress is in the same unit as the binder's getCurrentDuration, the value
                    // the back handlers save.
                    musicServiceHelper.onMusicPositionClick(intentPosition, progress, audio_info.get(intentPosition));
                }
            } else {
                if (!musicServiceHelper.isCurrentControlList(audio_info)) {
                    musicServiceHelper.setMusicList(audio_info);
                }
                if (isPlayIng) {
                    musicServiceHelper.onMusicPositionClick(intentPosition, progress, audio_info.get(intentPosition));
                }
            }
            // The session is created before the first update, because the update writes into it.
            setUpMediaSession();
            updateMediaSession();
        }
        shopDetailBean.getIs_team_user();
        audioListAdapter.notifyDataSetChanged();


        // The pause image shows only when playback was asked for and both a url and a positive
        // progress were given; otherwise the play image shows.
        if (progress > 0 && !TextUtils.isEmpty(url) && isPlayIng) {
            changPlayStatus(true);
        } else {
            changPlayStatus(false);
        }
        setPlayIcon(intentPosition);
        Log.e(TAG, "setDataToPlayer: " + (musicServiceHelper.getPlaybinder() == null));

        //注册到诸葛
        Map<String, String> valueProperty = new HashMap<>();
        valueProperty.put("课程标题", courseInfoBean.getCourse_name());
        valueProperty.put("课程讲师", courseInfoBean.getNickname());
        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", valueProperty);

    }


    /**
     * Greys the previous arrow on the first lesson and the next arrow on the last. With 5 lessons,
     * index 0 greys previous, 4 greys next, and 2 leaves both blue. A single lesson matches the
     * index-0 branch first, so next stays blue. With no list yet, the first-lesson look is used.
     */
    private void setPlayIcon(int intentPosition) {
        if (audio_info == null) {
            audioPrevious.setImageResource(R.drawable.course_last_gary);
            audioNext.setImageResource(R.drawable.course_next_blue);
            return;
        }
        if (intentPosition == 0) {
            audioPrevious.setImageResource(R.drawable.course_last_gary);
            audioNext.setImageResource(R.drawable.course_next_blue);
        } else if (intentPosition == audio_info.size() - 1) {
            audioPrevious.setImageResource(R.drawable.course_last_blue);
            audioNext.setImageResource(R.drawable.course_next_gary);
        } else {
            audioPrevious.setImageResource(R.drawable.course_last_blue);
            audioNext.setImageResource(R.drawable.course_next_blue);
        }
    }


    @OnClick({R.id.audio_back, R.id.audio_ava, R.id.audio_title, R.id.audio_play, R.id.audio_previous, R.id.audio_next})
    public void onViewClicked(View view) {
        if (audio_info == null) {
            return;
        }
        if (musicServiceHelper.getPlaybinder() != null) {
            List<? extends MusicData> musicList = musicServiceHelper.getPlaybinder().getMusicList();
            if (musicList == null || musicList.isEmpty()) {
                musicServiceHelper.setMusicList(audio_info);
            }
        }

        // Read before the switch. A value of -1 means the service has not started any lesson.
        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
        switch (view.getId()) {
            case R.id.audio_back:
                //释放掉session
                releaseSession();
                if (audioListAdapter != null) {
                    PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                    if (playbinder != null) {
                        Intent intent = new Intent(EXKetangAudioPlayerActivity.this, EXKetangpastActivity.class);
                        int playPosition = playbinder.getPlayListPosition();
                        if (playPosition != -1) {
                            intent.putExtra("currentposition", playPosition);
                            intent.putExtra("currentPlaying", playbinder.isPlaying());
                            VideoInfoBean data = audio_info.get(playPosition);
                            // Saves only past 1000, so a lesson that has barely started does not
                            // replace a saved position with a near-zero one.
                            if (playbinder.getCurrentDuration() > 1000) {
                                JZUtils.saveProgress(this, data.getData_url(), playbinder.getCurrentDuration());
                            }
                        }
                        setResult(AUDIO_CODE, intent);
                    }
                }
                finish();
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
            case R.id.bt_pay:
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    musicServiceHelper.getPlaybinder().pause();
                }
                goPay();
                break;

            case R.id.ll_im:
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    musicServiceHelper.getPlaybinder().pause();
                }
                setCourseAssistant();
                break;
        }
    }

    /**
     * Moves to the next lesson. It stops at the Wi-Fi dialog when off Wi-Fi and not yet confirmed,
     * and does nothing on the last lesson. Otherwise it pauses, shows the spinner, resets the
     * progress controls and asks the service to advance. It updates the title when the service
     * returns true and the new item carries a title.
     */
    private void playNextCourse() {
        if (!JZUtils.isWifiConnected(this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            shoWifiDialog();
            return;
        }
        // Returns true when the next index would run past the list. When it returns false, it has
        // already switched the service to list play.
        if (isAlreadyBuyNext()) return;

        if (musicServiceHelper.getPlaybinder().isPlaying()) {
            musicServiceHelper.getPlaybinder().pause();
        }
        av_load.setVisibility(View.VISIBLE);
        resetPopBtn();
        if (mPlayActionCallBack.playNext()) {
            MusicData currentMusicData = mPlayActionCallBack.getCurrentMusicData();
            if (currentMusicData instanceof ShowModelI) {
                ShowModelI musicData = (ShowModelI) currentMusicData;
                audioTitle.setText("" + musicData.getMusicTitle());
            }

        }
    }

    /**
     * Play/pause toggle. The Wi-Fi check applies only when not playing, so pausing is never held
     * up by the dialog. With no current lesson (-1) it starts intentPosition; otherwise it toggles
     * the service.
     */
    private void playParpareCourse(int playListPosition) {
        if (!musicServiceHelper.getPlaybinder().isPlaying() && !JZUtils.isWifiConnected(this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            shoWifiDialog();
            return;
        }

        if (playListPosition == -1) {
            musicServiceHelper.onMusicPositionClick(intentPosition, audio_info.get(intentPosition));
        } else {
            mPlayActionCallBack.pauseOrPlay();
        }
    }

    /**
     * Follows the same steps as playNextCourse toward the start of the list, and nothing happens
     * at index 0 or when there is no current lesson.
     */
    private void playPriviousCourse() {
        if (!JZUtils.isWifiConnected(this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            shoWifiDialog();
            return;
        }
        if (isAlreadyBuy()) return;

        if (musicServiceHelper.getPlaybinder().isPlaying()) {
            musicServiceHelper.getPlaybinder().pause();
        }
        av_load.setVisibility(View.VISIBLE);
        resetPopBtn();

        if (mPlayActionCallBack.playPre()) {
            MusicData currentMusicData = mPlayActionCallBack.getCurrentMusicData();
            if (currentMusicData instanceof ShowModelI) {

                ShowModelI musicData = (ShowModelI) currentMusicData;
                audioTitle.setText(musicData.getMusicTitle());
            }
        }

    }

    /**
     * Opens a chat with the course's assistant after saving the assistant as a contact. Nothing
     * happens when no assistant is set or when the assistant id equals the stored user id ("-1"
     * when none is stored).
     */
    private void setCourseAssistant() {
        ZhuGeUtil.getmInstance().addEvent("点击课程助教");
        UserDao userDao = new UserDao(this);
        CourseInfoBean courseInfoBean = shopDetailBean.getCourse_info().get(0);
        if (!TextUtils.isEmpty(courseInfoBean.getCourse_ass())) {
            String userRunId = SpUtils.getString(this, SpUtils.USER_RUN_ID, "-1");
            if (!courseInfoBean.getCourse_ass().equals(userRunId)) {
                userDao.saveOrUpdateContact(courseInfoBean.getCourse_ass(), courseInfoBean.getAss_nickname(), courseInfoBean.getAss_avatar());
                CourseChatActivity.goInto(this, courseInfoBean.getCourse_ass(), courseInfoBean.getAss_letter());
            }
        }
    }

    /**
     * Returns true when there is no earlier lesson: position 0 gives i = -1 and no lesson (-1)
     * gives -2. Otherwise it sets list play so playPre steps through the list, and returns false.
     */
    private boolean isAlreadyBuy() {
        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
        int i = playListPosition - 1;
        if (i >= 0) {
            mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.LIST_PLAY);
        } else {
            return true;
        }
        return false;
    }

    /**
     * With 5 lessons at position 3, i = 4 < 5 gives false; at 4, i = 5 gives true. With no current
     * lesson (-1), i is 0, so a non-empty list gives false.
     */
    private boolean isAlreadyBuyNext() {
        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
        int i = playListPosition + 1;
        if (i < audio_info.size()) {
            mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.LIST_PLAY);
        } else {
            return true;
        }
        return false;
    }


    private OnePhoneStateListener mPhoneListener;

    /**
     * Listens for call-state changes; onDestroy unregisters the listener with LISTEN_NONE.
     */
    public void createPhoneListener() {
        TelephonyManager telManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        mPhoneListener = new OnePhoneStateListener();
        telManager.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Opens the payment sheet with the course id and bean, and does nothing before the bean is
     * loaded.
     */
    private void goPay() {
        if (shopDetailBean == null) {
            return;
        }
        Intent intent = new Intent(EXKetangAudioPlayerActivity.this, PaySheetPop.class);
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("bean", shopDetailBean);
        startActivity(intent);
    }


    /**
     * true shows the pause image while audio plays; false shows the play image.
     */
    private void changPlayStatus(boolean status) {
        if (status) {
            ivAudioPlay.setImageResource(R.drawable.pause_discuss_audio);
        } else {
            ivAudioPlay.setImageResource(R.drawable.play_discuss_audio);
        }
    }

    @Override
    public void onBackPressed() {
        releaseSession();

        if (audioListAdapter != null) {
            PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
            if (playbinder != null) {
                Intent intent = new Intent(EXKetangAudioPlayerActivity.this, EXKetangpastActivity.class);

                int playPosition = playbinder.getPlayListPosition();
                if (playPosition != -1) {
                    intent.putExtra("currentposition", playPosition);
                    intent.putExtra("currentPlaying", playbinder.isPlaying());
                    VideoInfoBean data = audio_info.get(playPosition);
                    int currentDuration = playbinder.getCurrentDuration();

                    if (currentDuration > 1000) {
                        //已经开始播放了
                        JZUtils.saveProgress(this, data.getData_url(), currentDuration);
                    }
                }
                setResult(AUDIO_CODE, intent);
            }
        }
        finish();
    }


    /**
     * Tears down in order: timers, static counter, service player and callback, binding,
     * notification and helper, then receivers. Seconds counted since the last report are uploaded
     * before the counter resets.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The session is deactivated now and released 100 ms later.
        releaseSession();
        if (commonTimer != null) {
            commonTimer.cancel();
            commontask.cancel();
        }
        // sendTimeToServer stops the counting timer before it reports.
        sendTimeToServer();
        // The count is static, so without this reset the next screen would start from this one's
        // total.
        courseAddTime = 0;
        Log.e(TAG, "onDestroy: ");
        if (mPhoneListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        // Removing the callback keeps the service from calling into this finished screen.
        if (null != mMediaControlCallBack && mPlaybinder != null) {
            mPlaybinder.pause();
            mPlaybinder.stop();
            mPlaybinder.removeMediaInfoCallBack(mMediaControlCallBack);
        } else if (mPlaybinder != null) {
            mPlaybinder.pause();
            mPlaybinder.stop();
        }
        unbindService(mPlayconn);
        //销毁通知和播放器
        musicServiceHelper.getPlaybinder().destoryNotify();
        musicServiceHelper.destory();

        // Unregistering a receiver that is not registered throws IllegalArgumentException, so both
        // calls share one catch.
        try {
            unregisterReceiver(notifyReceiver);
            unregisterReceiver(mLockScreenReceiver);
        } catch (Exception e) {
        }


    }

    /**
     * Deactivates right away so media buttons stop coming here, then releases on the main thread
     * 100 ms later.
     */
    private void releaseSession() {
        if (mSession == null) {
            return;
        }
        if (mSession.isActive()) {
            mSession.setActive(false);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!(mSession == null)) {
                    mSession.release();
                }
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
     * Shows the course popup anchored to rl_pop.
     */
    @Override
    public void OnPopupClick(CourseInfoBean bean) {
        PlayPupView playPupView = new PlayPupView(this);
        playPupView.setData(bean);
        playPupView.showPopupWindowLocation(rl_pop);
    }

    @Override
    public void OnCourseItemClick(VideoInfoBean videoInfoBean, int position) {
        av_load.setVisibility(View.VISIBLE);
        setIsPause();
        updateTitle(audio_info.get(position).getMusicTitle());
        audioListAdapter.setCurrentIndex(position);
        audioListAdapter.notifyDataSetChanged();
        musicServiceHelper.onMusicPositionClick(position, audio_info.get(position));
    }


    /**
     * 播放界面进度条播放广播接受接口
     *
     * @param schedulePlay 进度条播放的时间
     */
    public void updatePopProgressBarAndCurrentPlayTime(long schedulePlay) {
        //设置进度和popUI对应上
        if (schedulePlay > 0 && mPlayActionCallBack.getTotalTime() > 0) {
            // For example, schedulePlay 45000 out of a total of 180000 sets the bar to 250 and
            // writes the time label.
            sbMusicProgress.setProgress((int) (schedulePlay * 1000 / mPlayActionCallBack.getTotalTime()));
            tvTimeFor.setText(MediaController.generateTime(schedulePlay) + "");
        }

        // The binder's own position then sets the bar when the duration is known (above 1). The
        // 1000L keeps the product in long: 3000000 * 1000 is beyond int range.
        int duration = mPlaybinder.getDuration();
        if (duration > 1) {
            int currentDuration = mPlaybinder.getCurrentDuration();
            sbMusicProgress.setProgress((int) (currentDuration * 1000L / duration));
        }
    }

    /**
     * 总时间更新接口
     *
     * @param totalTime 总时长
     */
    public void updateTotalTime(int totalTime) {
        //设置总时间
        tvTimeLast.setText(MediaController.generateTime(totalTime));
    }

    /**
     * 更新音乐标题
     *
     * @param title 标题
     */
    public void updateTitle(String title) {
        //设置标题
        audioTitle.setText(title);
    }

    /**
     * 更新播放列表
     *
     * @param postion 播放列表位置
     */
    private void updateMusicDialogList(int postion) {
        // A negative position highlights the first row.
        if (audioListAdapter != null) {
            if (postion < 0) {
                audioListAdapter.setCurrentIndex(0);
                audioListAdapter.notifyDataSetChanged();
            } else {
                audioListAdapter.setCurrentIndex(postion);
                audioListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 通知更新音频的状态
     */
    private void updateMusicViewState(int position) {
        // Called from onPrepared. It returns early when the service has no item at that position;
        // otherwise it refreshes the highlight, title, total time, progress and arrow images.
        MusicData musicData = mPlaybinder.getCurrentModel(position);
        if (musicData == null) return;
        updateMusicDialogList(position);

        if (audio_info != null) {
            // position comes from the service's list, which is audio_info, so it indexes the same
            // lessons.
            updateTitle(audio_info.get(position).getMusicTitle());
        }
        //总时间
        updateTotalTime(mPlaybinder.getDuration());
        updatePopProgressBarAndCurrentPlayTime(mPlaybinder.getCurrentDuration());
        setPlayIcon(position);

    }


    /**
     * 播放开始，重设播放控件
     */
    private void resetPopBtn() {
        // Clears the old lesson's time and bar before the next one loads.
        tvTimeFor.setText("00:00");
        sbMusicProgress.setProgress(0);
        changPlayStatus(false);
    }

    /**
     * Stops the one-second counter, then reports courseAddTime for the current course if there is
     * one; the response is ignored.
     */
    private void sendTimeToServer() {
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        TextHttpResponseHandler addTimeResponse = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // onDestroy clears the count once this report is sent, so a later success leaves
                // the count of a newer screen alone.
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        };
        if (courseInfoBean != null) {
            CyneZoDataApi.AddNetschoolTime2(courseInfoBean.getCourse_id(), courseAddTime, addTimeResponse);
        }
    }


    /**
     * Only logs ringing and idle states; a call does not change playback here.
     */
    class OnePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_IDLE");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_RINGING");
                    break;
                default:
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }


    private NotifyReceiver notifyReceiver;
    /**
     * Starts as a Timer with nothing scheduled, so the cancel checks find it non-null before the
     * first onPlay.
     */
    private Timer addTimeEr = new Timer();
    private TimerTask addTimerTask;
    private MusicServiceHelper musicServiceHelper;
    /**
     * Log tag taken from the runtime simple class name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Null until setDataToPlayer sets it up while the binder exists.
     */
    private MediaSessionCompat mSession;

    /**
     * Forwards player actions to mPlaybinder. getTotalTime reports 0 while the service is not
     * connected, and the progress code treats 0 as an unknown duration. setPlayMode is skipped in
     * that case.
     */
    PlayActionCallBack mPlayActionCallBack = new PlayActionCallBack() {
        @Override
        public int getTotalTime() {
            if (mPlaybinder != null)
                return mPlaybinder.getDuration();
            return 0;
        }

        @Override
        public MusicData getCurrentMusicData() {
            return mPlaybinder.getCurrentModel();
        }

        @Override
        public void setPlayMode(PlayService.PLAYMODE playMode) {
            if (mPlaybinder != null)
                mPlaybinder.setPlayMode(playMode);
        }

        @Override
        public void seekTo(int i) {
            mPlaybinder.seekTo(i);
        }

        @Override
        public boolean playNext() {
            return mPlaybinder.playNext();
        }

        @Override
        public boolean playPre() {
            return mPlaybinder.playPre();
        }

        @Override
        public void pauseOrPlay() {
            mPlaybinder.playOrPause();
        }

        @Override
        public PlayService.PLAYMODE getPlayMode() {
            return mPlaybinder.getPlayMode();
        }

        @Override
        public boolean isPlay() {
            return mPlaybinder.isPlaying();
        }

    };

    private SeekBar.OnSeekBarChangeListener mPopSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPopSeekBarTouching = false;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mPopSeekBarTouching = true;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mPopSeekBarTouching) {
                // For example, total 240000 at progress 500 seeks to 120000. total is a long, so
                // total * progress stays in long.
                long total = mPlayActionCallBack.getTotalTime();
                /* *progress 值0-1000* */
                long newPosition = (total * progress) / 1000;
                mPlayActionCallBack.seekTo((int) (newPosition));
            }
        }
    };

    private ServiceConnection mPlayconn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof PlayService.MediaControlBinder) {
                // Registers mMediaControlCallBack so prepare, play, pause, progress and error
                // events reach this screen.
                mPlaybinder = (PlayService.MediaControlBinder) service;
                mPlaybinder.addMediaInfoCallBack(mMediaControlCallBack);
                mPlaybinder.setFrom("fromEX");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };


    /**
     * 播放服务的状态回调
     */
    IMediaControlCallBack mMediaControlCallBack = new IMediaControlCallBack() {

        @Override
        public void onProgressChnage(long schedulePlay) {
            updatePopProgressBarAndCurrentPlayTime(schedulePlay);
        }

        @Override
        public void onPlay(MusicData musicData) {

            // 更新播放列表
            int playListPosition = mPlaybinder.getPlayListPosition();
            if (playListPosition != -1) {
                setIsPlaying();
            }

            if (playListPosition < 0) {
                updateMusicDialogList(0);
            } else {
                updateMusicDialogList(playListPosition);
            }

        }

        @Override
        public void onMsgTip(String msg) {
            // Any message from the service ends the loading state.
            av_load.setVisibility(View.GONE);
        }

        @Override
        public void onPrepared(int position) {
            // 初始化音乐视图状态
            updateMusicViewState(position);
        }

        @Override
        public void onPlayError(String msg) {
            // On error, the highlight moves to the first row and the play image comes back.
            updateMusicDialogList(0);
            setIsPause();
            Log.e(TAG, "播放错误" + msg);
        }

        @Override
        public void onPauseProgress() {
            Log.d(TAG, "onPauseProgress");
        }

        @Override
        public void onPause(MusicData musicData) {
            setIsPause();
        }


        @Override
        public void onCompletionPlay(long repeatMode) {
            //播放完成
            if (addTimeEr != null) {
                addTimeEr.cancel();
                addTimerTask.cancel();
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The result is ignored; the call only sets list play when a next lesson exists.
            isAlreadyBuyNext();
        }

        @Override
        public void onCacheProgressChnage(int progress) {
        }

        @Override
        public void onSkipToPrevious() {

        }

        @Override
        public void onSkipToNext() {

        }

        @Override
        public void onCustomAction(String s, Bundle bundle) {
        }

        @Override
        public void onSeekTo(long l) {
        }
    };

    /**
     * Static, so it holds no reference to the activity, and it can use courseAddTime and the codes
     * because they are static. It is created while the activity is built, so it handles messages
     * on that thread's looper.
     */
    static class AddTimeHandler extends android.os.Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_TIME:
                    courseAddTime++;
                    break;
                case SEND_ADD_TIME:
                    // Snapshot of the count that was sent, so seconds that tick in while the
                    // request is in flight survive: 300 sent and 305 counted at success leave 5.
                    final double sentTime = courseAddTime;
                    TextHttpResponseHandler addTimeResponse = new TextHttpResponseHandler() {

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // Only a successful report takes the sent seconds off the count. After a failure the
                            // seconds carry over into the next report.
                            courseAddTime = Math.max(0, courseAddTime - sentTime);
                        }
                    };

                    // arg1 is the course id parsed in commontask, turned back into a string.
                    CyneZoDataApi.AddNetschoolTime2(msg.arg1 + "", courseAddTime, addTimeResponse);
                    break;

            }
            super.handleMessage(msg);
        }
    }

    private Handler addTieHandler = new AddTimeHandler();

    /**
     * Maps notification actions onto the same paths as the on-screen buttons and treats an intent
     * with no action as "pause". "pause" and "play" both call the toggle, so the service state
     * decides the result, not the action name. The session is refreshed after each action.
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
                case "prvious":
                    playPriviousCourse();
                    break;
                case "next":
                    playNextCourse();
                    break;
                case "pause":
                    //标题栏中点击暂停时
                    playParpareCourse(playListPosition);
                    break;
                case "play":
                    //标题栏中点击继续播放时
                    playParpareCourse(playListPosition);
                    break;
            }
            updateMediaSession();
        }
    }


    /**
     * Fires on both screen off and screen on. Once the session exists, it re-activates the session
     * and pushes fresh metadata so the lock screen shows this lesson.
     */
    BroadcastReceiver mLockScreenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "屏幕锁定");
            intent.getAction();
            if (mSession == null)
                return;
            mSession.setActive(true);
            updateMediaSession();
        }
    };

    /**
     * Pushes the current lesson and state to mSession for the lock screen and media controls, on
     * API 21 and up only, and not while the service has no current item. The title is the course
     * name, the album is the lesson name, the track number is the service position and the track
     * count is the list size.
     */
    private void updateMediaSession() {
        // Playing state comes from the helper; position, duration, index and list come from its
        // binder, each read once so metadata and state match.
        int playState = musicServiceHelper.isPlay() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        int currentDuration = musicServiceHelper.getPlaybinder().getCurrentDuration();
        int playTotalDuration = musicServiceHelper.getPlaybinder().getDuration();
        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
        List<? extends MusicData> musicList = musicServiceHelper.getPlaybinder().getMusicList();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String name = courseInfoBean.getCourse_name();
            courseInfoBean.getGs();
            VideoInfoBean mActiveModel = (VideoInfoBean) musicServiceHelper.getPlaybinder().getCurrentModel();
            if (mActiveModel == null) return;
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, courseInfoBean.getNickname())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, "")
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, mActiveModel.getData_name())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, name)//正在播放的名字
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, currentBitmap)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, playTotalDuration)//音乐总时长
                    .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, playListPosition)//当前音乐索引
                    .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, musicList.size())//音乐清单大小
                    ;

            mSession.setMetadata(metadataBuilder.build());
            // Advertises play, pause, toggle, next and previous, which the callbacks in
            // setUpMediaSession receive.
            PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder()
                    .setState(playState, currentDuration, 1.0f)
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE);
            mSession.setPlaybackState(playbackStateBuilder.build());
        }
    }

    /**
     * Builds a new session on each call and routes its transport controls. Pause pauses, play
     * toggles, and next and previous go through the same Wi-Fi and end-of-list checks as the
     * buttons. Stop halts playback and seeks to 0. The flags ask for media-button and
     * transport-control events.
     */
    private void setUpMediaSession() {
        //创建MediaSession
        mSession = new MediaSessionCompat(EXKetangAudioPlayerActivity.this, "CYNEZO");
        //设置MediaSessionCallback回调
        mSession.setCallback(new MediaSessionCompat.Callback() {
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
                int newPosition = (int) pos;
                musicServiceHelper.getPlaybinder().seekTo(newPosition);
            }

            @Override
            public void onSkipToNext() {
                playNextCourse();

            }

            @Override
            public void onSkipToPrevious() {
                playPriviousCourse();
            }

            @Override
            public void onStop() {
                musicServiceHelper.getPlaybinder().stop();
                musicServiceHelper.getPlaybinder().seekTo(0);
            }

        });

        //设置 flag
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_exketang_audio_player;
    }
}
