/*
 * Shows the user's collected items in a RecyclerView with pull-to-refresh and load-more. A refresh
 * calls CollectList and replaces the contents of the activity list. Load-more sends the last
 * item's collect_id to CollectLists as a cursor and appends the returned page. initData registers
 * both callbacks and posts an initial refresh. Both kinds of request share one response handler,
 * which stops the loading indicator when the request finishes and shows the none_msg layout while
 * the list is empty.
 */
package com.cynezo.app.newclassrooms.chinatour;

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
import com.cynezo.app.bean.ZixunSearchBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.NewSearAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectActivityList extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.Fri_back)
    ImageView FriBack;
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.view_pager_line)
    View viewPagerLine;
    @Bind(R.id.common_lv)
    RecyclerView commonLv;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout commonRv;
    /**
     * The only list instance: it is cleared and refilled, never replaced. Each adapter built on
     * refresh holds this same object, and load-more reads its last element as the cursor.
     */
    private List<ZixunSearchBean.ActivityBean> activity= new ArrayList<>();
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    private NewSearAdapter mAdapter;
    private String keyword;


    @Override
    public int getLayoutId() {
        return R.layout.new_search_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        keyword=getIntent().getStringExtra("keyword");

    }

    @Override
    public void initData() {
        commonRv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {

                // The cursor is ignored for a refresh, because getData passes article_id only to
                // the load-more request.
                getData("",true);
            }

            @Override
            public void onLoadMore() {
                // With no items loaded there is no cursor, so load-more just stops.
                if (activity.isEmpty()) {
                    commonRv.onComplete();
                    return;
                }
                // Example: if the last loaded item has collect_id "42", the next request asks for
                // the page after that item.
                String article_id= activity.get(activity.size()-1).getCollect_id();
                getData(article_id,false);
            }


        });
        // Posting defers the first load until the layout is attached and ready, so setRefreshing
        // can show the spinner before the first request starts.
        commonRv.post(new Runnable() {
            @Override
            public void run() {
                commonRv.setRefreshing(true);
                commonRv.onRefresh();
            }
        });
    }

    @Override
    public void initView() {
        commonRv.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        commonLv.setLayoutManager(manager);

    }

    /*加载数据*/
    private void getData(String article_id, final boolean mIsRefresh) {
        // One handler serves both request kinds. mIsRefresh is captured to decide between
        // replacing and appending.
        TextHttpResponseHandler InforHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(CollectActivityList.this,"访问失败");
            }

            @Override
            public void onFinish() {
                // AsyncHttpClient calls onFinish after either success or failure, so the refresh
                // or load-more indicator always stops.
                super.onFinish();
                commonRv.onComplete();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<List<ZixunSearchBean.ActivityBean>>() {
                    }.getType();

                    List<ZixunSearchBean.ActivityBean> data = AppContext.createGson().fromJson(responseString, type);
                    if (activity != null) {
                        handleData(data,mIsRefresh);
                        // none_msg is shown only while the list holds no items.
                        noneMsg.setVisibility(activity.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    // Any parse or list-handling exception falls through to onFailure and shows
                    // the failure toast.
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);

                }

            }
        };

        if (mIsRefresh) {
            //下拉刷新
            CyneZoApi.CollectList(InforHandler);
        } else {
            //上拉加载更多
            CyneZoApi.CollectLists(article_id,InforHandler);
        }

    }

    /**
     * The load-more branch uses the adapter built by an earlier refresh. The emptiness guard in
     * onLoadMore only lets load-more run once a refresh has filled the list, so that adapter
     * exists by then.
     */
    private void handleData(List<ZixunSearchBean.ActivityBean> data, boolean mIsRefresh) {
        if (mIsRefresh) {
            activity.clear();
            activity.addAll(data);
            // A new adapter is created on every refresh, wrapping the same activity list.
            mAdapter = new NewSearAdapter(CollectActivityList.this,activity,true,"");
            commonLv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            activity.addAll(data);
            mAdapter.notifyDataSetChanged();
            // An empty page means there is nothing after the cursor, so the user is told no more
            // items exist.
            if (data.size() == 0) {
                ToastUtils.showToast(CollectActivityList.this, "没有更多了");
            }

        }
    }


    @Override
    @OnClick(R.id.Fri_back)
    public void onClick(View view) {
        // Reached both from the ButterKnife binding and as the View.OnClickListener; only the back
        // button is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.Fri_back:
                finish();
                break;

        }

    }
}
