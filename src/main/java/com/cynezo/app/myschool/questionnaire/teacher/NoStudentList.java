/*
 * Lists the members who have not answered a questionnaire, loaded from the server into a
 * RecyclerView with a floating bar that shows the class name of the first visible row. initView
 * reads the questionnaire id from the intent and initData sends it with the request, so initView
 * must run first. On success the JSON array is parsed into ListNoStudent, which the adapter and
 * updateSuspensionBar both read. A scroll listener keeps mCurrentPosition and the bar's position
 * and text in step with the list. Any exception while handling the response, including a parse
 * error, goes to the same failure handler as an HTTP error.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.questionnaire.adapter.NoStudentAdapter;
import com.cynezo.app.myschool.questionnaire.bean.NoStudentBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NoStudentList extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.recycler)
    RecyclerView recycelLv;
    String id;
    NoStudentAdapter mAdapter;

    @Bind(R.id.text_top)
    TextView textTop;
    @Bind(R.id.suspension_bar)
    LinearLayout mSuspensionBar;
    /**
     * Index of the first visible row, whose class name the floating bar shows.
     */
    private int mCurrentPosition = 0;
    /**
     * Height of the floating bar in pixels; it is read on every scroll state change and stays 0
     * before the first one.
     */
    private int mSuspensionHeight;
    private List<NoStudentBean> ListNoStudent = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the back handler; the views are null until this
        // runs.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.no_student_layout;
    }

    @Override
    public void initView() {
        // A missing "id" extra gives null here, and that null is sent unchanged with the request.
        id = getIntent().getStringExtra("id");


    }

    @Override
    public void initData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The message returned by getErrorMessage is not shown or stored here.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    try {

                        Type type = new TypeToken<List<NoStudentBean>>() {
                        }.getType();
                        // An empty array skips updateSuspensionBar below, so the adapter is still
                        // set and the list shows empty.
                        ListNoStudent = AppContext.createGson().fromJson(responseString, type);
                        LinearLayoutManager manager = new LinearLayoutManager(NoStudentList.this);
                        recycelLv.setLayoutManager(manager);
                        // Keeps the floating class header in step with the first visible item
                        recycelLv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                mSuspensionHeight = mSuspensionBar.getHeight();
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                // The row below the current first row is the next one to push
                                // against the bar, so its top decides how far the bar slides up.
                                View view = manager.findViewByPosition(mCurrentPosition + 1);

                                if (view != null) {
                                    // Example: bar height 40 and next row top 25 give setY(-15),
                                    // so the bar is pushed up by the 15 pixels of overlap; a top
                                    // above 40 puts it back at 0.
                                    if (view.getTop() <= mSuspensionHeight) {
                                        mSuspensionBar.setY(-(mSuspensionHeight - view.getTop()));
                                    } else {
                                        mSuspensionBar.setY(0);
                                    }
                                }
                                // When a new row becomes first, the bar is reset to its resting
                                // place and shows the class name of that row.
                                if (mCurrentPosition != manager.findFirstVisibleItemPosition()) {
                                    mCurrentPosition = manager.findFirstVisibleItemPosition();
                                    mSuspensionBar.setY(0);
                                    updateSuspensionBar();
                                }
                            }
                        });
                        // If Gson returns null for the body, this call throws, and the catch sends
                        // the case to onFailure.
                        if (!ListNoStudent.isEmpty()) {
                            updateSuspensionBar();
                        }
                        mAdapter = new NoStudentAdapter(NoStudentList.this, ListNoStudent);
                        recycelLv.setAdapter(mAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // This routes parse and view errors through the same path as HTTP
                        // failures.
                        this.onFailure(statusCode, headers, responseString, e);
                    }

            }
        };
        // The request runs asynchronously, so the list stays empty and the adapter unset until
        // onSuccess runs.
        CyneZoApi.getUnanswerMember(id, Utils.getCmyid(this),handler);

    }

    private void updateSuspensionBar() {
        // Needs ListNoStudent to hold an entry at mCurrentPosition; with an empty list this
        // throws, which is why the first call is guarded.
        textTop.setText(ListNoStudent.get(mCurrentPosition).getClass_name());
    }

    @OnClick(R.id.back)
    @Override
    public void onClick(View v) {
        // Only the back id is handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
