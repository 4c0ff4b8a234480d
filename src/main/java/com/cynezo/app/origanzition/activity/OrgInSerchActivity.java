/*
 * Searches inside one org: the typed text and the orgid extra go to the search API, and members
 * and dynamic posts come back in one JSON body that fills two RecyclerViews inside a
 * NestedScrollView. refresh starts a new search at offset 0. Reaching the bottom of the scroll
 * view fetches the next page at offset addNum and appends it to dynamic_data. refreshItem and
 * deleteItem let code holding the static instance patch that list. onDestroy passes every loaded
 * post to SquareFragment and OrgDynamicFragment when they exist.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Intent;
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
import com.cynezo.app.origanzition.adapter.Rv1MemberAdapter;
import com.cynezo.app.origanzition.adapter.SearchDynamicAdapter;
import com.cynezo.app.origanzition.bean.SearchInOrgBean;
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
 * 系统内搜索
 */
public class OrgInSerchActivity extends BaseActivity {
    /**
     * Set in getLayoutId and cleared in onDestroy, so it is non-null only while this activity
     * exists.
     */
    public static OrgInSerchActivity instance;

    @Bind(R.id.input_search)
    EditTextWithDel inputSearch;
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
    @Bind(R.id.rv1)
    RecyclerView rv1;
    @Bind(R.id.look_all)
    TextView lookAll;
    @Bind(R.id.rv2)
    RecyclerView rv2;
    @Bind(R.id.nsv)
    NestedScrollView nsv;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;


    private Rv1MemberAdapter rv1MemberAdapter;

