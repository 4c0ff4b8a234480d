/*
 * Gives list screens a header, a pull-to-refresh list whose footer shows the load state, and an
 * EmptyLayout that covers the list when it has no rows. mIsRefresh tells a refresh from a
 * load-more: onRefreshing sets it, setListData reads it, and onComplete clears it after every
 * answer. One TextHttpResponseHandler, built in initData, serves both kinds of request, and an
 * exception inside its onSuccess is passed on to its onFailure. Page tokens from each answer are
 * kept in mBean.
 */
package com.cynezo.app.improve.activities;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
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

/**
 * Titled list screen. Subclasses send their request with mHandler in requestData; the answer is
 * parsed with getType() into a ResultBean of a PageBean and handed to setListData, which replaces
 * the rows on refresh and appends them on load-more.
 */
public abstract class BaseListActivity<T> extends BaseBackActivity implements
        SuperRefreshLayout.SuperRefreshLayoutListener, AdapterView.OnItemClickListener,
        BaseListAdapter.Callback, View.OnClickListener {

    protected ImageButton ib_header_back;
    protected TextView tv_header_title;
    protected ListView mListView;
    protected SuperRefreshLayout mRefreshLayout;
    protected EmptyLayout mErrorLayout;

    protected BaseListAdapter<T> mAdapter;
    protected PageBean<T> mBean;
    /**
     * True only between onRefreshing and the next onComplete; a load-more request leaves it false
     * so its rows are appended.
     */
    protected boolean mIsRefresh;
    protected TextHttpResponseHandler mHandler;

    private View mFooterView;
    private TextView mFooterText;
    private ProgressBar mFooterProgressBar;
    /**
     * Time field of the last refreshed result; load-more answers do not change it.
     */
    private String mTime;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_list_improve;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        mListView = (ListView) findViewById(R.id.listView);
        mRefreshLayout = (SuperRefreshLayout) findViewById(R.id.superRefreshLayout);
        mErrorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        ib_header_back.setOnClickListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mFooterView = getLayoutInflater().inflate(R.layout.layout_list_view_footer, null);
        mFooterText = (TextView) mFooterView.findViewById(R.id.tv_footer);
        mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.pb_footer);
        mListView.setOnItemClickListener(this);
        mListView.addFooterView(mFooterView);
        // The footer starts in the loading state before any request is made.
        setFooterType(TYPE_LOADING);
        mErrorLayout.setOnLayoutClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mBean = new PageBean<T>();
        mBean.setItems(new ArrayList<T>());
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
                    // getType() must describe ResultBean<PageBean<T>> for the subclass's own T,
                    // since Gson cannot recover T from the class's generic parameter at run time.
                    ResultBean<PageBean<T>> resultBean = AppContext.createGson().fromJson(responseString, getType());
                    // An unsuccessful or empty answer is taken as the end of the list: the footer
                    // shows no more, load-more is turned off, and the empty-data layout appears
                    // only if no rows are shown yet.
                    if (resultBean == null || !resultBean.isSuccess() || resultBean.getResult() == null
                            || resultBean.getResult().getItems() == null) {
                        setFooterType(TYPE_NO_MORE);
                        mRefreshLayout.setNoMoreData();
                        if (mAdapter.getDatas().size() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        setListData(resultBean);
                    }
                    // onRequestFinish runs after setListData, so mIsRefresh is still set while the
                    // rows are being replaced.
                    onRequestFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, from parsing or from setListData, is handled like a network
                    // failure: the footer shows the net error and the refresh ends.
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    protected abstract BaseListAdapter<T> getListAdapter();

    protected abstract Type getType();

    @Override
    public void onClick(View v) {
        // The other view registered with this listener here is the error layout, whose tap shows
        // loading and starts a refresh.
        if (v.getId() == R.id.ib_header_back) {
            finish();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefreshing();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRefreshing() {
        // Set before the request goes out so that its answer replaces the rows.
        mIsRefresh = true;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // mIsRefresh stays false, so the answer's rows are appended to those shown.
        requestData();
    }

    /**
     * Subclasses that override this and call super keep onRequestStart called and the footer in
     * the loading state.
     */
    protected void requestData() {
        onRequestStart();
        setFooterType(TYPE_LOADING);
    }

    protected void onRequestStart() {
    }

    protected void onRequestError(int code) {
        setFooterType(TYPE_NET_ERROR);
        // With rows already shown only the footer reports the error; with none, the full-screen
        // error layout does.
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
        // The next page token is saved on refresh and load-more alike; the previous token only on
        // refresh.
        mBean.setNextPageToken(resultBean.getResult().getNextPageToken());
        if (mIsRefresh) {
            mTime = resultBean.getTime();
            mBean.setItems(resultBean.getResult().getItems());
            // Refresh empties the adapter before adding the new page, so rows from earlier pages
            // go away.
            mAdapter.clear();
            mAdapter.addItem(mBean.getItems());
            mBean.setPrevPageToken(resultBean.getResult().getPrevPageToken());
            // Load-more is turned back on after a refresh, since an earlier short page may have
            // turned it off.
            mRefreshLayout.setCanLoadMore();
        } else {
            mAdapter.addItem(resultBean.getResult().getItems());
        }
        // A page with fewer than 20 rows ends the list, e.g. 12 rows sets the no-more footer and
        // stops load-more; exactly 20 leaves load-more on, and an empty next answer then ends it
        // through onSuccess.
        if (resultBean.getResult().getItems().size() < 20) {
            setFooterType(TYPE_NO_MORE);
            mRefreshLayout.setNoMoreData();
        }
        // Checks the adapter's total rather than this page, so an empty load-more page after
        // earlier rows still hides the empty layout.
        if (mAdapter.getDatas().size() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    protected void saveToReadedList(String tag, String key) {
        // Marks the key as read under the tag by storing the string "true".
        AppContext.putReadedPostList(tag, key, "true");
    }

    protected void updateTextColor(TextView tv, TextView tv2) {
        // Each given view gets the light count colour; a null view is skipped.
        if (null != tv) {
            tv.setTextColor(getResources().getColor(R.color.count_text_color_light));
        }
        if (null != tv2) {
            tv2.setTextColor(getResources().getColor(R.color.count_text_color_light));
        }
    }

    public static final int TYPE_NORMAL = 0, TYPE_LOADING = 1, TYPE_NO_MORE = 2, TYPE_ERROR = 3, TYPE_NET_ERROR = 4;

    /**
     * TYPE_NORMAL shows the same loading text as TYPE_LOADING, and a value outside the five types
     * leaves the footer unchanged.
     */
    protected void setFooterType(int type) {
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
    public RequestManager getImgLoader() {
        // Adapters reach the activity's shared Glide loader through the Callback interface.
        return getImageLoader();
    }

    @Override
    public Date getSystemTime() {
        // Each call returns the device's current time, not a server time.
        return new Date();
    }
}
