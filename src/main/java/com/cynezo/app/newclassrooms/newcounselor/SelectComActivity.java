/*
 * Shows a list of companies taken from a serialized ServiceInfoBeans passed in the launching
 * intent, and returns the one the user taps. initView builds the XRecyclerView and its
 * SelectComAdapter over the shared mList, and initData fills mList through handleData. The adapter
 * calls back SelectFinishListener, which sets result code 1 with the company name and id and
 * closes the screen.
 */
package com.cynezo.app.newclassrooms.newcounselor;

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
import com.cynezo.app.newclassrooms.newcounselor.adapter.SelectComAdapter;
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceInfoBeans;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectComActivity extends BaseSwipeActivity implements SelectComAdapter.SelectPackLinstener {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.iv_right)
    public ImageView iv_right;
    @Bind(R.id.select_pack_rv)
    XRecyclerView recyclerviewX;
    SelectComAdapter mAdapter;
    /**
     * Backing list shared by reference with the adapter; it is only cleared or appended in place
     * and followed by notifyDataSetChanged, never replaced.
     */
    protected List<ServiceInfoBeans.LengthInfoBean> mList = new ArrayList<ServiceInfoBeans.LengthInfoBean>();
    private ServiceInfoBeans bean;
    //返回码
    private int SELECTCODE=1;
    @Override
    public int getLayoutId() {
        return R.layout.select_company_activity;
    }

    @Override
    public void initData() {
        // Requires the "bean" extra; if it is missing, bean is null and the next line throws.
        // Since handleData uses mAdapter and recyclerviewX, this must run after initView.
        bean = (ServiceInfoBeans) getIntent().getSerializableExtra("bean");
        handleData(bean.getCompanymember(), true);
    }

    @Override
    public void initView() {
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(mLayoutManager);
        String com_name = getIntent().getStringExtra("com_name");
        // The "com_name" extra is handed to the adapter along with the list and this activity,
        // which acts as its selection listener.
        mAdapter = new SelectComAdapter( mList,this,this,com_name);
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
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mList.size();
                    }
                }, 500);
            }
        });
    }

    public void getData(boolean isRefresh, String dissName) {


        // Ends the pull-to-refresh indicator so the header does not stay spinning.
        recyclerviewX.refreshComplete();
    }

    @OnClick({R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
        }
    }



    /**
     * With isRefresh the contents are replaced, e.g. 5 old items and 3 new ones leave 3. Otherwise
     * the new items are appended. An empty page marks the end with setNoMore and leaves the items
     * and the load-more indicator untouched.
     */
    protected void handleData(List<ServiceInfoBeans.LengthInfoBean> list, boolean isRefresh) {
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            if (list.size() == 0) {
                recyclerviewX.setNoMore(true);
            } else {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null) {
                    recyclerviewX.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void SelectFinishListener(CheckBox view, ServiceInfoBeans.LengthInfoBean selectComName,int position) {
        Intent intent=new Intent();
        intent.putExtra("name",selectComName.getCmy_name());
        intent.putExtra("com_id",selectComName.getCmy_id());
        // The caller reads "name" and "com_id" from this intent under result code SELECTCODE,
        // which is 1.
        setResult(SELECTCODE,intent);
        finish();
    }
}
