/*
 * Shows the courses, topics and knowledge systems for one course tag, with a four-column tag grid
 * above them. The tag list arrives one of two ways. Either it comes as JSON in the intent, or it
 * is fetched by a type id; in both cases a "精选" entry is put first. Each tag selection calls
 * initNetData, which loads the first page and replaces the list adapter. Scrolling to the bottom
 * calls addData, which asks for further pages at offsets of 10. That adapter's identity tells
 * apart replies that belong to a tag the user has since left. Tag changes can also come back from
 * SelectTagWindow through the static instance.
 */
package com.cynezo.app.newnet.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.NewNetSchoolBean;
import com.cynezo.app.newnet.adapter.FenLeiRvAdapter;
import com.cynezo.app.newnet.adapter.TagRvFenLeiAdapter;
import com.cynezo.app.newnet.bean.FenLeiBean;
import com.cynezo.app.newui.bean.NetSchoolBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the app bar offset to fade the toolbar, and to taps in the tag grid to switch tags.
 */
public class FenLeiKeChengActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, TagRvFenLeiAdapter.SelectTagWindowListener {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.tag_rv)
    RecyclerView tagRv;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.profile_image1)
    ImageView profileImage1;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.rv)
    XRecyclerView rv;
    @Bind(R.id.swipe_container)
    CoordinatorLayout swipeContainer;
    /**
     * Always begins with the added "精选" tag (id "1"), so server tags are shifted by one: [A, B]
     * becomes [精选, A, B].
     */
    private List<NetSchoolBean.CourseTypeBean> course_type = new ArrayList<>();
    /**
     * An index into course_type, not a tag id.
     */
    private int tagPosSelect;
    private TagRvFenLeiAdapter tagRvFenLeiAdapter;
    private List<FenLeiBean.CourseBean> course;//课程列表
    private List<FenLeiBean.TopicBean> topic;//专题列表
    private List<NewNetSchoolBean.SystemBean> systemBeanslist;//知识体系
    private FenLeiRvAdapter fenLeiRvAdapter;
    /**
     * The offset sent with the last page request. It is reset to 0 by each first-page load, and
     * each load-more step adds 10 to it.
     */
    private int addNum = 0;
    /**
     * Gives other screens the live activity, so they can call refreshFromSelectWindow; onDestroy
     * sets it back to null.
     */
    public static FenLeiKeChengActivity instance = null;

    /**
     * The static instance is set here, so it is available as soon as the base class asks for the
     * layout.
     */
    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_fen_lei_ke_cheng;
    }

    /**
     * With a "list" extra, the tag list and the selected position come from the intent. Without
     * one, the tags are fetched by the "typeId" extra.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        String jsonListStr = intent.getStringExtra("list");
        if (jsonListStr != null) {
            // "pos" indexes the list after the "精选" entry has been inserted, so 0 selects "精选"
            // itself.
            tagPosSelect = intent.getIntExtra("pos", 0);
            NetSchoolBean string2BeanList = new Gson().fromJson(jsonListStr, NetSchoolBean.class);
            course_type = string2BeanList.getCourse_type();
            NetSchoolBean.CourseTypeBean typeBean = new NetSchoolBean.CourseTypeBean();
            typeBean.setId("1");
            typeBean.setType_name("精选");
            course_type.add(0, typeBean);
            // Four tags per row.
            tagRv.setLayoutManager(new GridLayoutManager(this, 4));
            tagRvFenLeiAdapter = new TagRvFenLeiAdapter();
            tagRvFenLeiAdapter.setCourse_type(course_type, tagPosSelect);
            tagRvFenLeiAdapter.setSelectTagWindowListener(this);
            tagRv.setAdapter(tagRvFenLeiAdapter);
            toolTitle.setText(course_type.get(tagPosSelect).getType_name());//标题
            initNetData(tagPosSelect);

        } else {//通过类型ID跳转过来的
            String typeId = getIntent().getStringExtra("typeId");
            initTypeId(typeId);

        }

    }

    /**
     * Fetches the tag list for a type id, then selects the tag whose id equals typeId. If no tag
     * matches, no adapter list, title or content is set.
     */
    private void initTypeId(final String typeId) {

        CyneZoApi.v2_course_course_tag_list(typeId, "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the error body is passed on; the grid and the list stay empty.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                FenLeiBean listBean = JSON.parseObject(responseString, FenLeiBean.class);
                course_type = listBean.getCourse_type();
                NetSchoolBean.CourseTypeBean typeBean = new NetSchoolBean.CourseTypeBean();
                typeBean.setId("1");
                typeBean.setType_name("精选");
                // Inserting at the front keeps indexes the same as in the intent path, so typeId
                // "1" matches "精选" at index 0.
                course_type.add(0, typeBean);
                tagRv.setLayoutManager(new GridLayoutManager(FenLeiKeChengActivity.this, 4));
                tagRvFenLeiAdapter = new TagRvFenLeiAdapter();
                tagRvFenLeiAdapter.setSelectTagWindowListener(FenLeiKeChengActivity.this);
                tagRv.setAdapter(tagRvFenLeiAdapter);
                for (int i = 0; i < course_type.size(); i++) {
                    // Only the first match is used, and it triggers a second request for that same
                    // id, this time to load its content.
                    if (course_type.get(i).getId().equals(typeId)) {
                        tagPosSelect = i;//选中的位置
                        tagRvFenLeiAdapter.setCourse_type(course_type, tagPosSelect);
                        toolTitle.setText(course_type.get(tagPosSelect).getType_name());//标题
                        initNetData(tagPosSelect);
                        break;
                    }
                }

            }
        });
    }

    /**
     * Loads the first page for the tag at position. An empty offset string asks for the start, and
     * the reply replaces the adapter and all three lists.
     */
    private void initNetData(final int position) {
        CyneZoApi.v2_course_course_tag_list(course_type.get(position).getId(), "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("FenLeiKeChengActivity", responseString);
                // The offset is reset so that the next load-more asks for 10 again, even after a
                // tag switch.
                addNum = 0;
                FenLeiBean listBean = JSON.parseObject(responseString, FenLeiBean.class);
                course = listBean.getCourse();
                topic = listBean.getTopic();
                systemBeanslist = listBean.getSystem();
                // A new adapter object is made for each first page; addData compares against it to
                // spot replies that are stale.
                fenLeiRvAdapter = new FenLeiRvAdapter();
                fenLeiRvAdapter.setCourse(course, topic, systemBeanslist, "分类列表");
                rv.setAdapter(fenLeiRvAdapter);
                // This treats fewer than 10 courses as the last page: 7 courses turns the footer
                // to "no more" at once.
                if (course.size() < 10) {
                    rv.setNoMore(true);
                }
            }
        });
    }

    /**
     * Asks for the next page of the given tag and appends its courses to course.
     */
    private void addData(int position) {
        // The offset is raised before the request; for example, the pages go "", then "10", then
        // "20".
        addNum += 10;
        // The adapter in use when this page was requested, kept so the reply can be checked
        // against the adapter now in use.
        final FenLeiRvAdapter requestAdapter = fenLeiRvAdapter;

        CyneZoApi.v2_course_course_tag_list(course_type.get(position).getId(), addNum + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The offset is rolled back only for the same tag; after a switch, initNetData has
                // already reset it. For example, a failed "20" drops back to 10, so the next retry
                // sends "20" again.
                if (requestAdapter == fenLeiRvAdapter) {
                    addNum -= 10;
                }
                ErrorBeanUtil.getErrorMessage(responseString);
                // Ending the load-more state allows scrolling to try again.
                rv.loadMoreComplete();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A page of a tag that was left while it loaded is dropped.
                if (requestAdapter != fenLeiRvAdapter) {
                    // The footer still leaves its loading state, so load-more can fire for the new
                    // tag.
                    rv.loadMoreComplete();
                    return;
                }
                FenLeiBean listBean = JSON.parseObject(responseString, FenLeiBean.class);
                if (listBean != null) {
                    List<FenLeiBean.CourseBean> coursessss = listBean.getCourse();
                    // A page that is empty or missing marks the end of the list; one with courses
                    // is added in order and redisplayed.
                    if (coursessss != null && coursessss.size() > 0) {
                        for (int i = 0; i < coursessss.size(); i++) {
                            course.add(coursessss.get(i));
                        }
                        fenLeiRvAdapter.setCourse(course, topic, systemBeanslist);
                        rv.loadMoreComplete();
                    } else {
                        rv.setNoMore(true);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so only the load-more path at the bottom fetches data, always
        // for the tag that is selected now.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                addData(tagPosSelect);
            }
        });
        View footView = View.inflate(this, R.layout.xrefreshview_footer_netschool, null);
        final ProgressBar hint_progressw = (ProgressBar) footView.findViewById(R.id.xrefreshview_footer_progressbar);
        final TextView hint_textview = (TextView) footView.findViewById(R.id.xrefreshview_footer_hint_textview);
        final TextView hint_textviewClick = (TextView) footView.findViewById(R.id.xrefreshview_footer_click_textview);
        // The custom footer hides the progress bar in every state; only its hint text changes.
        // Loading and complete both show "正在加载...", and no-more shows "没有更多数据".
        rv.setFootView(footView, new CustomFooterViewCallBack() {

            @Override
            public void onLoadingMore(View header) {
                hint_progressw.setVisibility(View.GONE);
                hint_textview.setVisibility(View.VISIBLE);
                hint_textviewClick.setVisibility(View.GONE);
                hint_textview.setText("正在加载...");
            }

            @Override
            public void onLoadMoreComplete(View header) {
                hint_progressw.setVisibility(View.GONE);
                hint_textview.setVisibility(View.VISIBLE);
                hint_textviewClick.setVisibility(View.GONE);
                hint_textview.setText("正在加载...");
            }

            @Override
            public void onSetNoMore(View header, boolean noMore) {
                if (noMore) {//没有更多数据
                    hint_progressw.setVisibility(View.GONE);
                    hint_textview.setVisibility(View.VISIBLE);
                    hint_textviewClick.setVisibility(View.GONE);
                    hint_textview.setText("没有更多数据");
                } else {
                    hint_progressw.setVisibility(View.GONE);
                    hint_textview.setVisibility(View.VISIBLE);
                    hint_textviewClick.setVisibility(View.GONE);
                    hint_textview.setText("正在加载...");
                }
            }
        });
    }

    //重写dip2px方法
    @Override
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 0 when the bar is fully expanded and 1 when it is collapsed: an offset of -150 with a
        // range of 300 gives alpha 0.5.
        float scale = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        float realAlpha = scale * 1.0f;
        toolbar.setAlpha(realAlpha);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with onPause, so the toolbar fades only while the screen is in
        // the foreground.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @OnClick({R.id.tool_back, R.id.base_back, R.id.profile_image1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                this.finish();
                break;

            case R.id.tool_back:
                this.finish();
                break;

            // Sends the current tag list, including "精选", to SelectTagWindow as JSON, together
            // with the selected index.
            case R.id.profile_image1:
                Intent jumpToSelectWindow = new Intent();
                NetSchoolBean bean = new NetSchoolBean();
                bean.setCourse_type(course_type);
                String s = new Gson().toJson(bean);
                jumpToSelectWindow.setClass(FenLeiKeChengActivity.this, SelectTagWindow.class);
                jumpToSelectWindow.putExtra("list", s);
                jumpToSelectWindow.putExtra("pos", tagPosSelect);
                startActivity(jumpToSelectWindow);

                break;
        }
    }

    //刷新内容
    public void refreshFromSelectWindow(int TagPos) {
        // TagPos is an index into course_type, the same one the tag grid and SelectTagWindow use.
        tagPosSelect = TagPos;
        toolTitle.setText(course_type.get(tagPosSelect).getType_name());//标题
        tagRvFenLeiAdapter.setCourse_type(course_type, tagPosSelect);
        // Clears an earlier "no more" state before the new first page is loaded; the new page sets
        // it again if it holds fewer than 10 courses.
        rv.setNoMore(false);
        initNetData(TagPos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;

    }

    /**
     * A tap in the tag grid switches content, then records two ZhuGeUtil events that carry the tag
     * name and the entry point.
     */
    @Override
    public void onItemListener(int position) {
        refreshFromSelectWindow(position);
        ZhuGeUtil.getmInstance().addEvent("查看某个标签", "标签名称",course_type.get(position).getType_name());
        ZhuGeUtil.getmInstance().addEvent("查看某个标签", "查看入口", "列表页标签");
    }
}
