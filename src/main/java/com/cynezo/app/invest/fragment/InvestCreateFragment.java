/*
 * Fragment that shows a pull-to-refresh list of projects under a carousel header and pages through
 * them by project id. initView sets up the RecyclerView and adapter, then posts an automatic
 * refresh. Refresh and load-more both call getData, which parses the response into
 * VetureCapitalListBean and hands it to handleData, and handleData either replaces or extends
 * project_list. The adapter is built over project_list itself, so notifyDataSetChanged shows any
 * change made to that list.
 */
package com.cynezo.app.invest.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.invest.activity.InvestProDetailActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.venturecapital.VentureCapitalListActivity;
import com.cynezo.app.venturecapital.adapter.VentureCapitaHomeAdapter;
import com.cynezo.app.venturecapital.bean.CarouselListBean;
import com.cynezo.app.venturecapital.bean.ProjectListBean;
import com.cynezo.app.venturecapital.bean.VetureCapitalListBean;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InvestCreateFragment extends BaseFragment implements VentureCapitaHomeAdapter.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.my_enter_rv)
    RecyclerView myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout myRefresh;
    VetureCapitalListBean bean;
    /**
     * Every adapter is given this exact instance, so it has to be mutated in place with clear and
     * addAll and never reassigned.
     */
    private List<ProjectListBean> project_list = new ArrayList<>();
    /**
     * Reassigned on every successful response, but only the refresh path builds an adapter with
     * the new value; after a load-more the adapter keeps the previous carousel.
     */
    private List<CarouselListBean> carousel_list = new ArrayList<>();
    VentureCapitaHomeAdapter mAdapter;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public static InvestCreateFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", args);
        InvestCreateFragment fragment = new InvestCreateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.venture_capital_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        myEnterRv.setLayoutManager(layoutManager);
        mAdapter = new VentureCapitaHomeAdapter(getContext(), carousel_list, project_list, this);
        myEnterRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("", true);
            }

            // Needs at least one loaded project, because on an empty list size()-1 is -1 and get
            // throws IndexOutOfBoundsException.
            @Override
            public void onLoadMore() {
                // the id of the last loaded project marks where the next page starts
                getData(project_list.get(project_list.size() - 1).getId(), false);
            }
        });
        // Posting defers the call until the view's message queue runs it, so the spinner is set
        // visible before onRefresh is called for the first load.
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });
    }

    /**
     * Called with an empty id on refresh and with the last project's id on load-more. isRefresh is
     * passed through so that handleData decides whether to replace or extend the list.
     */
    private void getData(String id, final boolean isRefresh) {
        CyneZoApi.VentureCaoitalist(id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or failure, so the refresh or load-more
                // indicator is stopped in both cases.
                myRefresh.onComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                ToastUtils.showToast(getContext(), "加载失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<VetureCapitalListBean>() {
                    }.getType();
                    bean = AppContext.createGson().fromJson(responseString, type);
                    List<ProjectListBean> list = bean.getProject_list();
                    carousel_list = bean.getCarousel_list();
                    handleData(list, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Malformed JSON, a null bean, or a null project list all land here. A null
                    // project list counts because addAll(null) in handleData throws inside this
                    // try. Each of these shows the same failure toast as a network error.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

        });
    }

    private void handleData(List<ProjectListBean> list, boolean isRefresh) {
        // A refresh rebuilds the adapter and layout manager so the new carousel_list is shown.
        // project_list is cleared and refilled rather than replaced, so it stays the adapter's
        // backing list.
        if (isRefresh) {
            project_list.clear();
            project_list.addAll(list);
            mAdapter = new VentureCapitaHomeAdapter(getContext(), carousel_list, project_list, this);
            myEnterRv.setLayoutManager(new LinearLayoutManager(getContext()));
            myEnterRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // On load-more, an empty page means the end was reached, and the list and adapter are
            // left untouched.
            if (list.size() == 0) {
                ToastUtils.showToast(getContext(), "没有更多了");
            } else {
                project_list.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.back, R.id.title})
    @Override
    public void onClick(View v) {
        // Both back and title are bound to this method, but only back acts; a title tap does
        // nothing here.
        if (v.getId() == R.id.back) {
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(List<ProjectListBean> fragment, int position) {
        // Looks up the tapped project in the list the adapter passes in and opens its detail
        // screen by id.
        ProjectListBean bean = fragment.get(position);
        InvestProDetailActivity.goInto(getActivity(), bean.getId());
    }

    @Override
    public void onAllLookClick() {
        startActivity(new Intent(getContext(), VentureCapitalListActivity.class));
    }
}
