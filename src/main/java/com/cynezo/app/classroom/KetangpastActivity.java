/*
 * Course-detail playback screen: it loads a course by the "id" extra, plays one episode in the
 * video player, and shows episodes and comments through an adapter. initView sets up the player,
 * call listener, upload timer and comment paging. initData then fetches the saved history and
 * passes the chosen index to getData(int, boolean), which builds the player and adapter. Later
 * fetches only rebind the data. Watched seconds build up in the static courseAddTime through
 * one-second ticks and are uploaded every five minutes and when the screen stops. currentPostion
 * is the episode index that all paths share.
 */
package com.cynezo.app.classroom;

import android.app.ActivityManager;
import android.content.ComponentName;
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
import com.cynezo.app.classroom.adapter.KetangCataLogAdapter;
import com.cynezo.app.classroom.adapter.KetangPaseDetialAdapter;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.bean.CommentBean;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 课堂详情播放页
 */

public class KetangpastActivity extends BaseActivity implements JZVideoPlayer.OnViewClickListener, JZVideoPlayerStandard.VideoPlayerCallBack, JZVideoPlayer.OnScreenChangeListener,KetangPaseDetialAdapter.OnItemClickListener {
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard videoplayer;
    /**
     * Starts true and is flipped by each onConfigurationChanged. onStop and OnButtonClick treat
     * false as the full-screen state, and their own comments read it that way.
     */
    boolean isFullScreen = true;
    @Bind(R.id.rv)
    RecyclerView rv;
    private String TAG = getClass().getSimpleName();
    /**
     * Used both as the request code for the audio screen and as the result code it must return.
     * onActivityResult acts only when both equal 2.
     */
    private int AUDIO_CODE = 2;

    /**
     * Static so that the static AddTimeHandler can update it. It holds seconds that the server has
     * not yet acknowledged, gains one per ADD_TIME tick and is set to 0 only by a successful
     * upload or by onDestroy.
     */
    private static double courseAddTime = 0; // 当前课程学习时间
    /**
     * Set from the player position in OnFullScreenClick. onConfigurationChanged subtracts it from
     * the current position only to log the minutes watched in full screen.
     */
    private double InFullScreenTime = 0; //进入全屏拿到的时间
    /**
     * OnPlayerPlaying replaces this with a new Timer on every call, because a cancelled
     * java.util.Timer cannot schedule tasks again.
     */
    private Timer addTieEr = new Timer();
    private TimerTask addTimerTask;

    boolean isPaused = false;

    /**
     * Assigned in getLayoutId and cleared in onDestroy, so it refers to the current screen only
     * while that screen is alive.
     */
    public static KetangpastActivity instance;
    private KetangPaseDetialAdapter ketangPaseDetialAdapter;
    private CourseInfoBean courseInfoBean;
    @Bind(R.id.write_ll)
    LinearLayout write_ll;
    // 电话监听相关
    private TelephonyManager telephony;
    private PhoneStateListener phoneStateListener;
    /**
     * Stays -1 until OnPlayerCompletion stores the call state at that moment. onStop compares it
     * with the live state.
     */
    private int currentPhoneState = -1;

