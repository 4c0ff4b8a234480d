/*
 * Shows the lectures of one topic in a paged, pull-to-refresh list under a toolbar that fades in
 * as the list scrolls. initView reads the topic id, title and image from the launching intent,
 * builds the adapter over the shared past_lecture list and starts the first refresh. Refresh and
 * load-more both go through getData, and handleData then either replaces or appends to
 * past_lecture with the parsed page. Tapping an item converts it to a ClassRoomLectureBean, stores
 * the lecturer as a contact through UserDao and opens the past chat room.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.adapter.classroom.adapter.LectureSpecialAdapter;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureAddBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.util.MyToolBar;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情页面
 */
public class LectureSpecialActivity extends BaseActivity implements View.OnClickListener,LectureSpecialAdapter.OnItemClickListener {

    private LectureSpecialAdapter mAdapter;

    @Bind(R.id.my_enter_rv)
    RecyclerView myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout myRefresh;
    @Bind(R.id.my_toolbar)
    MyToolBar myToolbar;
    @Bind(R.id.mLeftButton)
    ImageView mLeftButton;
    @Bind(R.id.mRightButton)
    ImageView mRightButton;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.title_bottom)
    LinearLayout titleBottom;

    private String id;
    private String title;
    private String img;
    /**
     * Backing list shared with the adapter: it is cleared and refilled on refresh and appended to
     * on load-more, and its last element supplies the paging cursor.
     */
    private List<AllLectureAddBean> past_lecture = new ArrayList<>();
    private UserDao userDao;
    /**
     * Running sum of the vertical scroll deltas, used to compute the toolbar opacity.
     */
    private int mDistanceY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lecture_special;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        userDao = new UserDao(LectureSpecialActivity.this);
        // Intent extras: "id" is the topic id sent with every page request, "title" fills the
        // toolbar and the analytics event, and "img" is handed to the adapter.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        img = getIntent().getStringExtra("img");
        ZhuGeUtil.getmInstance().addEvent("查看讲座专题","专题标题",title);
        mRightButton.setVisibility(View.GONE);

        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The spinner moves from 100 to 180 px from the top; false means these offsets are not
        // scaled.
        myRefresh.setProgressViewOffset(false, 100, 180);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myEnterRv.setLayoutManager(manager);
        // The adapter starts over the empty list, and rows appear once handleData fills
        // past_lecture.
        mAdapter = new LectureSpecialAdapter(this, past_lecture,img,this);
        myEnterRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        myEnterRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy>0 向下滑动
                mDistanceY += dy;
                // Up to the toolbar's bottom edge the background alpha grows linearly. With
                // getBottom() at 200 and mDistanceY at 50, scale is 0.25 and alpha is 63.75, cast
                // to 63. Past that edge the toolbar turns solid white, with the blue back icon, a
                // black title and the bottom strip shown.
                int toolbarHeight = myToolbar.getBottom();
                if (mDistanceY <= toolbarHeight) {
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = (255 * scale);
                    myToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    mLeftButton.setImageResource(R.drawable.back_white);
                    mRightButton.setImageResource(R.drawable.set_enterprise);
                    toolbarTitle.setText(title);
                    toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                    titleBottom.setVisibility(View.GONE);
                } else {
                    myToolbar.setBackgroundResource(R.color.white);
                    mLeftButton.setImageResource(R.drawable.back_blue);
                    mRightButton.setImageResource(R.drawable.set_enterprise);
                    toolbarTitle.setText(title);
                    toolbarTitle.setTextColor(getResources().getColor(R.color.black));
                    titleBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("", true);
            }

            @Override
            public void onLoadMore() {
                // The id of the last loaded lecture is the cursor for the next page, while refresh
                // passes an empty cursor.
                getData(past_lecture.get(past_lecture.size() - 1).getId(), false);
            }
        });

        // Posting runs this after the layout is attached; it shows the spinner and starts the
        // initial load through the refresh layout.
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });

        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);
    }

    private void getData(String id, final boolean b) {
        // The first argument is the paging cursor and the second is the topic id from the intent;
        // b tells handleData whether to replace or append.
        CyneZoApi.LectureInfoc(id, this.id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the refresh or load-more indicator is
                // dismissed here in both cases.
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final String responseString) {

                try {
                    final Type type = new TypeToken<List<AllLectureAddBean>>() {
                    }.getType();
                    final List<AllLectureAddBean> allLectureAddBeans = AppContext.createGson().fromJson(responseString, type);
                    // A null or empty page shows the "no more" toast and leaves the list
                    // unchanged.
                    if (allLectureAddBeans == null || allLectureAddBeans.size() == 0) {
                        ToastUtils.showToast(LectureSpecialActivity.this, "没有更多了");
                    } else {
                        handleData(allLectureAddBeans, b);
                    }
                } catch (Exception e) {
                    // A parse error shows the "no more" toast and then calls onFailure, so the
                    // "load failed" toast appears as well.
                    ToastUtils.showToast(LectureSpecialActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }

            }

            @Override
            public void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
                ToastUtils.showToast(LectureSpecialActivity.this, "加载失败");
            }
        });
    }

    /**
     * On refresh the list is cleared and refilled, and a new adapter and layout manager are
     * installed over the same list, which also resets the scroll position. On load-more the page
     * is appended and the existing adapter is notified.
     */
    private void handleData(List<AllLectureAddBean> lectureInfocList, boolean isRefresh) {
        if (isRefresh) {
            past_lecture.clear();
            past_lecture.addAll(lectureInfocList);
            mAdapter = new LectureSpecialAdapter(this, past_lecture,img,this);
            LinearLayoutManager liveManager = new LinearLayoutManager(this);
            myEnterRv.setLayoutManager(liveManager);
            myEnterRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            if (lectureInfocList.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            } else {
                past_lecture.addAll(lectureInfocList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftButton:
                this.finish();
                break;
            case R.id.mRightButton:
                // The right button is hidden in initView and its click has no action here; title
                // clicks fall through to default.
                break;
            default:
                break;
        }
    }

    @Override
    public void onTopClick(AllLectureAddBean bean) {
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        ClassRoomLectureBean lectureBean = gson.fromJson(s, ClassRoomLectureBean.class);
        userDao.saveOrUpdateContact(lectureBean.getLectureId(),lectureBean.getNickname(),lectureBean.getAvatarHeadImage());
        ClassRoomChatBasePastActivity.goInto(this, lectureBean);
    }

    @Override
    public void onDiscussClick(AllLectureAddBean bean) {
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        ClassRoomLectureBean lectureBean = gson.fromJson(s, ClassRoomLectureBean.class);
        userDao.saveOrUpdateContact(lectureBean.getLectureId(),lectureBean.getNickname(),lectureBean.getAvatarHeadImage());
        ClassRoomChatBasePastActivity.goInto(LectureSpecialActivity.this, lectureBean);
    }

}
