/*
 * Shows a paged list of one user's dynamic posts within an org, fetched from
 * CyneZoApi.org_dynamic_my_dynamic with the userid and orgid taken from the launching Intent.
 * refreshData reloads from offset "0", builds a fresh adapter and sets the empty state. addData
 * appends the next page, using an offset that grows by 10 after each successful load-more. While
 * the screen is alive, the static instance lets other screens call refreshItem and deleteItem. On
 * destroy, the screen pushes every loaded item to whichever related screens are still open.
 */
package com.cynezo.app.origanzition.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.adapter.DynamicListAdapter;
import com.cynezo.app.origanzition.bean.SquarListBean;
import com.cynezo.app.origanzition.fragment.OrgDynamicFragment;
import com.cynezo.app.origanzition.fragment.SquareFragment;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class UserDynamicActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.rv)
    XRecyclerView rv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.emptyll)
    LinearLayout emptyll;
    private DynamicListAdapter dynamicListAdapter;
    private TextView footer_hint_textview;
    /**
     * Starts empty so onDestroy can test its size even if no response ever arrived. refreshData
     * replaces it with the server list, and addData appends to it.
     */
    private List<SquarListBean.DynamicDataBean> dynamic_data = new ArrayList<SquarListBean.DynamicDataBean>();
    /**
     * Offset for the next load-more. Refresh sends "0" and resets this to 10, so the first
     * load-more sends "10"; after it succeeds, the next one sends "20".
     */
    private int addNum = 10;
    private String orgid;
    private String userid;
    private boolean isMe;
    /**
     * Non-null only between getLayoutId and onDestroy.
     */
    public static UserDynamicActivity instance=null;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // Publishing the instance here lets other screens reach refreshItem and deleteItem through
        // the static field.
        instance=this;
        return R.layout.activity_user_dynamic;
    }

    @Override
    public void initView() {
        orgid = getIntent().getStringExtra("orgid");
        userid = getIntent().getStringExtra("userid");
        String title = getIntent().getStringExtra("title");


        // Only the exact other-person title sets isMe to false; any other title counts as the
        // user's own page. isMe only changes the empty-state message.
        if (title.equals("Ta的动态")) {
            isMe = false;
        } else {
            isMe = true;
        }
        titleTv.setText(title);
        rv.setLayoutManager(new LinearLayoutManager(this));

        View footview = View.inflate(this, R.layout.xrefreshview_footer_netschool, null);
        final ProgressBar progressbar = (ProgressBar) footview.findViewById(R.id.xrefreshview_footer_progressbar);
        footer_hint_textview = (TextView) footview.findViewById(R.id.xrefreshview_footer_hint_textview);
        final TextView footer_click_textview = (TextView) footview.findViewById(R.id.xrefreshview_footer_click_textview);
        // onLoadingMore and onSetNoMore both hide the progress bar and the click text and show the
        // hint, differing only in the text. onLoadMoreComplete does nothing, so the footer keeps
        // its last state.
        rv.setFootView(footview, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {
                progressbar.setVisibility(View.GONE);
                footer_hint_textview.setVisibility(View.VISIBLE);
                footer_click_textview.setVisibility(View.GONE);
                footer_hint_textview.setText("正在加载...");
                yourFooterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {

            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                progressbar.setVisibility(View.GONE);
                footer_hint_textview.setVisibility(View.VISIBLE);
                footer_click_textview.setVisibility(View.GONE);
                footer_hint_textview.setText("没有更多数据");
                yourFooterView.setVisibility(View.VISIBLE);

            }
        });


        // Pull-to-refresh restarts from the first page. Load-more passes the current offset as a
        // string.
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                addData(addNum + "");


            }
        });
        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);

        refreshData();
    }

    /**
     * The addNum parameter shadows the field of the same name, so onSuccess must use the qualified
     * field to advance the offset.
     */
    private void addData(final String addNum) {
        footer_hint_textview.setText("正在加载...");


        // onFinish runs after either success or failure and ends both the refresh and the
        // load-more indicators.
        CyneZoApi.org_dynamic_my_dynamic(userid, orgid, addNum, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
                rv.loadMoreComplete();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                rv.refreshComplete();
                rv.loadMoreComplete();

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The offset advances even when the page comes back empty.
                UserDynamicActivity.this.addNum = UserDynamicActivity.this.addNum + 10;

                SquarListBean squarListBean = JSON.parseObject(s, SquarListBean.class);
                List<SquarListBean.DynamicDataBean> dynamic_data = squarListBean.getDynamic_data();
                // A non-empty page is appended to the shared list and the whole list is handed to
                // the adapter again. An empty or null page shows a toast and marks the list as
                // having no more data. This path uses the adapter that refreshData created.
                if (dynamic_data != null && dynamic_data.size() > 0) {
                    for (int i1 = 0; i1 < dynamic_data.size(); i1++) {
                        UserDynamicActivity.this.dynamic_data.add(dynamic_data.get(i1));
                    }
                    dynamicListAdapter.setDynamicDataBeanList(UserDynamicActivity.this.dynamic_data);
                } else {
                    ToastUtils.showToast(UserDynamicActivity.this, "没有更多了");
                    rv.setNoMore(true);
                }
            }
        });
    }

    /**
     * Always requests offset "0" and rebuilds the list from scratch.
     */
    private void refreshData() {
        CyneZoApi.org_dynamic_my_dynamic(userid, orgid, "0", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                rv.refreshComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Resets the paging so the next load-more asks for offset 10 again.
                addNum = 10;
                SquarListBean squarListBean = JSON.parseObject(s, SquarListBean.class);
                dynamic_data = squarListBean.getDynamic_data();
                if (dynamic_data == null) {
                    dynamic_data = new ArrayList<SquarListBean.DynamicDataBean>();
                }
                // A new adapter with stable ids is created and attached on every successful
                // refresh. Until the first one succeeds, addData, refreshItem and deleteItem have
                // no adapter to update.
                dynamicListAdapter = new DynamicListAdapter();
                dynamicListAdapter.setHasStableIds(true);
                rv.setAdapter(dynamicListAdapter);

                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);

                // A first page of fewer than 10 items (for example 7) blanks the footer hint,
                // because no further page is expected. Ten or more items show the loading text
                // instead.
                if (dynamic_data.size() < 10) {
                    footer_hint_textview.setText("");
                } else {
                    footer_hint_textview.setText("正在加载...");
                }
                // An empty result shows the empty container with a message that depends on isMe.
                if (dynamic_data.size() == 0) {
                    emptyll.setVisibility(View.VISIBLE);
                    if (isMe) {
                        emptyTv.setText("您暂时还没有发布内容");
                    } else {
                        emptyTv.setText("Ta暂时还没有发布内容");
                    }
                } else {
                    emptyll.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared first, so other screens stop calling into this one while it tears down.
        instance=null;
        // Push the loaded items back to the other open screens so they show the latest state
        if (dynamic_data.size()>0){
            if (SquareFragment.instance!=null){
                // Each open screen receives every loaded item in list order, one call per item.
                for (int i = 0; i < dynamic_data.size(); i++) {
                    SquareFragment.instance.refreshItem(dynamic_data.get(i));
                }
            }
            if (OrgDynamicFragment.instance!=null){
                for (int i = 0; i < dynamic_data.size(); i++) {
                    OrgDynamicFragment.instance.refreshItem(dynamic_data.get(i));
                }
            }
            if (OrgSearchDynamicActivity.instance!=null){
                for (int i = 0; i < dynamic_data.size(); i++) {
                    OrgSearchDynamicActivity.instance.refreshItem(dynamic_data.get(i));
                }
            }
            if (OrgDynamicDetialActivity.instance!=null){
                for (int i = 0; i < dynamic_data.size(); i++) {
                    OrgDynamicDetialActivity.instance.refreshItem(dynamic_data.get(i));
                }
            }
            if (OrgInSerchActivity.instance!=null){
                for (int i = 0; i < dynamic_data.size(); i++) {
                    OrgInSerchActivity.instance.refreshItem(dynamic_data.get(i));
                }
            }
        }
    }


    /**
     * Replaces the first item whose id matches with the given item at the same index, then
     * re-sends the list to the adapter. If no id matches, nothing changes.
     */
    public void refreshItem(SquarListBean.DynamicDataBean item){
        String id = item.getId();
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(id)){
                dynamic_data.remove(dynamic_data.get(i));
                dynamic_data.add(i,item);
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }

    /**
     * Removes only the first item whose id matches and updates the adapter. An unknown id leaves
     * the list untouched.
     */
    public void deleteItem(String id){
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(id)){
                dynamic_data.remove(dynamic_data.get(i));
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }
}
