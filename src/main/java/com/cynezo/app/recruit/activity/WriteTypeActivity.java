/*
 * Shows position types from the server in a grid and returns the one the user picks. initData
 * requests the list. On success the JSON array is parsed into RecruitPosiBean objects and shown
 * through PositionGVAdapter, and a tap returns the item's job class and id with result code 200.
 * On failure a short toast appears and the grid stays empty.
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
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 描述：选择职位类型界面
 */

public class WriteTypeActivity extends BaseActivity {


    @Bind(R.id.recruit_type_back)
    ImageView recruitTypeBack;
    @Bind(R.id.recruit_type_gridview)
    GridView gv;
    /**
     * Sent as the result code, so the caller gets 200.
     */
    private int WRITETYPE_CODE = 200;

    @OnClick({R.id.recruit_type_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recruit_type_back:
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.write_type_view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The adapter and item listener are attached only inside the success callback, so the grid
        // shows nothing until the response arrives.
        CyneZoApi.getPositionType(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The list is final so the item listener can read the tapped entry from it;
                // position indexes this same list that the adapter shows.
                final List<RecruitPosiBean> recruitPosiBeen = JSONObject.parseArray(responseString, RecruitPosiBean.class);
                PositionGVAdapter adapter = new PositionGVAdapter(WriteTypeActivity.this, recruitPosiBeen);
                gv.setAdapter(adapter);
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(WriteTypeActivity.this, ResumePostActivity.class);
                        intent.putExtra("positionType",recruitPosiBeen.get(position).getJob_class());
                        intent.putExtra("positionTypeID",recruitPosiBeen.get(position).getId());
                        setResult(WRITETYPE_CODE,intent);
                        WriteTypeActivity.this.finish();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The screen stays open after the toast, so the back button is the only way out.
                Toast.makeText(WriteTypeActivity.this, "职位类型加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
