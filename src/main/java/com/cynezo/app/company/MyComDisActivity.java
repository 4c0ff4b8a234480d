/*
 * Lists open discussion topics in a pull-to-refresh RecyclerView with load-more paging, and lets
 * the user open a topic or start a new one. An optional "id" intent extra selects the API overload
 * getData calls, the arguments onItemClick passes on, and the screen the add button launches.
 * initData registers the refresh and load-more callbacks and triggers the first refresh. Both
 * paths wait 500 ms and then call getData. Its response handler parses a JSON array and hands it
 * to handleData, which replaces or extends the adapter's list.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceOpenDisAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.OpenDiscussBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.activity.TopicInitiationActivity;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyComDisActivity extends BaseActivity implements ServiceOpenDisAdapter.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.bootom_linear)
    LinearLayout bottom;

    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;

    private ServiceOpenDisAdapter mAdapter;
    /**
     * This is null or empty when the intent carries no "id" extra. Every branch below treats both
     * cases the same through TextUtils.isEmpty.
     */
    String id;

    @Override
    public int getLayoutId() {
        return R.layout.service_interview_view_ac;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        recyclerView.setHasFixedSize(true);
        //设置进度条的颜色主题
        mRefreshLayout.setColorSchemeResources(
                R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ServiceOpenDisAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        // The adapter starts in the has-more state so the first scroll to the end can request
        // another page. handleData clears this flag once an empty page arrives.
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        // The static UtilsType.isStatus flag decides whether the bottom bar is shown.
        if (UtilsType.isStatus) {
            bottom.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        //下拉刷新 上拉加载
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The footer is shown and scrolled into view before the delayed fetch starts.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging is keyed on the last loaded item's id, parsed as an integer. With
                        // an empty list there is no cursor, so nothing is requested.
                        if (mAdapter.getList().size() != 0)
                            getData(false, Integer.valueOf(mAdapter.getList()
                                    .get(mAdapter.getList().size() - 1).getId()));
                    }
                }, 500);
            }
        });
        // Posting defers the first load until the layout is attached. The spinner is then shown
        // and onRefresh is invoked directly for the initial load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    public void refresh() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh always starts from cursor 0 with isRefresh true, so handleData
                // replaces the whole list.
                getData(true, 0);
            }
        }, 500);
    }

    private void getData(final boolean isRefresh, int lastId) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();

                SpUtils.saveBoolean(MyComDisActivity.this,"isRefreshCompany", false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A body that parses to null is ignored and the list stays as it was. An empty
                // array still reaches handleData.
                List<OpenDiscussBean> data = JSON.parseArray(responseString, OpenDiscussBean.class);
                if (null != data) {
                    handleData(data, isRefresh);
                }
            }
        };
        // Without an id only the cursor is sent. With an id, the other overload receives both the
        // id and the cursor.
        if (TextUtils.isEmpty(id))
            CyneZoApi.getOpenDiscussDetailCom(isRefresh, "" + lastId, responseHandler);
        else
            CyneZoApi.getOpenDiscussDetailCom(isRefresh, id, "" + lastId, responseHandler);
    }

    private void handleData(List<OpenDiscussBean> data, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(data);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty page on load-more marks the end of the data while keeping the footer
            // visible.
            if (data.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(data);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The new rows are taken to sit at the end of the adapter's count. For example, if
                // the count is 15 after appending 5 items, the inserted range starts at 10 and has
                // length 5.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - data.size(), data.size());
            }
        }
    }

    //点击回调
    @Override
    public void onItemClick(OpenDiscussBean openDiscussBean) {
        // Without an id, the topic's own contract id is passed along with a final true. With an
        // id, the activity's id and its "type" extra are passed instead.
        if(TextUtils.isEmpty(id))
            TopicDiscussListActivity.getIn(this, openDiscussBean.getId(), openDiscussBean.getUserid(),
                    openDiscussBean.getContract_id(),true,true, true);
        else
            TopicDiscussListActivity.getIn(this, openDiscussBean.getId(), openDiscussBean.getUserid(),
                    id,true,true, getIntent().getStringExtra("type"));
    }

    @Bind(R.id.topic_add)
    Button topicAdd;
    @Bind(R.id.create_interview_back)
    ImageView create_interview_back;

    @Override
    @OnClick({R.id.topic_add, R.id.create_interview_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_interview_back:
                finish();
                break;
            case R.id.topic_add://发表话题
                // With no id, CreateOpenDisActivity is started with the literal "noid" as its id
                // extra. Otherwise TopicInitiationActivity receives the current id.
                if(TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(this, CreateOpenDisActivity.class);
                    intent.putExtra("id", "noid");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this, TopicInitiationActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            default:
        }
    }
}
