/*
 * Second level of the exhibition classification: lists the companies of one type within one
 * exhibition. It is started with ex_id, a title and type_id; requestData fetches the list through
 * CyneZoDataApi.exhibitionClassify2List and parses the JSON array into ClassifyBean items. Tapping
 * an item opens ExhibitionDetailActivity for that company in the same exhibition.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.newui.adapter.ExhiClassify2Adapter;
import com.cynezo.app.newui.base.BaseRecyclerViewActivity;
import com.cynezo.app.newui.bean.ClassifyBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ExhiClassify2Activity extends BaseRecyclerViewActivity {
    /**
     * Kept in a field because both the request and the item click need the exhibition id.
     */
    private String ex_id;

    public static void goInto(Context context,String ex_id, String title, String type_id) {
        Intent intent = new Intent(context, ExhiClassify2Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("type_id", type_id);
        intent.putExtra("ex_id", ex_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paging is off because the request takes no page argument, so a single response fills the
        // list.
        setNeedLoadMore(false);
        ex_id = getIntent().getStringExtra("ex_id");
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ExhiClassify2Adapter();
    }


    @Override
    protected String getCustomTitle() {
        // The screen title is whatever the launching screen passed, such as the tapped type name
        // from ExhiClassifyListActivity.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void requestData() {
        getData();
    }

    private void getData() {
        // type_id is read from the intent on every request, so a reload asks for the same type.
        String type_id = getIntent().getStringExtra("type_id");
        CyneZoDataApi.exhibitionClassify2List(ex_id, type_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Parses the response body as a JSON array of ClassifyBean and hands it to the
                // base list.
                List<ClassifyBean> classifyBeans = JSON.parseArray(responseString, ClassifyBean.class);
                setListData(classifyBeans);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failures go to the base class's failed-load handling.
                onLoadFailed();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ClassifyBean classifyBean = (ClassifyBean) mAdapter.getData().get(position);
        // Opens the detail of the tapped company, passing the same ex_id so it stays within this
        // exhibition.
        ExhibitionDetailActivity.goInto(mContext, ex_id, classifyBean.getCompany_id());

    }
}
