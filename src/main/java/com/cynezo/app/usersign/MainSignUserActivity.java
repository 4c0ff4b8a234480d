/*
 * Shows a sign-in list. onCreate binds views, sets up the toolbar, pull-to-refresh and the app bar
 * listener, then calls initData. initData requests the list for the saved class id and parses the
 * response into a SignUserBean, whose list and user data feed a SignUserAdapter. As the app bar
 * collapses, the toolbar title fades in, and pull-to-refresh stays enabled only while the bar is
 * fully expanded. The listener added in onCreate is removed in onDestroy.
 */
package com.cynezo.app.usersign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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
public class MainSignUserActivity extends BaseCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_share)
    TextView toolShare;
    @Bind(R.id.iv_time)
    ImageView ivTime;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.recycler_horizontal)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private String TAG = getClass().getSimpleName();

    public static void goInto(Context context) {
        context.startActivity(new Intent(context, MainSignUserActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come before every view access below.
        ButterKnife.bind(this);
        setUpCommonBackTooblBar(R.id.toolbar, "签到");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        // 设置下拉进度的位置
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 300);

        // 设置下拉进度的主题颜色
        // 设置下拉刷新下拉的颜色,可设置四色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // 设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // This registration drives onOffsetChanged and is paired with the removal in onDestroy.
        appBarLayout.addOnOffsetChangedListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Called last, once the RecyclerView has its layout manager, so the adapter set in the
        // callback can be laid out.
        initData();
    }

    public int getLayoutId() {
        return R.layout.main_sign_view;
    }

    public void initData() {
        // A missing class id yields an empty string, which is still sent in the request.
        String classid = SpUtils.getString(this, SpUtils.CLASSID, "");
        CyneZoNet.SignUserListInfos(classid, "65", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                Toast.makeText(MainSignUserActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {


                // getType gives Gson the target type; malformed JSON makes fromJson throw inside
                // this callback.
                SignUserBean signUserBean = AppContext.createGson().fromJson(responseString, getType());

                List<SignSuListBean> signSuListBeenn = signUserBean.getList();


                UserDataBean userDataBean = signUserBean.getUser_data();


                // A fresh adapter is built for each response and replaces any previous one.
                SignUserAdapter signUserAdapter = new SignUserAdapter(MainSignUserActivity.this, signSuListBeenn, userDataBean);

                recyclerView.setAdapter(signUserAdapter);
            }
        });
    }

    /**
     * The anonymous TypeToken subclass captures SignUserBean as the Type to deserialize into.
     */
    private java.lang.reflect.Type getType() {
        return new TypeToken<SignUserBean>() {
        }.getType();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button is handled the same way as the system back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means the app bar is fully expanded, and only then is pull-to-refresh
        // enabled.
        boolean refreshBool = i == 0;
        mSwipeRefreshLayout.setEnabled(refreshBool);

        // The title update needs a support action bar; without one the method returns after
        // toggling refresh.
        if (getSupportActionBar() == null)
            return;
        // The alpha is the absolute offset divided by the total scroll range. With a 400 px range,
        // an offset of -200 gives 0.5, 0 gives 0 and -400 gives 1, so the title appears as the bar
        // collapses.
        toolTitle.setText("签到");
        // 标题随折叠程度渐显
        toolTitle.setAlpha(1.0f * Math.abs(i) / appBarLayout.getTotalScrollRange() * 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appBarLayout.removeOnOffsetChangedListener(this);
    }
}
