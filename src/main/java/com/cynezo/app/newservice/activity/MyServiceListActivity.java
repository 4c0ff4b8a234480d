/*
 * Lists the companies the user serves, fetched page by page through CyneZoNet.getServiceList and
 * shown with the same ServiceListAdapter and flow as the school list. BaseListActivity calls
 * getData for a first page or a refresh and OnLoadMore for the following pages. Every response
 * ends by toggling the empty-state view from the size of mList.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.newservice.adapter.ServiceListAdapter;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyServiceListActivity extends BaseListActivity<ListScerviceBean> {


    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List<ListScerviceBean> list) {
        return new ServiceListAdapter(list, context);
    }

    @Override
    public void OnLoadMore() {
        // Paging continues from the cmy_id of the last loaded item, so this must only run once
        // mList is non-empty.
        getData(false, mList.get(mList.size() - 1).getCmy_id());
    }

    @Override
    public void getData(final boolean isRefresh, String id) {
        CyneZoNet.getServiceList(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The failure path stops the indicator that matches the request type and shows the
                // empty state only when nothing was loaded before.
                ErrorBeanUtil.getErrorMessage(responseString);
                if (isRefresh) {
                    recyclerviewX.refreshComplete();
                } else {
                    recyclerviewX.loadMoreComplete();
                }
                setNullInfos(mList.size() == 0, "暂时没有相关信息", R.drawable.file_null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The parsed page and the isRefresh flag go to handleData before mList is checked
                // for the empty state.
                List<ListScerviceBean> lists = JSON.parseArray(s, ListScerviceBean.class);
                handleData(lists, isRefresh);

                if (mList.size() == 0) {
                    setNullInfos(true, "暂时没有相关信息",
                            R.drawable.file_null);
                } else {
                    setNullInfos(false, "暂时没有相关信息",
                            R.drawable.file_null);
                }

            }
        });
    }

    @Override
    public String getTitleName() {
        return "我服务的企业";
    }

}
