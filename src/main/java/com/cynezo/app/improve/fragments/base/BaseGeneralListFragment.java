/*
 * Runs one paged list. initWidget wires the list, the refresh layout, the error layout and a
 * footer; initData then builds the adapter and the shared response handler, fills the list from
 * the cache, and posts the first refresh. Every answer takes one path: on success the JSON is
 * parsed through getType and the result either goes to setListData or marks the list finished,
 * while on failure onRequestError runs. Both paths end in onRequestFinish and onComplete. The flag
 * mIsRefresh, set by onRefreshing, decides whether an answer replaces the rows and the cache or is
 * appended to them.
 */
package com.cynezo.app.improve.fragments.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.cache.CacheManager;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.bean.base.PageBean;
import com.cynezo.app.improve.bean.base.ResultBean;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.widget.SuperRefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pull-to-refresh list of pages. The last refreshed page is cached under getCacheName() and shown
 * first; subclasses send their request with mHandler, whose answer is parsed with getType() into
 * a ResultBean of a PageBean and handed to setListData.
 */
public abstract class BaseGeneralListFragment<T> extends BaseFragment implements
        SuperRefreshLayout.SuperRefreshLayoutListener, AdapterView.OnItemClickListener,
        BaseListAdapter.Callback, View.OnClickListener {

    public static final String CACHE_NAME = "base_general_list_";

    /**
     * These are the footer states handled by setFooterType; TYPE_NORMAL is drawn the same as
     * TYPE_LOADING.
     */
    public static final int TYPE_NORMAL = 0, TYPE_LOADING = 1, TYPE_NO_MORE = 2, TYPE_ERROR = 3, TYPE_NET_ERROR = 4;

    protected ListView mListView;
    protected SuperRefreshLayout mRefreshLayout;
    protected EmptyLayout mErrorLayout;
    protected BaseListAdapter<T> mAdapter;
    /**
     * After a refresh, mBean's items are the refreshed page, and mBean is what gets cached.
     * Load-more answers only update its next page token; their items go to the adapter alone.
     */
    protected PageBean<T> mBean;
    /**
     * Set by onRefreshing and cleared by onComplete after every answer, success or failure.
     * setListData reads it to choose between replacing and caching or appending.
     */
    protected boolean mIsRefresh;
    /**
     * Created in initData, so it is null until onCreateView first runs.
     */
    protected TextHttpResponseHandler mHandler;

    private TextView mFooterText;
    private ProgressBar mFooterProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list_improve;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mListView = (ListView) root.findViewById(R.id.listView);
        mRefreshLayout = (SuperRefreshLayout) root.findViewById(R.id.superRefreshLayout);
        mErrorLayout = (EmptyLayout) root.findViewById(R.id.error_layout);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // The footer is inflated without a parent and added before initData sets the adapter. This
        // order keeps it working on Android versions that require footers to be added before
        // setAdapter.
        View footer = getLayoutInflater().inflate(R.layout.layout_list_view_footer, null);
        mFooterText = (TextView) footer.findViewById(R.id.tv_footer);
        mFooterProgressBar = (ProgressBar) footer.findViewById(R.id.pb_footer);
        mListView.addFooterView(footer);
        mListView.setOnItemClickListener(this);
        mErrorLayout.setOnLayoutClickListener(this);
        setFooterType(TYPE_LOADING);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = getListAdapter();
        mListView.setAdapter(mAdapter);
        mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onRequestError(statusCode);
                onRequestFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // getType must describe the full ResultBean<PageBean<T>> type, because T is
                    // erased and Gson cannot learn it otherwise.
                    ResultBean<PageBean<T>> resultBean = AppContext.createGson().fromJson(responseString, getType());
                    // A null answer, a failed result, a null page or a null item list all count as
                    // no more data. An empty but non-null list instead goes on to setListData.
                    if (resultBean != null && resultBean.isSuccess() && resultBean.getResult() != null
                            && resultBean.getResult().getItems() != null) {
                        setListData(resultBean);
                    } else {
                        setFooterType(TYPE_NO_MORE);
                        mRefreshLayout.setNoMoreData();
                        // Only a list with no rows switches to the full-page empty state; any rows
                        // already shown stay visible.
                        if (mAdapter.getDatas().size() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    }
                    onRequestFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
        final String cacheName = getCacheName();
        // readObject's result is cast to PageBean<T>; the warning is suppressed because the type
        // argument cannot be checked at run time.
        @SuppressWarnings("unchecked")
        PageBean<T> cached = (PageBean<T>) CacheManager.readObject(getActivity(), cacheName);
        // On a cache miss the list starts from an empty page with the loading layout. On a hit the
        // cached rows are shown at once and the layout is hidden.
        if (cached == null || cached.getItems() == null) {
            mBean = new PageBean<T>();
            mBean.setItems(new ArrayList<T>());
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            mBean = cached;
            mAdapter.addItem(mBean.getItems());
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // Posted rather than run inline, so the refresh indicator and the first request start
        // after onCreateView has returned the root; by then the cached rows are already in the
        // adapter.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
            }
        });
    }

    /**
     * The tab of this list was chosen again: back to the top and refresh.
     */
    public void onTabReselect() {
        mListView.setSelection(0);
        mRefreshLayout.setRefreshing(true);
        onRefreshing();
    }

    /**
     * Each subclass gets its own cache entry from its class name; for example, a subclass
     * com.cynezo.app.X reads and writes "base_general_list_com.cynezo.app.X".
     */
    protected String getCacheName() {
        return CACHE_NAME + getClass().getName();
    }

    protected abstract BaseListAdapter<T> getListAdapter();

    protected abstract Type getType();

    @Override
    public void onClick(View v) {
        // Clicking the error layout is a retry: it shows the loading state and starts a refresh
        // without turning on the pull indicator.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Marks the next answer as a refresh; subclasses send the request.
     */
    @Override
    public void onRefreshing() {
        // Overrides must call super so the flag is set before the answer arrives. Without it,
        // setListData appends instead of replacing and skips the cache write.
        mIsRefresh = true;
    }

    @Override
    public void onLoadMore() {
        // Load-more goes through requestData without setting mIsRefresh. The base requestData only
        // calls onRequestStart and shows the loading footer.
        requestData();
    }

    protected void requestData() {
        onRequestStart();
        setFooterType(TYPE_LOADING);
    }

    protected void onRequestStart() {
    }

    protected void onRequestError(int code) {
        // The full-page network error appears only when no rows are shown; with cached or loaded
        // rows, the list stays and only the footer reports the error.
        setFooterType(TYPE_NET_ERROR);
        if (mAdapter.getDatas().size() == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    protected void onRequestFinish() {
        onComplete();
    }

    protected void onComplete() {
        mRefreshLayout.onLoadComplete();
        mIsRefresh = false;
    }

    protected void setListData(ResultBean<PageBean<T>> resultBean) {
        List<T> items = resultBean.getResult().getItems();
        // The next page token is replaced on every answer, the previous page token only on a
        // refresh.
        mBean.setNextPageToken(resultBean.getResult().getNextPageToken());
        if (mIsRefresh) {
            mBean.setItems(items);
            mBean.setPrevPageToken(resultBean.getResult().getPrevPageToken());
            // A refresh replaces the rows, re-enables load-more, and writes mBean to the cache on
            // a new thread. mBean and the cache name are captured in final locals for that thread.
            mAdapter.clear();
            mAdapter.addItem(items);
            mRefreshLayout.setCanLoadMore();
            final PageBean<T> toSave = mBean;
            final String cacheName = getCacheName();
            new Thread() {
                @Override
                public void run() {
                    CacheManager.saveObject(getActivity(), toSave, cacheName);
                }
            }.start();
        } else {
            mAdapter.addItem(items);
        }
        // A page shorter than 20 items is treated as the last one: 12 items set TYPE_NO_MORE and
        // stop load-more, while exactly 20 keep load-more on. An empty list in the following
        // answer then passes the null checks, arrives here as 0 < 20, and ends the list.
        if (items.size() < 20) {
            setFooterType(TYPE_NO_MORE);
            mRefreshLayout.setNoMoreData();
        }
        // The refresh layout is made visible whenever rows exist; with no rows, the NODATA state
        // is shown.
        if (mAdapter.getDatas().size() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    protected void saveToReadedList(String tag, String key) {
        AppContext.putReadedPostList(tag, key, "true");
    }

    /**
     * Both views get the same light count colour; a null view is skipped, so either argument may
     * be null.
     */
    protected void updateTextColor(TextView tv, TextView tv2) {
        if (null != tv) {
            tv.setTextColor(getResources().getColor(R.color.count_text_color_light));
        }
        if (null != tv2) {
            tv2.setTextColor(getResources().getColor(R.color.count_text_color_light));
        }
    }

    protected void setFooterType(int type) {
        // TYPE_NORMAL falls through to the loading look; a value outside the five constants leaves
        // the footer as it was.
        switch (type) {
            case TYPE_NORMAL:
            case TYPE_LOADING:
                mFooterText.setText(getResources().getString(R.string.footer_type_loading));
                mFooterProgressBar.setVisibility(View.VISIBLE);
                break;
            case TYPE_NET_ERROR:
                mFooterText.setText(getResources().getString(R.string.footer_type_net_error));
                mFooterProgressBar.setVisibility(View.GONE);
                break;
            case TYPE_ERROR:
                mFooterText.setText(getResources().getString(R.string.footer_type_error));
                mFooterProgressBar.setVisibility(View.GONE);
                break;
            case TYPE_NO_MORE:
                mFooterText.setText(getResources().getString(R.string.footer_type_not_more));
                mFooterProgressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public Date getSystemTime() {
        return new Date();
    }
}
