/*
 * Fragment that downloads one activity listing and shows it in a RecyclerView under a
 * SwipeRefreshLayout. initView sets up the list and an image-loading pause on scroll, then
 * initData wires pull-to-refresh and starts the first load. Each load goes through getData, whose
 * response handler stops the refresh spinner, parses the JSON into one NewActivityBean and swaps
 * in a new adapter. The views are shared between these steps and the asynchronous callbacks, which
 * is why the callbacks check mRefreshLayout for null first.
 */
package com.cynezo.app.newactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newactivity.adapter.NewActivityAdapter;
import com.cynezo.app.newactivity.bean.NewActivityBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

public class MyActivityFragment extends BaseFragment {
    @Bind(R.id.new_activity_lv)
    RecyclerView mListView;
    @Bind(R.id.new_activity_rv)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Log tag, taken from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();

    @Override
    public void initView(View view) {
        mListView=(RecyclerView)view.findViewById(R.id.new_activity_lv);
        // This call comes before the findViewById lookup on the next line, so mRefreshLayout must
        // already hold the view when initView runs.
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout=(SwipeRefreshLayout) view.findViewById(R.id.new_activity_rv);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(manager);
        // Pauses the shared ImageLoader while the list is dragged or flinging and resumes it once
        // scrolling stops, so images are loaded only for rows that are standing still.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                switch (scrollState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            // getContext is null once the fragment is detached, and then the
                            // loader is left alone.
                            if (getContext()!=null) {
                                ImageLoader.getInstance().resume();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // 正在滚动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext()!=null) {
                                ImageLoader.getInstance().pause();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }



        });
    }

    @Override
    public void initData() {
        // A pull posts the reload to the layout's queue and turns the spinner on there. Either
        // getData callback turns it off again.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        mRefreshLayout.setRefreshing(true);
                    }
                });

            }

        });
        // The first load runs without the spinner, so the isRefreshing checks in getData's
        // callbacks skip it.
        getData();
    }

    private void getData() {
        // Every load replaces the whole list. There is no paging, and a failure leaves the current
        // adapter in place.
        CyneZoApi.ActivityInfos(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                if (mRefreshLayout!=null&&mRefreshLayout.isRefreshing()){
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The spinner is stopped before parsing, so it also stops when the parse below
                    // throws.
                    if (mRefreshLayout!=null&&mRefreshLayout.isRefreshing()){
                        mRefreshLayout.setRefreshing(false);
                    }
                    NewActivityBean data1=JSON.parseObject(responseString,NewActivityBean.class);
                    Log.i(TAG, "onSuccess: "+responseString);
                    Log.i(TAG, "onSuccess: "+data1);
                    // A new adapter is built for each response and the list jumps back to the top.
                    // Any exception from parsing or binding is logged, and the old content stays.
                    NewActivityAdapter adapter=new NewActivityAdapter(getActivity(),data1);
                    mListView.setAdapter(adapter);
                    mListView.scrollToPosition(0);
                }catch (Exception e){
                    Log.e(TAG, "onSuccess: failed to show activity list", e);

                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_activity_ac_view;
    }

}
