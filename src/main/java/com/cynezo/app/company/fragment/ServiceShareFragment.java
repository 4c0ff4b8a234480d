/*
 * Shows a paged list of shared items for the host activity's contract and lets the user open a
 * sharing setup screen from an item. onViewCreated builds the list and starts the first load.
 * refresh, the scroll listener and setUserVisibleHint lead to getData, whose handler parses with
 * fastjson and calls handleData. Paging uses the last item's dyn_id as a string cursor, with an
 * empty string for a reload. A shared preference flag, cleared after each request, makes the tab
 * reload when it next becomes visible.
 */
package com.cynezo.app.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceShareAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.activity.ServiceCheckBoxActivity;
import com.cynezo.app.newservice.bean.PopupShareBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ServiceShareFragment extends BaseFragment implements ServiceShareAdapter.OnItemClickListener, ServiceShareAdapter.OnItemLongClickListener {
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    ServiceShareAdapter mAdapter;
    private String id;
    private String type;
    private String classX;
    NewServiceDNActivity mActivity;
    /**
     * These four values are written only by onActivityResult, from the returned extras.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private ArrayList<String> logo;
    /**
     * onActivityResult reads the extras only when the request code equals this value and the
     * result code is 200.
     */
    public final int CREATE_CODE = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_share;
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires a NewServiceDNActivity host. Requests are skipped while this reference
        // is null.
        mActivity = (NewServiceDNActivity) getActivity();
        id = getActivity().getIntent().getStringExtra("contract_id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ServiceShareAdapter(getActivity(), this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer is shown and scrolled into view. After 500 ms the last item's dyn_id
                // is sent as the cursor, and an empty list sends nothing.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            getData(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getDyn_id());
                        }
                    }
                }, 500);
            }

        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before views are bound, while recyclerView is still null, so that
        // check prevents refresh from running too early. The flag limits reloads to times when it
        // has been set.
        if (isVisibleToUser && recyclerView != null && SpUtils.getBoolean(getActivity(), "isNeedRefreshKnow", false)) {
            refresh();
        }

    }

    @Override
    public void refresh() {
        // The load is posted to the list's queue after 500 ms. An empty lastId with isRefresh true
        // makes handleData replace the list.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    private void getData(final boolean isRefresh, String lastId) {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // This runs after success and after failure, so each request hides the header and
                // clears the flag once.
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isNeedRefreshKnow", false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<PopupShareBean> bean = JSON.parseArray(responseString, PopupShareBean.class);
                if (bean != null) {
                    handleData(bean, isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the footer is removed. The items and hasMoreData stay, so a
                // later scroll tries again.
                mAdapter.setHasFooter(false);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        };

        if (mActivity != null) {
            // isRefresh is not sent. The call gets only the contract id and the cursor, and
            // isRefresh only steers handleData.
            CyneZoNet.getServiceShareListSchool(mActivity.contract_id, lastId + "", mHandler);
        }
    }

    /**
     * A refresh replaces the list. An empty further page sets no more data and keeps the footer.
     * Otherwise the page is appended and reported as an inserted range: a count of 12 after 4 are
     * added gives positions 8 to 11.
     */
    private void handleData(List<PopupShareBean> bean, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(bean);
            mAdapter.notifyDataSetChanged();
        } else if (bean.size() == 0) mAdapter.setHasMoreDataAndFooter(false, true);
        else {
            mAdapter.appendToList(bean);
            mAdapter.setHasMoreDataAndFooter(true, true);
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - bean.size(), bean.size());
        }
    }


    @Override
    public void onItemClick(ClassRoomLectureBean data) {
    }

    /**
     * A tap on an item's blue control opens the action sheet for that item.
     */
    @Override
    public void onItemBlueClick(ClassRoomLectureBean data, int position) {
        ShowDialog(data, position);

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match. Any other result leaves the stored values as they were.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            idList = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
        }

    }

    /**
     * Builds a one-item action sheet that can be closed with back or an outside touch. Choosing
     * the item starts ServiceCheckBoxActivity with the item's id, data type "2" and its class
     * type.
     */
    private void ShowDialog(final ClassRoomLectureBean data, int position) {
        new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true).
                addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(getActivity(), ServiceCheckBoxActivity.class);
                                intent.putExtra("file_id", data.getId());
                                intent.putExtra("data_type", "2");
                                intent.putExtra("classtype", data.getClassX());
                                startActivity(intent);
                            }
                        }).show();
    }



    /**
     * @param isShow    true 显示空缺 false 有数据隐藏空缺
     * @param text      展示字眼
     * @param drawlable 展示的干  0无图片
     */
    protected void setNullInfos(boolean isShow, String text, int drawlable) {
        // isShow true shows the empty panel and hides the list, and false does the reverse. The
        // image and text are set in either case.
        iv_null.setImageResource(drawlable);
        line_null.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        tv_null.setText(text);
    }

}
