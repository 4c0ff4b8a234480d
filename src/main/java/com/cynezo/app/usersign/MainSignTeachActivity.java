/*
 * Shows a sign-in screen for a class. onCreate inflates the layout, binds views through
 * ButterKnife and runs initView, which sets up the toolbar, pull-to-refresh, the app bar listener
 * and a side drawer. It then runs initData, which requests the sign list for the class id saved
 * through SpUtils. On success, Gson parses the JSON into a SignUserBean whose list and user data
 * feed a SignUserAdapter on the bottom RecyclerView; on failure a toast is shown. Back navigation
 * closes an open end-edge drawer before leaving, and the app bar listener added in initView is
 * removed in onDestroy.
 */
package com.cynezo.app.usersign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.usersign.adapter.SignUserAdapter;
import com.cynezo.app.usersign.bean.SignSuListBean;
import com.cynezo.app.usersign.bean.SignUserBean;
import com.cynezo.app.usersign.bean.UserDataBean;
import com.cynezo.app.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description  : 签到
 */
public class MainSignTeachActivity extends BaseCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    @Bind(R.id.iv_main_pic)
    ImageView ivMainPic;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_share)
    TextView toolShare;
    @Bind(R.id.rv_head)
    RecyclerView rvHead;
    @Bind(R.id.iv_open)
    ImageView ivOpen;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.recycler_bottom)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.nav_view)
    NavigationView navigationView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Static entry point that starts this activity with a plain Intent, so no extras reach it.
     */
    public static void goInto(Context context) {
        context.startActivity(new Intent(context, MainSignTeachActivity.class));
    }

    /**
     * The order matters: views must be bound before initView touches them, and initView sets the
     * layout manager before initData's callback installs an adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }


    public void initData() {
        // Falls back to an empty string when no class id is stored, and the request is still sent
        // with that value.
        String classid = SpUtils.getString(this, SpUtils.CLASSID, "");
        CyneZoNet.SignUserListInfos(classid, "65", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                Toast.makeText(MainSignTeachActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {


                // getType supplies the target type. A body that is not valid JSON for SignUserBean
                // makes Gson throw inside this callback.
                SignUserBean signUserBean = AppContext.createGson().fromJson(responseString, getType());

                List<SignSuListBean> signSuListBeenn = signUserBean.getList();


                UserDataBean userDataBean = signUserBean.getUser_data();


                // A new adapter is built for each response and replaces any earlier one on the
                // RecyclerView.
                SignUserAdapter signUserAdapter = new SignUserAdapter(MainSignTeachActivity.this, signSuListBeenn, userDataBean);

                recyclerView.setAdapter(signUserAdapter);
            }
        });


    }

    public void initView() {
        // getSupportActionBar can return null, hence the check; when an action bar is present it
        // shows the up arrow and the title.
        setUpCommonBackTooblBar(R.id.toolbar, "签到");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        // 设置下拉进度的位置
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 600);

        // 设置下拉进度的主题颜色
        // 设置下拉刷新下拉的颜色,可设置四色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // 设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // This listener is removed again in onDestroy.
        appBarLayout.addOnOffsetChangedListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Index 0 is the drawer's first header view, and the views below are looked up inside it.
        View childAt = navigationView.getHeaderView(0);


        ImageView ivClose = (ImageView) childAt.findViewById(R.id.iv_close);

        ImageView ivSet = (ImageView) childAt.findViewById(R.id.iv_set);

        ListView headerLv = (ListView) childAt.findViewById(R.id.header_lv);

        TextView tvSet = (TextView) childAt.findViewById(R.id.tv_set);


        // The header's close icon finishes the whole activity; it does not just close the drawer.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last in initView, once the navigation view has been bound.
        setNavWidth();
    }

    public int getLayoutId() {
        return R.layout.main_sign_teacher_view;
    }


    /**
     * The toolbar's up button goes through onBackPressed, so an open drawer is closed first
     * instead of leaving the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onRefresh() {

    }


    @OnClick({R.id.iv_main_pic, R.id.iv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a drawer open at the END edge. Only when no drawer is open there does
        // the default handling finish the activity.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);   //关闭抽屉

        } else {

            super.onBackPressed();
        }
    }


    /**
     * Sizes the drawer to 70% of the display width and the full display height, both in pixels.
     * For example, a 1080 px wide display gives (int)(1080 * 0.7) = 756 px.
     */
    private void setNavWidth() {
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams params = navigationView.getLayoutParams();
        params.width = (int) (width * 0.7);
        params.height = height;
        navigationView.setLayoutParams(params);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {



    }

    /**
     * The anonymous TypeToken subclass captures SignUserBean as the Type that Gson deserializes
     * into.
     */
    private java.lang.reflect.Type getType() {
        return new TypeToken<SignUserBean>() {
        }.getType();
    }

}
