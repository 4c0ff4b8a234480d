/*
 * Lists the questions the user has answered, with pull-to-refresh and load-more paging over one
 * list that the adapter shares. getData handles both modes. A refresh passes cursor 0 and replaces
 * mList, while load-more passes the last item's answer time as the cursor and appends. onResume
 * also issues a refresh, separate from the one posted at creation. Tapping a row opens the
 * question detail for that item's id.
 */
package com.cynezo.app.other.OtherFragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.AllProAdapter;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我解决了的问题
 */


public class MySolvedFragment extends Fragment implements AllProAdapter.OnItemClickListener {

    private RecyclerView mListView;
    /**
     * Shared by reference with mAdapter; it is only changed in place through handleData.
     */
    private List<ClassRoomItemDataBean> mList = new ArrayList<>();
    private RecyclerRefreshLayout mRefreshLayout;
    private AllProAdapter mAdapter;
    Activity activity;
    private TextView content;//提示文字显示
    private LinearLayout noneMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity=getActivity();
        View view = inflater.inflate(R.layout.problem_list, null);
        mListView= (RecyclerView) view.findViewById(R.id.pro_lv);
        mRefreshLayout= (RecyclerRefreshLayout) view.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) view.findViewById(R.id.none_msg);
        content= (TextView) view.findViewById(R.id.content);
        content.setText("您还没有回答过问题");
        initView();
        initData();
        return view;
    }

    private void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                //代表目前是刷新状态
                getData(true,0);
            }

            // Load-more runs only when rows exist; the cursor is the last item's answer time
            // parsed with Integer.valueOf, so it must be a decimal int string, or a
            // NumberFormatException is thrown.
            @Override
            public void onLoadMore() {
                //触发加载更多
                if (mList.size() != 0)

                getData(false,Integer.valueOf(mList.get(mList.size()-1).getAnswerTime()));

            }
        });
        // 刚进来时自动启动刷新,由于这里要请求网络,而mRefreshLayout执行这句前还没渲染,所以要延时启动
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();     //主动获取数据是首次通过刷新获取
            }
        });
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mListView.setLayoutManager(mLayoutManager);
        // This fragment is passed as the row click listener, so taps arrive in onItemClick.
        mAdapter = new AllProAdapter(activity, mList,this);
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, for example after returning from the detail
        // screen.
        getData(true,0);
    }


    /**
     * isRefresh selects replace or append in handleData; lastAWId is sent as a string and is 0 for
     * a refresh.
     */
    private void getData(boolean isRefresh,int lastAWId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure only a short toast is shown, and the list is left as it was.
                Toast.makeText(activity,"error",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the loading state after both success and failure.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Type type = new TypeToken<List<ClassRoomItemDataBean>>(){}.getType();
                List<ClassRoomItemDataBean>  beanList=AppContext.createGson().fromJson(s, type);
                if (beanList != null) {
                    handleData(beanList,isRefresh);
                }

                // The panel is shown whenever the list is empty, but hidden only after a refresh
                // that has rows, so a load-more never hides it.
                if ((isRefresh && mList== null) || mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else if (isRefresh && mList != null && mList.size() > 0) {
                    noneMsg.setVisibility(View.GONE);
                }
            }
        };
        CyneZoApi.getsolvedRequests(isRefresh, lastAWId + "",  handler);
    }


    //刷新或追加数据
    private void handleData(List<ClassRoomItemDataBean> beanList,boolean isRefresh) {
        if (isRefresh) {// 刷新
            mList.clear();
            mList.addAll(beanList);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(beanList);
            // The inserted range starts at the old size; for example, 10 rows plus 5 new ones
            // gives start 10 and count 5.
            mAdapter.notifyItemRangeInserted(mList.size() - beanList.size(), beanList.size());

            if (beanList.size() == 0) {
                ToastUtils.showToast(activity, "没有更多了");
            }
        }

    }

    @Override
    public void onItemClick(ClassRoomItemDataBean dataBean) {
        QuestionDetailActivity.getIn(getActivity(),dataBean.getExportHotId());
    }

}
