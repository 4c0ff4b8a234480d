/*
 * Course search screen. On start it fetches course types and shows them as hot-search tags in a
 * TagFlowLayout. A search is started either by tapping a tag or by pressing the search button, and
 * it calls CyneZoApi.v2_course_course_search; the results fill an XRecyclerView through
 * FenLeiRvAdapter. Tapping a tag, or typing text equal to a tag name, switches to tag mode
 * (selectTag, tagid, tagName); otherwise the typed text is sent as the title. initNetData loads
 * the first result set and resets addNum. addNetData, run on load-more, sends a growing addNum and
 * appends only courses to the list. Clearing the text box brings the tags back.
 */
package com.cynezo.app.newnet.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.NewNetSchoolBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newlogin.util.ProgressDialogShowUtil;
import com.cynezo.app.newnet.adapter.FenLeiRvAdapter;
import com.cynezo.app.newnet.bean.FenLeiBean;
import com.cynezo.app.newui.bean.NetSchoolBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Layout, view setup and data setup come through the BaseActivity hooks getLayoutId, initView and
 * initData. The view fields are filled by NewNetSearchActivity$$ViewBinder.
 */
public class NewNetSearchActivity extends BaseActivity {


    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    @Bind(R.id.tagflowlayout)
    TagFlowLayout tagflowlayout;
    /**
     * Holds the last typed query, untrimmed. Load-more reuses it while not in tag mode.
     */
    private String searchKey = "";
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private FenLeiRvAdapter fenLeiRvAdapter;
    /**
     * Stays null until netSchoolInfos succeeds. The tag click handler indexes it by tag position,
     * and the search loop checks it for null first.
     */
    private List<NetSchoolBean.CourseTypeBean> course_type;
    @Bind(R.id.remensousuotv)
    TextView remensousuotv;
    @Bind(R.id.fafafa)
    RelativeLayout fafafa;
    /**
     * Set from the first result set. addNetData appends to this same list in place and then hands
     * it back to the adapter.
     */
    private List<FenLeiBean.CourseBean> course;
    private List<FenLeiBean.TopicBean> topic;

