/*
 * Shows a paged list of counselors for an id passed in the starting Intent, lets the user tick
 * entries, and hands the chosen user ids and avatar URLs back to the caller. initView reads the
 * extras and builds the adapter with the preselected ids. It then calls refresh, which requests
 * the first page after 500 ms. Scrolling to the end requests the next page, using the last loaded
 * item's id as the cursor. Both paths share one response handler that feeds handleData; a refresh
 * replaces the adapter's list and a page load appends to it.
 */
package com.cynezo.app.newclassrooms.activity;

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
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.newclassrooms.adapter.CounselorListAdapter;
import com.cynezo.app.newclassrooms.bean.CounselorBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 顾问列表
 */
public class CounselorListActivity extends BaseActivity implements CounselorListAdapter.OnItemClickListener,CounselorListAdapter.OnItemLongClickListener{

    /**
     * These fields are assigned directly by CounselorListActivity$$ViewBinder, so they must stay
     * non-private.
     */
    @Bind(R.id.fragment_recyclerview) RecyclerView recyclerView;
    @Bind(R.id.recruit_des_back) ImageView recruitDesBack;
    @Bind(R.id.btn_save) Button btnSave;
    private String id;
    CounselorListAdapter mAdapter;
    /**
     * Result code passed to setResult when the selection is returned.
     */
    public final int SHARE_CODE=1;
    /**
     * Ids handed to the adapter as preselected entries; initView replaces this list with the
     * "ansid" Intent extra.
     */
    private ArrayList<String> ansid = new ArrayList<>();
    private String TAG = "ShareCompanyActivity";
    @Override
    public int getLayoutId() {
        return R.layout.counselor_list;
    }

    @Override
    public void initData() {

    }
    /**
     * lastid is empty for a refresh and the last loaded item's id for a next page; lastid + ""
     * turns a null cursor into the text "null" before it goes to EnterGWlist.
     */
    private void getData(final String id, final boolean isRefresh, String lastid) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so the header loader is hidden
                // whatever the outcome.
                mAdapter.hideHeader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    // fastjson maps the whole body to a list; a null result skips handleData and
                    // leaves the list as it was.
                    List<CounselorBean> Beanlist = JSON.parseArray(response, CounselorBean.class);
                    if (Beanlist != null) {
                        handleData(Beanlist, isRefresh);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A body that fails to parse is passed to this handler's own onFailure with
                    // the raw text and the exception.
                    onFailure(statusCode, headers, response, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // When the error body's "code" field is the string "3033", the user is sent to
                    // MainActivity. Any other code, or a body that is not a JSON object (the
                    // exception is caught), only prints a stack trace.
                    if (jsonObject.getString("code").equals("3033")) {
                        Intent intentmain = new Intent(CounselorListActivity.this, MainActivity.class);
                        startActivity(intentmain);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        CyneZoApi.EnterGWlist(id, lastid + "", handler);
    }
    /**
     * Shows the header loader first, then requests the first page (empty cursor) 500 ms later.
     */
    public void refresh() {
        mAdapter.showHeader();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(id,true,"");
            }
        }, 500);
    }
    /**
     * For a refresh, the list is emptied and refilled. For a page load, an empty page turns off
     * "has more" and keeps the footer. A non-empty page is appended and reported as a range: if
     * getItemCount returns 15 after 5 items are added, positions 10 to 14 are announced.
     */
    private void handleData(List<CounselorBean> ListBean, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(ListBean);
            mAdapter.hideHeader();
        } else {
            if (ListBean.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(ListBean);
                mAdapter.setHasMoreDataAndFooter(true,   true);
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - ListBean.size(), ListBean.size());
            }
        }
    }
    @Override
    public void initView() {
        // The id selects whose counselors EnterGWlist returns, and is reused for every later page.
        id =getIntent().getStringExtra("id");
        ansid=getIntent().getStringArrayListExtra("ansid");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new CounselorListAdapter(this, this, this,ansid);
        recyclerView.setAdapter(mAdapter);
        // Marks more data as available before the first response, so the first scroll to the end
        // can trigger onLoadMore.
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // Shows the footer and scrolls to the last position so it is visible, then after
                // 500 ms asks for the page after the last item. No request is made while the list
                // is empty.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            if (mAdapter.getList().size()!= 0) {
                            getData(id,false,mAdapter.getList().get(mAdapter.getList().size()  -1).getId());
                        }
                    }
                }, 500);
            }
        });
        refresh();
    }

    /**
     * The same two ids are wired by the generated binder, which calls this method for both views.
     */
    @OnClick({R.id.recruit_des_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recruit_des_back:
                finish();
                break;
            case R.id.btn_save:
                // getCheckbox yields adapter positions as strings for the ticked rows.
                sendCheckInfos(mAdapter.getCheckbox());
                break;
        }
    }
    /**
     * Each entry of results is parsed as an adapter position, so a non-numeric entry throws
     * NumberFormatException. ids and logo are filled in the same order, so index i of both belongs
     * to the same counselor. An empty array still returns two empty lists. The Intent only carries
     * the data back through setResult; QuizAnswersActivity is not started here.
     */
    private void sendCheckInfos(String[] results) {
        ArrayList<String>  ids = new ArrayList<String>();
        ArrayList<String>  logo = new ArrayList<String>();
        for (int i=0;i<results.length;i++){
            String   id = mAdapter.getItem(Integer.parseInt(results[i])).getUserid();
            String   logoURL = mAdapter.getItem(Integer.parseInt(results[i])).getAvatar();
            ids.add(id);
            logo.add(logoURL);
        }
        Intent intent = new Intent(this, QuizAnswersActivity.class);
        intent.putStringArrayListExtra("id",ids);
        intent.putStringArrayListExtra("logo",logo);
        setResult(SHARE_CODE, intent);
        finish();
    }

    /**
     * Tapping anywhere on a row flips its checkbox, so a row tap and a checkbox tap change the
     * same state.
     */
    @Override
    public void onItemClick(CounselorBean bean, int position, CheckBox imgCheckbox) {
        if (imgCheckbox.isChecked()){
            imgCheckbox.setChecked(false);
        }else {
            imgCheckbox.setChecked(true);
        }
    }

    @Override
    public void onCheckBoxClicks() {

    }

    @Override
    public void onItemLongClick(int position) {

    }
}
