/*
 * Searches users by keyword and lists the results in a paged RecyclerView. A search, started by
 * the enter key or the search text, calls getData with isRefresh true and lastId 0, which replaces
 * nList. Scrolling to the last item calls getData with the last result's userid as lastId and
 * appends the next page. Both paths go through CyneZoApi.getFriendList and then handleData, which
 * changes nList and notifies the adapter. isLoadingMore holds back a second page request while one
 * is in progress. A clear icon shows only while the input has text, and tapping a result passes
 * its userid and groupid to UIHelper.goIntoOtherCenter.
 */
package com.cynezo.app.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.other.adapter.FriendSearchAdapter;
import com.cynezo.app.other.bean.FriendSearchBean;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Titile:搜索好友
 */
public class FriendSearchActivity extends BaseActivity implements FriendSearchAdapter
        .OnItemClickListener
        , FriendSearchAdapter.OnItemLongClickListener, View.OnClickListener {


    /**
     * Built from nList in initView. handleData changes nList and then notifies this adapter.
     */
    private FriendSearchAdapter mAdapter;
    @Bind(R.id.input_search)
    EditText inputSearch;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.view_pager_line)
    View viewPagerLine;

    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.delete_text)
    ImageView deleteText;

    /**
     * Results currently shown. The last element's userid serves as the cursor for the next page.
     */
    List<FriendSearchBean> nList = new ArrayList<FriendSearchBean>();

    /**
     * True while a page request is running. onScrolled sets it, and onFinish clears it only for
     * non-refresh requests.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getContentView() {
        return R.layout.search_friend;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView1.setOnClickListener(this);
        txtSearch.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        inputSearch.addTextChangedListener(watcher);
        // Sets the clear icon's starting state, because the watcher reacts only to later edits.
        if (inputSearch.getText().toString().equals("")) {
            deleteText.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.VISIBLE);
        }
        initView();

    }

    @Override
    protected void initData() {

    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(linearLayoutManager);
        mAdapter = new FriendSearchAdapter(this, nList, this, this);
        mListView.setAdapter(mAdapter);

        //滚动事件
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires on every scroll step, and this checks that the last adapter
                // item is visible. Example: with 20 results, a request goes out once
                // findLastVisibleItemPosition returns 19.
                if (mListView != null && mListView.getAdapter() != null && getLastVisiblePosition() == mListView.getAdapter().getItemCount()
                        - 1) {
                    // With an empty list, findLastVisibleItemPosition returns -1, which equals
                    // itemCount - 1, so the size check is what stops a request then. The flag
                    // stops repeated scroll callbacks from sending duplicate page requests.
                    if (nList.size() != 0 && !isLoadingMore) {
                        // The keyword is read from the input at scroll time. The last userid must
                        // parse as an integer, and it is sent as the lastId string.
                        getData(inputSearch.getText().toString(), false, Integer.valueOf(nList.get(nList.size                        () - 1).getUserid()));
                        isLoadingMore = true;
                    }
                }
            }
        });

    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // onTextChanged and afterTextChanged apply the same rule: the clear icon shows only while
        // the input is non-empty.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (inputSearch.getText().toString().equals("")) {
                deleteText.setVisibility(View.GONE);
            } else {
                deleteText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (inputSearch.getText().toString().equals("")) {
                deleteText.setVisibility(View.GONE);
            } else {
                deleteText.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter starts the same fresh search as tapping the search text, and returning true
        // consumes the key.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            Search();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getData(String key, final boolean isRefresh, int lastId) {
        final String searchWord = key;
        TextHttpResponseHandler handle = new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Only page requests own isLoadingMore, so a refresh leaves the flag as it is.
                if (!isRefresh) {
                    isLoadingMore = false;
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The keyboard is hidden on any successful response, even one that yields no
                // results.
                TDevice.hideSoftKeyboard(inputSearch);
                try {
                    List<FriendSearchBean> searchBeanList = JSON.parseArray(s, FriendSearchBean.class);
                    // A null parse leaves nList unchanged.
                    if (searchBeanList != null) {
                        handleData(searchBeanList, isRefresh);
                    }
                    // This checks the whole list, not just this page. An empty page appended to a
                    // non-empty list gets handleData's "no more" toast instead.
                    if (nList.size() == 0) {
                        ToastUtils.showToast(FriendSearchActivity.this, "没有查到任何结果");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors are passed to onFailure, which is empty, so the response is
                    // dropped without a message.
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        };
        CyneZoApi.getFriendList(isRefresh, "" + lastId, searchWord, handle);

    }


    @Override
    public void onItemClick(FriendSearchBean searchBean) {
        UIHelper.goIntoOtherCenter(FriendSearchActivity.this, searchBean.getUserid(), searchBean.getGroupid());
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * A refresh replaces everything and redraws the whole list. An append adds items at the end
     * and notifies only the new range. Example: with 20 shown and 10 arriving, nList grows to 30
     * and the inserted range starts at 30 - 10 = 20 with a count of 10.
     */
    private void handleData(List<FriendSearchBean> searchBeanList, boolean isRefresh) {
        if (isRefresh) {
            nList.clear();
            nList.addAll(searchBeanList);
            mAdapter.notifyDataSetChanged();
        } else {
            nList.addAll(searchBeanList);
            mAdapter.notifyItemRangeInserted(nList.size() - searchBeanList.size(), searchBeanList.size());
            if (searchBeanList.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    /**
     * Always requests from lastId 0 with isRefresh true, replacing any results already shown.
     */
    void Search() {
        getData(inputSearch.getText().toString(), true, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_search:
                Search();
                break;
            case R.id.imageView1:
                finish();
                break;
            case R.id.delete_text:
                // Clearing the text triggers the watcher, which hides the clear icon.
                inputSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 when the layout manager is not a LinearLayoutManager. In that case onScrolled's
     * last-item check matches only when the list has exactly one item.
     */
    public int getLastVisiblePosition() {
        int position = 0;
        if (mListView.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) mListView.getLayoutManager()).findLastVisibleItemPosition();
        }

        return position;
    }

}
