/*
 * Shows one course's video lessons in a player with a detail list below, and counts how long the
 * user watches. initView configures the shared static player and a call-state listener, then
 * initData fetches the course detail. getData parses that detail, marks every lesson as bought,
 * sets the player up on the chosen lesson and builds the list adapter. Player callbacks start and
 * stop a one-second timer that adds to the static courseAddTime counter, and a five-minute timer
 * posts that total with the course id. The audio screen receives the current lesson, progress and
 * playing state, and onActivityResult reloads at the lesson it returns.
 */
package com.cynezo.app.newui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.JZVideoPlayer.JZMediaIjkplayer;
import com.cynezo.app.JZVideoPlayer.JZMediaManager;
import com.cynezo.app.JZVideoPlayer.JZUtils;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayerManager;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayerStandard;
import com.cynezo.app.JZVideoPlayer.MyJZVideoPlayerStandard;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroom.adapter.KetangPaseDetialAdapter;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.bean.CommentBean;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.newui.adapter.EXKetangCataLogAdapter;
import com.cynezo.app.newui.adapter.EXKetangPaseDetialAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.NetUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click, playback, screen-change and list-item listener, so the player and
 * both adapters call straight back into it.
 */
public class EXKetangpastActivity extends BaseActivity implements JZVideoPlayer.OnViewClickListener, JZVideoPlayerStandard.VideoPlayerCallBack, JZVideoPlayer.OnScreenChangeListener, KetangPaseDetialAdapter.OnItemClickListener {

    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard videoplayer;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.write_ll)
    LinearLayout write_ll;

    @Bind(R.id.headerView)
    RelativeLayout headerView;
    @Bind(R.id.details_close)
    ImageView detailsClose;
    @Bind(R.id.course_title)
    TextView course_title;
    @Bind(R.id.cv)
    CircleImageView cv;
    @Bind(R.id.js)
    TextView js;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.zy)
    TextView zy;
    @Bind(R.id.relative_name)
    RelativeLayout relativeName;
    @Bind(R.id.details_tv1)
    TextView detailsTv1;
    @Bind(R.id.details_tv2)
    TextView detailsTv2;
    @Bind(R.id.details_ll)
    LinearLayout detailsLl;

    @Bind(R.id.details_close2)
    ImageView detailsClose2;
    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.cv2)
    CircleImageView cv2;
    @Bind(R.id.js2)
    TextView js2;
    @Bind(R.id.name2)
    TextView name2;
    @Bind(R.id.zy2)
    TextView zy2;
    @Bind(R.id.relative_name2)
    RelativeLayout relativeName2;
    @Bind(R.id.unitRv)
    RecyclerView unitRv;
    @Bind(R.id.details_ll2)
    LinearLayout detailsLl2;

    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout myRefresh;

    /**
     * Null until the first getData success builds it; every later reload either replaces it or
     * hands it a new bean through setBeanData.
     */
    private EXKetangPaseDetialAdapter ketangPaseDetialAdapter;
    /**
     * Starts true and is flipped by every configuration change. The code treats false as the
     * player's full-screen state: onStop then always pauses, and OnButtonClick leaves full screen
     * first.
     */
    boolean isFullScreen = true;
    private String TAG = getClass().getSimpleName();
    /**
     * Serves both as the request code for the audio screen and as the result code it must return;
     * onActivityResult requires both to equal it.
     */
    private int AUDIO_CODE = 2;
    /**
     * Player position stored by OnFullScreenClick; on the next configuration change it is
     * subtracted from the current position for logging.
     */
    private double InFullScreenTime = 0D;
    /**
     * Set when this activity pauses playback in onStop; onResume restarts the video once and
     * clears it, so playback the user paused is not resumed.
     */
    boolean isPaused = false;
    private TelephonyManager telephony;
    private PhoneStateListener phoneStateListener;


    /**
     * Call state sampled when playback completes, -1 before that; onStop skips pausing only when
     * both this value and the live state are ringing.
     */
    private int currentPhoneState = -1;//电话状态
    private CourseInfoBean courseInfoBean;
    /**
     * Lesson list from the latest detail fetch. OnContinue reads it without a null check, so it
     * must be loaded before playback callbacks arrive.
     */
    public List<VideoInfoBean> video_info;
    public ShopDetailBean shopDetailBean;


    @Override
    public int getLayoutId() {
        // Publishes this activity through the static instance as soon as the layout id is
        // requested; onDestroy sets it back to null.
        instance = this;
        return R.layout.activity_exketangpast;
    }


    @Override
    public void initView() {

        // Player settings are static and shared by every player, so anything still playing is
        // released before the ijk media interface and the orientations are installed.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        videoplayer.setOnViewClickListener(this);
        createPhoneListener();
        videoplayer.setVideoPlayerCallBack(this);
        videoplayer.setOnScreenChangeListener(this);

        // This task is never scheduled here. It gives the cancel calls in the pause, completion
        // and destroy paths a non-null task until OnPlayerPlaying replaces it.
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = ADD_TIME;
                addTieHandler.sendMessage(message);
            }
        };

        // Starts the five-minute upload at once; its first run posts nothing because
        // courseInfoBean is still null until getData succeeds.
        startCommonTask();
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh only ends the spinner; it reloads no data.
                myRefresh.onComplete();
                myRefresh.setRefreshing(false);
            }

            @Override
            public void onLoadMore() {
                if (shopDetailBean != null) {

                    int currentPage = shopDetailBean.getComment().size();


                }
            }
        });
    }

    private List<CommentBean> comment = new ArrayList<>();

    /**
     * Fetches one page of comments for the first course entry and appends it to shopDetailBean's
     * comment list, so shopDetailBean must already be loaded.
     */
    private void addComment(String age) {

        CyneZoApi.CommentPageKetang(shopDetailBean.getCourse_info().get(0).getCourse_id(), age, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the load-more spinner on both success and failure, since onFinish follows
                // either.
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {

                    Type type1 = new TypeToken<List<CommentBean>>() {
                    }.getType();
                    // Parses with the app's Gson into the comment field, which then holds only
                    // this page; the running list lives in shopDetailBean. Parse exceptions are
                    // caught and leave the list unchanged.
                    comment = AppContext.createGson().fromJson(s, type1);
                    if (comment != null && comment.size() > 0) {
                        shopDetailBean.getComment().addAll(comment);
                        if (ketangPaseDetialAdapter != null) {
                            ketangPaseDetialAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page means the end of the list, and the user is told there is
                        // nothing more.
                        ToastUtils.showToast(EXKetangpastActivity.this, "没有更多了");
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * True until the first onResume has run, so the fetch started by initData is not repeated by
     * that first resume.
     */
    boolean isFists = true;

    @Override
    public void initData() {

        getHistoryMessage();
    }

    /**
     * Its response only triggers getData for lesson 0 without autoplay; getData fetches the detail
     * again and replaces what is parsed here.
     */
    public void getHistoryMessage() {
        CyneZoNet.v2_cioclass_pay_class_show(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();


            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                shopDetailBean = JSON.parseObject(s, ShopDetailBean.class);
                getData(0, false);

            }


            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

    }

    /**
     * Refreshes the loaded detail in place: every lesson is marked bought and the lesson at
     * currentPostion is reselected. The existing adapter gets the new bean, so getData(int,
     * boolean) must have built that adapter first.
     */
    public void getData() {

        CyneZoNet.v2_cioclass_pay_class_show(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                shopDetailBean = JSON.parseObject(s, ShopDetailBean.class);
                video_info = shopDetailBean.getVideo_info();
                for (int j = 0; j < video_info.size(); j++) {
                    video_info.get(j).setIs_buy("1");
                }
                shopDetailBean.getVideo_info().get(currentPostion).setSelected(true);
                ketangPaseDetialAdapter.setBeanData(shopDetailBean);
                ketangPaseDetialAdapter.notifyDataSetChanged();
                // The comment entry is hidden when is_comment is anything other than "0"; this
                // path never shows it again.
                if (!shopDetailBean.getCourse_info().get(0).getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();


        // Resumes only playback that onStop paused, and only while a media interface is still
        // installed in the shared manager.
        if (isPaused) {
            isPaused = false;
            if (JZMediaManager.instance().jzMediaInterface != null) {
                videoplayer.startVideo();
            }


        }

        // Every resume after the first refetches the detail, for example on returning from another
        // screen.
        if (!isFists) {
            refreshPpt();
        }
        isFists = false;
    }

    /**
     * 刷新ppt
     */
    private void refreshPpt() {
        // Same refresh as getData() except it does not call notifyDataSetChanged after
        // setBeanData.
        CyneZoNet.v2_cioclass_pay_class_show(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                shopDetailBean = JSON.parseObject(s, ShopDetailBean.class);
                video_info = shopDetailBean.getVideo_info();
                for (int j = 0; j < video_info.size(); j++) {
                    video_info.get(j).setIs_buy("1");
                }
                shopDetailBean.getVideo_info().get(currentPostion).setSelected(true);
                ketangPaseDetialAdapter.setBeanData(shopDetailBean);
                if (!shopDetailBean.getCourse_info().get(0).getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Index into video_info of the selected lesson. List clicks, OnContinue, playVideo and the
     * audio screen's result set it, and the audio hand-off and progress upload read it.
     */
    int currentPostion = 0;

    @Override
    protected void onActivityResult(int resultCode, int second, Intent data) {
        super.onActivityResult(resultCode, second, data);
        if (resultCode == AUDIO_CODE && second == AUDIO_CODE) {
            if (data != null) {
                // Restarts the five-minute upload that OnButtonClick cancelled before opening the
                // audio screen.
                startCommonTask();
                final int position = data.getIntExtra("currentposition", 0);
                final boolean currentPlaying = data.getBooleanExtra("currentPlaying", false);
                currentPostion = position;
                // After a 500 ms delay the detail is reloaded at the returned lesson, and playback
                // starts if the audio screen reported it was playing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getData(position, currentPlaying);
                            }
                        });
                    }
                }, 500);
            }

        } else if (second == 4) {
            // A result code of 4 from any request reloads the detail and resets the player to
            // lesson 0.
            EvaluateGetData();
        }

    }

    /**
     * Reloads the detail and sets the player up on lesson 0 without starting it. It reads
     * courseInfoBean, which only getData sets, so getData must have succeeded first.
     */
    private void EvaluateGetData() {

        CyneZoNet.v2_cioclass_pay_class_show(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                shopDetailBean = JSON.parseObject(s, ShopDetailBean.class);
                shopDetailBean.getCourse_info();
                courseInfoBean.getIs_collect();
                video_info = shopDetailBean.getVideo_info();
                for (int j = 0; j < video_info.size(); j++) {
                    video_info.get(j).setIs_buy("1");
                }
                currentPostion = 0;
                video_info.get(0).setSelected(true);
                videoplayer.setDataList(video_info);
                // With is_buy just set to "1" for every lesson, the final else branch is taken.
                // The other branches set an empty URL when is_test is "0" and the real URL
                // otherwise.
                if (video_info.get(0).getIs_buy().equals("0")) {
                    //没购买
                    if (video_info.get(0).getIs_test().equals("0")) {
                        videoplayer.setUp("", JZVideoPlayer.SCREEN_WINDOW_NORMAL,
                                video_info.get(0).getData_name());
                    } else {
                        videoplayer.setUp(video_info.get(0).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL,
                                video_info.get(0).getData_name());
                        //设置试看

                    }
                } else {
                    videoplayer.setUp(video_info.get(0).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL,
                            video_info.get(0).getData_name());
                }

                ImageLoaderUtil.SetImaForNet(video_info.get(0).getData_image(), videoplayer.thumbImageView);

                ketangPaseDetialAdapter.setBeanData(shopDetailBean);
                // The comment entry is shown only while is_comment is "0".
                if (courseInfoBean.getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.VISIBLE);
                } else {
                    write_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        /*** 判断电话状态，正在响铃不设置暂停*/
        int callState = telephony.getCallState();
        if (!isFullScreen) {
            // In the full-screen state playback is always paused, and onResume will restart it.
            isPaused = true;
            JZMediaManager.pause();
        } else {
            if (callState == TelephonyManager.CALL_STATE_RINGING && currentPhoneState == TelephonyManager.CALL_STATE_RINGING) {
                //正在响铃
            } else {
                // Otherwise playback is paused only if the player is playing and this activity has
                // not already paused it, which keeps onResume's single restart correct.
                if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING &&
                        isPaused == false) {
                    isPaused = true;
                    JZMediaManager.pause();
                }
            }
        }
        Log.e(TAG, "onStop: addtime");
    }

    @Override
    public void OnButtonClick(int id) {
        switch (id) {
            case R.id.bt_audio:
                if (shopDetailBean == null) {
                    ToastUtils.showToast(this, "请求数据中。。请稍后再试");
                    return;
                }
                if(NetUtil.checkNet(this)){
                    // Cancels the upload timer and drops the uncounted seconds; onActivityResult
                    // starts a new timer when the audio screen returns.
                    if (commonTimer != null) {
                        commonTimer.cancel();
                        commontask.cancel();
                        courseAddTime = 0;
                    }

                    ZhuGeUtil.getmInstance().addEvent("点击音频播放", "页面类型", "详情页");
                    //开始音频播放页面
                    String currenturl = (String) videoplayer.getCurrentUrl();
                    long currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();
                    // Saved progress for the current URL is the default, but a second-floor
                    // player's live position overrides it. Only the full-screen branch below uses
                    // this value.
                    long progress = JZUtils.getSavedProgress(EXKetangpastActivity.this, currenturl);
                    long durationTotal = videoplayer.getDuration();

                    if (JZVideoPlayerManager.getSecondFloor() != null) {
                        progress = JZVideoPlayerManager.getSecondFloor().getCurrentPositionWhenPlaying();
                    }
                    //记下进度和url
                    Intent intent = new Intent(EXKetangpastActivity.this, EXKetangAudioPlayerActivity.class);
                    intent.putExtra("bean", shopDetailBean);
                    intent.putExtra("durationTotal", durationTotal);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    if (getIntent().getStringExtra("topicId") != null) {
                        intent.putExtra("topicId", getIntent().getStringExtra("topicId"));
                    }
                    if (!isFullScreen) {
                        // In the full-screen state the player first leaves full screen and is
                        // completed, and the audio screen is told to start playing.
                        JZVideoPlayer.backPress();
                        videoplayer.onCompletion();
                        intent.putExtra("isPlayIng", true);
                    } else {
                        if (JZMediaManager.instance().jzMediaInterface != null) {
                            intent.putExtra("isPlayIng", JZMediaManager.isPlaying());
                        } else {
                            intent.putExtra("isPlayIng", videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING);
                        }
                    }

                    if (!isFullScreen) {
                        intent.putExtra("progress", progress);
                        // Progress is stored under the lesson's play URL so the audio screen can
                        // resume from it; the normal state also stores it under the current URL.
                        JZUtils.saveProgress(EXKetangpastActivity.this, video_info.get(currentPostion).getPlayUrl(), progress);
                    } else {
                        JZUtils.saveProgress(EXKetangpastActivity.this, currenturl, currentPositionWhenPlaying);
                        intent.putExtra("progress", currentPositionWhenPlaying);
                        JZUtils.saveProgress(EXKetangpastActivity.this, video_info.get(currentPostion).getPlayUrl(), currentPositionWhenPlaying);
                    }
                    intent.putExtra("url", currenturl);
                    intent.putExtra("position", currentPostion);
                    //释放所有
                    if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                        JZMediaManager.pause();
                    }
                    // All players are released before the audio screen starts, so the two screens
                    // never play at once.
                    JZVideoPlayer.releaseAllVideos();
                    startActivityForResult(intent, AUDIO_CODE);
                }else{
                    ToastUtils.showToast(this,"当前网络不可用,请检查网络设置");
                }

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        //返回键
        if (JZVideoPlayer.backPress()) {
            return;
        }
        finish();//退出

        // Releasing after finish still runs in this call, so the shared player is freed before the
        // activity goes away.
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    public void OnListItemClick(int position) {

        currentPostion = position;
        if (shopDetailBean == null) {
            return;
        }
        List<VideoInfoBean> video_info = shopDetailBean.getVideo_info();
        for (VideoInfoBean videoInfoBean : video_info
                ) {
            videoInfoBean.setSelected(false);
        }
        VideoInfoBean videoInfoBean = video_info.get(position);
        videoInfoBean.setSelected(true);
        ketangPaseDetialAdapter.setBeanData(shopDetailBean);
        ketangPaseDetialAdapter.notifyDataSetChanged();
        videoplayer.setUp(videoInfoBean.getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, videoInfoBean.getData_name());
    }


    @Override
    public void OnContinue(JZVideoPlayer jzVideoPlayer) {
        if (currentPostion < video_info.size() - 1) {
            currentPostion = currentPostion + 1;
            VideoInfoBean videoInfoBean = video_info.get(currentPostion);
            JZVideoPlayerStandard.releaseAllVideos();
            videoplayer.setUp(videoInfoBean.getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, videoInfoBean.getData_name());
            videoplayer.startVideo();
            for (VideoInfoBean videoPlayerresourceBean : video_info
                    ) {
                videoPlayerresourceBean.setSelected(false);
            }
            video_info.get(currentPostion).setSelected(true);

            ketangPaseDetialAdapter.setBeanData(shopDetailBean);
            ketangPaseDetialAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Message codes for AddTimeHandler: ADD_TIME adds one second to the counter and SEND_ADD_TIME
     * uploads the total.
     */
    private static final int ADD_TIME = 0;
    private static final int SEND_ADD_TIME = 1;
    private TimerTask addTimerTask;
    public static EXKetangpastActivity instance;
    /**
     * Created while the activity is constructed on the main thread, so both timers' messages are
     * handled on the main thread.
     */
    private Handler addTieHandler = new AddTimeHandler();
    /**
     * Static so the static handler can update it; it counts watched seconds and is shared by every
     * instance of this activity.
     */
    private static double courseAddTime;
    /**
     * Non-null from the start so the cancel calls in pause, completion and destroy find a Timer
     * before the first playback.
     */
    private Timer addTimeEr = new Timer();
    private Timer commonTimer;
    private TimerTask commontask;


    @Override
    public void OnPlayerPlaying(long currentPosition, long duration) {

        if (!isForeground(EXKetangpastActivity.this)) {
            JZVideoPlayer.releaseAllVideos();
            return;
        }
        // Locking on the activity keeps two overlapping play callbacks from each building a timer
        // and leaving one running uncancelled.
        synchronized (this) {
            if (addTimeEr != null) {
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
            addTimeEr.schedule(addTimerTask, 100, 1000);
        }
        Log.e(TAG, "OnPlayerPlaying: 开始计时" + courseAddTime);

    }

    @Override
    public void OnPlayerPaused(long currentPosition, long duration) {
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
    }


    @Override
    public void OnPlayerCompletion(long currentPosition, long duration) {
        currentPhoneState = telephony.getCallState();
        Log.e(TAG, "Completion: ==" + currentPhoneState);
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
    }

    @Override
    public void OnPlayerError() {

    }

    @Override
    public void OnPlayerAudoCompletion(long currentPosition, long duration) {

    }


    @Override
    public void OnVideoInfo() {

    }

    @Override
    public void OnPlayerSeekBarStartTracking(long currentPosition, long duration) {

    }

    @Override
    public void OnPlayerSeekBarStopTracking(long currentPosition, long duration) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        double InBackTime = 0D;
        if (isFullScreen) {
            isFullScreen = false;
            Log.e(TAG, "onConfigurationChanged: 进入全屏" + getCurrentFormatTime(InFullScreenTime));
        } else {
            isFullScreen = true;

            InBackTime = videoplayer.getCurrentPositionWhenPlaying() - InFullScreenTime;
            Log.e(TAG, "onConfigurationChanged: 增加时间==" + getCurrentFormatTime(InBackTime));

        }
    }


    /**
     * Returns true only when the top activity of the most recent running task belongs to this
     * app's package; a null context gives false.
     */
    private boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo rti = activityManager.getRunningTasks(1).get(0);
            String packageName = rti.topActivity.getPackageName();
            if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void OnFullScreenClick(long currentTime) {
        // Stores the position at which full screen was entered, which onConfigurationChanged
        // subtracts later.
        InFullScreenTime = currentTime;
        Log.e(TAG, "进入全屏时的当前播放时间: " + getCurrentFormatTime(InFullScreenTime));
    }

    @Override
    public void OnQuitFullScreenClick(long currenttime) {

    }


    /**
     * Main loader: parses the detail, keeps the first course entry and releases the current
     * players. It then marks every lesson bought, selects and sets up the lesson at position, and
     * builds a new list adapter.
     */
    private void getData(final int position, final boolean isplay) {
        CyneZoNet.v2_cioclass_pay_class_show(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                shopDetailBean = JSON.parseObject(s, ShopDetailBean.class);
                final List<CourseInfoBean> Course_info = shopDetailBean.getCourse_info();
                // Only the first course entry is used. The upload timer, EvaluateGetData and
                // onClickPPt read courseInfoBean, so it is set before anything else.
                courseInfoBean = Course_info.get(0);
                JZVideoPlayer.releaseAllVideos();
                video_info = shopDetailBean.getVideo_info();
                for (int j = 0; j < video_info.size(); j++) {
                    video_info.get(j).setIs_buy("1");
                }

                // No earlier selection needs clearing because the list was just parsed.
                video_info.get(position).setSelected(true);
                videoplayer.setDataList(video_info);
                if (video_info.get(position).getIs_buy().equals("0")) {
                    //没购买
                    if (video_info.get(position).getIs_test().equals("0")) {
                        videoplayer.setUp("", JZVideoPlayer.SCREEN_WINDOW_NORMAL,
                                video_info.get(position).getData_name());
                    } else {
                        videoplayer.setUp(video_info.get(position).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL,
                                video_info.get(position).getData_name());
                        //设置试看

                    }
                } else {
                    videoplayer.setUp(video_info.get(position).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL,
                            video_info.get(position).getData_name());
                }

                // Playback starts only when the caller asks for it, as after the audio screen
                // returns while playing.
                if (isplay) {
                    videoplayer.startVideo();
                }
                // The thumbnail always comes from lesson 0, whatever position was chosen.
                ImageLoaderUtil.SetImaForNet(video_info.get(0).getData_image(), videoplayer.thumbImageView);
                rv.setLayoutManager(new LinearLayoutManager(EXKetangpastActivity.this));
                // A new adapter is built on each load, with this activity as its item listener.
                ketangPaseDetialAdapter = new EXKetangPaseDetialAdapter(EXKetangpastActivity.this, 0, EXKetangpastActivity.this, shopDetailBean, EXKetangpastActivity.this);
                rv.setAdapter(ketangPaseDetialAdapter);
                if (courseInfoBean.getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.VISIBLE);
                } else {
                    write_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

    }

    /**
     * Logs call-state changes only; onStop and OnPlayerCompletion read the call state directly
     * from the TelephonyManager.
     */
    class OnePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_IDLE");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_OFFHOOK");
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


    public void createPhoneListener() {
        // Registers for call-state changes; onDestroy unregisters with LISTEN_NONE so the system
        // stops calling back into a destroyed activity.
        telephony = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        phoneStateListener = new OnePhoneStateListener();
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /***
     * 开启定时更新
     */
    private void startCommonTask() {
        // Cancels any earlier upload timer, then runs every 300000 ms (five minutes), first at
        // once. The task runs on the Timer thread and only posts a message; course_id must parse
        // as an int.
        if (commonTimer != null) {
            commonTimer.cancel();
            commontask.cancel();
        }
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
    }

    /**
     * Sends the saved progress of the current lesson, keyed by its data URL, with the lesson
     * index. Integer division by 1000 truncates, so 125400 becomes 125.
     */
    private void sendProgressToServer() {

        if (shopDetailBean == null) {
            return;
        }

        List<VideoInfoBean> video_info = shopDetailBean.getVideo_info();
        long progress = JZUtils.getSavedProgress(EXKetangpastActivity.this, video_info.get(currentPostion).getData_url());
        long currentPositionWhenPlaying = progress / 1000;
        CyneZoNet.CollecHistory2(video_info.get(currentPostion).getCourse_id(),
                video_info.get(currentPostion).getData_id(),
                currentPositionWhenPlaying + "", currentPostion + "", new TextHttpResponseHandler() {

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        Log.d("progress", "onFailure" + s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Log.d("progress", "onSuccess" + s);
                    }
                });

    }


    /**
     * Stops the per-second timer and posts the whole counter for the loaded course; only a
     * successful reply resets the counter to 0.
     */
    private void sendTimeToServer() {

        Log.e(TAG, "sendTimeToServer: " + getCurrentFormatTime(courseAddTime) + "==秒==" + courseAddTime);
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e(TAG, "onFailure: " + courseAddTime);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.e(TAG, "onSuccess: " + courseAddTime);
                courseAddTime = 0;
                Log.e(TAG, "onSuccessAfter: " + courseAddTime);
            }
        };
        if (courseInfoBean != null) {
            CyneZoDataApi.AddNetschoolTime2(courseInfoBean.getCourse_id(), courseAddTime, textHttpResponseHandler);

        }
    }

    /***
     * 秒数转为整分钟文本
     */
    public String getCurrentFormatTime(double time) {
        // Integer truncation drops partial minutes: 119 gives 1 and 59 gives 0.
        int minute = (int) (time / 60);
        return minute + "分钟";
    }

    /**
     * Off Wi-Fi the first request opens the confirmation dialog instead of playing. Once the user
     * confirms, the static flag stays set and later calls play directly until onDestroy clears it.
     */
    public void playVideo(final String url, final String title, final int currentPostion) {

        this.currentPostion = currentPostion;
        if (!JZUtils.isWifiConnected(this) && !MyJZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED) {
            showWifiDialog(url, title);
            return;
        }
        if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
        }
        // Clearing isPaused keeps onResume from restarting an older playback over this one.
        isPaused = false;
        JZVideoPlayerStandard.releaseAllVideos();
        videoplayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
        videoplayer.startVideo();

    }

    /***
     * 非wifi网络时的播放提示框
     */
    public void showWifiDialog(final String url, final String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The flag is static, so confirming covers every player until onDestroy or a
                // decline resets it.
                JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = true;
                if (NetUtils.checkNet(EXKetangpastActivity.this)) {
                    videoplayer.onCompletion();
                    videoplayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
                    videoplayer.startVideo();
                } else {
                    ShowToast("请检查网络连接");
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining or cancelling leaves the flag false, so the next play off Wi-Fi asks
                // again.
                JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = false;
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = false;
            }
        });
        builder.create().show();
    }

    /**
     * 详情显示
     */
    @Override
    public void ondetailsclick(ShopDetailBean shopDetailBean) {
        // Fills the detail overlay from the first course entry of the bean passed in; that
        // parameter shadows the field of the same name.
        detailsLl.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(shopDetailBean.getCourse_info().get(0).getAvatar())
                .into(cv);
        course_title.setText(shopDetailBean.getCourse_info().get(0).getCourse_name());
        name.setText(shopDetailBean.getCourse_info().get(0).getNickname());
        // getGs and getZy are joined with no separator.
        zy.setText(shopDetailBean.getCourse_info().get(0).getGs() + shopDetailBean.getCourse_info().get(0).getZy());
        detailsTv1.setText(shopDetailBean.getCourse_info().get(0).getIntroduction());
        detailsTv2.setText(shopDetailBean.getCourse_info().get(0).getCourse_desc());
        detailsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsLl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onunitclick(ShopDetailBean shopDetailBean) {
        // Builds a new catalog adapter over the passed bean's lesson list each time the overlay
        // opens, with this activity as its listener.
        detailsLl2.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(shopDetailBean.getCourse_info().get(0).getAvatar())
                .into(cv2);
        title2.setText(shopDetailBean.getCourse_info().get(0).getCourse_name());
        name2.setText(shopDetailBean.getCourse_info().get(0).getNickname());
        zy2.setText(shopDetailBean.getCourse_info().get(0).getGs() + shopDetailBean.getCourse_info().get(0).getZy());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        unitRv.setLayoutManager(linearLayoutManager);
        EXKetangCataLogAdapter exKetangCataLogAdapter = new EXKetangCataLogAdapter(this, shopDetailBean.getVideo_info(), this);
        unitRv.setAdapter(exKetangCataLogAdapter);
        exKetangCataLogAdapter.notifyDataSetChanged();
        detailsClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsLl2.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClickPPt(ShopDetailBean shopDetailBean) {
        // Uses the courseInfoBean field set by getData, not the bean passed in, for the name and
        // ppt.
        FileDownOpenUtil.getInstance().CourseDownPPt(this, courseInfoBean.getCourse_name(), courseInfoBean.getCourse_ppt());
    }

    /**
     * Static nested class, so it holds no activity reference; it works only on the static counter
     * and the static player manager.
     */
    static class AddTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_TIME:
                    // When a second-floor player exists, ticks are skipped while it is paused;
                    // without one, every tick counts.
                    if (JZVideoPlayerManager.getSecondFloor() != null) {
                        boolean skipCount = JZVideoPlayerManager.getSecondFloor().currentState == JZVideoPlayer.CURRENT_STATE_PAUSE;
                        if (!skipCount) {
                            courseAddTime = courseAddTime + 1;
                        }
                    } else {
                        courseAddTime = courseAddTime + 1;
                    }
                    break;
                // arg1 carries the course id set in startCommonTask. Success takes the sent seconds off the total;
                // failure keeps it for the next five-minute run.
                case SEND_ADD_TIME:
                    // The amount sent is saved so seconds counted while the request is in flight
                    // survive the subtraction: sending 300 with 305 counted by the reply leaves 5.
                    final double sentTime = courseAddTime;
                    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            courseAddTime = Math.max(0, courseAddTime - sentTime);
                        }
                    };
                    CyneZoDataApi.AddNetschoolTime2(msg.arg1 + "", courseAddTime, textHttpResponseHandler);
                    break;
            }
            super.handleMessage(msg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the call listener and cancels both timers so no tick or upload reaches a
        // destroyed activity.
        if (telephony != null && phoneStateListener != null) {
            telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        if (commonTimer != null) {
            commonTimer.cancel();
            commontask.cancel();
        }
        // The static counter, Wi-Fi flag and instance outlive the activity, so they are reset
        // here; seconds not yet uploaded are dropped.
        courseAddTime = 0;
        JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = false;
        JZVideoPlayerStandard.releaseAllVideos();
        instance = null;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

}
