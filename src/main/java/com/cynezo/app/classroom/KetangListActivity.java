/*
 * Shows one list of class courses. The server picks it from the contract id, cmy id and type
 * passed in the launching intent, plus the class id stored in SpUtils. initView reads those extras
 * and sets up the list and pull-to-refresh, and initData makes the first request with the same
 * arguments. A first load with no courses shows the lineNull placeholder with a message chosen by
 * title, while a refresh hands its reply straight to KetangIndexAdapter.
 */
package com.cynezo.app.classroom;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroom.adapter.KetangIndexAdapter;
import com.cynezo.app.classroom.bean.ClassIndexBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class KetangListActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private KetangIndexAdapter ketangIndexAdapter;
    /**
     * Replaced as a whole by each parsed reply rather than appended to.
     */
    private List<ClassIndexBean.CourseInfoBean> course_info = new ArrayList<>();
    private String title;
    private String contract_id;
    private String type;
    private String cmy_id;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;

    @Override
    public void initView() {

        // Any of these extras is null if the intent lacks it; they are passed unchanged to every
        // request, and title is also shown in the header.
        contract_id = getIntent().getStringExtra("contract_id");
        cmy_id = getIntent().getStringExtra("cmy_id");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        titleTv.setText(title);
        rv.setLayoutManager(new LinearLayoutManager(this));
        ketangIndexAdapter = new KetangIndexAdapter();
        rv.setAdapter(ketangIndexAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The class id is read from SpUtils on every refresh, so a value stored since the
                // first load is picked up; an empty string is sent when none is stored.
                CyneZoApi.v2_cioclass_class_list(SpUtils.getString(KetangListActivity.this, SpUtils.CLASSID, ""),
                        contract_id,
                        cmy_id,
                        type,
                        new TextHttpResponseHandler() {

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // onFinish runs after both success and failure, so the spinner
                                // stops either way.
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                // Refresh hands the parsed list straight to the adapter and hides
                                // lineNull when the list has courses.
                                course_info = JSON.parseArray(responseString, ClassIndexBean.CourseInfoBean.class);
                                // An empty or null refresh reply leaves lineNull as it was and is
                                // still passed to the adapter.
                                if (course_info != null && course_info.size() > 0) {
                                    lineNull.setVisibility(View.GONE);
                                }
                                ketangIndexAdapter.setCourseInfoBeanList(course_info, "0", "1");
                            }

                            // A failed refresh shows no message; only the spinner stops, through
                            // onFinish.
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            }
                        }
                );
            }
        });
    }

    @Override
    public void initData() {
        // First load, with no spinner shown. It reads the fields filled in initView, so it expects
        // initView to have run first.
        CyneZoApi.v2_cioclass_class_list(SpUtils.getString(this, SpUtils.CLASSID, ""),
                contract_id,
                cmy_id,
                type,
                new TextHttpResponseHandler() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        course_info = JSON.parseArray(responseString, ClassIndexBean.CourseInfoBean.class);
                        // A null or empty reply shows the placeholder and leaves the adapter
                        // untouched.
                        if (course_info == null || course_info.size() == 0) {
                            lineNull.setVisibility(View.VISIBLE);
                            try {
                                // Each of four known titles gets its own empty-list message, and
                                // any other title keeps tvNull's text from the layout. A null
                                // title throws on equals, and the catch leaves the text unchanged.
                                if (title.equals("正在学习的课程")) {
                                    tvNull.setText("您还没有正在学习的课程");
                                }
                                if (title.equals("完成学习的课程")) {
                                    tvNull.setText("您还没有完成学习的课程");
                                }
                                if (title.equals("选修课")) {
                                    tvNull.setText("暂时没有选修课");
                                }
                                if (title.equals("必修课")) {
                                    tvNull.setText("暂时没有必修课");
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            lineNull.setVisibility(View.GONE);
                            ketangIndexAdapter.setCourseInfoBeanList(course_info, "0", "1");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // The message asks the user to pull down, and the refresh repeats the same
                        // request.
                        Toast.makeText(KetangListActivity.this, "加载失败，请下拉刷新", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ketang_list;
    }

    /**
     * Called from the generated binder's debounced click on back_iv; it closes this screen.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
