/*
 * Shows an expert's lectures in a pull-to-refresh list and pages through them. A refresh asks for
 * the first page with an empty cursor and lists lectures already begun, then upcoming ones, then
 * past ones. Loading more sends the id of the last shown item and appends only past lectures.
 * getData parses each response and passes the combined list to handleData, which rebuilds the
 * adapter on refresh and appends otherwise; onFinish stops the refresh indicator.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.AdviseBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomExpertBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.LectureAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LectureActivity extends BaseActivity implements View.OnClickListener, LectureAdapter.OnItemClickListener {
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.rv_zhangjie)
    RecyclerView rvZhangjie;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout rvLayQuestion;
    private LectureAdapter mAdapter;
    private String id;
    private ClassRoomExpertBean bean;
    List<ClassRoomLectureBean> begin_lecture = new ArrayList<>();
    List<ClassRoomLectureBean> soon_lecture = new ArrayList<>();
    /**
     * past_lecture is the adapter's backing list and, after a refresh, also holds the begun and
     * upcoming lectures. begin_lecture and soon_lecture are replaced by each response.
     */
    List<ClassRoomLectureBean> past_lecture = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_lecture_ngg;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rvLayQuestion.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvZhangjie.setLayoutManager(manager);
        rvZhangjie.setAdapter(mAdapter);
        // The expert id from the intent is sent with every request, including load more.
        id = getIntent().getStringExtra("id");
        mAdapter = new LectureAdapter(this, past_lecture, id,this);
        mAdapter.notifyDataSetChanged();

        rvLayQuestion.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // An empty last_id asks for the first page, and true makes handleData replace the
                // list.
                getData(id, "", true);
            }

            // Load more uses the id of the last item in past_lecture as its cursor, so it needs
            // the list to be non-empty.
            @Override
            public void onLoadMore() {
                //到最底部上拉加载更多
                getData(id, past_lecture.get(past_lecture.size() - 1).getId(), false);
            }
        });
        // Posting defers this until the view is attached; it then shows the spinner and calls the
        // layout's own onRefresh.
        rvLayQuestion.post(new Runnable() {
            @Override
            public void run() {
                rvLayQuestion.setRefreshing(true);
                rvLayQuestion.onRefresh();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields before the next line sets the back button's listener.
        ButterKnife.bind(this);

        DownBack.setOnClickListener(this);
    }

    private void getData(String id, String last_id, final boolean isRefresh) {
        CyneZoApi.Lecturelist(id, last_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log("tag", "success = " + responseString);
                try {
                    // The anonymous TypeToken subclass captures the target type for Gson.
                    Type type = new TypeToken<ClassRoomExpertBean>() {
                    }.getType();
                    bean = AppContext.createGson().fromJson(responseString, type);
                    // A null bean leaves the list untouched, and onFinish still ends the refresh.
                    if (bean != null) {
                        begin_lecture = bean.getBeginLectureList();
                        soon_lecture = bean.getSoonLectureList();
                        List<ClassRoomLectureBean> pastLectureList = bean.getPastLectureList();
                        List<ClassRoomLectureBean> list = new ArrayList<>();
                        //下拉刷新添加已经开始的 和 即将开始的讲座信息
                        if (isRefresh) {
                            // Example: a refresh response with 2 begun, 3 upcoming and 10 past
                            // lectures yields a list of 15 in that order, while a load-more
                            // response adds only its 10 past ones.
                            for (int i = 0; i < begin_lecture.size(); i++) {
                                list.add(begin_lecture.get(i));
                            }
                        }
                        if (isRefresh) {
                            for (int i = 0; i < soon_lecture.size(); i++) {
                                list.add(soon_lecture.get(i));
                            }
                        }
                        //填充历史讲座数据
                        for (int j = 0; j < pastLectureList.size(); j++) {
                            list.add(pastLectureList.get(j));
                        }
                        handleData(list, isRefresh);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse error or null list is passed to onFailure with the same response,
                    // so a bad success body takes the error path.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                try {
                    // The body is read as JSON only to check its code field; a null or non-JSON
                    // body throws and is caught below.
                    JSONObject json = new JSONObject(responseString);
                    // Code "3033" opens MainActivity without finishing this activity.
                    if (json.getString("code").equals("3033")) {
                        Intent intent = new Intent(LectureActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stopping the indicator here covers both success and failure.
                rvLayQuestion.onComplete();
            }
        });
    }

    private void handleData(List<ClassRoomLectureBean> data, boolean isRefresh) {
        if (isRefresh) {
            // Clearing and refilling keeps past_lecture the same list object that the new adapter
            // wraps; the adapter and layout manager are recreated on each refresh.
            past_lecture.clear();
            past_lecture.addAll(data);
            mAdapter = new LectureAdapter(this, past_lecture, id, this);
            rvZhangjie.setLayoutManager(new LinearLayoutManager(this));
            rvZhangjie.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty page on load more only shows the no-more toast and leaves the list
            // unchanged.
            if (data.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
                return;
            }
            past_lecture.addAll(data);
            // A notify is enough here because mAdapter was built over past_lecture, which has just
            // been appended to in place.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdviseBean adviseBean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Down_back:
                finish();
                break;
            default:
                break;
        }
    }
}
