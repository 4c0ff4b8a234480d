/*
 * Shows an activity list that can grow at both ends. A pull-down on a filled list asks with type
 * "1" and maxTopSize and prepends the result. A pull-up asks with type "0" and maxBomSize and
 * appends it. Every request goes through getData, which sends the call after a one-second delay
 * and hands the parsed list to handleData. handleData reads isUpRefresh, set just before the
 * request, and isRefresh to choose between prepending, replacing and appending, and updates the
 * two counters that become the next request's offsets. The right-hand image resets all of this and
 * reloads from scratch.
 */
package com.cynezo.app.newactivity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newactivity.adapter.XRefreshAdapter;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.widget.xrefresh.MyRefreshViewHeader;
import com.cynezo.app.widget.xrefresh.XRefreshView;
import com.cynezo.app.widget.xrefresh.XRefreshViewFooter;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewActivityListActivity extends BaseActivity implements MyRefreshViewHeader.OnHeaderRefreshListener {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.recycler_view_rv)
    RecyclerView recyclerView;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private String TAG = getClass().getSimpleName();

    private MyRefreshViewHeader customHeaderView;
    private LinearLayoutManager layoutManager;
    private XRefreshAdapter mAdapter;
    int upRefreshSize = 0;
    /**
     * Read by handleData when a response arrives, so it reflects whichever of onRefresh,
     * onLoadMore or the reset ran last.
     */
    boolean isUpRefresh = false;
    /**
     * Given to XRefreshAdapter in initView; handleData only changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<CommonAtivityBean> mList = new ArrayList<>();

    /**
     * Running counts of entries received at each end, sent as maxID. Example: a first load of 10
     * sets maxBomSize to 10, a load-more of 10 raises it to 20, and the next load-more sends "20".
     */
    int maxTopSize = 0;
    int maxBomSize = 0;

    /**
     * Starts the list with no extras; it needs none.
     */
    public static void goInto(Context context) {
        context.startActivity(new Intent(context, NewActivityListActivity.class));
    }

    @Override
    public void initData() {
        // First load: isUpRefresh is false and isRefresh true, so handleData replaces the list,
        // and since first is still true it also sets maxBomSize.
        getData(true, "", "");
    }

    private void getData(final boolean isRefresh, final String type, final String maxID) {

        final TextHttpResponseHandler textHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
                xRefreshView.stopRefresh();
                xRefreshView.stopLoadMore(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<CommonAtivityBean> list = JSON.parseArray(s, CommonAtivityBean.class);

                handleData(list, isRefresh);
            }
        };

        // new Handler() posts to the calling thread's Looper. Added to the listeners' own delays,
        // a pull-down waits about 1.5 s and a pull-up about 2 s before the request is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CyneZoNet.NewActivityList(type, maxID, textHandler);
            }
        }, 1000);
    }

    @Override
    public void initView() {
        recyclerView.setHasFixedSize(true);
        //创建并设置Adapter
        mAdapter = new XRefreshAdapter(mList, this);
        layoutManager = new LinearLayoutManager(NewActivityListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(1000);
        // The custom header reports its state changes to this activity, and the four state
        // callbacks below pass them on to the adapter.
        customHeaderView = new MyRefreshViewHeader(this);
        customHeaderView.setOnHeaderRefreshListener(this);
        xRefreshView.setCustomHeaderView(customHeaderView);

        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        xRefreshView.startRefresh();
                        // With entries shown, this is a top refresh from offset maxTopSize, and
                        // handleData will prepend. With none, it is a plain first-page load that
                        // replaces the list.
                        if (mList.size() > 0) {
                            isUpRefresh = true;
                            getData(true, "1", "" + maxTopSize);

                        } else {
                            getData(true, "", "");
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Load-more runs only when entries exist; it asks for the page after
                        // maxBomSize entries.
                        if (mList.size() > 0) {
                            isUpRefresh = false;
                            Log.d("NewALOULOO", "?????1111");
                            getData(false, "0", "" + maxBomSize);
                        }
                    }
                }, 1000);
            }
        });

    }

    protected void handleData(List<CommonAtivityBean> list, boolean isRefresh) {
        // The first response sets the bottom counter to its size. The reset in onViewClicked
        // re-arms this flag.
        if (first) {
            maxBomSize = list.size() ;
            first = false;
        }
        boolean hasData = true;
        if(list.size() == 0 ) {
            hasData = false;
        }
        // Example: maxTopSize 0 and a top page of 3 gives maxTopSize 3. The 3 new rows take
        // positions 0 to 2, and scrolling puts position 2 at the top, with the row that was first
        // now just below.
        if (isUpRefresh) {
            maxTopSize = maxTopSize + list.size();
            upRefreshSize = list.size();
            mList.addAll(0, list);
            mAdapter.notifyDataSetChanged();
            if(hasData) {
                layoutManager.scrollToPositionWithOffset(list.size() - 1, 0);
            } else {
                // An empty top page turns pull-down off until the reset in onViewClicked turns it
                // back on.
                xRefreshView.setPullRefreshEnable(false);
            }
        } else {
            if (isRefresh) {
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(0, 0);
            } else {
                // The count rises by the page size, so an empty page adds 0 and marks loading
                // complete.
                maxBomSize = maxBomSize + list.size();
                if (!hasData) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore(false);
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // Stops the header after every successful response, whichever branch ran.
        xRefreshView.stopRefresh();
    }

    @OnClick({R.id.base_back, R.id.base_title, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.iv_right:
                if (QuickClickUtil.getmInstance().isQuickClickMoreTime(3000)) {
                    ShowToast("正在加载中...");
                    return;
                } else {
                    // Reset: clears the direction flags, both counters and the header text,
                    // re-arms first and pull-down, then reloads. The reload takes the replace
                    // branch of handleData and resets maxBomSize to the new list's size.
                    mAdapter.isShowRefreshHeader = true;
                    isUpRefresh = false;
                    customHeaderView.isUpRefresh = false;
                    customHeaderView.setmHintTextViewText("");
                    maxBomSize = 0;
                    maxTopSize = 0;
                    first = true;
                    xRefreshView.setPullRefreshEnable(true);
                    getData(true, "", "");
                    break;
                }
        }
    }

    @Override
    public void OnStateNormal() {
        if (mAdapter != null) {
            // The header states map to 0 normal, 1 ready, 2 refreshing and 3 finish; the null
            // check skips callbacks that arrive while mAdapter is unset.
            mAdapter.setHeaderState(0);
        }
    }

    @Override
    public void onStateReady() {
        if (mAdapter != null) {
            mAdapter.setHeaderState(1);
        }
    }

    @Override
    public void onStateRefreshing() {
        if (mAdapter != null) {
            mAdapter.setHeaderState(2);
        }
    }

    @Override
    public void onStateFinish() {
        if (mAdapter != null) {
            mAdapter.setHeaderState(3);
        }
    }

    /**
     * Field initialisers run at construction whatever their position in the class, so this is true
     * before the first response arrives.
     */
    private boolean first = true;

    @Override
    public int getLayoutId() {
        return R.layout.new_activity_list;
    }
}
