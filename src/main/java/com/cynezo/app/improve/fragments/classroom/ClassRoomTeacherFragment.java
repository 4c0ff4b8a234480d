/*
 * A paged list screen that loads class-room items from CyneZoApi.getClassRoomTeacherData and fills
 * both the list rows and the header sections (hot teachers, hot questions, past, current and
 * upcoming lectures) of one ClassRoomIndexAdapter. Paging works through finalId: pull-to-refresh
 * clears it, each successful response sets it to the last item's export-hot id, and requestData
 * sends it with the next request. One response handler is built in onCreate and reused by every
 * request. On resume, SharedPreferences flags decide whether a header question or a list row is
 * marked as bought. On pause, audio playback stops and every row's playing flag is cleared.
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
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomTeacherBean;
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

/**
 * 课堂-老师-讨论
 */

public class ClassRoomTeacherFragment extends BaseRecyclerViewFragment<ClassRoomItemDataBean> implements ClassRoomRecordLayout.ClassRoomRecordLayoutListener {

    //请求回调
    private AsyncHttpResponseHandler reqHandler;
    //id
    private String finalId = "";
    //适配器
    private ClassRoomIndexAdapter classRoomIndexAdapter;
    /**
     * Position of the last tapped row, or -1 before any tap; updateQuestion reads it after
     * returning from the detail screen opened in onItemClick.
     */
    private int clickPosition = -1;

