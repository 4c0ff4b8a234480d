/*
 * Shows the live home screen as one RecyclerView whose LiveAdapter reads four lists: liveIng,
 * pastLive, liveJc and prieview. getData calls CyneZoApi.LiveInfoList, takes three of the lists
 * whole from the response, and passes the liveJc page to handleData. handleData rebuilds the
 * adapter on refresh or appends on load-more. Paging is keyed by the inputtime of the last liveJc
 * item. The static instance, set in getLayoutId, gives access to refresh1–refresh4, which change
 * one item's collect flag.
 */
package com.cynezo.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.LiveAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.bean.LiveBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment implements
        LiveAdapter.OnItemClickListener {

    /**
     * Points at the most recently created fragment; it is assigned in getLayoutId.
     */
    public static LiveFragment instance;
    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout myRefresh;
    private LiveAdapter mAdapter;
    private LiveBean bean;

    /**
     * These lists are given to LiveAdapter. liveJc is changed in place, while the other three are
     * replaced by reference in onSuccess.
     */
    private List<LiveBean.LiveIngBean> liveIng = new ArrayList<>();

    private List<LiveBean.PastLiveBean> pastLive = new ArrayList<>();

    private List<LiveBean.LiveJcBean> liveJc = new ArrayList<>();

    private List<LiveBean.LivePreviewBean> prieview = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        instance = this;
        return R.layout.fragment_live;
    }

    /**
     * refresh1 to refresh4 share one rule: index is parsed as a decimal int and must lie inside
     * the list, or NumberFormatException or IndexOutOfBoundsException is thrown. The changed list
     * is then handed back through the adapter setter. refresh1 targets pastLive, refresh2 liveJc,
     * refresh3 prieview and refresh4 liveIng.
     */
    public void refresh1(String index, String is_collect){
        pastLive.get(Integer.valueOf(index)).setIs_collect(is_collect);
        mAdapter.setPastLive(pastLive);
    }

    public void refresh2(String index, String is_collect){
        liveJc.get(Integer.valueOf(index)).setIs_collect(is_collect);
        mAdapter.setLiveJc(liveJc);
    }

    public void refresh3(String index, String is_collect){
        prieview.get(Integer.valueOf(index)).setIs_collect(is_collect);
        mAdapter.setPrieview(prieview);
    }

    public void refresh4(String index, String is_collect){
        liveIng.get(Integer.valueOf(index)).setIs_collect(is_collect);
        mAdapter.setLiveIng(liveIng);
    }

    private String message_number;

    @Override
    public void initView(View view) {
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        //设置recycelView具体显示为哪一种显示方式
        // 主要有三种 ：
        // LinearLayoutManager 线性显示 ，ListView的效果 (最常用)
        // GridLayoutManager 网格显示 ,GridView的效果
        // StaggeredGridLayoutManager 瀑布流 ，有交错感的效果

        //创建一个线性manager
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycelLv.setLayoutManager(manager);

        // The fragment is passed as the adapter's click listener for onTopClick, onCollectLinClick
        // and the other callbacks.
        mAdapter = new LiveAdapter(getAppContext(),liveIng,pastLive,liveJc,prieview,this);
        recycelLv.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // An empty lastTime asks for the first page and marks the result as a refresh.
                getData("", true);
            }

            @Override
            public void onLoadMore() {
                // The next page is keyed by the inputtime of the last liveJc item, so nothing is
                // requested while liveJc is empty.
                if (liveJc.isEmpty()) {
                    myRefresh.onComplete();
                    return;
                }
                getData(liveJc.get(liveJc.size() - 1).getInputtime(), false);
            }
        });

        // Posting defers the first load until the layout has been attached; the null check covers
        // the views having been unbound by then.
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (myRefresh != null) {
                    myRefresh.setRefreshing(true);
                    myRefresh.onRefresh();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recycelLv and myRefresh from the inflated view; onDestroyView sets them back to
        // null, which is why the network callbacks check them for null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void getData(String lastTime, final boolean isRefresh) {
        CyneZoApi.LiveInfoList(lastTime, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Runs after success or failure and ends either indicator through onComplete;
                // myRefresh is null once the view is destroyed.
                super.onFinish();
                if (myRefresh != null) {
                    myRefresh.onComplete();
                }
            }

            @SuppressWarnings("unused")
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    Type type = new TypeToken<LiveBean>() {
                    }.getType();

                    // Gson returns null for an empty body, in which case nothing is updated.
                    bean = AppContext.createGson().fromJson(responseString, type);

                    if (bean != null) {
                        // These three lists are replaced on every response, load-more pages
                        // included, but the adapter only gets the new references when handleData
                        // rebuilds it on refresh.
                        liveIng = bean.getLive_ing();
                        pastLive = bean.getPast_live();
                        prieview = bean.getLive_preview();
                        List<LiveBean.LiveJcBean> list = bean.getLive_jc();
                        message_number = bean.getMessage_number();


                        LiveFragment.this.handleData(list, isRefresh);
                    }

                } catch (Exception e) {
                    // Any exception while parsing or handling shows a toast when the fragment is
                    // attached, then goes to onFailure, whose body is empty.
                    if (getActivity() != null) {
                        ToastUtils.showToast(getActivity(), "\u6ca1\u6709\u66f4\u591a\u4e86");
                    }
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
            }
        });
    }

    private void handleData(List<LiveBean.LiveJcBean> list, boolean isRefresh) {
        // On refresh liveJc is cleared and refilled even with an empty page. A new adapter is
        // built with the latest lists and message_number, and it is attached with a fresh layout
        // manager only while the view exists. A null page throws in addAll and is caught in
        // onSuccess.
        if (isRefresh) {
            liveJc.clear();
            liveJc.addAll(list);
            mAdapter = new LiveAdapter(getAppContext(), liveIng, pastLive, liveJc, prieview, this);
            mAdapter.setMessage_number(message_number);
            if (recycelLv != null) {
                recycelLv.setLayoutManager(new LinearLayoutManager(getContext()));
                recycelLv.setAdapter(mAdapter);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // On load-more an empty page only shows a toast; otherwise rows are appended and the
            // existing adapter redraws.
            if (list.size() == 0) {
                ToastUtils.showToast(getContext(), "\u6ca1\u6709\u66f4\u591a\u4e86");
            } else {
                liveJc.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }




    @Override
    public void initData() {

    }

    @Override
    public void onTopClick() {
        // The adapter's top item opens the full lecture list screen.
        startActivity(new Intent(getActivity(), LectureRoomActivity.class));
    }

    @Override
    public void onConClick() {

    }

    @Override
    public void onMembeClick() {

    }

    /**
     * The liveJc parameter hides the field and is the list the adapter passes in. Without login
     * only the prompt is shown. A trimmed is_collect other than "0" removes the collection, and
     * "0" adds it. On success the item's string count changes to match, e.g. "5" becomes "4" or
     * "6", and the list redraws.
     */
    @Override
    public void onCollectLinClick(final List<LiveBean.LiveJcBean> liveJc, final int position) {
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(getContext());
        } else {
            if (!liveJc.get(position).getIs_collect().trim().equals("0")) {
                CyneZoApi.LiveRemove(liveJc.get(position).getLive_id(), new TextHttpResponseHandler() {
                    @SuppressWarnings("unused")
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.showToast("\u53d6\u6d88\u6536\u85cf\u6210\u529f", 1000, 0, Gravity.CENTER);
                        int i = Integer.parseInt(liveJc.get(position).getCollect_num()) - 1;
                        liveJc.get(position).setCollect_num(i + "");
                        liveJc.get(position).setIs_collect("0");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {

                    }
                });
            } else {
                CyneZoApi.LiveAdd(liveJc.get(position).getLive_id(), new TextHttpResponseHandler() {
                    @SuppressWarnings("unused")
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.showToast("\u6536\u85cf\u6210\u529f", 1000, 0, Gravity.CENTER);
                        int i = Integer.parseInt(liveJc.get(position).getCollect_num()) + 1;
                        liveJc.get(position).setCollect_num(i + "");
                        liveJc.get(position).setIs_collect("1");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {

                    }
                });
            }
        }
    }
}
