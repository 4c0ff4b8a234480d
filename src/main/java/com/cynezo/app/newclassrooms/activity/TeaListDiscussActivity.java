/*
 * Shows the teachers for a discussion in a two-column grid, optionally narrowed by tag positions
 * passed in. initData sets up the title bar, reads "expertPos" and "editType" from the intent and
 * calls getDataFromServer. That method shows the loading area and posts a fastjson object through
 * CyneZoApi.getTeacherListInfo. jsonHandler hides the loader, parses the reply with Gson, copies
 * each parent bean into beanList and builds a fresh adapter. Tapping a child opens either an
 * expert detail page or a question screen depending on editType, and both title-bar buttons go
 * back.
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
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.ExpertParentBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.newclassrooms.adapter.ExpertListDiscussAdapter;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class TeaListDiscussActivity extends BaseActivity
        implements ExpertListDiscussAdapter.OnChildItemDataClickListener, TitleView.OnChildClickListener {


    @Bind(R.id.title_bar_select_expert_domain_list)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain_list)
    RecyclerView rlSelectExpert;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;
    /**
     * Cleared and refilled on each successful reply; the adapter is given this same list object.
     */
    private List<ExpertListBean> beanList = new ArrayList<>();
    private List<ExpertBean> expertTagList = new ArrayList<>();
    private ExpertListDiscussAdapter adapter;
    /**
     * Null when the "expertPos" extra is absent; in that case the request is sent without tags.
     */
    private ArrayList<Integer> posList;
    /**
     * Chooses what a child tap does. When it is null or empty, taps are ignored.
     */
    private String editType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setOnChildClickListener(this);
        // The right-hand title text is given a blue color and the shape_item_change background.
        titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.blue));
        titleBar.tvRight.setBackgroundResource(R.drawable.shape_item_change);
        Intent intent = getIntent();
        if (intent != null) {
            posList = intent.getIntegerArrayListExtra("expertPos");
            editType = intent.getStringExtra("editType");
        }
        getDataFromServer();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tea_list;
    }


    private void initAdapter() {


        // A span count of 2 lays the teachers out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rlSelectExpert.setLayoutManager(gridLayoutManager);
        adapter = new ExpertListDiscussAdapter(this, gridLayoutManager, beanList,
                this, false, expertTagList, getIntent().getStringExtra("id"));
        rlSelectExpert.setAdapter(adapter);
        // Declares that content changes do not alter the RecyclerView's own size, which lets it
        // skip some layout passes.
        rlSelectExpert.setHasFixedSize(true);


    }

    private void getDataFromServer() {
        // The data area stays hidden until jsonHandler calls isShowLoading(false) on success or
        // failure.
        isShowLoading(true);
        if (posList != null && posList.size() > 0) {
            JSONObject object = new JSONObject();
            // The list of boxed Integers is copied into an int[] so that fastjson writes a plain
            // number array. For example, posList [0, 3] produces "tags":[0,3] next to
            // "discuss_id". A null element would throw a NullPointerException when unboxed.
            int[] postions = new int[posList.size()];
            for (int i = 0; i < posList.size(); i++) {
                postions[i] = posList.get(i);

            }
            object.put("tags", postions);
            object.put("discuss_id", getIntent().getStringExtra("id"));
            Log.i("tag_gson", object.toString());
            CyneZoApi.getTeacherListInfo(object, jsonHandler);
        } else {
            JSONObject object = new JSONObject();
            object.put("discuss_id", getIntent().getStringExtra("id"));
            CyneZoApi.getTeacherListInfo(object, jsonHandler);
        }


    }


    /**
     * Assigned as a field initializer, so it already exists when initData calls getDataFromServer.
     */
    TextHttpResponseHandler jsonHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // On failure only the loader is hidden; the data area becomes visible with whatever
            // adapter it had before.
            isShowLoading(false);
            System.out.println("expert_size--->" + throwable.getMessage());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isShowLoading(false);
            List<ExpertParentBean> beans;
            try {
                beans = new Gson().fromJson(responseString, new TypeToken<List<ExpertParentBean>>() {
                }.getType());
            } catch (JsonParseException e) {
                return;
            }
            // Gson returns null for an empty body, which leaves the current list as it is.
            if (beans == null)
                return;
            // Clearing first means a repeated load replaces the entries instead of appending
            // duplicates.
            beanList.clear();
            for (ExpertParentBean bean : beans) {
                beanList.add(ExpertListBean.copy(bean));
            }
            int size = beanList.size();
            System.out.println("expert_size--->" + size);
            // Each successful reply creates a new layout manager and a new adapter rather than
            // notifying the old one.
            initAdapter();


        }
    };

    @Override
    public void onNameClick() {

    }

    @Override
    public void onChildItemClick(ExpertChildBean bean) {
        if (TextUtils.isEmpty(editType))
            return;
        String suid = bean.getUserid();

        // "expertCard" and "cioCard" both open the expert detail page. The user id must be
        // numeric, or Integer.parseInt throws; an empty id is skipped.
        if (editType.equals("expertCard") || editType.equals("cioCard")) {
            if (!TextUtils.isEmpty(suid)) {
                UIHelper.showExpertDetail(this, Integer.parseInt(suid));
            }
        } else if (editType.equals("hacre")) {
            // "hacre" opens the question screen, passing gs and zy joined into a single string.
            // Any other editType value does nothing.
            AskQuestionActivity.getIn(this, bean.getUserid(), bean.getNickname(), bean.getGs() + bean.getZy(), bean.getAvatar(), "cioType");
        }
    }

    @Override
    public void onLeftClick() {

        onBackPressed();
    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    private void isShowLoading(boolean isShowLoading) {
        // The two areas are always set to opposite visibility, so exactly one of them is shown.
        llRvDataArea.setVisibility(isShowLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
    }
}