    /**
     * Header hot-question list from the latest successful response, kept so updateQuestion can
     * flag one entry as bought; null until the first load succeeds.
     */
    private List<ClassRoomItemDataBean> mineHotTeacherQuesList;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the shared handler here so reqHandler is set before any request passes it to the
        // API.
        resultData();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.common_bg));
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
        //如果播放的话停止播放
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        // Clears each item's playing flag so no row still shows playback after stopPlay, and
        // writes -1 into the static prePlayingPosition that all ClassRoomRecordLayout instances
        // share.
        List<ClassRoomItemDataBean> items = mAdapter.getItems();
        if (items != null ){
            for (ClassRoomItemDataBean item : items) {
                item.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }

        super.onPause();
    }

    /**
     * 设置适配器
     */
    @Override
    protected BaseRecyclerAdapter<ClassRoomItemDataBean> getRecyclerAdapter() {
        // Also kept in its concrete type so the response handler can call setClassRoomHeadData;
        // passing this fragment as the listener routes record taps to onRecordListener.
        classRoomIndexAdapter = new ClassRoomIndexAdapter(getActivity(), ClassRoomVpFragment.CLASS_ROOM_TEACHER_TYPE, this);
        classRoomIndexAdapter.setOnItemClickListener(this);
        return classRoomIndexAdapter;
    }

    @Override
    protected Type getType() {
        // onSuccess uses this type to parse the whole response body into one ClassRoomTeacherBean.
        return new TypeToken<ClassRoomTeacherBean>(){}.getType();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshing() {
        // An empty finalId makes the next request start from the first page instead of continuing
        // after the last loaded item.
        finalId = "";
        super.onRefreshing();
    }

    /**
     * 网络请求
     */
    @Override
    protected void requestData() {
        super.requestData();
        // finalId is empty for the first page; after that it is the last item's id from the
        // previous page.
        CyneZoApi.getClassRoomTeacherData(finalId, reqHandler);
    }

    /**
     * 网络数据返回
     */
    private void resultData() {
        reqHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mRefreshLayout.onComplete();
                //服务器错误,网络异常等情况,都表示加载失败
                mAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                Log.d("cyneZo",responseString==null ? "未知原因":responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                //状态码为400时不处理
                if (statusCode == 400) {
                    // A 400 response is dropped entirely: no parsing, no list change, and
                    // onRequestFinish is not called.
                    return;
                }
                ClassRoomTeacherBean classRoomExpertBean = null;
                try {
                    // Malformed JSON is caught and leaves the bean null; the list and header then
                    // stay as they were, and only onRequestFinish runs.
                    classRoomExpertBean = AppContext.createGson().fromJson(responseString, getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                //更新数据流
                if (classRoomExpertBean != null){
                    List<ClassRoomItemDataBean> teacherHadWorkQuesList = classRoomExpertBean.getTeacherHadWorkQuesList();
                    if (teacherHadWorkQuesList != null && !teacherHadWorkQuesList.isEmpty()) {
                        // Example: on a page of 10 items, the 10th item's export-hot id becomes
                        // finalId for the next load-more request; a null last element leaves
                        // finalId unchanged.
                        ClassRoomItemDataBean lastBean = teacherHadWorkQuesList.get(teacherHadWorkQuesList.size() - 1);
                        if (lastBean != null)
                            finalId = lastBean.getExportHotId();
                    }
                    // A null list is replaced by an empty one so setListData can call size(); on a
                    // refresh this empties the list and sets the no-more state.
                    setListData(teacherHadWorkQuesList != null ? teacherHadWorkQuesList : new ArrayList<ClassRoomItemDataBean>());
                    //更新头部的条目
                    if (mAdapter != null) {
                        // The header lists are replaced on every successful response, including
                        // load-more pages.
                        mineHotTeacherQuesList = classRoomExpertBean.getHotTeacherQuesList();
                        classRoomIndexAdapter.setClassRoomHeadData(classRoomExpertBean.getHotTeacherList(),
                                mineHotTeacherQuesList, classRoomExpertBean.getPastLectureList()
                                , classRoomExpertBean.getBeginLectureList(), classRoomExpertBean.getSoonLectureList());
                    }
                }

                //结束刷新
                onRequestFinish();
            }
        };
    }

    /**
     * 更新数据流
     */
    private void setListData(List<ClassRoomItemDataBean> data) {
        // mIsRefresh from the base class decides between replace and append; a refresh also turns
        // load-more back on.
        if (mIsRefresh) {
            mAdapter.clear();
            mAdapter.addAll(data);
            mRefreshLayout.setCanLoadMore(true);
        } else {
            mAdapter.addAll(data);
        }
        // Treats 10 as the page size: a page of 7 sets STATE_NO_MORE, while a full page of 10
        // keeps paging until a shorter page arrives.
        if (data.size() < 10) {
            mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //每次回来看看当前条目是有被购买
        updateQuestion();

    }

    /**
     * Two checks that exclude each other. The header check marks the hot question whose id matches
     * the saved id and then resets both keys, whether or not a match was found. The list check
     * reads its flag and resets it at once, so the flag applies to only one resume.
     */
    private void updateQuestion() {
        //检查是否购买了详细页和头部
        if (SpUtils.getBoolean(getContext(),"CLICK_HOT_QUESTION_TEACHER",false)){
            String itemId = SpUtils.getString(getActivity(),"CLICK_HOT_QUESTION_TEACHER_ID","");
            if (!TextUtils.isEmpty(itemId) && mineHotTeacherQuesList!=null && mineHotTeacherQuesList.size()>0){
                for (ClassRoomItemDataBean bean : mineHotTeacherQuesList) {
                    if (itemId.equals(bean.getExportHotId())){
                        bean.setBuy(true);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            SpUtils.saveBoolean(getContext(),"CLICK_HOT_QUESTION_TEACHER",false);
            SpUtils.saveString(getActivity(),"CLICK_HOT_QUESTION_TEACHER_ID","");

        }else {
            //检查是否购买了列表条目
            boolean clickPostion = SpUtils.getBoolean(getActivity(),"CLICK_POSITION_TEACHER", false);
            SpUtils.saveBoolean(getActivity(),"CLICK_POSITION_TEACHER", false);
            // The range check covers a clickPosition that may no longer exist, for example after a
            // refresh shrank the list.
            if (clickPosition != -1 && clickPosition < mAdapter.getItems().size() && clickPostion){
                ClassRoomItemDataBean item = mAdapter.getItem(clickPosition);
                item.setBuy(true);
                mAdapter.notifyItemChanged(clickPosition);
            }
        }

    }

    @Override
    public void onItemClick(int position, long itemId) {
        super.onItemClick(position, itemId);
        //1.获取当前条目获取id
        clickPosition = position;
        ClassRoomItemDataBean item = mAdapter.getItem(clickPosition);
        if (item != null){
            QuestionDetailActivity.getIn(getActivity(),item.getExportHotId());
        }
    }

    /**
     * Record layouts call this with either the list adapter or the header hot adapter. It stops
     * playback, has that adapter reset its play state, and redraws it. Any adapter that is not a
     * ClassRoomIndexAdapter is cast to ClassRoomHeadHotAdapter, so only these two types may be
     * passed.
     */
    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        //停止播放
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        //刷新列表或头部适配器
        if (adapter instanceof ClassRoomIndexAdapter){
            ((ClassRoomIndexAdapter) adapter).refreshViewHolderData();
        } else {
            ((ClassRoomHeadHotAdapter) adapter).refreshDateState();
        }
        adapter.notifyDataSetChanged();

    }
}
