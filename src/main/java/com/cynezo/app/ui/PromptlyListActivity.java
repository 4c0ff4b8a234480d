/*
 * Shows a vertical list of course entries fetched for the stored user. initView reads the user id,
 * creates the list and its adapter, and wires the back button. initData then sends the request
 * with that id, so initView must run first. The JSON reply is mapped with Gson, and its course
 * entries are appended to the list the adapter was built with, followed by a full redraw.
 */
package com.cynezo.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.adapter.PromPtlyLIstadapter;
import com.cynezo.app.bean.PromptluListBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PromptlyListActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "tag";
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.recycler_list)
    RecyclerView recyclerList;
    /**
     * Created in initView together with the adapter that receives it. Replies only ever append to
     * this same object.
     */
    private ArrayList<PromptluListBean.CourseInfoBean> courseInfolist;
    private PromPtlyLIstadapter promPtlyLIstadapter;
    private String userid;

    @Override
    public void initView() {
        // Falls back to an empty string when no id is stored, and initData still sends that empty
        // id.
        userid = SpUtils.getString(this, SpUtils.USER_RUN_ID, "");
        Log.i(TAG, "initView: ------------"+userid);
        courseInfolist = new ArrayList<>();
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        promPtlyLIstadapter = new PromPtlyLIstadapter(this, courseInfolist);
        recyclerList.setAdapter(promPtlyLIstadapter);
        imBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        com.cynezo.app.api.remote.CyneZoApi.punchCard(userid,mjsHandler);
    }

    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler(){
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            String s = response.toString();
            PromptluListBean promptluListBean=new Gson().fromJson(s,PromptluListBean.class);
            List<PromptluListBean.CourseInfoBean> course_info = promptluListBean.getCourse_info();
            // Appends rather than replaces, so each successful reply adds its entries after any
            // already shown.
            courseInfolist.addAll(course_info);
            promPtlyLIstadapter.notifyDataSetChanged();

            Log.i(TAG, "onSuccess: ==========="+response);

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_promptly_list;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }
}
