/*
 * Plays a course's audio lessons through a bound PlayService and keeps the screen, a media session
 * and a listening-time counter in step with it. Course data comes either from the launching intent
 * or from a server fetch. setDataToPlayer then loads the lesson list into the service, the list
 * adapter and the media session, and it is only called after the helper reports the service is
 * bound. Buttons, notification broadcasts and media-session transport controls all go through
 * playNextCourse, playPriviousCourse and playParpareCourse, while callbacks from the service
 * update the seek bar, title, list highlight and icons. A one-second timer counts playing seconds
 * into the static courseAddTime, a five-minute timer reports them, and onDestroy sends the
 * remainder, stops playback and unregisters what initView and initData set up.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.cynezo.app.classroom.adapter.KetangAudioPlayerAdapter;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.PaySheetPop;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newui.activity.CourseChatActivity;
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

/**
 * Also receives row events from KetangAudioPlayerAdapter: the info popup and lesson selection.
 */
public class KetangAudioPlayerActivity extends BaseActivity implements KetangAudioPlayerAdapter.OnPopupwindowsClick {

    private String TAG = this.getClass().getSimpleName();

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
     * Index of the lesson the caller asked for, read from the "position" extra in setDataToPlayer.
     * It is used whenever the service has no current lesson (-1).
     */
    private int intentPosition;
    private MusicServiceHelper musicServiceHelper;
    /**
     * Stays null until setDataToPlayer runs, and several handlers return early while it is null.
     */
    private List<VideoInfoBean> audio_info;
    /**
     * Set in onServiceConnected, so it is null before the connection.
     */
    private PlayService.MediaControlBinder mPlaybinder;

//    用来控制播放notify
    private NotifyReceiver notifyReceiver;
    /**
     * Result code returned to the calling screen together with the current lesson and its playing
     * state.
     */
    private int AUDIO_CODE = 2;
    private boolean isPlayIng;             //进入时是否正在播放
    private ShopDetailBean shopDetailBean;      //课堂需要的所以数据
    private KetangAudioPlayerAdapter audioListAdapter;
    private CourseInfoBean courseInfoBean;      //课程信息
    /**
     * Seconds counted while audio plays, one per tick of addTimeEr. It is static so the static
     * AddTimeHandler can change it, which is why onDestroy resets it to zero.
     */
    private static double courseAddTime;
    private Timer commonTimer;     //发送计时的计数器
    private TimerTask commontask;    //发送计时的任务
    private TimerTask addTimerTask;
    /**
     * A cancelled Timer cannot schedule again, so onPlay replaces this one each time playback
     * starts.
     */
    private Timer addTimeEr = new Timer();
    private static final int ADD_TIME = 0;
    private static final int SEND_ADD_TIME = 1;
    private MediaSessionCompat mSession;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ketang_audio_player;
    }

    @Override
    public void initView() {
        // The play icon shows until the service reports playback.
        setIsPause();
        av_load.setIndicatorId(2);
        av_load.setIndicatorColor(Color.parseColor("#0096ff"));
        sbMusicProgress.setOnSeekBarChangeListener(mPopSeekListener);
        // The seek bar works in thousandths of the lesson, so 1000 means the end and each position
        // is converted as 1000 * position / total.
        sbMusicProgress.setMax(1000);

        //服务连接
        Intent intent = new Intent(this, PlayService.class);
        // The connection callback stores the binder and registers mMediaControlCallBack. The
        // startService call below keeps the service running beyond this binding.
        bindService(intent, mPlayconn, BIND_AUTO_CREATE);
        musicServiceHelper = MusicServiceHelper.getInstance(this, new MusicServiceHelper.OnMusicHelperBaceListener() {
            @Override
            public void onPause(MusicData model) {
                // Stops counting seconds when playback pauses; onPlay replaces the cancelled
                // timer.
                if (addTimeEr != null){
                    addTimeEr.cancel();
                    addTimerTask.cancel();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onPlayErr(String errMsg, MusicData data) {
                Log.e(TAG, "onPlayErr: " + errMsg);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // On a playback error the player is paused and the seconds counted so far are sent
                // at once, which also cancels the counting timer.
                if (musicServiceHelper.getPlaybinder().isPlaying()) musicServiceHelper.getPlaybinder().pause();
                sendTimeToServer();
            }

            @Override
            public void onPlay(MusicData data) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                av_load.setVisibility(View.GONE);
                int currentDuration = musicServiceHelper.getPlaybinder().getCurrentDuration();
                Log.e(TAG, "onPlay: " + currentDuration);
                // Both the timer and its task are cancelled and recreated, since neither can be
                // scheduled again after cancel. This also leaves only one counter ticking if
                // onPlay fires twice.
                synchronized (this) {
                    if (addTimeEr != null){
                        addTimeEr.cancel();
                        addTimerTask.cancel();
                    }
                    addTimeEr = new Timer();
                    addTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = ADD_TIME;
                            addTieHandler.sendMessage(message);
                        }
                    };
                    // The first tick comes after 100 ms, then one ADD_TIME message per second,
                    // each adding one to courseAddTime on the handler's thread.
                    addTimeEr.schedule(addTimerTask, 100, 1000);
                }
                // Pushes fresh metadata and state, then activates the session so the system media
                // controls show this lesson.
                updateMediaSession();
                mSession.setActive(true);
            }

            @Override
            public void onBindService() {
                Log.e(TAG, "onBindService: " + (musicServiceHelper.getPlaybinder() == null));
                // Without a "bean" extra the course data is fetched first, and getServerData then
                // calls setDataToPlayer on success.
                if (shopDetailBean == null) {
                    getServerData();
                } else {
                    setDataToPlayer();
                }
            }
        });
        startService(intent);

        //获取bean
        shopDetailBean = (ShopDetailBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        audioRv.setLayoutManager(manager);
        createPhoneListener();

//      计时器
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = ADD_TIME;
                addTieHandler.sendMessage(message);
            }
        };
        // Every five minutes (1000 * 60 * 5 = 300000 ms), starting at once, posts SEND_ADD_TIME
        // with the course id in arg1 so the handler reports the counted seconds. Nothing is posted
        // before courseInfoBean is known.
        commontask = new TimerTask() {
            @Override
            public void run() {
                if (courseInfoBean != null) {
                    Message message = new Message();
                    message.arg1 = Integer.parseInt(courseInfoBean.getCourse_id());
                    message.what = SEND_ADD_TIME;
                    addTieHandler.sendMessage(message);
                }
            }
        };
        commonTimer = new Timer();
        commonTimer.schedule(commontask, 0, 1000 * 60 * 5);
        long durationTotal = getIntent().getLongExtra("durationTotal", 0);
        long progress = getIntent().getLongExtra("progress", 0);
        // Shows the caller's saved position before the service reports anything. With progress at
        // 0 or more the check also keeps durationTotal above zero for the division; for example,
        // 200000 and 50000 give 1000 * 50000 / 200000 = 250 on the seek bar.
        if (durationTotal > progress) {
            updateTotalTime((int) durationTotal);
            tvTimeFor.setText("" + MediaController.generateTime(progress));
            sbMusicProgress.setProgress((int) ((1000l * progress) / durationTotal));
        }
    }

    @Override
    public void initData() {
        JZVideoPlayer.releaseAllVideos();
        notifyReceiver = new NotifyReceiver();//通知栏
        IntentFilter filter = new IntentFilter();
        // These action strings, including the spelling "prvious", must match those broadcast for
        // the notification buttons, and NotifyReceiver switches on the same strings.
        filter.addAction("next");
        filter.addAction("pause");
        filter.addAction("play");
        filter.addAction("prvious");
        registerReceiver(notifyReceiver, filter);

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(Intent.ACTION_SCREEN_OFF);
        filter1.addAction(Intent.ACTION_SCREEN_ON);
        // Screen-on and screen-off events both reach mLockScreenReceiver, which reactivates the
        // media session.
        registerReceiver(mLockScreenReceiver, filter1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The binder is null until onServiceConnected, so a resume before the connection skips the
        // notification refresh.
        if (mPlaybinder != null){
            mPlaybinder.refreshNotify();
        }
    }

    //    当没wifi的时候,提示
    public void shoWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming plays only when some network is up. The flag it sets lives on
                // JZVideoPlayer, so later mobile-data checks here and in that player stop asking.
                if (NetUtils.checkNet(KetangAudioPlayerActivity.this)) {
                    JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
                    int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
                    // -1 means the service has nothing selected, so the lesson requested by the
                    // caller is played instead.
                    if (playListPosition == -1) {
                        musicServiceHelper.onMusicPositionClick(intentPosition, audio_info.get(intentPosition));
                    } else {
                        musicServiceHelper.onMusicPositionClick(playListPosition, audio_info.get(playListPosition));
                    }
                } else {
                    JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
                    ShowToast("请检查网络连接");
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining or dismissing clears the flag, so the next play, next or previous
                // without wifi shows the dialog again.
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
     * 联网获取数据
     */
    public void getServerData() {
        // Uses the "id" and "topicId" extras. onSuccess parses the body into ShopDetailBean and
        // continues with setDataToPlayer.
        CyneZoNet.ShopDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("topicId"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                shopDetailBean = JSON.parseObject(responseBody, ShopDetailBean.class);
                setDataToPlayer();
            }

            // A failed fetch leaves shopDetailBean null. audio_info also stays null, so
            // onViewClicked ignores every button; the user is told to check the network.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                ShowToast("请检查网络连接");
            }
        });
    }

    /**
     * 添加数据到播放器以及mediaplayer
     */
    private void setDataToPlayer() {
        //      取出信息
        long progress = getIntent().getLongExtra("progress", 0);
        String uril = getIntent().getStringExtra("url");
        // A saved position is looked up by the "url" extra only when the intent brought no
        // progress. A missing or 0 extra is replaced by whatever JZUtils saved for that url.
        if (progress <= 0 && !TextUtils.isEmpty(uril)) {
            //如果跳到这个页面来，缓存没有进度，尝试着去拿之前保存的进度
            progress = JZUtils.getSavedProgress(this, uril);
        }
        // audio_info must have an entry at this index, since it is read with get below.
        intentPosition = getIntent().getIntExtra("position", 0);
        isPlayIng = getIntent().getBooleanExtra("isPlayIng", false);

        //设置课堂头像和标题
        List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
        // The first course entry supplies the title, thumbnail, author and id used below, so
        // course_info must not be empty.
        courseInfoBean = course_info.get(0);
        // The bitmap arrives asynchronously in currentBitmap for the session's album art. Metadata
        // published before it arrives carries no art.
        Glide.with(this).load(courseInfoBean.getCourse_thumb()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                currentBitmap = resource;
            }
        });
        ImageLoaderUtil.SetImaForNet(courseInfoBean.getCourse_thumb(), audioAva);
        audio_info = shopDetailBean.getVideo_info();
        VideoInfoBean bean = audio_info.get(intentPosition);
        if (bean != null) audioTitle.setText(bean.getData_name());
        // The adapter gets this activity as its click callback, which leads to OnPopupClick and
        // OnCourseItemClick.
        audioListAdapter = new KetangAudioPlayerAdapter(shopDetailBean, audio_info, this, course_info, this);
        audioRv.setAdapter(audioListAdapter);
        audioListAdapter.setCurrentIndex(intentPosition);


        //设置播放器和mediasession的播放信息
        if (musicServiceHelper.getPlaybinder() != null) {
            // Everything that talks to the service is skipped while the binder is unavailable,
            // including creating the media session.
            musicServiceHelper.getPlaybinder().setCurrentAuthor(courseInfoBean.getCourse_name());
            musicServiceHelper.getPlaybinder().setCurrentAuthorImage(courseInfoBean.getCourse_thumb());
            List musicList = musicServiceHelper.getPlaybinder().getMusicList();
            // An existing list in the service is replaced only when it is not this course's list.
            // In both branches playback resumes at intentPosition from progress only when the
            // caller was playing.
            if (musicList != null && !musicList.isEmpty()) {
                if (!musicServiceHelper.isCurrentControlList(audio_info))
                    musicServiceHelper.setMusicList(audio_info);
                if (isPlayIng)
                    musicServiceHelper.onMusicPositionClick(intentPosition, progress, audio_info.get(intentPosition));
            } else {
                musicServiceHelper.setMusicList(audio_info);
                if (isPlayIng)
                    musicServiceHelper.onMusicPositionClick(intentPosition, progress, audio_info.get(intentPosition));
            }
            // The session must exist before updateMediaSession writes to it.
            setUpMediaSession();
            updateMediaSession();

        }
        shopDetailBean.getIs_team_user();
        audioListAdapter.notifyDataSetChanged();

