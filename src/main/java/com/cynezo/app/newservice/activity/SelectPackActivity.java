/*
 * Shows the service packages carried in a ServiceDetailBean extra as a single-choice list and
 * returns the chosen one. initData loads the bean's service list into mList through handleData.
 * The adapter reports a pick through SelectFinishListener, which marks it as the only selected
 * package and finishes with it as the result. handleData calls mAdapter, so initView must have run
 * before initData. Pull-to-refresh only ends the refresh indicator.
 */
package com.cynezo.app.newservice.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.newservice.adapter.SelectPackAdapter;
import com.cynezo.app.newservice.bean.ServiceDetailBean;
import com.cynezo.app.newservice.bean.ServiceIngBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择套餐
 */

public class SelectPackActivity extends BaseSwipeActivity implements SelectPackAdapter.SelectPackLinstener {


    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.select_pack_rv)
    XRecyclerView recyclerviewX;
    @Bind(R.id.iv_right)
    public ImageView iv_right;

    /**
     * The adapter receives this same list, so handleData changes it in place instead of assigning
     * a new one.
     */
    protected List<ServiceIngBean> mList = new ArrayList<>();
    SelectPackAdapter mAdapter;
    private ServiceDetailBean bean;
    private int SELECTCODE = 1;

    @Override
    public void initData() {
        // The "bean" extra is required, and its service list is the whole data set, loaded as a
        // refresh.
        bean = (ServiceDetailBean) getIntent().getSerializableExtra("bean");
        handleData(bean.getService(),true);
    }

    @Override
    public void initView() {
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(manager);
        String contractid = getIntent().getStringExtra("contract_id");
        mAdapter=new SelectPackAdapter(mList, this,this,contractid);
        recyclerviewX.setAdapter(mAdapter);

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
                recyclerviewX.scrollToPosition(mList.size()-1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int size = mList.size();
                    }
                },500);
            }
        });
    }

    public void getData(boolean b, String s) {
        recyclerviewX.refreshComplete();
    }


    /**
     * A refresh replaces the contents. A load-more appends, and an empty page marks the end
     * instead. Example: refreshing a list of 5 with 3 items leaves 3.
     */
    protected void handleData(List<ServiceIngBean> data, boolean isRefresh) {
        if (isRefresh ) {
            if(mList.size()>0){
                mList.clear();
            }
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            if (data.size() == 0) {
                recyclerviewX.setNoMore(true);
            } else {
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX!=null){
                    recyclerviewX.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_pack_view;
    }

    @OnClick({R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
        }
    }

    @Override
    public void SelectFinishListener(CheckBox checkBox, ServiceIngBean serviceIngBean, int position) {
        // Clears every package first so that exactly one ends up marked as selected.
        for(ServiceIngBean ing:mList){
            ing.setSelect(false);
        }
        serviceIngBean.setSelect(true);
        checkBox.setChecked(!checkBox.isChecked());
        // Returns the picked package under the "bean" key with result code 1 and closes the
        // screen.
        Intent intent = new Intent(this, NewServiceDNActivity.class);
        intent.putExtra("bean",serviceIngBean);
        setResult(SELECTCODE,intent);
        finish();
    }
}
