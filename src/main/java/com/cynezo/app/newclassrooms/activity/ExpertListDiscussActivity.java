/*
 * Shows the experts for one discussion in a two-column grid, opened with the extras "id",
 * "editType" and, optionally, "expertPos". The loading area is visible from onCreate until a
 * request ends. initData runs getInitData, which fetches the tag list; its handler turns the
 * 1-based positions in "expertPos" into tag ids in posList and then calls getDataFromServer. That
 * method requests the experts, sending tags only when posList is non-empty, and jsonHandler
 * converts the reply into beanList and builds the adapter. A tap on an expert opens a detail
 * screen or an ask-question screen, depending on editType.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.ExpertParentBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.fragments.classroom.ClassRoomVpFragment;
import com.cynezo.app.newclassrooms.adapter.ExpertListDiscussAdapter;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 专家列表
 */

public class ExpertListDiscussActivity extends BaseActivity implements ExpertListDiscussAdapter.OnChildItemDataClickListener, TitleView.OnChildClickListener {
    @Bind(R.id.title_bar_select_expert_domain_list)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain_list)
    RecyclerView rlSelectExpert;

    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    // 数据
    private List<ExpertListBean> beanList = new ArrayList<>();
    private ExpertListDiscussAdapter adapter;
    /**
     * Tag ids, not positions, selected by the caller; filled in getInitData before the expert
     * request is sent.
     */
    private ArrayList<Integer> posList = new ArrayList<>();
    // 标签
    private List<ExpertBean> expertTagList = new ArrayList<>();
    /**
     * Read from the intent only after the tag request succeeds; until then it is null, and
     * onChildItemClick ignores every tap.
     */
    private String editType;
    // 话题 id
    private String id;

    @Override
    protected int getContentView() {
        return R.layout.activity_expert_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the loading area and hides the data area until a request handler calls
        // isShowLoading(false).
        isShowLoading(true);
    }

    @Override
    protected void initData() {
        super.initData();


        // Starts the chain: tag request, then expert request, then adapter. The title bar listener
        // is attached straight away.
        getInitData();

        titleBar.setOnChildClickListener(this);
        titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.blue));
        titleBar.tvRight.setBackgroundResource(R.drawable.shape_item_change);
    }

    private void initAdapter() {
        id = getIntent().getStringExtra("id");
        // Two columns; the same layout manager is also handed to the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rlSelectExpert.setLayoutManager(layoutManager);
        adapter = new ExpertListDiscussAdapter(this, layoutManager, beanList, this, true, expertTagList,id);
        rlSelectExpert.setAdapter(adapter);
        rlSelectExpert.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求专家列表数据
     */
    TextHttpResponseHandler jsonHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isShowLoading(false);
            TLog.log("tag", "fail = " + responseString);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isShowLoading(false);
            TLog.log("tag", "success = " + responseString);
            // Expects the body to be a JSON array of ExpertParentBean and converts each one with
            // ExpertListBean.copy. The loading area is already hidden before parsing starts.
            List<ExpertParentBean> beans = new Gson().fromJson(responseString, new TypeToken<List<ExpertParentBean>>() {
            }.getType());
            beanList.clear();
            for (ExpertParentBean bean : beans) {
                beanList.add(ExpertListBean.copy(bean));
            }
            initAdapter();
        }
    };

    /**
     * 获取参数请求数据
     */
    private void getDataFromServer() {
        // With no selected tags, the body is just {"discuss_id": id}. Otherwise, posList [3,7] for
        // example sends {"tags":[3,7],"discuss_id":id}.
        if (posList.isEmpty() || posList.size() <= 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("discuss_id", getIntent().getStringExtra("id"));
            CyneZoApi.getExpertListInfo(jsonObject, jsonHandler);
        } else {
            JSONObject gsonObject = new JSONObject();
            // Copies the tags into an int[] so that they go into the body as a JSON array of
            // numbers.
            int[] i = new int[posList.size()];
            for (int j = 0; j < posList.size(); j++) {
                i[j] = posList.get(j);
            }
            gsonObject.put("tags", i);
            gsonObject.put("discuss_id", getIntent().getStringExtra("id"));
            Log.i("tag_gson", gsonObject.toString());
            CyneZoApi.getExpertListInfo(gsonObject, jsonHandler);
        }

    }

    /**
     * 专家bar 回调事件
     */
    @Override
    public void onNameClick() {
    }

    /**
     * 专家詳情
     *
     * @param bean 点击专家bean
     */
    @Override
    public void onChildItemClick(ExpertChildBean bean) {
        if (TextUtils.isEmpty(editType)) {
            return;
        }
        String userId = bean.getUserid();

        // "expertCard" and "cioCard" open the expert detail when userId is non-empty, parsing it
        // as an int. "hacre" opens the ask-question screen with getGs() and getZy() joined as one
        // string and with ClassRoomVpFragment's static editType, not this activity's. Any other
        // value does nothing.
        if (editType.equals("expertCard")||editType.equals("cioCard")) {
            if (!TextUtils.isEmpty(userId)) {
                UIHelper.showExpertDetail(this, Integer.parseInt(userId));
            }

        } else if (editType.equals("hacre")) {
            AskQuestionActivity.getIn(this, bean.getUserid(), bean.getNickname(), bean.getGs()+bean.getZy(), bean.getAvatar(), ClassRoomVpFragment.editType);
        }
    }

    /**
     * title回调事件
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // The right title button goes back, just as the left one does.
        this.onBackPressed();
    }

    /**
     * 設置屬性内容 隐藏 loading 图
     *
     * @param isVisibility
     */
    private void isShowLoading(boolean isVisibility) {
        // Exactly one of the two areas is visible at a time.
        llRvDataArea.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取初始数据
     */
    private void getInitData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure only the loading area is hidden; no expert request follows, so the
                // data area stays empty.
                isShowLoading(false);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ExpertBean>>() {
                }.getType();
                expertTagList = gson.fromJson(s, type);
                Intent intent = getIntent();
                // The expert request is sent only inside this branch.
                if (intent != null) {
                    editType = intent.getStringExtra("editType");
                    ArrayList<Integer> intList = intent.getIntegerArrayListExtra("expertPos");
                    if (intList != null && intList.size() > 0) {
                        for (Integer integer : intList) {

                            // "expertPos" holds 1-based positions in the tag list; for example,
                            // position 1 takes the id of expertTagList[0], parses it as an int and
                            // adds it to posList.
                            String id = expertTagList.get(integer - 1).getId();
                            posList.add(Integer.parseInt(id));
                        }
                    }
                    getDataFromServer();
                }

            }
        };
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("discuss_id", getIntent().getStringExtra("id"));
        // Requests the tags for this discussion with a POST to "user/expert/get_android_tag".
        ApiHttpClient_CIO.post("user/expert/get_android_tag", jsonObject, handler);
    }
}
