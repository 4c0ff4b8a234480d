/*
 * Shows the user's course learning history in a RecyclerView inside a NestedScrollView. The
 * history comes in sections: today, seven days, older entries and a season object, plus day time,
 * total time and sign-in count. initView sets up the list and the bottom-of-scroll detector.
 * initData sends a separate request that logs total time, turns on the refresh spinner with a pull
 * listener, and starts the first load 2000 ms later. initNetData rebuilds the adapter from a fresh
 * response, while addData appends older entries keyed by the last one's update time, guarded by
 * loadingMore.
 */
package com.cynezo.app.need.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.NewCourseHistoryAdapter;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.need.bean.NewCourseHistoryBean;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 需求 课程历史activity
 */

public class NewCourseHistoryActivity extends BaseSwipeActivity {
    @Bind(R.id.course_history_back)
    ImageView courseHistoryBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.frefeshlayout)
    SwipeRefreshLayout frefeshlayout;
    @Bind(R.id.sv)
    NestedScrollView sv;
    /**
     * These fields are filled by initNetData's onSuccess. addData appends to day_ago in place and
     * reads its last element as the paging key.
     */
    private List<NewCourseHistoryBean.TodayBean> todayList;
    private List<NewCourseHistoryBean.SevenDayBean> seven_day;
    private List<NewCourseHistoryBean.DayAgoBean> day_ago;
    private NewCourseHistoryBean.SeasonBean season;
    private int day_time;
    private int total_time;
    private String sign_num;
    private NewCourseHistoryAdapter adapter;
    /**
     * Set in initView to the latest created instance and cleared when that instance is destroyed.
     */
    public static NewCourseHistoryActivity instance;
    @Override
    public void initData() {
        //向诸葛提供学习时长
        initLearnTimeToZhuGe();

        //下拉刷新
        frefeshlayout.post(new Runnable() {
            @Override
            public void run() {
                frefeshlayout.setRefreshing(true);
                frefeshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        initNetData();
                    }
                });
            }
        });
        //显示转圈 但是请求数据
        frefeshlayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initNetData();
            }
            //两秒后执行任务
        }, 2000);
    }

    private void initNetData() {
        // initNetData and initLearnTimeToZhuGe pass an empty string here, while addData passes the
        // update time of the last older entry.
        CyneZoNet.CourseHistoryInfosNew("", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only a null body shows the 服务器不给力 toast; a failure that has a body ends with no
                // message.
                if (responseString == null) {
                    ToastUtils.showToast(NewCourseHistoryActivity.this, "服务器不给力");
                    return;
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                // Each load builds a new adapter from every section of the fresh response, so
                // older entries appended by addData are replaced.
                NewCourseHistoryBean bean = new Gson().fromJson(responseString, NewCourseHistoryBean.class);
                todayList = bean.getToday();
                seven_day = bean.getSeven_day();
                day_ago = bean.getDay_ago();
                season = bean.getSeason();
                day_time = bean.getDay_time();
                //学习时长 数据

                total_time = bean.getTotal_time();
                //签到天数的数据
                sign_num = bean.getSign_num();
                adapter = new NewCourseHistoryAdapter(todayList, seven_day, day_ago, season, day_time, total_time, sign_num, NewCourseHistoryActivity.this);
                recyclerView.setAdapter(adapter);
            }

            // onFinish runs after both success and failure, so the spinner stops either way.
            @Override
            public void onFinish() {
                super.onFinish();
                //加载完成
                frefeshlayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initView() {
        instance=this;
        //下拉刷新圈圈的颜色
        frefeshlayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        //recyclerviw 成为线性
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        //关闭嵌套滑动，由外层 NestedScrollView 处理滑动
        recyclerView.setNestedScrollingEnabled(false);
        //监听滑动距离
        sv.setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener() {

                    @Override
                    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The bottom is reached when scrollY equals the content height minus the
                        // viewport height. For example, 3000 px of content in an 1800 px viewport
                        // hits the bottom at scrollY 1200. Only an exact match triggers. A null or
                        // empty day_ago shows 没有更多了 (no more) instead of loading.
                        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                            if (day_ago==null||day_ago.size()==0){
                                ToastUtils.showToast(NewCourseHistoryActivity.this,"没有更多了");
                                return;
                            }else {
                                //加载更多
                                addData();
                            }

                        }
                    }
                });
    }
    private List<NewCourseHistoryBean.DayAgoBean> day_agoAdd;
    private boolean loadingMore;
    private void addData() {
        // The flag keeps repeated bottom scroll events from starting overlapping requests;
        // onFinish clears it after both success and failure.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // The paging key is getUpdate_time of the last older entry, so day_ago must be non-empty
        // here; the scroll listener checks this before calling.
        CyneZoNet.CourseHistoryInfosNew(day_ago.get(day_ago.size()-1).getUpdate_time(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (responseString == null) {
                    ToastUtils.showToast(NewCourseHistoryActivity.this, "服务器不给力");
                    return;
                }
            }


            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                NewCourseHistoryBean bean = new Gson().fromJson(responseString, NewCourseHistoryBean.class);
                day_agoAdd = bean.getDay_ago();
                // A missing or empty page shows the no-more toast and leaves the list unchanged.
                // Otherwise the entries are appended to day_ago, and the same list is handed back
                // to the adapter.
                if (day_agoAdd==null||day_agoAdd.size()==0){
                    ToastUtils.showToast(NewCourseHistoryActivity.this,"没有更多了");
                }else {
                    day_ago.addAll(day_agoAdd);
                    //刷新
                    adapter.setAgoBeanList(day_ago);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingMore = false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_course_history;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that currently holds the static reference clears it, so a newer
        // instance created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick(R.id.course_history_back)
    public void onViewClicked() {
        finish();
    }
    //向诸葛提供学习时长
    private void initLearnTimeToZhuGe() {
        // Makes its own request with an empty argument, separate from initNetData, only to record
        // total_time. For example, a total_time of 125 is sent as the string "125".
        CyneZoNet.CourseHistoryInfosNew("", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (responseString == null) {
                    ToastUtils.showToast(NewCourseHistoryActivity.this, "服务器不给力");
                    return;
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                NewCourseHistoryBean bean = new Gson().fromJson(responseString, NewCourseHistoryBean.class);
                //学习时长 数据
                total_time = bean.getTotal_time();
                ZhuGeUtil.getmInstance().addEvent("点击学习记录", "学习时长", total_time+"");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
