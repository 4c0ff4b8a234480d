/*
 * Shows a paged list of student share items and lets the user open a sharing screen for one item.
 * getData sends one request per page; handleData then either replaces the adapter contents
 * (refresh) or appends a page and updates the footer (load-more). Paging uses the dyn_id of the
 * last loaded item as a cursor, and an empty cursor asks for the first page. A preferences flag,
 * "isNeedRefreshKnow", is cleared when each request finishes and checked when the fragment becomes
 * visible. The adapter is created in onViewCreated, and the network callbacks and scroll listener
 * all rely on it.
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
import com.cynezo.app.myschool.adapter.StuShareAdapter;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.newservice.activity.ServiceCheckBoxActivity;
import com.cynezo.app.newservice.bean.PopupShareBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class StuShareFragment extends BaseFragment implements StuShareAdapter.OnItemClickListener, StuShareAdapter.OnItemLongClickListener{

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    /**
     * Created in onViewCreated; the request callbacks and the scroll listener use it, so no
     * request may finish before it exists.
     */
    StuShareAdapter mAdapter;
    /**
     * Replaced with the "ids" extra whenever onActivityResult accepts a result.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private ArrayList<String> logo;
    private String type;
    private String classX;
    private String id;
    private String userid;
    private String student_id;
    private String zw;
    private String name;
    private String ava;

    /**
     * Request code that onActivityResult matches, together with result code 200.
     */
    public final int CREATE_CODE = 100;

    /**
     * isRefresh picks replace versus append in handleData, and dyn_id is the paging cursor: empty
     * for the first page, otherwise the last loaded item's dyn_id. The contract id comes from the
     * activity's intent and the user id from StudentTutorFragment.
     */
    private void getData(final boolean isRefresh, String dyn_id) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler(){
            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the header is hidden and the
                // refresh flag is cleared either way.
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isNeedRefreshKnow", false);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<PopupShareBean> parseArray = JSON.parseArray(s, PopupShareBean.class);
                // A null parse result becomes an empty list. On refresh this clears the screen; on
                // load-more it shows the no-more-data footer.
                if (parseArray == null) parseArray = new ArrayList<>();
                handleData(parseArray, isRefresh);
            }
        };
        CyneZoNet.getStuShareListSchool(getActivity().getIntent().getStringExtra("contract_id"), "" + dyn_id, StudentTutorFragment.getUserid(), responseHandler);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Caches extras from the launching activity's intent; the activity must still be attached
        // here.
        id = getActivity().getIntent().getStringExtra("contract_id");
        userid = getActivity().getIntent().getStringExtra("userid");
        student_id = getActivity().getIntent().getStringExtra("student_id");
        zw = getActivity().getIntent().getStringExtra("zw");
        name = getActivity().getIntent().getStringExtra("name");
        ava = getActivity().getIntent().getStringExtra("ava");

        recyclerView.setHasFixedSize(true); // 设置 recyclerView 固定大小，提高性能
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // Avatar, name and Zw come from StudentTutorFragment.instance, which must already be set
        // when this view is created.
        mAdapter = new StuShareAdapter(getActivity(), this, this,
                StudentTutorFragment.instance.Ava, StudentTutorFragment.instance.Name, StudentTutorFragment.instance.Zw);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation()); // 打开动画效果
        // On reaching the end, shows the footer and scrolls to the last position so the footer is
        // visible. After 500 ms it requests the next page.
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list has no cursor, so no request is sent. With 10 items, the
                        // cursor is the dyn_id of item index 9.
                        if (mAdapter.getList().size() != 0)
                        getData(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getDyn_id());
                    }
                }, 500);
            }
        });
        // The first page loads 500 ms after the view is built.
        refresh();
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


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when something has set the flag; getData's onFinish clears it again.
        if (isVisibleToUser) { // 如果fragment可见 且需要刷新数据活动
            if (SpUtils.getBoolean(getActivity(), "isNeedRefreshKnow", false)) { // 那么刷新
                refresh();
            }
        }
    }

    @Override
    public void refresh() {
        // The 500 ms delay runs on the list's handler, so the request starts after pending layout
        // work.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }


    /**
     * 处理重新请求或加载更多的数据逻辑
     *
     * @param list_former 本次请求得到的List
     * @param isRefresh   是否重新请求
     */
    private void handleData(List<PopupShareBean> list_former, boolean isRefresh) {
        // A refresh throws away all previous pages and redraws the whole list.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list_former);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty page on load-more ends paging and leaves the footer in its no-more state.
            if (list_former.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);// 显示没有更多数据
            } else {
                mAdapter.appendToList(list_former);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The start position is measured after appending. If getItemCount returns 15 after
                // 5 items are appended, the range inserted is positions 10 to 14.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list_former.size(), list_former.size());
            }
        }
    }

    @Override
    public void onItemClick(ClassRoomLectureBean bean) {
    }

    @Override
    public void onItemBlueClick(ClassRoomLectureBean bean, int position) {
        // Only the blue action does anything; plain and long clicks are ignored.
        ShowDialog(bean, position);
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both the request code 100 and result code 200; 200 is not Activity.RESULT_OK, so a
        // standard OK result is ignored.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            // A result without an "ids" extra leaves idList null.
            idList = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
        }
    }

    private void ShowDialog(final ClassRoomLectureBean bean, final int position) {

        // The sheet can be dismissed by back or an outside touch. Its single blue item opens
        // ServiceCheckBoxActivity with the item's id, data_type "2" and its class type.
        new ActionSheetDialog(getActivity()).builder()
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(getActivity(), ServiceCheckBoxActivity.class);
                                intent.putExtra("file_id", bean.getId());
                                intent.putExtra("data_type", "2");
                                intent.putExtra("classtype", bean.getClassX());
                                startActivity(intent);
                            }
                        }).show();
    }


    /**
     * Switches between the empty-state layout and the list: isNull shows the placeholder image and
     * text and hides the list, and false does the reverse.
     */
    protected void setNullInfos(boolean isNull, String content, int picId) {
        iv_null.setImageResource(picId);
        line_null.setVisibility(isNull ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isNull ? View.GONE : View.VISIBLE);
        tv_null.setText(content);
    }

}
