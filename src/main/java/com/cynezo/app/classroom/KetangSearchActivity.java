/*
 * Searches courses for one class and shows the matches in a RecyclerView, with a cloud of hot tags
 * as shortcuts. initView reads the contract, cmy, class and teacher extras and parses the JSON
 * list of tags, and initData then reads that parsed tag list. A query can start from a tap on the
 * search text view, from a hot tag or from pull-to-refresh, and each path ends in searchData.
 * searchData posts the query and shows either the results or the empty view. The shared field
 * searchTxt holds the last query, and emptying the edit box brings the tag area back.
 */
package com.cynezo.app.classroom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.cynezo.app.classroom.adapter.NewKetangIndexAdapter;
import com.cynezo.app.classroom.bean.NewClassIndexBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.newaty.bean.Bean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class KetangSearchActivity extends BaseActivity {
    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.fafafa)
    RelativeLayout fafafa;
    @Bind(R.id.rv)
    RecyclerView rv;
    private NewKetangIndexAdapter ketangIndexAdapter;
    /**
     * Replaced by the list parsed from each successful search response.
     */
    private List<NewClassIndexBean.CourseInfoBean> course_info = new ArrayList<>();
    private String contract_id;
    private String cmy_id;
    /**
     * String flag from the intent: "0" selects the first analytics identity label, and any other
     * value selects the second.
     */
    private String isTeacher;
    private String class_id;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.remensousuotv)
    TextView remensousuotv;
    @Bind(R.id.tagflowlayout)
    TagFlowLayout tagflowlayout;

    /**
     * Raw JSON text of the list extra, parsed into topic_list in initView.
     */
    private String list;
    /**
     * Set to true once a hot tag has been tapped.
     */
    private boolean selectTag=false;
    private List<Bean.TopicListBean> topic_list;
    /**
     * Type name and id of the last tapped tag; tagName is also sent with the tag-click analytics
     * event.
     */
    private String tagName;
    private String tagid;

    /**
     * Last query sent, so a refresh can repeat it; it stays null until the first search or tag
     * tap.
     */
    private String searchTxt;
    @Bind(R.id.swipeRefreshLayout)
    RecyclerRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ketang_search;
    }

    @Override
    public void initView() {
        // A missing extra leaves its field null.
        contract_id = getIntent().getStringExtra("contract_id");
        cmy_id = getIntent().getStringExtra("cmy_id");
        isTeacher = getIntent().getStringExtra("isTeacher");
        class_id = getIntent().getStringExtra("class_id");
        list = getIntent().getStringExtra("list");

        // Gson maps the list JSON onto Bean, whose topic list supplies the hot tags.
        Bean bean = new Gson().fromJson(list, Bean.class);
        topic_list = bean.getTopic_list();
    }

    @Override
    public void initData() {

        swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
               // Pull-to-refresh repeats the query stored in searchTxt.
               searchData(searchTxt);
            }

            @Override
            public void onLoadMore() {
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        ketangIndexAdapter = new NewKetangIndexAdapter();
        rv.setAdapter(ketangIndexAdapter);
        // With no tags, the hot-search heading and the tag layout are hidden rather than left as
        // an empty cloud.
        if (topic_list != null && topic_list.size() != 0 ) {
            tagflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Without a network the tap is ignored and nothing on screen changes.
                    if (!NetUtil.checkNet(KetangSearchActivity.this)) {
                        return false;
                    }
                    selectTag=true;
                    searchTxt=topic_list.get(position).getType_name();
                    // setText fires the text watcher, but for a non-empty name its reset branch
                    // does not run, so the hides below stay in effect; the selection then puts the
                    // cursor at the end, e.g. after position 4 for a 4-character name.
                    editContent.setText(topic_list.get(position).getType_name());
                    editContent.setSelection(topic_list.get(position).getType_name().length());
                    tagflowlayout.setVisibility(View.GONE);
                    remensousuotv.setVisibility(View.GONE);
                    tagid = topic_list.get(position).getType_id();
                    tagName = topic_list.get(position).getType_name();
                    searchData(searchTxt);
                    // Hides the keyboard using the window token of the tapped tag view.
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    ZhuGeUtil.getmInstance().addEvent("搜索课程点击标签","标签名称",tagName);
                    return false;
                }
            });
            tagflowlayout.setAdapter(new TagAdapter<Bean.TopicListBean>(topic_list) {
                @Override
                public View getView(FlowLayout parent, int position, Bean.TopicListBean s) {

                    // Each tag is a TextView inflated from hot_key_item with attachToRoot false,
                    // and getView returns it for the flow layout to place.
                    TextView tv = (TextView) LayoutInflater.from(KetangSearchActivity.this).inflate(R.layout.hot_key_item,
                            parent, false);
                    tv.setText(s.getType_name());
                    return tv;
                }
            });
        } else {
            remensousuotv.setVisibility(View.GONE);
            tagflowlayout.setVisibility(View.GONE);

        }
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box resets the screen: the tags return, and the list and empty
                // view hide. Typing on its own never starts a search.
                if (s.length() == 0) {
                    remensousuotv.setVisibility(View.VISIBLE);
                    tagflowlayout.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    line_null.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Shared handler for the back image and the search text view; the view binder wires both views
     * to it.
     */
    @OnClick({R.id.shop_back, R.id.seach})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.seach:
                // Whitespace-only input counts as empty, so a toast appears and no request is
                // sent.
                if (TextUtils.isEmpty(editContent.getText().toString().trim())){
                    ToastUtils.showToast(this,"请输入内容");
                    return;
                }
                // The trimmed text becomes searchTxt, so a later pull-to-refresh repeats it.
                searchTxt = editContent.getText().toString().trim();
                searchData(searchTxt);
                remensousuotv.setVisibility(View.GONE);
                tagflowlayout.setVisibility(View.GONE);


                if (isTeacher.equals("0")){
                    ZhuGeUtil.getmInstance().addEvent("搜索课程","用户身份","学员");
                }else {
                    ZhuGeUtil.getmInstance().addEvent("搜索课程","用户身份","教师");
                }
                break;
        }
    }

    /**
     * Sends the query together with contract_id, cmy_id and class_id. The result arrives in the
     * handler callbacks below, which update the list, the empty view and the refresh state.
     */
    public void searchData(String searchTxt) {
        CyneZoApi.v2_cioclass_class_search(contract_id, cmy_id, searchTxt, class_id, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        // On failure the response text goes to ErrorBeanUtil, and the list and
                        // empty view keep their current state.
                        ErrorBeanUtil.getErrorMessage(response);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeRefreshLayout.onComplete();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {

                        // The body is parsed with fastjson as a bare JSON array of course items.
                        course_info = JSON.parseArray(response, NewClassIndexBean.CourseInfoBean.class);
                        rv.setVisibility(View.VISIBLE);
                        // A null or empty result shows the empty-state view and hides the list
                        // with the adapter's earlier items.
                        if (course_info != null && course_info.size() > 0) {
                            ketangIndexAdapter.setCourseInfoBeanList(course_info, isTeacher, class_id);
                            line_null.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.GONE);
                            line_null.setVisibility(View.VISIBLE);
                        }
                    }
                }
        )
        ;
    }
}
