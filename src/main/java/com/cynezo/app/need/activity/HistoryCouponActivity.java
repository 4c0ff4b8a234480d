/*
 * Lists past coupons on the shared list screen from BaseListActivity, supplying its adapter, title
 * and data loading. getData asks CyneZoNet for the coupons after lastTicketId, parses the JSON
 * array into UseCouponBean items and hands them to handleData with the refresh flag.
 */
package com.cynezo.app.need.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.HistoryCouponAdapter;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.need.bean.UseCouponBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Description: 历史优惠券列表
 */
public class HistoryCouponActivity extends BaseListActivity<UseCouponBean> {
    HistoryCouponAdapter adapter;
    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List mList) {
        // The adapter is built over the list the base class passes in and is also kept in a field.
        adapter = new HistoryCouponAdapter(mList, context);
        return adapter;
    }

    @Override
    public void OnLoadMore() {
        // Paging is keyed by the ticket id of the last loaded coupon, so this needs mList to hold
        // at least one item.
        getData(false, mList.get(mList.size()-1).getTicket_id());
    }

    @Override
    public void getData(final boolean isRefresh, String lastTicketId) {
        CyneZoNet.HistoryCouponInfos(lastTicketId,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The parsed list goes to handleData as is, including when parsing yields null.
                List<UseCouponBean> list = JSON.parseArray(responseString,UseCouponBean.class);
                handleData(list,isRefresh);
            }
        });
    }

    @Override
    public String getTitleName() {
        return "历史优惠券";
    }
}
