/*
 * Shows the user's organisations so one can be picked as the target of a share. The caller's
 * extras describe the shared item. initView requests the organisation list, stores it in parse and
 * hands it to the adapter. A tap forwards those extras, plus the chosen organisation's id and
 * image, to ShareOrgAddDynamicActivity. The static instance lets that next screen close this one
 * once the share succeeds.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.adapter.MyOrgLvAdapter;
import com.cynezo.app.origanzition.bean.MyOrgListBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ShareChooseOrgActivity extends BaseActivity {
    @Bind(R.id.btn_navi_back)
    LinearLayout btnNaviBack;
    @Bind(R.id.rl_web_top)
    RelativeLayout rlWebTop;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Set in getLayoutId and cleared in onDestroy; while it is non-null,
     * ShareOrgAddDynamicActivity finishes this screen after a successful share.
     */
    public static ShareChooseOrgActivity instance;
    @Override
    public int getLayoutId() {
        instance=this;
        return R.layout.activity_share_choose_org;
    }

    @Override
    public void initView() {
        final MyOrgLvAdapter adapter = new MyOrgLvAdapter();
        lv.setAdapter(adapter);
        CyneZoApi.myOrgList(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                parse = JSON.parseArray(s, MyOrgListBean.class);
                // The adapter receives the same list that the click handler indexes, so a row
                // position maps to the same element of parse.
                adapter.setList(parse);
                // A null or empty result only shows a notice, and the list shows no rows.
                if (parse==null||parse.size()==0){
                    ToastUtils.showToast(ShareChooseOrgActivity.this,"您还没有组织");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(ShareChooseOrgActivity.this,"加载组织列表失败，请检查网络后重试");
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The shared item's extras are copied unchanged from this screen's intent; only
                // orgid and orgicon come from the tapped row.
                Intent intent = new Intent();
                intent.setClass(ShareChooseOrgActivity.this, ShareOrgAddDynamicActivity.class);
                intent.putExtra("data_id", getIntent().getStringExtra("data_id"));
                intent.putExtra("title", getIntent().getStringExtra("title"));
                intent.putExtra("icon", getIntent().getStringExtra("icon"));
                intent.putExtra("shareType", getIntent().getStringExtra("shareType"));
                intent.putExtra("orgid", parse.get(position).getOrg_id());
                intent.putExtra("orgicon", parse.get(position).getImage());
                // When this screen was opened by the goInto without file_url, the extra is absent
                // and null is forwarded.
                intent.putExtra("file_url",getIntent().getStringExtra("file_url"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
    }
    public static void goInto(Context context, String data_id, String title, String icon, String shareType) {
        Intent intent = new Intent(context, ShareChooseOrgActivity.class);
        intent.putExtra("data_id", data_id);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareType", shareType);
        context.startActivity(intent);
    }
    /**
     * Same as the other overload but also carries file_url, which comes before shareType in the
     * parameter order.
     */
    public static void goInto(Context context, String data_id, String title, String icon,String file_url, String shareType) {
        Intent intent = new Intent(context, ShareChooseOrgActivity.class);
        intent.putExtra("data_id", data_id);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareType", shareType);
        intent.putExtra("file_url",file_url);
        context.startActivity(intent);
    }
    /**
     * Set only by the list response; until that arrives the list has no rows to tap.
     */
    private List<MyOrgListBean> parse;

    @OnClick(R.id.btn_navi_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }
}
