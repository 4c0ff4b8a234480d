/*
 * Abstract base for a screen listing items of type T in a pull-to-refresh XRecyclerView under a
 * title bar whose right icon opens a popup of three status choices. initView builds the list on
 * the adapter from getRVAdapter and maps pull-down to getData(true, "") and load-more to
 * OnLoadMore; initData fills the popup choices, builds the popup and requests the first page.
 * handleData is the shown code that updates mList and ends the refresh or load-more indicator.
 * While the popup shows, the activity window is dimmed, and dismissing the popup restores it.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉菜单布局封装
 */

public abstract class BasePopupActivity<T> extends BaseSwipeActivity {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rv)
    XRecyclerView recyclerviewX;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    /**
     * Created in initPopup and shown from the iv_right click, so initPopup must run before that
     * click.
     */
    private CommonPopupWindow window;
    private CommonPopupWindow.LayoutGravity layoutGravity;
    private ListView mListView;
    /**
     * Choices shown in the popup; labels and codes are fixed in initData.
     */
    private List<SelectBean> mListSelect;
    protected RecyclerView.Adapter mAdapter;
    /**
     * Created with the instance and passed as is to getRVAdapter, so the adapter receives the same
     * list that handleData clears and fills.
     */
    protected List<T> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.base_popup_view;
    }

    @Override
    public void initView() {
        recyclerviewX.setHasFixedSize(true);

        // 布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(linearLayoutManager);

        // 适配器
        mAdapter = getRVAdapter(this, mList);

        recyclerviewX.setAdapter(mAdapter);
        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);

        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                getData(true,"");
            }

            @Override
            public void onLoadMore() {
                // The delayed task checks the list again after 500 ms and calls OnLoadMore only
                // when it holds at least one item.
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (mList.size() == 0) {
                            return;
                        }
                        OnLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        // The choices must exist before initPopup, since the popup's initView hands mListSelect to
        // PopSelectAdapter.
        mListSelect = new ArrayList<>();
        mListSelect.add(new SelectBean(false, "全部", "1"));
        mListSelect.add(new SelectBean(false, "待回答", "2"));
        mListSelect.add(new SelectBean(false, "已回答", "3"));
        initPopup();
        getData(true,"");
    }

    /**
     * base_title_right is bound here but has no case, so its taps do nothing; rightClick is not
     * called from this code.
     */
    @OnClick({R.id.base_back, R.id.iv_right, R.id.base_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.iv_right:
                layoutGravity.setHoriGravity(1);
                layoutGravity.setVertGravity(128);
                window.showAtLocation(ivRight, Gravity.TOP, 0, 0);
                // Window alpha 0.3 with FLAG_DIM_BEHIND darkens the screen behind the popup; the
                // popup's dismiss listener sets alpha back to 1.0 and clears the flag.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.3F;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
                break;
        }
    }

    public void initPopup() {
        window = new CommonPopupWindow(BasePopupActivity.this, R.layout.popup_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                mListView = (ListView) view.findViewById(R.id.lv);
                PopSelectAdapter adapter = new PopSelectAdapter(mListSelect, BasePopupActivity.this.getApplicationContext());
                mListView.setAdapter(adapter);
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = BasePopupActivity.this.getWindow().getAttributes();
                        params.alpha = 1.0F;
                        BasePopupActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        BasePopupActivity.this.getWindow().setAttributes(params);
                    }
                });
            }
        };
        layoutGravity = new CommonPopupWindow.LayoutGravity(129);
    }

    protected void rightClick() {

    }

    public abstract RecyclerView.Adapter getRVAdapter(Context context, List<T> mList);

    public abstract void getData(boolean isRefresh, String status);

    public abstract void OnLoadMore();

    /**
     * Merges one page into mList and stops the matching indicator, relying on mAdapter from
     * initView. Refresh replaces the list: 10 items plus a fresh page of 5 leave 5. Load-more
     * appends: 10 plus 5 leave 15, while an empty page only calls setNoMore(true) and leaves mList
     * unchanged.
     */
    protected void handleData(List<T> data, boolean isRefresh) {
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            if (data.size() == 0) {
                recyclerviewX.setNoMore(true);
            } else {
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null) {
                    recyclerviewX.loadMoreComplete();
                }
            }
        }
    }

}
