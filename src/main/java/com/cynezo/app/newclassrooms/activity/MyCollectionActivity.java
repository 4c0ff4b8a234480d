/*
 * Shows how many items of each collection kind the user has and opens the matching list screen
 * when a row is tapped. Each time the screen resumes, getData shows a loading dialog and asks
 * CyneZoApi.collectCountlist for the counts. On success, it parses the JSON body into a
 * ColleectionBean and writes one labelled count into each text view. onFinish closes the dialog
 * whether the request succeeded or failed, and a parse error produces the same failure toast.
 * onClick either finishes the screen or opens a list activity through an explicit Intent.
 */
package com.cynezo.app.newclassrooms.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.bean.ColleectionBean;
import com.cynezo.app.newclassrooms.chinatour.CollectActivityList;
import com.cynezo.app.newclassrooms.util.WeiboDialogUtils;
import com.cynezo.app.newnet.activity.NewCollectCourseActivity;
import com.cynezo.app.newui.activity.CollectionPastLectureActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 我的收藏
 */

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by the view binder and are package-private so it can assign them;
     * they are null before binding and after unbind.
     */
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.linear_article)
    LinearLayout linearArticle;
    @Bind(R.id.linear_questions)
    LinearLayout linearQuestions;
    @Bind(R.id.linear_demand)
    LinearLayout linearDemand;
    @Bind(R.id.linear_topic)
    LinearLayout linearTopic;
    @Bind(R.id.linear_discuss)
    LinearLayout linearDiscuss;
    @Bind(R.id.lecture_discuss)
    LinearLayout lectureDiscuss;
    @Bind(R.id.activity_new)
    LinearLayout activityNew;
    @Bind(R.id.news_count)
    TextView newsCount;
    @Bind(R.id.ask_count)
    TextView askCount;
    @Bind(R.id.demand_count)
    TextView demandCount;
    @Bind(R.id.discuss_count)
    TextView discussCount;
    @Bind(R.id.dis_count)
    TextView disCount;
    @Bind(R.id.activity_count)
    TextView activityCount;
    @Bind(R.id.lecture_count)
    TextView lectureCount;
    @Bind(R.id.ask_course)
    TextView askCourse;
    @Bind(R.id.linear_course)
    LinearLayout linearCourse;
    @Bind(R.id.linear_past_lecture)
    LinearLayout linearPastLecture;
    @Bind(R.id.lecture_collection)
    TextView lectureCollection;

    /**
     * Holds the loading dialog of the latest getData call so the response handler's onFinish can
     * close it.
     */
    private Dialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    /**
     * The listed ids match the ten views the binder gives a listener. Each case builds an explicit
     * Intent and starts the target activity, except Down_back, which only finishes this screen.
     */
    @Override
    @OnClick({R.id.Down_back, R.id.linear_article, R.id.linear_questions, R.id.linear_demand,
            R.id.linear_topic, R.id.linear_discuss, R.id.lecture_discuss, R.id.activity_new,
            R.id.linear_course, R.id.linear_past_lecture})
    public void onClick(View view) {
        Intent intent = new Intent();
        // An id without a case does nothing, so a new clickable row needs both an id in the
        // annotation and a case here.
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.linear_article:
                // The article, questions, demand and topic rows open the same activity and differ
                // only in the string extra "id"; for example, linear_topic sends "1" and
                // linear_article sends "2".
                intent.setClass(this, NewCooletions.class);
                intent.putExtra("id", "2");
                startActivity(intent);
                break;
            case R.id.linear_questions:
                intent.setClass(this, NewCooletions.class);
                intent.putExtra("id", "3");
                startActivity(intent);
                break;
            case R.id.linear_demand:
                intent.setClass(this, NewCooletions.class);
                intent.putExtra("id", "4");
                startActivity(intent);
                break;
            case R.id.linear_topic:
                intent.setClass(this, NewCooletions.class);
                intent.putExtra("id", "1");
                startActivity(intent);
                break;
            // The remaining rows each open their own activity with no extras.
            case R.id.linear_discuss:
                intent.setClass(this, CollectionDiscussActivity.class);
                startActivity(intent);
                break;
            case R.id.lecture_discuss:
                intent.setClass(this, CollectionLecture.class);
                startActivity(intent);
                break;
            case R.id.activity_new:
                intent.setClass(this, CollectActivityList.class);
                startActivity(intent);
                break;
            case R.id.linear_course:
                intent.setClass(this, NewCollectCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_past_lecture:
                intent.setClass(this, CollectionPastLectureActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refetched on every resume rather than once in initData, so returning from a
        // list screen shows current totals.
        getData();
    }

    private void getData() {
        // A new dialog is created per call and stored in mDialog before the request starts, so it
        // is set by the time onFinish reads it.
        mDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
        CyneZoApi.collectCountlist(new TextHttpResponseHandler() {

            // onFinish runs after either onSuccess or onFailure, which makes it the one place that
            // closes the dialog.
            @Override
            public void onFinish() {
                super.onFinish();
                WeiboDialogUtils.closeDialog(mDialog);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Reached directly on a network or HTTP error, and from the catch below when the
                // body cannot be parsed or a view update throws.
                Toast.makeText(MyCollectionActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // The TypeToken supplies Gson with the ColleectionBean type; the body s is
                    // then mapped onto it by the app's configured Gson instance.
                    Type type = new TypeToken<ColleectionBean>() {
                    }.getType();
                    ColleectionBean bean = AppContext.createGson().fromJson(s, type);
                    // Each text view gets a fixed label, a space and the number; for example, a
                    // bean whose getAsk_count returns 5 shows "问答 5".
                    newsCount.setText("文章 "+bean.getNews_count());
                    askCount.setText("问答 "+bean.getAsk_count());
                    demandCount.setText("需求 "+bean.getDemand_count());
                    discussCount.setText("话题 "+bean.getDiscuss_count());
                    disCount.setText("研讨 "+bean.getDis_count());
                    activityCount.setText("活动 "+bean.getAct_count());
                    lectureCount.setText("直播 "+bean.getLive_count());
                    askCourse.setText("课程 "+bean.getCourse_count());
                    lectureCollection.setText("讲座 "+bean.getLecture_collection());
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }
            }
        });
    }
}
