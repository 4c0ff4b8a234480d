/*
 * Runs a course's video detail screen: a player with a playlist, a two-tab pager for details and
 * courseware, and a bottom bar whose buy, collect, share and chat controls follow the fetched
 * course state. Each ShopDetail response is parsed into shopDetailBean; setIsbuy then chooses the
 * bottom layout, video_info feeds the player, and ShopIntroFragment is refreshed with the selected
 * position. Watch time builds up in the static courseAddTime through a one-second timer that runs
 * only while the player reports playing. That total is sent every five minutes, on stop, on player
 * error and before switching to audio. Purchase and audio screens lead back to a data reload
 * through buyRefresh in onResume or through onActivityResult.
 */
package com.cynezo.app.need.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.need.fragment.CourseWareFragment;
import com.cynezo.app.need.fragment.ShopIntroFragment;
import com.cynezo.app.newnet.activity.ActivityFreeCallActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.newui.activity.CommonWebActivity;
import com.cynezo.app.newui.activity.CourseChatActivity;
import com.cynezo.app.newui.activity.IsauthenticationActivity;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.NetUtils;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VideoDetailActivity extends BaseActivity implements
        JZVideoPlayer.OnViewClickListener, JZVideoPlayerStandard.VideoPlayerCallBack, JZVideoPlayer.OnScreenChangeListener
{
    /**
     * Public static handle to the live screen: set in getLayoutId, set again one second after each
     * onResume and before opening the audio player, and nulled in onDestroy.
     */
    public static VideoDetailActivity instance;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard videoplayer;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.icon_buy)
    ImageView iconBuy;
    @Bind(R.id.wenhaotv)
    TextView wenhaotv;
    @Bind(R.id.bt_pay)
    Button btPay;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.ll_isbuy)
    LinearLayout ll_isbuy;
    @Bind(R.id.linearl_xianshi)
    LinearLayout linearlXianshi;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.ll_im)
    LinearLayout llIm;
    @Bind(R.id.iv_im)
    ImageView iv_im;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.ll_collect)
    LinearLayout llCollect;
    //底部价格
    @Bind(R.id.bottom_price)
    TextView bottomPrice;
    @Bind(R.id.ll_un_buy)
    LinearLayout llUnBuy;
    @Bind(R.id.ll_al_buy)
    LinearLayout llAlBuy;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.ll_un_buy_topic)
    LinearLayout ll_un_buy_topic;
    @Bind(R.id.bottom_state)
    TextView bottom_state;
    @Bind(R.id.bt_pay_topic)
    Button bt_pay_topic;
    private ShopIntroFragment shopIntroFragment;
    private CourseInfoBean courseInfoBean;
    /**
     * Playlist from the most recent full load; OnContinue and OnButtonClick index it with
     * currentPostion, so it stays null until the first response arrives.
     */
    public List<VideoInfoBean> video_info;
    private UserDao userDao;
    private TelephonyManager telephony;
    private PhoneStateListener phoneStateListener;
    /**
     * These five topic fields are copied from the response only in getData(int, boolean); when
     * top_type is "1", setIsbuy shows the course-only bar and goPay sends the other four to the
     * authentication screen.
     */
    private String top_type;
    private String pay_price;
    private String total_price;
    private String h5_url_pay;
    private String topic_title;

    /**
     * Null until the first ShopDetail response, which is why onViewClicked, OnButtonClick,
     * OnListItemClick, setBuyCallBack and sendProgressToServer check it first.
     */
    public ShopDetailBean shopDetailBean;
    /**
     * 请求码
     */
    private int PAY_CODE = 0x001;
    private String TAG = getClass().getSimpleName();
    private int AUDIO_CODE = 0x002;
    private int BUY_CODE = 0x003;
    /**
     * Playback position stored by OnFullScreenClick; onConfigurationChanged subtracts it from the
     * position after rotating back.
     */
    private double InFullScreenTime = 0;
    /**
     * Starts true and is flipped by every configuration change, so false marks the landscape
     * state: onStop then always pauses, and OnButtonClick leaves it with backPress before
     * switching to audio.
     */
    boolean isFullScreen = true;
    /**
     * Set only when this screen paused the player itself (leaving for pay, chat or stop), so
     * onResume restarts playback just in those cases.
     */
    boolean isPaused = false;
    boolean isPhonePaused = false;
    /**
     * Call state recorded at the last playback completion, -1 before any. onStop compares it with
     * 1, the value of TelephonyManager.CALL_STATE_RINGING.
     */
    private int currentPhoneState = -1;
    /**
     * True until the first successful full load attaches the pager adapter; the resultCode 4 path
     * in onActivityResult sets it back to true.
     */
    boolean isFirst = true;
    private ServiceTabAdapter mAdapter;
    /**
     * Set by goPay and goPayTopic. It is cleared either in onResume, which then reloads, or in the
     * onFinish of the no-argument getData.
     */
    public boolean buyRefresh = false;
    /**
     * Created eagerly so every cancel path finds a Timer. Each OnPlayerPlaying replaces it with a
     * fresh one, because a cancelled java.util.Timer cannot schedule again.
     */
    private Timer addTimeEr = new Timer();
    private Timer commonTimer;
    private TimerTask addTimerTask;
    private TimerTask commontask;
    /**
     * Message codes for addTieHandler: ADD_TIME adds one second, SEND_ADD_TIME reports the total
     * for the course id carried in arg1.
     */
    private static final int ADD_TIME = 0;
    private static final int SEND_ADD_TIME = 1;
    /**
     * Seconds of counted watch time, one per ADD_TIME tick. It is static so the static
     * AddTimeHandler can change it, and it is zeroed in onDestroy or after a successful send.
     */
    private static double courseAddTime = 0;
    /**
     * Built during activity construction on the main thread, so timer threads only post messages
     * and all counting and sending run on the main looper.
     */
    private Handler addTieHandler = new AddTimeHandler();
    /**
     * Index into video_info of the selected video; the list click, OnContinue, playVideo and the
     * audio return path all update it.
     */
    int currentPostion = 0;
    /**
     * 专题id
     */
    public String topicId;

    /**
     * Runs before the layout is set, so topicId and instance are available to everything that
     * follows.
     */
    @Override
    public int getLayoutId() {
        instance = this;
        topicId = getIntent().getStringExtra("topicId");
        return R.layout.view_detail_view_new;
    }

    /**
     * Chooses the starting video from intent extras. progress is in seconds: for example progress
     * 30 with a url saves 30000 ms for that url, then loads position with autoplay. Otherwise
     * isPlayPosition 2 loads entry 2 with autoplay, and with neither extra entry 0 loads without
     * playing.
     */
    @Override
    public void initData() {
        userDao = new UserDao(this);
        int progress = getIntent().getIntExtra("progress", 0);
        int position = getIntent().getIntExtra("position", 0);
        int isPlayPosition = getIntent().getIntExtra("isPlayPosition", -1);
        String url = getIntent().getStringExtra("url");
        if (progress > 0 && !TextUtils.isEmpty(url)) {
            //保存当前播放进度
            JZUtils.saveProgress(this, url, progress * 1000);
            getData(position, true);
        }  else if (isPlayPosition != -1){
            getData(isPlayPosition, true);
        }else {
            getData(0, false);
        }
        // Any "refresh" string posted on RxBus reloads the purchase state and fragment through the
        // no-argument getData, which leaves the player alone. Other strings are ignored, and
        // errors are swallowed by the empty second action.
        Subscription rxSubscription = RxBus.getInstance().tObservable(String.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if(s.equals("refresh")) getData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // The subscription is stored with this activity as its key in RxBus.
        RxBus.getInstance().addSubscription(this, rxSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // instance is restored one second after resuming, so it points here again even if another
        // screen changed it meanwhile.
        videoplayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                instance = VideoDetailActivity.this;
            }
        }, 1000);
        // goPay and goPayTopic set this flag, so coming back from a purchase reloads the purchase
        // state without autoplay. The flag is cleared here before that reload starts.
        if (buyRefresh) {
            buyRefresh = false;
            getData(currentPostion, false);
        }
        // The player restarts only if this screen paused it and a media interface still exists;
        // after releaseAllVideos nothing is resumed.
        if (isPaused) {
            isPaused = false;
            if (JZMediaManager.instance().jzMediaInterface != null) {
                videoplayer.startVideo();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // In landscape the player is always paused. Otherwise it pauses only while it is playing
        // and not already paused, unless the phone is ringing and the last completion also saw
        // ringing. Progress and watch time are sent on every stop.
        int callState = telephony.getCallState();
        if (!isFullScreen) {
            isPaused = true;
            JZMediaManager.pause();
        } else if ((callState != TelephonyManager.CALL_STATE_RINGING || currentPhoneState != 1) && videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING && !isPaused) {
            isPaused = true;
            JZMediaManager.pause();
        }
        sendProgressToServer();
        //停留收听音频的时长
        Log.e(TAG, "onStop: addtime");
        sendTimeToServer();
    }


    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example by leaving fullscreen, the screen
        // stays open.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        // The purchase result is set before finish so the caller receives it.
        setBuyCallBack();
        finish();
        JZVideoPlayerStandard.releaseAllVideos();
        super.onBackPressed();
    }

    /**
     * 已购买的回调
     */
    private void setBuyCallBack() {
        // Only a screen opened with a "position" extra returns a result. When the first course has
        // is_buy "1", it reports is_buy "4" and that position under BUY_CODE. Otherwise no result
        // is set.
        if (shopDetailBean != null) {
            List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
            int position = getIntent().getIntExtra("position", -1);
            if (position != -1 ) {
                Intent intent = new Intent();
                if (course_info.get(0).getIs_buy().equals("1")) {
                    intent.putExtra("is_buy", "4");
                    intent.putExtra("position",position);
                    setResult(BUY_CODE, intent);
                }
            }

        }
    }

    //根据购买状态判断展示状态
    private void setIsbuy(String is_buy, String is_team_user) {
        // With top_type "1", the topic bar, bottom_state and the price are always hidden, and only
        // the course-level state is shown.
        if(!TextUtils.isEmpty(top_type) && "1".equals(top_type)){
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
                // setOnClickListener replaces any earlier listener, so repeated reloads in this
                // state leave exactly one handler on llAlBuy.
                llAlBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shopDetailBean == null) return;
                        Intent intent = new Intent();
                        intent.putExtra("str",shopDetailBean.getCourse_info().get(0).getActivity_desc());
                        intent.setClass(VideoDetailActivity.this, ActivityFreeCallActivity.class);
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
            // A null topic_is_have falls through to the course-only layout in the final else.
            if (shopDetailBean.getTopic_is_have() != null) {
                // Topic not owned: the topic purchase bar replaces both course bars, and
                // bottom_state text reflects the course state for is_have "0", "2", "3" or "4".
                if (shopDetailBean.getTopic_is_have().equals("0")) {
                    ll_un_buy_topic.setVisibility(View.VISIBLE);
                    llAlBuy.setVisibility(View.GONE);
                    llUnBuy.setVisibility(View.GONE);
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
                                if (shopDetailBean == null) return;
                                Intent intent = new Intent();
                                intent.putExtra("str",shopDetailBean.getCourse_info().get(0).getActivity_desc());
                                intent.setClass(VideoDetailActivity.this, ActivityFreeCallActivity.class);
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
                            if (shopDetailBean == null) return;
                            Intent intent = new Intent();
                            intent.putExtra("str",shopDetailBean.getCourse_info().get(0).getActivity_desc());
                            intent.setClass(VideoDetailActivity.this, ActivityFreeCallActivity.class);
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
        }
    }

    //刷新课程详情
    public void getData() {
        CyneZoNet.ShopDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("topicId"), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so a pending buyRefresh never triggers a
                // second reload.
                buyRefresh = false;
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                shopDetailBean = JSON.parseObject(s, ShopDetailBean.class);
                Log.i(TAG, "onSuccess: " + s);
                shopIntroFragment.RefreshData(shopDetailBean, currentPostion,getIntent().getStringExtra("topicId"));
                shopIntroFragment.EvaluateRefreshData(shopDetailBean, getIntent().getStringExtra("topicId"));
                List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
                CourseInfoBean couresInfoBean = course_info.get(0);
                courseInfoBean = couresInfoBean;
                //根据是否购买课程改变控件显示状态
                setIsbuy(couresInfoBean.getIs_buy(), shopDetailBean.getIs_team_user());
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    /**
     * Full load of the course at a playlist position. It stores the topic fields, updates the
     * bottom bar and collect icon, rebuilds the player for that entry, and optionally starts
     * playback. position must be a valid index into the returned video_info.
     */
    private void getData(final int position, final boolean isPlay) {

        CyneZoNet.ShopDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("topicId"), new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                shopDetailBean = JSON.parseObject(s, ShopDetailBean.class);
                Log.i(TAG, "onSuccess: " + s);
                top_type = shopDetailBean.getTop_type();
                pay_price = shopDetailBean.getPay_price();
                total_price = shopDetailBean.getTotal_price();
                h5_url_pay = shopDetailBean.getH5_url_pay();
                topic_title = shopDetailBean.getTopic_title();
                List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
                CourseInfoBean couresInfoBean = course_info.get(0);
                courseInfoBean = couresInfoBean;
                //根据是否购买课程改变控件显示状态
                setIsbuy(couresInfoBean.getIs_buy(), shopDetailBean.getIs_team_user());
                // The collect icon follows the server's is_collect, where "1" means collected;
                // setCollect keeps that field in sync after each toggle.
                if (courseInfoBean.getIs_collect().equals("1")) {
                    ivCollect.setImageResource(R.drawable.ico_collect_on);
                } else {
                    ivCollect.setImageResource(R.drawable.ico_collect_off);
                }
                //释放当前的视频
                JZVideoPlayerStandard.releaseAllVideos();
                //设置video 数据
                video_info = shopDetailBean.getVideo_info();
                //设置当前播放数据
                video_info.get(position).setSelected(true);
                // The marked entry is selected on a freshly parsed list, and the whole list goes
                // to the player's playlist.
                videoplayer.setDataList(video_info);
                //根据video是否付费判断是否设置播放地址
                if (video_info.get(position).getIs_buy().equals("0")) {
                    //可试看则设置视频播放地址
                    if (video_info.get(position).getIs_test().equals("0")) {
                        videoplayer.setUp("", JZVideoPlayer.SCREEN_WINDOW_NORMAL, video_info.get(position).getData_name());
                    } else {
                        videoplayer.setUp(video_info.get(position).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, video_info.get(position).getData_name());
                    }
                } else {
                    videoplayer.setUp(video_info.get(position).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, video_info.get(position).getData_name());
                }
                //是否开始播放
                if (isPlay) {
                    videoplayer.startVideo();
                }
                bottomPrice.setText("¥" + courseInfoBean.getPrice());
                // The thumbnail always comes from the first video, whatever position was chosen.
                ImageLoaderUtil.SetImaForNet(video_info.get(0).getData_image(), videoplayer.thumbImageView);
                if (isFirst) {
                    isFirst = false;
                    // The adapter is attached only once. The null check keeps a later reset of
                    // isFirst from attaching it a second time.
                    if(mViewPager.getAdapter()==null){
                        mViewPager.setAdapter(mAdapter);
                        // 将ViewPager与TabLayout绑定
                        mTabLayout.setupWithViewPager(mViewPager);
                        mTabLayout.setTabsFromPagerAdapter(mAdapter);
                    }
                    shopIntroFragment.RefreshData(shopDetailBean, position, getIntent().getStringExtra("topicId"));
                } else {
                    shopIntroFragment.RefreshData(shopDetailBean, position, getIntent().getStringExtra("topicId"));
                }

                // 进入课程详情页统计
                Map<String, String> map = new HashMap<>();
                map.put("课程标题", courseInfoBean.getCourse_name());
                map.put("课程讲师", courseInfoBean.getNickname());
                ZhuGeUtil.getmInstance().addEvent("进入课程详情页", map);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });
    }

    /**
     * Sets up the screen before any data arrives. Players left from an earlier screen are released
     * and the ijk media engine is set before any setUp. The two fragments are created here and
     * used by every response callback. The phone listener, player callbacks and five-minute
     * reporting start here too.
     */
    @Override
    public void initView() {
        JZVideoPlayerStandard.releaseAllVideos();
        JZVideoPlayerStandard.setMediaInterface(new JZMediaIjkplayer());
        shopIntroFragment = new ShopIntroFragment();
        CourseWareFragment courseWareFragment = new CourseWareFragment();
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragmentList.add(shopIntroFragment);
        fragmentList.add(courseWareFragment);
        titles.add("详情");
        titles.add("课件");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragmentList, titles);
        // An offscreen limit of 2 keeps both tab fragments alive, so shopIntroFragment can be
        // refreshed while its tab is hidden.
        mViewPager.setOffscreenPageLimit(titles.size());
        // These orientations are static on JZVideoPlayer, so they apply to every player in the app
        // from now on.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        videoplayer.setOnViewClickListener(this);
        createPhoneListener();
        videoplayer.setVideoPlayerCallBack(this);
        //监听旋转事件
        videoplayer.setOnScreenChangeListener(this);
        //播放计时任务
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = ADD_TIME;
                addTieHandler.sendMessage(message);
            }
        };
        startCommonTask();

    }

    /**
     * Restarts the five-minute report: any earlier timer and task are cancelled first, then a new
     * Timer runs the task at once and every 300000 ms (5*60*1000). Runs that fire before
     * courseInfoBean exists do nothing. The course id must be numeric, because it is parsed into
     * the message's arg1.
     */
    private void startCommonTask() {
        /**
         * 添加定时器，每隔5分钟将播放时长发送到服务器端保存
         */
        if(commonTimer != null){
            commonTimer.cancel();
            commontask.cancel();
        }
        commontask = new TimerTask() {
            @Override
            public void run() {
                if(courseInfoBean != null){
                    Message message = new Message();
                    message.arg1 = Integer.parseInt(courseInfoBean.getCourse_id());
                    message.what = SEND_ADD_TIME;
                    addTieHandler.sendMessage(message);
                }
            }
        };
        commonTimer = new Timer();
        commonTimer.schedule(commontask,0,5*60*1000);
    }

    /**
     * Registers for call-state changes, which onDestroy undoes with LISTEN_NONE. telephony is also
     * read in onStop and OnPlayerCompletion, so this must run first.
     */
    public void createPhoneListener() {
        telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new OnePhoneStateListener();
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }


    @OnClick({R.id.bt_pay, R.id.bottom_state, R.id.bt_pay_topic, R.id.ll_share, R.id.ll_im, R.id.ll_collect})
    public void onViewClicked(View view) {
        if (shopDetailBean == null) return;
        CourseInfoBean couresInfoBean = shopDetailBean.getCourse_info().get(0);
        final String course_id = couresInfoBean.getCourse_id();
        final String course_name = couresInfoBean.getCourse_name();
        final String course_thumb = couresInfoBean.getCourse_thumb();
        final String course_desc = couresInfoBean.getCourse_desc();
        final String is_collect = couresInfoBean.getIs_collect();
        final String ass_letter = couresInfoBean.getAss_letter();
        final String course_ass = couresInfoBean.getCourse_ass();
        final String ass_nickname = couresInfoBean.getAss_nickname();
        final String ass_avatar = couresInfoBean.getAss_avatar();
        // Share link built from the course id, used when sharing a course that is not bought.
        final String url = "http://www.courses.example/course_video/" + course_id +".html";
        switch (view.getId()) {
            case R.id.bt_pay:
                if (videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING) {
                    isPaused = true;
                    JZMediaManager.pause();
                }
                goPay();
                break;
            case R.id.ll_collect:
                setCollect(couresInfoBean, course_id, is_collect);
                break;
            case R.id.ll_im:
                if (videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING) {
                    isPaused = true;
                    JZMediaManager.pause();
                }
                //保存助教联系人信息
                userDao.saveOrUpdateContact(course_ass, ass_nickname, ass_avatar);
                ZhuGeUtil.getmInstance().addEvent("点击课程助教");
                // The chat opens only for a non-empty assistant id that differs from the user id
                // stored in SpUtils, whose default is "-1".
                if (!TextUtils.isEmpty(course_ass) && !course_ass.equals(SpUtils.getString(this, SpUtils.USER_RUN_ID, "-1")))
                    CourseChatActivity.goInto(this, course_ass, ass_letter);
                break;
            case R.id.ll_share:
                startShare(couresInfoBean, course_id, course_name, course_thumb, course_desc, url);
                break;
            case R.id.bottom_state:
                //如果topic_is_have和is_have都是0，跳转至支付。
                if (shopDetailBean.getTopic_is_have() != null && shopDetailBean.getTopic_is_have().equals("0") && shopDetailBean.getIs_have().equals("0")) {
                    if (videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING) {
                        isPaused = true;
                        JZMediaManager.pause();
                    }
                    goPay();
                }
                break;
            case R.id.bt_pay_topic:
                if (videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING) {
                    isPaused = true;
                    JZMediaManager.pause();
                }
                goPayTopic();
                break;
        }

    }

    /**
     * buyRefresh makes onResume reload the purchase state after the web payment page closes.
     */
    private void goPayTopic() {
        buyRefresh = true;
        ZhuGeUtil.getmInstance().addEvent("点击购买专题", "专题标题", shopDetailBean.getTopic_title());
        ZhuGeUtil.getmInstance().addEvent("点击购买专题", "购买入口", "视频详情");
        CommonWebActivity.goInto(this, shopDetailBean.getTopic_title(), shopDetailBean.getH5_url_pay(), true, false);
        Log.i(TAG, "goPayTopic: " + shopDetailBean);

    }

    /**
     * For a bought course (is_buy "1"), the share title, link and text come from the server. The
     * text defaults to the course name in 《》 marks and is replaced by the server's description
     * when share_type is "0". Other courses share the local link and course description. Both
     * paths pass the same type argument, and a failed request shares nothing.
     */
    private void startShare(final CourseInfoBean couresInfoBean, final String course_id, final String course_name, final String course_thumb, final String course_desc, final String url) {
        if (couresInfoBean.getIs_buy().equals("1")) {
            CyneZoNet.CourseShareUrl(course_id, "1", new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ErrorBean errorBean = JSON.parseObject(s, ErrorBean.class);
                    String url = errorBean.getUrl();
                    String title = errorBean.getTitle();
                    String desc = "《" + course_name + "》";
                    if (errorBean.getShare_type().equals("0")) {
                        desc = errorBean.getDesc();
                    }
                    ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "课程视频");
                    ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);

                    ShareSheetPop.goInto(VideoDetailActivity.this, course_id, title, course_thumb, url, desc, "16");
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });
        } else {
            ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "课程视频");
            ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", course_name);
            ShareSheetPop.goInto(VideoDetailActivity.this, course_id, course_name, course_thumb, url, course_desc, "16");
        }
    }

    /**
     * Toggles collection from the current is_collect: "1" calls the removal request, anything else
     * the add request. On success the icon and the bean's is_collect change, so the next tap goes
     * the other way. On failure nothing changes.
     */
    private void setCollect(final CourseInfoBean couresInfoBean, final String course_id, String is_collect) {
        if (is_collect.equals("1")) {
            CyneZoApi.CollectShops(course_id, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    ivCollect.setImageResource(R.drawable.ico_collect_off);
                    couresInfoBean.setIs_collect("0");
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });

        } else {
            CyneZoApi.CollectShop(course_id, new TextHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "课程");
                    if (couresInfoBean != null)
                        ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", couresInfoBean.getCourse_name());
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    ivCollect.setImageResource(R.drawable.ico_collect_on);
                    couresInfoBean.setIs_collect("1");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                }
            });
        }
    }

    /**
     * Switches to the audio player. Data must be loaded and a network must exist. The current
     * watch time is sent and the five-minute task stopped with the counter at zero;
     * onActivityResult restarts the task. The playback position is saved under the current entry's
     * play url, then the video is released.
     */
    @Override
    public void OnButtonClick(int id) {
        if (id == R.id.bt_audio) {
            //根据网络状态判断
            if (shopDetailBean == null) {
                ToastUtils.showToast(this, "请求数据中。。请稍后再试");
                return;
            }
            if (!NetUtil.checkNet(this)) {
                ToastUtils.showToast(this, "当前网络不可用,请检查网络设置");
                return;
            }else{
                //添加纪录
                sendTimeToServer();
                //取消普通任务
                if(commonTimer != null){
                    commonTimer.cancel();
                    commontask.cancel();
                    courseAddTime = 0;
                }
            }
            ZhuGeUtil.getmInstance().addEvent("点击音频播放", "页面类型", "详情页");
            String url = (String) videoplayer.getCurrentUrl();
            long duration = videoplayer.getDuration();
            long currentTag = videoplayer.getCurrentPositionWhenPlaying();
            long tag = JZUtils.getSavedProgress(this, url);
            // When a second-floor player exists, its live position replaces the saved progress.
            if (JZVideoPlayerManager.getSecondFloor() != null) {
                tag = JZVideoPlayerManager.getSecondFloor().getCurrentPositionWhenPlaying();
            }
            instance = this;
            Intent intent = new Intent(this, AudioPlayerActivity.class);
            intent.putExtra("bean", shopDetailBean);
            intent.putExtra("durationTotal", duration);
            intent.putExtra("id",getIntent().getStringExtra("id"));
            if (getIntent().getStringExtra("topicId") != null) {
                intent.putExtra("topicId", getIntent().getStringExtra("topicId"));
            }
            // In landscape the player first leaves fullscreen and completes, and the audio screen
            // is told to play. Otherwise the flag follows the media engine, or the player state
            // when no engine exists.
            if (!isFullScreen) {
                JZVideoPlayerStandard.backPress();
                videoplayer.onCompletion();
                intent.putExtra("isPlayIng", true);
            } else if (JZMediaManager.instance().jzMediaInterface != null) {
                //在播放
                intent.putExtra("isPlayIng", JZMediaManager.isPlaying());
            } else {
                intent.putExtra("isPlayIng", videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING ? true : false);
            }
            // In landscape the second-floor or saved position is passed. Otherwise the inline
            // player's position is saved under both the player url and the entry's play url.
            if (!isFullScreen) {
                intent.putExtra("progress", tag);
                JZUtils.saveProgress(this, video_info.get(currentPostion).getPlayUrl(), tag);
            } else {
                //保存播放进度
                JZUtils.saveProgress(this, url, currentTag);
                intent.putExtra("progress", currentTag);
                JZUtils.saveProgress(this, video_info.get(currentPostion).getPlayUrl(), currentTag);
            }
            intent.putExtra("url", url);
            intent.putExtra("position", currentPostion);
            if (videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING) {
                JZMediaManager.pause();
            }
            JZVideoPlayerStandard.releaseAllVideos();
            startActivityForResult(intent, AUDIO_CODE);
        } else if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void OnListItemClick(int currentPostion) {
        this.currentPostion = currentPostion;
        if (shopDetailBean == null) return;
        List<VideoInfoBean> video_info = shopDetailBean.getVideo_info();
        for (VideoInfoBean videoInfoBean : video_info) {
            videoInfoBean.setSelected(false);
        }
        VideoInfoBean videoInfoBean = video_info.get(currentPostion);
        videoInfoBean.setSelected(true);
        shopIntroFragment.RefreshData(shopDetailBean, currentPostion, getIntent().getStringExtra("topicId"));
        videoplayer.setUp(videoInfoBean.getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, videoInfoBean.getData_name());
    }

    /**
     * On a connection without wifi, when the warning has not been accepted yet, the dialog takes
     * over and this method returns. Otherwise the current video is released and the given url
     * starts at once.
     */
    public void playVideo(String url,String title,int currentPostion){
        this.currentPostion = currentPostion;
        if(!JZUtils.isWifiConnected(this) && !MyJZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED){
            showWifiDialog(url,title);
            return;
        }
        if (videoplayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
        }
        isPaused = false;
        JZVideoPlayerStandard.releaseAllVideos();
        videoplayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
        videoplayer.startVideo();
    }

    @Override
    public void OnContinue(JZVideoPlayer player) {
        if (currentPostion < video_info.size() - 1) {
            currentPostion++;

        } else {
            return;
        }
        VideoInfoBean videoInfoBean = video_info.get(currentPostion);
        if (videoInfoBean.getIs_test().equals("0") && videoInfoBean.getIs_buy().equals("0")) {
            ShowToast("请先购买");
            return;
        }
        JZVideoPlayerStandard.releaseAllVideos();
        videoplayer.setUp(videoInfoBean.getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, videoInfoBean.getData_name());
        videoplayer.startVideo();
        for (VideoInfoBean videoInfoBean1 : video_info) {
            videoInfoBean1.setSelected(false);
        }
        VideoInfoBean videoInfoBean1 = video_info.get(currentPostion);
        videoInfoBean1.setSelected(true);
        shopIntroFragment.RefreshData(shopDetailBean, currentPostion, getIntent().getStringExtra("topicId"));
    }

    @Override
    public void OnFullScreenClick(long currentProgress) {
        InFullScreenTime = currentProgress;
        Log.e(TAG, "进入全屏时的当前播放时间: " + getCurrentFormatTime(InFullScreenTime));
    }

    /**
     * buyRefresh is set on both paths. top_type "1" opens the authentication screen with the topic
     * price fields, without waiting for a result; any other value opens PaySheetPop for a PAY_CODE
     * result.
     */
    private void goPay() {
        buyRefresh = true;
        if (courseInfoBean != null) {
            ZhuGeUtil.getmInstance().addEvent("点击购买课程", "课程标题", courseInfoBean.getCourse_name());
        }
        if(!TextUtils.isEmpty(top_type) && "1".equals(top_type)) {
            goPayzz();
        }else{
            Intent intent = new Intent(this, PaySheetPop.class);
            intent.putExtra("id",getIntent().getStringExtra("id"));
            intent.putExtra("bean",shopDetailBean);
            startActivityForResult(intent, PAY_CODE);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PAY_CODE || resultCode != PAY_CODE) {
            if (requestCode == AUDIO_CODE && resultCode == AUDIO_CODE) {
                if (data != null) {
                    //重启普通任务
                    startCommonTask();
                    final int position = data.getIntExtra("currentposition", 0);
                    final boolean currentPlaying = data.getBooleanExtra("currentPlaying", false);
                    currentPostion = position;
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
                isFirst = true;
                EvaluateGetData();
            }
        }
    }

    /**
     * Reports progress only for the selected entry. The saved progress is read in milliseconds
     * under its data_url and sent in whole seconds, for example 125400 ms becomes 125, together
     * with the playlist index. Failures are only logged.
     */
    private void sendProgressToServer() {
        if(shopDetailBean == null) return;
        List<VideoInfoBean> videoInfoBeanList = shopDetailBean.getVideo_info();
        for (int i = 0; i < videoInfoBeanList.size(); i++) {
            boolean isPlay = videoInfoBeanList.get(i).isSelected();
            long tag = JZUtils.getSavedProgress(this, videoInfoBeanList.get(i).getData_url());
            if (isPlay) {
                long secondTag = tag / 1000;
                CyneZoNet.CollecHistory(videoInfoBeanList.get(i).getCourse_id(), videoInfoBeanList.get(i).getData_id(), secondTag + "", i, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        Log.e(TAG, "onFailure: " + response);
                    }
                });
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (telephony != null && phoneStateListener != null) {
            telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        if(commonTimer != null){
            commonTimer.cancel();
            commontask.cancel();
        }
        courseAddTime = 0;
        JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = false;
        JZVideoPlayerStandard.releaseAllVideos();
        instance = null;
    }

    /**
     * Accepting marks the warning as shown so later playVideo calls skip it, then with a network
     * present stops the current video and starts the requested one. Declining or cancelling leaves
     * the flag false so the next attempt asks again.
     */
    public void showWifiDialog(final String url,final String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = true;
                if(NetUtils.checkNet(VideoDetailActivity.this)){
                    videoplayer.onCompletion();
                    videoplayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
                    videoplayer.startVideo();
                }else{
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
     * Reload after resultCode 4. Like the full load it rebuilds the bottom bar, collect icon and
     * player, but always at entry 0, without autoplay or releasing players, and without updating
     * the topic fields; the fragment receives evaluation data only.
     */
    private void EvaluateGetData() {
        CyneZoNet.ShopDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("topicId"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                shopDetailBean = JSON.parseObject(s, ShopDetailBean.class);
                List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
                CourseInfoBean couresInfoBean = course_info.get(0);
                //根据是否购买课程改变控件显示状态
                setIsbuy(couresInfoBean.getIs_buy(), shopDetailBean.getIs_team_user());
                // Keeps courseInfoBean on the same object as shopDetailBean's first course.
                courseInfoBean = couresInfoBean;
                if (courseInfoBean.getIs_collect().equals("1")) {
                    ivCollect.setImageResource(R.drawable.ico_collect_on);
                } else {
                    ivCollect.setImageResource(R.drawable.ico_collect_off);
                }
                video_info = shopDetailBean.getVideo_info();
                video_info.get(0).setSelected(true);
                videoplayer.setDataList(video_info);
                if (video_info.get(0).getIs_buy().equals("0")) {
                    if (video_info.get(0).getIs_test().equals("0")) {
                        videoplayer.setUp("", JZVideoPlayer.SCREEN_WINDOW_NORMAL, video_info.get(0).getData_name());
                    } else {
                        videoplayer.setUp(video_info.get(0).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, video_info.get(0).getData_name());
                    }
                } else {
                    videoplayer.setUp(video_info.get(0).getData_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, video_info.get(0).getData_name());
                }
                ImageLoaderUtil.SetImaForNet(video_info.get(0).getData_image(), videoplayer.thumbImageView);
                shopIntroFragment.EvaluateRefreshData(shopDetailBean, getIntent().getStringExtra("topicId"));
            }


            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    @Override
    public void OnVideoInfo() {
    }

    @Override
    public void OnPlayerPlaying(long currentPosition, long duration) {
        if (!isForeground(this)) {
            JZVideoPlayer.releaseAllVideos();
            return;
        }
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
    public void OnPlayerAudoCompletion(long currentPosition, long duration) {
    }

    @Override
    public void OnPlayerCompletion(long currentPosition, long duration) {
        int callState = telephony.getCallState();
        currentPhoneState = callState;
        Log.e(TAG, "Completion: ==" + callState);
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
    }

    @Override
    public void OnPlayerError() {
        Log.e(TAG, "OnPlayerError: ");
        //发送时长到服务器
        sendTimeToServer();
    }

    @Override
    public void OnPlayerSeekBarStartTracking(long currentPosition, long duration) {
    }

    @Override
    public void OnPlayerSeekBarStopTracking(long currentPosition, long duration) {
    }

    @Override
    public void OnPlayerPaused(long currentPosition, long duration) {
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
    }

    /**
     * Truncates seconds to whole minutes, for example 125 gives 2.
     */
    public String getCurrentFormatTime(double courseAddTime) {
        return (int) (courseAddTime / 60) + "分钟";
    }

    /**
     * Stops counting, then sends the whole static total for the current course. Success zeroes it,
     * while failure or a missing courseInfoBean keeps it for the next send.
     */
    private void sendTimeToServer() {
        Log.e(TAG, "sendTimeToServer: " + getCurrentFormatTime(courseAddTime) + "==" + "秒==" + courseAddTime);
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.e(TAG, "onSuccess: " + courseAddTime);
                courseAddTime = 0;
                Log.e(TAG, "onSuccessAfter: " + courseAddTime);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                Log.e(TAG, "onFailure: " + courseAddTime);
            }
        };
        if (courseInfoBean != null) {
            CyneZoDataApi.AddNetschoolTime(courseInfoBean.getCourse_id(), courseAddTime, handler);
        }
    }

    @Override
    public void OnQuitFullScreenClick(long currentProgress) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isFullScreen) {
            Log.e(TAG, "onConfigurationChanged: 进入全屏" + getCurrentFormatTime(InFullScreenTime));
            isFullScreen = false;
        } else {
            double addTime = videoplayer.getCurrentPositionWhenPlaying() - InFullScreenTime;
            Log.e(TAG, "onConfigurationChanged: 增加时间==" + getCurrentFormatTime(addTime));
            isFullScreen = true;
        }
    }

    /**
     * True only when the top activity of the first running task belongs to this app's package.
     */
    private boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String runningActivity = am.getRunningTasks(1).get(0).topActivity.getPackageName();
            return !TextUtils.isEmpty(runningActivity) && runningActivity.equals(context.getPackageName());
        }
        return false;
    }

    /**
     * Static, so it holds no reference to the activity and works only on the static counter.
     */
    static class AddTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_TIME:
                    // When a second-floor player exists, ticks count only while it is not paused.
                    if (JZVideoPlayerManager.getSecondFloor() != null) {
                        // 5: 暂停状态，不计时
                        boolean isPausedState = 5 == JZVideoPlayerManager.getSecondFloor().currentState;
                        if (!isPausedState)
                            courseAddTime++;
                    } else {
                        courseAddTime++;
                    }
                    break;
                case SEND_ADD_TIME:
                    // On success only the sent amount is removed, so ticks that arrive during the
                    // request survive. For example, 300 sent with 4 more counted meanwhile leaves
                    // 4. Math.max keeps the result at 0 if sendTimeToServer zeroed the total in
                    // between.
                    final double sentTime = courseAddTime;
                    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String response) {
                            courseAddTime = Math.max(0, courseAddTime - sentTime);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        }
                    };
                    // arg1 carries the course id that commontask put into the message.
                    CyneZoDataApi.AddNetschoolTime("" + msg.arg1, courseAddTime, handler);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Only logs call-state changes; onStop and OnPlayerCompletion read the state directly from
     * telephony.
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
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.e(TAG, "onCallStateChanged: CALL_STATE_OFFHOOK");
                    break;
                default:
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

}
