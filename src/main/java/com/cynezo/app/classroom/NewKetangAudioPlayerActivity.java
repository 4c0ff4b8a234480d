/*
 * Plays the audio lessons of one course. It takes the course detail from the intent or loads it
 * from the server, hands the lesson list to the bound PlayService through MusicServiceHelper, and
 * mirrors playback on screen, in a RecyclerView list and in a MediaSession for system controls.
 * Taps on buttons and list items, notification broadcasts and session callbacks all lead into
 * playNextCourse, playPriviousCourse, playParpareCourse or onMusicPositionClick. Service state
 * comes back through mMediaControlCallBack and the helper's listener. While a lesson plays, a
 * timer adds one second per tick to the static courseAddTime. The count is reported every five
 * minutes, on play errors and on destroy.
 */
package com.cynezo.app.classroom;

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
import com.cynezo.app.classroom.adapter.NewKetangAudioPlayerAdapter;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.PaySheetPop;
import com.cynezo.app.need.bean.CommentBean;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newui.activity.CourseChatActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.CommonDialogHelper;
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

public class NewKetangAudioPlayerActivity extends BaseActivity implements NewKetangAudioPlayerAdapter.OnPopupwindowsClick {
    //返回码
    private int AUDIO_CODE = 2;
    private String TAG = getClass().getSimpleName();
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
    private ShopDetailBean shopDetailBean;
    private List<VideoInfoBean> audio_info;
    private NewKetangAudioPlayerAdapter audioListAdapter;
    /**
     * Comes from the intent, defaulting to -1. getServerData picks the plain-course endpoints for
     * -1, vipServiceClass for 1 and vipBbsClass otherwise, and sendTimeToServer reports only when
     * it is -1.
     */
    private int vipType;
    private CourseInfoBean courseInfoBean;
    /**
     * Read from the intent in setDataToPlayer, and decides whether the lesson at intentPosition
     * starts playing as soon as the list reaches the service.
     */
    private boolean isPlayIng;
    /**
     * List index from the intent extra "position", defaulting to 0. It is used whenever the
     * service reports no current track (-1).
     */
    private int intentPosition;
    /**
     * Static, so it is shared by every instance. Each initView sets it again from the intent.
     */
    private static boolean isFromClockIn;
    /**
     * what codes for addTieHandler. ADD_TIME is a one-second tick, and SEND_ADD_TIME asks for a
     * report carrying the course id in arg1.
     */
    private final static int SEND_ADD_TIME = 1;
    private final static int ADD_TIME = 0;
    /**
     * Seconds listened that have not been reported yet. onDestroy resets it to 0, and a successful
     * report subtracts what was sent or clears it.
     */
    private static double courseAddTime = 0;
    /**
     * The ticker is replaced on every onPlay and cancelled on pause, completion, error and
     * destroy.
     */
    private Timer addTimeEr = new Timer();
    private TimerTask addTimerTask;
    /**
     * Set to true when the server's study_time is "1". From then on, play, next, previous and list
     * taps show the tip dialog instead of playing.
     */
    private boolean isCanPlayClockIn=false;

    /**
     * Fires every five minutes from start, posting SEND_ADD_TIME with the course id.
     */
    private Timer commonTimer;
    private TimerTask commontask;

    //动态Notifiy通知栏的Receiver
    private NotifyReceiver notifyReceiver;
    private OnePhoneStateListener phoneStateListener;
    private MusicServiceHelper musicServiceHelper;

    @Override
    public void initView() {

        vipType = getIntent().getIntExtra("vipType", -1);
        isFromClockIn = getIntent().getBooleanExtra("isFromClockIn", false);

        // Shows the play icon until the service reports that it is playing.
        setIsPause();
        av_load.setIndicatorId(2);
        av_load.setIndicatorColor(Color.parseColor("#0096ff"));
        sbMusicProgress.setOnSeekBarChangeListener(mPopSeekListener);
        // A max of 1000 makes the bar's progress parts per thousand of the track. For example, 30
        // 000 of 120 000 gives 250.
        sbMusicProgress.setMax(1000);
        Intent playIntent = new Intent(NewKetangAudioPlayerActivity.this, PlayService.class);
        // Binding delivers mPlaybinder through mPlayconn. startService at the end of this block
        // also starts the service, so it is not tied only to this binding.
        bindService(playIntent, mPlayconn, Context.BIND_AUTO_CREATE);


        musicServiceHelper = MusicServiceHelper.getInstance(this, new MusicServiceHelper.OnMusicHelperBaceListener() {
            @Override
            public void onPlay(MusicData musicModel) {
                // Keeps the screen on only while audio plays. The error, pause and completion
                // paths clear the flag again.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                av_load.setVisibility(View.GONE);
                int duration = musicServiceHelper.getPlaybinder().getCurrentDuration();
                        Log.e(TAG, "onPlay: " + duration);

                // The previous ticker is cancelled before a new one is made, so a second onPlay
                // without a pause does not count each second twice.
                synchronized (this) {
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
                    // The first tick comes after 100 ms and then one every 1000 ms. Each tick only
                    // posts ADD_TIME, so courseAddTime is changed on the handler's thread and not
                    // on the timer thread.
                    addTimeEr.schedule(addTimerTask, 100, 1000);
                }

                updateMediaSession();
                mSession.setActive(true);
            }

            @Override
            public void onPlayErr(String message, MusicData musicModel) {
                Log.e(TAG, "onPlayErr: " + message);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    musicServiceHelper.getPlaybinder().pause();
                }
                // Reports the seconds counted so far, because this stops the ticker and playback
                // may not resume.
                sendTimeToServer();
            }

            @Override
            public void onBindService() {
                Log.e(TAG, "onBindService: " + (musicServiceHelper.getPlaybinder() == null));
                if (shopDetailBean==null) {
                    getServerData();
                }else {
                    setDataToPlayer();
                }
            }

            @Override
            public void onPause(MusicData musicModel) {
                if (addTimeEr != null) {
                    addTimeEr.cancel();
                    addTimerTask.cancel();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }


        });

        startService(playIntent);


        // A null value here sends onBindService down the getServerData path.
        shopDetailBean = (ShopDetailBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager manager = new LinearLayoutManager(NewKetangAudioPlayerActivity.this);
        audioRv.setLayoutManager(manager);

        createPhoneListener();


        // Gives addTimerTask a value before any onPlay runs. The cancel paths call
        // addTimerTask.cancel() whenever addTimeEr is non-null, and addTimeEr is created with the
        // field. This task is not scheduled here.
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = ADD_TIME;
                addTieHandler.sendMessage(msg);
            }
        };

