/*
 * First level of the exhibition classification: shows one exhibition's types in a three-column
 * grid under the fixed title "展厅分类". requestData fetches the types through
 * CyneZoDataApi.exhibitionClassifyList and parses them into ExhibitionCompanyBean items. Tapping a
 * type opens ExhiClassify2Activity, which lists that type's companies.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.newui.adapter.ExhiClassifyAdapter;
import com.cynezo.app.newui.base.BaseRecyclerViewActivity;
import com.cynezo.app.newui.bean.ExhibitionCompanyBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ExhiClassifyListActivity extends BaseRecyclerViewActivity {
    /**
     * Read once in onCreate and reused both for the request and for the second-level screen.
     */
    private String ex_id;

    public static void goInto(Context context,String ex_id) {
        Intent intent = new Intent(context, ExhiClassifyListActivity.class);
        intent.putExtra("ex_id",ex_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ex_id = getIntent().getStringExtra("ex_id");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager(){
        // A grid with three columns replaces the base class's default layout manager.
        return new GridLayoutManager(mContext,3);

    }

    @Override
    public int getLayoutId() {
        // A screen-specific layout replaces the base class's default.
        return R.layout.exhiclassify_list_layout;
    }

    @Override
    protected void requestData() {
        showLine(true);
       CyneZoDataApi.exhibitionClassifyList(ex_id, new TextHttpResponseHandler() {
           @Override
           public void onSuccess(int statusCode, Header[] headers, String responseString) {
               // Parses the response body as a JSON array of ExhibitionCompanyBean and hands it to
               // the base list.
               List<ExhibitionCompanyBean> exhibitionCompanyBeans = JSON.parseArray(responseString, ExhibitionCompanyBean.class);
               setListData(exhibitionCompanyBeans);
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
        ExhibitionCompanyBean exhibitionCompanyBean = (ExhibitionCompanyBean) mAdapter.getData().get(position);
        // Argument order matches ExhiClassify2Activity.goInto(context, ex_id, title, type_id): the
        // type name becomes the next title and the type's id becomes type_id.
        ExhiClassify2Activity.goInto(mContext,ex_id, exhibitionCompanyBean.getType_name(), exhibitionCompanyBean.getId());

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ExhiClassifyAdapter();
    }



    @Override
    protected String getCustomTitle() {
        // A fixed title, unlike the second level, which takes its title from the intent.
        return "展厅分类";
    }
}
