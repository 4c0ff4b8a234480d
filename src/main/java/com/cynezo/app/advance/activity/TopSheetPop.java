/*
 * Runs as a sheet-style activity that lists all project and product demands in a grid and returns
 * the one the user taps. onCreate sizes the window, binds views, starts the request and shows the
 * category name passed in. When the response arrives, getPopupWindow builds the adapter and the
 * click handling. A tap sends the item's typeid back with result code 1 and closes; the cancel
 * area closes without setting a result.
 */
package com.cynezo.app.advance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.adapter.TopDemandadapter;
import com.cynezo.app.other.bean.AllDemandBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class TopSheetPop extends Activity {
    @Bind(R.id.bottom_sheet_gv)
    GridView bottomSheetGv;
    @Bind(R.id.view_cancel)
    View viewCancel;
    @Bind(R.id.cate_name)
    TextView cateName;
    private TopDemandadapter m2Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Called after setContentView so it applies to the inflated content: full width, and only
        // as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        initData();
        String contents = getIntent().getStringExtra("cat_name");
        cateName.setText(contents);
    }

    public void initData() {
        CyneZoApi.getAllDemand(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // 解析项目和产品需求
                List<AllDemandBean> allDemandBeen = JSONObject.parseArray(responseString, AllDemandBean.class);
                getPopupWindow(allDemandBeen);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void getPopupWindow(final List<AllDemandBean> allDemandBeen) {
        m2Adapter = new TopDemandadapter(this, allDemandBeen, getIntent().getStringExtra("cat_id"));
        bottomSheetGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The captured list is the one given to the adapter, so grid positions map
                // straight to its items.
                String typeid = allDemandBeen.get(position).getTypeid();
                Intent intent = new Intent(TopSheetPop.this, SearchClassIfyAC.class);
                intent.putExtra("typeid", typeid);
                // The caller receives result code 1 with the typeid extra; this intent is only a
                // result carrier and is never started.
                setResult(1, intent);
                finish();
            }
        });
        bottomSheetGv.setAdapter(m2Adapter);
        m2Adapter.notifyDataSetChanged();
    }
    @OnClick(R.id.view_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.view_cancel) {
           finish();
        }
    }

    public int getLayoutId() {
        return R.layout.top_sheet_view;
    }
    /**
     * Returning true without calling super consumes every touch the activity receives. It also
     * skips Activity's default check that finishes a window touched outside its bounds.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
