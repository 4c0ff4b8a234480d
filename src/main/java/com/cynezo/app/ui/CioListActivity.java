/*
 * Shows a two-column grid of experts fetched from the server and acts on taps according to how the
 * screen was opened. initData reads the tag positions and the edit type from the intent, then
 * calls getDataFromServer, which shows the loading area and posts the tags. jsonHandler hides the
 * loading area again, parses the reply into beanList and builds the adapter over it. Taps come
 * back through onChildItemClick, which uses editType to open an expert's detail page or a question
 * screen.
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
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CioListActivity extends BaseActivity implements
        ExpertListAdapter.OnChildItemDataClickListener, TitleView.OnChildClickListener {
    @Bind(R.id.title_bar_select_expert_domain_list)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain_list)
    RecyclerView rlSelectExpert;

    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    private List<ExpertListBean> beanList = new ArrayList<>();
    private List<ExpertBean> expertTagList = new ArrayList<>();
    private ExpertListAdapter adapter;
    /**
     * Tag positions from the "expertPos" extra. This is null when the extra is absent, and then
     * the request goes out without tags.
     */
    private ArrayList<Integer> posList;
    /**
     * Selects what a tap on an expert does; when it is empty or null, taps do nothing.
     */
    private String editType;

    @Override
    protected int getContentView() {
        return R.layout.activity_cio_list;
    }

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
            posList = intent.getIntegerArrayListExtra("expertPos");
            editType = intent.getStringExtra("editType");
        }
        getDataFromServer();
    }

    /**
     * Runs after each successful response, so a new layout manager and adapter replace any earlier
     * ones rather than refreshing them.
     */
    private void initAdapter() {
        /* setLayoutManager*/
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rlSelectExpert.setLayoutManager(manager);

        /* initAdapter*/
        adapter = new ExpertListAdapter(this, manager, beanList, this, false, expertTagList);
        rlSelectExpert.setAdapter(adapter);
        rlSelectExpert.setHasFixedSize(true);
    }

    private void getDataFromServer() {
        isShowLoading(true);
        // A missing or empty list sends null instead of a JSON body. For positions [3, 7] the ints
        // are copied one at a time and the body becomes {"tags":[3,7]}.
        if (null != posList && posList.size() > 0) {
            JSONObject gson = new JSONObject();
            int[] ints = new int[posList.size()];
            for (int i = 0; i < posList.size(); i++) {
                ints[i] = posList.get(i);
            }
            gson.put("tags", ints);
            Log.i("tag_gson", gson.toString());
            CyneZoApi.getCioListInfo(gson, jsonHandler);
        } else {
            CyneZoApi.getCioListInfo(null, jsonHandler);
        }
    }

    @Override
    public void onChildItemClick(ExpertChildBean childBean) {
        if (TextUtils.isEmpty(editType))
            return;

        String id = childBean.getUserid();

        // Both card types open the expert's detail page, passing the user id as an int; an empty
        // id does nothing.
        if (editType.equals("expertCard") || editType.equals("cioCard")) {
            if (!TextUtils.isEmpty(id))
                UIHelper.showExpertDetail(this, Integer.parseInt(id));
        } else if (editType.equals("hacre")) {
            String toUserId = childBean.getUserid();
            // Compares the stored id of the signed-in user, which defaults to "1" when none is
            // stored, with the tapped expert's id. When they match, a toast refuses the action, so
            // a user cannot ask themselves.
            String nowUserRunId = SpUtils.getString(this, SpUtils.USER_RUN_ID, "1");
            if (!nowUserRunId.equals(toUserId)) {
                // The fourth argument joins the expert's gs and zy values with no separator.
                AskQuestionActivity.getIn(this, childBean.getUserid(), childBean.getNickname(),
                        childBean.getGs() + childBean.getZy(), childBean.getAvatar(), "cioType");
            } else {
                ToastUtils.showToast(this, "不能向自己提问");
            }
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

    @Override
    public void onNameClick() {

    }

    /**
     * Created as a field initializer, so it already exists when initData calls getDataFromServer.
     */
    TextHttpResponseHandler jsonHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString,
                              Throwable throwable) {
            // A failure only hides the loading area. beanList and the adapter stay as they were,
            // so after a failed first request the grid has no adapter and shows nothing.
            isShowLoading(false);
            System.out.println("expert_size--->" + throwable.getMessage());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            isShowLoading(false);
            List<ExpertListBean> assetsBeenList = new ArrayList<>();
            List<ExpertParentBean> userBeanList;
            Gson gson = new Gson();
            try {
                userBeanList = gson.fromJson(responseString,
                        new TypeToken<List<ExpertParentBean>>() {
                        }.getType());
            } catch (JsonParseException e) {
                // A malformed reply is treated like an empty list, leaving an empty grid rather
                // than an error.
                userBeanList = null;
            }
            // Clearing before refilling makes a repeat response replace the list instead of
            // appending to it.
            beanList.clear();
            for (ExpertParentBean parentBean : userBeanList == null
                    ? new ArrayList<ExpertParentBean>() : userBeanList) {
                assetsBeenList.add(ExpertListBean.copy(parentBean));
            }
            beanList.addAll(assetsBeenList);
            int size = beanList.size();
            System.out.println("expert_size--->" + size);
            initAdapter();
        }
    };


    private void isShowLoading(boolean isShow) {
        // true hides the data area and shows the loading area, and false does the reverse, so
        // exactly one of the two is visible.
        llRvDataArea.setVisibility(isShow ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
