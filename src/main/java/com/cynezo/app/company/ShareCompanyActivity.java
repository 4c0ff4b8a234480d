/*
 * Shows a list of ShareCompanyBean rows with checkboxes and submits the contract ids of the ticked
 * rows. initView reads the "id" extra, sets up the adapter and scroll listener, then calls
 * refresh. refresh shows the header and, 500 ms later, runs getData(true, 0); the response is
 * parsed into beans that handleData uses to replace or extend the list. The save button opens a
 * wait dialog, and sendCheckInfos turns ticked adapter positions into contract ids and posts them;
 * a successful reply closes the screen. mAdapter is created in initView and used by every later
 * step.
 */
package com.cynezo.app.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ShareCompanyAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 共享企业选中页面
 */

public class ShareCompanyActivity extends BaseActivity implements ShareCompanyAdapter.OnItemClickListener, ShareCompanyAdapter.OnItemLongClickListener {
    /**
     * Value of the "id" intent extra, set in initView and sent with both the list request and the
     * save request; it is null if the extra is absent.
     */
    private String id;
    ShareCompanyAdapter mAdapter;
    private final String TAG = ShareCompanyActivity.class.getSimpleName();
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.recruit_des_back)
    ImageView recruitDesBack;
    @Bind(R.id.btn_save)
    Button btnSave;



    /**
     * 获取数据
     */
    private void getData(boolean b, int page) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                // onFinish runs after either onSuccess or onFailure, so the refresh header is
                // hidden whatever the outcome.
                super.onFinish();
                mAdapter.hideHeader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ShareCompanyBean> shareCompanyBeen = JSON.parseArray(responseString, ShareCompanyBean.class);
                // Only a non-null parse result reaches handleData; otherwise the list is left as
                // it was.
                if (shareCompanyBeen != null) {
                    handleData(shareCompanyBeen, b);
                }
            }
        };
        CyneZoApi.ShareCompanyInfos(b, page + "", id, textHttpResponseHandler);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // The header appears at once, and the fetch is posted 500 ms later on the list's thread
        // with b true and page 0, which clears and reloads the list.
        mAdapter.showHeader();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }


    /**
     * 加载数据
     */
    private void handleData(List<ShareCompanyBean> list, boolean b) {
        // A refresh replaces the whole list. An append with zero rows turns paging off but keeps
        // the footer flag set.
        if (b) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.hideHeader();
        } else {
            if (list.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(list);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The inserted range starts where the new rows begin: if getItemCount() returns 25
                // after appending 5 rows, the range is positions 20 to 24.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }

    @Override
    public void onItemClick(ShareCompanyBean bean, int position, CheckBox checkBox) {//选择框被点击
        //Checkbox反向
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview2_share;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Must run before refresh, since both requests send this id.
        id = getIntent().getStringExtra("id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given this activity as its context and as both its click and long-click
        // listener.
        mAdapter = new ShareCompanyAdapter(this, this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);

        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // Turns on the footer and scrolls to the last position so the footer can be seen.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mAdapter.getList().size();
                    }
                }, 500);
            }
        });

        // Called last, because refresh uses mAdapter and recyclerView, which are set up above.
        refresh();

    }


    @OnClick({R.id.btn_save, R.id.recruit_des_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recruit_des_back:
                finish();
                break;
            case R.id.btn_save:
                // The wait dialog opened here is closed in the save request's onFinish, whether
                // the request succeeds or fails.
                showWaitDialog();
                sendCheckInfos(mAdapter.getCheckbox());
                break;
        }
    }

    private void sendCheckInfos(String[] truePositions) {

        // Each entry in truePositions is parsed as an adapter position, and that row's contract id
        // goes into the same slot. An entry that is not a number throws NumberFormatException.
        String[] contractids = new String[truePositions.length];
        for (int i = 0; i < truePositions.length; i++) {
            contractids[i] = mAdapter.getItem(Integer.parseInt(truePositions[i])).getContract_id();
        }


        TextHttpResponseHandler httpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is dismissed after both success and failure.
                hideWaitDialog();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Any success reply shows the toast and closes the screen without reading the
                // body.
                ShowToast("设置成功!");
                finish();
            }
        };
        // With nothing ticked, the request sends an empty id array and the flag "2"; with at least
        // one tick it sends "1".
        if (truePositions.length <= 0) {
            CyneZoApi.sendShareCompanyInfos(id, contractids, "2", httpResponseHandler);

        } else {
            CyneZoApi.sendShareCompanyInfos(id, contractids, "1", httpResponseHandler);
        }
    }
}