    public ShopDetailBean shopDetailBean;
    public List<VideoInfoBean> video_info;
    /**
     * Message codes for addTieHandler: ADD_TIME counts one second, and SEND_ADD_TIME uploads the
     * counter for the course id carried in arg1.
     */
    private static final int ADD_TIME = 0;
    private static final int SEND_ADD_TIME = 1;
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
    @Bind(R.id.unitRv)
    RecyclerView unitRv;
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
    @Bind(R.id.details_ll2)
    LinearLayout detailsLl2;
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout myRefresh;
    /**
     * Created in a field initializer while the activity is constructed, so it uses that thread's
     * looper, and every tick and upload message is handled there in order.
     */
    private Handler addTieHandler = new AddTimeHandler();
    /**
     * The index of the selected episode in video_info. Each refresh path calls get(currentPostion)
     * on a newly fetched list, so the index must stay valid for the list the server returns, or
     * get throws.
     */
    int currentPostion = 0;
    private List<CommentBean> comment = new ArrayList<>();

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_ketangpast;
    }

    @Override
    public void initView() {
        // The media interface and both orientations are static settings of the player class.
        // Releasing old players first makes sure nothing left from another screen keeps running
        // under the old settings.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        videoplayer.setOnViewClickListener(this);
        createPhoneListener();
        videoplayer.setVideoPlayerCallBack(this);
        videoplayer.setOnScreenChangeListener(this);
        //实时回调
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = ADD_TIME;
                addTieHandler.sendMessage(message);
            }
        };
        // Starts the five-minute upload timer at once. Its runs send nothing until getData has set
        // courseInfoBean.
        startCommonTask();
        //评论列表的刷新与加载更多
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh only ends the spinner; the comment list grows only through
                // onLoadMore.
                myRefresh.onComplete();
                myRefresh.setRefreshing(false);
            }

            @Override
            public void onLoadMore() {
                //调用加载更多的方法
                if (shopDetailBean != null && shopDetailBean.getComment().size() > 0) {
                    addComment(shopDetailBean.getComment().get(shopDetailBean.getComment().size() - 1).getId());
                }
            }
        });
        write_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KetangpastActivity.this, EvaluateActivity2.class);
                // Needs shopDetailBean to be loaded. The request code is 4, and onActivityResult
                // reacts to a result code of 4 from this screen.
                intent.putExtra("questionId", shopDetailBean.getCourse_info().get(0).getCourse_id());
                intent.putExtra("title", shopDetailBean.getCourse_info().get(0).getCourse_name());
                startActivityForResult(intent, 4);
            }
        });
    }

    /**
     * Fetches the comments after lastId and appends them to the list inside shopDetailBean that
     * the adapter shows. An empty or null page shows a "no more" toast. onFinish runs after both
     * success and failure, so the load-more state always ends.
     */
    private void addComment(String lastId) {
        CyneZoApi.CommentPageKetang(shopDetailBean.getCourse_info().get(0).getCourse_id(), lastId, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<List<CommentBean>>() {
                    }.getType();
                    // Replaces the comment field with this page only; the full list lives in
                    // shopDetailBean. A parse error is caught below and leaves the shown list
                    // unchanged.
                    comment = (List<CommentBean>) AppContext.createGson().fromJson(responseString, type);
                    if (comment != null && comment.size() > 0) {
                        shopDetailBean.getComment().addAll(comment);
                        if (ketangPaseDetialAdapter != null) {
                            ketangPaseDetialAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(KetangpastActivity.this, "没有更多了");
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
        // The history fetch builds the screen. The bus subscription is registered against this
        // activity and only triggers later refreshes.
        getHistoryMessage();
        //订阅事件
        Subscription subscription = RxBus.getInstance().tObservable(String.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String event) {
                        // Only the exact string "refresh" causes a refetch; any other String event
                        // on the bus is ignored.
                        if (event.equals("refresh")) {
                            getData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * Records an analytics event for course type "0", "1" or any other value, then opens at the
     * saved episode and progress when the history has a URL with a positive length, and otherwise
     * opens episode 0 paused.
     */
    public void getHistoryMessage() {//获取历史播放信息
        CyneZoNet.KetangDetail(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                if (shopDetailBean.getCourse_info().get(0).getType().equals("0")) {
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程类型", "其他");
                } else if (shopDetailBean.getCourse_info().get(0).getType().equals("1")) {//必修
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程类型", "必修");
                } else {
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程类型", "选修");
                }
                //读取历史播放数据
                ShopDetailBean.HistoryBean historys = shopDetailBean.getHistorys();
                if (historys.getData_url() == null) {
                    getData(0, false);
                } else {
                    // Both values arrive as strings, so they must be numeric or Integer.valueOf
                    // throws and the screen is never built.
                    int len = Integer.valueOf(historys.getLen());
                    int positon = Integer.valueOf(historys.getPosition());
                    String data_url = historys.getData_url();
                    if (len > 0 && !TextUtils.isEmpty(data_url)) {
                        // Converts the saved seconds to the milliseconds saveProgress stores, for
                        // example len 90 gives 90000. The product is computed in int before
                        // widening, so it is exact only while len is at most 2147483.
                        long sec = len * 1000;
                        //存进集合中
                        JZUtils.saveProgress(KetangpastActivity.this, data_url, sec);
                        // The saved position becomes the selected index, and isPlay is true, so
                        // playback starts at once with the progress just stored under data_url.
                        currentPostion = positon;
                        getData(positon, true);
                    } else {
                        getData(0, false);
                    }

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Re-fetches after a bus "refresh" event and rebinds the adapter without touching the player.
     * It dereferences the adapter, so it depends on getData(int, boolean) having already created
     * it.
     */
    public void getData() {//刷新课程详情
        CyneZoNet.KetangDetail(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                video_info = shopDetailBean.getVideo_info();
                for (int i = 0; i < video_info.size(); i++) {
                    // Marks every episode as bought before the adapter receives the list.
                    video_info.get(i).setIs_buy("1");
                }
                shopDetailBean.getVideo_info().get(currentPostion).setSelected(true);
                ketangPaseDetialAdapter.setBeanData(shopDetailBean);
                ketangPaseDetialAdapter.notifyDataSetChanged();
                //评论的显示
                if (!shopDetailBean.getCourse_info().get(0).getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Cleared after the first onResume, so refreshPpt runs only when the user returns to the
     * screen and not during the first start, which initData already covers.
     */
    boolean isFists = true;

    @Override
    protected void onResume() {
        super.onResume();

        // isPaused is set by onStop when it paused playback. Playback resumes only if a media
        // interface still exists.
        if (isPaused) {
            isPaused = false;
            if (JZMediaManager.instance().jzMediaInterface != null) {
                videoplayer.startVideo();
            }
        }
        if (!isFists) {
            refreshPpt();
        }
        isFists = false;
    }

    /**
     * Same refetch as getData(), but the adapter may still be null here, for example when resuming
     * before the first load finishes, and no notifyDataSetChanged is called after setBeanData.
     */
    private void refreshPpt() {
        CyneZoNet.KetangDetail(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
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
                if (!shopDetailBean.getCourse_info().get(0).getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal AUDIO_CODE. The result data carries the episode index and whether
        // audio was playing, and these become getData's position and isPlay.
        if (requestCode == AUDIO_CODE && resultCode == AUDIO_CODE) {
            if (data != null) {
                // Restarts the upload timer that OnButtonClick cancelled before opening the audio
                // screen.
                startCommonTask();
                int position = data.getIntExtra("currentposition", 0);
                boolean currentPlaying = data.getBooleanExtra("currentPlaying", false);
                currentPostion = position;
                // The rebuild runs 500 ms later, with the restored index and play state captured
                // from the result.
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
        } else if (resultCode == 4) {
            EvaluateGetData();
        }
    }

    /**
     * Refetch after commenting. Unlike getData(), it sets the comment entry visible when
     * is_comment is "0" and hides it otherwise.
     */
    private void EvaluateGetData() {
        CyneZoNet.KetangDetail(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                video_info = shopDetailBean.getVideo_info();
                for (int i = 0; i < video_info.size(); i++) {
                    video_info.get(i).setIs_buy("1");
                }
                shopDetailBean.getVideo_info().get(currentPostion).setSelected(true);
                ketangPaseDetialAdapter.setBeanData(shopDetailBean);
                if (shopDetailBean.getCourse_info().get(0).getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.VISIBLE);
                } else {
                    write_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // telephony is set by createPhoneListener from initView, which must therefore run before
        // the first stop.
        int callState = telephony.getCallState();
        // false means full screen here: playback is paused without any check, and isPaused lets
        // onResume start it again.
        if (!isFullScreen) {//全屏状态下退到后台
            isPaused = true;
            JZMediaManager.pause();
        } else {
            // Playback is left running only if the live state is ringing and the state recorded at
            // the last completion was also ringing.
            if (callState == TelephonyManager.CALL_STATE_RINGING && currentPhoneState == TelephonyManager.CALL_STATE_RINGING) {// 电话响铃时，就不停止播放
            } else {
                if (videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING) {// 如果当前是播放状态，就先记录状态
                    if (!isPaused) {
                        isPaused = true;
                        JZMediaManager.pause();
                    }
                }
            }
        }
        // Both uploads run on every stop, whichever branch ran above. sendTimeToServer also
        // cancels the tick timer.
        sendProgressToServer();//播放进度提交
        Log.e(TAG, "onStop: addtime");
        sendTimeToServer();
    }

    @Override
    public void OnButtonClick(int viewId) {//播放器部分按钮点击
        if (viewId == R.id.bt_audio) {
            if (shopDetailBean == null) {
                ToastUtils.showToast(this, "请求数据中。。请稍后再试");
                return;
            }
            if (!NetUtil.checkNet(KetangpastActivity.this)) {
                ToastUtils.showToast(KetangpastActivity.this, "当前网络不可用,请检查网络设置");
                return;
            }
            // The counter's value goes into the upload request before it is reset to 0 just below,
            // so those seconds are still sent.
            sendTimeToServer();
            if (commonTimer != null) {
                commonTimer.cancel();
                commontask.cancel();
                courseAddTime = 0;
            }
            ZhuGeUtil.getmInstance().addEvent("点击音频播放", "页面类型", "详情页");
            String currentUrl = (String) videoplayer.getCurrentUrl();

            long progress = videoplayer.getCurrentPositionWhenPlaying();
            //从集合获取
            long sec = JZUtils.getSavedProgress(this, currentUrl);
            long duration = videoplayer.getDuration();
            if (JZVideoPlayerManager.getSecondFloor() != null) {
                sec = JZVideoPlayerManager.getSecondFloor().getCurrentPositionWhenPlaying();
            }
            //跳入到音频播放页
            Intent intent = new Intent(this, KetangAudioPlayerActivity.class);
            intent.putExtra("bean", shopDetailBean);
            intent.putExtra("durationTotal", duration);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            if (getIntent().getStringExtra("topicId") != null) {
                intent.putExtra("topicId", getIntent().getStringExtra("topicId"));
            }
            // In full screen the player leaves full screen and is stopped, and the audio screen is
            // told playback was running. Otherwise it receives the real playing state from the
            // media manager or from the player state.
            if (!isFullScreen) {
                JZVideoPlayer.backPress();//退出全屏
                videoplayer.onCompletion();
                intent.putExtra("isPlayIng", true);
            } else {
                if (null != JZMediaManager.instance().jzMediaInterface) {
                    intent.putExtra("isPlayIng", JZMediaManager.isPlaying());
                } else {
                    intent.putExtra("isPlayIng", videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING ? true : false);
                }
            }
            // The progress is also saved under the current episode's URL, so sendProgressToServer
            // and the rebuild after returning find the same value.
            if (!isFullScreen) {
                intent.putExtra("progress", sec);
                JZUtils.saveProgress(this, video_info.get(currentPostion).getPlayUrl(), sec);
            } else {
                JZUtils.saveProgress(this, currentUrl, progress);
                intent.putExtra("progress", progress);//进度
                JZUtils.saveProgress(this, video_info.get(currentPostion).getPlayUrl(), progress);
            }
            intent.putExtra("url", currentUrl);//当前正在播放的地址
            intent.putExtra("position", currentPostion);
            if (videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING) {
                JZMediaManager.pause();
            }
            // Players are released before the audio screen starts, so nothing here keeps playing
            // alongside it.
            JZVideoPlayer.releaseAllVideos();
            startActivityForResult(intent, AUDIO_CODE);
        } else if (viewId == R.id.back) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // A true result means the player used the press, for example to leave full screen, and the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        finish();
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    /**
     * Marks only the tapped episode as selected and loads its URL into the player without starting
     * playback.
     */
    @Override
    public void OnListItemClick(int position) {
        //分集选中
        currentPostion = position;
        if (shopDetailBean != null) {
            List<VideoInfoBean> list = shopDetailBean.getVideo_info();
            for (VideoInfoBean videoInfoBean : list) {
                videoInfoBean.setSelected(false);
            }
            VideoInfoBean videoInfoBean = list.get(position);
            videoInfoBean.setSelected(true);
            ketangPaseDetialAdapter.setBeanData(shopDetailBean);
            ketangPaseDetialAdapter.notifyDataSetChanged();
            videoplayer.setUp(videoInfoBean.getData_url(), JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, videoInfoBean.getData_name());

        }
    }

    //播放完自动播放下一个
    @Override
    public void OnContinue(JZVideoPlayer jz) {
        // Advances only when a next episode exists. For example, with 3 episodes at index 2
        // nothing changes and the last episode stays selected.
        if (currentPostion < video_info.size() - 1) {
            currentPostion++;
            VideoInfoBean bean = video_info.get(currentPostion);
            JZVideoPlayerStandard.releaseAllVideos();
            videoplayer.setUp(bean.getData_url(), JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, bean.getData_name());
            videoplayer.startVideo();
            for (VideoInfoBean videoInfoBean : video_info) {
                videoInfoBean.setSelected(false);
            }
            VideoInfoBean infoBean = video_info.get(currentPostion);
            infoBean.setSelected(true);
            ketangPaseDetialAdapter.setBeanData(shopDetailBean);
            ketangPaseDetialAdapter.notifyDataSetChanged();
        }
    }

    // 播放中的回调
    @Override
    public void OnPlayerPlaying(long currentPosition, long duration) {
        // When the app is not in front, players are released and no counting starts.
        if (!isForeground(this)) {
            JZVideoPlayer.releaseAllVideos();
            return;
        }
        // The old timer is cancelled and a new one is built each time, because a cancelled Timer
        // cannot be reused. It first fires after 100 ms and then every 1000 ms, and each run posts
        // one ADD_TIME.
        synchronized (this) {
            if (addTieEr != null) {
                addTieEr.cancel();
                addTimerTask.cancel();
            }
            addTieEr = new Timer();
            addTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = ADD_TIME;
                    addTieHandler.sendMessage(message);
                }
            };
            addTieEr.schedule(addTimerTask, 100, 1000);
        }
        Log.e(TAG, "OnPlayerPlaying: 开始计时" + courseAddTime);

    }

    //播放暂停的回调
    @Override
    public void OnPlayerPaused(long currentPosition, long duration) {
        // Stops counting. No tick resumes until the next playing callback builds a new timer.
        if (addTieEr != null) {
            addTieEr.cancel();
            addTimerTask.cancel();
        }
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
    public void OnQuitFullScreenClick(long position) {

    }

    @Override
    public void OnPlayerError() {
        sendTimeToServer();
    }

    @Override
    public void OnPlayerCompletion(long currentPosition, long duration) {
        //播放结束了
        currentPhoneState = telephony.getCallState();
        Log.e(TAG, "Completion: ==" + currentPhoneState);
        if (addTieEr != null) {
            addTieEr.cancel();
            addTimerTask.cancel();
        }
    }

    @Override
    public void OnPlayerAudoCompletion(long currentPosition, long duration) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Toggles the flag on each rotation. The computed time is only logged and is not added to
        // courseAddTime.
        if (isFullScreen) {
            Log.e(TAG, "onConfigurationChanged: 进入全屏" + getCurrentFormatTime(InFullScreenTime));
            isFullScreen = false;
        } else {
            double time = videoplayer.getCurrentPositionWhenPlaying() - InFullScreenTime;
            Log.e(TAG, "onConfigurationChanged: 增加时间==" + getCurrentFormatTime(time));
            isFullScreen = true;
        }
    }

    /**
     * ADD_TIME adds one second unless a full-screen player exists and is paused. SEND_ADD_TIME
     * uploads the whole counter for the course id in arg1.
     */
    static class AddTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_TIME:
                    if (JZVideoPlayerManager.getSecondFloor() != null) {
                        // 5 为暂停状态
                        boolean isPaused = (JZVideoPlayerManager.getSecondFloor().currentState == JZVideoPlayer.CURRENT_STATE_PAUSE);
                        if (isPaused) {//暂停时不计时
                        } else {
                            courseAddTime++;
                        }
                    } else {
                        courseAddTime++;
                    }
                    break;
                case SEND_ADD_TIME:
                    // On success the sent seconds are taken off the counter. On failure it keeps
                    // growing and the full total is sent on the next run.
                    final double sentTime = courseAddTime;
                    TextHttpResponseHandler handler1 = new TextHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // The snapshot keeps ticks that arrive during the request. For
                            // example, 300 is sent, 5 more ticks make 305, and success leaves 5.
                            courseAddTime = Math.max(0, courseAddTime - sentTime);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }
                    };
                    //提交网络
                    CyneZoDataApi.AddNetschoolTime2(msg.arg1 + "", courseAddTime, handler1);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * True only when the top activity of the top running task belongs to this app's package. A
     * null context or another package gives false.
     */
    private boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            String currentPackageName = cn.getPackageName();
            if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void OnFullScreenClick(long position) {
        InFullScreenTime = position;
        Log.e(TAG, "进入全屏时的当前播放时间: " + getCurrentFormatTime(position));
    }

    /**
     * Full build: it replaces the bean, keeps the first course info (which enables time uploads),
     * selects the given episode, sets up the player, optionally starts it, and creates a new
     * adapter. position must be a valid index into the fetched list.
     */
    private void getData(int position, boolean isPlay) {
        CyneZoNet.KetangDetail(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                //课程介绍
                List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
                courseInfoBean = course_info.get(0);
                //视频播放
                JZVideoPlayer.releaseAllVideos();
                video_info = shopDetailBean.getVideo_info();
                for (int i = 0; i < video_info.size(); i++) {
                    video_info.get(i).setIs_buy("1");
                }
                // No other episode needs clearing, because the bean was just parsed.
                video_info.get(position).setSelected(true);

                videoplayer.setDataList(video_info);
                if (video_info.get(position).getIs_buy().equals("0")) {
                    if (video_info.get(position).getIs_test().equals("0")) {
                        videoplayer.setUp("", JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, video_info.get(position).getData_name());
                    } else {
                        videoplayer.setUp(video_info.get(position).getData_url(), JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, video_info.get(position).getData_name());
                    }
                } else {
                    videoplayer.setUp(video_info.get(position).getData_url(), JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, video_info.get(position).getData_name());
                }
                if (isPlay) {
                    videoplayer.startVideo();
                }
                // The thumbnail always comes from the first episode, whichever episode is
                // selected.
                ImageLoaderUtil.SetImaForNet(video_info.get(0).getData_image(), videoplayer.thumbImageView);
                rv.setLayoutManager(new LinearLayoutManager(KetangpastActivity.this));
                ketangPaseDetialAdapter = new KetangPaseDetialAdapter(KetangpastActivity.this, 0, KetangpastActivity.this, shopDetailBean,KetangpastActivity.this);
                rv.setAdapter(ketangPaseDetialAdapter);
                if (courseInfoBean.getIs_comment().equals("0")) {
                    write_ll.setVisibility(View.VISIBLE);
                } else {
                    write_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Must run before onStop reads telephony. The listener is removed with LISTEN_NONE in
     * onDestroy.
     */
    public void createPhoneListener() {
        telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new OnePhoneStateListener();
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Only logs state changes. The playback decisions read the call state directly in onStop and
     * OnPlayerCompletion.
     */
    class OnePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://无通话状态
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_IDLE");
                    break;
                case TelephonyManager.CALL_STATE_RINGING://通话来电响铃状态
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://呼叫状态
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_OFFHOOK");
                    break;
                default:
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    private Timer commonTimer;
    private TimerTask commontask;

    /**
     * Cancels any earlier timer and task and builds new ones. It runs at once and then every
     * 300000 ms (five minutes), and skips runs until courseInfoBean exists. course_id must be
     * numeric, or parseInt throws on the timer thread.
     */
    private void startCommonTask() {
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
        commonTimer.schedule(commontask, 0, 300000);
    }

    //播放进度提交
    private void sendProgressToServer() {
        // Saved progress is in milliseconds and is sent as whole seconds, for example 95500
        // becomes 95, together with the selected episode index.
        if (shopDetailBean != null) {
            List<VideoInfoBean> list = shopDetailBean.getVideo_info();
            VideoInfoBean infoBean = list.get(currentPostion);
            long currentProgress = JZUtils.getSavedProgress(this, infoBean.getData_url());
            currentProgress = currentProgress / 1000;
            CyneZoNet.CollecHistory2(infoBean.getCourse_id(), infoBean.getData_id(), currentProgress + "", currentPostion + "", new TextHttpResponseHandler() {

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

    //计时提交
    private void sendTimeToServer() {
        // Cancels the tick timer, so counting stops until the next playing callback, and sends the
        // whole counter. Success sets it to 0, unlike the handler path, which subtracts only what
        // it sent. Nothing is sent before courseInfoBean is set.
        Log.e(TAG, "sendTimeToServer: " + getCurrentFormatTime(courseAddTime) + "==秒==" + courseAddTime);
        if (addTieEr != null) {
            addTieEr.cancel();
            addTimerTask.cancel();
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: " + courseAddTime);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e(TAG, "onSuccess: " + courseAddTime);
                courseAddTime = 0;
                Log.e(TAG, "onSuccessAfter: " + courseAddTime);
            }
        };
        //提交网络
        if (courseInfoBean != null) {
            CyneZoDataApi.AddNetschoolTime2(courseInfoBean.getCourse_id(), courseAddTime, handler);
        }
    }

    //时长转换：秒转为分钟
    public String getCurrentFormatTime(double time) {
        // Truncates to whole minutes, for example 119 seconds gives "1分钟".
        int minutes = (int) (time / 60);
        String nowTime = minutes + "分钟";
        return nowTime;
    }

    /**
     * currentPostion changes even when the Wi-Fi dialog is shown instead. That dialog plays the
     * URL itself if the user confirms.
     */
    public void playVideo(String url, String title, int postion) {
        currentPostion = postion;
        if (!JZUtils.isWifiConnected(this) && !JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED) {
            showWifiDialog(url, title);
            return;
        }
        if (videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
        }
        isPaused = false;
        JZVideoPlayerStandard.releaseAllVideos();
        videoplayer.setUp(url, JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, title);
        videoplayer.startVideo();
    }

    public void showWifiDialog(final String url, final String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The static flag lets later playVideo calls skip the dialog. Cancelling or
                // declining sets it back to false, and onDestroy resets it.
                JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = true;
                if (NetUtils.checkNet(KetangpastActivity.this)) {
                    videoplayer.onCompletion();
                    videoplayer.setUp(url, JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, title);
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
     * Fills the introduction overlay from the first course info and makes it visible. The close
     * button only hides it again.
     */
    @Override
    public void ondetailsclick(final ShopDetailBean shopDetailBean) {//简介
        detailsLl.setVisibility(View.VISIBLE);
        Glide.with(this).load(shopDetailBean.getCourse_info().get(0).getAvatar()).into(cv);
        course_title.setText(shopDetailBean.getCourse_info().get(0).getCourse_name());
        name.setText(shopDetailBean.getCourse_info().get(0).getNickname());
        zy.setText(shopDetailBean.getCourse_info().get(0).getGs() + shopDetailBean.getCourse_info().get(0).getZy());
        detailsTv1.setText(shopDetailBean.getCourse_info().get(0).getIntroduction());
        detailsTv2.setText(shopDetailBean.getCourse_info().get(0).getCourse_desc());
        detailsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the catalogue overlay. A new adapter over the episode list is created on every open.
     */
    @Override
    public void onunitclick(final ShopDetailBean shopDetailBean) {//目录
        detailsLl2.setVisibility(View.VISIBLE);
        //头布局
        Glide.with(this).load(shopDetailBean.getCourse_info().get(0).getAvatar()).into(cv2);
        title2.setText(shopDetailBean.getCourse_info().get(0).getCourse_name());
        name2.setText(shopDetailBean.getCourse_info().get(0).getNickname());
        zy2.setText(shopDetailBean.getCourse_info().get(0).getGs() + shopDetailBean.getCourse_info().get(0).getZy());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        unitRv.setLayoutManager(manager);

        KetangCataLogAdapter catalogAdapter = new KetangCataLogAdapter(this, shopDetailBean.getVideo_info(), this);
        unitRv.setAdapter(catalogAdapter);
        catalogAdapter.notifyDataSetChanged();

        detailsClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsLl2.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Uses courseInfoBean set by getData rather than the parameter, so it depends on the first
     * load having finished.
     */
    @Override
    public void onClickPPt(ShopDetailBean shopDetailBean) {
        FileDownOpenUtil.getInstance().CourseDownPPt(this, courseInfoBean.getCourse_name(), courseInfoBean.getCourse_ppt());
    }


    /**
     * Stops both timers and resets the static counter and Wi-Fi flag, so seconds not yet uploaded
     * are dropped. It also releases players, stops call listening and clears instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addTieEr != null) {
            addTieEr.cancel();
            addTimerTask.cancel();
        }
        if (commonTimer != null) {
            commonTimer.cancel();
            commontask.cancel();
        }
        courseAddTime = 0;
        JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = false;
        JZVideoPlayerStandard.releaseAllVideos();
        if (telephony != null && phoneStateListener != null) {
            telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        instance = null;
    }
}
