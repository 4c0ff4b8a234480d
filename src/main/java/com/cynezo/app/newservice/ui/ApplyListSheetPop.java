/*
 * Shows a full-width popup activity that lists companies fetched from the server and opens a
 * company's apply list when one is picked. onCreate sizes the window and binds the views. Every
 * onResume calls initData, which requests the list, sizes the panel by item count, installs a
 * fresh adapter, and closes the popup when the list is empty or the first load fails. The adapter
 * reports picks through OnSheetPopupClick. Taps on the close icon or the root layout finish the
 * activity.
 */
package com.cynezo.app.newservice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.activity.ServiceApplyListActivity;
import com.cynezo.app.newservice.adapter.ApplyListAdapter;
import com.cynezo.app.util.DensityUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Popup listing the companies of the apply list.
 */
public class ApplyListSheetPop extends Activity implements ApplyListAdapter.SheetPopupListener {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.apply_rv)
    RecyclerView mListView;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The popup spans the full width and is only as tall as its content. This must run after
        // setContentView so the window has its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, since the binder looks the views up in the content
        // just set.
        ButterKnife.bind(this);
    }

    /**
     * Runs on every resume, so each return to the popup fetches the list again and replaces the
     * adapter.
     */
    private void initData(){
        CyneZoNet.getApplyList(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                List<ShareCompanyBean> cpmpanys = JSON.parseArray(response, ShareCompanyBean.class);
                LinearLayout.LayoutParams llLp = (LinearLayout.LayoutParams) llAll.getLayoutParams();
                // With more than four companies the panel is capped at 28*12 = 336 dp, converted
                // to pixels, so the list scrolls. Four or fewer wrap their content.
                if (cpmpanys.size()>4){
                    llLp.height = DensityUtil.dip2px(ApplyListSheetPop.this,28*12);
                }else {
                    llLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                llAll.setLayoutParams(llLp);
                // A new layout manager and adapter are created on each successful load, replacing
                // any from an earlier load.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(ApplyListSheetPop.this);
                mListView.setLayoutManager(mLayoutManager);
                ApplyListAdapter adapter = new ApplyListAdapter(ApplyListSheetPop.this,cpmpanys,ApplyListSheetPop.this);
                mListView.setAdapter(adapter);
                // An empty list still gets its adapter set above, then closes the popup. An empty
                // first load and a failed first load end the same way.
                if (cpmpanys.size()==0){
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed reload on resume keeps the list already shown.
                if (mListView.getAdapter() == null) {
                    finish();
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the activity comes
        // back to the foreground, such as after the apply list opened from it is closed.
        initData();
    }

    public static void goInto(Context context) {
        Intent intent = new Intent(context,ApplyListSheetPop.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_close,R.id.ll_all, R.id.ll_root})
    public void onViewClicked(View view) {
        // Of the three ids, only ll_all has an empty branch: its click is consumed without
        // closing, while iv_close and ll_root both finish.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_all:
                break;
            case R.id.ll_root:
                finish();
                break;
        }
    }

    /**
     * Called by the adapter when a company is picked. It passes the company's id, name and logo to
     * the apply list and leaves this popup open beneath it.
     */
    @Override
    public void OnSheetPopupClick(ShareCompanyBean mShareCompanyBean) {
        ServiceApplyListActivity.goInto(this,mShareCompanyBean.getCmy_id(),mShareCompanyBean.getCmy_name(),mShareCompanyBean.getCmy_logo());
    }

    public int getLayoutId() {
        return R.layout.share_apply_list_popup;
    }

    /**
     * Returning true without calling super skips the default handling that can finish the activity
     * on a touch outside its window. Only the close icon and the root layout dismiss it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

}
