/*
 * Paged variant of the list base activity, using the base_list_page_activity layout. It wires the
 * same title bar, XRecyclerView and empty-state views and gives mList to the subclass adapter. A
 * pull-down goes straight to getData(true, ""), with no OnRefresh hook before it. Load-more calls
 * OnLoadMore only when the list already has items. Subclasses report each fetched page through
 * handleData. handleData keeps mList, the adapter, the spinner state and the placeholder in step.
 * initData depends on initView having installed the adapter and the loading listener.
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

public abstract class BaseListByPageActivity<T> extends BaseActivity {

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
     * Shared by reference with the adapter, so it is always changed in place.
     */
    protected List<T> mList = new ArrayList<>();
    protected RecyclerView.Adapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_page_activity;
    }

    @Override
    public void initData() {
        // The initial load is started as a refresh, through the listener.
        recyclerviewX.refresh();
    }

    @Override
    public void initView() {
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
                // The delayed runnable goes to a Handler made on the main thread, so getData is
                // called there after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //下拉刷新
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
                        // No load-more request is made before any item has arrived.
                        if (mList.size() != 0) {
                            OnLoadMore();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * 刷新数据  需要添加请求
     */
    public abstract void getData(boolean isRefresh, String id);

    /**
     * 加载更多  需要添加请求
     */
    public abstract void OnLoadMore();

    /**
     * 获取IRecyclerViewAdapter
     */
    public abstract RecyclerView.Adapter getRVAdapter(Context context, List<T> mList);

    /**
     * Shown in base_title when initView runs.
     */
    public abstract String getTitleName();

    @OnClick({R.id.base_back, R.id.base_title_right, R.id.iv_right})
    public void onViewClicked(View view) {

        // base_back runs the onFinshClick hook and then finish. Both right-side views call
        // rightClick.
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
        // isRefresh replaces the data. For example, 20 held items followed by a 5-item refresh
        // leave 5.
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            // An empty page ends paging through setNoMore, and the held items stay as they are.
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
        // The placeholder is chosen from the final size of mList, whichever path ran.
        if (mList.size() == 0) {
            setNullInfos(true, "暂无相关内容", R.drawable.article_null);
        } else {
            setNullInfos(false, "暂无相关内容", R.drawable.article_null);
        }
    }

    /**
     * The placeholder and the list are given opposite visibilities.
     */
    protected void setNullInfos(boolean isShowNull, String s, int id) {
        iv_null.setImageResource(id);
        line_null.setVisibility(isShowNull ? View.VISIBLE : View.GONE);
        recyclerviewX.setVisibility(isShowNull ? View.GONE : View.VISIBLE);
        tv_null.setText(s);
    }

}