    /**
     * Typed as ArrayList so it can be passed through putExtra as a Serializable when look_all is
     * tapped; each refresh replaces it.
     */
    private ArrayList<SearchInOrgBean.MemberListBean> member_list = new ArrayList<>();
    /**
     * Every post shown in rv2: refresh replaces it, paging extends it, and refreshItem and
     * deleteItem edit it in place.
     */
    private List<SquarListBean.DynamicDataBean> dynamic_data = new ArrayList<>();
    /**
     * Offset of the next page: a refresh sets it to 10, and each successful page adds 10, so
     * scrolling requests offsets 10, 20, 30 in turn.
     */
    private int addNum;
    /**
     * Blocks a second page request while one is in flight; both success and failure clear it.
     */
    private boolean loadingMore;
    private String orgId;
    private SearchDynamicAdapter searchDynamicAdapter;
    /**
     * Last submitted query; paging reuses it, so scrolling continues the latest search.
     */
    private String like;

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_org_in_serch;
    }

    @Override
    public void initView() {
        // The key is "orgid" in lower case, while look_all passes the value on under "orgId".
        orgId = getIntent().getStringExtra("orgid");

        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv2.setLayoutManager(new LinearLayoutManager(this));
        rv1MemberAdapter = new Rv1MemberAdapter();
        searchDynamicAdapter = new SearchDynamicAdapter();
        rv1.setAdapter(rv1MemberAdapter);
        rv2.setAdapter(searchDynamicAdapter);


        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //   第一个参数NestedScrollView view : 这次监听滚动的NestedScrollView
                //   第二个参数int scrollX : 当前横向滚动的位置
                //   第三个参数int scrollY : 当前纵向滚动的位置
                //   第四个参数int oldScrollX : 之前一次位置的横向滚动位置
                //   第五个参数int oldScrollY : 之前一次位置的纵向滚动位置
                //v.getChildAt(0) : 表示NestedScrollView里面唯一的直接子View
                //v.getMeasuredHeight() : 表示当前视图的总高（这里就是除了固定在屏幕底部view）的总高
                if (!loadingMore && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Fires when scrollY equals content height minus viewport height; for example,
                    // 2400px of content in an 1800px viewport triggers at scrollY 600.
                    addData();
                }
            }

            // Requests the page at addNum for the current query and orgId; results are appended,
            // not swapped in.
            private void addData() {
                loadingMore = true;
                CyneZoApi.org_dynamic_org_search(orgId, like, addNum + "", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        loadingMore = false;
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        loadingMore = false;
                        addNum = addNum + 10;
                        SquarListBean squarListBean = JSON.parseObject(responseString, SquarListBean.class);
                        List<SquarListBean.DynamicDataBean> dynamic_data_more = squarListBean.getDynamic_data();
                        // An empty page only shows a toast and leaves the list and adapter as they
                        // were.
                        if (dynamic_data_more.size() == 0) {
                            ToastUtils.showToast(OrgInSerchActivity.this, "没有更多了");
                        } else {
                            for (int i = 0; i < dynamic_data_more.size(); i++) {
                                dynamic_data.add(dynamic_data_more.get(i));
                            }
                            // The adapter gets the whole accumulated list, not only the new page,
                            // and setGoneOrgType("gone") is applied again each time.
                            searchDynamicAdapter.setDynamicDataBeanList(dynamic_data);
                            searchDynamicAdapter.setGoneOrgType("gone");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.imageView1, R.id.txt_search, R.id.look_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView1:
                finish();
                break;
            case R.id.txt_search:

                // 收键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(inputSearch.getWindowToken(), 0); //收起键盘
                }
                // Only a zero-length field is rejected; whitespace-only text is still sent as the
                // query.
                if (inputSearch.getText().length() > 0) {
                    like = inputSearch.getText().toString();
                    refresh();
                } else {
                    ToastUtils.showToast(OrgInSerchActivity.this, "请输入搜索的内容");
                }
                break;
            case R.id.look_all:
                // Before any successful search, like is null and member_list is the empty list it
                // started as.
                Intent intent = new Intent(this, OrgSearchResultCYActivity.class);
                intent.putExtra("like", like);
                intent.putExtra("member", member_list);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts a fresh search at offset 0 and replaces both lists instead of appending.
     */
    private void refresh() {
        CyneZoApi.org_dynamic_org_search(orgId, like, 0 + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The first page covered offset 0, so the next scroll-triggered page starts at 10.
                addNum = 10;

                SearchInOrgBean searchInOrgBean = JSON.parseObject(responseString, SearchInOrgBean.class);
                member_list = (ArrayList<SearchInOrgBean.MemberListBean>) searchInOrgBean.getMember_list();

                // The same body is parsed a second time, with another bean class, to pull out the
                // posts.
                SquarListBean squarListBean = JSON.parseObject(responseString, SquarListBean.class);
                dynamic_data = squarListBean.getDynamic_data();

                // If nothing is found, the whole scroll view is hidden; otherwise ll1 is hidden
                // when there are no members and ll2 when there are no posts.
                if (member_list.size() == 0 && dynamic_data.size() == 0) {
                    nsv.setVisibility(View.GONE);
                    ToastUtils.showToast(OrgInSerchActivity.this, "未搜索到相关内容");
                } else {
                    nsv.setVisibility(View.VISIBLE);
                    if (member_list.size() == 0) {
                        ll1.setVisibility(View.GONE);
                    } else {
                        ll1.setVisibility(View.VISIBLE);
                    }
                    if (dynamic_data.size() == 0) {
                        ll2.setVisibility(View.GONE);
                    } else {
                        ll2.setVisibility(View.VISIBLE);
                    }

                    // look_all appears only for more than three members: 4 shows it, 3 hides it.
                    if (member_list.size() > 3) {
                        lookAll.setVisibility(View.VISIBLE);
                    } else {
                        lookAll.setVisibility(View.GONE);
                    }
                    rv1MemberAdapter.setMember_list(member_list, like, orgId, "1");
                    searchDynamicAdapter.setDynamicDataBeanList(dynamic_data);
                    searchDynamicAdapter.setGoneOrgType("gone");
                }
            }
        });
    }

    /**
     * Swaps the first post with a matching id at the same index, so its position in rv2 is kept;
     * an unknown id changes nothing.
     */
    public void refreshItem(SquarListBean.DynamicDataBean dynamicDataBean) {
        //修改单条数据
        // 先删除掉旧的，在添加一条新的
        String id = dynamicDataBean.getId();
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(id)) {
                dynamic_data.remove(dynamic_data.get(i));
                dynamic_data.add(i, dynamicDataBean);
                searchDynamicAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }

    /**
     * Removes the first post with a matching id and updates the adapter; an unknown id leaves both
     * untouched.
     */
    public void deleteItem(String dynamicFeedId) {
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(dynamicFeedId)) {
                dynamic_data.remove(dynamic_data.get(i));
                searchDynamicAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The instance is cleared before the posts are forwarded; each loaded post then goes to
        // the refreshItem of each of those fragments that still exists.
        instance = null;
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
}
