/*
 * Shows a pull-to-refresh list of contacts for an invitation, loaded from the server with ids
 * taken from the launching intent. initView sets up the list and stores the "type" extra, and
 * initData registers the refresh listener and starts a first refresh. Each refresh waits briefly
 * and then calls getData. Its response is split into two lists that handleData copies into
 * mContract and mList. The adapter, built on the first successful response, keeps reading those
 * two lists.
 */
package com.cynezo.app.newservice.activity;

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

public class ServiceInviteActivity extends BaseActivity implements ComInviteAdapter.OnItemLongClickListener, ComInviteAdapter.OnItemClickListener {
    @Bind(R.id.invite_back)
    ImageView inviteBack;
    @Bind(R.id.invite_lv)
    RecyclerView recyclerView;
    @Bind(R.id.invite_rv)
    RecyclerRefreshLayout mRefreshLayout;
    /**
     * Both lists are filled in place by handleData and never reassigned, because the adapter holds
     * references to these exact instances.
     */
    List<CompanyContactBean> mList = new ArrayList<>();
    List<CompanyContactBean> mContract = new ArrayList<>();
    private String type;
    @Override
    public int getLayoutId() {
        return R.layout.com_invite_ac;
    }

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
        // Posting defers this until the layout has been attached, so the refresh spinner can be
        // shown on the first load as well as on a pull.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();

            }
        });
    }

    public void refresh() {
        // The request starts 500 ms after the refresh begins.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }

    ComInviewAdapter mAdapter;

    private void getData(boolean isRefresh, int lastid) {
        String contract_id = getIntent().getStringExtra("contract_id");
        String cmy_id = getIntent().getStringExtra("cmy_id");
        String userid = getIntent().getStringExtra("userid");
        // The request always sends "1" here, while the adapter receives the type field read from
        // the intent in initView.
        String type="1";
        String discuss_id=getIntent().getStringExtra("questionId");
        CyneZoApi.InviteInfos(contract_id,userid,type,discuss_id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and failure alike, so the spinner stops and
                // "isRefreshCompany" is stored as false whatever the outcome.
                SpUtils.saveBoolean(ServiceInviteActivity.this, "isRefreshCompany", false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<CompanyContactBean> companyContactBeanList = new ArrayList<>();
                List<CompanyContactBean> companyContactsList = new ArrayList<>();

                ComInviteBean comInviteBean = JSON.parseObject(s, ComInviteBean.class);
                // If the body cannot be parsed into a bean, the previous rows stay on screen; only
                // the spinner is cleared, by onFinish.
                if (comInviteBean == null) {
                    return;
                }
                // A missing or empty list adds nothing. Since handleData clears before refilling,
                // a response with neither list empties the screen.
                if (comInviteBean.getContract_lists() != null && comInviteBean.getContract_lists().size() > 0) {
                    companyContactsList.addAll(comInviteBean.getContract_lists());
                }
                if (comInviteBean.getCompany_members() != null && comInviteBean.getCompany_members().size() > 0) {
                    companyContactBeanList.addAll(comInviteBean.getCompany_members());

                }
                // The adapter is built once, on the activity's two lists, and reused on later
                // refreshes.
                if (mAdapter == null) {
                    // The adapter takes mContract first and mList second, together with the
                    // discussion id from the intent.
                    mAdapter = new ComInviewAdapter(ServiceInviteActivity.this, mContract, mList,discuss_id,ServiceInviteActivity.this.type);
                    recyclerView.setAdapter(mAdapter);
                }


                if (comInviteBean != null) {
                    // Company members end up in mContract and contract_lists entries end up in
                    // mList, because of how the arguments line up with handleData's parameters.
                    handleData(companyContactBeanList, companyContactsList, true);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });

    }
    /**
     * Requires mAdapter to exist, which getData guarantees by building it just before this call.
     * Clearing and refilling in place and then notifying redraws the whole list with the new rows.
     */
    private void handleData(List<CompanyContactBean> companyContactBeanList, List<CompanyContactBean> companyContactsList, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mContract.clear();
            mContract.addAll(companyContactBeanList);
            mList.addAll(companyContactsList);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initView() {
        recyclerView.setHasFixedSize(true);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager language = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(language);
        // The type field is read here and passed to the adapter when the adapter is first built.
        type=getIntent().getStringExtra("type");
    }


    @OnClick(R.id.invite_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(CompanyContactBean companyContactBean) {
    }

    @Override
    public void onItemLongClick(int layoutPosition) {

    }

    @Override
    public void onItemBlueClick(CompanyContactBean bean, int pos, Button view) {

    }
}
