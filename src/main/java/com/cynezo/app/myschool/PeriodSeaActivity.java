/*
 * Lists study-hour records for the id passed in the intent, with the list base class supplying
 * layout, refresh and data handling. getData fetches every record in one call and hands the result
 * to handleData, with the refresh flag set when maxId is empty. OnLoadMore does nothing, so the
 * list has no paging. A search icon on the right is shown only when the intent's identity extra is
 * "1", and it opens PeriodSeachActivity with the same id.
 */
package com.cynezo.app.myschool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.myschool.adapter.PeriodSeaAdapter;
import com.cynezo.app.myschool.bean.schservice.PeriodSeaBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class PeriodSeaActivity extends BaseListActivity<PeriodSeaBean> {

    @Override
    public RecyclerView.Adapter getRVAdapter(Context mContext, List<PeriodSeaBean> data) {
        return new PeriodSeaAdapter(data,mContext);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry an identity extra, because equals is called on it directly.
        if (getIntent().getStringExtra("identity").equals("1")){
            iv_right.setVisibility(View.VISIBLE);
        }else {
            iv_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData(boolean isRefresh, final String maxId) {
        // The search icon's image is set on every fetch, but its visibility is decided only once,
        // in onCreate.
        iv_right.setImageResource(R.drawable.search);
        CyneZoNet.PeriodSearchInfos(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure handleData is not called; the toast appears and only the refresh
                // indicator is stopped.
                Toast.makeText(PeriodSeaActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                recyclerviewX.refreshComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<PeriodSeaBean> parseArray = JSON.parseArray(s, PeriodSeaBean.class);
                // An empty or null maxId is passed as true, so a pull-down refresh is treated
                // differently from a later fetch.
                handleData(parseArray, TextUtils.isEmpty(maxId));
            }
        });

    }

    @Override
    public void OnLoadMore() {

    }

    @Override
    protected void rightClick() {
        Intent intent=new Intent(this,PeriodSeachActivity.class);
        intent.putExtra("id",getIntent().getStringExtra("id"));
        startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return "学时查询";
    }
}