//        播放图标
        if (progress > 0 && !TextUtils.isEmpty(uril)&&isPlayIng) {
            // The pause-style icon shows only when there is a stored position, a url, and the
            // caller was playing. Otherwise the play icon shows until playback starts.
            changPlayStatus(true);
        } else {
            changPlayStatus(false);
        }
        setPlayIcon(intentPosition);
        Log.e(TAG, "setDataToPlayer: " + (musicServiceHelper.getPlaybinder() == null));

//        诸葛进入课程
        Map<String, String> enterMap = new HashMap();
        // Records a page-entry analytics event with the course title and teacher.
        enterMap.put("课程标题", courseInfoBean.getCourse_name());
        enterMap.put("课程讲师", courseInfoBean.getNickname());
        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", enterMap);

    }

    /**
     * 修改播放和前进后退图标
     *
     * @param currentIndex
     */
    private void setPlayIcon(int currentIndex) {
        // Before the data loads, the first-lesson look is shown. Index 0 is tested before the last
        // index; for example, with five lessons index 4 greys the next arrow and index 2 keeps
        // both blue.
        if (audio_info == null) {
            audioPrevious.setImageResource(R.drawable.course_last_gary);
            audioNext.setImageResource(R.drawable.course_next_blue);

        } else {
            if (currentIndex == 0) {
                audioPrevious.setImageResource(R.drawable.course_last_gary);
                audioNext.setImageResource(R.drawable.course_next_blue);

            } else if (currentIndex == audio_info.size() - 1) {
                audioPrevious.setImageResource(R.drawable.course_last_blue);
                audioNext.setImageResource(R.drawable.course_next_gary);
            } else {
                audioPrevious.setImageResource(R.drawable.course_last_blue);
                audioNext.setImageResource(R.drawable.course_next_blue);
            }
        }
    }

    @OnClick({R.id.audio_back, R.id.audio_play, R.id.audio_previous, R.id.audio_next, R.id.bt_pay, R.id.ll_im})
    public void onViewClicked(View view) {
        // Until setDataToPlayer has run, no button does anything.
        if (audio_info == null) return;
        // An empty service list is filled with this course's lessons first, so play, next and
        // previous act on them.
        if (musicServiceHelper.getPlaybinder() != null) {
            List musicList = musicServiceHelper.getPlaybinder().getMusicList();
            if (musicList == null || musicList.isEmpty())
                musicServiceHelper.setMusicList(audio_info);
        }
        // -1 when the service has no current lesson.
        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
        switch (view.getId()) {
            case R.id.audio_back:    //返回
                releaseSession();
                if (audioListAdapter != null) {
                    PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
                    if (playbinder != null) {
                        Intent intent = new Intent(this, KetangpastActivity.class);
                        // Returns the service's current lesson and playing state to the caller and
                        // saves the position keyed by that lesson's data url. Unlike
                        // onBackPressed, the position is saved whatever its value.
                        int position = playbinder.getPlayListPosition();
                        if (position != -1) {
                            intent.putExtra("currentposition", position);
                            intent.putExtra("currentPlaying", playbinder.isPlaying());
                            String data_url = audio_info.get(position).getData_url();
                            JZUtils.saveProgress(this, data_url, playbinder.getCurrentDuration());
                        }
                        // The result is set only once the adapter and binder exist; otherwise the
                        // screen finishes without a result intent.
                        this.setResult(AUDIO_CODE, intent);
                    }

                }
                finish();
                break;

            case R.id.audio_play:   //播放
                playParpareCourse(playListPosition);
                break;

            case R.id.audio_previous:   //上一节
                playPriviousCourse();
                break;

            case R.id.audio_next:   //下一节
                playNextCourse();
                break;

            case R.id.bt_pay:   //购买，跳转到购买页面
                // Playback is paused before the payment screen or the chat opens.
                if (musicServiceHelper.getPlaybinder().isPlaying())
                    musicServiceHelper.getPlaybinder().pause();
                goPay();
                break;

            case R.id.ll_im:
                if (musicServiceHelper.getPlaybinder().isPlaying())
                    musicServiceHelper.getPlaybinder().pause();
                setCourseAssistant();
                break;

        }
    }

    //播放下一节
    private void playNextCourse() {
        // Without wifi, and before the user has accepted mobile data, only the dialog shows. Its
        // confirm button then plays the current lesson, not the next one.
        if (!JZUtils.isWifiConnected(this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            shoWifiDialog();
            return;
        }
        // Returns at the last lesson; otherwise the check has already switched the service to list
        // play.
        if (isAlreadyBuyNext()) return;
        if (musicServiceHelper.getPlaybinder().isPlaying())
            musicServiceHelper.getPlaybinder().pause();
        // The loading indicator stays until the player's onPlay or onMsgTip hides it, and the bar
        // and icon are reset meanwhile.
        av_load.setVisibility(View.VISIBLE);
        resetPopBtn();
        // The title changes only when the service moved and its new model implements ShowModelI.
        if (mPlayActionCallBack.playNext()) {
            MusicData currentMusicData = mPlayActionCallBack.getCurrentMusicData();
            if (currentMusicData instanceof ShowModelI) {
                ShowModelI showModel = (ShowModelI) currentMusicData;
                audioTitle.setText("" + showModel.getMusicTitle());
            }
        }
    }

    //播放当前节
    private void playParpareCourse(int playListPosition) {
        // A playing lesson can always be paused; only starting playback asks about mobile data.
        if (!musicServiceHelper.getPlaybinder().isPlaying() && !JZUtils.isWifiConnected(this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            shoWifiDialog();
            return;
        }
        // -1 means the service has no current lesson. Purchase state is read from the first
        // lesson: when is_buy and is_test are both "0" only a toast appears, otherwise the lesson
        // at intentPosition starts.
        if (playListPosition == -1) {
            //找不到正在播放这首歌
            if (audio_info.get(0).getIs_buy().equals("0") && audio_info.get(0).getIs_test().equals("0")) {
                Toast.makeText(this, "请先购买", Toast.LENGTH_SHORT).show();
            } else {
                musicServiceHelper.onMusicPositionClick(intentPosition, audio_info.get(intentPosition));
            }
        } else {
            // With a current lesson, the service toggles between play and pause.
            mPlayActionCallBack.pauseOrPlay();
        }

    }

    //播放上一节
    private void playPriviousCourse() {
        if (!JZUtils.isWifiConnected(this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            shoWifiDialog();
            return;
        }
        // Returns at the first lesson, and also when the service has no current lesson.
        if (isAlreadyBuy()) return;
        if (musicServiceHelper.getPlaybinder().isPlaying())
            musicServiceHelper.getPlaybinder().pause();
        av_load.setVisibility(View.VISIBLE);
        resetPopBtn();
        if (mPlayActionCallBack.playPre()) {
            MusicData currentMusicData = mPlayActionCallBack.getCurrentMusicData();
            if (currentMusicData instanceof ShowModelI) {
                ShowModelI showModel = (ShowModelI) currentMusicData;
                audioTitle.setText(showModel.getMusicTitle());
            }
        }
    }

    //    跳转到课程助教的聊天界面
    private void setCourseAssistant() {
        ZhuGeUtil.getmInstance().addEvent("点击课程助教");
        UserDao dao = new UserDao(KetangAudioPlayerActivity.this);
        CourseInfoBean courseInfoBean = shopDetailBean.getCourse_info().get(0);
        // Nothing happens when no assistant is configured. When the assistant id equals the
        // logged-in user's id (default "-1"), no chat opens.
        if (!TextUtils.isEmpty(courseInfoBean.getCourse_ass())) {
            String userRunId = SpUtils.getString(this, SpUtils.USER_RUN_ID, "-1");
            if (courseInfoBean.getCourse_ass().equals(userRunId)) {
                return;
            }
//                  跳转到聊天页之前添加聊天列表
            dao.saveOrUpdateContact(courseInfoBean.getCourse_ass(), courseInfoBean.getAss_nickname(), courseInfoBean.getAss_avatar());
            // The contact is saved first so the conversation already has a name and avatar in the
            // chat list.
            CourseChatActivity.goInto(KetangAudioPlayerActivity.this, courseInfoBean.getCourse_ass(), courseInfoBean.getAss_letter());
        }
    }

    /**
     * 是否已经没有上一节
     *
     * @return 没有上一节时返回true
     */
    private boolean isAlreadyBuy() {
        // For example, at position 0 the previous index is -1, so true is returned and the mode is
        // left alone. At 3 it returns false after switching to LIST_PLAY.
        int index = musicServiceHelper.getPlaybinder().getPlayListPosition();
        int nextIndex = index - 1;
        if (nextIndex < 0) return true;
        mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.LIST_PLAY);
        return false;
    }

    /**
     * 是否已经没有下一节
     *
     * @return 没有下一节时返回true
     */
    private boolean isAlreadyBuyNext() {
        // For example, with five lessons position 4 gives 5, which is not below 5, so the result
        // is true. At -1 the next index 0 is valid and the result is false.
        int index = musicServiceHelper.getPlaybinder().getPlayListPosition();
        int nextIndex = index + 1;
        if (nextIndex >= audio_info.size()) return true;
        mPlayActionCallBack.setPlayMode(PlayService.PLAYMODE.LIST_PLAY);
        return false;
    }

    /**
     * Kept so onDestroy can stop call-state updates with LISTEN_NONE.
     */
    private OnePhoneStateListener phoneStateListener;

    //    电话监听器
    public void createPhoneListener() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new OnePhoneStateListener();
        // Call-state changes reach OnePhoneStateListener, which only logs them; playback is not
        // touched.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    class OnePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_RINGING");
                    break;
                // Falls through to default, so the idle state only logs.
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_IDLE");
                default:
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    //支付课程
    private void goPay() {
        // Nothing opens before the course data has loaded. The pay screen receives the same id
        // extra and the full course bean.
        if (shopDetailBean == null) return;
        Intent intent = new Intent(this, PaySheetPop.class);
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("bean", shopDetailBean);
        startActivity(intent);
    }

    /**
     * true shows the pause image while audio plays; false shows the play image.
     */
    private void changPlayStatus(boolean play) {
        if (play) {
            ivAudioPlay.setImageResource(R.drawable.pause_discuss_audio);
        } else {
            ivAudioPlay.setImageResource(R.drawable.play_discuss_audio);
        }
    }


    @Override
    public void onBackPressed() {
        releaseSession();
        // Gives the same result as the back button, but the position is saved only when it is
        // above 1000. A lesson barely started therefore keeps its earlier saved position.
        if (audioListAdapter != null) {
            PlayService.MediaControlBinder playbinder = musicServiceHelper.getPlaybinder();
            if (playbinder != null) {
                Intent intent = new Intent(this, KetangpastActivity.class);
                int position = playbinder.getPlayListPosition();
                if (position != -1) {
                    intent.putExtra("currentposition", position);
                    intent.putExtra("currentPlaying", playbinder.isPlaying());
                    VideoInfoBean videoInfoBean = audio_info.get(position);
                    int duration = playbinder.getCurrentDuration();
                    if (duration > 1000)
                        JZUtils.saveProgress(this, videoInfoBean.getData_url(), duration);
                }
                this.setResult(AUDIO_CODE, intent);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The remaining counted seconds are reported first. The amount is read when the request is
        // built, so zeroing courseAddTime below does not change what is sent.
        sendTimeToServer();
        releaseSession();
        if (commonTimer != null){
            commonTimer.cancel();
            commontask.cancel();
        }
        if (addTimeEr != null){
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        // courseAddTime is static and would otherwise carry into the next instance of this screen.
        courseAddTime = 0;
        if (phoneStateListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        Log.e(TAG, "onDestroy: ");
        // Playback stops with the screen; the callback is removed only when both the callback and
        // the binder exist.
        if (mMediaControlCallBack != null && mPlaybinder != null) {
            mPlaybinder.pause();
            mPlaybinder.stop();
            mPlaybinder.removeMediaInfoCallBack(mMediaControlCallBack);
        } else if (mPlaybinder != null) {
            mPlaybinder.pause();
            mPlaybinder.stop();
        }
        // Unbinding comes after stopping, while the binder is still usable.
        unbindService(mPlayconn);
        musicServiceHelper.getPlaybinder().destoryNotify();
        musicServiceHelper.destory();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is swallowed so destroy completes.
        try {
            unregisterReceiver(notifyReceiver);
            unregisterReceiver(mLockScreenReceiver);
        } catch (Exception ignored) {
        }

    }

    private void releaseSession() {
        if (mSession == null)
            return;
        // Deactivating at once hides the system controls. The release follows 100 ms later on this
        // thread's Handler and reads mSession at that time.
        if (mSession.isActive()) {
            mSession.setActive(false);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSession != null)
                    mSession.release();
            }
        }, 100);
    }

    private class NotifyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action is treated as pause, which toggles playback.
            if (TextUtils.isEmpty(action)) action = "pause";
            // Broadcasts that arrive before the lesson list loads are ignored.
            if (audio_info == null) return;
            int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
            switch (action) {
                case "next":
                    playNextCourse();
                    break;
                // Both pause and play go through the same toggle, so each one flips the current
                // state.
                case "pause":
                    playParpareCourse(playListPosition);
                    break;
                case "play":
                    playParpareCourse(playListPosition);
                    break;
                case "prvious":
                    playPriviousCourse();
                    break;
            }
            // Refreshes the session after whatever the broadcast triggered.
            updateMediaSession();
        }
    }

    /**
     * Transport controls and media buttons routed to the session use the same methods as the
     * on-screen buttons, so the wifi and end-of-list checks apply there too.
     */
    private MediaSessionCompat
            .Callback sessionCallBack =
            new MediaSessionCompat.Callback() {
                @Override
                public void onSkipToPrevious() {
                    playPriviousCourse();
                }

                @Override
                public void onSkipToNext() {
                    playNextCourse();
                }

                @Override
                public void onSeekTo(long pos) {
                    musicServiceHelper.getPlaybinder().seekTo((int) pos);
                }

                @Override
                public void onPause() {
                    musicServiceHelper.getPlaybinder().pause();
                    updateMediaSession();
                }

                // Stop also rewinds to 0, so the next play begins at the start.
                @Override
                public void onStop() {
                    musicServiceHelper.getPlaybinder().stop();
                    musicServiceHelper.getPlaybinder().seekTo(0);
                }

                // Play maps to playOrPause, so a play request while already playing pauses.
                @Override
                public void onPlay() {
                    musicServiceHelper.getPlaybinder().playOrPause();
                }
            };

    /**
     * 锁定屏幕，界面效果
     */
    BroadcastReceiver mLockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "屏幕锁定");
            String action = intent.getAction();
            // Screen events that arrive before setUpMediaSession has run are ignored.
            if (mSession == null) return;
            mSession.setActive(true);
            updateMediaSession();
        }
    };

    public void setIsPause() {
        changPlayStatus(false);
    }

    public void setIsPlaying() {
        changPlayStatus(true);
    }

    /**
     * Shows the course details popup anchored to rl_pop for the tapped row.
     */
    @Override
    public void OnPopupClick(CourseInfoBean courseInfoBean) {
        PlayPupView playPupView = new PlayPupView(this);
        playPupView.setData(courseInfoBean);
        playPupView.showPopupWindowLocation(rl_pop);
    }

    /**
     * The parameter is not used; the lesson comes from this.audio_info at position. The row is
     * highlighted and the title set before the service starts the lesson, with the loading
     * indicator shown until onPlay.
     */
    @Override
    public void OnCourseItemClick(VideoInfoBean audio_info, int position) {
        av_load.setVisibility(View.VISIBLE);
        setIsPause();
        updateTitle(this.audio_info.get(position).getMusicTitle());
        audioListAdapter.setCurrentIndex(position);
        audioListAdapter.notifyDataSetChanged();
        musicServiceHelper.onMusicPositionClick(position, this.audio_info.get(position));
    }

    //播放服务的连接
    private ServiceConnection mPlayconn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only this service's binder type is kept. Registering the callback makes progress,
            // prepare and completion events reach this screen.
            if (service instanceof PlayService.MediaControlBinder) {
                mPlaybinder = (PlayService.MediaControlBinder) service;
                //                    player 的返回监听
                mPlaybinder.addMediaInfoCallBack(mMediaControlCallBack);
                mPlaybinder.setFrom("fromKetang");
            }

        }

        // Nothing is cleared on disconnect, so mPlaybinder keeps the old binder.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * player的返回
     */
    IMediaControlCallBack mMediaControlCallBack = new IMediaControlCallBack() {
        @Override
        public void onPlay(MusicData data) {
            int position = mPlaybinder.getPlayListPosition();

            // The playing icon appears only for a real position; -1 still highlights row 0.
            if (position != -1) setIsPlaying();
            if (position < 0) {
                updateMusicDialogList(0);
            } else {
                updateMusicDialogList(position);
            }
        }

        @Override
        public void onPlayError(String errorString) {
            // After an error, row 0 is highlighted and the play icon is shown.
            updateMusicDialogList(0);
            setIsPause();
            Log.e(TAG, "播放错误" + errorString);
        }

        @Override
        public void onPauseProgress() {
            Log.d(TAG, "onPauseProgress");
        }

        @Override
        public void onPause(MusicData data) {
            setIsPause();
        }

        @Override
        public void onSkipToNext() {

        }

        @Override
        public void onSkipToPrevious() {

        }

        @Override
        public void onProgressChnage(long currentposition) {
            updatePopProgressBarAndCurrentPlayTime(currentposition);
        }

        @Override
        public void onCacheProgressChnage(int pro) {

        }

        @Override
        public void onPrepared(int listPosition) {
            updateMusicViewState(listPosition);
        }

        @Override
        public void onMsgTip(String taost) {
            // Any message from the player hides the loading indicator; the text itself is not
            // shown.
            av_load.setVisibility(View.GONE);
        }


        @Override
        public void onCustomAction(String action, Bundle extras) {

        }

        @Override
        public void onCompletionPlay(long currentposition) {
            // At the end of a lesson, counting stops and the screen may turn off. isAlreadyBuyNext
            // is called for its side effect of setting list play when a next lesson exists; its
            // result is ignored.
            if (addTimeEr != null){
                addTimeEr.cancel();
                addTimerTask.cancel();
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isAlreadyBuyNext();
        }

        @Override
        public void onSeekTo(long position) {

        }
    };

    /**
     * 播放控制
     */
    PlayActionCallBack mPlayActionCallBack = new PlayActionCallBack() {
        @Override
        public int getTotalTime() {
            // getTotalTime and setPlayMode do nothing before the connection; the other methods
            // here use mPlaybinder directly.
            if (mPlaybinder != null) {
                return mPlaybinder.getDuration();
            }
            return 0;
        }

        @Override
        public MusicData getCurrentMusicData() {
            return mPlaybinder.getCurrentModel();
        }

        @Override
        public void setPlayMode(PlayService.PLAYMODE playmode) {
            if (mPlaybinder != null) {
                mPlaybinder.setPlayMode(playmode);
            }
        }

        @Override
        public void seekTo(int position) {
            mPlaybinder.seekTo(position);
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

    /**
     * Created on the thread that builds this activity, so ticks posted from the Timer threads are
     * handled there one at a time.
     */
    private Handler addTieHandler = new AddTimeHandler();


    //更新进度条和当前播放
    public void updatePopProgressBarAndCurrentPlayTime(long currentprogress) {
        // For example, 30000 of a total of 120000 gives 1000 * 30000 / 120000 = 250. The 1000L
        // factor makes the product a long, so large positions do not overflow int.
        if (currentprogress > 0) {
            if (mPlayActionCallBack.getTotalTime() > 0) {
                int progrsss = (int) ((1000l * currentprogress) / mPlayActionCallBack.getTotalTime());
                sbMusicProgress.setProgress(progrsss);
                tvTimeFor.setText("" + MediaController.generateTime(currentprogress));
            }
        }

        // The bar is then set again from the binder's own position. total must exceed 1, which
        // keeps the division away from zero.
        int total = mPlaybinder.getDuration();
        if (total > 1) {
            int currentDuration = mPlaybinder.getCurrentDuration();
            int progress = (int) ((1000L * currentDuration) / total);
            sbMusicProgress.setProgress(progress);
        }
    }

    //更新总时长
    public void updateTotalTime(int totalTime) {

        tvTimeLast.setText(MediaController.generateTime(totalTime));
    }

    /**
     * 更新当前节信息
     *
     * @param title
     */
    public void updateTitle(String title) {
        audioTitle.setText(title);
    }

    //    更新列表的当前节
    private void updateMusicDialogList(int position) {
        if (audioListAdapter != null) {
            // A negative position highlights the first row.
            if (position < 0) {
                audioListAdapter.setCurrentIndex(0);
                audioListAdapter.notifyDataSetChanged();
            } else {
                audioListAdapter.setCurrentIndex(position);
                audioListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateMusicViewState(int position) {
        // Positions with no model in the service are ignored; otherwise the list, title, total
        // time, progress and arrows are refreshed together.
        if (mPlaybinder.getCurrentModel(position) == null) return;
        updateMusicDialogList(position);
        if (audio_info != null) {
            updateTitle(audio_info.get(position).getMusicTitle());
        }
        updateTotalTime(mPlaybinder.getDuration());
        updatePopProgressBarAndCurrentPlayTime(mPlaybinder.getCurrentDuration());
        setPlayIcon(position);
    }

    private SeekBar.OnSeekBarChangeListener mPopSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. setProgress calls from playback updates also land here, but
            // they are skipped because mPopSeekBarTouching is false then. For example, a total of
            // 120000 at progress 250 seeks to 120000 * 250 / 1000 = 30000.
            if (mPopSeekBarTouching) {
                long duration = mPlayActionCallBack.getTotalTime();
                long newposition = (duration * progress) / 1000L;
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
    /**
     * true between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean mPopSeekBarTouching;


    //    重置播放器
    private void resetPopBtn() {

        // Clears the bar, the elapsed time and the play icon while the next lesson loads.
        tvTimeFor.setText("00:00");
        sbMusicProgress.setProgress(0);
        changPlayStatus(false);
    }

    /**
     * 累加计时和发送计时
     */
    static class AddTimeHandler extends Handler {
        /**
         * Static, so it holds no reference to the activity and changes only the static
         * courseAddTime.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_TIME:
                    // One tick per second of playback.
                    courseAddTime++;
                    break;
                case SEND_ADD_TIME:
                    // Snapshot of the count at send time. For example, 300 seconds are sent and 5
                    // more are counted before the reply, so success leaves 305 - 300 = 5.
                    final double reportedTime = courseAddTime;
                    TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                            // The reported seconds are removed only after the server accepts them. A failed send
                            // keeps the seconds for the next report.
                            courseAddTime = Math.max(0, courseAddTime - reportedTime);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                        }
                    };
                    // arg1 carries the course id set by commontask.
                    CyneZoDataApi.AddNetschoolTime2(msg.arg1 + "", reportedTime, responseHandler);
                    break;
            }
            super.handleMessage(msg);
        }

    }

    /**
     * Cancels counting and sends the whole count; success zeroes it and failure keeps it. Nothing
     * is sent before courseInfoBean is known.
     */
    private void sendTimeToServer() {
        if (addTimeEr != null){
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                courseAddTime = 0;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
            }
        };
        if (courseInfoBean != null) {
            CyneZoDataApi.AddNetschoolTime2(courseInfoBean.getCourse_id(), courseAddTime, responseHandler);
        }
    }

    /**
     * Cover art for the session metadata; null until Glide delivers it.
     */
    private Bitmap currentBitmap;

    private void updateMediaSession() {
        // Only playing or paused is reported; any other player state shows as paused.
        int playState = musicServiceHelper.isPlay() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;

        int currentDuration = musicServiceHelper.getPlaybinder().getCurrentDuration();
        int duration = musicServiceHelper.getPlaybinder().getDuration();
        int playListPosition = musicServiceHelper.getPlaybinder().getPlayListPosition();
        List<? extends MusicData> musicList = musicServiceHelper.getPlaybinder().getMusicList();

        // Only Lollipop and newer get metadata and state; older versions skip the update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String title = courseInfoBean.getCourse_name();
            courseInfoBean.getGs();
            VideoInfoBean bean1 = (VideoInfoBean) musicServiceHelper.getPlaybinder().getCurrentModel();
            // Nothing is published when the service has no current lesson.
            if (bean1 == null) return;
            // Update the current metadata
            MediaMetadataCompat.Builder artistAlbumBuilder = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, courseInfoBean.getNickname())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, "")
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, bean1.getData_name())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, currentBitmap)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, playListPosition)
                    .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, musicList.size());
            // The track number is the service's 0-based list position. The playback state that
            // follows uses the current position at speed 1 and advertises play, pause, toggle,
            // next and previous.
            mSession.setMetadata(artistAlbumBuilder.build());

            // Update the current playback state
            mSession.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setState(playState, currentDuration, 1)
                    .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                            | PlaybackStateCompat.ACTION_PLAY_PAUSE
                            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                    .build());
        }
    }

    /**
     * The session stays inactive until onPlay or the screen receiver activates it. The flags route
     * media buttons and transport controls to sessionCallBack.
     */
    private void setUpMediaSession() {
        mSession = new MediaSessionCompat(this, "CYNEZO");
        mSession.setCallback(sessionCallBack);
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }
}
