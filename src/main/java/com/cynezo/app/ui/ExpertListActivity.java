/*
 * Shows experts in a two-column grid after two chained requests. getInitData first posts an empty
 * body to fetch all expert tags. It turns the 1-based positions in the intent's "expertPos" into
 * tag ids in posList, then getDataFromServer asks for the expert list, filtered by those ids when
 * there are any. jsonHandler converts the response into beanList and builds a new adapter. Tapping
 * an expert opens a detail page or a question screen, depending on editType.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListAdapter;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.ExpertParentBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.fragments.classroom.ClassRoomVpFragment;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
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
 * 专家列表页
 */
public class ExpertListActivity extends BaseActivity implements ExpertListAdapter.OnChildItemDataClickListener, TitleView.OnChildClickListener {

    @Bind(R.id.title_bar_select_expert_domain_list)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain_list)
    RecyclerView rlSelectExpert;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    private String editType;
    private ExpertListAdapter adapter;
    /**
     * Grouped experts shown by the adapter; cleared and refilled on each successful list response.
     */
    private List<ExpertListBean> beanList = new ArrayList<>();
    /**
     * Tag ids chosen through the intent, filled in getInitData before the list request is sent.
     */
    private ArrayList<Integer> posList = new ArrayList<>();
    private List<ExpertBean> expertTagList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading area stays visible until one of the handlers hides it; a successful tag
        // request keeps it up until the list request finishes.
        isShowLoading(true);
    }

    @Override
    protected void initData() {
        super.initData();
        getInitData();
        titleBar.setOnChildClickListener(this);
    }

    private void initAdapter() {
        // Two columns; the same layout manager is also handed to the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(ExpertListActivity.this, 2);
        rlSelectExpert.setLayoutManager(layoutManager);
        // expertTagList is passed here, so this runs only after the tag request has stored it.
        adapter = new ExpertListAdapter(this, layoutManager, beanList, this, true, expertTagList);
        rlSelectExpert.setAdapter(adapter);
        rlSelectExpert.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
    }

    private void getDataFromServer() {
        // With no chosen tags, null is passed in place of a request body.
        if (posList.isEmpty() || (posList.size() <= 0)) {
            CyneZoApi.getExpertListInfo(null, jsonHandler);
        } else {
            JSONObject object = new JSONObject();
            int[] ints = new int[posList.size()];
            for (int i = 0; i < posList.size(); i++) {
                ints[i] = posList.get(i);
            }
            // The ids go as a JSON array under "tags"; for example posList [3, 7] gives
            // {"tags":[3,7]}.
            object.put("tags", ints);
            Log.i("tag_gson", object.toString());
            CyneZoApi.getExpertListInfo(object, jsonHandler);
        }
    }

    /*
    * 请求专家信息时是用到的回调
    * */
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
            List<ExpertParentBean> expertParentBeanList = new Gson().fromJson(responseString,
                    new TypeToken<List<ExpertParentBean>>() { }.getType());
            // The list is cleared first so that a repeated response replaces the old entries
            // instead of adding to them.
            beanList.clear();
            for (ExpertParentBean parentBean: expertParentBeanList){
                beanList.add(ExpertListBean.copy(parentBean));
            }
            // A new adapter is built for each response rather than updating the existing one.
            initAdapter();
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_expert_list;
    }

    @Override
    public void onChildItemClick(ExpertChildBean dataBean) {
        // 跳转到专家详情
        if (TextUtils.isEmpty(editType)) {
            // editType is set only after the tag request succeeds, so taps before that are
            // ignored.
            return;
        }
        String expertId = dataBean.getUserid();
        if (editType.equals("expertCard") || editType.equals("cioCard")) {  //专家卡片、CIO卡片
            if (!TextUtils.isEmpty(expertId)) {

                // The user id must be numeric and fit in an int, because Integer.parseInt throws
                // otherwise.
                UIHelper.showExpertDetail(this, Integer.parseInt(expertId));
            }
        } else if (editType.equals("hacre")) {  //向他提问
            String hacreId = dataBean.getUserid();
            // A user who asks themselves gets a toast and no question screen; with no stored id
            // the comparison uses "1".
            if (SpUtils.getString(this, SpUtils.USER_RUN_ID, "1").equals(hacreId)) {
                ToastUtils.showToast(this, "不能向自己提问");
                return;
            }

            AskQuestionActivity.getIn(this, hacreId, dataBean.getNickname(), dataBean.getGs() + dataBean.getZy(), dataBean.getAvatar(), ClassRoomVpFragment.editType);
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onNameClick() {

    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    private void isShowLoading(boolean isLoading) {
        llRvDataArea.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void getInitData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                isShowLoading(false);
                TLog.log("tag", "fail = " + s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                // 获取全部的专家领域
                Gson gson = new Gson();
                Type type = new TypeToken<List<ExpertBean>>() {
                }.getType();
                // The full tag list replaces the initial empty list and is later handed to the
                // adapter.
                expertTagList = gson.fromJson(responseString, type);
                Intent intentData = getIntent();
                // The list request is sent only from inside this check, so without an intent it is
                // never made and the loading area stays shown.
                if (intentData != null) {
                    editType = intentData.getStringExtra("editType");
                    ArrayList<Integer> expertPos = intentData.getIntegerArrayListExtra("expertPos");
                    if ((expertPos != null) && (expertPos.size() > 0)) {
                        for (Integer pos : expertPos) {
                            // Positions from the intent are 1-based; for example position 3 reads
                            // expertTagList.get(2), and its id is parsed and added to posList.
                            // Positions past the end are skipped.
                            int position = pos - 1;
                            if (position < expertTagList.size()) {
                                String postion = expertTagList.get(position).getId();
                                posList.add(Integer.parseInt(postion));
                            }
                        }
                    }
                    getDataFromServer();
                }
            }
        };
        // The tag request is posted with an empty JSON body.
        JSONObject jsonObject = new JSONObject();
        ApiHttpClient_CIO.post("user/expert/get_android_tag", jsonObject, handler);
    }
}
