/*
 * Base activity for an expert card screen: a pull-to-refresh list of answers with an expert header
 * on top, an optional footer and a cached first page. initWidget wires the refresh layout and
 * builds the footer. initData adds the header, sets the adapter and builds the shared response
 * handler, then reads the cached page on a worker thread and starts a refresh. A successful
 * response goes first to setHeaderData, then is parsed into answers, wrapped as a one-page result
 * with code 1 and passed to setListData. setListData replaces the list and re-caches it when
 * mIsRefresh is set, and otherwise appends to it.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.RequestManager;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.bean.ExpertCardBean;
import com.cynezo.app.cache.CacheManager;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.app.AppOperator;
import com.cynezo.app.improve.bean.base.PageBean;
import com.cynezo.app.improve.bean.base.ResultBean;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.SuperRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.next.tagview.TagCloudView;

import org.json.JSONObject;

/**
 * 专家名片页的父类
 * <p/>
 * 子类复写{@code requestData}方法请求数据，返回的回答列表由{@code mHandler}解析并通过{@code
 * setListData()}方法附加到列表，如果有额外需要解析的数据可在{@code setHeaderData}方法中解析
 *
 */
public abstract class AbstractExpertCardActivity<T> extends BaseActivity implements
        SuperRefreshLayout.SuperRefreshLayoutListener, AdapterView.OnItemClickListener,
        BaseListAdapter.Callback, View.OnClickListener {

    /**
     * Footer states for setFooterType; TYPE_NORMAL shows the same loading text and spinner as
     * TYPE_LOADING.
     */
    public static final int TYPE_LOADING = 1, TYPE_NO_MORE = 2, TYPE_ERROR = 3, TYPE_NET_ERROR = 4, TYPE_NORMAL = 0;

    @Bind(R.id.cio_listView)
    protected ListView mListView;
    @Bind(R.id.superRefreshLayout)
    protected SuperRefreshLayout mRefreshLayout;
    @Bind(R.id.error_layout)
    protected EmptyLayout mErrorLayout;

    /**
     * Header widgets, found in initHeadView; subclasses fill them from the raw response in
     * setHeaderData.
     */
    protected View headerView;
    protected ImageView ivexpertportrait;
    protected TextView tvexpertcardname;
    protected TextView tvexpertcardposition;
    protected ImageView ivexpertcardcertificate;
    protected ImageView ivexpertcardcertificate1;
    protected TextView tvexpertdetail;
    protected TextView tvexpertbrief;
    protected TextView tvDomain;
    protected TagCloudView tagCloudView;
    protected LinearLayout llExpertAnswerArea;
    protected LinearLayout llCard;

    protected BaseListAdapter<T> mAdapter;
    /**
     * Page held for caching: loaded from or created in initData, and replaced and saved by
     * setListData on each refresh.
     */
    protected PageBean<T> mBean;
    /**
     * 是否是刷新模式，判断是替换列表数据还是追加到结尾
     */
    protected boolean mIsRefresh;

    /**
     * Built in initData, so a subclass's requestData can only pass it on after initData has run.
     */
    protected TextHttpResponseHandler mHandler;
    /**
     * activity包名及类名为该页面缓存数据的key
     */
    protected String CACHE_NAME = getClass().getName();
    @Bind(R.id.ll_ask_for_expert)
    protected LinearLayout mAskLayout;
    @Bind(R.id.ib_expert_back)
    protected ImageButton ib_expert_back;
    @Bind(R.id.tv_expert_back)
    protected TextView tv_header_back;
    /**
     * Last non-empty response text; setResponseString never overwrites it with an empty string.
     */
    protected String mResponseString;
    LayoutInflater inflater;
    /**
     * Answers parsed from the latest successful response, or null if Gson returned null.
     */
    List<ExpertCardBean.AnswerEntity> list;
    /**
     * 底部布局
     */
    private View mFooterView;
    private TextView mFooterText;
    private ProgressBar mFooterProgressBar;

    /* 设置时间 */
    private String mTime;
    protected View mRoot;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        inflater = getLayoutInflater();
        // Inflated without a parent.
        mRoot = inflater.inflate(getContentView(), null, false);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mFooterView = inflater.inflate(R.layout.layout_list_view_footer, null);
        mFooterText = ((TextView) mFooterView.findViewById(R.id.tv_footer));
        mFooterProgressBar = ((ProgressBar) mFooterView
                .findViewById(R.id.pb_footer));
        mListView.setOnItemClickListener(this);
        setFooterType(TYPE_LOADING);
        mErrorLayout.setOnLayoutClickListener(this);
        if (isNeedFooter()) {
            mListView.addFooterView(mFooterView);
        }

        UIHelper uiHelper = new UIHelper();
        uiHelper.initWindow(this);
    }

    /**
     * 是否需要FooterView,需要则重写该方法返回true即可
     */
    protected boolean isNeedFooter() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_abstract_expert_card;
    }

    // 获取T的Class
    Class<T> get() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        Class<T> entityClass = null;
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            entityClass = (Class) actualTypeArguments[0];

        }
        return entityClass;
    }

    @Override
    protected void initData() {
        super.initData();
        initHeadView();
        mAdapter = getListAdapter();
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
        }
        mHandler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // A failure sets the error state and then finishes, so the refresh indicator stops
                // and mIsRefresh is cleared.
                onRequestError(statusCode);
                onRequestFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // setHeaderData and setResponseString only see non-empty text; the parsing below
                // still runs either way.
                if (!TextUtils.isEmpty(responseString)) {
                    setHeaderData(responseString);
                    setResponseString(responseString);
                }
                try {
                    System.out.println("resp" + responseString);
                    String json = responseString;
                    // Accepts either a bare JSON array or an object whose "answer" array is taken
                    // out, for example {"answer":[{...}]} becomes "[{...}]". Empty text fails in
                    // the JSONObject constructor, null text fails at startsWith, and both end in
                    // the catch below.
                    if (!json.startsWith("[")) {
                        JSONObject jsonObject = new JSONObject(responseString);
                        String answer = jsonObject.getJSONArray("answer").toString();

                        json = answer;
                    }
                    Gson gson = new Gson();
                    list = gson.fromJson(json, new TypeToken<List<ExpertCardBean.AnswerEntity>>() {}.getType());

                    // The header's answer area is hidden when the response has no answers.
                    if (list == null || list.isEmpty()) {
                        llExpertAnswerArea.setVisibility(View.GONE);
                    } else {
                        llExpertAnswerArea.setVisibility(View.VISIBLE);
                    }
                    get();

                    // A raw PageBean lets the AnswerEntity list go into a page typed as T; the
                    // result code is set locally to 1 and is not read from the response.
                    PageBean pageBean = new PageBean<>();

                    pageBean.setItems(list);

                    ResultBean<PageBean<T>> response = new ResultBean<>();

                    response.setResult(pageBean);
                    response.setCode(1);


                    // Items are null here only when Gson returned null. That case shows the
                    // no-more footer and skips setListData, but onRequestFinish still runs.
                    if (!response.isSuccess()
                            || response.getResult().getItems() == null) {
                        setFooterType(TYPE_NO_MORE);
                    } else {
                        onRequestSuccess(response.getCode());
                        setListData(response);
                    }
                    onRequestFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, e.toString(), e);
                }
            }
        };
        // The cache is read off the UI thread. With no cache, an empty page is created and
        // onRefreshing is called from the worker thread. With a cache, the cached items are shown
        // and the refresh is started on the UI thread.
        AppOperator.runOnThread(new Runnable() {

            @Override
            public void run() {
                // 读取缓存数据
                mBean = (PageBean<T>) CacheManager.readObject(AbstractExpertCardActivity.this,
                        CACHE_NAME);
                if (mBean == null) {
                    // 没有缓存数据则初始化
                    mBean = new PageBean<T>();
                    mBean.setItems(new ArrayList<T>());
                    onRefreshing();
                } else {
                    // 初始化列表数据
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mAdapter.addItem(mBean.getItems());
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            onRefreshing();
                        }
                    });
                }
            }
        });

    }

    /**
     * The header is inflated without a parent and added as a list header, so it scrolls with the
     * answers and is not part of mAdapter's data.
     */
    private void initHeadView() {
        headerView = getLayoutInflater().inflate(R.layout.layout_expert_card_head_view,null);

        tvexpertbrief = (TextView) headerView.findViewById(R.id.tv_expert_brief);
        tvDomain = (TextView) headerView.findViewById(R.id.tv_domain_type);
        llExpertAnswerArea = (LinearLayout)headerView.findViewById(R.id.ll_expert_answer_area);
        llCard = (LinearLayout) headerView.findViewById(R.id.card_layout);
        tagCloudView = (TagCloudView) headerView.findViewById(R.id.tag_cloud_view);
        tvexpertdetail = (TextView) headerView.findViewById(R.id.tv_expert_detail);
        ivexpertcardcertificate = (ImageView) headerView.findViewById(R.id.iv_expert_card_certificate);
        ivexpertcardcertificate1 = (ImageView) headerView.findViewById(R.id.iv_expert_card_certificate1);
        tvexpertcardposition = (TextView) headerView.findViewById(R.id.tv_expert_card_position);
        tvexpertcardname = (TextView) headerView.findViewById(R.id.tv_expert_card_name);
        ivexpertportrait = (ImageView) headerView.findViewById(R.id.iv_expert_portrait);
        mListView.addHeaderView(headerView);
    }

    protected abstract BaseListAdapter<T> getListAdapter();

    /**
     * Hook that receives the raw response text before the answers are parsed; it does nothing by
     * default.
     */
    protected void setHeaderData(String responseString) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected abstract Type getType();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            default:
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mAskLayout.setVisibility(View.GONE);
                onRefreshing();
                break;
        }

    }

    @Override
    public void onRefreshing() {
        // Set before requesting, so setListData replaces the list instead of appending to it.
        mIsRefresh = true;
        requestData();

    }

    @Override
    public void onLoadMore() {
        // mIsRefresh stays false here, so the results are appended.
        requestData();

    }

    /**
     * 请求数据
     */
    protected void requestData() {
        onRequestStart();

        setFooterType(TYPE_LOADING);

    }

    protected void onRequestStart() {

    }

    /**
     * 存储已读帖子到本地
     */
    protected void saveToReadedList(String tag, String key) {
        // Stores "true" under the given tag and key.
        AppContext.putReadedPostList(tag, key, "true");
    }

    /**
     * 将文字颜色设置为浅色
     */
    protected void updateTextColor(TextView tv, TextView tv2) {
        if (null != tv) {
            tv.setTextColor(getResources().getColor(R.color.count_text_color_light));
        }
        if (null != tv2) {
            tv2.setTextColor(getResources().getColor(R.color.count_text_color_light));
        }
    }

    protected void onRequestSuccess(int code) {

    }

    /**
     * The full-page network error shows only when the adapter is empty, so items already loaded or
     * cached stay visible and only the footer reports the failure.
     */
    protected void onRequestError(int code) {
        setFooterType(TYPE_NET_ERROR);
        if (mAdapter.getDatas().size() == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    protected void onRequestFinish() {
        onComplete();

    }

    protected void onComplete() {
        // Clearing mIsRefresh means a later load that does not go through onRefreshing appends.
        mRefreshLayout.onLoadComplete();
        mIsRefresh = false;
    }

    /**
     * The next page token is always updated. On refresh the time, items and previous token are
     * replaced, load-more is enabled again and the page is saved on a worker thread. Otherwise the
     * new items are only added to the adapter.
     */
    protected void setListData(ResultBean<PageBean<T>> response) {
        mBean.setNextPageToken(response.getResult().getNextPageToken());
        // 清除临时数据，缓存最新数据
        if (mIsRefresh) {
            mTime = response.getTime();
            mBean.setItems(response.getResult().getItems());
            mAdapter.clear();
            mAdapter.addItem(mBean.getItems());
            mBean.setPrevPageToken(response.getResult().getPrevPageToken());
            mRefreshLayout.setCanLoadMore();
            // 保存缓存数据
            AppOperator.runOnThread(new Runnable() {

                @Override
                public void run() {
                    CacheManager.saveObject(AbstractExpertCardActivity.this, mBean,
                            CACHE_NAME);

                }
            });
        } else {
            mAdapter.addItem(response.getResult().getItems());
        }

        // Fewer than 20 items is treated as the last page, for example 7 answers set the no-more
        // footer and stop further load-more.
        if (response.getResult().getItems().size() < 20) {
            setFooterType(TYPE_NO_MORE);
            mRefreshLayout.setNoMoreData();
        }
        // With no items, the error layout is hidden entirely rather than set to an empty state.
        if (mAdapter.getDatas().size() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Date getSystemTime() {
        return new Date();
    }

    /**
     * 设置加载更多时底部显示区域状态
     */
    protected void setFooterType(int type) {
        // Any value other than the TYPE_ constants leaves the footer unchanged.
        switch (type) {
            case TYPE_NORMAL:
            case TYPE_LOADING:
                mFooterText.setText(getResources().getString(
                        R.string.footer_type_loading));
                mFooterProgressBar.setVisibility(View.VISIBLE);
                break;
            case TYPE_NO_MORE:
                mFooterText.setText(getResources().getString(
                        R.string.footer_type_not_more));
                mFooterProgressBar.setVisibility(View.GONE);
                break;
            case TYPE_ERROR:
                mFooterText.setText(getResources().getString(
                        R.string.footer_type_error));
                mFooterProgressBar.setVisibility(View.GONE);
                break;
            case TYPE_NET_ERROR:
                mFooterText.setText(getResources().getString(
                        R.string.footer_type_net_error));
                mFooterProgressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public RequestManager getImgLoader() {
        return getImageLoader();
    }

    protected String getResponseString() {
        // Returns null when no non-empty response has been stored.
        if (!TextUtils.isEmpty(mResponseString)) {
            return mResponseString;
        }
        return null;
    }

    protected void setResponseString(String responseString) {
        if (!TextUtils.isEmpty(responseString)) {
            mResponseString = responseString;
        }
    }

}
