/*
 * Shows the student's lectures for the contract id in the host activity's intent as a paged
 * RecyclerView list. refresh and onLoadMore both post getData after 500 ms: refresh sends an empty
 * cursor and load-more sends the last lecture's share date. Each response joins begun and past
 * lectures, handleData replaces or extends the adapter list, and line_null replaces the list when
 * the adapter is empty. A stored isNeedRefreshLec flag triggers a refresh when the page becomes
 * visible, and it is cleared whenever a request finishes.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.company.NewShareKnowLCActivity;
import com.cynezo.app.company.bean.CompanyLectureBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.myschool.adapter.SchoolLecAdapter;
import com.cynezo.app.myschool.bean.schservice.SchLecBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseBuffFragment;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 讲座界面
 * */
public class StuLectureFragment extends BaseBuffFragment {

    /**
     * Holds the simple class name, which onSaveInstanceState stores under the key "tag".
     */
    public String tag = this.getClass().getSimpleName();

    SchoolLecAdapter mAdapter;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;

    private String id, type, classX;
    //选中的公司
    private ArrayList<String> idList = new ArrayList<>();
    //公司logo
    private ArrayList<String> logo;
    /**
     * Shared by startActivityForResult in ShowDialog and the check in onActivityResult; a result
     * is only read when this code returns with result code 200.
     */
    public final int CREATE_CODE = 100;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once and reused by every request; it is null when the host intent has no
        // "contract_id" extra.
        id = getActivity().getIntent().getStringExtra("contract_id");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mAdapter = new SchoolLecAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setHasMoreData(true);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                //加载的同时，滚动条向下滚动
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

                // After 500 ms the last lecture's share date becomes the paging cursor; with no
                // items or an empty date nothing is requested and the footer stays shown.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            String id = mAdapter.getList().get(mAdapter.getList().size() - 1).getShare_date();
                            if (TextUtils.isEmpty(id)) {
                                return;
                            }
                            getData(false, id);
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
        // The hint can arrive while no view exists, so getActivity and recyclerView are checked
        // first; a refresh only follows when the isNeedRefreshLec flag was set true elsewhere, and
        // onFinish clears it.
        if (isVisibleToUser && getActivity() != null && recyclerView != null) {
            if (SpUtils.getBoolean(getActivity(), "isNeedRefreshLec", false)) {
                refresh();
            }
        }
    }

    @Override
    public void refresh() {
        // Posted on recyclerView, so the view must exist; the empty maxId makes handleData replace
        // the whole list.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview2_sch;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    /**
     * 请求数据
     */
    private void getData(final boolean isRefresh, String maxId) {

        // Callbacks run after the request returns; onFinish follows both success and failure, so
        // the header is hidden and the flag reset either way.
        TextHttpResponseHandler i = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isNeedRefreshLec", false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    List<ClassRoomLectureBean> list = new ArrayList<>();

                    Type listType = new TypeToken<SchLecBean>() {
                    }.getType();

                    // The response is one object, not a list; begun lectures come first, then past
                    // lectures, and a null or empty part is skipped. Malformed JSON or a null bean
                    // throws inside this try, leaving the list and empty view unchanged.
                    SchLecBean bean = AppContext.createGson().fromJson(responseString, listType);
                    //已开始的讲座
                    List<ClassRoomLectureBean> contract_info = bean.getBegin_lecture();
                    //过去的讲座
                    List<ClassRoomLectureBean> past_contract_info = bean.getPast_lecture();

                    if (contract_info != null && contract_info.size() > 0) {
                        list.addAll(contract_info);
                    }
                    if (past_contract_info != null && past_contract_info.size() > 0) {
                        list.addAll(past_contract_info);
                    }

                    // Replace or append is chosen by maxId rather than isRefresh: "" from refresh
                    // replaces, a share date appends.
                    handleData(list, TextUtils.isEmpty(maxId));

                    // Judged on the adapter's whole list, so an empty later page keeps loaded
                    // lectures visible.
                    if (mAdapter.getList().size() == 0) {
                        line_null.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        line_null.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        try {
            // The try only guards sending the request; "" + maxId sends the text "null" for a null
            // maxId.
            CyneZoNet.SchoolLectureInfosNoServie(id, StudentTutorFragment.getUserid(), "" + maxId, i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理数据
     */
    private void handleData(List<ClassRoomLectureBean> list, boolean isRefresh) {
        // Refresh swaps the list and redraws all rows; on load-more an empty page only calls
        // setHasMoreDataAndFooter(false, true), otherwise the page is appended.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(list);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The range starts at getItemCount() - list.size(): if the count is 12 after
                // appending 5 items, positions 7 to 11 are reported inserted.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned ids, logos, type and classX replace the fields; the stored classX then wins
        // the next time the share dialog opens.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            //选中的公司id
            idList = data.getStringArrayListExtra("ids");
            //公司的logo
            logo = data.getStringArrayListExtra("logo");
            //确定类型
            type = data.getStringExtra("type");

            classX = data.getStringExtra("classX");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CyneZoNet.CancelRequest(getActivity());
    }

    /**
     * dialog
     *
     * @param bean     bean
     * @param position position
     */
    private void ShowDialog(final CompanyLectureBean bean, int position) {
        new ActionSheetDialog(getActivity()).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                // idList is cleared and refilled with the lecture's logo values,
                                // dropping any ids stored by onActivityResult.
                                idList.clear();
                                Intent intent = new Intent(getActivity(), NewShareKnowLCActivity.class);
                                intent.putExtra("file_id", bean.getId());

                                List<CompanyLectureBean.LogoBean> logo = bean.getLogo();
                                if (logo != null && logo.size() > 0) {
                                    // Inside this loop bean names the LogoBean; after it, bean is
                                    // the lecture again, so getCompany reads the lecture's
                                    // companies.
                                    for (CompanyLectureBean.LogoBean bean : logo) {
                                        idList.add(bean.getCmy_logo());
                                    }
                                    intent.putStringArrayListExtra("selectList", bean.getCompany());
                                    intent.putStringArrayListExtra("logo", idList);
                                }

                                // A non-empty classX from an earlier share result wins; otherwise
                                // the lecture's own classX is sent.
                                if (!TextUtils.isEmpty(classX)) {
                                    intent.putExtra("classX", classX);
                                } else {
                                    intent.putExtra("classX", bean.getClassX());
                                }
                                startActivityForResult(intent, CREATE_CODE);

                            }
                        })
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                            }
                        }).show();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tag", tag);
    }
}
