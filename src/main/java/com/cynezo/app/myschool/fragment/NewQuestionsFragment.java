/*
 * Shows the server's question-and-answer items in a paged RecyclerView with pull-to-refresh, an
 * empty-state panel and a button for asking a new question. onCreateView binds the views, then
 * initView attaches the adapter and initData registers the refresh and load-more listeners and
 * starts the first load. getData sends one request whose cursor is the last item's answer time, or
 * empty for a refresh. Its handler parses the JSON into ClassRoomItemDataBean objects and hands
 * them to handleData, which replaces or extends mList. The fragment also keeps the shared
 * audio-playback position in step when the adapter reports a record event.
 */
package com.cynezo.app.myschool.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.newclassrooms.activity.QuizAnswersActivity;
import com.cynezo.app.newclassrooms.adapter.AnswersQuesAdapter;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.AnswersRecordLayout;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewQuestionsFragment extends Fragment implements  AnswersRecordLayout.ClassRoomRecordLayoutListener,View.OnClickListener {
    Activity activity;


    private RecyclerRefreshLayout mRefreshLayout;
    private RecyclerView mListView;
    private List<ClassRoomItemDataBean> mList = new ArrayList<>();
    private AnswersQuesAdapter mAdapter;
    private String id;
    private LinearLayout noneMsg;
    private LinearLayout bottom;
    private ImageView im_null;
    private TextView content;
    private ImageView btnQuestions;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hosting activity's "id" extra goes to the adapter and to QuizAnswersActivity; the
        // list request itself uses Utils.getContractid instead.
        id = getActivity().getIntent().getStringExtra("id");
        activity = getActivity();
        // With a null parent the inflater ignores the root's layout_ parameters, and the view is
        // not attached here.
        View view = inflater.inflate(R.layout.fragment_answers, null);
        mListView = (RecyclerView) view.findViewById(R.id.pro_lv);
        mRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) view.findViewById(R.id.none_msg);
        bottom= (LinearLayout) view.findViewById(R.id.bottom);
        im_null= (ImageView) view.findViewById(R.id.im_null);
        btnQuestions = (ImageView) view.findViewById(R.id.btn_questions);
        btnQuestions.setOnClickListener(this);
        im_null.setBackgroundResource(R.drawable.problem_null);
        content = (TextView) view.findViewById(R.id.content);
        content.setText("目前还没有问答");
        // The bottom bar is always hidden in this fragment.
        bottom.setVisibility(View.GONE);
        // initView must come before initData so that mAdapter exists before any response reaches
        // handleData.
        initView();
        initData();
        return view;
    }

    private void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // An empty cursor asks the server for the first page.
                getData(true, "");
            }


            @Override
            public void onLoadMore() {
                // The cursor comes from the last loaded item, so an empty list sends no request at
                // all.
                if (mList.size() != 0) {

                    // For example, with 20 items loaded, the cursor is item 19's answer time.
                    getData(false, mList.get(mList.size() - 1).getAnswerTime());
                }


            }
        });
        // Posting defers the first load until the layout is on the view queue, then shows the
        // refreshing state and calls onRefresh on the layout.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(activity);

        mListView.setLayoutManager(manager);
        mAdapter = new AnswersQuesAdapter(getActivity(), mList, NewQuestionsFragment.this,id);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getData(final boolean isRefresh, String answerTime) {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                // The failure body is parsed as JSON, and a "code" field equal to "3033" opens
                // MainActivity. A non-JSON body or a missing field throws, and the exception is
                // only printed.
                try {
                    JSONObject obj = new JSONObject(responseString);
                    if (obj.getString("code").equals("3033")) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // AsyncHttpClient calls onFinish after both onSuccess and onFailure, so the
                // refresh or load-more indicator stops in every case.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ClassRoomItemDataBean> dataList;
                try {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // ClassRoomItemDataBean objects rather than maps.
                    Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                    }.getType();
                    dataList = AppContext.createGson().fromJson(responseString, type);
                    // Gson returns null for a "null" or empty body, so handleData is skipped and
                    // only the empty-state check below runs.
                    if (dataList != null) {
                        handleData(dataList, isRefresh);
                    }
                    // The empty panel shows whenever mList is empty after the update, on refresh
                    // or load more; it is hidden only when a refresh leaves items in the list.
                    if ((isRefresh && mList == null) || mList.size() == 0) {
                        noneMsg.setVisibility(View.VISIBLE);

                    } else if (isRefresh && mList != null && mList.size() > 0) {
                        noneMsg.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // After a parse failure the panel appears only if nothing is listed, so items
                    // already shown stay visible.
                    if (mList.size() == 0) {
                        noneMsg.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        CyneZoApi.NewAnswersRequest(Utils.getContractid(getContext()),answerTime,handler);
    }

    private void handleData(List<ClassRoomItemDataBean> dataList, boolean isRefresh) {
        // A refresh replaces the contents and sets a fresh adapter instead of sending a change
        // notification.
        if (isRefresh) {
            mList.clear();
            mList.addAll(dataList);
            mAdapter = new AnswersQuesAdapter(getActivity(), mList, NewQuestionsFragment.this,id);
            mListView.setAdapter(mAdapter);
        } else {
            mList.addAll(dataList);
            // For example, with 20 items followed by a page of 10, the size becomes 30 and the
            // inserted range starts at 30 - 10 = 20 with a count of 10.
            mAdapter.notifyItemRangeInserted(mList.size() - dataList.size(), dataList.size());
            // An empty page gives a "no more" toast; the notify call above then covers a range of
            // zero items.
            if(dataList.size()==0){
                ToastUtils.showToast(activity, "没有更多了");
            }
        }
    }

    /**
     * 录音
     *
     * @param adapter
     * @param prePlayingPosition
     * @param <T>
     */
    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int prePlayingPosition) {
        // Any current playback is stopped before the remembered playing position is updated.
        AppContext.getInstance().getRecordButtonUtil().stopPlay();

        if (adapter instanceof AnswersQuesAdapter) {
            List<ClassRoomItemDataBean> mList = this.mList;
            // The position is kept only when it is a valid index and that item is still flagged as
            // playing; otherwise it resets to -1. For example, position 3 in a list of 3 fails the
            // size check and becomes -1. The value lives in a static field of
            // ClassRoomRecordLayout.
            if (prePlayingPosition != -1 && (mList != null && mList.size() > prePlayingPosition) && mList.get(prePlayingPosition).isPlaying()) {
                ClassRoomRecordLayout.prePlayingPosition = prePlayingPosition;
            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        } else {
            List<ClassRoomItemDataBean> mList = this.mList;
            if (prePlayingPosition != -1 && (mList != null && mList.size() > prePlayingPosition) && mList.get(prePlayingPosition).isPlaying()) {
                ClassRoomRecordLayout.prePlayingPosition = prePlayingPosition;
            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the ask-question button is handled here; it opens QuizAnswersActivity with the
            // same "id" extra.
            case R.id.btn_questions:
                //提新问题
                Intent intent=new Intent(getActivity(),QuizAnswersActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
        }
    }
}