        // Runs on the Timer thread and is skipped until setDataToPlayer has set courseInfoBean.
        // Integer.parseInt needs a numeric course id, because any other value throws on that
        // thread.
        commontask = new TimerTask() {
            @Override
            public void run() {
                if (courseInfoBean != null) {
                    Message msg = new Message();
                    msg.arg1 = Integer.parseInt(courseInfoBean.getCourse_id());
                    msg.what = SEND_ADD_TIME;
                    addTieHandler.sendMessage(msg);
                }
            }
        };
        commonTimer = new Timer();
        // A delay of 0 runs the first report at once, which is usually before the data has loaded,
        // so it is skipped. After that it runs every 300 000 ms.
        commonTimer.schedule(commontask, 0, 5 * 60 * 1000);

        //传过来的总时长大于进度时，先显示传过来的进度
        long durationTotal = getIntent().getLongExtra("durationTotal", 0);
        long progress = getIntent().getLongExtra("progress", 0);
        // Shows the progress passed in before the service reports anything. For example,
        // durationTotal 600 000 and progress 150 000 set the bar to 250. When progress is 0 or
        // more, this test also keeps durationTotal nonzero for the division.
        if (durationTotal > progress) {
            updateTotalTime((int) durationTotal);
            tvTimeFor.setText("" + MediaController.generateTime(progress));
            sbMusicProgress.setProgress((int) (progress * 1000 / durationTotal));
        }
    }

    @Override
    public void initData() {
        // Stops any video players before the audio screen takes over playback.
        JZVideoPlayer.releaseAllVideos();
        notifyReceiver = new NotifyReceiver();
        //创建IntentFilter
        IntentFilter intentFilter = new IntentFilter();
        //添加通知栏控制的Action
        intentFilter.addAction("next");
        // NotifyReceiver switches on these same four strings, including "prvious" as spelled here.
        intentFilter.addAction("pause");
        intentFilter.addAction("play");
        intentFilter.addAction("prvious");
        //注册，处理接下来的事件
        registerReceiver(notifyReceiver, intentFilter);

        //锁屏事件
        IntentFilter mScreenOffBroadcastReceiverFilter = new IntentFilter();
        mScreenOffBroadcastReceiverFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mScreenOffBroadcastReceiverFilter.addAction(Intent.ACTION_SCREEN_ON);
        // On screen on and off, mLockScreenReceiver wakes the session again so the lock screen
        // shows the current lesson. onDestroy unregisters both receivers.
        registerReceiver(mLockScreenReceiver, mScreenOffBroadcastReceiverFilter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // mPlaybinder stays null until onServiceConnected, so the notification is refreshed only
        // after the service is bound.
        if (mPlaybinder != null) {
            mPlaybinder.refreshNotify();
        }
    }

    /**
     * Shown when the phone is not on Wi-Fi and the shared tip flag is false. If the network is up
     * on confirm, the flag is set so the tip is not shown again, and playback starts at the
     * service's position, or at intentPosition when that position is -1. Cancel and dismiss reset
     * the flag and the play icon instead.
     */
    public void shoWifiDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(NewKetangAudioPlayerActivity.this);
        builder.setMessage(NewKetangAudioPlayerActivity.this.getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(NewKetangAudioPlayerActivity.this.getResources().getString(R.string.tips_not_wifi_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (NetUtils.checkNet(NewKetangAudioPlayerActivity.this)) {
                            // This static flag belongs to JZVideoPlayer, so accepting mobile data
                            // here also covers the video player.
                            JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;

                                    int position = musicServiceHelper.getPlaybinder().getPlayListPosition();
                                    if (position == -1) {
                                        musicServiceHelper.onMusicPositionClick(intentPosition, audio_info.get(intentPosition));
                                    } else {
                                        musicServiceHelper.onMusicPositionClick(position, audio_info.get(position));
                                    }

                        } else {
                            JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
                            ShowToast("请检查网络连接");
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(NewKetangAudioPlayerActivity.this.getResources().getString(R.string.tips_not_wifi_cancel),
                new DialogInterface.OnClickListener() {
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
        builder.create().show();
    }

    /**
     * Chooses the detail endpoint from vipType and isFromClockIn. With -1, clock-in uses
     * KetangDetailClockIn, and otherwise KetangDetailNew is called with class_id. 1 uses
     * vipServiceClass, and other values use vipBbsClass. On failure only a toast is shown, so
     * shopDetailBean and audio_info stay null and onViewClicked returns early.
     */
    public void getServerData() {
        String id = getIntent().getStringExtra("id");
        TextHttpResponseHandler dataHandler = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                setDataToPlayer();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ShowToast("请检查网络连接");
            }

        };
        if (vipType == -1) {
            if (isFromClockIn) {
                CyneZoNet.KetangDetailClockIn(id, dataHandler);
            } else {
                String class_id = getIntent().getStringExtra("class_id");
                CyneZoNet.KetangDetailNew(id, class_id, dataHandler);
            }
        } else if (vipType == 1) {
            CyneZoNet.vipServiceClass(id, dataHandler);
        } else {
            CyneZoNet.vipBbsClass(id, dataHandler);
        }
    }

    /**
     * Needs shopDetailBean with at least one course_info entry and a video_info list that holds
     * intentPosition, because get(0) and get(intentPosition) throw otherwise.
     */
    private void setDataToPlayer() {
        long progress = getIntent().getLongExtra("progress", 0);

        String url = getIntent().getStringExtra("url");
        // When no positive progress was passed, it falls back to the progress JZUtils saved under
        // this url.
        if (progress <= 0 && !TextUtils.isEmpty(url)) {
            progress = JZUtils.getSavedProgress(NewKetangAudioPlayerActivity.this, url);
        }
        //传过来的展开视频的位置
        intentPosition = getIntent().getIntExtra("position", 0);

        //是否在播放
        isPlayIng = getIntent().getBooleanExtra("isPlayIng", false);

        //播放用的bean
        List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
        // Only the first course entry drives the header, the session metadata and the time
        // reports.
        courseInfoBean = course_info.get(0);

        Glide.with(this)
                .load(courseInfoBean.getCourse_thumb())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Album art for updateMediaSession. It arrives asynchronously, so session
                        // updates made before it loads put a null bitmap.
                        currentBitmap=resource;
                    }
                });

        if (isFromClockIn) {
            // A study_time of "1" blocks playing in clock-in mode, and the tip dialog is shown at
            // once.
            isCanPlayClockIn = "1".equals(courseInfoBean.getStudy_time());
            if (isCanPlayClockIn) {
                CommonDialogHelper.getInstance().getTipDialog(this);
            }
        }

        ImageLoaderUtil.SetImaForNet(courseInfoBean.getCourse_thumb(), audioAva);
        audio_info = shopDetailBean.getVideo_info();
        VideoInfoBean videoInfoBean = audio_info.get(intentPosition);
        if (videoInfoBean != null) {
            audioTitle.setText(videoInfoBean.getData_name());

        }
        audioListAdapter = new NewKetangAudioPlayerAdapter(shopDetailBean, audio_info, this, course_info, this, getIntent().getStringExtra("class_id"));
        audioRv.setAdapter(audioListAdapter);
        audioListAdapter.setCurrentIndex(intentPosition);

        // When the helper has no binder yet, the list is not handed to the service and no session
        // is created here. That leaves mSession null, which releaseSession and the lock-screen
        // receiver check for.
        if (musicServiceHelper.getPlaybinder() != null) {
            musicServiceHelper.getPlaybinder().setCurrentAuthor(courseInfoBean.getCourse_name());
            musicServiceHelper.getPlaybinder().setCurrentAuthorImage(courseInfoBean.getCourse_thumb());


            //给PLayService传的数据集合,判断集合是否为空，为空则传数据过去
            List<? extends MusicData> musicLists = musicServiceHelper.getPlaybinder().getMusicList();
            // If the service already holds a list, it is replaced only when it is not this
            // course's list, so a list already playing keeps its state. In both branches, playback
            // resumes at intentPosition with the saved progress when isPlayIng is set.
            if (musicLists != null && !musicLists.isEmpty()) {
                if (!musicServiceHelper.isCurrentControlList(audio_info)) {
                    musicServiceHelper.setMusicList(audio_info);
                }
                if (isPlayIng) {
                    musicServiceHelper.onMusicPositionClick(intentPosition, progress, audio_info.get(intentPosition));
                }
            } else {
                musicServiceHelper.setMusicList(audio_info);

                if (isPlayIng) {
                    musicServiceHelper.onMusicPositionClick(intentPosition, progress, audio_info.get(intentPosition));
                }
            }

            setUpMediaSession();
            updateMediaSession();
        }
        shopDetailBean.getIs_team_user();
        audioListAdapter.notifyDataSetChanged();

        // The pause icon is shown only when resuming a known url with saved progress while playing
        // was requested.
        if (progress > 0 && !TextUtils.isEmpty(url) && isPlayIng) {
            changPlayStatus(true);
        } else {
            changPlayStatus(false);
        }
        setPlayIcon(intentPosition);


        Log.e(TAG, "setDataToPlayer: " + (musicServiceHelper.getPlaybinder() == null));
        // Analytics event that records the course title and the teacher.
        Map<String, String> props = new HashMap<>();
        props.put("课程标题", courseInfoBean.getCourse_name());
        props.put("课程讲师", courseInfoBean.getNickname());
        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", props);
    }

    /**
     * Grey previous at index 0 and grey next at the last index. With 5 items, index 4 gives a blue
     * previous and a grey next. A one-item list or a null list falls to the first case.
     */
    private void setPlayIcon(int curentPosition) {

        if (audio_info == null) {
            audioPrevious.setImageResource(R.drawable.course_last_gary);
            audioNext.setImageResource(R.drawable.course_next_blue);
        } else {
            //到头
            if (curentPosition == 0) {
                audioPrevious.setImageResource(R.drawable.course_last_gary);
                audioNext.setImageResource(R.drawable.course_next_blue);
            } else if (curentPosition == audio_info.size() - 1) {
                audioPrevious.setImageResource(R.drawable.course_last_blue);
                audioNext.setImageResource(R.drawable.course_next_gary);
            } else {
                audioPrevious.setImageResource(R.drawable.course_last_blue);
                audioNext.setImageResource(R.drawable.course_next_blue);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_ketang_audio_player;
    }


    @OnClick({R.id.audio_back, R.id.audio_ava, R.id.audio_title, R.id.audio_play, R.id.audio_next, R.id.audio_previous})
    public void onViewClicked(View view) {
        // Does nothing until the lesson list has loaded.
        if (audio_info == null) {
            return;
        }

        // Makes sure the service has a list before its position is read or a track is requested.
        if (musicServiceHelper.getPlaybinder() != null) {
            List<? extends MusicData> musicList = musicServiceHelper.getPlaybinder().getMusicList();
            if (musicList == null || musicList.isEmpty()) {
                musicServiceHelper.setMusicList(audio_info);
            }
        }

        // getPlayListPosition returns -1 when no track is selected, and playParpareCourse uses
        // this value to tell a first start from a toggle.
        int position = musicServiceHelper.getPlaybinder().getPlayListPosition();

        switch (view.getId()) {
            case R.id.audio_back:
                // When the past-lesson screen still exists, this screen returns to it with a
                // result holding the position and the playing state. Otherwise a new one is
                // started with the playback details.
                if (NewKetangpastActivity.instance != null) {
                    releaseSession();
                    if (audioListAdapter != null) {
                        PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                        if (playbinder != null) {
                            Intent intent = new Intent(this, NewKetangpastActivity.class);
                            int currentListPosition = playbinder.getPlayListPosition();
                            if (currentListPosition != -1) {
                                intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                                intent.putExtra("currentposition", currentListPosition);
                                intent.putExtra("currentPlaying", playbinder.isPlaying());
                                // Saves the raw getCurrentDuration value under the lesson url. The
                                // branch that starts a new activity sends that value divided by
                                // 1000 as "progress".
                                JZUtils.saveProgress(this, audio_info.get(currentListPosition).getData_url(), playbinder.getCurrentDuration());
                            }
                            setResult(AUDIO_CODE, intent);
                        }
                    }
                    NewKetangAudioPlayerActivity.this.finish();
                } else {
                    if (audioListAdapter != null) {
                        releaseSession();
                        PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                        int currentListPosition = playbinder.getPlayListPosition();
                        Intent intent = new Intent(this, NewKetangpastActivity.class);
                        if (currentListPosition == -1) {
                            intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                            intent.putExtra("id", getIntent().getStringExtra("id"));
                        } else {
                            intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                            intent.putExtra("progress", playbinder.getCurrentDuration() / 1000);
                            intent.putExtra("id", getIntent().getStringExtra("id"));
                            intent.putExtra("url", shopDetailBean.getVideo_info().get(currentListPosition).getData_url());
                            intent.putExtra("position", currentListPosition);
                            intent.putExtra("topicId", getIntent().getStringExtra("topicId"));
                        }
                        startActivity(intent);

                        NewKetangAudioPlayerActivity.this.finish();
                    }

                }

                break;
            case R.id.audio_play:
                playParpareCourse(position);
                break;
            case R.id.audio_previous:
                playPriviousCourse();

                break;
            case R.id.bt_pay://付款
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    musicServiceHelper.getPlaybinder().pause();
                }
                goPay();
                break;
            case R.id.audio_next:
                playNextCourse();
                break;
            case R.id.ll_im:
                if (musicServiceHelper.getPlaybinder().isPlaying()) {
                    musicServiceHelper.getPlaybinder().pause();
                }
                setCourseAssistant();
                break;
        }
    }

    private void playNextCourse() {
        // The checks run in order: the Wi-Fi tip, the end of the list, the clock-in block, and
        // only then the switch to the next track.
        if (!JZUtils.isWifiConnected(NewKetangAudioPlayerActivity.this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            shoWifiDialog();
            return;
        }

        // True at the last item, which leaves the current track untouched. Otherwise it also sets
        // LIST_PLAY so playNext moves through the list.
        if (isAlreadyBuyNext()) return;

        if (isFromClockIn && isCanPlayClockIn) {
            CommonDialogHelper.getInstance().getTipDialog(this);
            return;
        }

        if (musicServiceHelper.getPlaybinder().isPlaying()) {
            musicServiceHelper.getPlaybinder().pause();
        }
        // The loader stays visible until the helper's onPlay or onMsgTip hides it.
        av_load.setVisibility(View.VISIBLE);
        resetPopBtn();

        // The title changes only if the service moved on and its model implements ShowModelI.
        if (mPlayActionCallBack.playNext()) {
            MusicData model = mPlayActionCallBack.getCurrentMusicData();
            if (model instanceof ShowModelI) {
                ShowModelI showModelI = (ShowModelI) model;
                audioTitle.setText(showModelI.getMusicTitle() + "");
            }
        }
    }

    private void playParpareCourse(int position) {
        // The Wi-Fi test applies only when nothing is playing, so pausing works off Wi-Fi.
        if (!musicServiceHelper.getPlaybinder().isPlaying() && !JZUtils.isWifiConnected(NewKetangAudioPlayerActivity.this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            shoWifiDialog();
            return;
        }

        if (isFromClockIn && isCanPlayClockIn) {
            CommonDialogHelper.getInstance().getTipDialog(this);
            return;
        }

        // With no track selected, it starts the lesson at intentPosition. Otherwise it toggles
        // between play and pause.
        if (position == -1) {
            musicServiceHelper.onMusicPositionClick(intentPosition, audio_info.get(intentPosition));
        } else {
            mPlayActionCallBack.pauseOrPlay();
        }
    }

    private void playPriviousCourse() {
        if (!JZUtils.isWifiConnected(NewKetangAudioPlayerActivity.this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            shoWifiDialog();
            return;
        }
        // Unlike playNextCourse, the clock-in block is checked here before the first-item check.
        if (isFromClockIn && isCanPlayClockIn) {
            CommonDialogHelper.getInstance().getTipDialog(this);
            return;
        }
        if (isAlreadyBuy()) {
            return;
        }
        if (musicServiceHelper.getPlaybinder().isPlaying()) {
            musicServiceHelper.getPlaybinder().pause();
        }
        av_load.setVisibility(View.VISIBLE);
        resetPopBtn();

        if (mPlayActionCallBack.playPre()) {
            MusicData model = mPlayActionCallBack.getCurrentMusicData();
            if (model instanceof ShowModelI) {
                ShowModelI showModelI = (ShowModelI) model;
                audioTitle.setText(showModelI.getMusicTitle());
            }
        }
    }

    /**
     * Opens the chat with the course assistant, unless the assistant id equals the user id stored
     * under USER_RUN_ID (default "-1"). The assistant's name and avatar are stored through UserDao
     * before the chat opens.
     */
    private void setCourseAssistant() {
        ZhuGeUtil.getmInstance().addEvent("点击课程助教");
        UserDao dao = new UserDao(this);
        CourseInfoBean mesgBean = shopDetailBean.getCourse_info().get(0);
        if (!TextUtils.isEmpty(mesgBean.getCourse_ass())) {
            String token = SpUtils.getString(NewKetangAudioPlayerActivity.this, SpUtils.USER_RUN_ID, "-1");
            if (!mesgBean.getCourse_ass().equals(token)) {
                dao.saveOrUpdateContact(mesgBean.getCourse_ass(), mesgBean.getAss_nickname(), mesgBean.getAss_avatar());
                CourseChatActivity.goInto(this, mesgBean.getCourse_ass(), mesgBean.getAss_letter());
            }
        }
    }

    /**
     * True when there is no earlier track. At position 0, 0 - 1 < 0 holds, and -1 (nothing
     * selected) blocks as well. Otherwise it sets LIST_PLAY so playPre steps back through the
     * list.
     */
    private boolean isAlreadyBuy() {
        int position = musicServiceHelper.getPlaybinder().getPlayListPosition();
        if (position - 1 < 0) {
            return true;
        }
        mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.LIST_PLAY);
        return false;
    }

    /**
     * With 5 items, position 4 gives 5 >= 5 and blocks. Position -1 gives 0, which passes unless
     * the list is empty.
     */
    private boolean isAlreadyBuyNext() {
        int position = musicServiceHelper.getPlaybinder().getPlayListPosition();
        if (position + 1 >= audio_info.size()) {
            return true;
        }
        mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.LIST_PLAY);
        return false;
    }

    /**
     * The listener is kept in a field so onDestroy can switch it off with LISTEN_NONE.
     */
    public void createPhoneListener() {
        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        //创建状态监听器
        OnePhoneStateListener listener = new OnePhoneStateListener();
        //监听手机状态
        phoneStateListener = listener;
        tManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 前往付款
     */
    private void goPay() {
        // Does nothing before the course detail has loaded. PaySheetPop receives the id and the
        // whole bean.
        if (shopDetailBean == null) {
            return;
        }
        Intent intent = new Intent(this, PaySheetPop.class);
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("bean", shopDetailBean);
        startActivity(intent);
    }

    private void changPlayStatus(boolean isPlayIng) {
        if (isPlayIng) {
            ivAudioPlay.setImageResource(R.drawable.pause_discuss_audio);
        } else {
            ivAudioPlay.setImageResource(R.drawable.play_discuss_audio);
        }
    }

    //    重置播放器
    private void resetPopBtn() {
        tvTimeFor.setText("00:00");
        sbMusicProgress.setProgress(0);
        changPlayStatus(false);
    }

    @Override
    public void onBackPressed() {
        // Follows the same two paths as the audio_back case in onViewClicked.
        if (NewKetangpastActivity.instance != null) {
            releaseSession();
            if (audioListAdapter != null) {
                PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                if (playbinder != null) {
                    Intent intent = new Intent(this, NewKetangpastActivity.class);
                    int currentListPosition = playbinder.getPlayListPosition();
                    if (currentListPosition != -1) {
                        intent.putExtra("currentposition", currentListPosition);
                        intent.putExtra("currentPlaying", playbinder.isPlaying());
                        intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                        JZUtils.saveProgress(this, audio_info.get(currentListPosition).getData_url(), playbinder.getCurrentDuration());
                    }
                    setResult(AUDIO_CODE, intent);
                }
            }
            NewKetangAudioPlayerActivity.this.finish();
        } else {
            // If the data never loaded, back just closes the screen.
            if (audioListAdapter != null) {
                releaseSession();
                PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                int currentListPosition = playbinder.getPlayListPosition();
                Intent intent = new Intent(this, NewKetangpastActivity.class);
                if (currentListPosition == -1) {
                    intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                } else {
                    intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                    intent.putExtra("progress", playbinder.getCurrentDuration() / 1000);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("url", shopDetailBean.getVideo_info().get(currentListPosition).getData_url());
                    intent.putExtra("position", currentListPosition);
                    intent.putExtra("topicId", getIntent().getStringExtra("topicId"));
                }
                startActivity(intent);

                NewKetangAudioPlayerActivity.this.finish();
            } else {
                NewKetangAudioPlayerActivity.this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs first, while courseInfoBean is still set. courseAddTime is passed by value, so
        // resetting it a few lines later does not change the amount sent.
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
        courseAddTime = 0;
        Log.e(TAG, "onDestroy: ");
        // Stops the call-state updates that createPhoneListener registered.
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        // Playback is stopped in both branches. The callback is removed only when there is one to
        // remove.
        if (mMediaControlCallBack != null && mPlaybinder != null) {
            mPlaybinder.pause();
            mPlaybinder.stop();
            mPlaybinder.removeMediaInfoCallBack(mMediaControlCallBack);
        } else if (mPlaybinder != null) {
            mPlaybinder.pause();
            mPlaybinder.stop();
        }

        unbindService(mPlayconn);
        musicServiceHelper.getPlaybinder().destoryNotify();
        musicServiceHelper.destory();

        // unregisterReceiver throws if a receiver was never registered, for example when initData
        // did not run, and that exception is swallowed here.
        try {
            //取消接收者
            unregisterReceiver(notifyReceiver);
            unregisterReceiver(mLockScreenReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * The session is deactivated at once and released 100 ms later on a main-thread Handler. The
     * back paths and onDestroy both call this method.
     */
    private void releaseSession() {
        if (mSession == null) return;
        if (mSession.isActive()) {
            mSession.setActive(false);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSession != null) {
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
     * 显示课程弹出控件
     */

    @Override
    public void OnPopupClick(CourseInfoBean video_info) {
        // Shows the course pop-up anchored to rl_pop.
        PlayPupView popupView = new PlayPupView(this);
        popupView.setData(video_info);
        popupView.showPopupWindowLocation(rl_pop);

    }

    //一节课程被点击了
    @Override
    public void OnCourseItemClick(VideoInfoBean mVideoInfoBean, int position) {
        // The list and title update before the service is asked for the track, and the loader
        // stays until onPlay hides it.
        if (isFromClockIn && isCanPlayClockIn) {
            CommonDialogHelper.getInstance().getTipDialog(this);
            return;
        }
        av_load.setVisibility(View.VISIBLE);
        setIsPause();
        updateTitle(audio_info.get(position).getMusicTitle());
        audioListAdapter.setCurrentIndex(position);
        audioListAdapter.notifyDataSetChanged();
        musicServiceHelper.onMusicPositionClick(position, audio_info.get(position));
    }

    /**
     * 更新进度条和当前播放时间
     *
     * @param position
     */
    public void updatePopProgressBarAndCurrentPlayTime(long position) {

        //过去播放长度大于0
        if (position > 0 && mPlayActionCallBack.getTotalTime() > 0) {
        	sbMusicProgress.setProgress((int) (position * 1000 / mPlayActionCallBack.getTotalTime()));
            tvTimeFor.setText("" + MediaController.generateTime(position));
        }

        // Whenever the binder reports a duration above 1, the bar is set again from the binder's
        // own position.
        int duration = mPlaybinder.getDuration();
         if (duration>1){
              // 1000L keeps the product in long. A position of 3 000 000 times 1000 is 3e9, which
              // is past the int maximum of 2 147 483 647.
              sbMusicProgress.setProgress((int) (mPlaybinder.getCurrentDuration() * 1000L / duration));
         }
    }


    /**
     * 更新当前播放总时长
     */
    public void updateTotalTime(int position) {
        tvTimeLast.setText(MediaController.generateTime(position));
    }


    /**
     * 更新标题
     *
     * @param position
     */
    public void updateTitle(String position) {
        audioTitle.setText(position);
    }

    /**
     * 把当前列表更新为播放状态
     *
     * @param position
     */
    private void updateMusicDialogList(int position) {
        if (audioListAdapter != null) {
            if (position < 0) {
                audioListAdapter.setCurrentIndex(0);
                audioListAdapter.notifyDataSetChanged();
            } else {
                audioListAdapter.setCurrentIndex(position);
                audioListAdapter.notifyDataSetChanged();
            }

        }
    }

    private SeekBar.OnSeekBarChangeListener mPopSeekListener = new SeekBar.OnSeekBarChangeListener() {

        //触摸中
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Seeks only while a finger is down, so the setProgress calls made by playback updates
            // never seek. For example, total 200 000 and progress 500 seek to 100 000.
            if (mPopSeekBarTouching) {
                long newposition = mPlayActionCallBack.getTotalTime() * (long) progress / 1000;
                mPlayActionCallBack.seekTo((int) newposition);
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

    private boolean mPopSeekBarTouching;

    /***
     * 使用ServiceConnection来监听Service状态的变化
     */
    private ServiceConnection mPlayconn = new ServiceConnection() {
        // Keeps the binder, subscribes mMediaControlCallBack to its events, and tags the service
        // as being driven from this screen.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //强制转化为自己的Binder
            if (service instanceof PlayService.MediaControlBinder) {
                mPlaybinder = (PlayService.MediaControlBinder) service;
                mPlaybinder.addMediaInfoCallBack(mMediaControlCallBack);
                mPlaybinder.setFrom("fromNewKetang");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    };

    /**
     * 准备完成后更新播放界面状态
     *
     * @param position
     */
    private void updateMusicViewState(int position) {
        MusicData musicModel = mPlaybinder.getCurrentModel(position);
        if (musicModel == null) {
            return;
        }
        updateMusicDialogList(position);
        if (audio_info != null) {
            updateTitle(audio_info.get(position).getMusicTitle());
        }
        updateTotalTime(mPlaybinder.getDuration());
        updatePopProgressBarAndCurrentPlayTime(mPlaybinder.getCurrentDuration());
        setPlayIcon(position);
    }

    IMediaControlCallBack mMediaControlCallBack = new IMediaControlCallBack() {

        @Override
        public void onPlay(MusicData musicModel) {
            // At -1 the icon is left as it is, and the list highlights item 0.
            int position = mPlaybinder.getPlayListPosition();
            if (position != -1) {
                setIsPlaying();
            }
            if (position < 0) {
                updateMusicDialogList(0);
            } else {
                updateMusicDialogList(position);
            }
        }


        @Override
        public void onPlayError(String message) {
            // After an error, the highlight goes back to item 0 and the icon shows play.
            updateMusicDialogList(0);
            setIsPause();
            Log.e(TAG, "播放错误" + message);
        }

        @Override
        public void onPauseProgress() {
            Log.d(TAG, "onPauseProgress");
        }

        @Override
        public void onPause(MusicData musicModel) {
            setIsPause();
        }

        @Override
        public void onProgressChnage(long currentDuration) {
            updatePopProgressBarAndCurrentPlayTime(currentDuration);
        }

        @Override
        public void onCacheProgressChnage(int bufferProgress) {
        }

        @Override
        public void onPrepared(int mediaLength) {
            // The value given here is passed on as a list position.
            updateMusicViewState(mediaLength);
        }


        @Override
        public void onMsgTip(String msg) {
            // Any message from the service hides the loading indicator.
            av_load.setVisibility(View.GONE);
        }

        @Override
        public void onCompletionPlay(long currentDuration) {
            // Stops counting time and lets the screen turn off. The result of isAlreadyBuyNext is
            // ignored, so its only effect is setting LIST_PLAY when the track is not the last.
            if (addTimeEr != null) {
                addTimeEr.cancel();
                addTimerTask.cancel();
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isAlreadyBuyNext();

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
        public void onSeekTo(long pos) {
        }
    };
    /**
     * Set in onServiceConnected and used by the callbacks in this class. The helper's
     * getPlaybinder is a separate accessor.
     */
    private PlayService.MediaControlBinder mPlaybinder;

    /**
     * Passes the activity's player calls on to mPlaybinder. getTotalTime returns 0 and setPlayMode
     * does nothing while the binder is null, and the other calls need the service to be connected.
     */
    PlayActionCallBack mPlayActionCallBack = new PlayActionCallBack() {
        @Override
        public int getTotalTime() {
            return mPlaybinder != null ? mPlaybinder.getDuration() : 0;
        }

        @Override
        public MusicData getCurrentMusicData() {
            return mPlaybinder.getCurrentModel();
        }

        @Override
        public void setPlayMode(PlayService.PLAYMODE mode) {
            if (mPlaybinder != null) {
                mPlaybinder.setPlayMode(mode);
            }
        }

        @Override
        public void seekTo(int pos) {
            mPlaybinder.seekTo(pos);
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


    private class NotifyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action counts as "pause". Both "pause" and "play" go through
            // playParpareCourse, which starts or toggles.
            if (TextUtils.isEmpty(action)) {
                action = "pause";
            }
            int position = musicServiceHelper.getPlaybinder().getPlayListPosition();
            switch (action) {
                case "next":
                    playNextCourse();
                    break;
                case "pause":
                    playParpareCourse(position);
                    break;
                case "play":
                    playParpareCourse(position);

                    break;
                case "prvious":
                    playPriviousCourse();
                    break;

            }
            // Refreshes the session afterwards so system controls show the new state.
            updateMediaSession();

        }
    }

    //进行屏幕锁定监听
    BroadcastReceiver mLockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "屏幕锁定");

            String action = intent.getAction();
            // Returns until both the session and the course data exist.
            if (mSession == null || courseInfoBean == null) return;
            mSession.setActive(true);
            updateMediaSession();
        }
    };

    private Handler addTieHandler = new AddTimeHandler();

    /**
     * Created as a field, so it uses the looper of the thread that built the activity. This keeps
     * every change to courseAddTime on one thread.
     */
    class AddTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_TIME:
                    courseAddTime += 1;
                    break;
                case SEND_ADD_TIME:
                    // Holds the amount about to be sent. For example, if 300 seconds are sent and
                    // three more ticks land before the reply, the counter reads 303 and drops to 3
                    // afterwards.
                    final double sentTime = courseAddTime;
                    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // In clock-in mode, a study_time of "1" in the reply stops playback,
                            // blocks further play and shows the tip.
                            if (isFromClockIn && !TextUtils.isEmpty(responseString)) {
                                CommentBean instanceStatue = JSON.parseObject(responseString, CommentBean.class);
                                if (instanceStatue != null && "1".equals(instanceStatue.getStudy_time())) {
                                    if (mPlaybinder.isPlaying()) {
                                        mPlaybinder.pause();
                                        mPlaybinder.stop();
                                    }
                                    isCanPlayClockIn=true;
                                    CommonDialogHelper.getInstance().getTipDialog(NewKetangAudioPlayerActivity.this);
                                }
                            }
                            // The reported seconds are removed from the counter only after a
                            // successful reply. After a failure the seconds keep adding up and
                            // are sent with the next report.
                            courseAddTime = Math.max(0, courseAddTime - sentTime);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }
                    };
                    if (isFromClockIn) {
                        CyneZoDataApi.AddNetschoolTimeClockIn(msg.arg1 + "", courseAddTime, textHttpResponseHandler);
                    } else {
                        CyneZoDataApi.AddNetschoolTime2(msg.arg1 + "", courseAddTime, textHttpResponseHandler);
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    }

    //播放过程中手机响
    class OnePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_IDLE");
                    break;
                default:
                    break;
            }
            // Only the ringing and idle states are logged, and playback is not changed here.
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    /**
     * Stops the ticker and reports the whole counter, but only for plain courses (vipType -1) once
     * the data has loaded. A successful reply clears the counter.
     */
    private void sendTimeToServer() {
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (isFromClockIn && !TextUtils.isEmpty(responseString)) {
                    CommentBean instanceStatue = JSON.parseObject(responseString, CommentBean.class);
                    if (instanceStatue != null && "1".equals(instanceStatue.getStudy_time())) {
                        if (mPlaybinder.isPlaying()) {
                            mPlaybinder.pause();
                            mPlaybinder.stop();
                        }
                        isCanPlayClockIn=true;
                        CommonDialogHelper.getInstance().getTipDialog(NewKetangAudioPlayerActivity.this);
                    }
                }
                courseAddTime=0;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };

        if (courseInfoBean != null && vipType == -1) {
            if (isFromClockIn) {
                CyneZoDataApi.AddNetschoolTimeClockIn(courseInfoBean.getCourse_id(), courseAddTime, textHttpResponseHandler);
            } else {
                CyneZoDataApi.AddNetschoolTime2(courseInfoBean.getCourse_id(), courseAddTime, textHttpResponseHandler);
            }
        }

    }



    private MediaSessionCompat mSession;
    private Bitmap currentBitmap;


    private void updateMediaSession() {
        // Reads the state from the helper's binder, so it throws if that binder is still null.
        int playState = musicServiceHelper.isPlay() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        int currentDuration = musicServiceHelper.getPlaybinder().getCurrentDuration();
        int duration = musicServiceHelper.getPlaybinder().getDuration();
        int playIndex = musicServiceHelper.getPlaybinder().getPlayListPosition();
        List<? extends MusicData> musicList = musicServiceHelper.getPlaybinder().getMusicList();
        // Metadata and state are set only on Lollipop and newer, and the method returns when the
        // service has no current model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String currentTitle = courseInfoBean.getCourse_name();
            courseInfoBean.getGs();
            // The cast relies on the service list being audio_info, the VideoInfoBean list passed
            // to setMusicList.
            VideoInfoBean model = (VideoInfoBean) musicServiceHelper.getPlaybinder().getCurrentModel();
            if (model == null) return;

            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, courseInfoBean.getNickname());
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, "");
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, model.getData_name());
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentTitle);
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, currentBitmap);
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
            // playIndex is the service's position counted from 0, and -1 when nothing is selected.
            builder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, playIndex);
            builder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, musicList.size());
            mSession.setMetadata(builder.build());
            // Position currentDuration at speed 1. The advertised actions match the callbacks set
            // up in setUpMediaSession.
            mSession.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setState(playState, currentDuration, 1)
                    .setActions(PlaybackStateCompat.ACTION_PLAY
                            | PlaybackStateCompat.ACTION_PAUSE
                            | PlaybackStateCompat.ACTION_PLAY_PAUSE
                            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                    .build()
            );

        }
    }

    /**
     * Sends system transport controls to the service. Play toggles, and skipping uses the same
     * Wi-Fi, clock-in and list-end checks as the on-screen buttons.
     */
    private void setUpMediaSession() {
        mSession = new MediaSessionCompat(this, "CYNEZO");
        mSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                musicServiceHelper.getPlaybinder().playOrPause();
            }

            @Override
            public void onPause() {
                musicServiceHelper.getPlaybinder().pause();
                updateMediaSession();
            }

            @Override
            public void onStop() {
                musicServiceHelper.getPlaybinder().stop();
                musicServiceHelper.getPlaybinder().seekTo(0);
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
        });

        // Without these flags, the session would receive neither media buttons nor transport
        // controls.
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }


}
