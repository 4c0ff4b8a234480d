/*
 * Shows a paged list of organizations from the server and lets the user tick several, then returns
 * their ids and logo URLs to ShareComLCActivity. initView reads an id and the current selection
 * from the intent, builds the adapter with that selection and starts a delayed first load. getData
 * fetches a page through CyneZoApi and passes the parsed list to handleData, which replaces or
 * extends the adapter's list depending on the refresh flag. On save, sendCheckInfos turns the
 * adapter's checked positions into parallel id and logo lists and sends them back with result code
 * 2.
 */
package com.cynezo.app.company;

import android.content.Intent;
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
import com.cynezo.app.company.adapter.ShareCompany2Adapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ShareCompany2Activity extends BaseActivity implements ShareCompany2Adapter.OnItemClickListener, ShareCompany2Adapter.OnItemLongClickListener {

    /**
     * Used as the resultCode, not a request code; ShareComLCActivity only accepts replies whose
     * result code is 2.
     */
    public final int SHARE_CODE = 2; //返回的 resultCode

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.recruit_des_back)
    ImageView recruitDesBack;
    private String TAG = "ShareCompanyActivity";

    private String id;
    ShareCompany2Adapter mAdapter;

    /**
     * flag is true for a full reload and false for appending a page; page is sent as a string. The
     * handler's onFinish hides the header whether the request succeeded or failed.
     */
    private void getData(boolean flag, int page) {
        //网络获取数据

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A response that parses to null is ignored, so the list stays as it was.
                List<ShareCompanyBean> list = JSON.parseArray(responseString, ShareCompanyBean.class);
                if (list != null) {
                    handleData(list, flag);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
            }
        };
        CyneZoApi.getShareCompanyLCInfos(flag, page + "", id, handler);
    }

    /**
     * 第一次加载数据
     */
    public void refresh() {
        mAdapter.showHeader();
        // The fetch starts 500ms after the header is shown, so the header stays visible for at
        // least that long.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }

    /**
     * On refresh the list is cleared and refilled. On append, an empty page marks that no more
     * data exists. Otherwise only the inserted range is notified: if getItemCount returns 30 after
     * 10 rows are appended, the range starts at 20.
     */
    private void handleData(List<ShareCompanyBean> data, boolean refresh) {
        if (refresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(data);
            mAdapter.hideHeader();
        } else {
            if (data.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(data);
                mAdapter.setHasMoreDataAndFooter(true, true);
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - data.size(), data.size());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview2_share;
    }

    @Override
    public void initData() {


    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onItemClick(ShareCompanyBean data, int position, CheckBox checkBox) {
        // A row tap only flips its checkbox; the selection is read from the adapter when save is
        // pressed.
        checkBox.setChecked(!checkBox.isChecked());
    }

    private ArrayList<String> selectList = new ArrayList<>();

    @Override
    public void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Passed to the adapter as the starting selection; it is null when ShareComLCActivity had
        // no selection to send.
        selectList = intent.getStringArrayListExtra("selectList");

        recyclerView.setHasFixedSize(true);
        //创建并设置Adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ShareCompany2Adapter(this, this, this, selectList);
        recyclerView.setAdapter(mAdapter);
        // More pages are assumed until an append returns an empty page.
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());

        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);///指定滚动到position
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int size = mAdapter.getList().size();

                    }
                }, 500);
            }
        });
        // refresh uses mAdapter, so it must run after the adapter is set up above.
        refresh();
    }

    @OnClick({R.id.btn_save, R.id.recruit_des_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:     //完成按钮
                String[] checkbox = mAdapter.getCheckbox();
                sendCheckInfos(checkbox);
                break;
            case R.id.recruit_des_back:  //回退按钮
                finish();
                break;
        }
    }


    /**
     * 根据返回的id，logo返回到上一层
     *
     * @param checkbox 位置
     */
    private void sendCheckInfos(String[] checkbox) {
        // Both lists are filled in the same order, so list.get(i) and logo.get(i) describe the
        // same organization.
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> logo = new ArrayList<>();   //头像

        for (int i = 0; i < checkbox.length; i++) {
            // Each checkbox entry is a position string; for example, "3" picks item 3's contract
            // id and logo.
            String id = mAdapter.getItem(Integer.parseInt(checkbox[i])).getContract_id();
            String cmy_logo = mAdapter.getItem(Integer.parseInt(checkbox[i])).getCmy_logo();
            list.add(id);
            logo.add(cmy_logo);
        }
        //返回到上一层
        Intent intent = new Intent(this, ShareComLCActivity.class);
        // The ids go out under both "id" and "selectList"; ShareComLCActivity reads "id" and
        // "logo".
        intent.putStringArrayListExtra("id", list);
        intent.putStringArrayListExtra("selectList", list);
        intent.putStringArrayListExtra("logo", logo);
        setResult(SHARE_CODE, intent);
        finish();
    }
}
