/*
 * Shows a vertical list of items fetched for the stored user id. The handler fills the list and
 * adapter that initView creates, so initView has to run before initData sends the request. Each
 * object in the response array becomes a bean holding thumb, inputtime and title. The bean is
 * appended to the shared list, and the adapter is told to redraw. The back image closes the
 * screen.
 */
package com.cynezo.app.newactivity.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.WltgLIstBean;
import com.cynezo.app.newactivity.adapter.WltgLIstAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WltgListActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.Down_back)
    ImageView ivWltg;
    @Bind(R.id.rv)
    RecyclerView rvWltg;

    @Bind(R.id.none_rl)
    RelativeLayout noneRl;

    private ArrayList<WltgLIstBean> wltgLIst;
    private WltgLIstAdapter wltgLIstAdapter;
    private String userid;
    private String type = "1";

    @Override
    public void initView() {
        // When nothing is stored, the user id falls back to an empty string, and that value is
        // still sent with the request.
        userid = SpUtils.getString(this, SpUtils.USER_RUN_ID, "");
        wltgLIst = new ArrayList<>();
        rvWltg.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and the handler share this one list instance, so items added later appear
        // once the adapter is notified.
        wltgLIstAdapter = new WltgLIstAdapter(wltgLIst, this);
        rvWltg.setAdapter(wltgLIstAdapter);
        ivWltg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        CyneZoApi.WltgList(userid, mjsHandler);
    }

    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            super.onSuccess(statusCode, headers, response);
            Log.i("tag", "onSuccess: " + response);
            // A null array shows the empty-state layout and adds no items.
            if (response==null){
                noneRl.setVisibility(View.VISIBLE);
                return;
            }
            for (int i = 0; i < response.length(); i++) {
                // A JSONException drops only the current item. For example, an object without
                // "title" fails after thumb and inputtime are set, so it is never added, while the
                // rest of the array still loads.
                try {
                    JSONObject obj = response.getJSONObject(i);
                    WltgLIstBean wltgLIstBean = new WltgLIstBean();
                    wltgLIstBean.setThumb(obj.getString("thumb"));
                    wltgLIstBean.setInputtime(obj.getString("inputtime"));
                    wltgLIstBean.setTitle(obj.getString("title"));
                    wltgLIst.add(wltgLIstBean);
                    wltgLIstAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, so any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.Down_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wltg_list;
    }
}
