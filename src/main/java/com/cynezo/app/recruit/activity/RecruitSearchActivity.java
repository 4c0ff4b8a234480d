/*
 * Lets the user pick a position category and returns it to the caller. initData fetches the
 * category list, inserts a "全部" entry with id "1000" at index 0, and fills the grid. Tapping an
 * item sets result code 3 with the category id and name as extras and closes the screen.
 */
package com.cynezo.app.recruit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.adapter.PositionGVAdapter;
import com.cynezo.app.recruit.bean.RecruitPosiBean;
import com.cynezo.app.ui.MainActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class RecruitSearchActivity extends BaseActivity {


    /**
     * Passed to setResult as the result code, not a request code, so the caller must compare
     * resultCode with 3.
     */
    private static final int Seach_code = 3;
    @Bind(R.id.recruit_search_back)
    ImageView recruitSearchBack;
    @Bind(R.id.recruit_search_gridview)
    GridView gv;
    /**
     * Replaced by the parsed list on success; the item click listener reads this field, so grid
     * positions match the indexes here, including the added first entry.
     */
    List<RecruitPosiBean> recruitPosiBeen = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_search;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getPositionInfos();
    }

    private void getPositionInfos() {
        CyneZoApi.getPositionType(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(RecruitSearchActivity.this, "获取职位类型失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                RecruitPosiBean allbean = new RecruitPosiBean();
                allbean.setId("1000");
                allbean.setJob_class("全部");

                // The "全部" entry is then inserted at index 0, shifting every server item by one.
                // Example: a server list of 5 becomes 6 items, and tapping grid position 3 returns
                // server item 2 (zero-based).
                recruitPosiBeen = JSONObject.parseArray(s, RecruitPosiBean.class);
                recruitPosiBeen.add(0, allbean);
                PositionGVAdapter positionGVAdapter = new PositionGVAdapter(RecruitSearchActivity.this, recruitPosiBeen);
                gv.setAdapter(positionGVAdapter);
                positionGVAdapter.notifyDataSetChanged();
                //监听item条目点击事件
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(RecruitSearchActivity.this, MainActivity.class);
                        intent.putExtra("positionType", recruitPosiBeen.get(position).getId());
                        intent.putExtra("positionTypeName", recruitPosiBeen.get(position).getJob_class());
                        // Nothing is started from this intent; it only carries the positionType
                        // and positionTypeName extras back to the caller.
                        setResult(Seach_code, intent);
                        finish();
                    }
                });
            }
        });
    }

    @OnClick(R.id.recruit_search_back)
    public void onClick(View view) {
        if (view.getId() == R.id.recruit_search_back) {
            finish();
        }
    }
}
