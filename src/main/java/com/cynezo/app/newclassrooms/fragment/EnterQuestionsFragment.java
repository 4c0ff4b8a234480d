/*
 * Shows a classroom's question-and-answer list, paged by a numeric offset. onCreateView reads the
 * classroom id from the host activity's intent, builds the RecyclerView with an AnswersQuesAdapter
 * over mList, and starts a refresh. Pull-to-refresh and load-more both go through getData, whose
 * handler parses a JSON array of ClassRoomItemDataBean and passes it to handleData, while the
 * field i holds the offset these calls share. The ask button opens QuizAnswersActivity with the
 * same id, and onRecordListener stops playback and stores which row, if any, still plays.
 */
package com.cynezo.app.newclassrooms.fragment;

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
import com.cynezo.app.newclassrooms.activity.QuizAnswersActivity;
import com.cynezo.app.newclassrooms.adapter.AnswersQuesAdapter;
import com.cynezo.app.newclassrooms.util.UtilsType;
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

/**
 *  说明：进入该课堂的问答界面
 */


public class EnterQuestionsFragment extends Fragment implements AnswersRecordLayout.ClassRoomRecordLayoutListener, View.OnClickListener {
    private RecyclerView mListView;
    private List<ClassRoomItemDataBean> mList = new ArrayList<>();
    private RecyclerRefreshLayout mRefreshLayout;
    private String id;
    Activity activity;
    private ImageView btnQuestions;
    private LinearLayout bottom;
    private ImageView im_null;
    private TextView content;
    private AnswersQuesAdapter mAdapter;
    private LinearLayout noneMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken from the hosting activity's intent extra named id; it is sent with every request
        // and passed to the adapter and to QuizAnswersActivity.
        id = getActivity().getIntent().getStringExtra("id");
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_answers, null);
        mListView = (RecyclerView) view.findViewById(R.id.pro_lv);
        mRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) view.findViewById(R.id.none_msg);
        bottom = (LinearLayout) view.findViewById(R.id.bottom);
        im_null = (ImageView) view.findViewById(R.id.im_null);
        btnQuestions = (ImageView) view.findViewById(R.id.btn_questions);

        btnQuestions.setOnClickListener(this);

        im_null.setBackgroundResource(R.drawable.problem_null);
        content = (TextView) view.findViewById(R.id.content);
        content.setText("目前还没有问答");

        // The static flag is read once here, so a later change only takes effect when the view is
        // created again.
        if (UtilsType.isStatus) {
            bottom.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.VISIBLE);
        }




        // initView must run first: it creates mAdapter, which a load-more response needs in
        // handleData.
        initView();
        initData();

        return view;
    }


    /**
     * This is the offset sent with each request. Each load-more adds 10, giving 0, 10, 20.
     * A refresh resets it to 0, and a failed load-more takes its 10 back.
     */
    private int i = 0;

    private void initData() {

        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                i = 0;
                getData(true, i);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored until a refresh has filled mList, so the offset cannot move
                // past 0 on an empty list.
                if (mList.size() != 0) {
                    i = i + 10;
                    getData(false, i);
                }
            }
        });
        // Posting defers the first refresh until the UI thread runs it, after onCreateView has
        // returned the view.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mListView.setLayoutManager(manager);

            mAdapter = new AnswersQuesAdapter(getActivity(), mList, this, id);
            mListView.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The parameter i shadows the field; the handler keeps the offset this request sent so
     * onFailure can compare it with the field's current value.
     */
    private void getData(final boolean isRefresh, final int i) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                // Only undo the step if no later call has moved the offset: with the field at 20
                // and this request for 20 failing, it drops back to 10; if a refresh has reset it
                // to 0 meanwhile, 20 no longer matches and 0 is kept.
                if (!isRefresh && EnterQuestionsFragment.this.i == i) {
                    EnterQuestionsFragment.this.i = i - 10;
                }
                try {
                    // A body that is not JSON, or has no code field, throws and is only logged; a
                    // code of 3033 opens MainActivity.
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getString("code").equals("3033")) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The async-http library calls onFinish after success or failure, so the indicator
            // stops in both cases.
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                try {
                    // The anonymous TypeToken subclass keeps the element type for Gson, which a
                    // plain List class would lose.
                    Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                    }.getType();
                    List<ClassRoomItemDataBean> mModelList = AppContext.createGson().fromJson(responseString, type);
                    // A JSON null gives a null list and skips handleData; a parse error jumps to
                    // the empty catch, leaving mList and the empty view as they were.
                    if (mModelList != null) {
                        handleData(mModelList, isRefresh);

                    }
                    // Only a refresh that leaves mList empty shows the empty-state view.
                    if (isRefresh && (mList == null || mList.size() == 0)) {
                        noneMsg.setVisibility(View.VISIBLE);
                    } else if (isRefresh && mList != null && mList.size() > 0) {
                        noneMsg.setVisibility(View.GONE);
                    }

                } catch (Exception e) {

                }

            }
        };
        // The offset is sent as a decimal string.
        CyneZoApi.getAnswersRequest(id, i + "", handler);
    }

    /**
     * On refresh the list is refilled in place and a new adapter is set over it; on load-more rows
     * are appended and only the new range is announced, starting at the old size: with 10 rows and
     * a batch of 10, items 10 to 19 are inserted. An empty batch announces nothing and shows the
     * no-more toast.
     */
    private void handleData(List<ClassRoomItemDataBean> modelList, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(modelList);
            mAdapter = new AnswersQuesAdapter(getActivity(), mList, this, id);
            mListView.setAdapter(mAdapter);
        } else {
            mList.addAll(modelList);
            mAdapter.notifyItemRangeInserted(mList.size() - modelList.size(), modelList.size());
            if (modelList.size() == 0) {
                ToastUtils.showToast(activity, "没有更多了");
            }
        }

    }

    /**
     * Stops any playback through the shared record button helper, then stores in the static
     * prePlayingPosition the given row if its item still reports playing, and -1 when it does not
     * or when the position is -1 or past the end of mList.
     */
    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, final int position) {
        AppContext.getInstance().getRecordButtonUtil().stopPlay();

        if (adapter != null && adapter instanceof AnswersQuesAdapter) {
            List<ClassRoomItemDataBean> list = mList;
            if (position != -1 && list != null && list.size() > position) {
                if (list.get(position).isPlaying()) {
                    ClassRoomRecordLayout.prePlayingPosition = position;
                } else {
                    ClassRoomRecordLayout.prePlayingPosition = -1;
                }
            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        } else {
            List<ClassRoomItemDataBean> list = mList;
            if (position != -1 && list != null && list.size() > position) {
                if (list.get(position).isPlaying()) {
                    ClassRoomRecordLayout.prePlayingPosition = position;
                } else {
                    ClassRoomRecordLayout.prePlayingPosition = -1;
                }
            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_questions:
                // Opens the question-asking screen for the same classroom id.
                Intent intent = new Intent(getActivity(), QuizAnswersActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;


        }
    }
}
