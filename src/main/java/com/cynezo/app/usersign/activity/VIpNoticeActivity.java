/*
 * Lists membership notices and opens the tapped notice's URL in the shared web view screen. The
 * base list activity calls requestData, takes the parsed rows through setListData or a failure
 * through onLoadFailed, and draws each row with the adapter from getRecyclerAdapter.
 */
package com.cynezo.app.usersign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.newcounselor.webview.WebViewComActivity;
import com.cynezo.app.newui.base.BaseRecyclerViewActivity;
import com.cynezo.app.usersign.adapter.VipNoticeAdapter;
import com.cynezo.app.usersign.bean.ActListBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 会员通知
 */
public class VIpNoticeActivity extends BaseRecyclerViewActivity<ActListBean> {
    /**
     * The membership page calls this when a member taps the message icon.
     */
    public static void goInto(Context context){
        context.startActivity(new Intent(context,VIpNoticeActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The refresh container is given a white background after the base onCreate has run.
        refreshLayout.setBackgroundResource(R.color.white);

    }
    @Override
    protected void requestData() {
        // No page number is sent, so one response holds the whole list. A failure is passed to the
        // base class's onLoadFailed.
        CyneZoNet.getVipNoticeList(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                onLoadFailed();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The body is parsed as a JSON array of ActListBean.
                List<ActListBean> actList = JSON.parseArray(s, ActListBean.class);
                setListData(actList);
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Reads the row at the clicked position from the adapter's data and passes its URL under
        // the "url" extra.
        ActListBean activeListBean=(ActListBean) adapter.getData().get(position);
        Intent intent=new Intent(mContext,WebViewComActivity.class);
        intent.putExtra("url",activeListBean.getUrl());
        startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter<ActListBean, BaseViewHolder> getRecyclerAdapter() {
        return new VipNoticeAdapter();
    }

    @Override
    protected String getCustomTitle() {
        return "会员通知";
    }
}
