/*
 * Lists the company's own questions with pull-to-refresh and pages by the last item's askId.
 * getData requests a page, parses the reply as a JSON array and passes it to handleData, which
 * replaces the list on a refresh or appends to it on a load more. Every finished request clears
 * the shared "isRefreshCompany" preference, which onResume checks to trigger a reload. The
 * fragment also acts as the record layout listener and keeps ClassRoomRecordLayout's static
 * prePlayingPosition in step with the adapter after playback changes.
 */
package com.cynezo.app.company.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceQuesAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class SelfQuestionFragment extends BaseFragment implements ServiceQuesAdapter.OnItemClickListener, ServiceQuesAdapter.OnItemLongClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {
    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;
    /**
     * Created in initView and used by every response handler, so no request may be sent before
     * initView.
     */
    ServiceQuesAdapter mAdapter;

    private void getData(boolean isRefresh, int lastId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                // The flag is cleared after every request, including load-more and failed ones, so
                // onResume does not reload again until something sets the flag anew.
                SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only a load-more footer is released here, because the refresh spinner stops in
                // onFinish.
                if (!isRefresh && recyclerView != null)
                    recyclerView.loadMoreComplete();
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                }.getType();
                // A null parse result, e.g. from an empty body, is dropped without touching the
                // list, while an empty array still reaches handleData.
                List<ClassRoomItemDataBean> dataBeanList = AppContext.createGson().fromJson(responseString, type);
                if (dataBeanList != null)
                    handleData(dataBeanList, isRefresh);
            }
        };
        // lastId 0 with isRefresh true asks for the first page; otherwise lastId is the askId of
        // the last item, sent as a string.
        CyneZoApi.getComSelfQuestion(isRefresh, "" + lastId, handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SpUtils.getBoolean(getActivity(), "isRefreshCompany", false))
            onRefreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void onRefreshData() {
        // recyclerView must be bound here, since it is used without a null check; the fetch starts
        // 500 ms later.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }

    private void handleData(List<ClassRoomItemDataBean> list, boolean isRefresh) {
        // A refresh clears the list before appending, so an empty first page empties the list.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty load-more page marks the end and stops further load mores; a non-empty page
            // is appended and releases the footer.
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
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // This fragment is passed three times, as the click, long-click and record listener.
        mAdapter = new ServiceQuesAdapter(getActivity(), this, this, this);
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
                        // No items means no cursor, so load more stops here. Otherwise the last
                        // askId must be numeric text, e.g. "120" gives 120, or Integer.valueOf
                        // throws.
                        if (mAdapter.getList().size() == 0) return;
                        int id = Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getAskId());
                        getData(false, id);
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        // Unlike the lecture list, this fragment always requests the first page here, whatever the
        // preference flag holds.
        mAdapter.showHeader();
        getData(true, 0);
    }

    @Override
    public void onItemClick(ClassRoomItemDataBean bean) {
        // Opens the question detail with the item's contract id and export hot id, plus the bean
        // itself.
        FirmIssueActivity.getIn(getActivity(), bean.getContract_id(), bean.getExportHotId(), bean, false);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int prePlayingPosition) {
        ServiceQuesAdapter quesAdapter = (ServiceQuesAdapter) adapter;
        quesAdapter.refreshDateState();
        List<ClassRoomItemDataBean> list = quesAdapter.getList();
        if (prePlayingPosition != -1 && list != null && list.size() > prePlayingPosition) {
            if (list.get(prePlayingPosition).isPlaying()) {
                ClassRoomRecordLayout.prePlayingPosition = prePlayingPosition;
            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        } else {
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }
}
