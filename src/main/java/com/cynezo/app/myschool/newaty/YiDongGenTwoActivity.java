/*
 * Shows the child folders of the folder given by the parent_id extra, pages through them like the
 * top-level picker, and moves the file into parent_id when yidong_ll is tapped. refreshData
 * replaces filelist and resets page, and addData appends to it with page as the offset. Back
 * closes only this screen. Cancel and a successful move also finish YiDongGenActivity through its
 * static instance, so both picker screens close. clickWjjItem is empty, so this screen does not
 * open deeper folders.
 */
package com.cynezo.app.myschool.newaty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.newaty.adapter.NewSchYiDongAdapter;
import com.cynezo.app.myschool.newaty.bean.NewSchBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class YiDongGenTwoActivity extends BaseActivity implements NewSchYiDongAdapter.GoToTwoActivityListener {

    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefreshLayout)
    RecyclerRefreshLayout swipeRefreshLayout;
    @Bind(R.id.mulu_tv)
    TextView muluTv;
    @Bind(R.id.yidong_ll)
    LinearLayout yidongLl;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    @Bind(R.id.base_back)
    ImageView baseBack;
    private NewSchYiDongAdapter newSchYiDongAdapter;
    private String contract_id;
    private String class_id;
    private String parent_id;
    private String from_parent_id;
    private String parent_name;
    private String file_id;
    /**
     * Set by each successful refresh and extended in place by load-more. The same list object is
     * given to the adapter.
     */
    private List<NewSchBean.ListBean> filelist;
    /**
     * The load-more offset. It is reset to 10 by a refresh and raised by 10 after each successful
     * load-more, for example "10" and then "20".
     */
    private int page = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yi_dong_gen_two;
    }

    @Override
    public void initView() {
        contract_id = getIntent().getStringExtra("contract_id");
        class_id = getIntent().getStringExtra("class_id");
        parent_id = getIntent().getStringExtra("parent_id");
        from_parent_id = getIntent().getStringExtra("from_parent_id");
        file_id = getIntent().getStringExtra("file_id");
        // parent_name is trimmed below, so the caller must always pass it. YiDongGenActivity fills
        // it from the tapped folder's file name.
        parent_name = getIntent().getStringExtra("parent_name");

        baseTitle.setText(parent_name.trim());

        // The breadcrumb shows one level under the knowledge-base root, followed by this folder's
        // name.
        muluTv.setText("目录: 知识库 > " + parent_name.trim());

        swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh reloads the children of this screen's parent_id, not the top level.
                refreshData(contract_id, class_id, parent_id);
            }

            @Override
            public void onLoadMore() {
                addData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        newSchYiDongAdapter = new NewSchYiDongAdapter();
        recyclerview.setAdapter(newSchYiDongAdapter);
    }

    @Override
    public void initData() {
        refreshData(contract_id, class_id, parent_id);
    }

    /**
     * The parameters share names with the class_id and parent_id fields, and every caller here
     * passes those fields.
     */
    public void refreshData(String header_id, String class_id, String parent_id) {
        CyneZoApi.school_SchoolFile_move_list(header_id, class_id, parent_id, "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The parsed list replaces filelist, which the next load-more then extends.
                filelist = JSONObject.parseArray(responseString, NewSchBean.ListBean.class);
                page = 10;
                // A null or empty result shows the lineNull placeholder and hides the list.
                if (filelist == null || filelist.size() == 0) {
                    //暂无数据
                    lineNull.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else {
                    lineNull.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    newSchYiDongAdapter.setFilelist(filelist, YiDongGenTwoActivity.this);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so the loading indicator always stops.
                swipeRefreshLayout.onComplete();
            }
        });

    }

    public void addData() {
        // Requests the next page of the same folder, using the current page as the offset.
        CyneZoApi.school_SchoolFile_move_list(contract_id, class_id, parent_id, "" + page, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // page is raised before parsing, so an empty page still moves the offset forward.
                page += 10;
                List<NewSchBean.ListBean> filelist1 = JSONObject.parseArray(responseString, NewSchBean.ListBean.class);
                if (filelist1 == null || filelist1.size() == 0) {
                    ToastUtils.showToast(YiDongGenTwoActivity.this, "没有更多了");
                } else {
                    // Items are appended to the list from the last refresh, which therefore must
                    // have set filelist first.
                    for (int i = 0; i < filelist1.size(); i++) {
                        filelist.add(filelist1.get(i));
                    }
                    newSchYiDongAdapter.setFilelist(filelist, YiDongGenTwoActivity.this);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.onComplete();
            }
        });

    }

    @OnClick({R.id.cancel, R.id.yidong_ll, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back leaves YiDongGenActivity open, so the user returns to the top-level folder
            // list.
            case R.id.base_back:
                finish();
                break;
            // Cancel closes this screen and, if it still exists, the top-level picker, leaving the
            // whole move flow.
            case R.id.cancel:
                finish();
                if (YiDongGenActivity.instance != null) {
                    YiDongGenActivity.instance.finish();
                }
                break;
            case R.id.yidong_ll:
                // When the target folder is the one the file already sits in, no request is made
                // and a toast is shown. For example, a from_parent_id of "7" and a parent_id of
                // "7" stop here.
                if (from_parent_id.equals(parent_id)) {
                    ToastUtils.showToast(this, "文件已经在目标文件夹中");
                } else {
                    //移动到此处
                    CyneZoApi.school_SchoolFile_move_function(file_id, parent_id, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // On success both pickers close. NewSchKnowTwoActivity removes the
                            // moved file by id and NewSchKnowActivity reloads, each only if its
                            // static instance is still set.
                            finish();
                            if (YiDongGenActivity.instance != null) {
                                YiDongGenActivity.instance.finish();
                            }
                            if (NewSchKnowTwoActivity.instance != null) {
                                NewSchKnowTwoActivity.instance.deleteItem(file_id);
                            }
                            if (NewSchKnowActivity.instance != null) {
                                NewSchKnowActivity.instance.refresh();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Left empty, so tapping a folder row on this screen does nothing and the picker stays one
     * level below the top.
     */
    @Override
    public void clickWjjItem(NewSchBean.ListBean bean, int position) {
    }
}
