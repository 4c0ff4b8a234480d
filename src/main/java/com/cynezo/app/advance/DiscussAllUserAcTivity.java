/*
 * Lists the users of one discussion. initView sets up the list, and initData requests the users
 * for the intent's "id" extra, parses the reply into a DiscussNowBean and wraps it in an
 * AllUserAdapter. The back icon finishes the screen.
 */
package com.cynezo.app.advance;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.AllUserAdapter;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class DiscussAllUserAcTivity extends BaseActivity {

    @Bind(R.id.recruit_resume_back)
    ImageView recruitResumeBack;
    @Bind(R.id.advance_lv)
    RecyclerView mListView;
    private AllUserAdapter mAdapter;
    private DiscussNowBean bean;
    @Bind(R.id.recruit_resume_share)
    ImageView recruitResumeShare;

    @Override
    public void initData() {
        // Parsing and adapter setup run in the success callback. A failure only shows a toast and
        // leaves the list empty.
        CyneZoApi.AllUserInfos(getIntent().getStringExtra("id"), "", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                DiscussNowBean bean = JSON.parseObject(s, DiscussNowBean.class);
                // The adapter is created only when none exists yet, so a later successful reply
                // would not replace the users already shown.
                if (mAdapter == null) {
                    mAdapter = new AllUserAdapter(DiscussAllUserAcTivity.this, bean);
                    mListView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(DiscussAllUserAcTivity.this, "Failed to load users", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dis_all_user_view;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mListView.setItemAnimator(new DefaultItemAnimator());
    }

    @OnClick({R.id.recruit_resume_back, R.id.recruit_resume_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recruit_resume_back:
                finish();
                break;
            case R.id.recruit_resume_share:

                break;
        }
    }
}
