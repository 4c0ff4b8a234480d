/*
 * Base activity for a pull-to-refresh list. It binds the title bar, the XRecyclerView and the
 * empty-state views, and gives mList to the adapter from the subclass. XRecyclerView refresh
 * callbacks become OnRefresh plus getData(true, ""), and load-more callbacks become OnLoadMore.
 * Subclasses fetch data in those methods and pass each result to handleData. handleData replaces
 * or extends mList, notifies the adapter, ends the spinner and switches between the list and the
 * empty placeholder. initData starts a refresh, so it depends on the adapter and listener set in
 * initView.
 */
package com.cynezo.app.need.base;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity {

    @Bind(R.id.base_rv)
    protected XRecyclerView recyclerviewX;
    @Bind(R.id.line_null)
    protected LinearLayout line_null;
    @Bind(R.id.iv_null)
    protected ImageView iv_null;
    @Bind(R.id.tv_null)
    protected TextView tv_null;

    @Bind(R.id.ll_all)
    protected LinearLayout ll_all;
    @Bind(R.id.base_back)
    public ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    protected TextView base_title_right;

    @Bind(R.id.iv_right)
    public ImageView iv_right;

    /**
     * The adapter gets this exact list instance. handleData therefore changes it in place and
     * never reassigns it.
     */
    protected List<T> mList = new ArrayList<>();
    protected RecyclerView.Adapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity;
    }

    @Override
    public void initData() {
        // The first load goes through the same listener path as a pull-down refresh.
        recyclerviewX.refresh();
    }

    @Override
    public void initView() {
        // getTitleName is read only once, here.
        baseTitle.setText(getTitleName());
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(layoutManager);
        //获取adapter
        mAdapter = this.getRVAdapter(this, mList);
        recyclerviewX.setAdapter(mAdapter);

        recyclerviewX.setRefreshProgressStyle(3);//设置下拉刷新的风格
        recyclerviewX.setLoadingMoreProgressStyle(5);//设置上拉刷新的风格
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.getDefaultFootView();
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread, so the delayed call runs there about
                // one second after the pull. OnRefresh runs before getData so a subclass can reset
                // its own state first.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //下拉刷新
                        OnRefresh();
                        getData(true, "");
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    public void run() {
                        // Load-more is skipped while the list is empty, for example after a
                        // refresh that returned nothing.
                        if (mList.size() != 0) {
                            OnLoadMore();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * 刷新数据
     */
    public abstract void getData(boolean isRefresh, String id);

    /**
     * 上拉加载  需要添加请求
     */
    public abstract void OnLoadMore();

    /**
     * 下拉刷新  需要添加请求
     */
    protected void OnRefresh() {

    }

    /**
     * 获取IRecyclerViewAdapter
     */
    public abstract RecyclerView.Adapter getRVAdapter(Context context, List<T> mList);

    /**
     * Text shown in base_title.
     */
    public abstract String getTitleName();

    @OnClick({R.id.base_back, R.id.base_title_right, R.id.iv_right})
    public void onViewClicked(View view) {

        // Back calls the onFinshClick hook and then finishes. The right icon and right title text
        // share rightClick.
        switch (view.getId()) {
            case R.id.base_back:
                onFinshClick();
                finish();
                break;
            case R.id.iv_right:
            case R.id.base_title_right:
                rightClick();
                break;
        }
    }

    protected void rightClick() {

    }

    protected void onFinshClick() {

    }

    /**
     * @param list
     * @param isRefresh 是否是刷新
     */
    protected void handleData(List<T> list, boolean isRefresh) {
        // A refresh replaces the contents. With 10 items held and 3 received, mList ends with
        // those 3.
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            // An empty page marks the end with setNoMore and leaves mList unchanged.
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
        // Runs after either path. If a refresh returns nothing, mList is empty, so the placeholder
        // is shown and the list hidden.
        if (mList.size() == 0) {
            setNullInfos(true, "暂无相关内容", R.drawable.article_null);
        } else {
            setNullInfos(false, "暂无相关内容", R.drawable.article_null);
        }
    }

    /**
     * The list and the placeholder get opposite visibilities, so only one of them is shown at a
     * time.
     */
    protected void setNullInfos(boolean isShowNull, String s, int id) {
        iv_null.setImageResource(id);
        line_null.setVisibility(isShowNull ? View.VISIBLE : View.GONE);
        recyclerviewX.setVisibility(isShowNull ? View.GONE : View.VISIBLE);
        tv_null.setText(s);
    }

}
