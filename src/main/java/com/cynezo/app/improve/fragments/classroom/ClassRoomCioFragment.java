/*
 * Shows a paged list of CIO questions, with header sections for hot topics, hot questions and
 * lectures, all filled from one JSON response per request. Each request sends finalId, which is
 * empty for the first page and is then the export hot id of the last item received, so a refresh
 * resets it and a load-more continues from it. The response handler is built in onCreate and
 * reused by every request. On resume, flags in shared preferences decide whether a hot question or
 * the last clicked item is marked as bought, and voice playback is reset on pause.
 */
package com.cynezo.app.improve.fragments.classroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomHeadHotAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomIndexAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomCioBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.fragments.base.BaseRecyclerViewFragment;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClassRoomCioFragment extends BaseRecyclerViewFragment<ClassRoomItemDataBean> implements ClassRoomRecordLayout.ClassRoomRecordLayoutListener {

    /**
     * Same object as mAdapter, kept under its concrete type so header data can be passed through
     * setClassRoomHeadData.
     */
    private ClassRoomIndexAdapter classRoomIndexAdapter;
    /**
     * Paging cursor sent with every request; it is cleared in onRefreshing and advanced in
     * onSuccess.
     */
    private String finalId = "";
    private AsyncHttpResponseHandler reqHandler;
    //记点击item 位置
    private int clickPosition = -1;
    //cio 热点问题 数据
    private List<ClassRoomItemDataBean> mineHotCioQuesList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler has to exist before requestData runs, because that method passes reqHandler
        // straight to the API call.
        resultData();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.common_bg));
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    //停止语音播放，并重置所有 item 的播放状态
    @Override
    public void onPause() {
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        List<ClassRoomItemDataBean> items = mAdapter.getItems();
        if (items != null) {
            for (ClassRoomItemDataBean dataBean : items) {
                dataBean.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            // Clears the shared static index so that no item is treated as still playing after the
            // fragment returns.
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
        super.onPause();
    }

    @Override
    protected BaseRecyclerAdapter<ClassRoomItemDataBean> getRecyclerAdapter() {
        classRoomIndexAdapter = new ClassRoomIndexAdapter(getActivity(),
                ClassRoomVpFragment.CLASS_ROOM_CIO_TYPE,
                this);
        // Routes taps on list rows to onItemClick below.
        classRoomIndexAdapter.setOnItemClickListener(this);
        return classRoomIndexAdapter;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass captures ClassRoomCioBean as a Type for Gson in
        // onSuccess.
        return new TypeToken<ClassRoomCioBean>() {
        }.getType();
    }

    @Override
    public void onRefreshing() {
        // Reset before the base refresh so the request it starts asks for the first page.
        finalId = "";
        super.onRefreshing();
    }

    @Override
    protected void requestData() {
        super.requestData();
        CyneZoApi.getClassRoomCioData(finalId, reqHandler);
    }

    private void resultData() {
        reqHandler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Stops the refresh indicator and switches the list footer to the load-error
                // state.
                mRefreshLayout.onComplete();
                //提示连接错误
                mAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                Log.d("cyneZo", (responseString == null ? "未知原因" : responseString));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A 400 response skips parsing and also skips onRequestFinish.
                if (statusCode != 400) {
                    ClassRoomCioBean classRoomCioBean = null;
                    try {
                        // On malformed JSON the exception is printed and the bean stays null, so
                        // the list is left unchanged but onRequestFinish still runs.
                        classRoomCioBean = AppContext.createGson().
                                fromJson(responseString, getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (classRoomCioBean != null) {
                        //获取finalId
                        List<ClassRoomItemDataBean> indexQuesList = classRoomCioBean.getCioHadWorkQuesList();
                        if (indexQuesList != null && !indexQuesList.isEmpty()) {
                            // The last item of the page supplies the next cursor. If it is null,
                            // finalId keeps its old value and the next load repeats that cursor.
                            ClassRoomItemDataBean dataBean = indexQuesList.get(indexQuesList.size() - 1);
                            if (dataBean != null) {
                                finalId = dataBean.getExportHotId();
                            }
                        }
                        //设置 item 数据
                        setListData(indexQuesList != null ? indexQuesList : new ArrayList<ClassRoomItemDataBean>());
                        //设置 头部
                        if(mAdapter !=null){
                            // Kept so that updateQuestion can later mark a hot question as bought
                            // without a new request.
                            mineHotCioQuesList = classRoomCioBean.getHotCioQuesList();
                            classRoomIndexAdapter.setClassRoomHeadData(classRoomCioBean.getHotCioList(),
                                    mineHotCioQuesList,
                                    classRoomCioBean.getPastLectureList(),
                                    classRoomCioBean.getBeginLectureList(),
                                    classRoomCioBean.getSoonLectureList());
                        }
                    }
                    onRequestFinish();
                }
            }
        };
    }

    private void setListData(List<ClassRoomItemDataBean> indexQuesList) {
        // A refresh replaces the rows and re-enables load-more, while a load-more appends to them.
        if (mIsRefresh) {
            mAdapter.clear();
            mAdapter.addAll(indexQuesList);
            mRefreshLayout.setCanLoadMore(true);
        } else {
            mAdapter.addAll(indexQuesList);
        }
        // A page shorter than 10 ends paging. For example, 7 items set STATE_NO_MORE, while
        // exactly 10 leave loading open.
        if (indexQuesList.size() < 10) {
            mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateQuestion();
    }

    //如果点击热点问题，返回是则更新数据
    private void updateQuestion() {
        // The hot-question flag takes priority, and the clicked-row path is checked only when it
        // is false.
        boolean isClickHotQuestion = SpUtils.getBoolean(getContext(),
                "CLICK_HOT_QUESTION_CIO", false);
        if (isClickHotQuestion) {
            String exportHotId = SpUtils.
                    getString(getActivity(), "CLICK_HOT_QUESTION_CIO_ID", "");
            //热点问题id 不为空，则更新
            if (!TextUtils.isEmpty(exportHotId) && mineHotCioQuesList!=null
                    && mineHotCioQuesList.size()>0) {
                for (ClassRoomItemDataBean dataBean : mineHotCioQuesList) {
                    // Only the first hot question with a matching id is marked, then the loop
                    // stops.
                    if (exportHotId.equals(dataBean.getExportHotId())) {
                        dataBean.setBuy(true);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            // Both values are cleared so the update is applied once per return from the detail
            // screen.
            SpUtils.saveBoolean(getContext(), "CLICK_HOT_QUESTION_CIO", false);
            SpUtils.saveString(getActivity(), "CLICK_HOT_QUESTION_CIO_ID", "");
        } else {
            boolean isClickPosition = SpUtils.getBoolean(getActivity(),
                    "CLICK_POSITION_CIO", false);
            // Cleared before the check, so the flag is consumed even when the position test below
            // fails.
            SpUtils.saveBoolean(getActivity(), "CLICK_POSITION_CIO", false);
            // Guards against a list that shrank after a refresh. For example, clickPosition 12
            // with 10 rows is skipped instead of being read out of range.
            if (clickPosition != -1 && clickPosition < mAdapter.getItems().size() && isClickPosition) {
                ClassRoomItemDataBean dataBean = mAdapter.getItem(clickPosition);
                dataBean.setBuy(true);
                mAdapter.notifyItemChanged(clickPosition);
            }
        }
    }


    @Override
    public void onItemClick(int position, long itemId) {
        super.onItemClick(position, itemId);
        // Remembered so that updateQuestion can mark this row as bought when the fragment resumes.
        clickPosition = position;
        ClassRoomItemDataBean dataBean = mAdapter.getItem(position);
        if (dataBean != null) {
            // Opens the question detail screen using the item's export hot id.
            QuestionDetailActivity.getIn(getActivity(), dataBean.getExportHotId());
        }
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        // Playback stops first, then the adapter that raised the event resets its own play state.
        // Any adapter that is not a ClassRoomIndexAdapter is cast to ClassRoomHeadHotAdapter.
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        if (adapter instanceof ClassRoomIndexAdapter) {
            ((ClassRoomIndexAdapter) adapter).refreshViewHolderData();
        } else {
            ((ClassRoomHeadHotAdapter) adapter).refreshDateState();
        }

        // Redraws every row so that play indicators match the reset state.
        adapter.notifyDataSetChanged();
    }

}
