/*
 * Base list screen with its own title bar and a pull-to-refresh XRecyclerView. initView sets the
 * title, attaches the subclass adapter over mList, maps pull-down to getData(true, "") and maps
 * reaching the end, after a 500 ms delay, to OnLoadMore. initData makes the first getData(true,
 * "") call. Subclasses fetch the data and pass the result to handleData with the same refresh
 * flag. handleData replaces or appends to mList and finishes the matching spinner.
 */
package com.cynezo.app.need.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTextListFragment<T> extends BaseFragment {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.iv_right)
    public ImageView ivRight;
    @Bind(R.id.base_title_right)
    public TextView tvRight;
    @Bind(R.id.ll_right)
    public LinearLayout ll_right;
    @Bind(R.id.ll_null)
    public LinearLayout ll_null;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_rv)
    public XRecyclerView recyclerviewX;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;

    protected RecyclerView.Adapter mAdapter;

    /**
     * List handed to the adapter by getRVAdapter. handleData changes this list and then notifies
     * the adapter, so the adapter has to read from this same list.
     */
    protected List<T> mList = new ArrayList<>();

    public abstract String getTitleName();

    public abstract RecyclerView.Adapter getRVAdapter(Context context, List<T> list);

    public abstract void getData(boolean isRefresh, String keyword);

    /**
     * 加载更多
     */
    public abstract void OnLoadMore();

    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity_right;
    }

    @Override
    public void initData() {
        getData(true, "");
    }

    @Override
    public void initView(View view) {
        baseTitle.setText(getTitleName());
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerviewX.setLayoutManager(manager);

        mAdapter = getRVAdapter(getActivity(), mList);
        recyclerviewX.setAdapter(mAdapter);

        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true, "");
            }

            @Override
            public void onLoadMore() {
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list means no first page has arrived yet, so the delayed task
                        // skips OnLoadMore.
                        if (mList.size() == 0) {
                            return;
                        }
                        OnLoadMore();
                    }
                }, 500L);
            }
        });
        // Runs last, after the list is set up. When getIsShowTitle returns false, the bar is set
        // to GONE so it takes no space.
        IsShowTitleBar(getIsShowTitle());
    }

    protected abstract boolean getIsShowTitle();

    private void IsShowTitleBar(boolean isShow) {
        baseRlTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.base_back, R.id.iv_right, R.id.ll_right})
    public void onViewClicked(View view) {
        // Back finishes the host activity. The right icon and the right container share the
        // rightClick hook, which does nothing unless a subclass overrides it.
        switch (view.getId()) {
            case R.id.base_back:
                getActivity().finish();
                break;
            case R.id.ll_right:
            case R.id.iv_right:
                rightClick();
                break;
        }
    }

    protected void rightClick() {

    }


    protected void handleData(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the contents, so 20 old items and a page of 10 leave 10; it then
            // stops the pull-down spinner.
            if (mList.size() > 0)
                mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            if (list.size() == 0) {
                // An empty page marks the list as having no more data; loadMoreComplete is not
                // called in this branch.
                recyclerviewX.setNoMore(true);
            } else {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null) {
                    recyclerviewX.loadMoreComplete();
                }
            }
        }
    }

}
