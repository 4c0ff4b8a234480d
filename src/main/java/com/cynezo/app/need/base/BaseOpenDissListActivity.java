/*
 * Base activity for a discussion list with pull-to-refresh, load-more, a clickable mess_discuss_ll
 * row and an empty-state panel. initView sets the title and attaches the subclass's adapter over
 * mList to the XRecyclerView. initData and each pull refresh call getData(true, ""), and a pull
 * refresh runs the OnRefresh hook first. Reaching the end calls OnLoadMore after 500 ms if mList
 * has items, and handleData merges each returned page into mList. setNullInfos switches between
 * the list and the empty-state panel, and onViewClicked handles taps on the back icon, iv_right
 * and mess_discuss_ll.
 */
package com.cynezo.app.need.base;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newservice.activity.PopupMyPostDisActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOpenDissListActivity<T> extends BaseSwipeActivity {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.iv_right)
    public ImageView iv_right;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    protected TextView base_title_right;
    /**
     * Protected, so subclasses can use the list view directly as well as through handleData and
     * setNullInfos.
     */
    @Bind(R.id.base_rv)
    protected XRecyclerView recyclerviewX;
    protected RecyclerView.Adapter mAdapter;
    protected List<T> mList = new ArrayList<T>();
    @Bind(R.id.mess_discuss_ll)
    LinearLayout mess_discuss_ll;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;


    public abstract void getData(boolean isRefresh, String curpos);

    public abstract String getTitleName();

    public abstract RecyclerView.Adapter getRVAdapter(Context mContext, List<T> mList);

    public abstract void OnLoadMore();


    @Override
    public void initData() {
        // Only pull refreshes run OnRefresh; this first load calls getData alone.
        getData(true, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_open_diss_rv;
    }

    @Override
    public void initView() {
        baseTitle.setText(getTitleName());
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(linearLayoutManager);
        mAdapter = getRVAdapter(this, mList);
        recyclerviewX.setAdapter(mAdapter);
        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // OnRefresh runs before getData on each pull, so anything it resets is already
                // reset when the new request starts. The default does nothing.
                OnRefresh();
                getData(true, "");
            }

            @Override
            public void onLoadMore() {

                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() != 0)
                            OnLoadMore();
                    }
                }, 500);

            }
        });
    }

    protected void OnRefresh() {

    }


    @OnClick({R.id.base_back, R.id.iv_right, R.id.mess_discuss_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.iv_right:
                rightClick();
                break;
            case R.id.mess_discuss_ll:
                // Opens PopupMyPostDisActivity with no extras.
                startActivity(new Intent(this, PopupMyPostDisActivity.class));
                break;
        }
    }

    protected void rightClick() {

    }

    /**
     * A refresh replaces mList: a 4-item page over 12 shown items leaves 4. Load-more appends a
     * non-empty page. An empty page calls setNoMore(true) and leaves mList and the adapter
     * untouched.
     */
    protected void handleData(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();

        } else {
            if (list.size() == 0) {
                recyclerviewX.setNoMore(true);
            } else {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null)
                    recyclerviewX.loadMoreComplete();
            }
        }
    }

    /**
     * isNull true shows line_null and hides the list with GONE; false does the reverse. The image
     * and text are updated with imgId and strNull either way, even when the panel is being hidden.
     */
    protected void setNullInfos(boolean isNull, String strNull, int imgId) {
        this.iv_null.setImageResource(imgId);
        this.line_null.setVisibility(isNull ? View.VISIBLE : View.GONE);
        this.recyclerviewX.setVisibility(!isNull ? View.VISIBLE : View.GONE);
        this.tv_null.setText(strNull);
    }

}
