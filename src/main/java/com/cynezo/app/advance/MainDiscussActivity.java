/*
 * Shows a lecture discussion screen: a collapsing header above a three-tab pager, with a chat room
 * fragment on the first tab and two list fragments on the others. goInto packs the lecture's page
 * id, a chat type and the lecture bean into extras. onCreate reads these extras and hands the same
 * bundle to the chat fragment. While the screen is resumed, scrolling the app bar fades the
 * toolbar in as the header collapses. A static field points at the live instance. A new intent for
 * a different userId restarts the screen, and back presses go to the chat fragment.
 */
package com.cynezo.app.advance;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.company.fragment.RecyclerFragment;
import com.cynezo.app.huanxin.chatroom.ChatRoomDiscussBaseFragment;
import com.cynezo.app.huanxin.chatroom.ChatRoomDiscussFragment;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MainDiscussActivity extends BaseCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.header_back)
    ImageView headerBack;
    @Bind(R.id.header_bg)
    ImageView headerBg;
    @Bind(R.id.header_num)
    TextView headerNum;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.headerView)
    RelativeLayout headerView;
    @Bind(R.id.rl_headerback)
    RelativeLayout rl_headerback;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance has been
     * created or the last one was destroyed.
     */
    public static MainDiscussActivity activityInstance;
    private ChatRoomDiscussBaseFragment chatFragment;
    /**
     * The userId extra from the launching intent; onNewIntent compares against it to decide
     * whether to reuse this screen.
     */
    String toChatUsername;

    private ServiceTabAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after setContentView, because ButterKnife looks the ids up in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_discuss_view);
        activityInstance=this;
        ButterKnife.bind(this);
        CollapsingToolbarLayout collapseToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapseToolbar.setTitleEnabled(false);//设置不显示标题
        // The listener is removed in onPause and added again in onResume, so offset callbacks only
        // arrive while the screen is in the foreground.
        appBarLayout.addOnOffsetChangedListener(this);//添加滑动变化监听

        // 88dp in pixels for this screen's density; at density 2.0 that gives 176 px, which
        // becomes the toolbar's fixed height.
        int height= MainDiscussActivity.dip2px(MainDiscussActivity.this,88);
        CollapsingToolbarLayout.LayoutParams layoutParams= (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height=height;
        toolbar.setLayoutParams(layoutParams);

        setUpCommonBackTooblBar(R.id.toolbar,"");

        List< Fragment > fragments = new ArrayList<>();
        List< String > titles = new ArrayList<>();
        activityInstance = this;

        // Assumes the activity was started with extras, as goInto does; getExtras returns null
        // otherwise and the next line would fail.
        Bundle extras = getIntent().getExtras();
        toChatUsername = extras.getString("userId");
        chatFragment = new ChatRoomDiscussFragment();
        // The chat fragment gets the whole extras bundle, including userId, chatType 3 and the
        // serialized lecture bean.
        chatFragment.setArguments(extras);

        fragments.add(chatFragment);
        fragments.add(new RecyclerFragment());
        fragments.add(new RecyclerFragment());
        // Titles are added in the same order as the fragments, so index 0 pairs the chat fragment
        // with the first title.
        titles.add("介绍");
        titles.add("直播");
        titles.add("互动");

        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));

        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragments, titles);
        //  保留屏幕外的页面
        mViewPager.setOffscreenPageLimit(4);
        //  ViewPager设置adapter
        mViewPager.setAdapter(mAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

    }
    /**
     *dp和像素转换
     * @param context
     * @param dipValue
     * @return
     */
    public static int dip2px(Context context, float dipValue){
        float m = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * m + 0.5f);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when expanded to minus the total scroll range when collapsed,
        // so alpha rises from 0 to 1; with a range of 300, an offset of -150 gives 0.5.
        float alpha = (float)Math.abs(verticalOffset)/(float)appBarLayout.getTotalScrollRange()*1.0f;
        toolbar.setAlpha(alpha);
    }

    public static void goInto(Context context, ClassRoomLectureBean classRoomLectureBean){
        Intent intent = new Intent(context,MainDiscussActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", classRoomLectureBean.getLecturePageId());
        // The userId, chatType and chatBean keys are the ones onCreate and the chat fragment read
        // back from the same bundle.
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean",classRoomLectureBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @OnClick({R.id.tool_back, R.id.tool_title, R.id.header_title, R.id.header_num, R.id.header_back, R.id.rl_headerback})
    public void onClick(View view) {
        Intent intent = new Intent();
        // Only the three back ids finish the screen; tool_title, header_title and header_num reach
        // default and do nothing.
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.rl_headerback:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // The same userId keeps this instance; any other value, including a missing one, finishes
        // it and starts a fresh screen, so only one chat page is open.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
    }

    @Override
    public void onBackPressed() {
        // Back handling is left to the chat fragment; super.onBackPressed is not called, so the
        // activity closes only if the fragment finishes it.
        chatFragment.onBackPressed();
    }


    /**
     * 请求获取清单中声明的Android系统权限
     */
    @TargetApi(23)
    private void requestPermissions() {
        // Asks the shared PermissionsManager for the manifest-declared permissions; the system's
        // answer returns through onRequestPermissionsResult below.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            /**
             * 获取权限成功
             */
            @Override
            public void onGranted() {

            }

            /**
             * 权限被用户拒绝了
             * @param permission
             */
            @Override
            public void onDenied(String permission) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system's results to the same PermissionsManager singleton that made the
        // request.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

}
