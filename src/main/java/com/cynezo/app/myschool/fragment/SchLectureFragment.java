/*
 * Shows a paged list of lectures for the contract id taken from the launching activity's intent.
 * onViewCreated sets up the list and adapter, adds a scroll listener for paging, then calls
 * refresh, which requests the first page with an empty cursor after 500 ms. Each response merges
 * upcoming and past lectures, and handleData either replaces the adapter contents or appends to
 * them. Later pages use the last item's share date as the cursor. The shared-preferences flag
 * "isNeedRefreshLec" triggers a reload when the fragment becomes visible, and it is cleared at the
 * end of every request.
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
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ActionSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SchLectureFragment extends BaseBuffFragment {
    /**
     * Written into the saved state under the key "tag" in onSaveInstanceState.
     */
    public String tag = getClass().getSimpleName();
    SchoolLecAdapter mAdapter;
    private String id;
    private String type;
    private String classX;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    /**
     * Logo URLs for the share screen. The share sheet item rebuilds this list, and a result from
     * that screen replaces it.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private ArrayList<String> logo;
    /**
     * Request code for the share screen. onActivityResult reads the returned extras only when this
     * code comes back with result code 200.
     */
    public final int CREATE_CODE = 100;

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
     * The page kind depends on maxId alone. handleData receives TextUtils.isEmpty(maxId), so an
     * empty string replaces the list and a share date appends to it.
     */
    private void getData(boolean isRefresh, final String maxId) {
        // Logged on every request, for the first page and for each later page.
        ZhuGeUtil.getmInstance().addEvent("查看第二导师服务内容", "内容类型", "讲座");
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    List<ClassRoomLectureBean> list = new ArrayList<>();
                    Type type = new TypeToken<SchLecBean>() {
                    }.getType();
                    SchLecBean lectureBean = AppContext.createGson().fromJson(
                            s, type);
                    // Upcoming lectures are placed before past ones, and a null or empty part is
                    // skipped. For example, 2 upcoming plus 3 past gives a list of 5 with the
                    // upcoming two first.
                    List<ClassRoomLectureBean> begin_lecture = lectureBean.getBegin_lecture();
                    List<ClassRoomLectureBean> past_lecture = lectureBean.getPast_lecture();
                    if (begin_lecture != null && begin_lecture.size() > 0) {
                        list.addAll(begin_lecture);
                    }
                    if (past_lecture != null && past_lecture.size() > 0) {
                        list.addAll(past_lecture);
                    }
                    handleData(list, TextUtils.isEmpty(maxId));
                    // Checks the adapter's whole list, not the new page. An empty later page
                    // therefore keeps the list visible while earlier items remain.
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

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure. It hides the header and clears the refresh flag,
                // so becoming visible again does not reload until the flag is set again.
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isNeedRefreshLec", false);
            }
        };
        try {
            // Without an intent, no request is made. With the "IsService" extra, the endpoint that
            // also takes the user id extra is called.
            Intent intent = getActivity().getIntent();
            if(intent != null){
                if(intent.getBooleanExtra("IsService",false)){
                    String userid = intent.getStringExtra("userid");
                    CyneZoNet.SchoolLectureInfosNoServie(id, userid, maxId + "", handler);
                }else {
                    CyneZoNet.SchoolLectureInfos(id, maxId + "", handler);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be read before the first refresh, because getData sends this id with every request.
        id = getActivity().getIntent().getStringExtra("contract_id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SchoolLecAdapter();
        recyclerView.setAdapter(mAdapter);
        // Paging starts by assuming more pages exist. handleData switches this off when a later
        // page comes back empty.
        mAdapter.setHasMoreData(true);

        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // Shows the loading footer and scrolls to it before the delayed request.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cursor is the last item's share date. If the list is empty or that
                        // date is empty, no request is sent and the footer stays.
                        if (mAdapter.getList().size() != 0) {
                            String lastShareDate = "";
                            lastShareDate = mAdapter.getList().get(mAdapter.getList().size() - 1).getShare_date();
                            if (TextUtils.isEmpty(lastShareDate)) {
                                return;
                            }
                            getData(false, lastShareDate);
                        }
                    }
                }, 500);
            }
        });
        // Initial load. It runs after the adapter exists, because the response handler uses
        // mAdapter.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            boolean isNeedRefresh = SpUtils.getBoolean(getActivity(), "isNeedRefreshLec", false);
            if (isNeedRefresh && recyclerView != null) {
                refresh();
            }
        }
    }

    @Override
    public void refresh() {
        // Posting through recyclerView means refresh needs the bound view. The request starts 500
        // ms later.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    /**
     * A refresh clears the list and replaces it. Otherwise an empty page turns off hasMoreData but
     * keeps the footer, and a non-empty page is appended with an insert notice. For example, if
     * the item count is 15 after appending 5, the range starts at 10 for 5 items.
     */
    private void handleData(List<ClassRoomLectureBean> list, boolean isRefresh) {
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
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the share screen's selection for the next share dialog. A returned classX takes
        // precedence over the lecture's own.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            idList = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tied to this activity so their handlers do not run after
        // destruction.
        CyneZoNet.CancelRequest(getActivity());
    }

    /**
     * The share item opens the share screen for the given lecture and expects a result under
     * CREATE_CODE.
     */
    private void ShowDialog(final CompanyLectureBean bean, int position) {
        new ActionSheetDialog(getActivity())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Cleared so that logos from an earlier lecture or result are not
                                // sent with this one.
                                idList.clear();
                                Intent intent = new Intent(getActivity(), NewShareKnowLCActivity.class);
                                intent.putExtra("file_id", bean.getId());
                                List<CompanyLectureBean.LogoBean> logo = bean.getLogo();
                                // The company selection and logos are sent only when the lecture
                                // has at least one logo.
                                if (logo != null && logo.size() > 0) {
                                    for (CompanyLectureBean.LogoBean logoBean : logo) {
                                        idList.add(logoBean.getCmy_logo());
                                    }
                                    intent.putStringArrayListExtra("selectList", bean.getCompany());
                                    intent.putStringArrayListExtra("logo", idList);
                                }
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
    public void onSaveInstanceState(Bundle outState) {//记录Fragment状态
        super.onSaveInstanceState(outState);
        outState.putString("tag", tag);
    }
}
