/*
 * Lets the user pick classes from a paged list and hands the chosen class ids back to the activity
 * that started it. initView sets up a pull-to-refresh XRecyclerView backed by MsgAdapter and a
 * select-all checkbox. initData loads the first page for the "id" extra. getData fetches a page
 * keyed by the last item's class id, and handleData merges the result into mList. mList is shared
 * by the adapter, the select-all listener and the save button, so each change is made in place and
 * followed by notifyDataSetChanged.
 */
package com.cynezo.app.myschool;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.myschool.adapter.MsgAdapter;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class PostMessageActivity extends BaseSwipeActivity {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.iv_right)
    public ImageView ivRight;
    @Bind(R.id.base_title_right)
    public TextView tvRight;
    @Bind(R.id.ll_right)
    public LinearLayout ll_right;
    @Bind(R.id.rl_check)
    public RelativeLayout rl_check;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_rv)
    public XRecyclerView recyclerviewX;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.company_ll_sure)
    CheckBox company_ll_sure;
    @Bind(R.id.bt_save)
    public TextView bt_save;
    /**
     * Handed to MsgAdapter in initView; a refresh clears and refills this same list rather than
     * assigning a new one.
     */
    protected List<MsgRangeBean> mList = new ArrayList<MsgRangeBean>();
    private MsgAdapter adapter;
    private String TAG = getClass().getSimpleName();
    /**
     * Sent back through setResult. PostMsgActivity accepts the result only when both its request
     * code and this result code equal 1.
     */
    private int POST_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity_text;
    }

    @Override
    public void initData() {
        // An empty page id asks for the first page.
        getData(true, "");
    }

    @Override
    public void initView() {
        //下拉刷新上拉加载
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(layoutManager);
        adapter = new MsgAdapter(mList,this);
        recyclerviewX.setAdapter(adapter);
        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true, "");
            }

            @Override
            public void onLoadMore() {
                // Scrolls to the last row, then waits 500 ms before asking for the page after the
                // last item's class id.
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() != 0) {
                            // The last loaded item acts as the cursor: with 20 items loaded, item
                            // 19's class_id is sent as pagId. The size check skips the request
                            // when nothing is loaded.
                            getData(false, mList.get(mList.size() - 1).getClass_id());
                        }
                    }
                }, 500);
            }
        });

        company_ll_sure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all overwrites every item's check flag, so choices made one by one before
                // toggling are replaced.
                if (isChecked){
                    for (MsgRangeBean m : mList){
                        m.setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    for (MsgRangeBean m : mList){
                        m.setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * isRefresh decides which loading indicator a failure stops and whether handleData replaces or
     * appends. A failure leaves mList unchanged.
     */
    public void getData(boolean isRefresh, String pagId) {
        CyneZoNet.getMessageRangeInfos(getIntent().getStringExtra("id"), pagId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (isRefresh) {
                    recyclerviewX.refreshComplete();
                } else {
                    recyclerviewX.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response body is parsed as a JSON array of MsgRangeBean.
                List<MsgRangeBean> list = JSON.parseArray(responseString, MsgRangeBean.class);
                handleData(list, isRefresh);
            }
        });
    }

    /**
     * iv_right and ll_right are registered but have no case below, so tapping them does nothing.
     */
    @OnClick({R.id.base_back, R.id.iv_right, R.id.ll_right, R.id.bt_save, R.id.rl_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.bt_save:

                // Collects the class ids of checked items in list order. If nothing is checked,
                // the caller still receives an empty, non-null list.
                ArrayList<String> list = new ArrayList<>();

                for (MsgRangeBean msg : mList){
                    if (msg.isCheck()){
                        list.add(msg.getClass_id());
                    }
                }

                Intent intent = new Intent(PostMessageActivity.this, PostMsgActivity.class);
                intent.putStringArrayListExtra("list",list);
                // Only the extras of this Intent matter to the caller; onActivityResult reads them
                // as "list".
                setResult(POST_CODE,intent);
                finish();
                break;
            case R.id.rl_check:
                // Toggling the checkbox fires its listener, so tapping the row selects or clears
                // every item.
                company_ll_sure.setChecked(!company_ll_sure.isChecked());
                break;
        }
    }

    /**
     * A refresh replaces the whole list. A load-more appends the page, and an empty page marks the
     * list as having no more data.
     */
    protected void handleData(List<MsgRangeBean> result, boolean isRefresh) {

        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(result);
            adapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            if (result.size() == 0) {
                recyclerviewX.setNoMore(true);
            } else {
                mList.addAll(result);
                adapter.notifyDataSetChanged();
                if (null != recyclerviewX) {
                    recyclerviewX.loadMoreComplete();
                }
            }
        }

    }

}
