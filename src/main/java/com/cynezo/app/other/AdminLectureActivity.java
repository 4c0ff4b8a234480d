/*
 * Lists managed lectures in a pull-to-refresh RecyclerView. getLayoutId and initView fill
 * BaseActivity hooks: initView sets up the list and the refresh listener and starts a refresh.
 * Pulling down and each onResume call getData, which asks CyneZoApi.managerLecture for the list.
 * Each successful response is parsed with Gson into an AdminLectureBean and shown through a new
 * AdminLectureAdapter. The back icon closes the screen and the right icon opens the AdminWindow
 * menu.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.AdminLectureAdapter;
import com.cynezo.app.other.bean.AdminLectureBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class AdminLectureActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout swipeLv;
    UserDao userDao;
    AdminLectureAdapter mAdapter;
    /**
     * Holds the most recent parsed response and is replaced on each successful load.
     */
    AdminLectureBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.admin_lecture_layout;
    }

    @Override
    public void initView() {
        userDao = new UserDao(this);
        swipeLv.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycelLv.setLayoutManager(manager);
        // A pull-down reloads the whole list. onLoadMore is empty, so reaching the end of the list
        // requests nothing.
        swipeLv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("", true);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Posted so the refresh indicator starts once the layout is attached, which makes it
        // visible when the screen opens.
        swipeLv.post(new Runnable() {
            @Override
            public void run() {
                swipeLv.setRefreshing(true);
                swipeLv.onRefresh();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume brings the list up to date after returning from AdminWindow or
        // the screens it launches.
        getData("", true);
    }

    /**
     * Builds a fresh adapter from each response. The refresh indicator is stopped in onFinish,
     * whatever the outcome.
     */
    public void getData(String key, boolean isRefresh) {
        CyneZoApi.managerLecture(new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                // The loopj handler calls onFinish after success and after failure, so the spinner
                // stops in both cases.
                swipeLv.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String data) {
                try {
                    Type type = new TypeToken<AdminLectureBean>() {
                    }.getType();
                    bean = (AdminLectureBean) AppContext.createGson().fromJson(data, type);
                    // A null parse result leaves the previous adapter and its list on screen.
                    if (bean != null) {
                        mAdapter = new AdminLectureAdapter(AdminLectureActivity.this, bean);
                        recycelLv.setLayoutManager(new LinearLayoutManager(AdminLectureActivity.this));
                        recycelLv.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A response that does not parse shows a load-failed toast and is passed to
                    // onFailure, which does nothing more.
                    ToastUtils.showToast(AdminLectureActivity.this, "加载失败");
                    e.printStackTrace();
                    onFailure(i, headers, data, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.Down_back, R.id.image_right})
    @Override
    public void onClick(View view) {
        // The binder routes both ids here.
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.image_right:
                startActivity(new Intent(this, AdminWindow.class));
                break;
        }
    }
}
