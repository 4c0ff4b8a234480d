/*
 * Lets the user search organisations by keyword and shows the results in a paged list. A search
 * starts from the search button or the Enter key and goes through search() into getData with an
 * empty max_id, and the response replaces the list. Loading more calls getData with the last
 * item's org id, and that response is appended. mRightList is shared by the adapter, the paging
 * logic and refreshItem, and each change to it is followed by notifyDataSetChanged. A static
 * instance is held while the screen is alive so other code can reach refreshItem.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.company.util.MyDialogHelper;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.origanzition.adapter.DiscoverySearchAdapter;
import com.cynezo.app.origanzition.bean.DiscoveryBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SearchOrgActivity extends BaseActivity implements DiscoverySearchAdapter.OnItemClickListener {
    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private DiscoverySearchAdapter mRightAdapter;
    /**
     * Backs the adapter directly and is mutated in place, never replaced, so the adapter keeps
     * seeing the same list.
     */
    List<DiscoveryBean> mRightList = new ArrayList<>();
    /**
     * Keyword of the last first-page search that succeeded. It is set only in the success handler
     * when max_id is empty, so load-more keeps asking for that query even after the field is
     * edited.
     */
    private String mKeyword = "";
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;

    public static void goInto(Context context) {
        Intent intent = new Intent(context, SearchOrgActivity.class);
        context.startActivity(intent);
    }
    public static SearchOrgActivity instance;
    @Override
    public int getLayoutId() {
        // The static instance is set here rather than in onCreate, and it stays non-null until
        // onDestroy.
        instance=this;
        return R.layout.search_org_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRightAdapter = new DiscoverySearchAdapter(mRightList, this, this);
        recyclerView.setAdapter(mRightAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }

            // With an empty list there is no last id to page from, so no request is sent.
            @Override
            public void onLoadMore() {
                // Page on from the id of the last loaded item
                if (mRightList.size() != 0) {
                    // The keyword of the query that loaded the list is passed, not the current
                    // field text.
                    getData(mKeyword, mRightList.get(mRightList.size() - 1).getOrg_id());
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An Enter press starts a search and is consumed; any other key falls through to the
        // default handling.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            search();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.shop_back, R.id.seach, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.seach:
                search();
                break;
            case R.id.iv_close:
                // Clearing the field leaves the current results and mKeyword as they are.
                editContent.setText("");
                break;
        }
    }

    private void search() {
        // Blank or whitespace-only input is ignored, so no request is sent for it.
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        getData(content, "");
    }

    public void refreshItem(String org_id) {
        // Every item with the matching org id is set to 2. OnRightItemClick treats that value as
        // neither 0 nor 1 and opens the item with the "ysq" flag.
        for (int i = 0; i < mRightList.size(); i++) {
            if (mRightList.get(i).getOrg_id().equals(org_id)) {
                mRightList.get(i).setIs_exist(2);
            }
        }
        mRightAdapter.notifyDataSetChanged();
    }

    /**
     * An empty max_id means a new first page; any other value is the org id after which the next
     * page starts.
     */
    public void getData(String content, final String max_id) {
        TDevice.hideSoftKeyboard(editContent);
        // An empty content falls back to the trimmed field text. For example, getData("", "")
        // searches whatever is typed, while getData("art", "57") keeps "art" whatever the field
        // shows.
        final String query = TextUtils.isEmpty(content) ? editContent.getText().toString().trim() : content;
        CyneZoDataApi.searchOrgInfos(query, max_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<DiscoveryBean> list = JSON.parseArray(responseString, DiscoveryBean.class);
                // First page: the query becomes mKeyword and the old results are replaced, so 20
                // old items and 5 new ones leave 5.
                if (max_id.isEmpty()) {
                    mKeyword = query;
                    mRightList.clear();
                    mRightList.addAll(list);
                } else {
                    // A page with no items tells the user there is nothing more and leaves the
                    // list unchanged.
                    if (list.size() == 0) {
                        ShowToast("没有更多了");
                    }
                    mRightList.addAll(list);
                }
                // Either the empty-state layout or the list is shown, decided by the whole merged
                // list rather than by this page alone.
                if (mRightList.size() == 0) {
                    lineNull.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    lineNull.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                mRightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ShowToast("加载失败，请检查网络");
            }
        });

    }

    @Override
    public void OnRightItemClick(DiscoveryBean c, int position) {
        // Values 1 and 0 open the organisation with an empty flag; any other value, such as the 2
        // set by refreshItem, passes "ysq".
        if (c.getIs_exist() == 1) {
            MyOrgDNActivity.goIntoZero(SearchOrgActivity.this, c.getOrg_id(),"");
        } else if (c.getIs_exist() == 0) {
            MyOrgDNActivity.goIntoZero(SearchOrgActivity.this, c.getOrg_id(),"");
        } else {
            MyOrgDNActivity.goIntoZero(SearchOrgActivity.this, c.getOrg_id(), "ysq");
        }
    }

    @Override
    public void OnApplyClick(DiscoveryBean c, int position) {
        // Applying only happens for is_exist 0, and taps in other states are ignored. The
        // analytics event is recorded before the dialog is shown.
        if (c.getIs_exist() == 0) {

            ZhuGeUtil.getmInstance().addEvent("申请加入组织",  "组织名称", c.getTitle());

            MyDialogHelper.getInstance().getOrgDialog(this, c);
        }
    }
}
