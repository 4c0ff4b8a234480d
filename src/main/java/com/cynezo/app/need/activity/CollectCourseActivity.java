/*
 * Shows the user's collected courses, reusing the purchased-course layout with its own title text
 * and CollectCourseAdapter. Refresh and load-more both go through getData, and the async response
 * is parsed into BuyCourseBean items. Non-empty pages go to handleData, which replaces or appends
 * to the shared bean list. The conut counter decides what an empty page means: an empty first page
 * shows the empty-state panel, while an empty later page shows a "no more" toast. Tapping an item
 * opens its video detail and closes this screen.
 */
package com.cynezo.app.need.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.adapter.CollectCourseAdapter;
import com.cynezo.app.need.bean.BuyCourseBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectCourseActivity extends BaseActivity implements CollectCourseAdapter.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.my_enter_rv)
    RecyclerView myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout myRefresh;
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.textView14)
    TextView textView14;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.contenttwo)
    TextView contenttwo;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    private CollectCourseAdapter mAdapter;
    private List<BuyCourseBean> bean = new ArrayList<BuyCourseBean>();
    // number of load-more requests since the last refresh
    int conut = 0;

    @Override
    public int getLayoutId() {
        // Uses the same layout as BuyCourseActivity; initView sets textView14's title to tell the
        // two screens apart.
        return R.layout.activity_buy_course;

    }

    @Override
    public void initView() {

        textView14.setText("我收藏的课程");
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myEnterRv.setLayoutManager(manager);
        mAdapter = new CollectCourseAdapter(this, bean, this);
        myEnterRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Resetting the counter marks the coming response as a first page for the
                // empty-list check in onSuccess.
                conut = 0;
                getData("", true);

            }

            @Override
            public void onLoadMore() {
                // With nothing loaded there is no last course id to page from. The load-more
                // indicator is stopped and no request is sent.
                if (bean.isEmpty()) {
                    myRefresh.onComplete();
                    return;
                }
                // Counted before sending, so an empty reply can tell an exhausted list from an
                // empty collection. For example, after one load-more conut is 1, and an empty
                // reply only shows a toast.
                conut++;
                getData(bean.get(bean.size() - 1).getCourse_id(), false);
            }
        });
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void getData(String course_id, final boolean isRefresh) {
        CyneZoApi.CollectInfoc(course_id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                myRefresh.onComplete();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<BuyCourseBean> list;
                try {
                    Type type = new TypeToken<List<BuyCourseBean>>() {
                    }.getType();
                    list = AppContext.createGson().fromJson(responseString, type);
                    // A null or empty parse result never reaches handleData. On the first page it
                    // clears the list, shows the empty-state message and hides contenttwo.
                    if (list != null && list.size() != 0) {
                        handleData(list, isRefresh);
                    } else {
                        if (conut == 0) {
                            bean.clear();
                            mAdapter.notifyDataSetChanged();
                            content.setText("您还没有收藏过课程");
                            noneMsg.setVisibility(View.VISIBLE);
                            contenttwo.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(CollectCourseActivity.this,"没有更多了",Toast.LENGTH_SHORT).show();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors are handed to onFailure, which does nothing here, so the list
                    // and panels stay as they were. onFinish still stops the indicator.
                    onFailure(statusCode, headers, responseString, e);

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /**
     * On refresh, replaces the list and rebuilds the adapter. On load-more, appends the page and
     * notifies the existing adapter; for example, 10 loaded rows plus a page of 10 gives 20 rows.
     */
    private void handleData(List<BuyCourseBean> list, boolean isRefresh) {
        if (isRefresh) {

            bean.clear();
            bean.addAll(list);
            mAdapter = new CollectCourseAdapter(this, bean, this);
            myEnterRv.setLayoutManager(new LinearLayoutManager(this));
            myEnterRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0)
                ToastUtils.showToast(CollectCourseActivity.this, "没有更多了");
            else {
                bean.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(List<BuyCourseBean> course_id, int position) {

        Intent inte_video = new Intent(CollectCourseActivity.this, VideoDetailActivity.class);
        // Passes the tapped item's course id as the "id" extra. finish then removes this list from
        // the back stack.
        inte_video.putExtra("id", course_id.get(position).getCourse_id());
        startActivity(inte_video);
        finish();
    }

    @Override
    @OnClick(R.id.Down_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back-icon click through
        // CollectCourseActivity$$ViewBinder.
        ButterKnife.bind(this);
    }


}
