/*
 * Shows the signed-in adviser's entry screen. It fetches adviser items from the server and shows
 * them in a list, or shows a fallback panel when the list is empty, with header actions for back,
 * apply, confirm, avatar and share. The parsed response is kept in bean, and the avatar dialog and
 * sharing read it later. A shared-preference flag named isCreateLecture makes onResume fetch
 * again, and every finished request sets it back to false. getData's success path uses mAdapter,
 * so initView must have built it before any response arrives.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.User;
import com.cynezo.app.company.adapter.CompanyEntryAdapter;
import com.cynezo.app.company.bean.NewServiceBean;
import com.cynezo.app.company.util.MyDialogHelper;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.AdviseBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.bean.ServiceIngBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 顾问服务入口
 */

public class ServiceEntryActivity extends BaseActivity implements CompanyEntryAdapter.OnItemClickListener, CompanyEntryAdapter.OnItemLongClickListener {

    @Bind(R.id.service_com_back)
    ImageView serviceComBack;
    @Bind(R.id.service_lv)
    RecyclerView mListView;
    @Bind(R.id.service_rv)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_ava)
    ImageView ivAva;
    @Bind(R.id.rl_all)
    RelativeLayout rl_all;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_apply)
    TextView tv_apply;
    @Bind(R.id.iv_confirm)
    ImageView iv_confirm;
    @Bind(R.id.tv_share)
    TextView tv_share;

    /**
     * Created in initView and filled only by setDataList in getData's success handler.
     */
    CompanyEntryAdapter mAdapter;

    private UserDao userDao;

    /**
     * Last parsed response, replaced on every success and null until the first one; before that
     * the avatar click passes null to the dialog helper and setShare returns early.
     */
    private NewServiceBean bean;

    private static final String TAG = "ServiceEntryActivity";

    @Override
    public int getLayoutId() {
        return R.layout.service_entry_view;
    }

    /**
     * Opens the contract page. Beside the extras of the older contract page ("bundle", "id",
     * "status"), it gets those it reads: "bean" holds the contract's id, status and dates, and
     * "contract_id" carries the same id.
     */
    @Override
    public void onItemClick(AdviseBean bean) {
        // The "bean" key is used twice: the AdviseBean itself goes inside the bundle, and a
        // converted ServiceIngBean goes on the intent directly.
        Intent intent = new Intent(this, NewServiceDNActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtra("bundle", bundle);
        intent.putExtra("id", bean.getId());
        // Converts by a JSON round trip, so only fields whose JSON names match in ServiceIngBean
        // get values; the rest keep their defaults.
        intent.putExtra("bean", new Gson().fromJson(new Gson().toJson(bean), ServiceIngBean.class));
        intent.putExtra("name", bean.getCmy_name());
        intent.putExtra("logo", bean.getCmy_logo());
        intent.putExtra("cmy_back", bean.getCmy_background());
        intent.putExtra("project", bean.getProject());
        intent.putExtra("contract_id", bean.getId());
        intent.putExtra("cmy_id", bean.getCmy_id());
        intent.putExtra("userid", bean.getUserid());
        intent.putExtra("type", bean.getType());
        intent.putExtra("status", bean.getStatus());
        startActivity(intent);
    }

    /**
     * Long presses reach this method from the adapter but change nothing.
     */
    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void initData() {
        userDao = new UserDao(ServiceEntryActivity.this);

        // The first load is always a refresh; getData sends the same request whatever page is.
        getData(true, 0);
        // Posted to the view's queue so the indicator turns on after the current setup; the
        // request's onFinish turns it off.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });

        // A pull always reloads the whole list.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true, 0);
            }
        });

        // Avatar and greeting come from shared preferences, not from the server response; an empty
        // value leaves the layout's own image or text.
        String avaurl = SpUtils.getString(this, SpUtils.USER_RUN_AVATAR, "");
        if (!TextUtils.isEmpty(avaurl)) {
            ImageLoaderUtil.SetImaForNetCril(avaurl, ivAva);
        }

        String nickname = SpUtils.getString(this, SpUtils.USER_RUN_NICKNAME, "");
        if (!TextUtils.isEmpty(nickname)) {
            tv_name.setText("您好  " + nickname);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pull-to-refresh is turned off in onPause and turned back on here.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(true);
        } else if (mRefreshLayout == null) {
            mRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.service_rv);
        }

        // When the flag is true on resume, the list reloads; onFinish resets it so the next resume
        // does not reload again.
        boolean isCreateLecture = SpUtils.getBoolean(ServiceEntryActivity.this, "isCreateLecture", false);
        if (isCreateLecture) {
            getData(true, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps a pull gesture from starting a fetch while the screen is not in front.
        mRefreshLayout.setEnabled(false);
    }

    private void getData(final boolean isRefresh, final int page) {
        // The request carries no paging arguments; isRefresh only decides which branch handleData
        // takes.
        CyneZoApi.getServiceEntry(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: " + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after onSuccess or onFailure, so the spinner stops either way.
                mRefreshLayout.setRefreshing(false);
                //默认设置成false，否则点击后再回来，会刷新
                SpUtils.saveBoolean(ServiceEntryActivity.this, "isCreateLecture", false);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                // The TypeToken here is for a non-generic class, so it yields the same Type as
                // NewServiceBean.class.
                Type type = new TypeToken<NewServiceBean>() {
                }.getType();

                // Parsed with the Gson instance AppContext builds, not a default one.
                bean = AppContext.createGson().fromJson(responseString, type);

                if (bean != null) {
                    handleData(bean.getAdviser(), isRefresh);
                }

                // Example: a response with three adviser items shows the list and hides rl_all; an
                // empty or missing list hides both list views and shows rl_all.
                List<AdviseBean> adviser = bean != null ? bean.getAdviser() : null;
                if (adviser != null && adviser.size() > 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.VISIBLE);
                    rl_all.setVisibility(View.GONE);
                    mAdapter.setDataList(bean.getAdviser(), bean.getNotice());
                } else {
                    mRefreshLayout.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    rl_all.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * newList is read only when isRefresh is false, so a null list does no harm on a refresh; on a
     * refresh the list is redrawn and scrolled to the top.
     */
    private void handleData(List<AdviseBean> newList, boolean isRefresh) {

        if (isRefresh) {
            mAdapter.notifyDataSetChanged();
            mListView.scrollToPosition(0);
        } else {
            if (newList.size() == 0) {
                ToastUtils.showToast(ServiceEntryActivity.this, "没有更多了");
            }
        }
    }

    @Override
    public void initView() {

        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets this activity for its three listener arguments, which is how
        // onItemClick and onItemLongClick are reached.
        mAdapter = new CompanyEntryAdapter(this, this, this);
        mListView.setAdapter(mAdapter);

    }

    /**
     * Called by the binder's listeners for the five ids; the intent made up front is used only by
     * the tv_apply and iv_confirm cases.
     */
    @OnClick({R.id.tv_share, R.id.service_com_back, R.id.tv_apply, R.id.iv_confirm, R.id.iv_ava})
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.service_com_back:
                finish();
                break;
            case R.id.tv_apply:
                intent.setClass(ServiceEntryActivity.this, ApplyListActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_confirm:
                intent.setClass(ServiceEntryActivity.this, ServiceApplyActivity.class);
                startActivity(intent);

                break;
            case R.id.iv_ava:

                // bean may still be null here if no fetch has succeeded yet.
                MyDialogHelper.getInstance().getCompanyDialog(ServiceEntryActivity.this, bean);

                break;
            case R.id.tv_share:
                setShare();

                break;
        }
    }

    private void setShare() {
        // Needs a loaded bean with at least one entry in user_data. Otherwise nothing is
        // shared.
        String introduction = SpUtils.getString(this, "introduction", "");
        //分享的链接使用顾问的id
        if (bean == null) {
            return;
        }
        List<User> userData1 = bean.getUser_data();
        if (userData1 == null || userData1.isEmpty()) {
            return;
        }
        // Only the first user_data entry is shared; any others are ignored.
        User beanUser = userData1.get(0);
        String url = "http://www.portal.example/index.php?m=service&c=index&a=share_card&userid=" + beanUser.getUserid();
        String nickname = beanUser.getNickname();
        // The title joins the entry's gs, zy and nickname values with fixed text; the description
        // is the saved introduction, or empty if none was saved.
        UIHelper.shareH5ImgAudio(this, url, "顾问库|" + beanUser.getGs() + beanUser.getZy() + nickname + "加入CIO时代顾问专家库成员", beanUser.getAvatar(), introduction);
    }
}
