/*
 * Lists the user's purchased courses in a pull-to-refresh RecyclerView with load-more paging.
 * initView wires the adapter and the refresh listener, then posts an initial refresh. Each refresh
 * or load-more goes through getData, whose async response is parsed with Gson and merged by
 * handleData into the shared bean list that the adapter displays. A refresh replaces the list,
 * while a load-more appends to it using the last item's order id as the cursor. The none_msg panel
 * is shown when a refresh or a failure leaves the list empty.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.adapter.BuyCourseAdapter;
import com.cynezo.app.need.bean.BuyCourseBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BuyCourseActivity extends BaseActivity implements BuyCourseAdapter.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.my_enter_rv)
    RecyclerView myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout myRefresh;
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.contenttwo)
    TextView Contenttwo;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    @Bind(R.id.textView14)
    TextView textView14;
    private BuyCourseAdapter mAdapter;
    /**
     * Backing list handed to every BuyCourseAdapter instance. handleData changes it in place, so
     * the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<BuyCourseBean> bean = new ArrayList<BuyCourseBean>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_course;


    }

    @Override
    public void initView() {
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myEnterRv.setLayoutManager(manager);
        mAdapter = new BuyCourseAdapter(this, bean, this);
        myEnterRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {

                getData("", true);

            }

            @Override
            public void onLoadMore() {
                // the last loaded order id is the paging cursor
                getData(bean.get(bean.size() - 1).getOrder_id(), false);
            }
        });
        // Posting defers the first refresh until the view is attached. setRefreshing then shows
        // the spinner before onRefresh is triggered.
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including the first one, reloads from the start with an
        // empty cursor and isRefresh set to true.
        getData("", true);
    }

    @Override
    public void initData() {
    }

    /**
     * Sends the course-list request with order_id as the paging cursor. isRefresh is captured so
     * the callback knows whether to replace the list or append to it.
     */
    private void getData(String order_id, final boolean isRefresh) {
        CyneZoApi.CourseInfoc(order_id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs once the request has ended in either success or failure, so the refresh and
                // load-more indicators stop either way.
                myRefresh.onComplete();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<BuyCourseBean> list;
                try {
                    Type type = new TypeToken<List<BuyCourseBean>>() {
                    }.getType();
                    // Parses the body as a JSON array of BuyCourseBean. Malformed JSON throws into
                    // the catch below.
                    list = AppContext.createGson().fromJson(responseString, type);
                    handleData(list, isRefresh);
                } catch (Exception e) {
                    // A parse or handling error shows the empty-state view when nothing is listed
                    // and is passed on to onFailure, which reports it.
                    if (bean.isEmpty()) noneMsg.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(BuyCourseActivity.this, "加载失败");
                if (bean.isEmpty()) noneMsg.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * On refresh, the list is replaced, a fresh adapter and layout manager are attached, and
     * none_msg is toggled by the new size. On load-more, an empty page only shows a toast and a
     * non-empty page is appended. For example, with 10 items loaded, a page of 5 makes 15 rows and
     * the existing adapter is notified.
     */
    private void handleData(List<BuyCourseBean> list, boolean isRefresh) {
        if (isRefresh) {
            bean.clear();
            bean.addAll(list);
            mAdapter = new BuyCourseAdapter(this, bean, this);
            myEnterRv.setLayoutManager(new LinearLayoutManager(this));
            myEnterRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            if (bean == null || bean.size() == 0) noneMsg.setVisibility(View.VISIBLE);
            else noneMsg.setVisibility(View.GONE);
        } else {
            if (list.size() == 0)
                ToastUtils.showToast(BuyCourseActivity.this, "没有更多了");
            else {
                bean.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(List<BuyCourseBean> courseBeanList, int position) {
    }

    @Override
    @OnClick({R.id.Down_back, R.id.contenttwo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.contenttwo:
                startActivity(new Intent(BuyCourseActivity.this, ShopSearchActivity.class));
                break;
        }
    }

    @Override
    public void onEvaluateClick(String id, String title) {
        // Forwards the clicked item's id as the "questionId" extra and its title as "title" to
        // EvaluateActivity.
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("questionId", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers through BuyCourseActivity$$ViewBinder,
        // after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

}