    private String tagid;
    private String tagName;
    /**
     * When true, load-more repeats the tag query built from tagid and tagName instead of the text
     * query.
     */
    private boolean selectTag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_net_search;
    }

    @Override
    public void initData() {
        // Tapping a hot tag fills the box with its name, hides the tag area and searches by the
        // tag's id and name. Nothing happens at all while there is no network.
        tagflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (NetUtil.checkNet(NewNetSearchActivity.this)) {
                    selectTag = true;
                    // The position comes from the adapter built on course_type, so it indexes the
                    // same list.
                    searchKey = course_type.get(position).getType_name();
                    editContent.setText(course_type.get(position).getType_name());


                    tagflowlayout.setVisibility(View.GONE);
                    remensousuotv.setVisibility(View.GONE);

                    tagid = course_type.get(position).getId();
                    tagName = course_type.get(position).getType_name();
                    // The tag is sent as type and subject with an empty title. For example, a tag
                    // with id "7" and name "X" becomes initNetData("", "7", "X", "").
                    initNetData("", tagid, tagName, "");


                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The tapped tag view supplies the window token needed to close the keyboard.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    ZhuGeUtil.getmInstance().addEvent("点击搜索热门标签", "标签名称", tagName);

                }
                return false;
            }
        });


        // Only afterTextChanged does anything. Typing never starts a search; that needs the search
        // button or a tag.
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // When the box becomes empty, the hot tags come back and the results and the
                // empty-state view are hidden. selectTag and searchKey are left unchanged.
                if (s.length() == 0) {
                    remensousuotv.setVisibility(View.VISIBLE);
                    tagflowlayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    lineNull.setVisibility(View.GONE);

                }

            }
        });
    }


    @Override
    public void initView() {
        // Pull refresh is turned off below, so only the load-more callback ever fires.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setLoadingMoreProgressStyle(5);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

            }

            // Load-more repeats whichever query mode the last search used, with the text query or
            // with the tag's id and name.
            @Override
            public void onLoadMore() {
                if (!selectTag) {
                    addNetData(searchKey, "", "", "");

                } else {
                    addNetData("", tagid, tagName, "");

                }

            }
        });


        // Fetches the course types whose names become the hot tags and the list that tag clicks
        // and the search loop read from.
        CyneZoNet.netSchoolInfos("1", "", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                NetSchoolBean netSchoolBean = JSON.parseObject(responseString, NetSchoolBean.class);
                course_type = netSchoolBean.getCourse_type();
                // Each tag is a TextView inflated from hot_key_item and showing the type name.
                tagflowlayout.setAdapter(new TagAdapter<NetSchoolBean.CourseTypeBean>(course_type) {
                    @Override
                    public View getView(FlowLayout parent, int position, NetSchoolBean.CourseTypeBean s) {
                        TextView tv = (TextView) LayoutInflater.from(NewNetSearchActivity.this)
                                .inflate(R.layout.hot_key_item, parent, false);
                        tv.setText(s.getType_name());
                        return tv;
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure course_type stays null, so no tags are shown.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Back closes the screen. Search hides the keyboard and runs either a tag search or a text
     * search.
     */
    @OnClick({R.id.shop_back, R.id.seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.seach:
                if (NetUtil.checkNet(this)) {


                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    // Reset before matching, so a search whose text matches no tag always goes
                    // back to text mode.
                    selectTag = false;
                    // Text that is only whitespace is rejected with a toast. Otherwise searchKey
                    // keeps the text as typed, spaces included.
                    if (editContent.getText().toString().trim().length() > 0) {
                        searchKey = editContent.getText().toString();

                        tagflowlayout.setVisibility(View.GONE);
                        remensousuotv.setVisibility(View.GONE);

                        // The untrimmed text must equal a type name exactly, case included, and
                        // the first match wins. Typing a tag's name gives a tag search; the same
                        // name with a trailing space gives a title search.
                        for (int i = 0; course_type != null && i < course_type.size(); i++) {
                            if (course_type.get(i).getType_name().equals(editContent.getText().toString())) {
                                selectTag = true;
                                tagid = course_type.get(i).getId();
                                tagName = course_type.get(i).getType_name();
                                break;
                            }
                        }

                        if (selectTag) {
                            initNetData("", tagid, tagName, "");
                        } else {
                            initNetData(searchKey, "", "", "");
                        }


                    } else {
                        ToastUtils.showToast(NewNetSearchActivity.this, "请输入搜索内容");
                    }
                }
                break;
        }
    }


    /**
     * Starts a new result set. extra is passed through as given, and both callers pass "".
     */
    public void initNetData(String course_title, String course_types, String course_subject, String extra) {
        // Clears a "no more" state left by an earlier search, so load-more works again for the new
        // query.
        recyclerView.setNoMore(false);
        // The progress dialog is dismissed in onFinish, and also in onFailure.
        ProgressDialogShowUtil.showProgressDialog(this, "正在搜索");
        CyneZoApi.v2_course_course_search(course_title, course_types, course_subject, extra, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                ProgressDialogShowUtil.dismisDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Resets the load-more counter, so the first load-more after this search sends
                // "10".
                addNum = 0;
                recyclerView.setVisibility(View.VISIBLE);
                FenLeiBean fenLeiBean = JSON.parseObject(responseString, FenLeiBean.class);
                Log.i("tag", "onSuccess: " + responseString);
                course = fenLeiBean.getCourse();
                topic = fenLeiBean.getTopic();
                systemBeans = fenLeiBean.getSystem();
                // All three lists empty means no results: the empty-state view is shown and the
                // list is hidden.
                if (course.size() == 0 && topic.size() == 0 && systemBeans.size() == 0) {
                    lineNull.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    lineNull.setVisibility(View.GONE);
                    // A new adapter is made for each search, so nothing from the previous query
                    // stays in the list.
                    fenLeiRvAdapter = new FenLeiRvAdapter();
                    fenLeiRvAdapter.setCourse(course, topic, systemBeans);
                    recyclerView.setAdapter(fenLeiRvAdapter);

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressDialogShowUtil.dismisDialog();
            }
        });

    }

    /**
     * Counter sent as the last search argument on load-more. It starts at 0, gains 10 before each
     * request and is reduced by 10 when that request fails. For example, load-mores send "10" and
     * then "20"; if the second one fails, the counter goes back to 10, so a retry sends "20"
     * again.
     */
    private int addNum = 0;

    /**
     * Set only by initNetData. Load-more passes it back to the adapter unchanged.
     */
    private List<NewNetSchoolBean.SystemBean> systemBeans;

    /**
     * The extra parameter is not used. The current addNum is sent in its place.
     */
    public void addNetData(String course_title, String course_types, String course_subject, String extra) {
        // Incremented before the request, which is why onFailure has to undo it.
        addNum = 10 + addNum;
        CyneZoApi.v2_course_course_search(course_title, course_types, course_subject, addNum + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                addNum = addNum - 10;
                ErrorBeanUtil.getErrorMessage(responseString);
                ProgressDialogShowUtil.dismisDialog();
                // Ends the load-more footer so the next scroll to the bottom can trigger another
                // load.
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                FenLeiBean fenLeiBean = JSON.parseObject(responseString, FenLeiBean.class);
                Log.i("tag", "onSuccess: " + responseString);

                // A null parse result changes nothing and leaves the footer as it is.
                if (fenLeiBean != null) {
                    List<FenLeiBean.CourseBean> course = fenLeiBean.getCourse();
                    if (course != null && course.size() > 0) {
                        for (int i = 0; i < course.size(); i++) {
                            // The local course shadows the field, so the new page is appended to
                            // the field list that the adapter already shows.
                            NewNetSearchActivity.this.course.add(course.get(i));
                        }
                        // topic and systemBeans are reused from the first result set. Only the
                        // course list grows.
                        fenLeiRvAdapter.setCourse(NewNetSearchActivity.this.course, topic, systemBeans);
                        recyclerView.loadMoreComplete();

                    } else {
                        // An empty page stops further load-more until initNetData clears this
                        // flag.
                        recyclerView.setNoMore(true);
                    }
                }


            }
        });
    }


}
