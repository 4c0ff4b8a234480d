/*
 * Shows the user's interviews as a paged list. getData requests a page from
 * CyneZoNet.getServiceInterList, parses the JSON array into ServiceInterBean objects with fastjson
 * and passes them to handleData. It then shows the empty view while mList stays empty.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newservice.adapter.PopupInterAdapter;
import com.cynezo.app.newservice.bean.ServiceInterBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 我的访谈
 */

public class PopupInterActivity extends BaseListActivity<ServiceInterBean>{
    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List<ServiceInterBean> mList) {
        return new PopupInterAdapter(mList,context);
    }

    @Override
    public void OnLoadMore() {
        // The id of the last loaded item serves as the key for the next page.
        getData(false,mList.get(mList.size()-1).getId());
    }

    @Override
    public void getData(final boolean isRefresh, String id) {
        CyneZoNet.getServiceInterList(id, new TextHttpResponseHandler() {
            // A failed request takes no action here, so the list and the empty view keep their
            // current state.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ServiceInterBean> list = JSON.parseArray(responseString, ServiceInterBean.class);
                handleData(list,isRefresh);
                if (mList.size() == 0) {
                    setNullInfos(true, "暂时没有相关信息",R.drawable.article_null);
                } else {
                    setNullInfos(false, "暂时没有相关信息",R.drawable.article_null);
                }
            }
        });
    }

    @Override
    public String getTitleName() {
        return "我的访谈";
    }
}
