/*
 * Shows a paged list of answered questions under a header of hot experts, hot questions and
 * lecture lists, and tracks answer-audio playback and bought marks. onCreate builds one text
 * response handler, and requestData sends the current cursor finalId with it. The handler parses
 * the body into a ClassRoomExpertBean, caches it and passes it to setData. setData moves the
 * cursor forward, fills the rows through setListData and hands the header lists to the adapter.
 * onResume reads SpUtils flags to mark a clicked question as bought, and onRecordListener keeps
 * the static ClassRoomRecordLayout.prePlayingPosition in step with the playing row.
 */
package com.cynezo.app.newclassrooms.adapter;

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
import com.cynezo.app.cache.CacheManager;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomExpertBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.fragments.base.BaseQuesRecyclerViewFragment;
import com.cynezo.app.newclassrooms.ui.ClassRoomQuesHeadHotAdapter;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class ClassRoomQuesFragment extends BaseQuesRecyclerViewFragment<ClassRoomItemDataBean> implements ClassRoomRecordLayout.ClassRoomRecordLayoutListener {
    private ClassRoomQuestAdapter classRoomIndexAdapter;
    /**
     * Paging cursor: the answer time of the last item of the latest page; an empty value means the
     * first page.
     */
    private String finalId = ""; //接口计算分页用的id,默认为空
    /**
     * Hot question list from the latest response, kept so updateQuestion can flag the clicked one
     * as bought.
     */
    private List<ClassRoomItemDataBean> mineHotExpertQuesList;
    private AsyncHttpResponseHandler reqHandler;//请求接口的handle
    /**
     * Position of the last tapped list row, -1 until a row is tapped; updateQuestion reads it when
     * the screen resumes.
     */
    private int clickPosition = -1;//当前点击的下标

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates reqHandler once; requestData reuses this same handler for every page.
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

    @Override
    public void onPause() {
        // Clears every list row's playing flag and resets the shared playing position to -1, so no
        // row shows as playing on return; the header's hot list is not touched here.
        List<ClassRoomItemDataBean> items = mAdapter.getItems();
        if (items != null) {
            for (ClassRoomItemDataBean item : items) {
                item.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
        super.onPause();
    }

    @Override
    protected BaseRecyclerAdapter<ClassRoomItemDataBean> getRecyclerAdapter() {
        // Keeps a typed reference so setData can push the header lists; row clicks come back to
        // onItemClick and record events to onRecordListener on this fragment.
        classRoomIndexAdapter = new ClassRoomQuestAdapter(getActivity(), 7, this);
        classRoomIndexAdapter.setOnItemClickListener(this);
        return classRoomIndexAdapter;
    }

    @Override
    protected Type getType() {
        // Gson parse type for each response, and the type of the object written to the cache.
        return new TypeToken<ClassRoomExpertBean>() {
        }.getType();
    }

    private void resultData() {
        reqHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the refresh indicator stops and the footer switches to the load-error
                // state.
                mRefreshLayout.onComplete();
                mAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                Log.d("cyneZo", responseString == null ? "未知原因" : responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only status 400 skips parsing, and for it neither setData nor onRequestFinish
                // runs.
                if (statusCode != 400) {
                    ClassRoomExpertBean responseBean = null;
                    try {
                        // Plain substring replacement over the whole body, so "all_ques" anywhere
                        // in it becomes "solve_ques_experts" before Gson parses it.
                        String replaceResponseString = responseString.replace("hot_ques", "hot_ques_experts").replace("all_ques", "solve_ques_experts");
                        // If parsing throws, saveObject is skipped and responseBean stays null, so
                        // setData only finishes the request.
                        responseBean = AppContext.createGson().fromJson(replaceResponseString, getType());
                        //保存到本地缓存
                        CacheManager.saveObject(getActivity(), responseBean, "QuestionCache");
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    setData(responseBean);
                }
            }
        };
    }

    private void setData(@Nullable ClassRoomExpertBean result) {
        if (result != null) {
            //设置list数据
            List<ClassRoomItemDataBean> expertHadWorkQuesList = result.getExpertHadWorkQuesList();
            // Cursor update: for a page whose last item has answer time T, the next load-more
            // request sends T as finalId; a null or empty list keeps the old cursor.
            if (expertHadWorkQuesList != null && !expertHadWorkQuesList.isEmpty()) {
                ClassRoomItemDataBean itemDataBean = expertHadWorkQuesList.get(expertHadWorkQuesList.size() - 1);
                if (itemDataBean != null) {
                    finalId = itemDataBean.getAnswerTime();
                }
            }
            setListData(expertHadWorkQuesList);
            if (mAdapter != null) {
                // Header data is only stored in the adapter; onBindHeaderHolder reads it on the
                // next header bind.
                mineHotExpertQuesList = result.getHotExpertQuesList();
                //设置head的数据
                classRoomIndexAdapter.setClassRoomHeadData(result.getHotExpertList(),
                        mineHotExpertQuesList,
                        result.getPastLectureList(),
                        result.getBeginLectureList(),
                        result.getSoonLectureList());
            }
        }
        // Runs for a null result too, so a failed parse still ends the request.
        onRequestFinish();
    }

    @Override
    public void onRefreshing() {
        // Clearing the cursor makes the next request fetch the first page and lets the offline
        // cache be shown.
        finalId = "";
        super.onRefreshing();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void requestData() {
        super.requestData();
        try {
            if (!NetUtil.checkNet(getActivity())) {
                // When offline, a first-page request shows the cached bean first and the request is
                // still sent. Cached data also overwrites finalId. Any exception here is swallowed.
                ClassRoomExpertBean proCache = (ClassRoomExpertBean) CacheManager.readObject(getActivity(), "QuestionCache");
                if (proCache != null && TextUtils.isEmpty(finalId)) {
                    setData(proCache);
                }
            }
            // Sent whether online or not; when offline it follows the cached display.
            CyneZoApi.getClassRoomQuesData(finalId, reqHandler);
        } catch (Exception e) {

        }
    }

    private void setListData(List<ClassRoomItemDataBean> listData) {
        if (listData != null) {
            // mIsRefresh comes from the base class: a refresh replaces the rows, a load-more
            // appends them.
            if (mIsRefresh) {
                mAdapter.clear();
                mAdapter.addAll(listData);
                //刷新时,第一次是没有数据的，假如真实有数据，再设置能够加载更多
                mRefreshLayout.setCanLoadMore(true);
            } else {
                // Skips appending a page equal to what the adapter already holds, such as the
                // cached page applied again.
                if (mAdapter.getItems().equals(listData)) {
                    return;
                }
                mAdapter.addAll(listData);
            }
            // A page with fewer than 10 rows counts as the end: 7 rows sets STATE_NO_MORE, while
            // 10 rows leaves load-more possible.
            if (listData.size() < 10) {
                mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateQuestion();
    }

    //判断解答情况
    private void updateQuestion() {
        boolean isClickHotQuestion = SpUtils.getBoolean(getContext(), "CLICK_HOT_QUESTION", false);
        if (isClickHotQuestion) {
            //点击热门解答
            String clickHotQuestionId = SpUtils.getString(getActivity(), "CLICK_HOT_QUESTION_ID", "");
            if (!TextUtils.isEmpty(clickHotQuestionId) && mineHotExpertQuesList != null && mineHotExpertQuesList.size() > 0) {
                int size = mineHotExpertQuesList.size();
                // Only the first hot question whose id matches is marked as bought.
                for (int i = 0; i < size; i++) {
                    ClassRoomItemDataBean itemDataBean = mineHotExpertQuesList.get(i);
                    String exportHotId = itemDataBean.getExportHotId();
                    if (clickHotQuestionId.equals(exportHotId)) {
                        itemDataBean.setBuy(true);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            // Both flags are cleared even when nothing matched, so each click is handled only
            // once.
            SpUtils.saveBoolean(getContext(), "CLICK_HOT_QUESTION", false);
            SpUtils.saveString(getActivity(), "CLICK_HOT_QUESTION_ID", "");
        } else {
            //点击其他解答
            boolean isClick = SpUtils.getBoolean(getActivity(), "CLICK_POSITION", false);
            // The flag is cleared before it is used, so one visit to a detail screen marks at most
            // one row.
            SpUtils.saveBoolean(getActivity(), "CLICK_POSITION", false);
            // The position is checked against the current size because the list may have been
            // refreshed or shortened since the tap.
            if (clickPosition != -1 && clickPosition < mAdapter.getItems().size() && isClick) {
                mAdapter.getItem(clickPosition).setBuy(true);
                mAdapter.notifyItemChanged(clickPosition);
            }
        }

    }


    @Override
    public void onItemClick(int position, long itemId) {
        super.onItemClick(position, itemId);
        clickPosition = position;
        ClassRoomItemDataBean dataBean = mAdapter.getItem(position);
        if (dataBean != null) {
            // Opens the detail screen with the item's getExportHotId; on resume, updateQuestion
            // uses clickPosition to mark the row.
            QuestionDetailActivity.getIn(getActivity(), dataBean.getExportHotId());
        }
    }


    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        // Any current playback is stopped before the views are refreshed, whichever adapter raised
        // the event.
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        if (adapter instanceof ClassRoomQuestAdapter) {
            ClassRoomQuestAdapter roomIndexAdapter = (ClassRoomQuestAdapter) adapter;
            roomIndexAdapter.refreshViewHolderData();
            List<ClassRoomItemDataBean> dataBeanList = roomIndexAdapter.getItems();
            // Example: position 2 in a 5-item list whose item 2 is playing stores 2; position -1,
            // an out-of-range index or a non-playing item stores -1.
            if (position != -1 && dataBeanList != null && dataBeanList.size() > position && dataBeanList.get(position).isPlaying()) {
                ClassRoomRecordLayout.prePlayingPosition = position;
            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        } else {
            // Any adapter that is not a ClassRoomQuestAdapter is cast to the header's hot adapter,
            // so only these two types may be passed in.
            ClassRoomQuesHeadHotAdapter quesHeadHotAdapter = (ClassRoomQuesHeadHotAdapter) adapter;
            quesHeadHotAdapter.refreshDateState();
            List<ClassRoomItemDataBean> dataBeanList = quesHeadHotAdapter.getItems();
            if (position != -1 && dataBeanList != null && dataBeanList.size() > position && dataBeanList.get(position).isPlaying()) {
                ClassRoomRecordLayout.prePlayingPosition = position;
            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
