/*
 * Shows the coupons the user has received on the list screen from BaseMyCouponListActivity,
 * supplying its adapter, title and data loading. getData asks CyneZoNet for coupons after
 * lastTicketId, parses the JSON array into UseCouponBean items and passes them to handleData.
 * After each response it toggles llAll according to whether the list is empty.
 */
package com.cynezo.app.need.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.MyCouponAdapter;
import com.cynezo.app.need.base.BaseMyCouponListActivity;
import com.cynezo.app.need.bean.UseCouponBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Description: 获取领取的优惠券信息
 */
public class MyCouponActivity extends BaseMyCouponListActivity<UseCouponBean> {
    private MyCouponAdapter adapter;

    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List<UseCouponBean> list) {
        adapter = new MyCouponAdapter(context, list);

        return adapter;
    }

    @Override
    public void OnLoadMore() {
        // Loads the next page after the ticket id of the last loaded coupon; mList must not be
        // empty here.
        getData(false, mList.get(mList.size() - 1).getTicket_id());
    }

    @Override
    public void getData(final boolean isRefresh, String lastTicketId) {
        CyneZoNet.MyCouponInfos(lastTicketId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<UseCouponBean> list = JSON.parseArray(responseString, UseCouponBean.class);
                handleData(list, isRefresh);
                // Checked after handleData has run, so llAll is visible only while mList is empty;
                // for example, a first refresh returning [] shows it.
                if (mList.size() == 0) {
                    llAll.setVisibility(View.VISIBLE);
                } else {
                    llAll.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public String getTitleName() {
        return "我的兑换券";
    }
}
