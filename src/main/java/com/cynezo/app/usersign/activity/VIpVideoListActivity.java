/*
 * Shows one of two paged lists of membership course videos, chosen by the int type in the launch
 * intent, and opens the tapped course's detail screen. type picks both the title and the network
 * call that requestData makes. The base list activity supplies mCurrentPage and receives results
 * through setListData or onLoadFailed.
 */
package com.cynezo.app.usersign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynezo.app.bean.XtkList;
import com.cynezo.app.classroom.NewKetangpastActivity;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newui.base.BaseRecyclerViewActivity;
import com.cynezo.app.usersign.adapter.VipVideoAdapter;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 会员视频列表
 */
public class VIpVideoListActivity extends BaseRecyclerViewActivity<XtkList> {
   /**
    * type 1 selects the first list. Any other value selects the second, including the -1 that
    * onCreate uses when the extra is missing.
    */
   public static void goInto(Context context,int type){
        Intent intent=new Intent(context,VIpVideoListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so type is already set if the base class asks for the title
        // or the data during creation.
        type=getIntent().getIntExtra("type",-1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getCustomTitle() {
       if(type==1){
           return "网校课程视频";
       }
       else return "BBS硕士班课程视频";
    }

    @Override
    protected void requestData() {
        // One handler serves both lists, and the body is parsed as a JSON array of XtkList.
        TextHttpResponseHandler handler=new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                onLoadFailed();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<XtkList> actList = JSON.parseArray(s, XtkList.class);
                setListData(actList);
            }
        };
        // Sends the base class's mCurrentPage, so each call fetches a single page of the chosen
        // list.
        if(type==1){
            CyneZoNet.vipClassList(mCurrentPage,handler);
        }
        else CyneZoNet.vipClassList2(mCurrentPage,handler);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Passes the course id, together with this screen's type as "vipType", to the course
        // screen.
        XtkList xtkList = mAdapter.getData().get(position);
        Intent intent=new Intent();
        intent.putExtra("id",xtkList.getCourse_id());
        intent.putExtra("vipType",type);
        intent.setClass(mContext,NewKetangpastActivity.class);
        startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter<XtkList, BaseViewHolder> getRecyclerAdapter() {
        return new VipVideoAdapter();
    }
}
