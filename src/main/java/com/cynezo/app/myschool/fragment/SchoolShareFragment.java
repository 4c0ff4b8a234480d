/*
 * Shows a paged list of shared items for one contract, loaded over the network. onViewCreated
 * reads the contract id from the host activity's intent, builds the RecyclerView and adapter, adds
 * a load-more scroll listener and fetches the first page. getData passes an empty cursor for a
 * refresh and the last item's dyn_id for the next page, and handleData either replaces or appends
 * the results. The "isNeedRefreshKnow" preference flag is cleared when every request finishes; if
 * it is set when the fragment becomes visible, the list is reloaded. Tapping an item's blue
 * control opens an action sheet that starts ServiceCheckBoxActivity.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.myschool.adapter.SchoolShareAdapter;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.newservice.activity.ServiceCheckBoxActivity;
import com.cynezo.app.newservice.bean.PopupShareBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SchoolShareFragment extends BaseFragment implements SchoolShareAdapter.OnItemClickListener, SchoolShareAdapter.OnItemLongClickListener  {
    /**
     * Created in onViewCreated; its list is both what is shown and the source of the paging
     * cursor.
     */
    SchoolShareAdapter mAdapter;

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    /**
     * Contract id from the intent extra "contract_id", sent with every page request.
     */
    private String id;
    /**
     * Filled in onActivityResult, along with classX, idList and logo, when a CREATE_CODE request
     * returns result 200.
     */
    private String type;
    private String classX;
    private ArrayList<String> idList=new ArrayList<>();
    private ArrayList<String> logo;
    /**
     * Request code that onActivityResult matches before it reads the returned extras.
     */
    public final int CREATE_CODE = 100;
    public SchoolShareFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_share;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void initData() {

    }
    /**
     * get data
     *
     */
    private void getData(final boolean isRefresh, String index) {
        // Fetches one page. isRefresh true replaces the list and false appends to it; index is the
        // paging cursor, "" for the first page, otherwise the dyn_id of the last loaded item.
        TextHttpResponseHandler yourHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Runs after both success and failure, so the header is hidden and the refresh
                // flag is cleared even when the request fails.
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isNeedRefreshKnow", false);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                List<PopupShareBean> list = JSON.parseArray(responseString, PopupShareBean.class);
                // Guards against a null parse result so handleData always receives a list; an
                // empty list on a load-more marks the end of the data.
                if (list == null) list = new ArrayList<>();


                handleData(list, isRefresh);
            }
            // A failure leaves the list as it is; only onFinish's cleanup runs.
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {

            }
        };
        CyneZoNet.getStuShareSchool(id,index+"",yourHandler);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("contract_id");
        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SchoolShareAdapter(getActivity(),this,this);
        recyclerView.setAdapter(mAdapter);
        // Paging stays on until a load-more returns an empty page.
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {

            @Override
            public void onLoadMore() {
                // Shows the footer first, then scrolls to the last position so the footer comes
                // into view while the next page loads.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // With an empty list there is no last item to take a cursor from, so no
                        // request is sent; get(size - 1) would throw on an empty list.
                        if (!(mAdapter.getList().size() == 0)) {
                            getData(false,  mAdapter.getList().get(mAdapter.getList().size()-1).getDyn_id());
                        }
                    }
                }, 500);
            }
        });
        // Records an event through ZhuGeUtil each time the view is created.
        ZhuGeUtil.getmInstance().addEvent("查看第二导师服务内容","内容类型","分享内容");
        // The first page is loaded after the adapter and listener are in place, because handleData
        // and onFinish both use mAdapter.
        refresh();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the fragment turns visible and another screen has set the flag;
        // onFinish clears it again.
        if (isVisibleToUser){
            if (SpUtils.getBoolean(getActivity(),"isNeedRefreshKnow",false)){
                refresh();
            }
        }
    }

    @Override
    public void refresh() {
        // Waits 500 ms, then requests the first page with an empty cursor and replaces the list.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);

    }


    private void handleData(List<PopupShareBean> findBeanList, boolean isRefresh) {
        if (isRefresh){
            // Refresh path: the old items are dropped and the whole list is redrawn, even when the
            // new page is empty.
            mAdapter.getList().clear();
            mAdapter.appendToList(findBeanList);
            mAdapter.notifyDataSetChanged();
        }else{
            if (findBeanList.size() == 0) {
                // Load-more path with an empty page: the adapter is told that no more data exists,
                // which ends paging.
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(findBeanList);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The insert starts at the item count minus the page size; if getItemCount returns
                // 15 after a 5-item page, positions 10 to 14 are announced.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - findBeanList.size(), findBeanList.size());
            }
        }

    }

    @Override
    public void onItemClick(ClassRoomLectureBean bean) {

    }

    @Override
    public void onItemLongClick(int position) {


    }

    @Override
    public void onItemBlueClick(ClassRoomLectureBean bean, int itemPosition) {

        // Opens the action sheet for this item; itemPosition is passed in but not used.
        ShowDialog(bean,itemPosition);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras are read only for the CREATE_CODE request with result code 200; any other result
        // leaves the fields unchanged.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            idList=data.getStringArrayListExtra("ids");
            logo=data.getStringArrayListExtra("logo");
            type=data.getStringExtra("type");
            classX=data.getStringExtra("classX");
        }
    }
    private void ShowDialog(final ClassRoomLectureBean bean, int itemPosition){

        // A cancellable sheet with one item; tapping outside it closes it.
        new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Opens the sharing screen with the item's id as file_id, data_type "2"
                        // and its class as classtype.
                        Intent intent = new Intent(getActivity(), ServiceCheckBoxActivity.class);
                        intent.putExtra("file_id",bean.getId());
                        intent.putExtra("data_type","2");
                        intent.putExtra("classtype",bean.getClassX());
                        startActivity(intent);
                    }
                }).show();
    }



    /**
     * Toggles between the empty-state block and the list: isNull true shows line_null with the
     * given image and text and hides the list, and false does the reverse.
     */
    protected void setNullInfos(boolean isNull, String content, int resId) {
        iv_null.setImageResource(resId);
        line_null.setVisibility(isNull ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isNull ? View.VISIBLE : View.GONE);
        tv_null.setText(content);
    }
}
