/*
 * Searches square list items through squareIndexList by a typed query, shows the results in a
 * RecyclerView inside a NestedScrollView, and appends further pages when the scroll view reaches
 * its bottom. The search button replaces the list starting at offset 0, and each loaded page moves
 * addNum on by 10 for the next request. dynamic_data is the cached list the adapter is given, and
 * refreshItem and deleteItem edit it in place by id through the static instance. On destroy, every
 * cached item is pushed to SquareFragment and OrgDynamicFragment when their instances exist, so
 * those lists pick up changes made here.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.adapter.SearchDynamicAdapter;
import com.cynezo.app.origanzition.bean.SquarListBean;
import com.cynezo.app.origanzition.fragment.OrgDynamicFragment;
import com.cynezo.app.origanzition.fragment.SquareFragment;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.dialog.EditTextWithDel;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：搜索页面<br>
 */
public class OrgSearchDynamicActivity extends BaseActivity {

    @Bind(R.id.input_search)
    EditTextWithDel inputSearch;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.view_pager_line)
    View viewPagerLine;
    @Bind(R.id.common_lv)
    RecyclerView commonLv;
    @Bind(R.id.nsv)
    NestedScrollView nsv;
    private SearchDynamicAdapter searchDynamicAdapter;
    /**
     * 搜索的内容
     */
    private String like;
    /**
     * Offset sent as the first argument of the next load-more request; set to 10 after a fresh
     * search and raised by 10 after each successful extra page.
     */
    private int addNum;
    /**
     * True while a load-more request is pending, so further bottom scroll events do not send
     * duplicate requests.
     */
    private boolean loadingMore;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    /**
     * Set when the layout id is requested and cleared in onDestroy, so it is null once this page
     * is gone.
     */
    public static OrgSearchDynamicActivity instance;
    /**
     * 缓存需要刷新的item
     */
    private List<SquarListBean.DynamicDataBean> dynamic_data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_org_search_dynamic;
    }

    @Override
    public void initView() {
        commonLv.setLayoutManager(new LinearLayoutManager(this));
        searchDynamicAdapter = new SearchDynamicAdapter();
        commonLv.setAdapter(searchDynamicAdapter);
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断滑动的距离等于scrollview内显示的内容布局高度减去scrollview自己的高度的时候说明滑到了最底部此时执行加载更多数据
                if (!loadingMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // For example, with content 2000 px high and the scroll view 800 px high, this
                    // fires at scrollY 1200, and only on that exact value.
                    addData();
                }
            }
            private void addData() {
                loadingMore = true;
                // Requests the next page at the current offset with the same query as the last
                // search.
                CyneZoApi.squareIndexList(addNum + "", like, new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Clearing the flag lets the next bottom scroll retry.
                        loadingMore = false;
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        loadingMore = false;
                        // The offset moves on by 10 even when the page is empty, e.g. from 10 to
                        // 20 after the first extra page.
                        addNum = addNum + 10;
                        SquarListBean squarListBean = JSON.parseObject(responseString, SquarListBean.class);
                        // This local list shadows the field, hence the qualified name for the
                        // field in the loop.
                        List<SquarListBean.DynamicDataBean> dynamic_data = squarListBean.getDynamic_data();
                        if (dynamic_data != null && dynamic_data.size() > 0) {
                            for (int i = 0; i < dynamic_data.size(); i++) {
                                OrgSearchDynamicActivity.this.dynamic_data.add(dynamic_data.get(i));
                            }
                            searchDynamicAdapter.setDynamicDataBeanList(OrgSearchDynamicActivity.this.dynamic_data);
                        } else {
                            ToastUtils.showToast(OrgSearchDynamicActivity.this, "没有更多了");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.imageView1, R.id.txt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView1:
                finish();
                break;
            case R.id.txt_search:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard, which is open while the query is being typed.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(inputSearch.getWindowToken(), 0);
                }
                // An empty box only shows a prompt; no request is sent and like keeps its previous
                // value.
                if (inputSearch.getText().length() > 0) {
                    like = inputSearch.getText().toString();
                    refresh();
                } else {
                    ToastUtils.showToast(this, "请输入搜索的内容");
                }
                break;
        }
    }

    private void refresh() {
        // 从第0条开始按搜索内容重新加载
        CyneZoApi.squareIndexList("0", like, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A null body means there is no server error text to parse, so a generic toast is
                // shown instead.
                if (responseString != null) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                } else {
                    ToastUtils.showToast(OrgSearchDynamicActivity.this, "服务器不给力");
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The first page came from offset 0, so the next load-more starts at 10.
                addNum = 10;
                SquarListBean squarListBean = JSON.parseObject(responseString, SquarListBean.class);
                // A fresh search replaces the cached list instead of appending to it, and a null
                // list becomes an empty one so the size checks here and in onDestroy work.
                OrgSearchDynamicActivity.this.dynamic_data = squarListBean.getDynamic_data() != null
                        ? squarListBean.getDynamic_data() : new ArrayList<SquarListBean.DynamicDataBean>();
                searchDynamicAdapter.setDynamicDataBeanList(dynamic_data);
                if (dynamic_data.size() == 0) {
                    ToastUtils.showToast(OrgSearchDynamicActivity.this, "没有您想要的内容");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // 回收页面的时候对dynamic_data存储的数据进行刷新
        if (dynamic_data.size() > 0) {
            if (SquareFragment.instance != null) {
                for (int i = 0; i < dynamic_data.size(); i++) {
                    SquareFragment.instance.refreshItem(dynamic_data.get(i));
                }
            }
            if (OrgDynamicFragment.instance != null) {
                for (int i = 0; i < dynamic_data.size(); i++) {
                    OrgDynamicFragment.instance.refreshItem(dynamic_data.get(i));
                }
            }
        }
    }

    /**
     * 用新的数据替换id相同的item并刷新
     *
     * @param squarList
     */
    public void refreshItem(SquarListBean.DynamicDataBean squarList) {
        // Removing the match and inserting the new bean at the same index keeps the item's
        // position; only the first item with that id is replaced, and an unknown id leaves the
        // list and adapter untouched.
        String id = squarList.getId();
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(id)) {
                dynamic_data.remove(dynamic_data.get(i));
                //替换item存储的DynamicDataBeanList条目数据然后重置数据源进行刷新
                dynamic_data.add(i, squarList);
                searchDynamicAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }

    /**
     * 模块里面的item 删除数据之后进行删除
     *
     * @param id
     */
    public void deleteItem(String id) {
        // Only the first item with a matching id is removed, and the adapter is reset with the
        // shortened list; an unknown id changes nothing.
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(id)) {
                //删除item存储的DynamicDataBeanList条目数据然后重置数据源进行刷新
                dynamic_data.remove(dynamic_data.get(i));
                searchDynamicAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }
}
