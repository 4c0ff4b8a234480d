/*
 * Shows the company's posted positions in a pull-to-refresh list, loads them from CyneZoApi, and
 * opens screens for posting a position or viewing one. Every load goes through getData, whose
 * handler parses a JSON array of PositionBean and passes it to handleData. handleData either
 * replaces nList or appends to it, and nList is the same list the adapter shows. The list reloads
 * on each resume, on pull and at the bottom of the list, and mAdapter must be set before any
 * response arrives because handleData uses it.
 */
package com.cynezo.app.recruit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.recruit.activity.ResumeConfirmActivity;
import com.cynezo.app.recruit.activity.ResumePostActivity;
import com.cynezo.app.recruit.adapter.PositionAdapter;
import com.cynezo.app.recruit.bean.PositionBean;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ComPositionFragment extends BaseFragment implements PositionAdapter.OnItemClickListener, PositionAdapter.OnItemLongClickListener {


    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.recruit_firm_back)
    ImageView recruitPositionBack;
    @Bind(R.id.recruit_com_post)
    RelativeLayout recruit_com_post;
    private PositionAdapter mAdapter;
    /**
     * The backing list handed to PositionAdapter; the screen updates only when this list changes
     * and mAdapter is then notified.
     */
    List<PositionBean> nList = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    /**
     * Stores args under the "ARGS" key of the fragment arguments.
     */
    public static ComPositionFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", args);
        ComPositionFragment f = new ComPositionFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新
        getData(true, 1);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    public void initView(View view) {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

      mListView.setLayoutManager(manager);
        // The fragment is both the click and the long-click listener; long clicks do nothing.
        mAdapter = new PositionAdapter(getActivity(), nList,this,this);
        mListView.setAdapter(mAdapter);

    }

    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh asks for page 0 and replaces the list.
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {

                // With an empty list there is no last item, so load-more sends nothing. Otherwise
                // the last item's id is the paging value: if the last bean has id "42",
                // getData(false, 42) runs. The id must parse as an int, or Integer.valueOf throws.
                if(nList.size()!=0){
                    getData(false, Integer.valueOf(nList.get(nList.size() - 1).getId()));
                }

            }
        });

        // Posted to the UI thread's queue, so the spinner and the first load start after initData
        // returns.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });


    }

    private void getData(final boolean isRefresh, final int page) {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<PositionBean> list = JSON.parseArray(responseString, PositionBean.class);
                // A null parse result leaves the list unchanged.
                if (list != null) {
                    handleData(list, isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The catch covers a response that finishes after the view fields were cleared,
                // when mRefreshLayout is null.
                try {
                    mRefreshLayout.onComplete();
                } catch (NullPointerException e) {

                }
            }
        };
        // The page number is sent as a string, together with the refresh flag.
        CyneZoApi.CompanyRecInfos(isRefresh, page + "",handler);

    }

    private void handleData(List<PositionBean> list, boolean isRefresh) {
        // A refresh replaces the whole list and redraws all rows.
        if (isRefresh) {
            nList.clear();
            nList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            nList.addAll(list);
            // Only the new rows are announced. With 10 rows shown and 5 arriving, nList grows to
            // 15 and rows 10 to 14 are inserted.
            mAdapter.notifyItemRangeInserted(nList.size() - list.size(), list.size());
            // An empty page adds nothing and tells the user there is no more.
            if (list.size() == 0) {
                ToastUtils.showToast(getActivity(), "没有更多了");
            }
        }
    }

    @OnClick({R.id.recruit_firm_back, R.id.recruit_com_post})
    public void onClick(View view) {

        // The intent is created for both ids but is used only for the post button.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.recruit_firm_back:
                // The back button closes the hosting activity rather than removing the fragment.
                getActivity().finish();
                break;

            case R.id.recruit_com_post:
                intent.setClass(getActivity(), ResumePostActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_com_recruit_position;
    }


    @Override
    public void onItemClick(PositionBean positionBean) {
        Intent intent=new Intent();
        intent.setClass(getActivity(), ResumeConfirmActivity.class);

        Bundle bundle=new Bundle();
        // The bean travels inside a nested Bundle. The receiver reads the "PositionBeanBundle"
        // extra, then the "PositionBean" entry from it, and the bean must be Serializable.
        bundle.putSerializable("PositionBean", positionBean);
        intent.putExtra("PositionBeanBundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("lalalal", "onDestroy: 销毁了");

    }

    @Override
    public void onItemLongClick(int position) {

    }
}
