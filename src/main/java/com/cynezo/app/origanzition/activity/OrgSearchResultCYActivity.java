/*
 * Shows a list of organization members that the caller has already found, with no request of its
 * own. initView reads the organization id, the search keyword and the member list from the intent.
 * It uses the keyword as the title and gives all three to Rv1MemberAdapter. The back button closes
 * the screen.
 */
package com.cynezo.app.origanzition.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.origanzition.adapter.Rv1MemberAdapter;
import com.cynezo.app.origanzition.bean.SearchInOrgBean;
import com.cynezo.app.recruit.Base.BaseActivity;

import java.util.ArrayList;

public class OrgSearchResultCYActivity extends BaseActivity {

    @Bind(R.id.nav_title)
    TextView navTitle;
    @Bind(R.id.btn_navi_back)
    LinearLayout btnNaviBack;
    @Bind(R.id.lv)
    RecyclerView rv1;
    ArrayList<SearchInOrgBean.MemberListBean> member_list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_org_search_result_cy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // These extras use the keys "orgId" and "like" in this exact case.
        String orgId = getIntent().getStringExtra("orgId");
        String like = getIntent().getStringExtra("like");
        member_list = (ArrayList<SearchInOrgBean.MemberListBean>) getIntent().getSerializableExtra("member");
        navTitle.setText(like);
        rv1.setLayoutManager(new LinearLayoutManager(this));
        Rv1MemberAdapter rv1MemberAdapter = new Rv1MemberAdapter();
        rv1.setAdapter(rv1MemberAdapter);
        // The adapter is attached first and receives its data here. The list, keyword,
        // organization id and the literal "2" are passed on as they are.
        rv1MemberAdapter.setMember_list(member_list, like, orgId, "2");



        // Only closes this screen; nothing is returned to the caller.
        btnNaviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OrgSearchResultCYActivity.this.finish();
            }
        });
    }
}
