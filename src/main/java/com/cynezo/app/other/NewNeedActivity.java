/*
 * Shows the current user's needs in a pull-to-refresh list, opens one on tap and deletes one after
 * a long press and a confirmation dialog. onCreate fills the header and empty-state texts, and
 * initView attaches NeedAdapter to the shared mList. initData registers the refresh and load-more
 * callbacks and posts a first refresh, and onResume reloads from the start too. Every response
 * passes through getData's handler into handleData, which either replaces or extends mList and
 * then notifies the adapter.
 */
package com.cynezo.app.other;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.NeedAdapter;
import com.cynezo.app.other.bean.NeedBean;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewNeedActivity extends BaseActivity implements NeedAdapter.OnItemClickListener, NeedAdapter.OnItemLongClickListener {

    /**
     * This is the adapter's backing list, so every change here is followed by a notify call on
     * mAdapter.
     */
    private List<NeedBean> mList = new ArrayList<>();
    /**
     * onCreate touches these fields right after super.onCreate, so they must already be bound by
     * the ViewBinder at that point.
     */
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.contentone)
    TextView contentone;
    @Bind(R.id.contenttwo)
    TextView contenttwo;
    @Bind(R.id.image_null)
    ImageView imageNull;
    private NeedAdapter mAdapter;
    @Bind(R.id.Msg_back)
    ImageView BACK;
    @Bind(R.id.title_common)
    TextView title;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;

    @Override
    protected  void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BACK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewNeedActivity.this.finish();
            }
        });
        title = (TextView) findViewById(R.id.title_common);
        title.setText("我的需求");
        // Sets up the empty-state block, which is shown only when the list is empty: one message
        // line, with the two extra lines hidden.
        content.setText("您还没有发布过需求");
        contentone.setVisibility(View.GONE);
        contenttwo.setVisibility(View.GONE);
        imageNull.setBackgroundResource(R.drawable.demand_null);
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.common_list_test;
    }

    /**
     * Passes the activity twice to the adapter, once as the tap listener and once as the
     * long-press listener.
     */
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mAdapter = new NeedAdapter(this,mList,this,this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // A refresh asks for the first page with cursor 0. A load-more passes the id of the last
        // loaded item, so a list ending with id "57" calls getData(false, 57).
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // With nothing loaded there is no last id to page from, so load-more does nothing.
                if (mList.size() == 0) {
                    return;
                }
                // Integer.valueOf throws NumberFormatException if an id is not a decimal number.
                getData(false, Integer.valueOf(mList.get(mList.size() - 1).getId()));
            }
        });

        // Runs later on the UI thread, after the current setup, and starts the spinner together
        // with the first refresh.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Reloads from the start each time the screen comes back. This can overlap with the
        // refresh posted by initData.
        getData(true,0);
    }
    /**
     * isRefresh selects whether the result replaces the list or is appended to it. lastId is sent
     * as text, so 0 becomes "0".
     */
    private void getData(final boolean isRefresh, int lastId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(NewNeedActivity.this, "error" + statusCode, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    List<NeedBean> needBeen = JSON.parseArray(responseString,NeedBean.class);
                    if (needBeen != null) {
                        handleData(needBeen,isRefresh);
                    }
                    // && binds tighter than ||, so an empty list shows the empty view on a
                    // load-more too. The list is hidden again only on a refresh that returns
                    // items.
                    if (isRefresh&&mList == null || mList.size() == 0) {
                        noneMsg.setVisibility(View.VISIBLE);
                    } else if (isRefresh&&mList != null && mList.size() > 0) {
                        noneMsg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or UI errors fall back to the same toast as a network failure.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

        };
        CyneZoApi.getMyNeed(isRefresh, lastId + "", handler);
    }

    /**
     * On a refresh the list is cleared, refilled and redrawn in full. On a load-more only the new
     * range is reported: with 20 items and 10 new ones, the size becomes 30 and the range starts
     * at 20 with a count of 10. An empty page instead shows the "no more" toast.
     */
    private void handleData(List<NeedBean> data, boolean refresh) {
        if (refresh) {
            mList.clear();
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(data);
            mAdapter.notifyItemRangeInserted(mList.size() - data.size(), data.size());
            if (data.size() == 0) ToastUtils.showToast(NewNeedActivity.this, "没有更多了");
        }
    }

    @Override
    public void onItemClick(NeedBean item){
        // Opens the item in the product browser, passing its url, id and title, and fixes the
        // column to "3".
        Intent comment=new Intent(NewNeedActivity.this, ProductBrowserActivity.class);
        comment.putExtra("url",item.getUrl());
        comment.putExtra("id",item.getId());
        comment.putExtra("title",item.getTitle());
        comment.putExtra("column","3");
        startActivity(comment);
    }

    @Override
    public void onItemLongClick(int position){
        deleLv(position);
    }

    /**
     * Shows a dialog built from the dele_need layout, with zero spacing around the view. Only its
     * delete row has a listener.
     */
    private void deleLv(final int position) {
        final NeedBean item = mList.get(position);
        AlertDialog.Builder builder=new AlertDialog.Builder(NewNeedActivity.this);
        View view = View.inflate(NewNeedActivity.this, R.layout.dele_need, null);
        final AlertDialog tempDialog = builder.create();
        tempDialog.setView(view,0,0,0,0);
        LinearLayout delete= (LinearLayout) view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured when the dialog opens, because a reload may shift
                // positions.
                String del_id = item.getId();
                // The server request is started, but the row is removed locally at once without
                // waiting for the reply. A server failure only shows a toast, and the item stays
                // removed until the next refresh.
                deleteData(del_id);
                mList.remove(item);
                mAdapter.notifyDataSetChanged();
                tempDialog.dismiss();
            }
        });
        tempDialog.show();
    }

    /**
     * A successful response is ignored. A failure shows the response body in a toast.
     */
    private void deleteData(String del_id){
        CyneZoApi.DeleteNeed(del_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(NewNeedActivity.this, "error"+responseString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }
        });
    }
}
