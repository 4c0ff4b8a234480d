/*
 * Shows a recorded classroom course: it loads course detail from an endpoint chosen by vipType and
 * isFromClockIn, fills the video player and the detail list, and lets the user switch videos, open
 * detail, unit and topic panels, write or page comments, download the PPT, or move playback to the
 * audio activity and back. A 1 s timer adds study seconds to the static courseAddTime while video
 * plays. AddTimeHandler uploads that count every 5 minutes, and onStop and player errors upload it
 * as well; onStop also reports the playback position. getData(int, boolean) is the only path that
 * builds the list adapter and sets courseInfoBean, so the other refresh paths, the uploads and the
 * PPT handler depend on it having run.
 */
package com.cynezo.app.classroom;

import android.app.ActivityManager;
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
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroom.adapter.NewCataLogTopicAdapter;
import com.cynezo.app.classroom.adapter.NewKetangCataLogAdapter;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.bean.CommentBean;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.CommonDialogHelper;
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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 课堂回顾详情界面
 */
public class NewKetangpastActivity extends BaseActivity implements JZVideoPlayer.OnViewClickListener, JZVideoPlayerStandard.VideoPlayerCallBack, JZVideoPlayer.OnScreenChangeListener, NewKetangPaseDetialAdapter.OnItemClickListener {

    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard videoplayer;
    @Bind(R.id.write_ll)
    LinearLayout write_ll;
    @Bind(R.id.details_ll)
    LinearLayout detailsLl;
    /**
     * Static reference to the live screen. onResume sets it after a 1 s delay and onDestroy clears
     * it; playVideo passes it to the tip dialog.
     */
    public static NewKetangpastActivity instance;
    @Bind(R.id.details_ll2)
    LinearLayout detailsLl2;
    /**
     * A missing extra gives -1. The value -1 selects the regular course endpoints, 1 selects
     * vipServiceClass, and every other value selects vipBbsClass.
     */
    public int vipType;
    private TelephonyManager telephony;
    private PhoneStateListener phoneStateListener;
    /**
     * Starts true and is flipped by each onConfigurationChanged. The true branch there logs
     * entering full screen and sets it false, so false means the player is in full screen.
     */
    boolean isFullScreen = true;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Used both as the request code for the audio activity and as the result code that activity
     * must return for onActivityResult to restore playback.
     */
    private int AUDIO_CODE = 2;
    //进入全屏时的播放位置，退出全屏时用来计算差值
    private double InFullScreenTime = 0.0;
    //onStop 中暂停了播放时置为 true，回到页面时据此恢复播放
    boolean isPaused = false;
    /**
     * Video list from the latest detail response; currentPostion indexes into it.
     */
    public List<VideoInfoBean> video_info;
    private static final int ADD_TIME = 0;
    private static final int SEND_ADD_TIME = 1;
    private NewKetangPaseDetialAdapter ketangPaseDetialAdapter;
    private TimerTask addTimerTask;
    /**
     * Counted study seconds. It is static, so every instance shares it, and onDestroy resets it.
     * An upload removes the sent amount on success: sendTimeToServer zeroes it, and the periodic
     * upload subtracts what it sent.
     */
    private static double courseAddTime;
    private static boolean isFromClockIn;
    /**
     * 当前接电话的状态 空闲-> 响铃-> 接通 状态 此时不做逻辑处理
     */
    private int currentPhoneState = -1;
    /**
     * The 1 s counting timer. A cancelled Timer cannot be scheduled again, so OnPlayerPlaying
     * replaces it each time.
     */
    private Timer addTimeEr = new Timer();
    private Handler addTieHandler = new AddTimeHandler();
    /**
     * The 5-minute upload timer; startCommonTask replaces it and onDestroy cancels it.
     */
    private Timer commonTimer;
    private TimerTask commontask;
    public ShopDetailBean shopDetailBean;
    private CourseInfoBean courseInfoBean;
    /**
     * Index of the selected video. It is sent with progress uploads and marked selected on every
     * reload.
     */
    int currentPostion = 0;//播放到第几条数据了
    @Bind(R.id.rv)
    RecyclerView rv;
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
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout myRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_ketangpast;
    }

    @Override
    public void initView() {
        // A missing extra gives -1, which routes every request to the regular course endpoints.
        vipType = getIntent().getIntExtra("vipType", -1);
        isFromClockIn = getIntent().getBooleanExtra("isFromClockIn", false);
        // Any playing video is released before the media engine is swapped, so no player keeps
        // running on the previous interface.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());

        // These orientation fields are static, so they apply to every player in the app, not only
        // this one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        videoplayer.setOnViewClickListener(this);
        createPhoneListener();
        videoplayer.setVideoPlayerCallBack(this);
        videoplayer.setOnScreenChangeListener(this);
        // This task is created here but not scheduled. It only makes sure addTimerTask is
        // non-null, because the cancel calls that test only addTimeEr != null then call
        // addTimerTask.cancel() as well.
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = ADD_TIME;
                addTieHandler.sendMessage(message);
            }
        };

        // The first run fires at once, but courseInfoBean is still null then, so nothing is
        // uploaded until getData(int, boolean) has loaded it.
        startCommonTask();
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh reloads nothing; it just ends the refresh animation at once.
                myRefresh.onComplete();
                myRefresh.setRefreshing(false);
            }

            @Override
            public void onLoadMore() {
                // Paging uses the id of the last loaded comment as a cursor. With no comments yet,
                // loading more does nothing.
                if (shopDetailBean != null && shopDetailBean.getComment().size() > 0) {
                    addComment(shopDetailBean.getComment().get(shopDetailBean.getComment().size() - 1).getId());
                }
            }
        });

        write_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first course entry gives the id and title to the comment screen.
                // onActivityResult reloads on result code 4 whatever the request code was.
                Intent intent = new Intent(NewKetangpastActivity.this, EvaluateActivity2.class);
                intent.putExtra("questionId", shopDetailBean.getCourse_info().get(0).getCourse_id());
                intent.putExtra("title", shopDetailBean.getCourse_info().get(0).getCourse_name());
                startActivityForResult(intent, 4);
            }
        });
    }

    /**
     * Requests the page of comments after the given id and appends it to shopDetailBean. An empty
     * or null page shows a "no more" toast instead.
     */
    private void addComment(String id) {
        CyneZoApi.CommentPageKetang(shopDetailBean.getCourse_info().get(0).getCourse_id(), id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // onFinish runs on success and on failure, so the load-more spinner always stops.
                super.onFinish();
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type1 = new TypeToken<List<CommentBean>>() {
                    }.getType();
                    // Stores the page in the comment field, which keeps only the latest page; the
                    // full list lives in shopDetailBean.
                    comment = AppContext.createGson().fromJson(responseString, type1);
                    if (comment != null && comment.size() > 0) {
                        shopDetailBean.getComment().addAll(comment);
                        if (ketangPaseDetialAdapter != null) {
                            ketangPaseDetialAdapter.notifyDataSetChanged();
                        }
                    }else {
                        com.cynezo.app.util.ToastUtils.showToast(NewKetangpastActivity.this, "没有更多了");

                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    public void initData() {
        // Loads history first, because that response decides the start index and whether playback
        // starts on its own.
        getHistoryMessage();
        Subscription subscription = RxBus.getInstance()
                .tObservable(String.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Only the exact string "refresh" triggers a reload, and that reload uses
                        // the course endpoint whatever vipType is.
                        if (s.equals("refresh")) {
                            getData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Registers the subscription under this activity so RxBus can later drop it for this
        // owner.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * 获取播放历史记录
     */
    public void getHistoryMessage() {
        // The course id comes from the launching intent; the same extra is read by every request
        // in this class.
        String id = getIntent().getStringExtra("id");
        TextHttpResponseHandler listener = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: " + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A history entry counts only if it has a data_url; otherwise loading starts at
                // video 0 without autoplay.
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                ShopDetailBean.HistoryBean historys = shopDetailBean.getHistorys();
                if (historys != null && historys.getData_url() != null) {

                    // len and position must be numeric strings. len is multiplied by 1000 because
                    // saved progress is kept in milliseconds: len "90" is saved as 90000 ms for
                    // that url, and the player then starts from there.
                    int len = Integer.valueOf(historys.getLen());
                    int parseInt = Integer.valueOf(historys.getPosition());
                    String url = historys.getData_url();
                    currentPostion = parseInt;
                    if (len > 0 && !TextUtils.isEmpty(url)) {
                        //如果存在历史记录则自动播放
                        JZUtils.saveProgress(NewKetangpastActivity.this, url, len * 1000);
                        getData(parseInt, true);
                    } else {
                        getData(0, false);
                    }
                } else {
                    getData(0, false);
                }
            }
        };

        // Clock-in entries skip the history request and load video 0 without autoplay.
        if (vipType == -1) {
            if (isFromClockIn) {
                getData(0, false);
            } else {
                CyneZoNet.KetangDetail(id, listener);
            }
        } else if (vipType == 1) {
            CyneZoNet.vipServiceClass(id, listener);
        } else {
            CyneZoNet.vipBbsClass(id, listener);

        }
    }

    /**
     * Lighter reload than getData(int, boolean): it refreshes the list data and the comment entry
     * only, without rebuilding the player or the adapter.
     */
    public void getData() {
        String id = getIntent().getStringExtra("id");

        CyneZoNet.KetangDetailNew(id, getIntent().getStringExtra("class_id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                video_info = shopDetailBean.getVideo_info();
                // Every video is marked as bought, whatever the server returned.
                for (int i = 0; i < video_info.size(); i++) {
                    video_info.get(i).setIs_buy("1");
                }
                // Re-marks the current index as selected in the new data, because a freshly parsed
                // list starts with no selection.
                shopDetailBean.getVideo_info().get(currentPostion).setSelected(true);
                ketangPaseDetialAdapter.setBeanData(shopDetailBean);
                ketangPaseDetialAdapter.notifyDataSetChanged();
                // A course that already has a comment (is_comment other than "0") hides the write
                // entry.
                if (!shopDetailBean.getCourse_info().get(0).getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static instance is published 1 s after resuming, not at once.
        videoplayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                instance = NewKetangpastActivity.this;
            }
        }, 1000);
        // Restarts playback only when onStop paused it, and only if the media engine still exists;
        // after releaseAllVideos it stays stopped.
        if (isPaused) {
            isPaused = false;
            if (JZMediaManager.instance().jzMediaInterface != null) {
                videoplayer.startVideo();
            }
        }
        // The first resume follows initData, which already loads; only later resumes reload the
        // data.
        if (!isFists) {
            refreshPpt();
        }
        isFists = false;
    }

    /**
     * True until the first onResume finishes.
     */
    boolean isFists = true;

    /**
     * Reloads course data after returning to the screen. It uses the same vipType routing as
     * getHistoryMessage, without the clock-in case, and swaps the adapter data without calling
     * notifyDataSetChanged.
     */
    private void refreshPpt() {
        String id = getIntent().getStringExtra("id");
        TextHttpResponseHandler listener = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                video_info = shopDetailBean.getVideo_info();
                for (int i = 0; i < video_info.size(); i++) {
                    video_info.get(i).setIs_buy("1");
                }
                shopDetailBean.getVideo_info().get(currentPostion).setSelected(true);
                if (ketangPaseDetialAdapter != null) {
                    ketangPaseDetialAdapter.setBeanData(shopDetailBean);
                }
                // Only regular courses (vipType -1) hide the write entry here; VIP data leaves its
                // visibility unchanged.
                if (vipType == -1 && !shopDetailBean.getCourse_info().get(0).getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };

        if (vipType == -1) {
            CyneZoNet.KetangDetailNew(id, getIntent().getStringExtra("class_id"), listener);

        } else if (vipType == 1) {
            CyneZoNet.vipServiceClass(id, listener);
        } else {
            CyneZoNet.vipBbsClass(id, listener);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The audio activity must return AUDIO_CODE as its result code as well; any other result
        // skips restoring.
        if (requestCode == AUDIO_CODE && resultCode == AUDIO_CODE) {
            //更新播放器状态
            if (data != null) {
                //从语音返回的数据
                startCommonTask();
                // The audio screen reports the index and play state it ended on; currentPostion is
                // updated at once, and the full reload waits 500 ms.
                final int position = data.getIntExtra("currentposition", 0);
                final boolean currentPlaying = data.getBooleanExtra("currentPlaying", false);
                currentPostion = position;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rebuilds the player at the returned index and starts it only if
                                // audio was playing.
                                getData(position, currentPlaying);
                            }
                        });
                    }
                }, 500);


            }
        } else if (resultCode == 4) {
            //评论返回
            EvaluateGetData();
        }
    }

    //请求状态数据
    private void EvaluateGetData() {
        CyneZoNet.KetangDetailNew(getIntent().getStringExtra("id"), getIntent().getStringExtra("class_id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                video_info = shopDetailBean.getVideo_info();
                for (int i = 0; i < video_info.size(); i++) {
                    video_info.get(i).setIs_buy("1");
                }
                shopDetailBean.getVideo_info().get(currentPostion).setSelected(true);
                ketangPaseDetialAdapter.setBeanData(shopDetailBean);
                courseInfoBean = shopDetailBean.getCourse_info().get(0);
                if (courseInfoBean.getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.VISIBLE);
                } else {
                    write_ll.setVisibility(View.GONE);
                }


            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Read before the branches because the ringing check compares it with the state stored at
        // completion.
        int callState = telephony.getCallState();
        // In full screen (isFullScreen false) playback is always paused and flagged for onResume.
        if (!isFullScreen) {
            isPaused = true;
            JZMediaManager.pause();
        } else {
            // When a call was already ringing at video completion and is still ringing, the player
            // is left as it is.
            if (callState == TelephonyManager.CALL_STATE_RINGING && currentPhoneState == TelephonyManager.CALL_STATE_RINGING) {
                //什么都不做
            } else {
                // Pauses only a video that is playing and not already paused by this activity, so
                // onResume restarts only what was stopped here.
                if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING && !isPaused) {
                    isPaused = true;
                    JZMediaManager.pause();
                }
            }
        }
        //退出界面保存进度
        // 需要提交数据

        sendProgressToServer();
        sendTimeToServer();

    }

    @Override
    public void OnButtonClick(int viewId) {
        if (viewId == R.id.bt_audio) {
            if (shopDetailBean == null) {
                ToastUtils.showToast(NewKetangpastActivity.this, "请求数据中。。请稍后再试");
            } else {
                if (NetUtil.checkNet(this)) {
                    // Flushes counted time before leaving. The counter can be zeroed right after,
                    // because the upload call has already taken the current value.
                    sendTimeToServer();
                    if (commonTimer != null) {
                        commonTimer.cancel();
                        commontask.cancel();
                        courseAddTime = 0;
                    }
                    ZhuGeUtil.getmInstance().addEvent("点击音频播放", "页面类型", "详情页");
                    String url = (String) videoplayer.getCurrentUrl();
                    // In normal mode the progress comes from the inline player; in full screen the
                    // second-floor player's position replaces the saved value.
                    long progress = videoplayer.getCurrentPositionWhenPlaying();
                    long saveProgress = JZUtils.getSavedProgress(NewKetangpastActivity.this, url);

                    long duration = videoplayer.getDuration();
                    if (JZVideoPlayerManager.getSecondFloor() != null) {
                        saveProgress = JZVideoPlayerManager.getSecondFloor().getCurrentPositionWhenPlaying();
                    }
                    boolean isPlay = false;
                    Intent target = new Intent(NewKetangpastActivity.this, NewKetangAudioPlayerActivity.class);
                    target.putExtra("bean", shopDetailBean);
                    target.putExtra("isFromClockIn", isFromClockIn);
                    target.putExtra("durationTotal", duration);

                    target.putExtra("id", getIntent().getStringExtra("id"));
                    target.putExtra("class_id", getIntent().getStringExtra("class_id"));

                    // In full screen the player is brought back to normal and completed first, and
                    // the audio screen is always told playback was running.
                    if (!isFullScreen) {

                        JZVideoPlayer.backPress();
                        videoplayer.onCompletion();
                        target.putExtra("isPlayIng", true);
                    } else {
                        if (JZMediaManager.instance().jzMediaInterface != null) {
                            isPlay = JZMediaManager.isPlaying();
                            target.putExtra("isPlayIng", isPlay);
                        } else {
                            isPlay = videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING;
                            target.putExtra("isPlayIng", isPlay);
                        }
                    }

                    // Progress is saved under both the player's current url and the list item's
                    // play url, so the audio screen and this screen can each find it.
                    if (!isFullScreen) {
                        target.putExtra("progress", saveProgress);
                        JZUtils.saveProgress(NewKetangpastActivity.this, video_info.get(currentPostion).getPlayUrl(), saveProgress);
                    } else {
                        JZUtils.saveProgress(NewKetangpastActivity.this, url, progress);
                        target.putExtra("progress", progress);
                        JZUtils.saveProgress(NewKetangpastActivity.this, video_info.get(currentPostion).getPlayUrl(), progress);

                    }
                    target.putExtra("url", url);
                    target.putExtra("position", currentPostion);
                    target.putExtra("vipType", vipType);
                    if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                        JZMediaManager.pause();
                    }
                    //先释放视频播放器，再进入音频界面
                    JZVideoPlayer.releaseAllVideos();
                    startActivityForResult(target, AUDIO_CODE);
                } else {
                    ToastUtils.showToast(NewKetangpastActivity.this, "当前网络不可用,请检查网络设置");
                }
            }


        } else if (viewId == R.id.back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from backPress ends handling here, so that press does not close the
        // activity.
        if (JZVideoPlayer.backPress()) {
            //退出全屏
            return;
        }
        finish();
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();

    }

    @Override
    public void OnListItemClick(int postion) {
        // Marks the tapped entry as the only selected video and loads its url into the player
        // without starting it.
        currentPostion = postion;
        if (shopDetailBean != null) {
            List<VideoInfoBean> videoinfo = shopDetailBean.getVideo_info();
            for (VideoInfoBean bean : videoinfo) {
                bean.setSelected(false);
            }
            VideoInfoBean videoInfoBean = videoinfo.get(postion);
            videoInfoBean.setSelected(true);
            ketangPaseDetialAdapter.setBeanData(shopDetailBean);
            ketangPaseDetialAdapter.notifyDataSetChanged();
            videoplayer.setUp(videoInfoBean.getData_url()
                    , JZVideoPlayer.SCREEN_WINDOW_NORMAL, videoInfoBean.getData_name());
        }

    }

    @Override
    public void OnContinue(JZVideoPlayer player) {
        //自动播放下一个视频
        if (currentPostion < video_info.size() - 1) {
            currentPostion++;
            VideoInfoBean bean = video_info.get(currentPostion);

            // The old player is released before setUp so the next video starts from a fresh state.
            JZVideoPlayerStandard.releaseAllVideos();
            videoplayer.setUp(bean.getData_url()
                    , JZVideoPlayer.SCREEN_WINDOW_NORMAL, bean.getData_name());
            videoplayer.startVideo();

            for (VideoInfoBean videoinfo : video_info) {
                videoinfo.setSelected(false);
            }
            video_info.get(currentPostion).setSelected(true);
            ketangPaseDetialAdapter.setBeanData(shopDetailBean);
            ketangPaseDetialAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void OnPlayerPlaying(long playPosition, long totalPlayTime) {
        //应用不在前台时释放播放器
        boolean foreground = isForeground(this);
        if (!foreground) {
            JZVideoPlayer.releaseAllVideos();
            return;
        } else {

            // Locks on the activity while swapping timers so two quick play callbacks do not both
            // reuse one timer.
            synchronized (this) {
                //启动课时积分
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
                // The new task first fires after 100 ms and then every 1000 ms; each tick adds one
                // second through the handler.
                addTimeEr.schedule(addTimerTask, 100, 1000);
            }

        }

        Log.e(TAG, "OnPlayerPlaying: " + "开始计时" + courseAddTime);
    }

    @Override
    public void OnPlayerPaused(long playPosition, long totalPlayTime) {

        // Pausing stops the 1 s counter; OnPlayerPlaying builds a new one on resume.
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
    }

    @Override
    public void OnPlayerError() {
        sendTimeToServer();
    }

    @Override
    public void OnPlayerCompletion(long playPosition, long totalPlayTime) {

        // Stores the call state at completion for the ringing check in onStop.
        currentPhoneState = telephony.getCallState();
        Log.e(TAG, "Completion: ==" + currentPhoneState);
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }

    }

    @Override
    public void OnPlayerAudoCompletion(long playPosition, long totalPlayTime) {

    }

    @Override
    public void OnPlayerSeekBarStartTracking(long playPosition, long totalPlayTime) {

    }

    @Override
    public void OnPlayerSeekBarStopTracking(long playPosition, long totalPlayTime) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Each orientation change flips the flag. The exit branch computes the difference from
        // InFullScreenTime only for the log line.
        if (isFullScreen) {
            //进入全屏
            Log.e(TAG, "onConfigurationChanged: " + "进入全屏" + getCurrentFormatTime(InFullScreenTime));
            isFullScreen = false;
        } else {
            //退出全屏
            double playingTime = videoplayer.getCurrentPositionWhenPlaying() - InFullScreenTime;
            Log.e(TAG, "onConfigurationChanged: " + "增加时间==" + getCurrentFormatTime(playingTime));
            isFullScreen = true;
        }
    }

    /**
     * Compares the package of the top activity in the top task with this app's package; an empty
     * package name counts as background.
     */
    private boolean isForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        String packageName = taskList.get(0).topActivity.getPackageName();
        return !TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName());
    }

    /**
     * 跳转之后需要对所有的视频进行收索更新
     */
    private void getData(final int positon, final boolean isplaying) {
        String id = getIntent().getStringExtra("id");
        TextHttpResponseHandler listener = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: " + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
                courseInfoBean = course_info.get(0);
                // For clock-in courses whose study_time is "1", the player is told so and the tip
                // dialog is shown, unless the screen is closing.
                if (isFromClockIn && "1".equals(courseInfoBean.getStudy_time()) && !isFinishing()) {
                    videoplayer.setStudyTime(courseInfoBean.getStudy_time());
                    CommonDialogHelper.getInstance().getTipDialog(NewKetangpastActivity.this);
                }

                // Releases any running video before the player gets the new list and url.
                JZVideoPlayer.releaseAllVideos();
                video_info = shopDetailBean.getVideo_info();

                for (int i = 0; i < video_info.size(); i++) {
                    video_info.get(i).setIs_buy("1");
                }
                video_info.get(positon).setSelected(true);
                videoplayer.setDataList(video_info);

                if (video_info.get(positon).getIs_buy().equals("0")) {
                    if (video_info.get(positon).getIs_test().equals("0")) {
                        videoplayer.setUp("", JZVideoPlayer.SCREEN_WINDOW_NORMAL, video_info.get(positon).getData_name());
                    } else {
                        videoplayer.setUp(video_info.get(positon).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, video_info.get(positon).getData_name());
                    }
                } else {
                    videoplayer.setUp(video_info.get(positon).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, video_info.get(positon).getData_name());
                }
                if (isplaying) {
                    videoplayer.startVideo();
                }
                // The thumbnail always comes from the first video, not from the selected one.
                ImageLoaderUtil.SetImaForNet(video_info.get(0).getData_image(),
                        videoplayer.thumbImageView);

                rv.setLayoutManager(new LinearLayoutManager(NewKetangpastActivity.this));
                // A new adapter replaces the old one on every full load; other refresh paths reuse
                // whatever this call created.
                ketangPaseDetialAdapter = new NewKetangPaseDetialAdapter(getIntent().getStringExtra("class_id"), NewKetangpastActivity.this, 0, NewKetangpastActivity.this, shopDetailBean, NewKetangpastActivity.this);
                rv.setAdapter(ketangPaseDetialAdapter);
                // The write entry is shown only for regular courses that have not been commented
                // on; VIP courses always hide it.
                if (vipType == -1) {
                    if (courseInfoBean.getIs_comment().equals("0")) {
                        write_ll.setVisibility(View.VISIBLE);
                    } else {
                        write_ll.setVisibility(View.GONE);
                    }
                } else {
                    write_ll.setVisibility(View.GONE);
                }


            }
        };
        // Clock-in courses use their own detail endpoint; other regular courses pass class_id as
        // well.
        if (vipType == -1) {
            if (isFromClockIn) {
                CyneZoNet.KetangDetailClockIn(id, listener);
            } else {
                CyneZoNet.KetangDetailNew(id, getIntent().getStringExtra("class_id"), listener);
            }

        } else if (vipType == 1) {
            CyneZoNet.vipServiceClass(id, listener);
        } else {
            CyneZoNet.vipBbsClass(id, listener);

        }


    }

    /**
     * Registers for call-state changes; onDestroy unregisters the listener with LISTEN_NONE.
     */
    public void createPhoneListener() {
        telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new OnePhoneStateListener();
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Only logs each state and then forwards to the base class; the state kept for onStop comes
     * from OnPlayerCompletion.
     */
    class OnePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //无活动 空闲状态
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_IDLE");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //响铃
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    //接通
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_OFFHOOK");
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    /**
     * Created during field initialization on the main thread, so both timers' messages are handled
     * there one at a time, and increments never race.
     */
    class AddTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_TIME:
                    //每秒累加课时，全屏播放器处于状态 5 时不计时
                    if (JZVideoPlayerManager.getSecondFloor() != null) {
                        // Counting goes on while the full-screen player is in any state other than
                        // PAUSE, and always when there is no full-screen player.
                        boolean isCompletion = JZVideoPlayerManager.getSecondFloor().currentState == JZVideoPlayer.CURRENT_STATE_PAUSE;
                        if (!isCompletion) {
                            courseAddTime++;
                        }
                    } else {
                        courseAddTime++;
                    }


                    break;
                case SEND_ADD_TIME:
                    //发送请求
                    final double sentTime = courseAddTime;
                    TextHttpResponseHandler listener = new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            //study_time 判断是否可以学习
                            if (isFromClockIn && !TextUtils.isEmpty(responseString)) {
                                // Clock-in responses can report study_time "1". The player and the
                                // cached course are then marked, playback stops, and the tip
                                // dialog is shown.
                                CommentBean courseAddTimeBean = JSON.parseObject(responseString, CommentBean.class);
                                if (courseAddTimeBean != null && "1".equals(courseAddTimeBean.getStudy_time()) && !isFinishing()) {
                                    videoplayer.setStudyTime("1");
                                    shopDetailBean.getCourse_info().get(0).setStudy_time("1");
                                    JZMediaManager.pause();
                                    videoplayer.release();
                                    showDialog();
                                }
                            }

                            // Only a successful upload takes the sent seconds off the counter, so seconds from
                            // a failed upload carry over to the next one.
                            courseAddTime = Math.max(0, courseAddTime - sentTime);
                        }
                    };

                    if (isFromClockIn) {
                        // arg1 holds the numeric course id set in startCommonTask; the count
                        // passed here is the same value as sentTime.
                        CyneZoDataApi.AddNetschoolTimeClockIn(msg.arg1 + "", courseAddTime, listener);

                    } else {
                        CyneZoDataApi.AddNetschoolTime2(msg.arg1 + "", courseAddTime, listener);
                    }


                    break;
            }
            super.handleMessage(msg);
        }

        private void showDialog() {
            CommonDialogHelper.getInstance().getTipDialog(NewKetangpastActivity.this);
        }
    }

    //每 5 分钟向服务器提交一次累计的课时
    private void startCommonTask() {
        if (commonTimer != null) {
            commonTimer.cancel();
            commontask.cancel();
        }
        commontask = new TimerTask() {
            @Override
            public void run() {
                // Ticks before courseInfoBean is loaded send nothing; the course id must parse as
                // an int, or parseInt throws on the timer thread.
                if (courseInfoBean != null) {
                    Message message = new Message();
                    message.arg1 = Integer.parseInt(courseInfoBean.getCourse_id());
                    message.what = SEND_ADD_TIME;
                    addTieHandler.sendMessage(message);
                }

            }
        };

        commonTimer = new Timer();
        // Fires at once and then every 300000 ms; each run hands the upload to AddTimeHandler.
        commonTimer.schedule(commontask, 0, 1000 * 300);
    }

    /**
     * 提交进度给服务器
     */
    private void sendProgressToServer() {
        if (shopDetailBean != null) {
            List<VideoInfoBean> video_info = shopDetailBean.getVideo_info();
            // Saved progress is in milliseconds and is sent in whole seconds: 95400 ms is sent as
            // 95.
            long saveProgress = JZUtils.getSavedProgress(NewKetangpastActivity.this, video_info.get(currentPostion).getData_url()) / 1000;
            String course_id = video_info.get(currentPostion).getCourse_id();
            String data_id = video_info.get(currentPostion).getData_id();
            CyneZoNet.CollecHistory2(course_id, data_id, saveProgress + "", currentPostion + "", new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d("progress", "onFailure" + responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Log.d("progress", "onSuccess" + responseString);

                }
            });
        }

    }

    /**
     * 向服务器提交时间 分为外部调用与 页面结束时间
     */
    private void sendTimeToServer() {

        Log.e(TAG, "sendTimeToServer: " + getCurrentFormatTime(courseAddTime) + "==秒==" + courseAddTime);
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        TextHttpResponseHandler listener = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                //study_time 判断是否可以学习
                if (isFromClockIn && !TextUtils.isEmpty(responseString)) {
                    CommentBean courseAddTimeBean = JSON.parseObject(responseString, CommentBean.class);
                    // Same study-limit handling as the periodic upload, except that the cached
                    // course is not marked.
                    if (courseAddTimeBean != null && "1".equals(courseAddTimeBean.getStudy_time()) && !isFinishing()) {
                        videoplayer.setStudyTime("1");
                        JZMediaManager.pause();
                        CommonDialogHelper.getInstance().getTipDialog(NewKetangpastActivity.this);
                    }
                }

                courseAddTime = 0;
            }
        };

        if (courseInfoBean != null) {
            if (isFromClockIn) {
                CyneZoDataApi.AddNetschoolTimeClockIn(courseInfoBean.getCourse_id(), courseAddTime, listener);

            } else {
                CyneZoDataApi.AddNetschoolTime2(courseInfoBean.getCourse_id(), courseAddTime, listener);
            }

        }
    }

    /**
     * Whole minutes, truncated: 150 becomes 2 and 59 becomes 0.
     */
    public String getCurrentFormatTime(double playingTime) {
        return (int) (playingTime / 60) + "分钟";
    }


    /**
     * Opens the unit panel for the given course and lists its videos. The close listener is set
     * again on each open.
     */
    @Override
    public void onunitclick(ShopDetailBean bean) {
        detailsLl2.setVisibility(View.VISIBLE);
        Glide.with(this).load(bean.getCourse_info().get(0).getAvatar()).into(cv2);
        title2.setText(bean.getCourse_info().get(0).getCourse_name());
        name2.setText(bean.getCourse_info().get(0).getNickname());
        zy2.setText(bean.getCourse_info().get(0).getGs() + bean.getCourse_info().get(0).getZy());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(NewKetangpastActivity.this);
        unitRv.setLayoutManager(layoutManager2);
        NewKetangCataLogAdapter cataLogAdapter = new NewKetangCataLogAdapter(NewKetangpastActivity.this, bean.getVideo_info(), NewKetangpastActivity.this);
        unitRv.setAdapter(cataLogAdapter);
        cataLogAdapter.notifyDataSetChanged();
        detailsClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsLl2.setVisibility(View.GONE);
            }
        });

    }



    /**
     * Keeps the position at which full screen was entered for the log in onConfigurationChanged.
     */
    @Override
    public void OnFullScreenClick(long currentPosition) {

        InFullScreenTime = (double) currentPosition;
        Log.e(TAG, "进入全屏时的当前播放时间: " + getCurrentFormatTime(InFullScreenTime));
    }

    @Override
    public void OnQuitFullScreenClick(long currentPosition) {

    }

    @Override
    public void OnVideoInfo() {

    }

    /**
     * 指定位置播放指定的视频地址
     *
     * @param url
     */

    public void playVideo(String url, String title, int currentPostion) {
        this.currentPostion = currentPostion;
        // A study time of "1" blocks playback and only shows the tip dialog.
        if (!TextUtils.isEmpty(videoplayer.getStudyTime()) && "1".equals(videoplayer.getStudyTime())) {
            CommonDialogHelper.getInstance().getTipDialog(instance);
            return;
        }
        // Off Wi-Fi, until the user accepts the dialog, playback waits for the confirmation
        // instead of starting.
        if (!JZUtils.isWifiConnected(this) && !MyJZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED) {
            showWifiDialog(url, title);
            return;
        }
        if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
        }

        // Clears the onStop flag so onResume does not restart this video a second time.
        isPaused = false;
        JZVideoPlayerStandard.releaseAllVideos();
        videoplayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
        videoplayer.startVideo();

    }


    /**
     * Asks before playing off Wi-Fi. Confirming sets the static flag so later plays skip the
     * dialog until it is reset; declining or cancelling clears it.
     */
    public void showWifiDialog(final String url, final String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = true;
                //判断当前网络是否可以
                if (NetUtils.checkNet(NewKetangpastActivity.this)) {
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
     * Fills and shows the course detail panel from the first course entry; close only hides the
     * panel.
     */
    @Override
    public void ondetailsclick(ShopDetailBean bean) {
        detailsLl.setVisibility(View.VISIBLE);
        Glide.with(this).load(bean.getCourse_info().get(0).getAvatar()).into(cv);
        course_title.setText((bean.getCourse_info().get(0).getCourse_name()));
        name.setText((bean.getCourse_info().get(0).getNickname()));
        zy.setText((bean.getCourse_info().get(0).getGs() + bean.getCourse_info().get(0).getZy()));
        detailsTv1.setText((bean.getCourse_info().get(0).getIntroduction()));
        detailsTv2.setText((bean.getCourse_info().get(0).getCourse_desc()));
        detailsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the course from courseInfoBean, not from the parameter, so it needs a completed full
     * load first.
     */
    @Override
    public void onClickPPt(ShopDetailBean shopDetailBean) {
        String url=courseInfoBean.getCourse_ppt();
        String course_name=courseInfoBean.getCourse_name();
        FileDownOpenUtil.getInstance().CourseDownPPt(NewKetangpastActivity.this,course_name,url);

    }

    /**
     * Shows the topic panel with the topic's course list, while the avatar, name and company come
     * from the current course.
     */
    @Override
    public void onZhuanTiClick(ShopDetailBean shopDetailBean) {
        detailsLl2.setVisibility(View.VISIBLE);
        Glide.with(this).load(shopDetailBean.getCourse_info().get(0).getAvatar()).into(cv2);
        title2.setText(shopDetailBean.getTopic_info().getTopic_name());
        name2.setText(shopDetailBean.getCourse_info().get(0).getNickname());
        zy2.setText(shopDetailBean.getCourse_info().get(0).getGs() + shopDetailBean.getCourse_info().get(0).getZy());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        unitRv.setLayoutManager(layoutManager2);
        NewCataLogTopicAdapter topicAdapter = new NewCataLogTopicAdapter(getIntent().getStringExtra("class_id"), shopDetailBean.getTopic_info().getTopic_name(), shopDetailBean.getTopic_info().getCourse_list(), "type", shopDetailBean);
        unitRv.setAdapter(topicAdapter);
        topicAdapter.notifyDataSetChanged();
        detailsClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsLl2.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Holds only the latest comment page fetched by addComment.
     */
    private List<CommentBean> comment = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops call-state callbacks so the system no longer calls into this finished activity.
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
        // Asks the course list screen, if it is still alive, to refresh this course's progress.
        if (KetangActivity.instance != null) {
            KetangActivity.instance.refreshItemJd(getIntent().getStringExtra("id"));
        }

        // Static state is reset here because the next instance would otherwise inherit the counter
        // and the Wi-Fi choice.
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
