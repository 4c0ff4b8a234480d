/*
 * Shows a refreshable list of company members and contract lists loaded for an invitation.
 * initData registers a pull-to-refresh handler and posts an initial refresh. refresh waits 500 ms,
 * then getData calls InviteInfos with ids taken from the launching intent. Each response is split
 * into two fresh lists, the adapter is built on the first successful response, and handleData
 * refills the two lists the adapter was given before notifying it. onFinish stops the spinner and
 * clears the isRefreshCompany preference, whatever the outcome.
 */
package com.cynezo.app.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ComInviewAdapter;
import com.cynezo.app.company.adapter.ComInviteAdapter;
import com.cynezo.app.company.bean.ComInviteBean;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ComInviteActivity extends BaseActivity implements ComInviteAdapter.OnItemLongClickListener, ComInviteAdapter.OnItemClickListener {

    @Bind(R.id.invite_lv)
    RecyclerView recyclerView;
    @Bind(R.id.invite_back)
    ImageView inviteBack;
    /**
     * Read from the "type" extra in initView; it reaches the adapter only when the adapter is
     * first created.
     */
    private String type;
    @Bind(R.id.invite_rv)
    RecyclerRefreshLayout mRefreshLayout;
    ComInviewAdapter mAdapter;
    /**
     * These two list objects are passed to the adapter's constructor; handleData clears and
     * refills these same objects, so keep the references unchanged.
     */
    List<CompanyContactBean>  mList=new ArrayList<>();
    List<CompanyContactBean>  mContract=new ArrayList<>();


    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                refresh();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Posting runs this after the view is attached, so the first load starts without the user
        // pulling.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    public void refresh() {
        // getData always gets refresh=true and page 0, so every load replaces the whole list.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        },500);
    }


    private void getData(final boolean refresh, final int startpage) {
        // The ids are read from the intent on every call, so each reload asks for the same
        // contract, user and question.
        String contractId = getIntent().getStringExtra("contract_id");
        String userId=getIntent().getStringExtra("userid");
        final String discuss_id=getIntent().getStringExtra("questionId");

        CyneZoApi.InviteInfos(contractId,userId,"1",discuss_id,new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
              // Fresh lists per response keep the parsed data apart from the shown lists until
              // handleData copies it in.
              List<CompanyContactBean> members=new ArrayList<>();
              List<CompanyContactBean> contracts=new ArrayList<>();
                ComInviteBean comInviteBean= JSON.parseObject(responseString, ComInviteBean.class);
                // A null bean, a null list or an empty list each leave the matching local list
                // empty.
                if (comInviteBean!=null&&comInviteBean.getContract_lists()!=null&&comInviteBean.getContract_lists().size()>0){
                    contracts.addAll(comInviteBean.getContract_lists());
                }
                if (comInviteBean!=null&&comInviteBean.getCompany_members()!=null&&comInviteBean.getCompany_members().size()>0){
                    members.addAll(comInviteBean.getCompany_members());
                }
                // The adapter is created only once; later responses only change its data.
                if(mAdapter==null){
                    mAdapter = new ComInviewAdapter(ComInviteActivity.this,mContract,mList,discuss_id,type);
                    recyclerView.setAdapter(mAdapter);
                }
                // If parsing yields null, the shown data is kept; a bean with two empty lists
                // still clears the screen.
                if (comInviteBean!=null){
                    ComInviteActivity.this.handleData(members, contracts,true);

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the spinner always stops and
                // the flag that ComUpLoadFileActivity sets after an upload is reset.
                SpUtils.saveBoolean(ComInviteActivity.this, "isRefreshCompany", false);
                mRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Only the refresh=true path changes anything. Members fill mContract and contract lists fill
     * mList, in the order the adapter constructor received them. For example, 3 members and 2
     * lists give mContract size 3 and mList size 2.
     */
    private void handleData(List<CompanyContactBean> members,List<CompanyContactBean> contract,boolean refresh) {
      if (refresh){
          mList.clear();
          mContract.clear();
          mContract.addAll(members);
          mList.addAll(contract);
          mAdapter.notifyDataSetChanged();
      }

    }

    @Override
    public void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        type = getIntent().getStringExtra("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_invite_ac;
    }

    @OnClick(R.id.invite_back)
    public void onClick() {
        // The back button closes the screen.
        finish();
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onItemBlueClick(CompanyContactBean info, int position, Button blueBt) {

    }

    @Override
    public void onItemClick(CompanyContactBean item) {

    }


}
