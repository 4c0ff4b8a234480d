/*
 * Shows a paged list of discussions through ServiceOpenDisAdapter and opens a topic screen when an
 * item is tapped. initView sets up the list and a scroll listener for loading more, then calls
 * refresh, which fetches the first page after 500 ms. getData picks one of two endpoints based on
 * the "IsService" intent extra, using the last item's id as the cursor. handleData replaces or
 * appends the adapter's list. A preference flag, "isRefreshCompany", makes onResume reload, and it
 * is cleared after every request finishes.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceOpenDisAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.OpenDiscussBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class NewSchoolDisFragment extends BaseFragment implements ServiceOpenDisAdapter.OnItemClickListener {
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;


    private ServiceOpenDisAdapter mAdapter;


    private String id;
    private String type;


    @Override
    public void initView(View view) {
         // The "contract_id" extra is the id sent with every request; onItemClick passes the
         // separate "id" extra instead.
         id = getActivity().getIntent().getStringExtra("contract_id");

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(manager);
        mAdapter = new ServiceOpenDisAdapter(getActivity(), this);

        recyclerView.setAdapter(mAdapter);

        // The adapter starts out assuming more pages exist, until an empty load-more page clears
        // that.
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer is shown and the list scrolled to it before the delayed fetch starts.
                mAdapter.setHasFooter(true);//是否有尾部
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list sends no request, and the footer shown above stays in
                        // place.
                        if (mAdapter.getList().size() != 0) {
                            getData(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getId());
                        }
                    }
                }, 500);
            }
        });
        refresh();
    }

    @Override
    public void initData() {
        type=getActivity().getIntent().getStringExtra("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Something else sets this flag to ask for a reload; onFinish clears it after any request,
        // whether it succeeded or failed.
        if (SpUtils.getBoolean(getActivity(), "isRefreshCompany", false)) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    private void getData(final boolean isRefresh, String lastId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {



            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<OpenDiscussBean> dataList;

                    // fastjson returns null for an empty body, which skips handleData.
                    dataList=JSON.parseArray(responseString,OpenDiscussBean.class);
                if(dataList!=null){
                     handleData(dataList,isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mAdapter.setHasFooter(false);
                ToastUtils.showToast(getActivity(), "加载失败");
            }
        };
        if (getActivity().getIntent().getBooleanExtra("IsService",false)){
            String userid=getActivity().getIntent().getStringExtra("userid");
            // lastId + "" turns a null cursor into the string "null"; a refresh passes "".
            CyneZoNet.SchoolDiscussInfosNoServie(id,userid,lastId+"",handler);
        }else {
            // This endpoint also takes the refresh flag and the "type" extra read in initData.
            CyneZoApi.getOpenDiscussDetail(isRefresh,lastId+"",id,type,handler);
        }
    }
    private void handleData(List<OpenDiscussBean> dataList, boolean isRefresh) {
        // A refresh clears the list, appends the page and redraws everything.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(dataList);
            mAdapter.notifyDataSetChanged();
        } else if (dataList.size() == 0) {
            // An empty load-more page marks the end of the data and keeps the footer.
            mAdapter.setHasMoreDataAndFooter(false, true);

        } else {
            mAdapter.appendToList(dataList);
            mAdapter.setHasMoreDataAndFooter(true, true);
            // The inserted range counts back from the item count. For example, a count of 25 after
            // appending 5 items starts the range at 20.
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - dataList.size(), dataList.size());
        }
    }
    @Override
    public void onItemClick(OpenDiscussBean bean) {
        // Passes the bean's id and userid, the hosting intent's "id" extra, two true flags and the
        // type.
        TopicDiscussListActivity.getIn(getActivity(),bean.getId(), bean.getUserid(),getActivity().getIntent().getStringExtra("id"), true, true,type);

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain fragment_recyclerview, because the view binder requires that
        // view.
        return R.layout.service_interview_view;
    }
}
