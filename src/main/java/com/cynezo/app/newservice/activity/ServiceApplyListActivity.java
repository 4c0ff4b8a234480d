/*
 * Lists the applications for the id passed in the launching intent and lets the user agree to or
 * give up each one. goInto packs id, title and logo into extras that initView reads back before
 * building the list. Every onResume calls getData, and handleData copies the response into mList.
 * Adapter button callbacks send agree or give-up requests for the clicked item and remove it from
 * mList once the server confirms. mList and bean are shared between the network callbacks and the
 * adapter.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.adapter.NewApplylistAdapter;
import com.cynezo.app.newservice.bean.ServiceApplyListBean;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ServiceApplyListActivity extends BaseActivity implements NewApplylistAdapter.OnButtonClickLintener  {

    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.base_rv)
    XRecyclerView recyclerviewX;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    /**
     * Positions reported by the adapter index into this list, and every change to it is followed
     * by notifyDataSetChanged.
     */
    List<ServiceApplyListBean.ListBean> mList = new ArrayList<>();

    private NewApplylistAdapter mAdapter;
    private ServiceApplyListBean bean;
    private String cmy_id;
    private String cmy_title;
    private String cmy_logo;

    @Override
    public int getLayoutId() {
        return R.layout.service_apply_list_activity;
    }

    /**
     * These extra keys must match the ones initView reads; a missing extra comes back as null
     * there.
     */
    public static void goInto(Context context, String cmy_id, String cmy_title, String cmy_logo) {
        Intent intent = new Intent(context, ServiceApplyListActivity.class);
        intent.putExtra("cmy_id",cmy_id);
        intent.putExtra("cmy_title",cmy_title);
        intent.putExtra("cmy_logo",cmy_logo);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cmy_id = getIntent().getStringExtra("cmy_id");
        cmy_title = getIntent().getStringExtra("cmy_title");
        cmy_logo = getIntent().getStringExtra("cmy_logo");

        tvTitle.setText(cmy_title);
        ImageLoaderUtil.SetImaForNetCril(cmy_logo,ivLogo);

        recyclerviewX.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerviewX.setLayoutManager(manager);
            //创建并设置Adapter
        mAdapter = new NewApplylistAdapter(bean, ServiceApplyListActivity.this, mList, this);
        recyclerviewX.setAdapter(mAdapter);

        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // An empty max_id makes the result a refresh, so pulling down replaces the whole
                // list.
                getData("");
            }

            @Override
            public void onLoadMore() {
                // No request is made here: after scrolling to the last row, the footer is cleared
                // 500 ms later, and only when the list has items.
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() != 0) {
                            recyclerviewX.loadMoreComplete();
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume also reloads the list after returning from ApplyDetailActivity
        // or another screen.
        getData("");
    }

    /**
     * max_id is not sent with the request. It only tells handleData whether to replace mList
     * (empty) or append to it (non-empty).
     */
    private void getData(final String max_id) {
        CyneZoNet.getServiceApplyList(cmy_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                bean = JSON.parseObject(responseString, ServiceApplyListBean.class);
                List<ServiceApplyListBean.ListBean> list = bean.getList();
                handleData(list, TextUtils.isEmpty(max_id));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                // refreshComplete stops the pull-to-refresh indicator after a failed load.
                recyclerviewX.refreshComplete();
                ShowToast("加载失败");
            }

        });
    }

    @OnClick({R.id.iv_logo, R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back has a case, so a logo click, which is routed here too, returns without
        // doing anything.
        switch (view.getId()) {
            case R.id.iv_back:
            finish();
                break;
        }
    }

    /**
     * 放弃该学生的导师申请
     */
    @Override
    public void OnButtonGiveUpClick(final int position) {
        DialogHelp.getConfirmDialog(this, "提示", "请确认是否要放弃该学生的导师申请，确认后，他将从您的申请列表中移除"
                , "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request uses the position captured when the dialog opened; the cancel button
                // only dismisses.
                ApplyListGiveUp(position);
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void ApplyListGiveUp(final int position) {
        // The flag is written before the request, so it stays true whatever the outcome.
        SpUtils.saveBoolean(this,"isNeedRefreshApplyList",true);
        // Keeping the object rather than the index means the right row goes even if a refresh
        // shifted positions. If a refresh replaced the objects, remove finds nothing and the list
        // is unchanged.
        final ServiceApplyListBean.ListBean item = mList.get(position);
        CyneZoNet.ServiceApplyGiveUp(item.getId(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ShowToast("操作成功");
                // Removes the item captured at click time, then redraws every row.
                mList.remove(item);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 申请列表点击同意接口
     */
    @Override
    public void OnButtonAgreeClick(int position) {
        ApplyListAgree(position);
    }
    private void ApplyListAgree(final int position){
        SpUtils.saveBoolean(this,"isNeedRefreshApplyList",true);
        final ServiceApplyListBean.ListBean item = mList.get(position);
        CyneZoNet.ServiceApplyAgree(item.getId(),item.getCmy_id(),item.getStudent_id(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Every occurrence of "static" in the response text becomes "staticX", so the JSON
                // key fills ErrorBean's staticX property; static cannot be a Java field name.
                ErrorBean bean = JSONObject.parseObject(responseString.replace("static","staticX"), ErrorBean.class);
                String resultStatic = bean.getStaticX();
                // indexOf finds the item again at response time and yields -1 when a refresh
                // removed or replaced it, which setDialog checks for.
                setDialog(bean,resultStatic,mList.indexOf(item));
            }
        });
    }

    /**
     * 根据同意结果更新列表并弹出提示消息
     */
    private void setDialog(ErrorBean bean,String resultCode,int position) {
        // Only result "1" changes the list; every other code falls through to the message dialog.
        // For example, "1" with position 2 removes the third row, while "3" removes nothing.
        switch (resultCode) {
            case "1": //成功
                if (position >= 0) {
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            default:
                break;
        }
        // The server's message is shown for every result, and both buttons only dismiss.
        DialogHelp.getConfirmDialog(this, "提示", bean.getMsg(), "确定", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }



    @Override
    public void OnLookAllClick(int position) {
        // position comes from the adapter and indexes mList directly, so it must match the current
        // list contents.
        ApplyDetailActivity.goInto(this, mList.get(position));
    }

    /**
     * With isRefresh true, mList is replaced outright and the refresh indicator ends; for example,
     * three returned items leave exactly three rows. With false, items are appended, or an empty
     * page marks the end of the data.
     */
    protected void handleData(List<ServiceApplyListBean.ListBean> list, boolean isRefresh) {
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.setDataBean(bean);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            //加载更多操作
            if (list.size() == 0) { //无更多数据
                //显示到底了
                recyclerviewX.setNoMore(true);
            } else {
                //不是空数据时，加载更多
                mList.addAll(list);
                // Appending keeps the rows already shown, and loadMoreComplete then clears the
                // footer indicator.
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null) {
                    recyclerviewX.loadMoreComplete();
                }
            }
        }

    }
}
