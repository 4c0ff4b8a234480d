/*
 * Shows a finished discussion and lets the user switch among three fragments (introduction, replay
 * chat, interaction) with tabs. initView builds the DAO, fragments and tabs. initData then
 * requests the discussion once. The response caches guests and host in the local contact store and
 * hides the collect row when the current user is one of them. It also fills the chat fragment's
 * arguments, shows participant avatars and selects the replay tab. The response handler uses
 * userDao and chatFragment from initView, so initView must have run before the response arrives.
 * The collect row toggles a server-side favourite and tracks it in isCollect.
 */
package com.cynezo.app.advance;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.DiscussAvaAdapter;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.advance.bean.DisscussGrustBean;
import com.cynezo.app.advance.fragment.InteractPastFragment;
import com.cynezo.app.advance.fragment.IntroduceFragment;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.DiscussBasePastFragment;
import com.cynezo.app.huanxin.chatroom.DiscussPastFragment;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomResourceBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经结束直播
 * 查看过往直播
 * 参与者可以选择收藏此视频，查看回放记录
 */
public class DiscussPastActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    /**
     * Assigned by the generated ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.discuss_close)
    ImageView discussClose;
    @Bind(R.id.discuss_lv)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Used both as the tab labels and as the character source for the tab scroll offset.
     */
    public List<String> titles;
    @Bind(R.id.rl_Ishare)
    RelativeLayout rl_Ishare;
    @Bind(R.id.discuss_collect_icon)
    ImageView discuss_collect_icon;

    /**
     * Only written and read through setIsRefresh/getIsRefresh.
     */
    boolean isRefreshed = false;
    private UserDao userDao;


    public IntroduceFragment introduceFragment;
    public InteractPastFragment interactFragment;
    private DiscussBasePastFragment chatFragment;
    //聊天对象
    String toChatUsername;
    public String discuss_grust;
    public String discussId;
    /**
     * Set in initView. onDestroy clears it only while it still points at this instance, so an
     * older instance being destroyed does not clear a newer one.
     */
    public static DiscussPastActivity activityInstance;
    private DiscussNowBean body;
    public void setIsRefresh(boolean refresh){
        isRefreshed = refresh;
    }

    public boolean getIsRefresh(){
        return isRefreshed;
    }
    @Override
    public void initData() {
        // The dialog is hidden in the request's onFinish, which runs after either success or
        // failure.
        showWaitDialog("加载中...");
        getNowDiscuss();

    }


    /**
     * Guards the one-time setup in the response handler: chat arguments, avatar list and tab
     * selection.
     */
    boolean isFistSetData = true;
    private boolean isCollect;
    /**
     * Only stored and returned through the accessors below.
     */
    String response;
    public void setStringResponse(String string){
        response = string;
    }
    public String getMyResponseString(){
        return response;
    }


    private void getNowDiscuss() {
        // Read from the launching intent. It is later passed to the avatar adapter, the chat
        // fragment arguments and the collect/remove calls.
        discussId = getIntent().getStringExtra("discussId");
        CyneZoApi.getClassRoomPastChatDataDiscuss(discussId, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DiscussNowBean discussNowBean = JSON.parseObject(responseString, DiscussNowBean.class);
                List<DiscussNowBean.DiscussListenBean> discuss_listen = discussNowBean.getDiscuss_listen();
                List<DisscussGrustBean> discuss_gurst = discussNowBean.getDiscuss_gurst();
                // When no id is stored, "1" is used as the current user's id.
                String userId = SpUtils.getString(DiscussPastActivity.this, SpUtils.USER_RUN_ID, "1");
                // A null guest list is replaced by an empty list, so the loop simply does nothing.
                for (DisscussGrustBean bean:discuss_gurst != null ? discuss_gurst : new ArrayList<DisscussGrustBean>()) {
                    userDao.saveOrUpdateContact(bean.getUserid(),bean.getNickname(),bean.getAvatar());
                    // A guest viewing their own discussion has the collect row hidden.
                    if(userId.equals(bean.getUserid()))
                        rl_Ishare.setVisibility(View.GONE);
                }
                //保存发起人
                DisscussGrustBean discuss_master = discussNowBean.getDiscuss_master();
                if(discuss_master!=null){
                    userDao.saveOrUpdateContact(discuss_master.getUserid(),discuss_master.getNickname(),discuss_master.getAvatar());
                    // Stores the host's nickname under the "grusrName" preference key.
                    SpUtils.saveString(DiscussPastActivity.this,"grusrName",discuss_master.getNickname());
                    if(userId.equals(discuss_master.getUserid()))
                        rl_Ishare.setVisibility(View.GONE);
                }

                setData(discussNowBean);
                if(isFistSetData){
                    isFistSetData = false;
                    // Arguments are attached here, before the tab selection below adds the chat
                    // fragment for the first time.
                    setChatRoom(discussNowBean);//设置聊天参数

                    setHeadAva(discuss_listen);
                    // Selecting position 1 fires onTabUnselected for tab 0 (hiding the
                    // introduction) and onTabSelected for tab 1 (adding the chat fragment). The
                    // scroll offset is 2 chars × 14 + 1 × 12 = 40 dp.
                    recomputeTlOffset1(1,titles);
                }
                //设置是否收藏过了
                isCollect = discussNowBean.getIs_collect().equals("1");
                if(isCollect)
                    discuss_collect_icon.setImageResource(R.drawable.icon_collect_discuss_fill);
                else
                    discuss_collect_icon.setImageResource(R.drawable.icon_collect_discuss);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed load closes the screen rather than showing an empty page.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
    }

    public void setData(DiscussNowBean body){
        this.body = body;
    }
    public DiscussNowBean getData(){
        return this.body;
    }
    @Override
    public void initView() {
        userDao = new UserDao(this);
        // Holds the value stored before this launch. setChatRoom later overwrites the preference
        // with the host id but does not update this field.
        discuss_grust = SpUtils.getString(this,"discuss_grust","0");
        activityInstance = this;
        introduceFragment = new IntroduceFragment();
        interactFragment = new InteractPastFragment();
        chatFragment = new DiscussPastFragment();
        // The list order must match the tab order: position 0 is introduction, 1 is chat, 2 is
        // interaction.
        fragments = getFragments();
        // The first fragment is placed directly because the first addTab selects tab 0 before the
        // listener is attached, so onTabSelected never fires for it.
        setDefaultFragment();

        titles = new ArrayList<String>();
        titles.add("介绍");
        titles.add("直播");
        titles.add("互动");
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
        mTabLayout.addOnTabSelectedListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
    }
    /**
     * Estimates the width in dp of the tabs before position as 14 per character plus 12 per tab.
     * For example, position 1 gives "介绍" → 2×14 + 1×12 = 40.
     */
    private int getTablayoutOffsetWidth(int position,List<String> links) {
        String s="";
        for(int i=0;i<position;i++){
            String name = links.get(i);
            s = s + name;
        }
        return s.length()*14+position*12;
    }
    private void recomputeTlOffset1(final int position, List<String> links) {
        if (mTabLayout.getTabAt(position) != null) {
            mTabLayout.getTabAt(position).select();
        }
        // Converts the dp estimate to pixels. For example, 40 dp at density 3.0 gives 120 px.
        float density = getResources().getDisplayMetrics().density;
        final int offset = (int) (getTablayoutOffsetWidth(position,links)*density);
        // Posting defers the scroll until the TabLayout has processed its pending layout and
        // selection.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.smoothScrollTo(offset, 0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.discuss_test_view;
    }


    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layFrame,introduceFragment);
        transaction.commit();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // If toChatUsername is still null because the response has not arrived, any new intent
        // restarts the activity.
        if (toChatUsername != null && toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            // Finishes this instance and relaunches with the new intent, so only one discussion
            // screen stays open.
            finish();
            startActivity(intent);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this)
            activityInstance = null;
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the chat fragment is notified. chatFragment is
        // always non-null once initView has run.
        super.onBackPressed();
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        }
    }

    private ArrayList<Fragment> fragments;

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fs = new ArrayList<Fragment>();
        fs.add(introduceFragment);
        fs.add(chatFragment);
        fs.add(interactFragment);
        return fs;
    }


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
        // Forwards the runtime permission results to PermissionsManager so it can resolve the
        // PermissionsResultAction callbacks.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Ignores positions with no matching fragment, and any event that arrives before initView
        // has built the list.
        if (fragments == null || position >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(position);
        // A fragment is added to layFrame the first time its tab is selected and only shown
        // afterwards. commitAllowingStateLoss avoids an exception if the transaction is committed
        // after the state has been saved.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.layFrame, fragment);
        }
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (fragments == null || position >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(position);
        // The fragment is hidden rather than removed, so it keeps its state and view for the next
        // selection.
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();

    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (fragments == null || position >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(position);
        // Reselecting a tab shows its fragment again in case it was hidden.
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    private void setChatRoom(DiscussNowBean discussNowBean) {
        toChatUsername = getIntent().getStringExtra("userId");
        List<ClassRoomResourceBean> headResource = discussNowBean.getDiscuss_infos();
        DisscussGrustBean classRoomStart = discussNowBean.getDiscuss_master();
        // 把主持人信息和直播内容传给聊天页
        Bundle bundle = new Bundle();
        ClassRoomLectureBean lectureBean = new ClassRoomLectureBean();
        // If there is no host, the lecture bean has no host fields and the "discuss_grust"
        // preference is left unchanged.
        if (classRoomStart != null) {
            lectureBean.setAvatarHeadImage(classRoomStart.getAvatar());
            lectureBean.setLectureId(classRoomStart.getUserid());
            lectureBean.setNickname(classRoomStart.getNickname());
            // Writes the host id under the key that initView reads into discuss_grust on the next
            // launch.
            SpUtils.saveString(this,"discuss_grust",classRoomStart.getUserid());
        }
        lectureBean.setLecturePageId(toChatUsername);
        lectureBean.setLectureContentList(headResource);
        bundle.putString("discussId",discussId);
        bundle.putSerializable("chatBean",lectureBean);
        bundle.putSerializable("discussBean",discussNowBean);
        chatFragment.setArguments(bundle);
    }

    private void setHeadAva(List<DiscussNowBean.DiscussListenBean> list) {
        DiscussAvaAdapter discussAvaAdapter = new DiscussAvaAdapter(list,discussId,this);
        //计算宽度
        int size = list.size();
        // With more than 6 participants, the avatar strip is fixed at 150 dp wide. With 6 or
        // fewer, it keeps its layout width.
        if(size>6){
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.width = dip2px(this,150);
            mRecyclerView.setLayoutParams(layoutParams);
        }
        tv_num.setText(size + "  人参与");
        mRecyclerView.setAdapter(discussAvaAdapter);
    }

    @OnClick({R.id.discuss_close, R.id.rl_Ishare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discuss_close:
                finish();
                break;
            case R.id.rl_Ishare:
                discussColl(discussId);
                break;
        }
    }
    //收藏直播
    private void discussColl(String discussId){
        // The current isCollect decides between removing and adding. The flag and icon change only
        // in onSuccess, so a failed request leaves both as they were.
        if(isCollect){
            CyneZoApi.CollectRemove(discussId, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    ShowToast("取消收藏成功!");
                    discuss_collect_icon.setImageResource(R.drawable.icon_collect_discuss);
                    isCollect = false;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // The result of getErrorMessage is not used here.
                    ErrorBeanUtil.getErrorMessage(responseString);
                }
            });
        }else{
            CyneZoApi.CollectAdd(discussId, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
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
    @Override
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 150 dp at density 2.75 gives 412.5
        // + 0.5 = 413 px.
        return (int) (dpValue * scale + 0.5f);
    }


}
