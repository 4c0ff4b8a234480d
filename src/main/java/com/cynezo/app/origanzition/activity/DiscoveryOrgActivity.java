/*
 * Shows organizations in two lists: organization types on the left and organizations of the
 * selected type on the right. Both lists are filled from one CyneZoDataApi.getFindOrgInfos
 * response. getData loads either a first page (empty max_id, with a wait dialog) or the page after
 * a given organization id, and updates the shared lists in place. refresh reloads from scratch and
 * builds new adapters. Picking a type sets currentType and reloads, tapping an organization opens
 * its detail screen, and the apply button opens a join dialog. A static instance exposes the live
 * activity, for example to call refreshItem.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.company.util.MyDialogHelper;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.origanzition.adapter.DiscoveryLeftAdapter;
import com.cynezo.app.origanzition.adapter.DiscoveryRightAdapter;
import com.cynezo.app.origanzition.bean.DiscoveryBean;
import com.cynezo.app.origanzition.bean.DiscoveryTypeBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryOrgActivity extends BaseActivity implements DiscoveryLeftAdapter.OnItemClickListener, DiscoveryRightAdapter.OnItemClickListener {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.rl_left)
    RecyclerView rlLeft;
    @Bind(R.id.rl_right)
    RecyclerView rlRight;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;

    /**
     * Created once and passed to the adapters' constructors. getData changes them in place and
     * then notifies the adapters, so these objects must not be swapped for new lists.
     */
    List<DiscoveryBean> mLeftList = new ArrayList<>();
    List<DiscoveryBean> mRightList = new ArrayList<>();
    private DiscoveryLeftAdapter mLeftAdapter;
    private DiscoveryRightAdapter mRightAdapter;
    /**
     * Recorded when the layout id is requested and cleared in onDestroy, so it is null whenever no
     * such screen is alive.
     */
    public static DiscoveryOrgActivity instance;

    public static void goInto(Context mContext) {
        mContext.startActivity(new Intent(mContext, DiscoveryOrgActivity.class));
    }
    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.discovery_org_activity;
    }

    /**
     * Type id used whenever a load passes an empty type. It starts at "1" and changes when a type
     * is picked on the left.
     */
    public String currentType = "1";
    /**
     * Cleared after each load finishes; getData clears it one second late, refresh clears it at
     * once.
     */
    public boolean isRefresh = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initData() {
        getData(currentType, "");
    }

    /**
     * An empty type_id falls back to currentType. An empty max_id means a first-page load with a
     * wait dialog. For example, when the last loaded organization has id "57", load-more calls
     * getData("", "57"): the type becomes currentType, no dialog is shown and the results are
     * appended.
     */
    public void getData(String type_id, String max_id) {
        if (TextUtils.isEmpty(type_id)) {
            type_id = currentType;
        }
        if (TextUtils.isEmpty(max_id)) {
            showWaitDialog("加载中...");
        }
        CyneZoDataApi.getFindOrgInfos(type_id, max_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
                // Ends both the pull-down and the load-more indicators, whichever started this
                // call, on success and on failure alike.
                mRefreshLayout.onComplete();
                mRefreshLayout.setRefreshing(false);
                // isRefresh is cleared only one second after the load ends, not at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                    }
                }, 1000);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DiscoveryTypeBean parse = JSON.parseObject(responseString, DiscoveryTypeBean.class);
                List<DiscoveryBean> org_type = parse.getOrg_type();
                List<DiscoveryBean> org_info = parse.getOrg_info();
                // Only a first-page load empties the lists. Paged results add only to the
                // organization list.
                if (TextUtils.isEmpty(max_id)) {
                    mLeftList.clear();
                    mRightList.clear();
                    if (org_type != null){
                        mLeftList.addAll(org_type);
                    }
                }
                if (org_info != null){
                    mRightList.addAll(org_info);
                }
                // Both adapters are notified even for a paged load that only appended
                // organizations.
                mLeftAdapter.notifyDataSetChanged();
                mRightAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Unlike getData, it shows no wait dialog. It appends the types whenever the response has
     * them, not only on a first page, and it replaces both adapters. Pull-down passes an empty
     * max_id, so both lists are cleared first.
     */
    public void refresh(String type_id, String max_id) {
        if (TextUtils.isEmpty(type_id)) {
            type_id = currentType;
        }
        CyneZoDataApi.getFindOrgInfos(type_id, max_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
                mRefreshLayout.setRefreshing(false);
                isRefresh = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DiscoveryTypeBean parse = JSON.parseObject(responseString, DiscoveryTypeBean.class);
                List<DiscoveryBean> org_type = parse.getOrg_type();
                List<DiscoveryBean> org_info = parse.getOrg_info();
                if (TextUtils.isEmpty(max_id)) {
                    mLeftList.clear();
                    mRightList.clear();
                }
                if (org_type != null){
                    mLeftList.addAll(org_type);
                }
                if (org_info != null){
                    mRightList.addAll(org_info);
                }
                // The new adapters wrap the same two lists, and later notifications in getData go
                // to these replacements.
                mLeftAdapter = new DiscoveryLeftAdapter(mLeftList, DiscoveryOrgActivity.this, DiscoveryOrgActivity.this);
                mRightAdapter = new DiscoveryRightAdapter(mRightList, DiscoveryOrgActivity.this, DiscoveryOrgActivity.this);
                rlLeft.setAdapter(mLeftAdapter);
                rlRight.setAdapter(mRightAdapter);
            }
        });
    }

    @Override
    public void initView() {
        // Adapters are attached to the still-empty lists before any data arrives; initData's first
        // load fills them.
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        rlLeft.setLayoutManager(new LinearLayoutManager(this));
        rlRight.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new DiscoveryLeftAdapter(mLeftList, this, this);
        mRightAdapter = new DiscoveryRightAdapter(mRightList, this, this);
        rlLeft.setAdapter(mLeftAdapter);
        rlRight.setAdapter(mRightAdapter);
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                refresh(currentType, "");
            }

            @Override
            public void onLoadMore() {
                // Load-more runs only when at least one organization is shown; the last
                // organization's id is the cursor for the next page.
                if (mRightList.size() != 0) {
                    getData("", mRightList.get(mRightList.size() - 1).getOrg_id());
                }
            }
        });
    }


    @OnClick({R.id.base_back, R.id.base_title_right, R.id.ll_search})
    public void onViewClicked(View view) {

        // One handler serves all three bound views and picks the action by the tapped view's id.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_title_right:
                ApplyCreateOrgActivity.goInto(this);
                break;
            case R.id.ll_search:
                // Records a tracking event before opening the search screen.
                ZhuGeUtil.getmInstance().addEvent("搜索组织");
                SearchOrgActivity.goInto(this);
                break;
        }
    }

    /**
     * Marks the tapped type as selected, makes it the current type and reloads its first page,
     * which clears both lists.
     */
    @Override
    public void OnItemClick(DiscoveryBean bean, int position) {
        mLeftAdapter.setCurrentPosition(position);
        currentType = bean.getType_id();
        getData(currentType, "");
    }

    @Override
    public void OnRightItemClick(DiscoveryBean bean, int position) {
        // Values 1 and 0 open the detail screen with an empty flag; any other value, such as 2 set
        // by refreshItem, passes "ysq".
        int is_exist = bean.getIs_exist();
        if (is_exist == 1) {
            MyOrgDNActivity.goIntoZero(this, bean.getOrg_id(), "");
        } else if (is_exist == 0){
            MyOrgDNActivity.goIntoZero(this, bean.getOrg_id(), "");
        } else {
            MyOrgDNActivity.goIntoZero(this, bean.getOrg_id(), "ysq");
        }
    }

    @Override
    public void OnApplyClick(DiscoveryBean bean, int position) {
        // Applying is offered only when is_exist is 0; for any other value the tap does nothing.
        if (bean.getIs_exist() == 0) {
            ZhuGeUtil.getmInstance().addEvent("申请加入组织", "组织名称", bean.getTitle());
            MyDialogHelper.getInstance().getOrgDialog(this, bean);
        }
    }


    /**
     * Returns 0 when the right list has no LinearLayoutManager. With one, RecyclerView reports -1
     * when no item is visible.
     */
    public int getLastVisiblePosition() {
        int position = 0;
        if (rlRight.getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) rlRight.getLayoutManager()).findLastVisibleItemPosition();
        }
        return position;
    }

    /**
     * Sets is_exist to 2 on every organization whose id equals orgId, duplicates included, then
     * redraws the whole right list.
     */
    public void refreshItem(String orgId) {
        for (int i = 0; i < mRightList.size(); i++) {
            if (mRightList.get(i).getOrg_id().equals(orgId)) {
                mRightList.get(i).setIs_exist(2);
            }
        }
        mRightAdapter.notifyDataSetChanged();
    }
}
