/*
 * Shows one live discussion room: it fetches the room state by the intent's discussId, fills a
 * three-tab layout with an introduction, chat and interaction fragment, and polls the same
 * endpoint every five seconds. A background Timer posts UPTATE_NUM to msgHandler, which calls
 * getNowDiscuss on the main thread. The first successful response saves contacts, sets the chat
 * fragment's arguments, the avatar strip and the collect state; later responses only replace the
 * stored bean, and redraw the avatars when the raw text changed. The raw text of each success is
 * kept in response for that comparison. onDestroy releases the wake lock, tells the server the
 * user left and cancels the timer.
 */
package com.cynezo.app.advance;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.DiscussAvaAdapter;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.advance.bean.DisscussGrustBean;
import com.cynezo.app.advance.fragment.InteractFragment;
import com.cynezo.app.advance.fragment.IntroduceFragment;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ChatRoomDiscussBaseFragment;
import com.cynezo.app.huanxin.chatroom.ChatRoomDiscussFragment;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomResourceBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own tab listener; each tab position maps to the same index in fragments, so titles,
 * tabs and fragments must stay in the same order.
 */
public class DiscussTestActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    @Bind(R.id.discuss_close) ImageView discussClose;
    @Bind(R.id.discuss_lv) RecyclerView mRecyclerView;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.rl_Ishare)
    RelativeLayout rl_Ishare;
    @Bind(R.id.discuss_collect_icon)
    ImageView discuss_collect_icon;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Index 0 is the introduction, 1 the chat and 2 the interaction fragment; built in initView
     * and indexed by tab position.
     */
    private ArrayList<Fragment> fragments;
    public List<String> titles;
    public IntroduceFragment introduceFragment;
    public InteractFragment interactFragment;
    public boolean isCollect;//是否被收藏

    private ChatRoomDiscussBaseFragment chatFragment;//聊天界面
    private PowerManager.WakeLock wakeLock;
    private UserDao userDao;
    /**
     * Set in initView and cleared in onDestroy only if it still points to this instance, so
     * destroying an older instance does not wipe a newer one.
     */
    public static DiscussTestActivity activityInstance = null;
    String toChatUsername;
    /**
     * The only message code msgHandler handles; each message triggers one refetch.
     */
    public static final int UPTATE_NUM = 0;
    private DiscussNowBean body;
    public String discussId; //当前页面ID
    /**
     * Runs the polling task on its own thread; cancelled in onDestroy, which stops further
     * polling.
     */
    public Timer timer = new Timer();
    /**
     * Created while the activity is constructed, so it uses the main thread's looper; timer ticks
     * reach the UI through it instead of touching views from the timer thread.
     */
    public Handler msgHandler = new Handler(){
        @Override
        //接收到消息后处理
        public void handleMessage(Message msg){
            switch (msg.what){
                case UPTATE_NUM :
                        getNowDiscuss();
                    break;
            }
        }
    };

    String response ;//记录上一次接受到的response

    boolean isRefreshed = false;

    /**
     * True until the first parsed response is handled; onSuccess uses it to choose between the
     * one-time setup and the lighter polling update.
     */
    boolean isFistSetData = true;


     /**
      * Counts onTabSelected calls; it is only incremented.
      */
     int isOne = 0;//是否刷新tvbar时第一次执行

    //每5秒定时刷新一次
    public void CanTalk() {
         // First run after 5000 ms, then every 5000 ms; each call adds another task to the same
         // timer, and onResume calls it on every resume.
         timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //需要做的事:发送消息
                Message message = new Message();
                message.what = UPTATE_NUM;
                msgHandler.sendMessage(message);
            }
        }, 5000, 5000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts only once the activity is in the foreground.
        CanTalk();
    }

    @Override
    public int getLayoutId() {
        return R.layout.discuss_test_view;
    }

    @Override
    public void initData() {
        // The dialog is hidden in the request's onFinish, whether the request succeeded or failed.
        showWaitDialog("加载中...");
        getNowDiscuss();
    }

    //记住上次成功返回的response，用于轮询的比较
    public void setStringResponse(String responseString){
       response = responseString;
    }

    public String getMyResponseString(){
        return response;
    }

    //设置是否刷新过
    public void setIsRefresh(boolean is){
        isRefreshed = is;
    }

    //是否刷新过
    public boolean getIsRefresh(){
        return isRefreshed;
    }



    private void getNowDiscuss() {
        // Re-read from the launching intent on every call, including each poll.
        discussId = getIntent().getStringExtra("discussId");
        CyneZoApi.getClassRoomPastChatDataDiscuss(discussId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any failed fetch, including a failed poll, closes the activity.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Later polls: unchanged text only replaces the stored bean, while changed text
                // also rebuilds the avatar strip; neither path touches contacts, chat arguments or
                // the collect icon.
                if(!isFistSetData){
                    //当返回的response不同时，刷新页面
                    if(!getMyResponseString().equals(responseString)){
                        DiscussNowBean mDiscussNowBean = JSON.parseObject(responseString, DiscussNowBean.class);
                        List<DiscussNowBean.DiscussListenBean> discuss_listen = mDiscussNowBean.getDiscuss_listen();
                        setData(mDiscussNowBean);
                        setHeadAva(discuss_listen, mDiscussNowBean);
                    }else{
                            DiscussNowBean mDiscussNowBean = JSON.parseObject(responseString, DiscussNowBean.class);
                            setData(mDiscussNowBean);
                    }
                }else{
                    // First response: a null parse result skips all setup and leaves isFistSetData
                    // true, so the next poll goes through this branch again.
                    DiscussNowBean mDiscussNowBean = JSON.parseObject(responseString, DiscussNowBean.class);
                    if (mDiscussNowBean != null) {
                        List<DiscussNowBean.DiscussListenBean> discuss_listen = mDiscussNowBean.getDiscuss_listen();
                        List<DisscussGrustBean> discuss_gurst = mDiscussNowBean.getDiscuss_gurst();
                        // Current user's id, "1" when none is stored; compared with the guests and
                        // the master to hide the collect button.
                        String mParticipant = SpUtils.getString(DiscussTestActivity.this, SpUtils.USER_RUN_ID, "1");
                        // A null guest list counts as empty; each guest is cached in the contacts
                        // database, and the collect button is hidden if the current user is one of
                        // them.
                        for (DisscussGrustBean mDisscussGrustBean : discuss_gurst != null ? discuss_gurst : new ArrayList<DisscussGrustBean>()) {
                            userDao.saveOrUpdateContact(mDisscussGrustBean.getUserid(), mDisscussGrustBean.getNickname(), mDisscussGrustBean.getAvatar());
                            if (mParticipant.equals(mDisscussGrustBean.getUserid())) {
                                rl_Ishare.setVisibility(View.GONE);
                            }
                        }
                        DisscussGrustBean discuss_master = mDiscussNowBean.getDiscuss_master();
                        if (discuss_master != null) {
                            userDao.saveOrUpdateContact(discuss_master.getUserid(), discuss_master.getNickname(), discuss_master.getAvatar());
                            // Saved to preferences, and also kept in discuss_grust in memory
                            // because onClick compares the user against it.
                            SpUtils.saveString(DiscussTestActivity.this, "grusrName", discuss_master.getNickname());
                            SpUtils.saveString(DiscussTestActivity.this, "discuss_grust", discuss_master.getUserid());
                            discuss_grust = discuss_master.getUserid();
                        }

                        if (discuss_master != null && mParticipant.equals(discuss_master.getUserid())) {
                            rl_Ishare.setVisibility(View.GONE);
                        }

                        setData(mDiscussNowBean);

                        // Always true in this branch; the flag is cleared before the one-time
                        // setup so it runs once.
                        if(isFistSetData){
                            isFistSetData = false;
                            // Chat arguments are set before tab 1 is selected below, because
                            // selecting that tab is what first adds the chat fragment.
                            setChatRoom(mDiscussNowBean);
                            setHeadAva(discuss_listen, mDiscussNowBean);
                            //获得所有的titlebar文字
                            recomputeTlOffset1(1, titles);
                        }

                        //设置是否已经收藏

                        if(mDiscussNowBean.getIs_collect().equals("1")){
                            isCollect = true;
                        }else{
                            isCollect = false;
                        }
                        if(isCollect){
                            discuss_collect_icon.setImageResource(R.drawable.icon_collect_discuss_fill);
                        }else{
                            discuss_collect_icon.setImageResource(R.drawable.icon_collect_discuss);
                        }

                    }
                }
                // Stored after every success, including the first, so the next poll compares
                // against the newest text.
                setStringResponse(responseString);
            }
        });
    }

    /**
     * Speaker id: starts from the saved preference or "0" and is replaced when the first response
     * names a master.
     */
    public String discuss_grust;//讲者ID

    @Override
    public void initView() {
        userDao = new UserDao(this);
        // Read with "0" as the default, and updated when the first response saves the master.
        discuss_grust = SpUtils.getString(this, "discuss_grust", "0");
        activityInstance = this;
        introduceFragment = new IntroduceFragment();
        interactFragment = new InteractFragment(); //互动
        chatFragment = new ChatRoomDiscussFragment();
        // Built after the three fragments exist, so the list holds these instances in tab order.
        fragments = getFragments();
        // Puts the introduction fragment into layFrame before any tab is added.
        setDefaultFragment();
        //页签，暂时写死
        titles = new ArrayList<>();
        titles.add("介绍");
        titles.add("直播");
        titles.add("互动");

         mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
         mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
         mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
         // The listener is attached after the tabs are added; the first addTab selects tab 0 while
         // no listener exists, so no transaction runs for it.
         mTabLayout.addOnTabSelectedListener(this);

        //人头像
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal so the avatars sit in one row; setHeadAva narrows it when there are more than
        // six.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        //保持屏幕常亮
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A dim-screen wake lock keeps the screen on during the room; onDestroy releases it only
        // if it is still held.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "discuss");
        wakeLock.acquire();
    }

    /**
     * 根据每个tab中标签的字数，计算当前的偏移量
     **/
    private void recomputeTlOffset1(int currentIndex, final List<String> strings) {
        // Selecting the tab fires onTabSelected, which attaches that tab's fragment.
        if (mTabLayout.getTabAt(currentIndex) != null)
            mTabLayout.getTabAt(currentIndex).select();// getTabAt()根据位置得到tab
        final int offset = (int) (getTablayoutOffsetWidth(currentIndex, strings) * getResources().getDisplayMetrics().density);//注意这个参数也要dp转化
        // Posted so the scroll runs after the tab strip has been laid out.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.smoothScrollTo(offset, 0);
            }
        });
    }

    /***
     * 获取标签的字数宽度
     **/
    private int getTablayoutOffsetWidth(int currentIndex, List<String> strings) {
        // Sums the characters of all titles before currentIndex; index 0 gives an empty string and
        // an offset of 0.
        String str = "";
        for (int i = 0; i < currentIndex; i++) {
            str += strings.get(i);
        }
        int length = str.length();
        //标签的宽度为字数乘以14加上12个dp的边距
        return length * 14 + (currentIndex) * 12;
    }

    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace clears layFrame and shows the introduction; switching tabs later uses add, show
        // and hide instead.
        ft.replace(R.id.layFrame, introduceFragment);
        ft.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // onResume是在onNewIntent后面执行的,这里应该只在onNewIntent中执行
        String username = intent.getStringExtra("userId");
        // The same chat user keeps this instance; a different or missing userId, or a
        // toChatUsername still null before the first response, restarts the activity with the new
        // intent.
        if (toChatUsername != null && toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wakeLock.isHeld())
            wakeLock.release();
        if (activityInstance == this)
            activityInstance = null;
        // Tells the server the user left this discussion; both outcomes are ignored.
        CyneZoApi.GoOutClassroom(discussId, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
        if(timer!=null){
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs first, then the chat fragment gets its back call.
        super.onBackPressed();
            if (chatFragment != null) {
                chatFragment.onBackPressed();
            }
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fs = new ArrayList<>();
        fs.add(introduceFragment);
        fs.add(chatFragment);
        fs.add(interactFragment);
        return fs;
    }


    /**
     * Asks for every manifest permission not yet granted; both result callbacks do nothing.
     */
    @TargetApi(23)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results so the permissions manager can notify any pending
        // PermissionsResultAction.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        isOne++;
        int position = tab.getPosition();
        // Positions beyond the fragment list are ignored.
        if(fragments != null && position < fragments.size()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(position);
            // Each fragment is added once and then shown or hidden, so it keeps its state across
            // tab switches.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.layFrame, fragment);
            }
            // Commits even after the activity state is saved, at the cost of this change not being
            // kept in that saved state.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if(fragments!=null && position < fragments.size()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(position);
            // Hidden rather than removed, matching the add-once scheme in onTabSelected.
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        // Only shows the fragment; reselection does not add it, so a fragment never added by
        // onTabSelected is not attached here.
        int position = tab.getPosition();
        if(fragments!=null && position < fragments.size()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(position);
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Holds the latest parsed bean, replaced on each successful fetch; others read it through
     * getData.
     */
    public void setData(DiscussNowBean body) {
        this.body = body;
    }

    public DiscussNowBean getData() {
        return body;
    }

    /**
     * Packs lecture info for the chat fragment: master avatar, id and nickname when a master
     * exists, the page id from the intent's userId, the content list, the discussId and the whole
     * bean.
     */
    private void setChatRoom(DiscussNowBean mDiscussNowBean) {

        toChatUsername = getIntent().getStringExtra("userId");
        List<ClassRoomResourceBean> discuss_infos = mDiscussNowBean.getDiscuss_infos();
        DisscussGrustBean mMaster = mDiscussNowBean.getDiscuss_master();
        Bundle mBundle = new Bundle();
        ClassRoomLectureBean mClassRoomLectureBean = new ClassRoomLectureBean();

        if (mMaster != null) {
            mClassRoomLectureBean.setAvatarHeadImage(mMaster.getAvatar());
            mClassRoomLectureBean.setLectureId(mMaster.getUserid());
        }
        mClassRoomLectureBean.setLecturePageId(toChatUsername);
        if (mMaster != null) {
            mClassRoomLectureBean.setNickname(mMaster.getNickname());
            // Also written to preferences as the speaker id.
            SpUtils.saveString(DiscussTestActivity.this,"discuss_grust",mMaster.getUserid());
        }
        mClassRoomLectureBean.setLectureContentList(discuss_infos);
        mBundle.putString("discussId", discussId);
        mBundle.putString("userId", toChatUsername);
        mBundle.putSerializable("chatBean", mClassRoomLectureBean);
        mBundle.putSerializable("discussBean", mDiscussNowBean);
        chatFragment.setArguments(mBundle);

    }

    /**
     * Builds a new adapter on each call and expects a non-null list; with more than six listeners
     * the strip is fixed to 150 dp, otherwise its width is left as it was.
     */
    private void setHeadAva(List<DiscussNowBean.DiscussListenBean> head, DiscussNowBean mDiscussNowBean) {//里面包含用户信息列表
        DiscussAvaAdapter mDiscussAvaAdapter = new DiscussAvaAdapter(head, discussId,this);
        if (head.size() > 6) {
            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
            params.width = dip2px(this, 150);
            mRecyclerView.setLayoutParams(params);

        }
        // The count is the number of listeners in the list, not the guests.
        tv_num.setText(head.size() + "  人参与");
        mRecyclerView.setAdapter(mDiscussAvaAdapter);
    }



    @OnClick({R.id.discuss_close, R.id.rl_Ishare})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.discuss_close:
                try {
                    // Any exception thrown while reading or comparing the id just closes the
                    // activity.
                    String userRunId = AppContext.getInstance().getProperty("user.uid");
                    if(userRunId.equals(discuss_grust)) {//拿到当前登陆用户的id和当前讲者id做比较,如果相等，则点击x弹出dialog可选择是否关闭直播
                        buildDialog();
                    }else{
                        finish();
                    }
                } catch (Exception e) {
                    finish();
                }

                break;
            case R.id.rl_Ishare:
                // Toggles the collect state of this discussion.
                discussColl(discussId);
                break;
        }
    }

    /**
     * Sends remove when currently collected and add otherwise; isCollect and the icon change only
     * on success, so a failed request leaves both as they were.
     */
    private void discussColl(String discussId) {
        if(isCollect){
         CyneZoApi.CollectRemove(discussId, new TextHttpResponseHandler() {
             @Override
             public void onSuccess(int i, Header[] headers, String s) {
                 ShowToast("取消收藏成功!");
                 discuss_collect_icon.setImageResource(R.drawable.icon_collect_discuss);
                 isCollect = false;
             }

             @Override
             public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                 ErrorBeanUtil.getErrorMessage(responseString);
             }
         });
       }else{
            CyneZoApi.CollectAdd(discussId, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ShowToast("收藏成功!");
                    discuss_collect_icon.setImageResource(R.drawable.icon_collect_discuss_fill);
                    isCollect = true;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                }
            });
       }
    }

    /**
     * Two choices for the speaker: leave for now through onBackPressed, or end the live session
     * through CloseLecture.
     */
    private void buildDialog() {
        final ActionSheetDialog dialog =
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("暂时离开", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        onBackPressed();
                                    }
                                }).addSheetItem("直播结束", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                CloseLecture();
                            }
                        });
        dialog.show();
    }

    private void CloseLecture() {
        final android.app.ProgressDialog pd = android.app.ProgressDialog.show(this, "", "正在关闭...");
        // discussId is sent as an int here and must be a decimal integer string for parseInt; the
        // progress dialog is dismissed in onFinish whatever the request's outcome.
        CyneZoApi.closeExpertDiscuss(Integer.parseInt(discussId), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                pd.dismiss();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ShowToast("已经关闭直播");
                // After a successful close the activity leaves the same way as a back press.
                onBackPressed();
            }
        });
    }
    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 150 dp at density 1.5 gives 225.5,
     * which becomes 225.
     */
    @Override
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Public switch for the collect button: true shows it, false removes it from the layout.
     */
    public void setCollectVisi(boolean is){
        if(is){
           rl_Ishare.setVisibility(View.VISIBLE);
        }else{
            rl_Ishare.setVisibility(View.GONE);
        }
    }

}
