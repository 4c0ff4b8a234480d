/*
 * Shows a paged list of open discussion items for the contract held by the hosting
 * NewServiceDNActivity, with an empty-state panel. initView builds the list and starts the first
 * load. refresh and the scroll listener both go through getData, whose response handler passes
 * parsed results to handleData, which replaces or extends the adapter's list. Paging is keyed on
 * the id of the last loaded item, and a shared preference flag makes onResume reload. The host
 * must be a NewServiceDNActivity, or the cast in initView fails.
 */
package com.cynezo.app.company.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceOpenDisAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.OpenDiscussBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.activity.ServiceDiscussListActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ServiceOpenDisFragment extends BaseFragment implements ServiceOpenDisAdapter.OnItemClickListener {
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    private ServiceOpenDisAdapter mAdapter;
    private String id;
    private String type;
    NewServiceDNActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.service_interview_view;
    }

    @Override
    public void initView(View v) {
        // getData and onItemClick read contract_id, type, cmy_id and project through this
        // reference, and they do nothing while it is null.
        mActivity = (NewServiceDNActivity) getActivity();
        id = getActivity().getIntent().getStringExtra("contract_id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ServiceOpenDisAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        // When the list end is reached, the footer is shown and scrolled into view, and after 500
        // ms the next page is requested. With an empty list no request is sent and the footer
        // stays.
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {

            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            // The last item's id is sent as lastId, so it must be a numeric string
                            // for Integer.valueOf.
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getId()));
                        }
                    }
                }, 500);
            }

        });
        refresh();
    }

    @Override
    public void initData() {
        type = getActivity().getIntent().getStringExtra("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // getData's onFinish clears this flag, so each time it is set it causes exactly one reload
        // on a later resume.
        if (SpUtils.getBoolean(getActivity(), "isRefreshCompany", false)) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // The load is posted to the list's queue after 500 ms. isRefresh true with lastId 0
        // reloads from the start, and handleData then replaces the list.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }

    private void getData(final boolean isRefresh, int lastId) {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // This runs after both success and failure, so the header is hidden and the reload
                // flag is cleared however the request ends.
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<OpenDiscussBean> bean = JSON.parseArray(responseString, OpenDiscussBean.class);
                // A null parse result leaves the list unchanged.
                if (bean != null) handleData(bean, isRefresh);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the footer is removed. The loaded items and hasMoreData stay, so
                // scrolling again retries.
                mAdapter.setHasFooter(false);
                if (getActivity() != null) {
                    ShowToast("加载失败，请重试");
                }
            }
        };
        if (mActivity != null) {
            CyneZoApi.getOpenDiscussDetail(isRefresh, lastId + "", mActivity.contract_id, mActivity.type, mHandler);
        }
    }

    /**
     * There are three cases. A refresh replaces the whole list. An empty further page marks the
     * end by setting no more data while keeping the footer. A non-empty page is appended and
     * reported as an inserted range.
     */
    private void handleData(List<OpenDiscussBean> bean, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(bean);
            mAdapter.notifyDataSetChanged();
        } else if (bean.size() == 0) mAdapter.setHasMoreDataAndFooter(false, true);
        else {
            mAdapter.appendToList(bean);
            mAdapter.setHasMoreDataAndFooter(true, true);
            // The range starts where the new items begin: if getItemCount returns 25 after 5 are
            // appended, positions 20 to 24 are reported.
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - bean.size(), bean.size());
        }
    }

    @Override
    public void onItemClick(OpenDiscussBean data) {
        if (mActivity != null) {
            // The discussion and user ids come from the tapped item and the rest from the host
            // activity. Nothing opens while the host reference is null.
            ServiceDiscussListActivity.getIn(getActivity(), data.getId(), data.getUserid(), mActivity.contract_id, mActivity.cmy_id, mActivity.type, true, mActivity.project, "1");
        }
    }

    /**
     * @param isShow    true 显示空缺 false 有数据隐藏空缺
     * @param text      展示字眼
     * @param drawlable 展示的干  0无图片
     */
    protected void setNullInfos(boolean isShow, String text, int drawlable) {
        // isShow true shows the empty panel and hides the list, and false does the reverse. The
        // image and text are set in either case.
        iv_null.setImageResource(drawlable);
        line_null.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        tv_null.setText(text);
    }
}
