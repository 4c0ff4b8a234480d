/*
 * Shows a refreshable list of demand entries with search and message shortcuts. getData fetches
 * the first page, caches the parsed object under the class's simple name and replaces mList; when
 * offline, it shows the cached object instead. Scrolling to the last item calls loadMoreData with
 * the last entry's id and appends each further page to the same mList, while the isLoadMore flag
 * allows one such request at a time. Pull-to-refresh, the initial post and onResume with the
 * needRefresh preference set all call getData.
 */
package com.cynezo.app.need;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.activity.NeedSearchActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.cache.CacheManager;
import com.cynezo.app.need.adapter.NewNeedAdapter;
import com.cynezo.app.need.bean.MainNeedBena;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MainNeedFrament extends BaseFragment implements View.OnClickListener {
    private String TAG = getClass().getSimpleName();
    @Bind(R.id.main_need_lv)
    RecyclerView mListView;

    @Bind(R.id.main_need_rv)
    SwipeRefreshLayout mRefreshLayout;
    private NewNeedAdapter mAdapter;

    /**
     * Shared backing list for the adapter. getData clears and refills it, loadMoreData appends to
     * it, and its last element supplies the paging cursor.
     */
    List<NeedContentBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.main_need_rv;
    }

    private ImageView rl_search;
    private ImageView need_rl_msg;

    @Override
    public void initView(View view) {
        // 为刷新布局设置4个颜色变化
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4
        );

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(mLayoutManager);
        // The adapter starts with no body; the first successful getData supplies one.
        mAdapter = new NewNeedAdapter(getActivity(), null);
        mListView.setAdapter(mAdapter);
        rl_search = ((ImageView) view.findViewById(R.id.rl_search));
        need_rl_msg = ((ImageView) view.findViewById(R.id.need_rl_msg));
        rl_search.setOnClickListener(this);
        need_rl_msg.setOnClickListener(this);


        ZhuGeUtil.getmInstance().addEvent("查看服务首页");

        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // This fires on every scroll event while the last item is visible, so repeated
                // calls are expected, and loadMoreData's flag filters them. With mList empty there
                // is no last id, so no request is made.
                if (canLoad() && mList.size() > 0) {
                    loadMoreData(mList.get(mList.size() - 1).getId()); // 加载更多
                }

            }

        });
    }

    @Override
    public void initData() {

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData("");
            }
        });
        // Posting queues this on the refresh layout's message queue, turning the spinner on and
        // loading the first page after the current work finishes.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                getData("");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The needRefresh flag is read but not cleared here, so every resume reloads while it
        // stays true.
        if (SpUtils.getBoolean(getActivity(), "needRefresh", false)) {
            getData("");
        }
    }

    /**
     * 刷新需求首页的数据
     */
    private void getData(String needCategoryId) {
        TextHttpResponseHandler _Handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                MainNeedBena mBean = JSON.parseObject(s, MainNeedBena.class);
                CacheManager.saveObject(getActivity(), mBean, getCacheName());
                // Clearing before addAll makes a refresh replace the list rather than extend it,
                // so pages loaded earlier are dropped.
                mList.clear();
                mAdapter.setBody(mBean);
                mList.addAll(mBean.getZx_demand());
                mAdapter.setmList(mList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefreshLayout != null) {
                    // The spinner stops one second after the request ends, on success and failure
                    // alike.
                    mRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }, 1000);
                }
            }
        };
        if (NetUtil.checkNet(AppContext.getInstance())) {
            CyneZoApi.MainNeedInfos(_Handler);
        } else {
            // Offline, the object last saved by onSuccess is read back and shown through a fresh
            // adapter. When nothing was cached, the list keeps what it had.
            MainNeedBena mBean = (MainNeedBena) CacheManager
                    .readObject(getActivity(), getCacheName());
            if (mRefreshLayout != null)
                mRefreshLayout.setRefreshing(false);
            if (mBean != null) {
                mAdapter = new NewNeedAdapter(getActivity(), mBean);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * True while no load-more request is in flight. loadMoreData sets it false before sending, and
     * onFinish sets it back after success or failure.
     */
    boolean isLoadMore = true;

    public void loadMoreData(String lastId) {
        TextHttpResponseHandler _Handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<NeedContentBean> list = JSON.parseArray(s, NeedContentBean.class);
                // An empty page only shows a "no more" toast. The flag is still reset, so
                // scrolling again asks the server once more.
                if (list.size() > 0) {
                    mList.addAll(list);
                    mAdapter.setmList(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ShowToast("没有更多了");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadMore = true;
            }
        };
        if (isLoadMore) {
            isLoadMore = false;
            CyneZoNet.MainNeedLoadMore(lastId, _Handler);
        }
    }

    /**
     * Cache key is the runtime class's simple name; getData writes and reads the cached object
     * under the same key.
     */
    public String getCacheName() {
        return this.getClass().getSimpleName();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_search:
                ZhuGeUtil.getmInstance().addEvent("服务首页查看全部", "内容类型", "需求");
                intent.setClass(getActivity(), NeedSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.need_rl_msg:
                // Search opens directly, but the message screen needs a login and otherwise shows
                // the login window.
                boolean isLogin = AppContext.getInstance().isLogin();
                if (!isLogin) {
                    UIHelper.showLoginWindows(getContext());
                } else {
                    ZhuGeUtil.getmInstance().addEvent("服务首页查看全部", "内容类型", "供应");
                    intent.setClass(getActivity(), MessActivity.class);
                    startActivity(intent);
                }
                break;


        }
    }

    private boolean canLoad() {
        return isScrollBottom();
    }

    //是否滑动到了最后一项
    private boolean isScrollBottom() {
        // Compares the last visible position with the last adapter index. With 20 items this
        // becomes true once position 19 is on screen.
        return mListView != null && mListView.getAdapter() != null
                && getLastVisiblePosition() == (mListView.getAdapter().getItemCount() - 1);
    }

    //获取列表最后可见的item position
    public int getLastVisiblePosition() {
        int position;
        // Other layout managers report 0, so with them bottom detection matches only a one-item
        // list.
        if (mListView.getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) mListView.getLayoutManager()).findLastVisibleItemPosition();
        } else {
            position = 0;
        }
        return position;
    }

}
