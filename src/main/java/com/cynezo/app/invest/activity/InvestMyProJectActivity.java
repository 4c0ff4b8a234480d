/*
 * Lists the user's own investment projects in an XRecyclerView and lets them publish, delete, edit
 * or open each one. getData calls CyneZoNet.InvestListInfos with a cursor: an empty string loads
 * the first page, and the last item's project_id loads the next page. The result is merged into
 * mList by handleData, and setNullInfos switches between the list and an empty placeholder.
 * onResume reloads the first page every time the screen comes back into view, so changes made on
 * the create or edit screens show up on return. Publish and delete each ask for confirmation
 * first. Edit and whole-row taps open a different screen depending on the project's staticX.
 */
package com.cynezo.app.invest.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.invest.adapter.InvestMyProAdapter;
import com.cynezo.app.invest.bean.InvestProjectBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.venturecapital.NewProjectActivity;
import com.cynezo.app.venturecapital.create.CreateAprojectActivity;
import com.cynezo.app.venturecapital.create.HaveProjectActivity;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InvestMyProJectActivity extends BaseActivity implements InvestMyProAdapter.OnItemClick {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    protected TextView base_title_right;
    @Bind(R.id.base_rv)
    XRecyclerView recyclerviewX;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.iv_right)
    public ImageView iv_right;


    /**
     * Created in initView over mList; every change to mList below is followed by
     * notifyDataSetChanged on this adapter.
     */
    protected RecyclerView.Adapter mAdapter;
    /**
     * Shared page buffer: a refresh replaces its contents, load-more appends to it, and a
     * successful delete removes one entry by position.
     */
    protected List<InvestProjectBean> mList = new ArrayList<InvestProjectBean>();

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start as well as on every return, so the list does not need a separate
        // initial load.
        getData("");
    }

    public static void goInto(Context context) {
        Intent intent = new Intent(context, InvestMyProJectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_invest_pro;
    }

    @Override
    public void initView() {
        recyclerviewX.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(layoutManager);
        mAdapter = new InvestMyProAdapter(mList, this, this);
        recyclerviewX.setAdapter(mAdapter);
        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                getData("");
            }

            @Override
            public void onLoadMore() {
                // Scrolls to the last row, then requests the next page 500 ms later. The size
                // check skips the request when nothing is loaded, because there is no last
                // project_id to page from.
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() != 0) {
                            getData(mList.get(mList.size() - 1).getProject_id());
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * An empty maxid means a refresh, and any other value means load-more; the same test decides
     * which spinner to stop and which handleData branch to take.
     */
    private void getData(final String maxid) {
        CyneZoNet.InvestListInfos(maxid, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                // On failure only the spinner for the request kind is stopped, and mList stays as
                // it was.
                if (TextUtils.isEmpty(maxid)) {
                    recyclerviewX.refreshComplete();
                } else {
                    recyclerviewX.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<InvestProjectBean> bean = AppContext.createGson().fromJson(responseString, getType());
                handleData(bean, TextUtils.isEmpty(maxid));
                // Evaluated after merging. Example: deleting nothing and refreshing into an empty
                // array gives size 0, which hides the list and shows the placeholder.
                if (mList.size() == 0) {
                    setNullInfos(true, "暂时没有相关内容", R.drawable.demand_null);
                } else {
                    setNullInfos(false, "暂时没有相关内容", R.drawable.demand_null);
                }
            }
        });
    }

    @OnClick({R.id.base_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.iv_right://发布新项目
                CreateAprojectActivity.goInto(this);
                break;
        }
    }

    protected void handleData(List<InvestProjectBean> mList, boolean isRefresh) {
        // A refresh clears the old items and adds the new page even when that page is empty, then
        // stops the pull-to-refresh spinner.
        if (isRefresh) {
            if (this.mList.size() > 0) {
                this.mList.clear();
            }
            this.mList.addAll(mList);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            // An empty page during load-more marks the list as having no more data and leaves
            // mList unchanged; a non-empty page is appended.
            if (mList.size() == 0) {
                recyclerviewX.setNoMore(true);
            } else {
                this.mList.addAll(mList);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null) {
                    recyclerviewX.loadMoreComplete();
                }
            }
        }
    }

    /**
     * isNull chooses which of the placeholder and the list is visible; the icon and message are
     * set either way.
     */
    protected void setNullInfos(boolean isNull, String msg, int resId) {
        iv_null.setImageResource(resId);
        line_null.setVisibility(isNull ? View.VISIBLE : View.GONE);
        recyclerviewX.setVisibility(isNull ? View.GONE : View.VISIBLE);
        tv_null.setText(msg);
    }

    @Override
    public void initData() {

    }

    @Override
    public void OnPostClick(final InvestProjectBean bean, final int postion) {//发布
        // Publishing runs only after the user confirms. The dialog is dismissed as soon as the
        // request is sent, and the list reloads from the first page when the server reports
        // success.
        DialogHelp.getConfirmDialog(this, "确定发布该项目吗？", "", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CyneZoNet.InvestPostInfos(bean.getProject_id(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ShowToast("发布成功!");
                        getData("");
                    }
                });
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void OnDeleteClick(final InvestProjectBean bean, final int postion) {//删除
        DialogHelp.getConfirmDialog(this, "确定删除该项目吗？", "", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On success the item is removed locally by the position given at click time
                // instead of reloading. The placeholder appears only when that removal empties the
                // list.
                CyneZoNet.InvestDeleteInfos(bean.getProject_id(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ShowToast("删除成功!");
                        mList.remove(postion);
                        mAdapter.notifyDataSetChanged();
                        if (mList.size() == 0) {
                            setNullInfos(true, "暂时没有相关内容", R.drawable.demand_null);
                        }
                    }
                });
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void OnEditClick(InvestProjectBean bean, final int postion) {
        // A staticX of "1" opens HaveProjectActivity, and any other value opens
        // NewProjectActivity. Both screens receive the project_id under the "id" extra.
        if (bean.getStaticX().equals("1")) {
            Intent intent = new Intent(this, HaveProjectActivity.class);
            intent.putExtra("id", bean.getProject_id());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewProjectActivity.class);
            intent.putExtra("id", bean.getProject_id());
            startActivity(intent);
        }
    }

    @Override
    public void OnLLAllClick(InvestProjectBean bean, int postion) {
        // Same routing as OnEditClick, so tapping the row and tapping edit lead to the same screen
        // for a given project.
        if (bean.getStaticX().equals("1")) {
            Intent intent = new Intent(this, HaveProjectActivity.class);
            intent.putExtra("id", bean.getProject_id());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewProjectActivity.class);
            intent.putExtra("id", bean.getProject_id());
            startActivity(intent);
        }
    }

    private Type getType() {
        // The anonymous TypeToken subclass keeps List<InvestProjectBean> at runtime so Gson can
        // parse the JSON array into typed beans.
        Type type = new TypeToken<List<InvestProjectBean>>() {
        }.getType();
        return type;
    }
}
