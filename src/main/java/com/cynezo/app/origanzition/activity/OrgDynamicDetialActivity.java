/*
 * Loads one dynamic by the id that goInto put in the intent, shows it in a vertical list, and when
 * the screen closes sends that item's latest state back to any list screens that are still alive.
 * initView makes the request; on success it stores the returned list, notes the item id in mid and
 * attaches a fresh adapter. onDestroy reads dynamic_data, netFail and mid together. If the list
 * holds an item, each live screen gets refreshItem with the first entry. If the list is empty and
 * netFail is false, each live screen gets deleteItem(mid).
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.bean.SquarListBean;
import com.cynezo.app.origanzition.fragment.OrgDynamicFragment;
import com.cynezo.app.origanzition.fragment.SquareFragment;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OrgDynamicDetialActivity extends BaseActivity {
    /**
     * Assigned whenever the layout id is read and cleared in onDestroy, so other code can reach
     * this screen's refreshItem and deleteItem only while it is non-null.
     */
    public static OrgDynamicDetialActivity instance;
    private DynamicListDetialAdapter dynamicListAdapter;
    @Bind(R.id.rv)
    RecyclerView rv;
    private List<SquarListBean.DynamicDataBean> dynamic_data = new ArrayList<>();
    @Bind(R.id.tool_back)
    ImageView toolBack;
    /**
     * A failed load and a successful but empty response both leave dynamic_data empty; this flag
     * lets onDestroy tell them apart.
     */
    private boolean netFail = false;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    /**
     * Id passed to deleteItem on other screens when the response held no dynamic.
     */
    private String mid;

    public static void goInto(Context context, String id) {
        Intent intent = new Intent(context, OrgDynamicDetialActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_org_dynamic_detial;
    }

    @Override
    public void initView() {
        // The id extra comes from goInto; a null id is sent on as it is.
        CyneZoApi.dynamic_index_one(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                netFail = true;
                // On failure only the flag is set; no layout manager or adapter is attached.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                netFail = false;
                SquarListBean squarListBean = JSON.parseObject(s, SquarListBean.class);
                dynamic_data = squarListBean.getDynamic_data();
                //记录下此时的id，用于是否被删除的判断
                mid = dynamic_data.size() > 0 ? dynamic_data.get(0).getId() : getIntent().getStringExtra("id");
                LinearLayoutManager layoutManager = new LinearLayoutManager(OrgDynamicDetialActivity.this);
                //设置列表样式
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(layoutManager);
                //设置数据
                dynamicListAdapter = new DynamicListDetialAdapter();
                rv.setAdapter(dynamicListAdapter);
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
            }
        });
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.tool_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // The same refresh-or-delete rule is applied in turn to five screens, each skipped when
        // its static instance is null.
        if (dynamic_data.size() > 0) {
            if (SquareFragment.instance != null) {
                SquareFragment.instance.refreshItem(dynamic_data.get(0));
            }
        } else {
            //只有请求成功而且动态被删除了，才返回数据到动态界面去
            if (!netFail && (SquareFragment.instance != null)) {
                SquareFragment.instance.deleteItem(mid);
            }
        }

        if (dynamic_data.size() > 0) {
            if (OrgSearchDynamicActivity.instance != null) {
                OrgSearchDynamicActivity.instance.refreshItem(dynamic_data.get(0));
            }
        } else {
            //只有请求成功而且动态被删除了，才返回数据到动态界面去
            if (!netFail && (OrgSearchDynamicActivity.instance != null)) {
                OrgSearchDynamicActivity.instance.deleteItem(mid);
            }
        }

        if (dynamic_data.size() > 0) {
            if (OrgInSerchActivity.instance != null) {
                OrgInSerchActivity.instance.refreshItem(dynamic_data.get(0));
            }
        } else {
            //只有请求成功而且动态被删除了，才返回数据到动态界面去
            if (!netFail && (OrgInSerchActivity.instance != null)) {
                OrgInSerchActivity.instance.deleteItem(mid);
            }
        }
        if (dynamic_data.size() > 0) {
            if (OrgDynamicFragment.instance != null) {
                OrgDynamicFragment.instance.refreshItem(dynamic_data.get(0));
            }
        } else {
            //只有请求成功而且动态被删除了，才返回数据到动态界面去
            if (!netFail && (OrgDynamicFragment.instance != null)) {
                OrgDynamicFragment.instance.deleteItem(mid);
            }
        }

        if (dynamic_data.size() > 0) {
            if (UserDynamicActivity.instance != null) {
                UserDynamicActivity.instance.refreshItem(dynamic_data.get(0));
            }
        } else {
            //只有请求成功而且动态被删除了，才返回数据到动态界面去
            if (!netFail && (UserDynamicActivity.instance != null)) {
                UserDynamicActivity.instance.deleteItem(mid);
            }
        }
    }


    /**
     * Swaps the stored item whose id matches for the given bean at the same index, so order is
     * kept. For example [A, B] refreshed with B' removes index 1 and inserts at 1, giving [A, B'].
     * Only the first match is replaced, and with no match nothing changes and the adapter is not
     * touched.
     */
    public void refreshItem(SquarListBean.DynamicDataBean dynamicDataBean) {
        String id = dynamicDataBean.getId();
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(id)) {
                dynamic_data.remove(dynamic_data.get(i));
                dynamic_data.add(i, dynamicDataBean);
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }

    /**
     * Removes only the first item with a matching id, then gives the adapter the same list; with
     * no match nothing happens.
     */
    public void deleteItem(String id) {
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(id)) {
                dynamic_data.remove(dynamic_data.get(i));
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }
}
