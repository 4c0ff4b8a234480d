/*
 * Fetches a list from CyneZoApi.myOrgList and parses it into MyOrgListBean items. It shows the
 * items in one of two list views, picked by how many came back. Tapping a row in either list opens
 * MyOrgDNActivity with that row's org id and closes this screen. Tapping ll also closes it.
 */
package com.cynezo.app.origanzition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.adapter.MyOrgLvAdapter;
import com.cynezo.app.origanzition.bean.MyOrgListBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class SquareMyOrgListActivity extends Activity {

    @Bind(R.id.lv1)
    ListView lv1;
    @Bind(R.id.lv2)
    ListView lv2;
    @Bind(R.id.ll)
    LinearLayout ll;
    /**
     * Stays null until the request succeeds. Both item listeners index into it, and the positions
     * line up because this same list is handed to the adapter.
     */
    private List<MyOrgListBean> parse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_my_org_list);
        ButterKnife.bind(this);
        // Runs after setContentView and makes the window fill the screen in both directions.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        // A single adapter instance is shared; onSuccess attaches it to whichever list ends up
        // visible.
        final MyOrgLvAdapter myOrgLvAdapter = new MyOrgLvAdapter();
        CyneZoApi.myOrgList(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                parse = JSON.parseArray(s, MyOrgListBean.class);
                // More than three items (for example 4) go into lv2 and lv1 is hidden. Zero to
                // three items go into lv1 and lv2 is hidden, so only one list is ever shown.
                if (parse.size() > 3) {
                    lv2.setVisibility(View.VISIBLE);
                    lv2.setAdapter(myOrgLvAdapter);
                    myOrgLvAdapter.setList(parse);
                    lv1.setVisibility(View.GONE);
                } else {
                    lv1.setAdapter(myOrgLvAdapter);
                    myOrgLvAdapter.setList(parse);
                    lv2.setVisibility(View.GONE);
                    lv1.setVisibility(View.VISIBLE);
                }

            }
        });
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Finishing right after starting the next screen means going back does not return
                // to this list.
                MyOrgDNActivity.goIntoPageTwo(SquareMyOrgListActivity.this, parse.get(position).getOrg_id(),"tag");
                finish();
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyOrgDNActivity.goIntoPageTwo(SquareMyOrgListActivity.this, parse.get(position).getOrg_id(),"tag");
                finish();
            }
        });
    }

    @OnClick(R.id.ll)
    public void onViewClicked() {
        finish();
    }
}
