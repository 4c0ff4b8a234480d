/*
 * Shows a paged RecyclerView list for the org_id passed in the arguments. initData calls
 * refreshData, which asks the host MyOrgDNActivity to reload, requests the first page with "0" and
 * rebuilds the list and adapter. Scrolling until the last item's bottom meets the list's bottom
 * calls addData, which requests the next page with addNum and appends it. The dynamic_data list is
 * shared by these paths and by refreshItem and deleteItem, and each change hands the whole list to
 * the adapter. When the view is destroyed, every item is passed to the other screens whose static
 * instance is set.
 */
package com.cynezo.app.origanzition.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.activity.MyOrgDNActivity;
import com.cynezo.app.origanzition.activity.OrgDynamicDetialActivity;
import com.cynezo.app.origanzition.activity.OrgInSerchActivity;
import com.cynezo.app.origanzition.activity.OrgSearchDynamicActivity;
import com.cynezo.app.origanzition.adapter.DynamicListAdapter;
import com.cynezo.app.origanzition.bean.SquarListBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OrgDynamicFragment extends BaseFragment {


    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.emptyll)
    LinearLayout emptyll;
    private DynamicListAdapter dynamicListAdapter;
    /**
     * Holds the items on screen; refreshData replaces it with the parsed list, while addData,
     * refreshItem and deleteItem change it in place.
     */
    private List<SquarListBean.DynamicDataBean> dynamic_data = new ArrayList<>();
    private String org_id;
    /**
     * Value sent with the next load-more request: refreshData sends "0" and resets this to 10, and
     * each successful load-more adds 10, so requests go 0, 10, 20, 30.
     */
    private int addNum = 10;
    /**
     * Set while a load-more request is in flight so repeated scroll events start no second one;
     * cleared in onFinish, which runs after success or failure.
     */
    private boolean isLoadingMore = false;
    /**
     * Refers to the fragment while its view is live, from initView until onDestroyView clears it,
     * so code outside the fragment can reach it.
     */
    public static OrgDynamicFragment instance;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_dynamic;
    }

    @Override
    public void initView(View view) {
        instance=this;
        Bundle arguments = getArguments();
        if (arguments != null) {
            org_id = arguments.getString("org_id");
        }

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // 最后一项完全显示到底部时加载更多
                try {
                    // Takes the last laid-out child; any exception here or below, for example when
                    // no child is laid out, is caught and ignored.
                    View view = recyclerView.getLayoutManager().
                            getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    int lastBottom = view.getBottom();
                    int listBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastPos = recyclerView.getLayoutManager().getPosition(view);
                    // Loads more only when that child's bottom sits exactly on the list's bottom
                    // minus its bottom padding and it is the adapter's final item; a partly hidden
                    // last item does nothing.
                    if (lastBottom == listBottom) {
                        if (lastPos == (recyclerView.getLayoutManager().getItemCount() - 1)) {
                            addData();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

    }

    private void addData() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        CyneZoApi.org_dynamic_dynamic_index("" + addNum, org_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Drops the response if the views were unbound or the fragment detached meanwhile.
                if (rv == null || getActivity() == null) {
                    return;
                }
                // Added before parsing and even when the page is empty, so the next request moves
                // on by 10 either way.
                addNum = addNum + 10;

                SquarListBean listBean = JSON.parseObject(s, SquarListBean.class);
                List<SquarListBean.DynamicDataBean> dynamic_data_more = listBean.getDynamic_data();
                // An empty page only shows a "no more" toast and leaves the list as it is.
                if (dynamic_data_more.size() == 0) {
                    ToastUtils.showToast(getActivity(), "没有更多了");
                } else {
                    for (int i2 = 0; i2 < dynamic_data_more.size(); i2++) {
                        dynamic_data.add(dynamic_data_more.get(i2));
                    }

                    dynamicListAdapter.setDynamicDataBeanList(dynamic_data);

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadingMore = false;
            }
        });
    }


    @Override
    public void initData() {
        refreshData();
    }

    /**
     * The host activity must be a MyOrgDNActivity or the cast throws; its initData runs before the
     * request is sent.
     */
    public void refreshData() {
        ((MyOrgDNActivity)getActivity()).initData();

        CyneZoApi.org_dynamic_dynamic_index("0", org_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                if (rv == null || emptyll == null) {
                    return;
                }
                SquarListBean listBean = JSON.parseObject(s, SquarListBean.class);

                dynamic_data = listBean.getDynamic_data();

                // After this first page, the next load-more asks for 10.
                addNum = 10;
                // A fresh adapter with stable ids replaces any earlier one and the list returns to
                // the top; emptyll is shown only when the page has no items.
                dynamicListAdapter = new DynamicListAdapter();
                dynamicListAdapter.setHasStableIds(true);
                rv.setAdapter(dynamicListAdapter);
                dynamicListAdapter.setGoneOrgType("gone");
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
                rv.scrollToPosition(0);
                if (dynamic_data.size() == 0) {
                    emptyll.setVisibility(View.VISIBLE);
                } else {
                    emptyll.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Swaps bean in at the position of the first item with the same id and refreshes the adapter;
     * with no match nothing changes.
     */
    public void refreshItem(SquarListBean.DynamicDataBean bean) {
        String id = bean.getId();
        for (int i = 0; i < dynamic_data.size(); i++) {

            if (dynamic_data.get(i).getId().equals(id)) {
                dynamic_data.remove(dynamic_data.get(i));
                dynamic_data.add(i, bean);
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);

                break;
            }
        }
    }

    /**
     * Also asks the host MyOrgDNActivity to reload, then removes only the first item with this id.
     */
    public void deleteItem(String id) {
        ((MyOrgDNActivity)getActivity()).initData();

        for (int i = 0; i < dynamic_data.size(); i++) {

            if (dynamic_data.get(i).getId().equals(id)) {
                dynamic_data.remove(dynamic_data.get(i));
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);

                break;
            }
        }
    }


    /**
     * After unbinding and clearing instance, each remaining item goes to refreshItem on every
     * screen whose static instance is set, so those screens take this fragment's copies.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        instance=null;
        if (SquareFragment.instance != null) {
                for (int i = 0; i < dynamic_data.size(); i++) {
                    SquareFragment.instance.refreshItem(dynamic_data.get(i));
                }
        }
        if (OrgSearchDynamicActivity.instance != null) {
            for (int i = 0; i < dynamic_data.size(); i++) {
                OrgSearchDynamicActivity.instance.refreshItem(dynamic_data.get(i));
            }
        }
        if (OrgDynamicDetialActivity.instance != null) {
            for (int i = 0; i < dynamic_data.size(); i++) {
                OrgDynamicDetialActivity.instance.refreshItem(dynamic_data.get(i));
            }
        }
        if (OrgDynamicDetialActivity.instance != null) {
            for (int i = 0; i < dynamic_data.size(); i++) {
                OrgDynamicDetialActivity.instance.refreshItem(dynamic_data.get(i));
            }
        }
        if (OrgInSerchActivity.instance != null) {
            for (int i = 0; i < dynamic_data.size(); i++) {
                OrgInSerchActivity.instance.refreshItem(dynamic_data.get(i));
            }
        }

    }



    /**
     * A positive dy moves toward later items; moveDown's -250 moves 250 pixels back toward the
     * top.
     */
    public void move() {
        rv.scrollBy(0, 100);//主要通过scrollBy()方法来滚动坐标
    }
    public void moveDown() {
        rv.scrollBy(0, -250);

    }

}
