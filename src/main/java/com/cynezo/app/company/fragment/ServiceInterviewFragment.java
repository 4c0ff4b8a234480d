/*
 * Shows the interview discussions for the contract carried in the host activity's intent, paged by
 * the last item's id through a scroll listener and an adapter footer rather than a pull-to-refresh
 * view. initView sets up the list and starts a delayed refresh right away. getData sends the
 * request, and its handler merges the standard and regular discussions into one list for
 * handleData. The shared "isRefreshCompany" preference triggers a reload from onResume and is
 * cleared when any request finishes. The host must be a NewServiceDNActivity, whose contract_id is
 * used when an item is tapped.
 */
package com.cynezo.app.company.fragment;

import android.support.v4.app.FragmentActivity;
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
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.InterviewBean;
import com.cynezo.app.newclassrooms.activity.MyInterViewActivity;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.adapter.NewServiceIntegerAdapter;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ServiceInterviewFragment extends BaseFragment implements NewServiceIntegerAdapter.OnItemClickListener {

    @Bind(R.id.fragment_recyclerview) RecyclerView recyclerView;
    private NewServiceIntegerAdapter mAdapter;
    boolean isFirstAdd = true;
    @Bind(R.id.line_null)LinearLayout line_null;
    @Bind(R.id.iv_null)ImageView iv_null;
    @Bind(R.id.tv_null)TextView tv_null;

    /**
     * Set in initView by casting the host activity, so a host of any other type makes initView
     * throw ClassCastException.
     */
    NewServiceDNActivity mActivity;



        @Override
        public void initView(View view) {
            mActivity = (NewServiceDNActivity) getActivity();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new NewServiceIntegerAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        // The adapter starts out expecting more data; handleData switches this off when a
        // load-more page comes back empty.
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer is turned on before scrolling to the end, and onFailure turns it off
                // again.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() == 0)return;
                        // The cursor is the last item's id parsed as an integer, e.g. "42" gives
                        // 42; an empty list sends no request.
                        int id =Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size()-1).getId());
                        getData(false,id);
                    }
                }, 500);

            }
        });
        // The first load starts here, so initData has nothing to do.
        refresh();
        }

    /**
     * Switches between the empty-state group and the list: isNull true shows the image and text
     * and hides the list, false does the opposite, and the image and text are set either way.
     */
    protected void setNullInfos(boolean isNull, String text,int imgRes) {
        iv_null.setImageResource(imgRes);
        line_null.setVisibility(isNull?View.VISIBLE:View.GONE);
        recyclerView.setVisibility(!isNull?View.VISIBLE:View.GONE);
        tv_null.setText(text);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SpUtils.getBoolean(getActivity(), "isRefreshCompany", false))
            refresh();
    }

    /**
     * Resets isFirstAdd and requests the first page after 500 ms; both onResume and initView go
     * through this method.
     */
    @Override
    public void refresh() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFirstAdd = true;
                getData(true, 0);
            }
        }, 500);
    }

    private void getData(boolean isRefresh, int lastId) {
        // No request is sent while the fragment is detached, because the contract id comes from
        // the activity's intent.
        if (getActivity()!=null) {
            // Captured once so that onFinish can still clear the preference through it, even if
            // getActivity later returns null.
            final FragmentActivity activity = getActivity();
            TextHttpResponseHandler handler = new TextHttpResponseHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Hides the footer on every failure, whether of a refresh or a load more.
                    mAdapter.setHasFooter(false);
                    if (getActivity() != null) {
                        ShowToast("加载失败，请重试");
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mAdapter.hideHeader();
                    SpUtils.saveBoolean(activity, "isRefreshCompany", false);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // "class" in the response is mapped onto the bean's classX field
                    InterviewBean interviewBean = JSON.parseObject(responseString.replaceAll("\"class\"\\s*:", "\"classX\":"), InterviewBean.class);

                    List<InterviewBean.StandardDiscussBean> discuss_list = interviewBean.getDiscuss_list();
                    List<InterviewBean.StandardDiscussBean> standard_discuss = interviewBean.getStandard_discuss();
                    // Standard discussions come first and regular ones follow, e.g. 2 standard and
                    // 3 regular items give a five-item list with the standard pair at the top.
                    List<InterviewBean.StandardDiscussBean> list = new ArrayList<>();
                    list.addAll(standard_discuss);
                    list.addAll(discuss_list);

                    handleData(list, isRefresh);
                }
            };
            // Sends the page cursor as a string, the contract id from the host intent and an empty
            // fourth argument.
            CyneZoApi.getInterviewDetail(isRefresh, "" + lastId,
                    activity.getIntent().getStringExtra("contract_id"),"", handler);
        }
    }

    private void handleData(List<InterviewBean.StandardDiscussBean> list, boolean isRefresh) {
        if (isRefresh) {
            // A refresh clears the list before appending, so an empty reply empties the list.
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                // An empty load-more page records that no more data exists while keeping the
                // footer.
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(list);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // Only the new rows are announced. The range starts at the count after appending
                // minus the page size, e.g. a count of 15 after adding 5 gives positions 10 to 14.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_interview_view;
    }

    @Override
    public void onItemClick(InterviewBean.StandardDiscussBean infoDataBean) {
        // A tap does nothing if the host activity was not captured; otherwise it opens the
        // interview with the item's id, the host's contract_id and the item's type.
        if (mActivity != null) {
            MyInterViewActivity.getIn(getActivity(), infoDataBean.getId(), mActivity.contract_id, false, infoDataBean.getType());
        }
    }
}
