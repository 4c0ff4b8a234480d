/*
 * Lists products in a pull-to-refresh XRecyclerView and keeps the scroll position across
 * instance-state save and restore. initView builds the layout manager, adapter and loading
 * listener. initData starts a refresh, whose listener calls getData(true, 0). getData sends the
 * request, and handleData merges the parsed products into mList, the list the adapter was built
 * with. The title's left text closes the screen, and the right icon opens SearchClassifyActivity
 * with type "1".
 */
package com.cynezo.app.need.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.activity.SearchClassifyActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ProductBean;
import com.cynezo.app.need.adapter.NewDemandAdapter;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.need.bean.DemandListBean;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewDemandActivity extends BaseSwipeActivity {
    @Bind(R.id.tv_title_v_left)
    TextView tvTitleVLeft;
    @Bind(R.id.iv_title_v_right)
    ImageView ivTitleVRight;
    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;
    private NewDemandAdapter mAdapter;
    /**
     * mList is handed to the adapter once and then changed in place, so replacing the object would
     * detach it from the adapter.
     */
    List<ProductBean> mList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private String TAG = getClass().getSimpleName();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // -1 is both the default and the value findFirstCompletelyVisibleItemPosition returns when
        // no row is fully visible, so either case skips scrolling. layoutManager is also null
        // until initView has run.
        int position = savedInstanceState.getInt("position", -1);
        if (layoutManager != null&&position!=-1) {
            layoutManager.scrollToPosition(position);
        }
        Log.e(TAG, "onRestoreInstanceState: "+position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (layoutManager != null) {
            // Saves the first fully visible row rather than a partly visible one, so restoring
            // lands on a row that was wholly shown.
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            outState.putInt("position", position);
            Log.e(TAG, "onSaveInstanceState: "+position);
        }
    }

    @Override
    public void initData() {
        // Starts the refresh that goes through the loading listener's onRefresh, which requests
        // page 0.
        recyclerView.refresh();
    }

    @Override
    public void initView() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewDemandAdapter(mList, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setRefreshProgressStyle(3);//设置下拉刷新样式
        recyclerView.setLoadingMoreProgressStyle(5);//样式
        recyclerView.setArrowImageView(R.drawable.arrow_down);//设置下拉刷新的图标

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true, 0);

            }

            @Override
            public void onLoadMore() {

                //设置加载更多移到底部
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() == 0) {
                            return;
                        } else {
                            recyclerView.setNoMore(true);
                        }
                    }
                }, 500);
            }
        });
    }
    private void getData(final boolean isRefresh, final int page) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
                if (recyclerView!=null) {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Parses with the Gson from AppContext.createGson into DemandListBean; a null
                // product list leaves mList unchanged.
                Type mType = new TypeToken<DemandListBean>() {
                }.getType();
                DemandListBean data = (DemandListBean) AppContext.createGson().fromJson(responseString, mType);
                List<ProductBean> produc = data.getProduct();
                if (produc != null) {
                    handleData(produc, isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                // Logs the status and body with the exception, then shows 加载失败 (load failed).
                Log.e(TAG, "onFailure: " + statusCode + " " + responseString, e);
                ToastUtils.showToast(NewDemandActivity.this, "加载失败");
            }
        };
        // The page number is sent as a decimal string, so 0 becomes "0", together with the refresh
        // flag.
        CyneZoApi.getNewDemandListInfos(isRefresh, page+"", handler);
    }
    private void handleData(List<ProductBean> list, boolean isRefresh) {
        // A refresh replaces the old items. A load-more with an empty page marks the end, and a
        // non-empty page is appended: for example, 20 items plus a page of 10 leaves 30.
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerView.refreshComplete();
        } else {
            if (list.size() == 0) {
                recyclerView.setNoMore(true);

            } else {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }
        }
    }

    @OnClick({R.id.tv_title_v_left, R.id.iv_title_v_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_v_left:
                finish();
                break;
            case R.id.iv_title_v_right:
                Intent intent = new Intent(this, SearchClassifyActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.new_deman_view;
    }
}
