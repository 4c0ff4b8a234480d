/*
 * Lists the NewDataBean items of one activity detail response in a RecyclerView fed by an
 * ActivityArtAdapter. Each onResume shows the adapter header and calls getData, which asks
 * CyneZoApi for the details matching the host activity's "id" intent extra. The response is parsed
 * with fastjson, the first category name goes to the adapter, and handleData replaces or appends
 * the items. The header is hidden when the request finishes. Scrolling to the end shows a footer
 * and, after 500 ms, switches the adapter to no-more-data without sending another request.
 */
package com.cynezo.app.newactivity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.newactivity.adapter.ActivityArtAdapter;
import com.cynezo.app.newactivity.bean.ActivityDetailBean;
import com.cynezo.app.newactivity.bean.NewDataBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 活动分类详情
 */
public class ActivityArtFragment extends BaseFragment implements ActivityArtAdapter.OnItemClickListener,ActivityArtAdapter.OnItemLongClickListener {
    /**
     * Set by the generated ActivityArtFragment$$ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    ActivityArtAdapter mAdapter;

    /**
     * isRefresh is passed through to handleData, where it decides between replacing and appending
     * the items.
     */
    private void getData(final boolean isRefresh, int requestNum) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Runs after both success and failure, so the header is hidden whatever the
                // outcome.
                super.onFinish();
                mAdapter.hideHeader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ActivityDetailBean activityDetailBean = JSON.parseObject(responseString, ActivityDetailBean.class);
                // A null parse result leaves the current items untouched.
                if (activityDetailBean == null) {
                    return;
                }
                List<NewDataBean> list = activityDetailBean.getNew_data();
                // When the response carries a category, the first one's name labels the
                // adapter.
                if (activityDetailBean.getCategory() != null && activityDetailBean.getCategory().size() > 0) {
                    mAdapter.setCategory_name(activityDetailBean.getCategory().get(0).getCategory_name());
                }
                // Without a new_data list, handleData is skipped and the old items stay.
                if (list!=null) {
                    handleData(list, isRefresh);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // With no host activity, no request is sent and onFinish never runs, so a header shown by
        // onResume stays visible.
        if (getActivity()!=null) {
            // A missing "id" extra yields null, which is passed to the API as it is.
            String id = getActivity().getIntent().getStringExtra("id");
            CyneZoApi.ActivityDetailInfos(id, handler);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_ac;
    }

    @Override
    public void initView(View view) {
        //设置RecyclerView固定大小
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mAdapter=new ActivityArtAdapter(getActivity(),this,this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        mAdapter.setHasMoreData(true);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // getData is not called here. The list only changes when onResume or onRefreshData
                // reloads it.
                mAdapter.setHasFooter(true);
            // Skips the scroll and delayed update if the view has already been unbound.
            if (recyclerView!=null) {
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With an empty list, the footer stays and the more-data state is left
                        // unchanged.
                        if (mAdapter.getList().size() != 0) {
                            mAdapter.setHasMoreDataAndFooter(false, true);
                        }
                    }
                }, 500);
            }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from scratch, so returning to the fragment replaces anything
        // appended before.
        mAdapter.showHeader();
        getData(true, 0);
    }

    @Override
    public void initData() {

    }

//    刷新数据
    public  void onRefreshData(){
        // Waits 500 ms on the RecyclerView's queue, then reloads as a full refresh.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true,0);
            }
        }, 500);

    }
    private void handleData(List<NewDataBean> newData,boolean isRefresh){
        // A refresh clears and refills the adapter's list, then redraws everything.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(newData);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        }
        else{

            // An empty page turns off more-data but keeps the footer shown.
            if (newData.size()==0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            }

            else{
                mAdapter.appendToList(newData);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The start position is computed after appending. For example, a count of 15 after
                // adding 5 items announces positions 10 to 14.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - newData.size(),newData.size());
            }

        }
    }

    @Override
    public void onItemClick(NewDataBean data) {

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onShareClick(NewDataBean data) {

    }
}
