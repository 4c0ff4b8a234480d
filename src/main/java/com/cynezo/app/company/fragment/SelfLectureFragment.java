/*
 * Shows the company's own lectures in a pull-to-refresh list that pages by the id of its last
 * item. getData sends the request, and its handler merges the server's three lecture groups into
 * one list for handleData. handleData either replaces the adapter contents on a refresh or appends
 * a page on load more. Refreshes come from the pull gesture and from onResume when the shared
 * "isRefreshCompany" preference is set, and both go through onRefreshData with a 500 ms delay. A
 * tapped item opens a detail, live or past screen depending on its status, and the share flow
 * keeps the selection the share screen returns for the next share.
 */
package com.cynezo.app.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.CompanyForeshowDetailActivity;
import com.cynezo.app.company.NewShareKnowLCActivity;
import com.cynezo.app.company.adapter.ComLectureAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.AllLectureBean;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelfLectureFragment extends BaseFragment implements ComLectureAdapter.OnItemClickListener, ComLectureAdapter.OnItemLongClickListener {
    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;
    /**
     * Created in initView and used by every response handler and by the load-more callback, so
     * getData must not run before initView.
     */
    ComLectureAdapter mAdapter;
    boolean isFirstAdd = true;
    /**
     * Selection returned by the share screen in onActivityResult; id and logo are sent back
     * together on the next share, but only when id is non-empty.
     */
    private ArrayList<String> id;
    private ArrayList<String> logo;
    private String type;
    private String classX;
    /**
     * Request code for the share screen; onActivityResult only reads results that carry this code
     * together with result code 200.
     */
    public final int CREATE_CODE = 100;

    /**
     * lastId is 0 on a refresh and the id of the last shown lecture on a load more; isRefresh
     * tells both the API and the handler which of the two is running.
     */
    private void getData(boolean isRefresh, int lastId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Runs after both success and failure, so the header and the refresh spinner stop
                // either way; recyclerView is null-checked because unbind sets it to null before a
                // late reply can arrive.
                super.onFinish();
                mAdapter.hideHeader();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only a load more needs its footer released here, because the refresh spinner is
                // stopped in onFinish.
                if (!isRefresh && recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The groups are concatenated in the order in progress, booked, ended, so the list
                // shows them in that order; a missing group is skipped instead of failing.
                List<ClassRoomLectureBean> list = new ArrayList<>();
                Type type = new TypeToken<AllLectureBean>() {
                }.getType();
                AllLectureBean allLectureBean = AppContext.createGson().fromJson(responseString, type);
                if (allLectureBean.getBegin_lecture() != null)
                    //进行中
                    list.addAll(allLectureBean.getBegin_lecture());
                if (allLectureBean.getSoon_lecture() != null)
                    //已预约
                    list.addAll(allLectureBean.getSoon_lecture());
                if (allLectureBean.getPast_lecture() != null)
                    //已结束
                    list.addAll(allLectureBean.getPast_lecture());
                handleData(list, isRefresh);
            }
        };
        // The cursor is sent as a string, e.g. lastId 57 is sent as "57".
        CyneZoApi.getComSelfLecture(isRefresh, "" + lastId, handler);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preference asks this list to reload when the fragment returns to view; this fragment
        // reads the flag but does not reset it.
        if (SpUtils.getBoolean(getActivity(), "isRefreshCompany", false))
            onRefreshData();
    }

    private void onRefreshData() {
        isFirstAdd = true;

        // recyclerView is dereferenced here without a null check, so it must already be bound; the
        // request itself starts 500 ms later from the view's queue.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }

    private void handleData(List<ClassRoomLectureBean> list, boolean isRefresh) {
        // A refresh replaces everything: the old items are cleared before the new page is
        // appended, so an empty reply leaves an empty list.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty load-more page is the end marker: the list stops asking for more instead of
            // appending nothing.
            if (list.size() == 0) {
                if (recyclerView != null)
                    recyclerView.setNoMore(true);
            } else {
                mAdapter.appendToList(list);
                if (recyclerView != null)
                    recyclerView.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_bill_fragment_list;
    }

    @Override
    public void initView(View view) {
        // The adapter is created in this method, so it must run before initData and before any
        // getData call.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ComLectureAdapter(getActivity(), this, this, true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setRefreshProgressStyle(3);
        recyclerView.setLoadingMoreProgressStyle(5);
        recyclerView.setArrowImageView(R.drawable.arrow_down);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no items there is no cursor to page from, so load more does
                        // nothing. Otherwise the last item's id must be numeric text, e.g. "57"
                        // gives lastId 57, and a non-numeric id makes Integer.valueOf throw
                        // NumberFormatException.
                        if (mAdapter.getList().size() == 0) return;
                        int id = Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getId());
                        getData(false, id);
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        // When the preference flag is set, the first load is left to the refresh in onResume
        // instead of also being fetched here.
        mAdapter.showHeader();
        if (!SpUtils.getBoolean(getActivity(), "isRefreshCompany", false))
            getData(true, 0);
    }

    @Override
    public void onShareClick(ClassRoomLectureBean bean) {
        // Opens the share screen for this lecture and, when an earlier share returned a selection,
        // passes that selection and its logos to the share screen again.
        Intent intent = new Intent(getActivity(), NewShareKnowLCActivity.class);
        intent.putExtra("file_id", bean.getId());
        if (id != null && id.size() > 0) {
            intent.putStringArrayListExtra("selectList", id);
            intent.putStringArrayListExtra("logo", logo);
        }
        if (!TextUtils.isEmpty(classX)) {
            intent.putExtra("classX", classX);
        }
        startActivityForResult(intent, CREATE_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 is the value checked here, not Activity.RESULT_OK; any other result
        // leaves the stored selection unchanged.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            id = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
        }
    }

    @Override
    public void onItemClick(ClassRoomLectureBean bean) {
        // Status "2" opens the foreshow detail, "0" the live classroom, and any other value the
        // past-lecture chat; getStatus must not return null, since equals is called on it.
        String status = bean.getStatus();
        if (status.equals("2")) {
            CompanyForeshowDetailActivity.getIn(getActivity(), bean, "expertCard");
        } else if (status.equals("0")) {
            //for 聊天 id name header
            userDao.saveOrUpdateContact(bean.getLectureId(), bean.getNickname(), bean.getAvatarHeadImage());
            // A second fixed contact uses "host_avatar" as both its id and its name, with a
            // constant image address.
            userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://avatar-cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
            ClassRoomCRCompanyActivity.goInto(getActivity(), bean);
        } else {
            CompanyChatBasePastActivity.goInto(getActivity(), bean);
        }
    }

    /**
     * Long presses are accepted but do nothing.
     */
    @Override
    public void onItemLongClick(int position) {
    }
}
