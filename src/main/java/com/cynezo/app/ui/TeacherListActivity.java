/*
 * Shows a two-column grid of experts fetched from the server, which can be filtered by tag ids
 * passed in the launching intent. initData reads the extras and then starts the request. The
 * loading area stays visible until the response handler hides it. On success the JSON array is
 * parsed into parent beans, copied into beanList, and a fresh adapter is attached. A tap on an
 * expert opens either a detail page or the ask-question screen, depending on the editType extra.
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
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListAdapter;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.ExpertParentBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家列表页（选择，名录）
 *
 */
public class TeacherListActivity extends BaseActivity implements ExpertListAdapter.OnChildItemDataClickListener, TitleView.OnChildClickListener {

    @Bind(R.id.title_bar_select_expert_domain_list)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain_list)
    RecyclerView rlSelectExpert;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    /**
     * Shared by the response handler and the adapter: the handler refills it and the adapter is
     * built over it.
     */
    private List<ExpertListBean> beanList = new ArrayList<>();
    private ExpertListAdapter adapter;
    /**
     * Tag ids from the "expertPos" extra. When it is null or empty the request is sent unfiltered.
     */
    private ArrayList<Integer> posList;
    /**
     * Selects what a tap does. When it is null or empty, taps are ignored.
     */
    private String editType;
    /**
     * Passed to the adapter as is. It is only created empty here.
     */
    private List<ExpertBean> expertTagList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setOnChildClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            //获取专家ids
            posList = intent.getIntegerArrayListExtra("expertPos");
            editType = intent.getStringExtra("editType");
        }
        // Runs after the extras are read, because getDataFromServer builds its body from posList.
        getDataFromServer();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_teacher_list;
    }

    /**
     * Called on every successful response, so a new adapter over beanList replaces any previous
     * one.
     */
    private void  initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rlSelectExpert.setLayoutManager(manager);
        adapter = new ExpertListAdapter(this, manager, beanList, this, false, expertTagList);
        rlSelectExpert.setAdapter(adapter);
        rlSelectExpert.setHasFixedSize(true);
    }

    /**
     * 从网络获取专家列表数据
     */
    private void getDataFromServer() {
        isShowLoading(true);
        // Example: a posList of [3, 7] is copied into an int array and sent as {"tags":[3,7]}.
        if (posList != null && posList.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            int[] intagrs = new int[posList.size()];
            for (int i = 0; i < posList.size(); i++) {
                intagrs[i] = posList.get(i);
            }
            jsonObject.put("tags", intagrs);
            Log.i("tag_gson", jsonObject.toString());
            CyneZoApi.getTeacherListInfo(jsonObject, jsonHandler);
        } else {
            // With no tag ids, a null body is passed and the server's full list is requested.
            CyneZoApi.getTeacherListInfo(null, jsonHandler);
        }

    }

    TextHttpResponseHandler jsonHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            // On failure only the loading area is hidden. beanList and any existing adapter are
            // left unchanged.
            isShowLoading(false);
            System.out.println("expert_size--->" + throwable.getMessage());
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            //GSON 格式
            isShowLoading(false);
            // The response must be a top-level JSON array of ExpertParentBean objects.
            List<ExpertParentBean> list = new Gson()
                    .fromJson(s, new TypeToken<List<ExpertParentBean>>() {}.getType());
            // Cleared first so that a repeated response replaces the entries instead of appending
            // to them.
            beanList.clear();
            for (ExpertParentBean bean : list) {
                beanList.add(ExpertListBean.copy(bean));
            }
            int size = beanList.size();
            Log.d("expert", s);
            System.out.println("expert_size--->" + size);
            initAdapter();
        }
    };
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    @Override
    public void onNameClick() {
    }

    //每个item的点击回调
    @Override
    public void onChildItemClick(ExpertChildBean bean) {
        // Without an editType the tap has no effect.
        if (TextUtils.isEmpty(editType)) return;
        String userid = bean.getUserid();
        (AppContext.getInstance().getLoginUser().getId() + "").equals(userid);
        if (editType.equals("expertCard") || editType.equals("cioCard") || editType.equals("teacherCard")) {//type专家名片
            // The userid must be a numeric string, because parseInt throws on anything else.
            if (!TextUtils.isEmpty(userid)) {//没有用户id的专家不跳转
                UIHelper.showExpertDetail(this, Integer.parseInt(userid));
            }
        } else if (editType.equals("hacre")) {//提问题
            String userid1 = bean.getUserid();
            // When no running-user id is stored, "1" is used for the comparison.
            String userRunId = SpUtils.getString(this, SpUtils.USER_RUN_ID, "1");
            if (userRunId.equals(userid1)) {
                ToastUtils.showToast(this, "不能向自己提问");
                return;
            }
            // The third argument joins getGs() and getZy() directly, with no separator between
            // them.
            AskQuestionActivity.getIn(this, bean.getUserid(), bean.getNickname(), bean.getGs() + bean.getZy(), bean.getAvatar(), "teacherType");
        }
    }

    /**
     * Keeps the data area and the loading area mutually exclusive: exactly one of the two is
     * visible.
     */
    private void isShowLoading(boolean isShow) {
        llRvDataArea.setVisibility(isShow ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
