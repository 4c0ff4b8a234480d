/*
 * Shows one course's detail page. It fetches the course record by the "id" extra, shows VIP, team,
 * bought or unbought state plus the collect icon and price, and hosts an intro tab and a
 * courseware tab. Clicks start payment, sharing, collecting and assistant chat. Watch time is
 * counted in seconds: a one-second timer posts ADD_TIME to a static handler that raises the static
 * courseAddTime, and a five-minute timer posts SEND_ADD_TIME with the course id to upload it.
 * onStop uploads the count and the saved progress of selected episodes, while onDestroy cancels
 * both timers and resets the count.
 */
package com.cynezo.app.need.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.JZVideoPlayer.JZUtils;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayerManager;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayerStandard;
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
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.newui.activity.CourseChatActivity;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.NetUtils;
import com.cynezo.app.util.SpUtils;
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

public class NewViedoDetailActivity extends BaseActivity {

    /**
     * Used both as the request code for the payment screen and as the result code it must return;
     * onActivityResult only reloads after payment when both equal it.
     */
    private int PAY_CODE = 1;
    private String TAG = getClass().getSimpleName();
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.bt_pay)
    Button btPay;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.ll_isbuy)
    LinearLayout ll_isbuy;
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
    @Bind(R.id.bottom_price)
    TextView bottomPrice;
    @Bind(R.id.ll_un_buy)
    LinearLayout llUnBuy;
    @Bind(R.id.ll_al_buy)
    LinearLayout llAlBuy;
    @Bind(R.id.icon_buy)
    ImageView iconBuy;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.headerView)
    RelativeLayout headerView;
    /**
     * Built in initView but attached to the pager only by the first successful getData(int,
     * boolean).
     */
    private ServiceTabAdapter mAdapter;
    /**
     * Null until the first ShopDetail response and replaced on every reload. onViewClicked does
     * nothing while it is null.
     */
    public ShopDetailBean shopDetailBean;
    private ShopIntroFragment shopIntroFragment;
    /**
     * First entry of course_info from the latest response. The timer thread and sendTimeToServer
     * read its course id, and both skip work while it is null.
     */
    private CourseInfoBean courseInfoBean;
    private List<VideoInfoBean> video_info;
    /**
     * Read only by onStop, where it selects how isPaused is set.
     */
    boolean isFullScreen = true;
    public boolean buyRefresh = false;//从浮层跳回之后,刷新界面购买状态
    private UserDao userDao;//数据库操作类
    /**
     * Result code for an episode switch; onActivityResult acts on it only when the request code is
     * also 2.
     */
    private int AUDIO_CODE = 2;
    private TelephonyManager telephony;
    /**
     * Result code that setBuyCallBack hands back to the caller after a purchase.
     */
    private int BUY_CODE = 3;
    /**
     * Message kinds for AddTimeHandler: ADD_TIME adds one second, SEND_ADD_TIME uploads the total.
     */
    private static final int ADD_TIME = 0;
    private static final int SEND_ADD_TIME = 1;
    private double InFullScreenTime = 0;
    /**
     * Static so that the static handler can change it; every instance of this activity shares one
     * count. It rises by one per one-second tick, so it counts seconds.
     */
    private static double courseAddTime = 0;
    boolean isPaused = false;
    boolean isPhonePaused = false;
    /**
     * Starts at -1, which matches no call state; onStop compares it with RINGING.
     */
    private int currentPhoneState = -1;
    /**
     * Makes the pager adapter get attached only once; it is set back to true after a comment
     * result.
     */
    boolean isFirst = true;
    /**
     * Starts unscheduled. startAddTimeTask cancels and replaces it, and sendTimeToServer and
     * onDestroy cancel it.
     */
    private Timer addTimeEr = new Timer();
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so messages
     * posted from timer threads are handled on that thread's looper.
     */
    private Handler addTieHandler = new AddTimeHandler();
    private TimerTask addTimerTask;
    private TimerTask commontask;
    private Timer commonTimer;
    /**
     * Static nested, so it holds no activity reference. It therefore works only on the static
     * counter and takes the course id from msg.arg1.
     */
    static class AddTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case ADD_TIME:
                    // If no second-floor player exists, every tick counts. If one exists, a tick
                    // counts only when it is not paused.
                    if (JZVideoPlayerManager.getSecondFloor() != null) {
                        JZVideoPlayer second = JZVideoPlayerManager.getSecondFloor();
                        //状态5为暂停,暂停时不计时
                        boolean isPlaying = second.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE ? false : true;
                        if (isPlaying) {
                            courseAddTime++;
                        }
                    } else {
                        courseAddTime++;
                    }
                    break;
                case SEND_ADD_TIME:

                    // The sent units are taken off only on success. After a failure the total is
                    // kept and goes out with the next upload, together with any units counted in
                    // between.
                    final double sentTime = courseAddTime;
                    TextHttpResponseHandler addTimeHandler = new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            courseAddTime = Math.max(0, courseAddTime - sentTime);
                        }
                    };
                    // The int id in arg1 becomes a string, for example 42 becomes "42"; the upload
                    // carries the whole current count.
                    CyneZoDataApi.AddNetschoolTime(msg.arg1 + "", courseAddTime, addTimeHandler);
                    break;

            }
            // Runs after either case, so unknown message kinds are passed on to the base handler
            // too.
            super.handleMessage(msg);
        }
    }
    int currentPostion = 0;

    @Override
    public void initData() {
        userDao = new UserDao(NewViedoDetailActivity.this);

        //是否要播放?跳到哪?

        int time = getIntent().getIntExtra("progress", 0);
        int position = getIntent().getIntExtra("position", 0);
        int isPlayPosition = getIntent().getIntExtra("isPlayPosition", -1);
        String url = getIntent().getStringExtra("url");
        // The progress extra takes priority over isPlayPosition. With progress 30 and a non-empty
        // url, 30000 ms is saved as the player's stored progress for that url and the page loads
        // with the "position" extra selected; with no progress but isPlayPosition 2, episode 2 is
        // selected; otherwise episode 0 is selected.
        if (time > 0 && !TextUtils.isEmpty(url)) {
            JZUtils.saveProgress(this, url, time * 1000);
            getData(position, true);
        }else if (isPlayPosition != -1){
            getData(isPlayPosition, true);
        }else {
            getData(0, false);

        }


        //监听刷新
        Subscription rxSubscription = RxBus.getInstance().tObservable(String.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        // Only the exact string "refresh" posted on the bus reloads the page;
                        // other strings are ignored.
                        if (str.equals("refresh")) {
                            getData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // The subscription is registered in RxBus under this activity.
        RxBus.getInstance().addSubscription(this, rxSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts per-second counting on every resume, since onStop stopped it through
        // sendTimeToServer.
        startAddTimeTask();
        // buyRefresh is set by goPay, so returning from the payment screen reloads the purchase
        // state.
        if (buyRefresh) {
            getData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A null telephony counts as an idle call state.
        int phoneState = telephony != null ? telephony.getCallState() : TelephonyManager.CALL_STATE_IDLE;
        if (isFullScreen){
            // With isFullScreen true, isPaused is left unchanged only when both the current call
            // state and currentPhoneState are RINGING; any other combination sets it.
            if (phoneState != TelephonyManager.CALL_STATE_RINGING || currentPhoneState != TelephonyManager.CALL_STATE_RINGING){
                isPaused = true;

            }
        }else{
            isPaused = true;
        }

        // Saved episode progress is sent first, then the second count is uploaded;
        // sendTimeToServer also stops the one-second timer.
        sendProgressToServer();
        Log.e(TAG, "onStop: addtime");
        sendTimeToServer();
    }

    @Override
    public void onBackPressed() {
        // If the player handles back, for example by leaving full screen, the page stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // The buy result must be set before finish so that the caller receives it.
        setBuyCallBack();
        finish();
        JZVideoPlayer.releaseAllVideos();

        super.onBackPressed();
    }

    /**
     * 完成购买界面回调
     */
    private void setBuyCallBack() {
        // A result is set only when data has loaded, the activity was started with a "position"
        // extra, and the first course's is_buy is "1". The caller then receives BUY_CODE with
        // is_buy and that position.
        if (shopDetailBean != null) {
            List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
            int position = getIntent().getIntExtra("position", -1);
            if (position != -1) {
                Intent intent = new Intent();
                String is_buy = course_info.get(0).getIs_buy();
                if (is_buy.equals("1")) {
                    intent.putExtra("is_buy", is_buy);
                    intent.putExtra("position", position);
                    setResult(BUY_CODE, intent);
                }
            }
        }
    }

    /**
     * 拉取数据,刷新页面
     */
    public void getData() {
        // Reloads the same course without touching the player, tabs or price.
        String id = getIntent().getStringExtra("id");
        CyneZoNet.ShopDetail(id, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                //是否购买,是否团队免费
                List<VideoInfoBean> oldVideoInfo = shopDetailBean != null ? shopDetailBean.getVideo_info() : null;
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                List<VideoInfoBean> newVideoInfo = shopDetailBean.getVideo_info();
                // Selection flags are copied index by index over the shorter list so that
                // sendProgressToServer still reports played episodes. Example: old list of 3 with
                // index 1 selected and new list of 2 gives new index 1 selected.
                if (oldVideoInfo != null && newVideoInfo != null) {
                    for (int i = 0; i < oldVideoInfo.size() && i < newVideoInfo.size(); i++) {
                        if (oldVideoInfo.get(i).isSelected()) {
                            newVideoInfo.get(i).setSelected(true);
                        }
                    }
                }
                List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
                courseInfoBean = course_info.get(0);
                String is_buy = courseInfoBean.getIs_buy();
                String is_team_user = shopDetailBean.getIs_team_user();
                setIsbuy(is_buy, is_team_user);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows success and failure alike, so buyRefresh is cleared even when
                // the reload fails.
                buyRefresh = false;
            }

        });

    }

    /**
     * 是否购买
     */
    private void setIsbuy(String is_buy, String is_team_user) {
        // Display priority is VIP, then team member, then bought, then not bought. Example: is_vip
        // "0", is_team_user "1" and is_buy "0" shows the team label. is_vip and is_buy must be
        // non-null, whereas a null is_team_user simply fails its check.
        if (shopDetailBean.getIs_vip().equals("1")){
            //年卡会员
            llAlBuy.setVisibility(View.VISIBLE);
            llUnBuy.setVisibility(View.GONE);
            iconBuy.setImageResource(R.drawable.cardtag);
            tvBuy.setText("年卡会员");
        }else {

            if ("1".equals(is_team_user)) {
                //团队免费听
                llAlBuy.setVisibility(View.VISIBLE);
                llUnBuy.setVisibility(View.GONE);
                iconBuy.setImageResource(R.drawable.cardtag);
                tvBuy.setText("百团战队免费听");

            } else if (is_buy.equals("1")) {
                //已购买
                llAlBuy.setVisibility(View.VISIBLE);
                llUnBuy.setVisibility(View.GONE);

            } else {
                llAlBuy.setVisibility(View.GONE);
                llUnBuy.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Full load: it updates purchase state, collect icon and price, marks episode position as
     * selected, and attaches the tabs on the first load. position must be a valid index into
     * video_info. isPlay is carried into the callback but does not change any step shown here.
     */
    private void getData(final int position, final boolean isPlay) {
        String id = getIntent().getStringExtra("id");
        CyneZoNet.ShopDetail(id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                //是否购买,是否团队免费
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
                courseInfoBean = course_info.get(0);
                String is_buy = courseInfoBean.getIs_buy();//0未购买 1已购买
                String is_team_user = shopDetailBean.getIs_team_user();//0试看播放,1免费播放
                setIsbuy(is_buy, is_team_user);
                // The collect icon follows the course's is_collect flag, with "1" meaning
                // collected.
                if (courseInfoBean.getIs_collect().equals("1")){
                    ivCollect.setImageResource(R.drawable.ico_collect_on);
                }else{
                    ivCollect.setImageResource(R.drawable.ico_collect_off);
                }
                // Any playing video is released before the episode list is replaced.
                JZVideoPlayer.releaseAllVideos();
                video_info = shopDetailBean.getVideo_info();

                // The selected flag is what sendProgressToServer uses to decide which episodes to
                // report.
                video_info.get(position).setSelected(true);

                String is_buy1 = video_info.get(position).getIs_buy();
                if (is_buy1.equals("0")) {
                    //未购买
                    video_info.get(position).getIs_test().equals("0");
                }
                boolean b = isPlay;

                //底部buy设置
                bottomPrice.setText("¥" + courseInfoBean.getPrice());

                // isFirst blocks reattaching the adapter on later reloads; the null-adapter check
                // also guards against a second attach.
                if (isFirst){
                    isFirst = false;
                    if (mViewPager.getAdapter() == null){
                        mViewPager.setAdapter(mAdapter);
                        mTabLayout.setupWithViewPager(mViewPager);
                        mTabLayout.setTabsFromPagerAdapter(mAdapter);
                    }

                }

                //代码统计
                Map<String, String> videoMap = new HashMap<>();
                videoMap.put("课程标题", courseInfoBean.getCourse_name());
                videoMap.put("课程讲师", courseInfoBean.getNickname());
                ZhuGeUtil.getmInstance().addEvent("进入课程详情页", videoMap);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_viedo_detail;
    }

    /**
     * Sets up the two tabs and their fragments in matching index order (intro at 0, courseware at
     * 1), player orientations, the first counting task and the upload timer. It must run before
     * onResume, because startAddTimeTask cancels the addTimerTask built here.
     */
    @Override
    public void initView() {
        shopIntroFragment = new ShopIntroFragment();
        CourseWareFragment courseWareFragment = new CourseWareFragment();
        List<Fragment> mFragmentList = new ArrayList<Fragment>();
        List<String> mFragmentTitle = new ArrayList<String>();
        mFragmentList.add(shopIntroFragment);
        mFragmentList.add(courseWareFragment);
        mFragmentTitle.add("简介");
        mFragmentTitle.add("课件");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(mFragmentTitle.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mFragmentTitle.get(1)));
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle);
        // A limit of 2 keeps both tab fragments alive while switching between them.
        mViewPager.setOffscreenPageLimit(2);
        // These are static player fields, so they apply to every player in the app.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // This task is not scheduled here; startAddTimeTask cancels it and schedules a fresh one.
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = ADD_TIME;
                addTieHandler.sendMessage(msg);
            }
        };
        startCommonTask();

    }

    /**
     * A cancelled Timer cannot take new tasks, so each call cancels the old timer and task and
     * creates both again. The first tick runs at once, then every 300000 ms (1000 * 60 * 5, i.e.
     * five minutes).
     */
    private void startCommonTask() {
        if (commonTimer != null) {
            commonTimer.cancel();
            commontask.cancel();
        }
        commontask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and skips while no course has loaded. The course id
                // must parse as an int, or parseInt throws on that thread.
                if (courseInfoBean != null){
                    Message msg = new Message();

                    msg.arg1 = Integer.parseInt(courseInfoBean.getCourse_id());
                    msg.what = SEND_ADD_TIME;
                    addTieHandler.sendMessage(msg);
                }
            }
        };
        commonTimer = new Timer();
        commonTimer.schedule(commontask, 0, 1000 * 60 * 5);
    }

    /**
     * Does nothing until data has loaded, and always uses the first course entry. All values are
     * read up front even though each branch needs only some of them.
     */
    @OnClick({R.id.headerView, R.id.bt_pay, R.id.ll_share, R.id.ll_collect, R.id.ll_im})
    public void onViewClicked(View view) {
        if (shopDetailBean == null) return;
        CourseInfoBean courseInfoBean = shopDetailBean.getCourse_info().get(0);
        String course_id = courseInfoBean.getCourse_id();
        String course_name = courseInfoBean.getCourse_name();
        String avatar = courseInfoBean.getAvatar();
        String desc = courseInfoBean.getCourse_desc();
        String is_collect = courseInfoBean.getIs_collect();
        String ass_letter = courseInfoBean.getAss_letter();

        String course_ass = courseInfoBean.getCourse_ass();
        String ass_nickname = courseInfoBean.getAss_nickname();
        String ass_avatar = courseInfoBean.getAss_avatar();
        // Static share address built from the course id, used only when the course has not been
        // bought.
        String shareUrl = "http://www.course-portal.example/course_video/"+course_id+".html";

        switch (view.getId()) {
            case R.id.headerView:
                Intent playIntent = new Intent();
                playIntent.putExtra("url", shopDetailBean.getVideo_info().get(0).getData_url());
                startActivity(playIntent);
                break;
            case R.id.bt_pay:
                goPay();
                break;
            case R.id.ll_collect://收藏服务
                setCollect(courseInfoBean, course_id, is_collect);
                break;
            case R.id.ll_im:
                // The assistant is saved as a local contact first. Chat opens only when the
                // assistant id is non-empty and differs from the stored user id, which defaults to
                // "-1".
                userDao.saveOrUpdateContact(course_ass, ass_nickname, ass_avatar);
                ZhuGeUtil.getmInstance().addEvent("点击课程助教");
                if (!TextUtils.isEmpty(course_ass) && !course_ass.equals(SpUtils.getString(this, SpUtils.USER_RUN_ID, "-1"))) {
                    CourseChatActivity.goInto(NewViedoDetailActivity.this, course_ass, ass_letter);
                }
                break;
            case R.id.ll_share://分享内容
                startShare(courseInfoBean, course_id, course_name, avatar, desc, shareUrl);
                break;

        }
    }

    /**
     * 分享内容
     */
    private void startShare(CourseInfoBean courseInfoBean, String course_id, String course_name, String avatar, final String desc, String shareUrl) {
        // For a bought course, the share link comes from the server. Share type "0" uses the
        // server description; any other type uses the course name in book quotes, for example
        // "Java" becomes "《Java》". Otherwise, the static address and the course description are
        // used.
        if (courseInfoBean.getIs_buy().equals("1")) {//动态生成wap网址
            CyneZoNet.CourseShareUrl(course_id, "1", new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    ErrorBean errorBean = JSON.parseObject(responseString, ErrorBean.class);
                    String url = errorBean.getUrl();
                    String title = errorBean.getTitle();
                    final String shareDesc = "《" + course_name + "》";
                    String share_type = errorBean.getShare_type();
                    String mDesc = null;//描述
                    if (share_type.equals("0")) {
                        mDesc = errorBean.getDesc();
                    } else {
                        mDesc = shareDesc;
                    }
                    ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "课程视频");
                    ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
                    ShareSheetPop.goInto(NewViedoDetailActivity.this, course_id, title, avatar, url, mDesc, "16");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });

        } else {
            ZhuGeUtil.getmInstance().addEvent("点击分享","内容类型", "课程视频");
            ZhuGeUtil.getmInstance().addEvent("点击分享","内容标题", course_name);
            ShareSheetPop.goInto(NewViedoDetailActivity.this, course_id, course_name, avatar, shareUrl, desc, "16");
        }
    }

    /**
     * 设置收藏/取消收藏
     */
    private void setCollect(final CourseInfoBean courseInfoBean, String course_id, String is_collect) {
        // is_collect "1" calls the uncollect endpoint, anything else calls collect. On success,
        // the icon and the bean flag are switched so the next click takes the other path; a
        // failure changes nothing.
        if (is_collect.equals("1")) {
            CyneZoApi.CollectShops(course_id, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    ivCollect.setImageResource(R.drawable.ico_collect_off);
                    courseInfoBean.setIs_collect("0");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });

        } else {
            CyneZoApi.CollectShop(course_id, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    ZhuGeUtil.getmInstance().addEvent("点击收藏","内容类型", "课程");
                    if (courseInfoBean != null){
                        ZhuGeUtil.getmInstance().addEvent("点击收藏","内容标题", courseInfoBean.getCourse_name());
                    }
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    ivCollect.setImageResource(R.drawable.ico_collect_on);
                    courseInfoBean.setIs_collect("1");

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });

        }

    }

    /**
     * 支付
     */
    private void goPay() {
        // buyRefresh makes onResume reload the purchase state after the payment screen closes. The
        // whole bean is passed to that screen as an extra.
        buyRefresh = true;
        if (courseInfoBean != null){
            ZhuGeUtil.getmInstance().addEvent("点击购买课程","课程标题", courseInfoBean.getCourse_name());
        }
        Intent intent = new Intent(NewViedoDetailActivity.this, PaySheetPop.class);
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("bean", shopDetailBean);
        startActivityForResult(intent, PAY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After payment, the page reloads at the last switched episode without autoplay.
        if (requestCode == PAY_CODE && resultCode == PAY_CODE) {//购买成功之后的回调
            getData(currentPostion, false);

        } else if (requestCode == AUDIO_CODE && resultCode == AUDIO_CODE) {//视频列表切换的时候回调
            if (data != null) {
                // Restarting the upload timer makes it fire at once, before the reload runs.
                startCommonTask();
                final int position = data.getIntExtra("currentposition",0);
                final boolean currentPlaying = data.getBooleanExtra("currentPlaying",false);
                currentPostion = position;
                // The reload waits 500 ms. The handler is on the main thread, so runOnUiThread
                // runs the reload straight away.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //重新获取数据
                                getData(position, currentPlaying);
                            }
                        });

                    }
                }, 500);
            }


        } else if (resultCode == 4) {//评论内容回调后刷新界面
            // resultCode 4 reloads whatever the request code; isFirst is reset so a later
            // getData(int, boolean) passes the first-load check again.
            isFirst = true;
            EvaluateGetData();
        }
    }

    /**
     * 向服务器发送播放进度(onStop调用)
     */
    private void sendProgressToServer() {
        // For each selected episode, the player's saved progress for its data_url, in ms, is sent
        // as whole seconds together with its index. Example: 95500 ms is sent as "95". Failures
        // are only logged.
        if (shopDetailBean != null){
            final List<VideoInfoBean> videoInfo = shopDetailBean.getVideo_info();
            for (int i = 0; i < videoInfo.size(); i++) {
                final boolean isSelected = videoInfo.get(i).isSelected();//是否播放过
                long saveProgress = JZUtils.getSavedProgress(this, videoInfo.get(i).getData_url());
                if (isSelected) {//播放过
                    long nowSecond = saveProgress / 1000;
                    CyneZoNet.CollecHistory(videoInfo.get(i).getCourse_id(), videoInfo.get(i).getData_id(), "" + nowSecond, i, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            Log.e(TAG, "onFailure: " + responseString);
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so that no tick reaches the static handler after the page is
        // gone.
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        if (commonTimer != null) {
            commonTimer.cancel();
            commontask.cancel();
        }
        courseAddTime = 0;//清理统计时间,防止二次统计
        // Clearing this static flag makes the next player show the Wi-Fi prompt again.
        JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = false;
        JZVideoPlayerStandard.releaseAllVideos();

    }

    /**
     * 显示wifi弹窗
     *
     * @param url
     */
    public void showWifiDialog(final String url, String title) {
        // Confirming sets the static Wi-Fi flag and shows a toast when there is no network.
        // Declining or cancelling clears the flag.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = true;
                        if (NetUtils.checkNet(NewViedoDetailActivity.this)) {

                        } else {
                            ShowToast("请检查网络连接");
                        }

                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel),
                new DialogInterface.OnClickListener() {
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
     * 点击评论按钮跳入评论界面,评论完数据刷新
     */
    private void EvaluateGetData() {
        // Reload after commenting. It always marks episode 0 as selected and, unlike getData(int,
        // boolean), leaves players, tabs, price and analytics alone.
        String id = getIntent().getStringExtra("id");
        CyneZoNet.ShopDetail(id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                //是否购买,是否团队免费
                shopDetailBean = JSON.parseObject(responseString, ShopDetailBean.class);
                List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
                courseInfoBean = course_info.get(0);
                String is_buy = course_info.get(0).getIs_buy();//0未购买 1已购买
                String is_team_user = shopDetailBean.getIs_team_user();//0试看播放,1免费播放
                setIsbuy(is_buy, is_team_user);
                if (courseInfoBean.getIs_collect().equals("1")){
                    ivCollect.setImageResource(R.drawable.ico_collect_on);
                }else{
                    ivCollect.setImageResource(R.drawable.ico_collect_off);
                }

                video_info = shopDetailBean.getVideo_info();
                //选取第一集来渲染
                video_info.get(0).setSelected(true);
                String is_buy1 = video_info.get(0).getIs_buy();
                if (is_buy1.equals("0")) {
                    video_info.get(0).getIs_test().equals("0");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

        });

    }

    /**
     * Stops per-second counting and uploads the whole count with the current course id. Success
     * sets the count to zero, while failure keeps it for a later upload. Without loaded course
     * data nothing is sent and the count is kept.
     */
    private void sendTimeToServer() {
        Log.e(TAG, "sendTimeToServer: "+getCurrentFormatTime(courseAddTime)+"=="+"秒"+"=="+courseAddTime );
        if (addTimeEr != null) {
            addTimeEr.cancel();
            addTimerTask.cancel();
        }
        TextHttpResponseHandler addTimeHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
              Log.e(TAG, "onFailure: "+courseAddTime );
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e(TAG, "onSuccess: "+courseAddTime );
                courseAddTime=0;
                Log.e(TAG, "onSuccessAfter: "+courseAddTime );

            }
        };
        if (courseInfoBean != null){
            CyneZoDataApi.AddNetschoolTime(courseInfoBean.getCourse_id(), courseAddTime, addTimeHandler);

        }
    }

    private void startAddTimeTask() {
        // addTimerTask must already exist (initView builds it). A cancelled Timer cannot be
        // rescheduled, so a new timer and task are made; the first tick comes after 1 s and then
        // one every second.
        addTimeEr.cancel();
        addTimerTask.cancel();
        addTimeEr = new Timer();
        addTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = ADD_TIME;
                addTieHandler.sendMessage(msg);
            }
        };
        addTimeEr.schedule(addTimerTask, 1000, 1000);
    }

    /**
     * Whole minutes only, for example 125 seconds gives (int) 2.08 = 2, so "2分钟".
     */
    public String getCurrentFormatTime(double currentTime) {
        return (int) (currentTime / 60) + "分钟";
    }

}
