/*
 * Lists users matching a typed query, with pull-to-refresh and paged loading. getData sends the
 * trimmed query and a user-id cursor to CyneZoApi.searchUsers. Its handler passes the parsed
 * result to handleData, which replaces or appends to mList in place; mList is the list the adapter
 * renders. Pressing Enter or tapping the search text rebuilds the adapter with the query and
 * refreshes from cursor 0. Scrolling to the end asks for the page after the last listed user's id.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.SearchUserAdapter;
import com.cynezo.app.other.bean.SearchUserBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.dialog.EditTextWithDel;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen: the query typed in inputSearch is sent to CyneZoApi.searchUsers and the
 * matching users fill mListView. The back image closes the screen.
 */
public class SeekActivity extends BaseActivity implements View.OnClickListener, SearchUserAdapter.OnItemClickListener, SearchUserAdapter.OnItemLongClickListener {
    @Bind(R.id.input_search)
    EditTextWithDel inputSearch;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.delete_text)
    ImageView deleteText;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.pro_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    /**
     * A new adapter is created for each submitted search, but every instance renders the same
     * mList.
     */
    private SearchUserAdapter mAdapter;

    /**
     * The list is only changed in place, never reassigned, so the adapter's notify calls always
     * describe the list it holds.
     */
    private List<SearchUserBean> mList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.seek_activity;
    }

    @Override
    public void initView() {
        //list设置属性
        mRefreshLayout.setColorSchemeResources(
                R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        // The first adapter gets an empty query string; each search later builds a new one with
        // the typed text.
        mAdapter = new SearchUserAdapter(this, mList, this, this, "");
        mListView.setAdapter(mAdapter);
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh always starts from cursor 0 and replaces the whole list.
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // With no rows there is no last user id to page from, so load-more does nothing.
                // Integer.valueOf throws if the last userid is not numeric.
                if (mList.size() != 0) {
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getUserid()));
                }
            }
        });


        // Posted to the view's message queue, so the first load starts after initView returns,
        // using whatever is in inputSearch at that point.
        mRefreshLayout.post(new Runnable() {  //自动加载数据
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
        inputSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one key press starts one search
                // and not two.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(!StringUtils.isEmpty(inputSearch.getText().toString().trim())) {
                        mAdapter = new SearchUserAdapter(SeekActivity.this, mList, SeekActivity.this, SeekActivity.this, inputSearch.getText().toString().trim());
                        mListView.setAdapter(mAdapter);
                        getData(true, 0);
                    }else{
                        ToastUtils.showToast(SeekActivity.this, "请输入要搜索的内容");
                    }
                }
                // Returning false lets the text field still handle the key itself.
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.imageView1, R.id.txt_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView1:
                finish();
                break;
            case R.id.txt_search:
                //搜索
                if(!StringUtils.isEmpty(inputSearch.getText().toString().trim())) {
                    mAdapter = new SearchUserAdapter(this, mList, this, this, inputSearch.getText().toString().trim());
                    mListView.setAdapter(mAdapter);
                    getData(true, 0);
                }else{
                    ToastUtils.showToast(SeekActivity.this, "请输入要搜索的内容");
                }
                break;
        }
    }

    /**
     * isRefresh chooses between replacing and appending rows, and uid is the paging cursor sent as
     * text. The query is read again from inputSearch on every call, so a load-more uses the
     * current text.
     */
    private void getData(final boolean isRefresh, int uid) {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either onSuccess or onFailure, so the refresh or load-more
                // indicator is always stopped.
                mRefreshLayout.onComplete();

            }
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(SeekActivity.this, "搜索失败，请稍后重试");
                // A failed load-more keeps the rows already shown. A failed refresh empties the
                // list and shows the empty message.
                if (isRefresh) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    noneMsg.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // A null result skips handleData and leaves mList unchanged.
                List<SearchUserBean> list = JSON.parseArray(s, SearchUserBean.class);
                if (list != null) {
                    handleData(list, isRefresh);
                }
                // && binds tighter than ||, so the empty message shows on a refresh that returned
                // null or whenever mList is empty. For example, a refresh returning [] clears the
                // list and shows it, and a refresh returning 3 rows hides it. A load-more into a
                // non-empty list changes neither.
                if (isRefresh && list == null || mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else if (isRefresh && list != null && list.size() > 0) {
                    noneMsg.setVisibility(View.GONE);
                }
            }
        };
        CyneZoApi.searchUsers(isRefresh, inputSearch.getText().toString().trim(), uid+"", handler);
    }

    /**
     * A refresh swaps in the new rows and redraws everything. A load-more appends the rows and
     * notifies only the inserted range.
     */
    private void handleData(List<SearchUserBean> list, boolean isRefresh) {

        if(isRefresh) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            // The inserted range starts at the old size: with 10 rows and 5 new ones, mList has
            // 15, so the range starts at 10 with count 5.
            mAdapter.notifyItemRangeInserted(mList.size()-list.size(), list.size());
            // An empty page on load-more means nothing follows the cursor, which the user is told
            // with a toast.
            if(list.size()==0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    @Override
    public void onItemClick(SearchUserBean item) {
        // Users in group "2" open through showCommont and all others through showExpertDetail.
        // Both take the userid parsed as an int.
        if(item.getGroupid().equals("2")) {
            UIHelper.showCommont(this, Integer.parseInt(item.getUserid()));
        } else {
            UIHelper.showExpertDetail(this, Integer.parseInt(item.getUserid()));
        }
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
